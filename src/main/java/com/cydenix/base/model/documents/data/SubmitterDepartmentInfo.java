/*
 * Holds the submitter, company and department picked for a document, each as an id and a name. It
 * can also report which of the three ids is still missing.
 */
package com.cydenix.base.model.documents.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The submitter of a document with the company and department the document is booked to.
 */
public class SubmitterDepartmentInfo implements Serializable {
    private String userId;
    private String name;
    private String companyId;
    private String companyName;
    private String departmentId;
    private String departmentName;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 校验提交人、公司与部门是否已选择，返回提示语；均已选择时返回空串
     */
    public String isCheck() {
        // The checks run in the order submitter, company, department, so only the first missing id
        // is reported. For example, with no userId and no companyId, the submitter prompt comes
        // back.
        if (TextUtils.isEmpty(userId)) {
            return "请选择提交人";
        }
        if (TextUtils.isEmpty(companyId)) {
            return "请选择公司";
        }
        if (TextUtils.isEmpty(departmentId)) {
            return "请选择部门";
        }
        // An empty string, not null, means all three ids are present. The names are never checked,
        // only the ids.
        return "";
    }
}
