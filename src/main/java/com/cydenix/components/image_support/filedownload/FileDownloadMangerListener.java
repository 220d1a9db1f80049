package com.cydenix.components.image_support.filedownload;

/**
 *
 * 文件管理器监听者
 *
 */

public interface FileDownloadMangerListener
{
    /**
     * 任务进度改变
     * @param task
     */
    public void onTaskUpdate(FileDownLoadTask task);

    /**
     * 任务添加
     * @param task
     */
    public void onTaskAdd(FileDownLoadTask task);
}
