/*
 * Callbacks the downloader fires as a task starts, pauses, progresses, fails, finishes or is
 * cancelled.
 */
package com.cydenix.components.image_support.filedownload;

/**
 *
 * 文件下载监听者
 *
 */

public interface FileDownloadListener {
    void onStart(FileDownLoadTask aTask);

    void onPause(FileDownLoadTask aTask);

    void onProgress(FileDownLoadTask aTask);

    void onFailed(FileDownLoadTask aTask);

    void onFinish(FileDownLoadTask aTask);

    void onCancel(FileDownLoadTask aTask);
}
