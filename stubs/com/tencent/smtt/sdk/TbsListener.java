// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): told of X5 core downloads and installs
// (the stand-in downloads no core, so it is never called).
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int errorCode);

    void onInstallFinish(int errorCode);

    void onDownloadProgress(int progress);
}
