/*
 * Describes one project: id and code, owning company and department, manager, start and end times,
 * and two statuses, each paired with a ready-made display name. Statuses are ints and their names
 * are separate Strings. Nothing here derives one from the other, so setting approvalStatus leaves
 * approvalStatusName unchanged. Fields are plain and unchecked, and the class is Serializable.
 */
package com.cydenix.base.model.project;

import java.io.Serializable;

public class ProjectVO implements Serializable {
    /**
     * A primitive int, so an approval status that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int approvalStatus;
    private String approvalStatusName;
    private String approvalUserName;
    private String code;
    private String companyId;
    private String companyName;
    private String createAt;
    private String departmentId;
    private String departmentName;
    private String id;
    /**
     * A single id string sits next to a names string; they are stored independently and nothing
     * here relates them.
     */
    private String managerId;
    private String managerNames;
    private String name;
    /**
     * Times are text in whatever format the source supplies; nothing here parses them or checks
     * that the start comes before the end.
     */
    private String projectEndTime;
    private String projectStartTime;
    /**
     * Like approvalStatus, this defaults to 0 when never set, and projectStatusName holds its
     * display text.
     */
    private int projectStatus;
    private String projectStatusName;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getId() {
        return id;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerNames() {
        return managerNames;
    }

    public String getName() {
        return name;
    }

    public String getProjectEndTime() {
        return projectEndTime;
    }

    public String getProjectStartTime() {
        return projectStartTime;
    }

    public int getProjectStatus() {
        return projectStatus;
    }

    public String getProjectStatusName() {
        return projectStatusName;
    }

    /**
     * Only stores the code; call setApprovalStatusName as well if the displayed text must follow
     * it.
     */
    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusName(String approvalStatusName) {
        this.approvalStatusName = approvalStatusName;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerNames(String managerNames) {
        this.managerNames = managerNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectEndTime(String projectEndTime) {
        this.projectEndTime = projectEndTime;
    }

    public void setProjectStartTime(String projectStartTime) {
        this.projectStartTime = projectStartTime;
    }

    /**
     * Stores the code alone; projectStatusName is not updated here.
     */
    public void setProjectStatus(int projectStatus) {
        this.projectStatus = projectStatus;
    }

    public void setProjectStatusName(String projectStatusName) {
        this.projectStatusName = projectStatusName;
    }
}
