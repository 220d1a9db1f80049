/*
 * Runs the HTTP downloads with one shared OkHttpClient, using the task maps, listener and limit
 * kept by IFileDownload. startDownload checks and registers a task, respects maxTaskCount, and
 * enqueues an asynchronous request whose callbacks run on OkHttp's worker threads. The body is
 * written to the task's ".temp" file, appended to when the server answers 206 to a Range request.
 * The temp file is renamed to the save path only if the task was still downloading at the end.
 * Whenever a download ends, fails or pauses, scheduleNext frees its slot and starts the next task
 * waiting in PRE state.
 */
package com.cydenix.components.image_support.filedownload;

import com.cydenix.components.image_support.filedownload.FileDownLoadTask.TASK_STATUS;
import com.blankj.utilcode.utils.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载逻辑
 *
 *
 */
public class FileDownloader extends IFileDownload {

    private OkHttpClient client = new OkHttpClient();

    /**
     * 根据任务ID，返回任务对象
     * @param taskID
     * @return
     */
    @Override
    public FileDownLoadTask getTask(String taskID)
    {
        synchronized(this)
        {
            FileDownLoadTask retTask = tasks.get(taskID);
            if(retTask != null)
            {
                return retTask;
            }
        }
        return null;
    }

    @Override
    public boolean canDownload(FileDownLoadTask task) {
        return true;
    }

    @Override
    public void prefetch(String aUrl) {

    }

    /**
     * 获取进度
     * @param taskID 任务ID
     * @return
     */
    @Override
    public int getProgress(String taskID)
    {
        synchronized (this)
        {
            FileDownLoadTask t = tasks.get(taskID);
            if (t != null)
            {
                // Progress is kept as a fraction and truncated to a whole percent, e.g. 0.257
                // gives 25; unknown ids give 0.
                return t.getProgressPercent();
            }
        }
        return 0;
    }

    /**
     * 获取当前下载的状态
     * @param taskID
     * @return
     */
    @Override
    public TASK_STATUS getStatus(String taskID)
    {
        synchronized(this)
        {
            FileDownLoadTask t = tasks.get(taskID);
            if(t != null)
            {
                return t.getStatus();
            }
        }
        // Unknown ids report NO_EXIST rather than null.
        return TASK_STATUS.STATUS_DOWNLOAD_NO_EXIST;
    }

    /**
     * 暂停任务
     * @param taskID  任务ID
     */
    @Override
    public void pauseTask(String taskID)
    {
        synchronized(this)
        {
            FileDownLoadTask t = tasks.get(taskID);
            if(t != null)
            {
                // Only the status changes here; the read loop checks it before writing each chunk
                // and stops, leaving the temp file and downloaded length for a resume.
                t.setStatus(TASK_STATUS.STATUS_DOWNLOAD_PAUSE);
                if(listener != null)
                {
                    listener.onPause(t);
                }
            }
        }
    }

    /**
     * 根据任务开启下载
     */
    @Override
    public void startDownload(final FileDownLoadTask task)
    {
        //参数判断
        if (null == task ||
                null == task.getUrl() ||
                null == task.getTaskId() ||
                null == task.getSavePath() ||
                task.getStatus() == TASK_STATUS.STATUS_DOWNLOAD_FINISH)
        {
            // Finished tasks and tasks missing a URL, id or save path are ignored without any
            // callback.
            return;
        }

        synchronized (this)
        {
            if((tasks.get(task.getTaskId())) == null)
            {
                tasks.put(task.getTaskId(), task);
            }
            if(runningTasks.size() >= maxTaskCount && runningTasks.get(task.getTaskId()) == null)
            {
                // At the limit, a task that is not already running stays queued with its current
                // status; scheduleNext starts it later only if that status is PRE.
                return;
            }
            runningTasks.put(task.getTaskId(), task);
        }

        // Marked downloading before the request, so the read loop's status check passes until a
        // pause.
        task.setStatus(TASK_STATUS.STATUS_DOWNLOADING);

        if(listener != null)
        {
            listener.onStart(task);
        }

        if(!canDownload(task))
        {
            return;
        }


        Request.Builder builder;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; that path
            // fails the task and frees its slot.
            builder = new Request.Builder().url(task.getUrl());
        } catch (Exception e) {
            task.setStatus(TASK_STATUS.STATUS_DOWNLOAD_FAILED);
            if(listener != null)
            {
                listener.onFailed(task);
            }
            e.printStackTrace();
            scheduleNext(task);
            return;
        }

