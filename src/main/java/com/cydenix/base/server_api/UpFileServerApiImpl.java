/*
 * Supplies upload settings to the upload layer through the UpFileServerApi interface. It gives the
 * API host as the upload URL, fetches storage access settings from two fixed endpoints as string
 * maps, and routes path uploads to the inherited upload helper.
 */
package com.cydenix.base.server_api;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.network_engine.UpFileServerApi;
import com.cydenix.common.network_engine.UpLoadFileCallBack;
import com.cydenix.common.network_engine.UpLoadFileResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpFileServerApiImpl extends MyHttpServerApi implements UpFileServerApi {


    @Override
    public String getUploadUrl() {
        // Returns the same host constant used for API calls, not a separate storage host.
        return BaseUrl.API_HOST;
    }

    @Override
    public void uploadFile(Map<String, String> params, File file, UpLoadFileCallBack<UpLoadFileResponse> callBack) {
    }

    @Override
    public void fetchUploadConfig(CallBack<Map<String, String>> callBack) {
        // Requested with no parameters; the callback receives the access settings as a string map.
        Map<String, String> params = new HashMap<>();
        get("v3/local/oss/stsAccess", params, callBack);
    }


    @Override
    public void fetchConfigFor(String type, CallBack<Map<String, String>> callBack) {
        Map<String, String> params = new HashMap<>();
        get("v1/aliyun/oss/getOSSUploadParams", params, callBack);
    }

    @Override
    public void uploadFileToPath(String path,Map<String, String> params, File file, UpLoadFileCallBack<String> callBack) {
        // Passes the arguments through to upload, reordered so that the file comes before params.
        upload(path, file, params, callBack);
    }
}
