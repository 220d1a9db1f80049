/*
 * Carries one mileage subsidy record: bill and cost links, start and end points, recorded mileage,
 * subsidy amount and rule, owner and apply status, plus a list of MileageDepartureInfo entries.
 * Every field except that list is a String, so numbers and coordinates reach callers as text and
 * must be parsed before use. The getters and setters do no checks, and the class is Serializable
 * so instances can be passed whole.
 */
package com.cydenix.base.model.mileage;

import java.io.Serializable;
import java.util.List;

public class MileageItemBean implements Serializable {

    /**
     * 里程记录状态
     */
    public enum Status {
        /**
         * applyStatus is a plain String, so matching it to these constants needs Status.valueOf or
         * name(). valueOf throws IllegalArgumentException on text that matches no constant.
         */
        UN_OVER_MILEAGE, UN_CREATE_COST, UN_APPLY, APPLY_OVER, APPLYING
    }

    /**
     * 申请状态
     */
    private String applyStatus;

    /***申请状态对应的文本*/
    private String applyStatusStr;

    /**
     * 行程单据id
     */
    private String billId;
    private String billOrderNo;
    /**
     * 企业ID
     */
    private String companyId;
    /**
     * 费用id
     */
    private String costId;
    /**
     * Creation time is held as text; its format is whatever the source sent and is never checked
     * here.
     */
    private String createAt;
    /**
     * 用户组ID
     */
    private String groupId;
    /**
     * 里程补贴记录id
     */
    private String id;
    /**
     * 是否调整里程
     */
    private String isAdjustMileage;
    /**
     * Kept apart from costId; the two are stored independently and nothing here keeps them in
     * step.
     */
    private String mileageCostId;
    /**
     * 行程结束时里程
     */
    private String mileageEnd;
    /**
     * Null until set. The getter hands back this same list object, so changes made through it
     * alter this bean.
     */
    private List<MileageDepartureInfo> mileageSubsidyRecordItemVOList;
    /**
     * 补贴时里程
     */
    private String mileageSys;
    /**
     * 结束地经纬度
     */
    private String pointOfEnd;
    /**
     * Start coordinates are kept as text in whatever form the source supplies; nothing here splits
     * or validates them.
     */
    private String pointOfStart;
    /**
     * 事由
     */
    private String reason;
    /**
     * Stored next to subsidyRuleId; the two are set independently and nothing here checks that
     * they agree.
     */
    private String ruleSubsidy;
    /**
     * 里程补贴金额
     */
    private String subsidies;
    private String subsidyRuleId;
    private String userId;
    /**
     * Display name stored beside userId; setting one does not update the other.
     */
    private String userName;

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusStr() {
        return applyStatusStr;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCostId() {
        return costId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getIsAdjustMileage() {
        return isAdjustMileage;
    }

    public String getMileageCostId() {
        return mileageCostId;
    }

    public String getMileageEnd() {
        return mileageEnd;
    }

    public List<MileageDepartureInfo> getMileageSubsidyRecordItemVOList() {
        return mileageSubsidyRecordItemVOList;
    }

    public String getMileageSys() {
        return mileageSys;
    }

    public String getPointOfEnd() {
        return pointOfEnd;
    }

    public String getPointOfStart() {
        return pointOfStart;
    }

    public String getReason() {
        return reason;
    }

    public String getRuleSubsidy() {
        return ruleSubsidy;
    }

    public String getSubsidies() {
        return subsidies;
    }

    public String getSubsidyRuleId() {
        return subsidyRuleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusStr(String applyStatusStr) {
        this.applyStatusStr = applyStatusStr;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillOrderNo(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The flag is a String rather than a boolean, so its encoding of yes and no is whatever the
     * source sends.
     */
    public void setIsAdjustMileage(String isAdjustMileage) {
        this.isAdjustMileage = isAdjustMileage;
    }

    public void setMileageCostId(String mileageCostId) {
        this.mileageCostId = mileageCostId;
    }

    public void setMileageEnd(String mileageEnd) {
        this.mileageEnd = mileageEnd;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show through this
     * bean.
     */
    public void setMileageSubsidyRecordItemVOList(List<MileageDepartureInfo> mileageSubsidyRecordItemVOList) {
        this.mileageSubsidyRecordItemVOList = mileageSubsidyRecordItemVOList;
    }

    public void setMileageSys(String mileageSys) {
        this.mileageSys = mileageSys;
    }

    public void setPointOfEnd(String pointOfEnd) {
        this.pointOfEnd = pointOfEnd;
    }

    public void setPointOfStart(String pointOfStart) {
        this.pointOfStart = pointOfStart;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRuleSubsidy(String ruleSubsidy) {
        this.ruleSubsidy = ruleSubsidy;
    }

    public void setSubsidies(String subsidies) {
        this.subsidies = subsidies;
    }

    public void setSubsidyRuleId(String subsidyRuleId) {
        this.subsidyRuleId = subsidyRuleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
