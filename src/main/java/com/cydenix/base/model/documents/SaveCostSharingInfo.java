/*
 * Holds one row of a cost split. The carrier is a department or a person as UserInfo, or a project
 * given by id and name. The row also holds the ratio and amounts as text, the currency, and three
 * flags that say which kind of carrier the row uses. The class keeps no rule that ties the flags
 * to the carrier fields, or the ratio to the amount, so callers must keep them consistent.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;

import java.io.Serializable;

/**
 * One share of a cost split over departments, people or projects: who carries it, its ratio and its amount (in the original currency and in the base currency).
 */
public class SaveCostSharingInfo implements Serializable {
    private UserInfo dept;
    private UserInfo person;
    private String projectId;
    private String projectName;
    /**
     * The ratio and the amounts are strings so they hold exactly what was entered. This class
     * never parses or checks them.
     */
    private String shareRatio;
    private String shareAmount;
    /**
     * Goes with currencyCode and currencyRate. No conversion happens in this class, so callers
     * must keep shareAmount in step with this value.
     */
    private String originalCurrencyAmount;
    private String currencyCode;
    private String currencyRate;
    /**
     * These are per-row copies of the carrier-kind flags. Nothing here keeps them mutually
     * exclusive, so more than one may be true.
     */
    private boolean departmentShare;
    private boolean personShare;
    private boolean projectShare;
    /**
     * Public flags with no accessors, read and written directly; both start as false.
     */
    public boolean isInputAmountEnd;
    public boolean isInputRatioEnd;

    public UserInfo getDept() {
        return dept;
    }

    public void setDept(UserInfo dept) {
        this.dept = dept;
    }

    public UserInfo getPerson() {
        return person;
    }

    public void setPerson(UserInfo person) {
        this.person = person;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getShareRatio() {
        return shareRatio;
    }

    public void setShareRatio(String shareRatio) {
        this.shareRatio = shareRatio;
    }

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public boolean isDepartmentShare() {
        return departmentShare;
    }

    public void setDepartmentShare(boolean departmentShare) {
        this.departmentShare = departmentShare;
    }

    public boolean isPersonShare() {
        return personShare;
    }

    public void setPersonShare(boolean personShare) {
        this.personShare = personShare;
    }

    public boolean isProjectShare() {
        return projectShare;
    }

    public void setProjectShare(boolean projectShare) {
        this.projectShare = projectShare;
    }
}
