// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): client settings (timeouts in ms,
// concurrency, retries).
package com.alibaba.sdk.android.oss;

/**
 * These values are only stored: the stub has no getters and its OSSClient takes no configuration,
 * so none of them changes a request.
 */
public class ClientConfiguration {

    private int connectionTimeout = 15 * 1000;
    private int socketTimeout = 15 * 1000;
    private int maxConcurrentRequest = 5;
    private int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
