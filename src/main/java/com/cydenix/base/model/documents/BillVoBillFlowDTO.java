/*
 * Bundles three results for one bill view: check info entries, countersign flow entries and a
 * template data object. Both lists and the object are stored and returned by reference, and since
 * no toString is declared, printing an instance gives the default Object form.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;

import java.io.Serializable;
import java.util.List;

public class BillVoBillFlowDTO implements Serializable {

    private List<BillCheckInfoDTO> billCheckInfoList;
    private List<FlowCountersignInfo> billFlowDTOList;
    private TemplateDataTypeInfo billVO;

    public List<BillCheckInfoDTO> getBillCheckInfoList() {
        return billCheckInfoList;
    }

    public List<FlowCountersignInfo> getBillFlowDTOList() {
        return billFlowDTOList;
    }

    public TemplateDataTypeInfo getBillVO() {
        return billVO;
    }

    public void setBillCheckInfoList(List<BillCheckInfoDTO> billCheckInfoList) {
        this.billCheckInfoList = billCheckInfoList;
    }

    public void setBillFlowDTOList(List<FlowCountersignInfo> billFlowDTOList) {
        this.billFlowDTOList = billFlowDTOList;
    }

    public void setBillVO(TemplateDataTypeInfo billVO) {
        this.billVO = billVO;
    }
}
