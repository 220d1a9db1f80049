// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): told the bytes sent so far
// (called on a worker thread).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
