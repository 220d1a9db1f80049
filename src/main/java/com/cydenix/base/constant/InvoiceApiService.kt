/*
 * Retrofit service with one suspend POST that sends a map body for invoice recognition and returns
 * a BaseResponse wrapping InvoiceInfo items.
 */
package com.cydenix.base.constant

import com.cydenix.base.model.invoice.InvoiceInfo
import com.cydenix.base.server_api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InvoiceApiService {

    /*
        识别发票信息
    */

    @POST("v1/message/invoice/discernMessage")
    suspend fun discernMessage(@Body body: Map<String, @JvmSuppressWildcards Any>?): BaseResponse<List<InvoiceInfo>?>?

}
