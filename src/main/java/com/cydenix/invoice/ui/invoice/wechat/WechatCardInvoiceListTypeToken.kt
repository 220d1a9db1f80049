/*
 * Captures a nullable list of WechatCardInvoiceInfo as a type for Gson.
 */
package com.cydenix.invoice.ui.invoice.wechat

import com.cydenix.base.model.invoice.WechatCardInvoiceInfo
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic arguments readable at runtime.
 */
class WechatCardInvoiceListTypeToken: TypeToken<List<WechatCardInvoiceInfo?>?>()
