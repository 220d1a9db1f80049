// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): credentials handed out by the
// app's STS server at authServerUrl (the stand-in client sends unsigned requests and does not fetch them).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider implements OSSCredentialProvider {

    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public String getAuthServerUrl() {
        return authServerUrl;
    }
}
