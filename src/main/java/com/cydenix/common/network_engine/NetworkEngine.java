/*
 * Interface for the HTTP operations used by HttpServerApi: GET, form POST, JSON POST and file
 * upload with progress. Each operation reports through a callback instead of returning a value.
 */
package com.cydenix.common.network_engine;

import java.io.File;
import java.util.Map;

public interface NetworkEngine {

    void get(String url, CallBack callBack);

    void post(String url, Map<String, String> body, CallBack response);

    void postJson(String url, Object body, CallBack response);

    void upload(String url, File f, Map<String, String> params, final UpLoadFileCallBack uploadfileCallBack);

}
