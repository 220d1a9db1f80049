/*
 * Shows and drives a foreground-style download of the app's installer package. On creation the
 * service sets up a download manager limited to one task, a notification channel and a custom
 * progress notification; each start command queues the download URL and checksum from the app
 * config. Manager callbacks flow back into the service: progress updates redraw the notification's
 * bar and percentage, and task-add reports go through a status switch that maintains the shared
 * static isDownloading flag. On finish the service hands the task to the installer helper, removes
 * the notification and stops itself, and any unrecognised status also cancels and stops.
 */
package com.cydenix.invoice.downloadfile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.util.Util;
import com.cydenix.components.image_support.filedownload.FileDownLoadManager;
import com.cydenix.components.image_support.filedownload.FileDownLoadTask;
import com.cydenix.components.image_support.filedownload.FileDownloadMangerListener;
import com.cydenix.invoice.R;

/**
 * 下载文件服务
 */
public class DownloadFileService extends Service implements FileDownloadMangerListener {
    /**
     * Obtained in initNotification; every later notify and cancel goes through it.
     */
    private NotificationManager notificationManager; // 通知栏管理类
    /**
     * Built once and reused; each update swaps in the refreshed remoteViews and re-posts it.
     */
    private Notification notification; // 用于展示下载的Notification
    private RemoteViews remoteViews; // 自定义 Notification 布局
    private FileDownLoadManager downloadManager;
    private Context context;
    /**
     * Every notify and cancel uses this one id, so each post replaces the previous notification
     * instead of adding a new one.
     */
    private final int notificationId = 1; // 每个通知的唯一标识
    private final String logTag = "DownloadFileService";
    /**
     * Static, so other code can read whether a download is in progress; written only by
     * handleTaskStatus.
     */
    public static boolean isDownloading = false;

    public DownloadFileService() {
        // The service is itself a Context, so this reference stays valid for the installer call
        // later.
        context = this;
    }

    /**
     * Runs from onCreate, which Android calls before onStartCommand, so downloadManager is ready
     * when the first task is added.
     */
    private void initNotification() {
        //初始化下载管理类
        downloadManager = FileDownLoadManager.getInstance("apk");  //下载目录名，这里设为apk
        downloadManager.setMangerListener(this); // 注册下载回调监听
        // Only one download runs at a time; further tasks wait in the manager.
        downloadManager.setMaxTaskCount(1); // 设置同时下载1个任务

        // 1、初始化通知栏
        notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 2、构建Notification
        remoteViews = new RemoteViews(
                getPackageName(),
                R.layout.gp_down_notification
        );
        // Notification channels exist only from Android 8.0, so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "1",
                    "22",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        // The channel id set here must match the id of the channel created above, or the
        // notification is not shown on Android 8.0 and later.
        notification = new NotificationCompat.Builder(this).
                setContent(remoteViews).
                setTicker("正在下载").
                setOngoing(true).
                setSmallIcon(R.mipmap.ic_launcher).
                setContentTitle("下载中").
                setContentText("正在下载请稍等").
                setChannelId("1").
                setDefaults(8).
                build();

    }

    // 处理任务状态
    private void handleTaskStatus(FileDownLoadTask info) {

        // Preparing and downloading both mark the service busy, while a pause clears the flag.
        if (info.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE) { //任务准备下载
            isDownloading = true;
        } else if (info.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE) { //任务暂停
            isDownloading = false;
        } else if (info.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
            //下载完成：更新通知、安装并停止服务
            isDownloading = false;
            remoteViews.setTextViewText(
                    R.id.progressTv,
                    getString(R.string.down_success)
            );
            remoteViews.setProgressBar(
                    R.id.progressBar,
                    100,
                    100,
                    false
            );
            // Reassigning contentView makes the re-posted notification carry the updated layout.
            notification.contentView = remoteViews;
            notificationManager.notify(notificationId, notification);
            // Install starts after the 100% state is posted, then the notification is removed and
            // the service stops itself.
            Util.installApk(context, info);
            notificationManager.cancel(notificationId);
            stopService(new Intent(getApplicationContext(), DownloadFileService.class));
        } else if (info.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING) {
            isDownloading = true;
        } else {
            // Any other status clears the flag and shuts the service down without installing.
            isDownloading = false;
            notificationManager.cancel(notificationId);
            stopService(new Intent(getApplicationContext(), DownloadFileService.class));
        }
    }

    //监听下载的回调方法=================================================================
    @Override
    public void onTaskUpdate(FileDownLoadTask aTask) {
        // Example: a task at 42 percent shows the down_pro text followed by "42%" and a bar filled
        // to 42 of 100.
        remoteViews.setTextViewText(
                R.id.progressTv,
                getString(R.string.down_pro) + aTask.getProgressPercent() + "%"
        );
        remoteViews.setProgressBar(
                R.id.progressBar,
                100,
                aTask.getProgressPercent(),
                false
        );
        notification.contentView = remoteViews;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Status handling runs only when the manager reports an added task; progress callbacks just
     * redraw the bar.
     */
    @Override
    public void onTaskAdd(FileDownLoadTask aTask) {
        handleTaskStatus(aTask);
    }
    //================================================================================

    // Service生命周期方法====================================================================
    @Override
    public void onCreate() {
        // 创建Notification
        initNotification();
    }

    /**
     * Returning null makes the service start-only; it cannot be bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each start queues the configured URL under the fixed file name "huapiao.apk", with the
     * configured MD5 passed for the download.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppConfigInfo info = AppConfigManager.getInstance().getConfig();
        downloadManager.addTask(info.getDOWNLOAD_URL(), "huapiao.apk", false, info.getMD5());
        return super.onStartCommand(intent, flags, startId);
    }
    //================================================================================
}
