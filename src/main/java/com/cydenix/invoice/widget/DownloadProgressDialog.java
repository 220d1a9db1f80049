/*
 * Runs the app-update download as a dialog the user cannot cancel: startDownload reads the URL and
 * MD5 from the app config, shows the dialog, registers itself as listener of the "apk"
 * FileDownLoadManager and adds the task. The manager then calls onTaskUpdate with progress and
 * onTaskAdd with status changes; any status other than pre-download or downloading clears
 * isDownloading, closes the dialog, and either installs the file or shows a failure toast.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.image_support.filedownload.FileDownLoadManager;
import com.cydenix.components.image_support.filedownload.FileDownLoadTask;
import com.cydenix.components.image_support.filedownload.FileDownloadMangerListener;

/**
 * Downloads the new version in the foreground (a forced upgrade): a dialog that cannot be closed
 * shows the progress, and the installer opens when the file is complete.
 */
public class DownloadProgressDialog extends AlertDialog implements FileDownloadMangerListener {

    /** True while a download started here runs; checked before another upgrade check starts. */
    public static boolean isDownloading = false;

    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadProgressDialog(Context context) {
        super(context);
        // The back key and outside taps do not close it; only onTaskAdd dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int padding = DisplayUtil.dp2px(getContext(), 20);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText("正在下载");
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar);
        progressText = new TextView(getContext());
        progressText.setGravity(Gravity.END);
        progressText.setText("0%");
        layout.addView(progressText);
        // setView comes before super.onCreate, because AlertDialog lays out the view it was given
        // during its own onCreate.
        setView(layout);
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the dialog and downloads the file the app config names.
     */
    public void startDownload() {
        AppConfigInfo info = AppConfigManager.getInstance().getConfig();
        // Without a config or URL only a toast appears; no dialog shows and isDownloading stays as
        // it was.
        if (info == null || info.getDOWNLOAD_URL() == null) {
            ToastUtils.show("下载地址为空");
            return;
        }
        // The first show runs onCreate, so the progress views exist before the manager is given
        // the task.
        show();
        isDownloading = true;
        FileDownLoadManager manager = FileDownLoadManager.getInstance("apk");
        manager.setMangerListener(this);
        manager.addTask(info.getDOWNLOAD_URL(), "huapiao.apk", false, info.getMD5());
    }

    @Override
    public void onTaskUpdate(FileDownLoadTask task) {
        // Ignores updates that would arrive before the views are created.
        if (progressBar != null) {
            progressBar.setProgress(task.getProgressPercent());
            progressText.setText(task.getProgressPercent() + "%");
        }
    }

    @Override
    public void onTaskAdd(FileDownLoadTask task) {
        // Pre-download and downloading are not end states, so the dialog stays open.
        if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING
                || task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE) {
            return;
        }
        isDownloading = false;
        dismiss();
        if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
            Util.installApk(getContext(), task);
        } else {
            ToastUtils.show("下载失败");
        }
    }
}
