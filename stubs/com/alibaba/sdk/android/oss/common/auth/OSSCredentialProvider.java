// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): where the client's credentials
// come from.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * Empty here; the SDK's interface declares getFederationToken.
 */
public interface OSSCredentialProvider {
}
