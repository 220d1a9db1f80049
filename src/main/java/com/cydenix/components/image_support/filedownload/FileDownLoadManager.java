/*
 * Manages downloads into one storage directory on top of FileDownloader, with one shared manager
 * per directory name. Task state survives restarts through Hawk: the file size is stored under the
 * task id, the URL under the id plus ".url", and the update time under the id plus ".time". A
 * ".json" key marks the JSON part as complete, and unfinished data sits in an id plus ".temp"
 * file. The constructor registers the manager as the downloader's listener and rebuilds the task
 * map from the directory. Downloader callbacks, which can arrive on network threads, become
 * Handler messages, so the manager listener gets onTaskAdd for state changes and onTaskUpdate for
 * progress on the handler's thread.
 */
package com.cydenix.components.image_support.filedownload;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cydenix.common.global.Global;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载管理器
 *
 */

public class FileDownLoadManager  extends FileDownloader implements FileDownloadListener {

    private String downloadDir;
    /**
     * The no-argument Handler runs on the Looper of the thread that builds the manager; what 0
     * carries a state change and what 1 a progress update.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 0)
            {
                //状态改变
                if(mangerListener != null)
                {
                    mangerListener.onTaskAdd((FileDownLoadTask)msg.obj);
                }
            }
            else
            {
                // Drops progress messages still waiting in the queue, so a fast stream of
                // onProgress calls reaches the listener as fewer updates instead of piling up.
                handler.removeMessages(msg.what);
                //进度
                if(mangerListener != null)
                {
                    mangerListener.onTaskUpdate((FileDownLoadTask)msg.obj);
                }
            }
        }
    };
    /**
     * 管理器听听者
     */
    private FileDownloadMangerListener mangerListener;

    public FileDownloadMangerListener getMangerListener() {
        return mangerListener;
    }

    /**
     * 按下载目录创建管理器，并恢复该目录下已有的任务
     */
    public FileDownLoadManager(String direct)
    {
        // The directory must be set before restoreTasks, since every path goes through
        // getDownloadDir; setListener(this) routes the base downloader's callbacks into this
        // class.
        downloadDir = direct;
        setListener(this);
        restoreTasks();
    }

    /**
     * Keyed by directory name and filled lazily by getInstance, so repeated calls with the same
     * name return the same manager.
     */
    private static Map<String, FileDownLoadManager> managers = new HashMap<>();

    public static FileDownLoadManager getDefaultInstance(){
        return getInstance(null);
    }

    public static FileDownLoadManager getInstance(String direct){
        // Null and empty names both map to the key "default", so getDefaultInstance and
        // getInstance("") share one manager.
        if(TextUtils.isEmpty(direct)){
            direct = "default";
        }
        FileDownLoadManager manager = managers.get(direct);
        if(manager==null){
            manager = new FileDownLoadManager(direct);
            managers.put(direct, manager);
        }
        return manager;
    }

    /**
     * 获取下载目录
     * @return
     */
    private String getDownloadDir()
    {
        return Global.getFilePath(downloadDir);
    }

