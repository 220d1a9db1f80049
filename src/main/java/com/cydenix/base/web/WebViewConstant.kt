/*
 * Holds a shared string key for the document attachment block.
 */
package com.cydenix.base.web

object WebViewConstant {
    const val addDocumentAttachmentBlock = "addDocumentAttachmentBlock"//添加单据附件
}
