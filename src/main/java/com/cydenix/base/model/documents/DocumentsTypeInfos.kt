/*
 * Serializable holder pairing a title with a nullable list of DocumentsTypeInfo entries.
 */
package com.cydenix.base.model.documents

import java.io.Serializable
import java.util.ArrayList

data class DocumentsTypeInfos(
    var tabItemInfoVOS: ArrayList<DocumentsTypeInfo>? = null,
    var title: String? = null
):Serializable
