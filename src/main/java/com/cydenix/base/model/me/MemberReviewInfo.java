/*
 * Holds one join request as read-only fields: who asked, the company and department asked for, the
 * status as both a number and a display text, and when the request was made.
 */
package com.cydenix.base.model.me;

import java.io.Serializable;

/**
 * A request from someone outside the company to join it, with the company and department asked for.
 */
public class MemberReviewInfo implements Serializable {
    private String id;
    /**
     * The status and statusText arrive separately. Nothing here maps one to the other.
     */
    private int status;
    private String realname;
    private String phone;
    private String companyId;
    private String companyName;
    private String departmentId;
    private String departmentName;
    /**
     * A boxed Long, so it is null when absent, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long createAt;
    private String statusText;

    public Long getCreateAt() {
        return createAt;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
