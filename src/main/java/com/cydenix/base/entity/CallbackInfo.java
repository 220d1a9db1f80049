/*
 * Plain mutable bean holding a set of search and filter criteria: a search key, four time strings,
 * application type, approval state, status, template ids, bill types, a list of integer types and
 * a hint text. Each field has a getter and setter that store and return values as given, with no
 * checks or conversion. Every field starts as null until set. toString prints the string fields
 * for logging.
 */
package com.cydenix.base.entity;

import java.util.List;

public class CallbackInfo {

    private String searchKey;
    private String applicationType;
    /**
     * time1 to time4 are four independent free-form strings; nothing here checks their format or
     * their order relative to each other.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String approveState;
    private String status;
    /**
     * templateIds and billTypes are each one String; nothing here splits or parses them into
     * several values.
     */
    private String templateIds;
    private String billTypes;


    /**
     * The only list field; the setter keeps the caller's list reference, so later changes to that
     * list show through getListType().
     */
    private List<Integer> listType;

    //设置搜索
    private String hintTxt;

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

    public List<Integer> getListType() {
        return listType;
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

    public void setListType(List<Integer> listType) {
        this.listType = listType;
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

    /**
     * Prints every field except listType; a null field prints as the text null inside quotes, for
     * example searchKey='null'.
     */
    @Override
    public String toString() {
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

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public void setTime4(String time4) {
        this.time4 = time4;
    }
}
