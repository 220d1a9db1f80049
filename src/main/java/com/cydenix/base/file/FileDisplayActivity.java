package com.cydenix.base.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.databinding.ActivityFileDisplayBinding;
import com.cydenix.common.util.MD5;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.image_support.filedownload.FileDownLoadManager;
import com.cydenix.components.image_support.filedownload.FileDownLoadTask;
import com.cydenix.components.image_support.filedownload.FileDownloadMangerListener;
import com.cydenix.components.image_support.utils.FileUtils;

import java.io.File;

/**
 * Opens an attachment: a file on the server is downloaded first (with progress), then the file is
 * handed to an app that can show its type.
 */
public class FileDisplayActivity extends AppCompatActivity implements FileDownloadMangerListener {

    private static final String KEY_PATH = "path";
    private ActivityFileDisplayBinding binding;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(KEY_PATH, path);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra(KEY_PATH);
        // A null or empty path closes the screen at once after a toast.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("文件地址为空");
            finish();
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            binding.progressBarDownload.setVisibility(View.VISIBLE);
            binding.tvDownload.setText("正在下载");
            FileDownLoadManager manager = FileDownLoadManager.getInstance("file");
            manager.setMangerListener(this);
            // The local name keeps the extension so that the viewer knows the type.
            String name = path.substring(path.lastIndexOf('/') + 1);
            // Drops any query string. For ".../docs/report.pdf?v=2" the name is "report.pdf", and
            // the saved file is the path's MD5 followed by "_report.pdf", so two addresses with
            // the same file name get different files.
            int query = name.indexOf('?');
            if (query >= 0) name = name.substring(0, query);
            manager.addTask(path, MD5.encode(path) + "_" + name, false, null);
        } else {
            open(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        }
    }

    @Override
    public void onTaskUpdate(FileDownLoadTask task) {
        // The task's percent goes unchanged to the bar and, with a percent sign after it, to the
        // text.
        binding.progressBarDownload.setProgress(task.getProgressPercent());
        binding.tvDownload.setText("正在下载 " + task.getProgressPercent() + "%");
    }

    @Override
    public void onTaskAdd(FileDownLoadTask task) {
        // Completion is handled here, not in onTaskUpdate: a finished task opens its saved file.
        // Any status other than finished, downloading or pre-download is shown as a failure, and
        // those last two leave the screen as it is.
        if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
            binding.progressBarDownload.setVisibility(View.GONE);
            binding.tvDownload.setText("下载完成");
            open(task.getSavePath());
        } else if (task.getStatus() != FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING
                && task.getStatus() != FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE) {
            binding.progressBarDownload.setVisibility(View.GONE);
            binding.tvDownload.setText("下载失败");
        }
    }

    private void open(String localPath) {
        File file = new File(localPath);
        // Local paths also reach this check, so a missing file leaves the screen open with a
        // message instead of closing it.
        if (!file.exists()) {
            binding.tvDownload.setText("文件不存在");
            return;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // The extension is taken from the file URI and lower-cased for the MIME lookup; a null
        // extension becomes an empty string so the lookup gets a non-null argument.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUriForFile(this, file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            binding.tvDownload.setText("没有可以打开此文件的应用");
        }
    }

    @Override
    protected void onDestroy() {
        // The manager outlives this screen, so its listener is cleared to stop callbacks from
        // reaching this screen's views after it is destroyed.
        FileDownLoadManager.getInstance("file").setMangerListener(null);
        super.onDestroy();
    }
}
