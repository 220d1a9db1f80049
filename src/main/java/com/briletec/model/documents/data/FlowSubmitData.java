/*
 * Plain holder for one submission entry with public fields. The three-argument constructor fills
 * billTemplateType, templateId and id, and leaves number, amount and unitType null until they are
 * assigned directly.
 */
package com.briletec.model.documents.data;

/**
 * 提交审批差旅经费 因为有多个 每个的type不一样
 */

public class FlowSubmitData {
    public String number;
    public String amount;
    public String billTemplateType;
    public String templateId;
    public String id;
    public String unitType;

    public FlowSubmitData(String billTemplateType, String templateId,String id) {
        this.billTemplateType = billTemplateType;
        this.templateId = templateId;
        this.id = id;
    }
    public FlowSubmitData() {}
}