    /**
     * 还原任务(在程序重启后，自动恢复未下载完成的任务)
     */
    public void restoreTasks()
    {
        String directory = getDownloadDir();

        final File file = new File(directory);
        String[] fileNames = file.list();
        // list() gives null when the directory is missing or is not a directory, and then nothing
        // is restored.
        if(fileNames == null)
        {
            return;
        }

        for (String aFileNames : fileNames)
        {
            String fName = aFileNames;
            //临时文件
            if(fName.endsWith(FileDownLoadTask.TEMP_SUFFIX))
            {
                // Stripping ".temp" lets a partial file and its finished file share one id, e.g.
                // "a.jpg.temp" becomes "a.jpg".
                fName = fName.substring(0, fName.length() - FileDownLoadTask.TEMP_SUFFIX.length());
            }
            //获取预设置的文件大小
            int fileSize = Hawk.get(fName, 0).intValue();
            //不存在
            if(fileSize == 0)
            {
                // A name with no stored size, or a stored size of zero, never had a size recorded
                // by a download or import, so it is not treated as a task.
                continue;
            }

            FileDownLoadTask localTask = new FileDownLoadTask();
            localTask.setTaskId(fName);
            localTask.setSavePath(getFilePath(localTask.getTaskId()));
            localTask.setUrl((String) Hawk.get(FileDownLoadTask.urlNameOf(fName)));
            Object jsonStr = Hawk.get(fName+ FileDownLoadTask.JSON_SUFFIX);
            if (jsonStr!=null){
                localTask.setJsonComplete(true);
            }
            //完成了
            if(fName == aFileNames)
            {
                // fName is still the very same object as aFileNames only when no temp suffix was
                // stripped (substring made a new string otherwise), so this entry is a finished
                // file.
                localTask.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);
                localTask.setProgress(1.f);


                localTask.setUpdateTime((String) Hawk.get(FileDownLoadTask.timeNameOf(fName)));
            }
            else
            {
                //读取已经下载了多少
                File f = new File(getFilePath(aFileNames));
                // The temp length is checked against the stored size: with 1200 stored, 1200 bytes
                // is renamed and finished, 300 bytes becomes paused at 300/1200 = 0.25, and 1500
                // bytes is deleted.
                int downloadLen = (int)f.length();
                //下载完成
                if(downloadLen == fileSize)
                {
                    //重命名文件
                    f.renameTo(new File(localTask.getSavePath()));
                    localTask.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);
                    localTask.setUpdateTime((String) Hawk.get(FileDownLoadTask.timeNameOf(fName)));
                    localTask.setProgress(1.f);
                }
                else if(downloadLen < fileSize)
                {
                    //设置已经下载的大小
                    localTask.setDownloadedLength(downloadLen);
                    localTask.setProgress((1.0f * downloadLen) / fileSize);
                    // A paused task with a downloaded length is later resumed by the downloader
                    // with a Range header for the remaining bytes.
                    localTask.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE);

                }
                else
                {
                    //异常，则删除
                    f.delete();
                    localTask = null;
                }
            }

            if(localTask != null)
            {
                localTask.setFileSize(fileSize);
                tasks.put(fName, localTask);
            }
        }

    }
    /**
     * 恢复所有任务(暂停中的任务，恢复下载)
     */
    public void resumeAllTasks()
    {
        // Every task goes back through addTask with catalog false, so its JSON part is marked
        // complete and its update time becomes "0".
        for (FileDownLoadTask localTask : tasks.values())
        {
            if(localTask.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH){
                //判断是否真的下载完成了
                if(!new File(localTask.getSavePath()).exists()){
                    // Deletes the files and Hawk keys of a finished task whose file has vanished;
                    // addTask then finds no entry and starts it as a fresh download.
                    removeTask(localTask.getTaskId());
                }
            }
            addTask(localTask.getUrl(), localTask.getTaskId(),false, "0");
        }
    }

    /**
     * 添加文件下载任务
     * @param url 任务的URL地址
     * @param tid 下载到本地的文件名
     */
    public void addTask(String url, String tid, boolean catalog, String updateTime)
    {
        // Both a URL and an id are required; if either is empty, the call does nothing.
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(tid)){
            return;
        }
        FileDownLoadTask task = tasks.get(tid);
        //全新的任务
        if(task == null)
        {
            task = new FileDownLoadTask();
            // A brand-new task is announced to the listener here, before its id, URL and path are
            // filled in below.
            task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE);
            sendTaskMessage(task);
        }
        else if(fileExists(task.getSavePath())){
            //文件已存在，不再重复下载
            if(task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING || task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH)
            {
                // When the final file already exists nothing is downloaded; the listener is only
                // re-notified if the task is downloading or finished.
                sendTaskMessage(task);
            }
            return;
        }

        task.setTaskId(tid);
        task.setUrl(url);
        // Persisting the URL lets restoreTasks give the task its URL back after a restart.
        Hawk.put(FileDownLoadTask.urlNameOf(tid), url);
        task.setUpdateTime(updateTime);
        if(task.getSavePath() == null)
        {
            task.setSavePath(getFilePath(task.getTaskId()));
        }
        // Reset to PRE even for paused or failed tasks, so that if startDownload finds the
        // concurrency limit reached, scheduleNext can still pick this task later.
        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE);
        sendTaskMessage(task);

        tasks.put(task.getTaskId(), task);

        if (!catalog){
            task.setJsonComplete(true);
        }
        //开始下载
        startDownload(task);
    }

    /**
     * 获取下载的路径
     * @param sFileName
     * @return
     */
    private String getFilePath(String sFileName) {
        return getDownloadDir() + File.separator + sFileName;
    }

    /**
     * 将消息发到Handler中
     * @param aTask
     */
    private void sendTaskMessage(FileDownLoadTask aTask)
    {
        Message m = Message.obtain(handler, 0, aTask);
        handler.sendMessage(m);
    }

    /**
     * 获取任务的更新时间
     * @param taskID 任务ID
     * @return
     */
    public String getUpdateTime(String taskID)
    {
        synchronized (this)
        {
            FileDownLoadTask t = tasks.get(taskID);
            return t == null ? null : t.getUpdateTime();
        }
    }

    /**
     * 设置下载管理器的监听者
     * @param aListener
     */
    public void setMangerListener(FileDownloadMangerListener aListener)
    {
        // Keeps a single listener and replaces any earlier one; attachMangerListener does exactly
        // the same.
        mangerListener = aListener;
    }

    /**
     * 文件暂停
     * @param aTask
     */
    @Override
    public void onPause(FileDownLoadTask aTask)
    {
        sendTaskMessage(aTask);
    }

    /**
     * @param aTask 下载失败
     */
    @Override
    public void onFailed(FileDownLoadTask aTask)
    {
        sendTaskMessage(aTask);
    }

    /**
     * 进度通知
     * @param aTask
     */
    @Override
    public void onProgress(FileDownLoadTask aTask)
    {
        Message m = Message.obtain(handler, 1, aTask);
        handler.sendMessage(m);
    }

    /**
     * 下载完成
     * @param aTask
     */
    @Override
    public void onFinish(FileDownLoadTask aTask)
    {
        if (aTask.getUpdateTime()!=null)
        {
            // The update time is stored only when set, and restoreTasks reads it back for finished
            // tasks.
            Hawk.put(FileDownLoadTask.timeNameOf(aTask.getTaskId()),aTask.getUpdateTime());
        }
        sendTaskMessage(aTask);
    }

    @Override
    public void onCancel(FileDownLoadTask aTask) {
        sendTaskMessage(aTask);
    }
    /**
     * 下载开始
     * @param aTask
     */
    @Override
    public void onStart(FileDownLoadTask aTask)
    {
        sendTaskMessage(aTask);
    }

    /**
     * 导入已经完成的文件
     * @param taskId 预设置的任务ID
     * @param filePath 已经完成文件的路径
     * @return 返回物理路径
     */
    public String importCompletedFile(String taskId, String filePath)
    {
        if(filePath == null || taskId == null)
        {
            return null;
        }
        // The size is read from the source before the rename, since afterwards this File's path is
        // gone and length() would report 0.
        File file = new File(filePath);
        //设置大小
        int fileLen = (int)file.length();
        String physicsPath = getFilePath(taskId);
        // When the rename fails nothing is stored and null is returned.
        if(!file.renameTo(new File(physicsPath)))
        {
            return null;
        }
        // Storing the size under the id is what lets restoreTasks recognise the imported file as a
        // finished task after a restart.
        Hawk.put(taskId, fileLen);
        FileDownLoadTask localTask = new FileDownLoadTask();
        localTask.setTaskId(taskId);
        localTask.setSavePath(getFilePath(localTask.getTaskId()));
        localTask.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);
        tasks.put(taskId, localTask);
        return physicsPath;
    }
    /**
     * 绑定管理器的监听列表
     * @param aListener
     */
    public void attachMangerListener(FileDownloadMangerListener aListener)
    {
        mangerListener= aListener;
    }

    public boolean fileExists(String filePath){
        try{
            File file = new File(filePath);
            return file.exists();
        }catch (Exception e){
            // new File(null) throws NullPointerException, which is reported here as false.
            return false;
        }
    }

    public void removeTask(String tid){
        if(!TextUtils.isEmpty(tid)){
            tasks.remove(tid);
            // Removes the finished file, the temp file and all four stored keys for this id.
            new File(getFilePath(tid)).delete();
            new File(getFilePath(tid+FileDownLoadTask.TEMP_SUFFIX)).delete();
            Hawk.delete(FileDownLoadTask.jsonNameOf(tid));
            Hawk.delete(FileDownLoadTask.timeNameOf(tid));
            Hawk.delete(FileDownLoadTask.urlNameOf(tid));
            Hawk.delete(tid);
        }
    }

    public String getSavePath(String taskId){
        synchronized (this){
            FileDownLoadTask task = tasks.get(taskId);
            return task==null?null:task.getSavePath();
        }
    }
}
