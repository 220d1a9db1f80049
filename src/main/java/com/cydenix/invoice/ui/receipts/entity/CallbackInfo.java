/*
 * A mutable holder of eleven String values, each with its own getter and setter and no other
 * logic. There is no constructor, so every field starts as null until a caller sets it. Callers
 * fill it through the setters and read it back through the getters, and toString prints every
 * field in declaration order for logging or debugging.
 */
package com.cydenix.invoice.ui.receipts.entity;

/**
 * 回传参数
 */
public class CallbackInfo {
    /**
     * No value is checked, trimmed or converted on the way in or out, so an empty string and null
     * both pass through unchanged.
     */
    private String searchKey;
    /**
     * The four time fields are plain strings, and nothing here parses them, checks their format or
     * enforces any order among them.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String applicationType;//申请单类型
    private String approveState;//审核状态
    private String status;//报销状态
    /**
     * templateIds and billTypes are each a single String, and this class never splits or joins
     * them.
     */
    private String templateIds;
    private String billTypes;
    private String hintTxt;//搜索框中文字信息

    public String getApplicationType() {
        return applicationType;
    }

    public String getApproveState() {
        return approveState;
    }

    public String getBillTypes() {
        return billTypes;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateIds() {
        return templateIds;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime3() {
        return time3;
    }

    public String getTime4() {
        return time4;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public void setBillTypes(String billTypes) {
        this.billTypes = billTypes;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateIds(String templateIds) {
        this.templateIds = templateIds;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as searchKey='null' and
        // can't be told apart from the literal text "null".
        return "CallbackInfo{" +
                "searchKey='" + searchKey + '\'' +
                ", time1='" + time1 + '\'' +
                ", time2='" + time2 + '\'' +
                ", time3='" + time3 + '\'' +
                ", time4='" + time4 + '\'' +
                ", applicationType='" + applicationType + '\'' +
                ", approveState='" + approveState + '\'' +
                ", status='" + status + '\'' +
                ", templateIds='" + templateIds + '\'' +
                ", billTypes='" + billTypes + '\'' +
                ", hintTxt='" + hintTxt + '\'' +
                '}';
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public void setTime4(String time4) {
        this.time4 = time4;
    }
}
