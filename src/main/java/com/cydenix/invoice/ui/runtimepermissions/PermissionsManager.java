/*
 * Collects every permission the package info lists as requested but not yet granted, asks the
 * system for all of them in one request, and reports through a PermissionsResultAction. One shared
 * instance is reached through getInstance and keeps no state between calls.
 */
package com.cydenix.invoice.ui.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：申请清单里声明、尚未授予的权限
 */
public class PermissionsManager {
    /**
     * Request code sent with the system request; the activity's permission result callback
     * receives it.
     */
    private static final int REQUEST_CODE = 1001;
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * All granted: onGranted. Otherwise the missing ones are asked for and each is reported to
     * onDenied, as it is not granted yet.
     */
    public void requestPermissions(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, missing stays empty and the caller gets onGranted.
            e.printStackTrace();
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        // onDenied is called for each missing permission right after the request is sent, before
        // the user has answered the system dialog.
        for (String permission : missing) {
            action.onDenied(permission);
        }
    }
}
