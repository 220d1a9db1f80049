/*
 * Holds the criteria of a booking search as plain strings: a free-text key, a type, and start/end
 * pairs for the apply, audit and travel ranges. The setters only store the given value and the
 * getters return it, with no parsing, trimming or checks.
 */
package com.cydenix.base.model;

import java.io.Serializable;

/**
 * describe:搜索实体类
 */
public class BookingFilterInfo implements Serializable {

    /**
     * Each range is split across an End and a Start field. Nothing here checks that both are set
     * or that start comes before end, so a half-filled range such as applyStart alone stays as
     * given.
     */
    private String applyEnd;
    private String applyStart;
    private String auditEnd;
    private String auditStart;
    private String searchKey;
    private String travelEnd;
    private String travelStart;
    private String type;

    public String getApplyEnd() {
        return applyEnd;
    }

    public String getApplyStart() {
        return applyStart;
    }

    public String getAuditEnd() {
        return auditEnd;
    }

    public String getAuditStart() {
        return auditStart;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getTravelEnd() {
        return travelEnd;
    }

    public String getTravelStart() {
        return travelStart;
    }

    public String getType() {
        return type;
    }

    public void setApplyEnd(String applyEnd) {
        this.applyEnd = applyEnd;
    }

    public void setApplyStart(String applyStart) {
        this.applyStart = applyStart;
    }

    public void setAuditEnd(String auditEnd) {
        this.auditEnd = auditEnd;
    }

    public void setAuditStart(String auditStart) {
        this.auditStart = auditStart;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setTravelEnd(String travelEnd) {
        this.travelEnd = travelEnd;
    }

    public void setTravelStart(String travelStart) {
        this.travelStart = travelStart;
    }

    public void setType(String type) {
        this.type = type;
    }
}
