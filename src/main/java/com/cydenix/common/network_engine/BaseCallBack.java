package com.cydenix.common.network_engine;

public interface BaseCallBack<T> {

    /**
     * The raw response body and the server's message come with the parsed data.
     */
    void onSuccess(T data, String response, String msg);

    void onFailed(int code, String response, String msg);
}
