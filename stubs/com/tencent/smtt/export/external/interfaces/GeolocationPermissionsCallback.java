// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): the answer to a page's location request.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
