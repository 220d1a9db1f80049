// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): the X5 core's web view type (the X5 core is
// not part of the stand-in, so nothing implements it).
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebViewBase {
}
