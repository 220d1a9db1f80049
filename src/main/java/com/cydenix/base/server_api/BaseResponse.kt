/*
 * Wraps a server reply: status code, optional payload, message and retcode.
 */
package com.cydenix.base.server_api

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    var code: Int,
    val data: T?,
    var msg: String?,
    val retcode: Int?) {
    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, msg=$msg, retcode=$retcode)"
    }
}
