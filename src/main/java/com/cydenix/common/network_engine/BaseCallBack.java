package com.cydenix.common.network_engine;

public interface BaseCallBack<T> {

    /**
     * The URL and body parameters are passed back, so one callback can serve several requests.
     */
    void onSuccess(T response, String url, String bodyParams);

    void onFailed(int errorNumber, String msg, String flag);
}
