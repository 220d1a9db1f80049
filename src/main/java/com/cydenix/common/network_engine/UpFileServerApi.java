package com.cydenix.common.network_engine;

import java.io.File;
import java.util.Map;

/**
 * 描述: 上传服务器接口 ,统一上传回去接口
 */
public interface UpFileServerApi {

    /**
     * Default folder, bucket and directory names for the upload configuration.
     */
    String SERVER_FOLDER = "editor";
    String SERVER_BUCKET = "editor";
    String SERVER_DIR = "editor";

    String getUploadUrl();

    /**
     * 获取普通文件上传配置
     */
    void fetchUploadConfig(CallBack<Map<String, String>> messageCallBack);

    /**
     * 获取指定文件夹 上传配置
     *
     * @param folder 上传地址
     */
    void fetchConfigFor(String folder, CallBack<Map<String, String>> messageCallBack);

    /**
     * 上传文件请求
     *
     * @param token        凭证
     * @param file         文件本地地址
     * @param uploadedFile 文件上传信息
     */
    void uploadFile(Map<String, String> token, File file, UpLoadFileCallBack<UpLoadFileResponse> uploadedFile);


    /**
     * 上传指定的文件夹返回地址
     *
     * @param path         上传的路径
     * @param token        凭证
     * @param file         文件本地地址
     * @param uploadedFile 文件上传信息
     */
    void uploadFileToPath(String path, Map<String, String> token, File file, UpLoadFileCallBack<String> uploadedFile);

}
