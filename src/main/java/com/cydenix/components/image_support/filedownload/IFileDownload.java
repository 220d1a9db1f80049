/*
 * Abstract base holding the state a downloader shares: every task by id, the subset now running,
 * one listener and the concurrency limit, with the download operations left abstract.
 */
package com.cydenix.components.image_support.filedownload;

import com.cydenix.components.image_support.filedownload.FileDownLoadTask.TASK_STATUS;

import java.util.HashMap;
import java.util.Map;

public abstract class IFileDownload {
    /**
     * 所有任务
     */
    public Map<String, FileDownLoadTask> tasks ;
    /**
     * 正在运行的任务
     */
    public Map<String, FileDownLoadTask> runningTasks ;

    public FileDownloadListener listener;
    /**
     * Defaults to one, so tasks download one at a time; setMaxTaskCount turns zero or negative
     * values into 1.
     */
    public int maxTaskCount = 1;
    public IFileDownload()
    {
        tasks =  new HashMap<>();
        // Holds only tasks that have a slot; its size is compared with maxTaskCount to decide
        // whether another download may start.
        runningTasks = new HashMap<>();
    }
    /**
     * 获取最大下载并发数
     * @return
     */
    public int getMaxTaskCount()
    {
        return maxTaskCount;
    }

    /**
     * 获取监听者
     * @return
     */
    public FileDownloadListener getListener()
    {
        return listener;
    }

    /**
     * 设置最大同时下载数（至少1个）
     * @param aDownLoadTaskMaxCount
     */
    public void setMaxTaskCount(int aDownLoadTaskMaxCount)
    {
        maxTaskCount = Math.max(1, aDownLoadTaskMaxCount);
    }


    /**
     * 设置监听者
     * @param aListener
     */
    public void setListener(FileDownloadListener aListener)
    {
        listener = aListener;
    }


    public abstract boolean canDownload(FileDownLoadTask task);
    public abstract void prefetch(String aUrl);
    public abstract FileDownLoadTask getTask(String taskID);
    public abstract int getProgress(String taskID);
    public abstract TASK_STATUS getStatus(String taskID);
    public abstract void pauseTask(String taskID);
    public abstract void startDownload(final FileDownLoadTask task);


}
