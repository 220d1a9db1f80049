// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): an error answer of the server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final int statusCode;
    private final String requestId;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String requestId, String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