        if(task.getDownloadedLength()!=0 && task.getFileSize()!=0){
            // Resumes only when both the downloaded length and the total size are known: with 300
            // of 1200 bytes on disk the header is "bytes=300-1200".
            builder.addHeader("RANGE", "bytes="+task.getDownloadedLength()+"-"+task.getFileSize());
        }

        Request request = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached from onResponse with null arguments when reading fails; either way
                // the task is failed and its slot freed.
                task.setStatus(TASK_STATUS.STATUS_DOWNLOAD_FAILED);
                if(listener!=null)listener.onFailed(task);
                scheduleNext(task);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException
            {

                InputStream is = null;
                byte [] arrdata = new byte[2048];
                int n;
                FileOutputStream fos = null;
                int downLoadLen = 0;
                File thefile;

                //文件总大小
                int iTotal = 0;

                thefile = new File(task.getTempPath());

                try
                {
                    is = response.body().byteStream();
                    if(!response.isSuccessful())
                    {
                        // An unsuccessful status is turned into an exception so the catch block
                        // fails the task.
                        throw new IOException("HTTP " + response.code());
                    }
                    iTotal = (int) response.body().contentLength();

                    LogUtils.e("tag", "onResponse total---->  " +iTotal);

                    if(iTotal > 0 && task.getFileSize() == 0)
                    {
                        task.setFileSize(iTotal);
                        // The first known size goes into the task and into Hawk under the task id,
                        // the key restoreTasks uses to find tasks.
                        Hawk.put(task.getTaskId(), iTotal);
                    }

                    //续传时以记录的文件大小为准
                    if(task.getFileSize() != 0)
                    {
                        // A ranged response's length covers only the remaining bytes, so the
                        // recorded full size keeps progress measured against the whole file.
                        iTotal = task.getFileSize();
                    }

                    if(response.code() != 206)
                    {
                        // Any status other than 206 means the whole file is coming, so counting
                        // restarts at 0 and the temp file is overwritten instead of appended to.
                        task.setDownloadedLength(0);
                    }
                    fos = new FileOutputStream(thefile, task.getDownloadedLength() != 0);

                    downLoadLen = task.getDownloadedLength();
                    while((n = is.read(arrdata)) != -1)
                    {
                        if(task.getStatus() != TASK_STATUS.STATUS_DOWNLOADING)
                        {
                            // Leaving the loop here is how pauseTask takes effect; the chunk just
                            // read is not written.
                            break;
                        }

                        fos.write(arrdata, 0, n);
                        downLoadLen += n;
                        //总进度汇报方式
                        if (iTotal > 0)
                        {
                            // e.g. resuming at 300 of 1200 and reading 900 bytes gives 1200/1200 =
                            // 1.0; with no known total, no progress is reported.
                            task.setProgress(1.0f * downLoadLen / iTotal);
                            if(listener != null)
                            {
                                listener.onProgress(task);
                            }
                        }
                        task.setDownloadedLength(task.getDownloadedLength() + n);

                    }
                    fos.flush();
                    if(task.getStatus()== TASK_STATUS.STATUS_DOWNLOADING){
                        // Only a loop that reached end of stream while still downloading renames
                        // the temp file; a paused task keeps it for resuming.
                        thefile.renameTo(new File(task.getSavePath()));
                        task.setStatus(TASK_STATUS.STATUS_DOWNLOAD_FINISH);
                        if(listener != null) {
                            listener.onFinish(task);
                        }

                    }else {
                        if (task.getStatus()== TASK_STATUS.STATUS_DOWNLOAD_PAUSE){

                        }
                    }
                    scheduleNext(task);
                    LogUtils.d("h_bl","文件下载成功");
                }
                catch (Exception ex)
                {
                    LogUtils.d("h_bl","文件下载失败");
                    // Reuses the failure callback, so the task is marked failed and its slot
                    // released.
                    onFailure(null,null);
                }
                finally{
                    try {
                        if(is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if(fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }


            }
        });

    }

    /**
     * 下一个
     * @param task
     */
    public void scheduleNext(FileDownLoadTask task)
    {
        synchronized (this)
        {
            // Frees this task's slot first, then starts the first PRE task met in HashMap order,
            // which is not insertion order; startDownload re-enters the same lock.
            runningTasks.remove(task.getTaskId());
            for (FileDownLoadTask t : tasks.values())
            {
                if(t.getStatus() == TASK_STATUS.STATUS_DOWNLOAD_PRE)
                {
                    startDownload(t);
                    break;
                }
            }
        }
    }

}
