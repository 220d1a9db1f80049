/*
 * Holds public, directly writable fields for one submission; the three-argument constructor fills
 * only template kind, template id and id, leaving amount, count and unit null.
 */
package com.cydenix.base.model.documents.data;

public class FlowSubmitData {
    public FlowSubmitData() {
    }

    public FlowSubmitData(String billTemplateType, String templateId, String id) {
        this.billTemplateType = billTemplateType;
        this.templateId = templateId;
        this.id = id;
    }

    // 模版种类
    public String billTemplateType;
    // 模板id
    public String templateId;
    public String id;
    // 总金额
    public String amount;
    // 单据数
    public String number;
    // 钱的单位
    public String unitType;
}
