/*
 * Runs a suspend request on the IO dispatcher and turns its BaseResponse into a call of onSuccess
 * or onError, optionally showing and hiding a loading view on the main thread. onFinally receives
 * the raw response before any check. Codes 500218 and 500245 are also broadcast on EventBus.
 */
package com.cydenix.base.server_api

import com.cydenix.base.BaseView
import com.cydenix.common.network_engine.okhttp.StateEvent
import com.cydenix.common.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun <T> withContextRequest(
    scope: CoroutineScope,
    view: BaseView? = null,
    block: suspend () -> BaseResponse<T?>?,
    showLoading: Boolean = true,
    canCancel: Boolean = false,
    onError: (MyResponseThrowable) -> Unit = {
        ToastUtils.show(it.msg)
    },
    onSuccess: (T?) -> Unit = {},
    onFinally: (BaseResponse<T?>?) -> Unit = {},
) {
    try {
        if (showLoading) {
            withContext(Dispatchers.Main) {
                view?.setRefreshing(canCancel)
            }
        }
        var response: BaseResponse<T?>? = null
        // response is a var captured by the lambda, so the smart cast does not apply and it is
        // read with !! below.
        withContext(Dispatchers.IO) {
            response = block()
        }
        if (showLoading) {
            withContext(Dispatchers.Main) {
                view?.hideLoading()
            }
        }
        // Once the scope is no longer active, no callback runs, not even onFinally.
        if (!scope.isActive) {
            return
        }
        onFinally(response)
        when {
            response == null -> {
                throw MyResponseThrowable("服务器正忙，请稍后重试", 1000)
            }
            // These two codes always post a StateEvent, even when the call then succeeds; retcode
            // 0 turns them into success, e.g. code 500245 with retcode 0 calls onSuccess.
            response!!.code == 500218||response!!.code == 500245 -> {
                EventBus.getDefault().post(StateEvent(response!!.code, response!!.msg))
                if (response!!.retcode == 0) {
                    response!!.code = 0
                }
                if (response!!.code == 0) {
                    onSuccess(response!!.data)
                } else {
                    onError(MyResponseThrowable(response!!.msg ?: "", 1000))
                }
            }
            // retcode 0 takes priority over any other code: code 7 with retcode 0 is rewritten to
            // 0 and treated as success.
            response!!.retcode == 0 -> {
                response!!.code = 0
                if (response!!.code == 0) {
                    onSuccess(response!!.data)
                } else {
                    onError(MyResponseThrowable(response!!.msg ?: "", 1000))
                }
            }
            response!!.code == 0 -> {
                onSuccess(response!!.data)
            }
            else -> {
                onError(MyResponseThrowable(response!!.msg ?: "", 1000))
            }
        }
    } catch (e: Exception) {
        if (showLoading) {
            withContext(Dispatchers.Main) {
                view?.hideLoading()
            }
        }
        if (!scope.isActive) {
            return
        }
        // Only a MyResponseThrowable keeps its own message; any other exception becomes the fixed
        // server-busy error with code 1000.
        if (e is MyResponseThrowable) {
            onError(e)
        } else {
            onError(MyResponseThrowable("服务器正忙，请稍后重试", 1000))
        }
    }
}
