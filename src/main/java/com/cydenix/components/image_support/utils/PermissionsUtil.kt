/*
 * Wraps XXPermissions so callers pass only a context, a permission list and callbacks. Both
 * functions build the same request chain and run onSuccess only when the library reports every
 * requested permission granted. They differ only in the other outcome: the first always shows a
 * fixed toast, while the second calls onErrorCallBack, whose default shows that same toast.
 */
package com.cydenix.components.image_support.utils

import android.content.Context
import com.cydenix.common.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionsUtil {


    fun requestPermissions(
        context: Context,
        permissionsList: List<String>,
        onSuccess: () -> Unit = {}
    ) {
        XXPermissions.with(context)
            .permission(permissionsList)
            .request(object : OnPermissionCallback {

                // Runs on any denial, whether or not doNotAskAgain is set; nothing is retried and
                // the user is not sent to settings.
                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                    ToastUtils.show("该操作需要对应权限")
                }

                // A partial grant arrives here with all false, so it is handled like a denial and
                // onSuccess is skipped.
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        onSuccess()
                    } else {
                        ToastUtils.show("该操作需要对应权限")
                    }
                }
            })
    }

    fun requestPermissionsWithErrorCallback(
        context: Context,
        permissionsList: List<String>,
        onSuccess: () -> Unit = {},
        onErrorCallBack: () -> Unit = {
            ToastUtils.show("该操作需要对应权限")
        }
    ) {
        XXPermissions.with(context)
            .permission(permissionsList)
            .request(object : OnPermissionCallback {

                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                    onErrorCallBack()
                }

                // As above, a partial grant routes to onErrorCallBack rather than onSuccess.
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        onSuccess()
                    } else {
                        onErrorCallBack()
                    }
                }
            })
    }
}
