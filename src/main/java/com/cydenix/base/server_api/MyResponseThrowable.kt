/*
 * Exception that carries a numeric code, a message string in msg and optional JSON data, all
 * mutable after construction.
 */
package com.cydenix.base.server_api

import org.json.JSONObject

class MyResponseThrowable : Exception {
    constructor(cause: Throwable?, code: Int) : super() {
        this.code = code
    }

    constructor(message: String, code: Int) : super() {
        this.code = code
        this.msg = message
    }

    var code: Int = 0
    var msg: String = ""
    var data: JSONObject? = null
}
