/*
 * Wraps one TemplateDataTypeInfo, set once at construction, in a public field.
 */
package com.cydenix.invoice.ui.documents;

import com.cydenix.base.model.documents.TemplateDataTypeInfo;

public class DocumentDialogEvent {
    // 模板
    public TemplateDataTypeInfo templateInfo;

    public DocumentDialogEvent(TemplateDataTypeInfo info){
        templateInfo = info;
    }
}
