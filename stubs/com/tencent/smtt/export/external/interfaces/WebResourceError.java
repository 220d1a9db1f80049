// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): why a request failed.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
