/*
 * Bundles the filter settings of one document list query: status, tab type, apply and audit time
 * bounds, a search key, template ids and a position. The constructor takes all nine at once, and
 * each has a setter for later change. No value is checked or converted, so the bounds stay strings
 * as given and null stays null.
 */
package com.briletec.model;

import java.io.Serializable;

public class FilterDocumentInfo implements Serializable {
    private String status;
    private String tabType;
    private String applyAtStart;
    private String applyAtEnd;
    private String auditAtStart;
    private String auditAtEnd;
    private String searchKey;
    /**
     * One string, not a list; splitting it into separate ids is left to the code that reads it.
     */
    private String templateIds;
    /**
     * The only primitive field, so it can never be null; it holds whatever int the caller passed,
     * with no range check.
     */
    private int position;

    /**
     * Eight parameters are String and positional, so swapping two of them, such as applyAtStart
     * and applyAtEnd, still compiles; keep the arguments in this order.
     */
    public FilterDocumentInfo(String status, String tabType, String applyAtStart, String applyAtEnd, String auditAtStart, String auditAtEnd, String searchKey, String templateIds, int position) {
        this.status = status;
        this.tabType = tabType;
        this.applyAtStart = applyAtStart;
        this.applyAtEnd = applyAtEnd;
        this.auditAtStart = auditAtStart;
        this.auditAtEnd = auditAtEnd;
        this.searchKey = searchKey;
        this.templateIds = templateIds;
        this.position = position;
    }

    public String getApplyAtEnd() {
        return applyAtEnd;
    }

    public String getApplyAtStart() {
        return applyAtStart;
    }

    public String getAuditAtEnd() {
        return auditAtEnd;
    }

    public String getAuditAtStart() {
        return auditAtStart;
    }

    public int getPosition() {
        return position;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getStatus() {
        return status;
    }

    public String getTabType() {
        return tabType;
    }

    public String getTemplateIds() {
        return templateIds;
    }

    public void setApplyAtEnd(String applyAtEnd) {
        this.applyAtEnd = applyAtEnd;
    }

    public void setApplyAtStart(String applyAtStart) {
        this.applyAtStart = applyAtStart;
    }

    public void setAuditAtEnd(String auditAtEnd) {
        this.auditAtEnd = auditAtEnd;
    }

    public void setAuditAtStart(String auditAtStart) {
        this.auditAtStart = auditAtStart;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public void setTemplateIds(String templateIds) {
        this.templateIds = templateIds;
    }
}
