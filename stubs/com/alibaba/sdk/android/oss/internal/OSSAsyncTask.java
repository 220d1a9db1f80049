// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): a running async request that can
// be cancelled or waited for.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

import okhttp3.Call;

public class OSSAsyncTask<T> {

    private volatile boolean canceled;
    private volatile Call call;
    private Future<T> future;

    public void setFuture(Future<T> future) {
        this.future = future;
    }

    public void setCall(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCompleted() {
        return future != null && future.isDone();
    }

    public void waitUntilFinished() {
        try {
            future.get();
        } catch (Exception ignore) {
            // the outcome goes to the completed callback
        }
    }
}
