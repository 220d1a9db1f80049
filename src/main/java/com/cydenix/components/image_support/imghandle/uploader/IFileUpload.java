/*
 * Contract for an upload queue: callers add tasks, cancel them by id or all at once, supply the
 * server API, and receive start, progress, completion and failure events through a single
 * Listener.
 */
package com.cydenix.components.image_support.imghandle.uploader;

import com.cydenix.common.network_engine.UpFileServerApi;

public interface IFileUpload {

    /**
     * 添加上传任务
     */
    boolean addTask(UploadTask task);

    /**
     * 取消一个上传的任务
     */
    boolean cancelTask(String taskId);

    /**
     * 为上传实例设置一个外部的监听器
     */
    void setListener(Listener listener);

    /**
     * 取消所有的上传任务
     */
    boolean cancelAll();

    void setUploadApi(UpFileServerApi uploadApi);

    public interface Listener {
        void onStart(UploadTask task);
        void onFailed(UploadTask task);
        void onProgress(UploadTask task);
        void onComplete(UploadTask task);
    }
}
