/*
 * Holds one approval check result: a tip text plus a module string that tells which of the other
 * fields apply. Fields marked as module-specific, such as the approval item id for BUDGET or the
 * cost standard data for COST, are left unset for other modules, so readers should branch on
 * module before using them. All state is plain fields with getters and setters, and the list
 * getters return the stored list itself, so changes made through them reach this object.
 */
package com.cydenix.base.model.documents.budget;

import java.io.Serializable;
import java.util.List;

/**
 * 费用审批校验信息
 */
public class BillCheckInfoDTO implements Serializable {

    /**
     * 提示信息
     */
    private String tips;
    /**
     * 类型(INVOICE_REVIEW(发票审核),BUDGET(预算),COST(费用),TOTAL(审批合计))
     */
    private String module;
    /**
     * 当前审批事项id(仅当module为BUDGET时有值)
     */
    private String billApprovalItemId;
    /**
     * 费用标准类型（仅当module为COST时有值）
     */
    private List<String> costTypeNameList;
    /**
     * 费用标准事项id（仅当module为COST时有值）
     */
    private String costStandardItemId;
    /**
     * 预算控制层面
     */
    private String levelType;
    /**
     * Display name paired with levelType; nothing here keeps the two in step, so set both
     * together.
     */
    private String levelTypeName;
    /**
     * Remarks on remaining or expected budget per control level; null until set.
     */
    private List<BudgetRemarkInfo> budgetRemarkList;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean hasApprover;
    /**
     * Per-invoice tips, each paired with an invoice id.
     */
    private List<InvoiceCheckInfoDTO> invoiceCheckInfoDTOS;
    /**
     * 同类费用（费用标准类型）
     */
    private String type;
    /**
     * Display name paired with type.
     */
    private String typeName;

    /**
     * Primitive flag, false by default; it is stored independently of budgetCheckList, so a true
     * value does not guarantee that list is filled.
     */
    private boolean manualSelection;
    private List<BudgetCheckDetailVO> budgetCheckDetailList;//未占用预算
    private List<BudgetCheckDetailVO> budgetCheckList;//选中预算详情

    /**
     * Accepted values for module, held as implicitly public static final strings; the module field
     * is a free String, so nothing rejects other values. UNOCCUPIED_BUDGET is a value beyond the
     * four in the module field's note.
     */
    public interface ModuleType {
        String INVOICE_REVIEW = "INVOICE_REVIEW";
        String BUDGET = "BUDGET";
        String COST = "COST";
        String TOTAL = "TOTAL";
        String UNOCCUPIED_BUDGET = "UNOCCUPIED_BUDGET";

    }

    public String getTips() {
        return tips;
    }

    public String getModule() {
        return module;
    }

    public String getBillApprovalItemId() {
        return billApprovalItemId;
    }

    public List<String> getCostTypeNameList() {
        return costTypeNameList;
    }

    public String getCostStandardItemId() {
        return costStandardItemId;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getLevelTypeName() {
        return levelTypeName;
    }

    public List<BudgetRemarkInfo> getBudgetRemarkList() {
        return budgetRemarkList;
    }

    public boolean isHasApprover() {
        return hasApprover;
    }

    public List<InvoiceCheckInfoDTO> getInvoiceCheckInfoDTOS() {
        return invoiceCheckInfoDTOS;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isManualSelection() {
        return manualSelection;
    }

    public List<BudgetCheckDetailVO> getBudgetCheckDetailList() {
        return budgetCheckDetailList;
    }

    public List<BudgetCheckDetailVO> getBudgetCheckList() {
        return budgetCheckList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setBillApprovalItemId(String billApprovalItemId) {
        this.billApprovalItemId = billApprovalItemId;
    }

    public void setCostTypeNameList(List<String> costTypeNameList) {
        this.costTypeNameList = costTypeNameList;
    }

    public void setCostStandardItemId(String costStandardItemId) {
        this.costStandardItemId = costStandardItemId;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLevelTypeName(String levelTypeName) {
        this.levelTypeName = levelTypeName;
    }

    public void setBudgetRemarkList(List<BudgetRemarkInfo> budgetRemarkList) {
        this.budgetRemarkList = budgetRemarkList;
    }

    public void setHasApprover(boolean hasApprover) {
        this.hasApprover = hasApprover;
    }

    public void setInvoiceCheckInfoDTOS(List<InvoiceCheckInfoDTO> invoiceCheckInfoDTOS) {
        this.invoiceCheckInfoDTOS = invoiceCheckInfoDTOS;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setManualSelection(boolean manualSelection) {
        this.manualSelection = manualSelection;
    }

    public void setBudgetCheckDetailList(List<BudgetCheckDetailVO> budgetCheckDetailList) {
        this.budgetCheckDetailList = budgetCheckDetailList;
    }

    public void setBudgetCheckList(List<BudgetCheckDetailVO> budgetCheckList) {
        this.budgetCheckList = budgetCheckList;
    }
}
