/*
 * Callback for file uploads that adds start, finish and progress notifications to the success and
 * failure results of CallBack. ProgressRequestBody calls onProgress with a percentage and byte
 * counts.
 */
package com.cydenix.common.network_engine;

public abstract class UpLoadFileCallBack<T> extends CallBack<T> {

    public UpLoadFileCallBack() {
    }

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onProgress(int progress, long current, long total);
}
