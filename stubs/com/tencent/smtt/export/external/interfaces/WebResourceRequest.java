// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): a request the web view makes.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    /**
     * This stub gives only the URL. The real interface also gives the method, the headers and the
     * main-frame flag.
     */
    Uri getUrl();
}
