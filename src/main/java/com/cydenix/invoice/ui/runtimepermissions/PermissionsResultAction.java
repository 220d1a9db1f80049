/*
 * Callbacks of requestPermissions: onGranted once, or onDenied per ungranted permission.
 */
package com.cydenix.invoice.ui.runtimepermissions;

/**
 * 权限申请结果回调
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
