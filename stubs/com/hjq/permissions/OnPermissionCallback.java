// Stand-in for XXPermissions (com.hjq.permissions): told which requested permissions were granted and
// which were denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: the granted ones; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: denied for good (not asked again). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
