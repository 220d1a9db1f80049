/*
 * Serializable holder for one document type's count, icon, title and type, all nullable.
 */
package com.cydenix.base.model.documents

import java.io.Serializable

data class DocumentsTypeInfo(
    var count: Int? = null,
    var icon: String? = null,
    var title: String? = null,
    var type: String? = null
):Serializable
