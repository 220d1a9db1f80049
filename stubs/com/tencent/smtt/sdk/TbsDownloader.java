// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): plain stand-in; there is no X5 core to
// download, so no download starts.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    public static boolean startDownload(Context context) {
        return false;
    }
}
