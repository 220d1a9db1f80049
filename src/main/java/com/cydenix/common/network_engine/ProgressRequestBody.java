/*
 * OkHttp request body that streams a file in 2048-byte chunks and reports upload progress.
 * Progress updates are posted to the given Handler, so the callback runs on that handler's thread
 * rather than the writing thread. contentLength reports the file size, and the media type is
 * multipart/form-data.
 */
package com.cydenix.common.network_engine;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;
    private File file;
    private UpLoadFileCallBack callback;
    private Handler handler;

    public ProgressRequestBody(final File file, final UpLoadFileCallBack listener, Handler handler) {
        this.file = file;
        this.callback = listener;
        this.handler = handler;
    }

    @Override
    public long contentLength() throws IOException {
        // Read from the file on each call, so the file should not change between this and writeTo.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Progress is posted before this chunk is counted. For a 5000-byte file the posts
                // carry 0, 2048 and 4096, and run skips the zero.
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            // The stream is closed in finally, so a write failure on the sink does not leave the
            // file open.
            in.close();
        }
    }

    /**
     * 获取回调对象
     *
     * @param body 请求体
     * @return 回调对象
     */
    public static UpLoadFileCallBack getCallBack(ProgressRequestBody body) {
        return body.callback;
    }

    /**
     * Inner class so that run can reach the outer body's callback through getCallBack.
     */
    public class ProgressUpdater implements Runnable {
        private long uploaded;
        private long total;

        public ProgressUpdater(long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            // Zero values are skipped, which also keeps an empty file from dividing by zero.
            if (uploaded != 0 && total != 0) {
                // Computed in long before the cast, so large files do not overflow. For example,
                // 2048 × 100 / 5000 gives 40, and 4096 gives 81.
                int percent = (int) ((uploaded * 100) / total);
                getCallBack(ProgressRequestBody.this).onProgress(percent, uploaded, total);
            }
        }
    }
}
