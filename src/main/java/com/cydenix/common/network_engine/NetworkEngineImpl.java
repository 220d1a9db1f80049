/*
 * NetworkEngine implementation that sends every operation straight to the OkHttpHelper singleton
 * with the same arguments. This is the engine that NetworkEngineManager installs.
 */
package com.cydenix.common.network_engine;

import com.cydenix.common.network_engine.okhttp.OkHttpHelper;

import java.io.File;
import java.util.Map;

/**
 * Holds no state, so one instance can serve all requests.
 */
public class NetworkEngineImpl implements NetworkEngine {

    @Override
    public void get(String url, CallBack callBack) {
        OkHttpHelper.getInstance().get(url, callBack);
    }

    @Override
    public void post(String url, Map<String, String> params, CallBack response) {
        OkHttpHelper.getInstance().post(url, params, response);
    }

    @Override
    public void postJson(String url, Object body, CallBack response) {
        OkHttpHelper.getInstance().postJson(url, body, response);
    }

    @Override
    public void upload(String url, File f, Map<String, String> params, UpLoadFileCallBack uploadfileCallBack) {
        OkHttpHelper.getInstance().upload(url, f, params, uploadfileCallBack);
    }

}
