/*
 * Carries the settings for a document list query: status, tab type, apply and audit date ranges, a
 * search key, template ids and a position. Values are plain strings filled by the full constructor
 * or the setters. Nothing here checks that a start date comes before its end.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class FilterDocumentInfo implements Serializable {

    private String status;
    /**
     * "AUDIT" applies only with the no-argument constructor; the full constructor overwrites it
     * with its argument, even when that argument is null.
     */
    private String tabType = "AUDIT";
    private String applyAtStart;
    private String applyAtEnd;
    private String auditAtStart;
    private String auditAtEnd;
    private String searchKey;
    /**
     * All template ids are held as a single String rather than a list.
     */
    private String templateIds;
    /**
     * position is an int and reads 0 when unset.
     */
    private int position;

    public FilterDocumentInfo() {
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

    /**
     * The parameters follow the field order above. Since most of them are Strings, swapping two of
     * them, say applyAtStart and auditAtStart, still compiles.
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
}
