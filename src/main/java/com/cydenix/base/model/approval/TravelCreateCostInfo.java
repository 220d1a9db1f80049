/*
 * Serializable holder pairing a template id with a list of BillTravelItemReqVO entries; the list
 * reference is stored and returned as given, so changes made through it are shared by holder and
 * caller.
 */
package com.cydenix.base.model.approval;

import java.io.Serializable;
import java.util.List;

public class TravelCreateCostInfo implements Serializable {
    private List<BillTravelItemReqVO> list;
    private String templateId;

    public List<BillTravelItemReqVO> getList() {
        return list;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setList(List<BillTravelItemReqVO> list) {
        this.list = list;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
