/*
 * Summarizes a user's organizational placement: the main company and department ids and names,
 * position, superior and user id, plus a list of further DepartmentDOT entries. It holds values
 * only, with no defaults or checks, so every field, including the list, is null until set. Being
 * Serializable, it serializes only if the stored list and its elements can be serialized, and
 * DepartmentDOT meets this by implementing Serializable.
 */
package com.cydenix.base.model.me;

import java.io.Serializable;
import java.util.List;

public class DepartmentInfo implements Serializable {

    /**
     * departmentExtList
     */
    private List<DepartmentDOT> departmentExtList;

    /**
     * mainCompanyId
     */
    private String mainCompanyId;

    /**
     * mainCompanyName
     */
    private String mainCompanyName;

    /**
     * mainDepartmentId
     */
    private String mainDepartmentId;

    /**
     * mainDepartmentName
     */
    private String mainDepartmentName;

    /**
     * positionId
     */
    private String positionId;

    /**
     * positionName
     */
    private String positionName;

    /**
     * superId
     */
    private String superId;

    /**
     * superName
     */
    private String superName;

    /**
     * userId
     */
    private String userId;

    /**
     * Returns the stored list itself, so edits through it change this object. Unlike
     * DepartmentDOT, this class is not Parcelable, so passing it in a Parcel or an Intent relies
     * on Serializable.
     */
    public List<DepartmentDOT> getDepartmentExtList() {
        return departmentExtList;
    }

    public String getMainCompanyId() {
        return mainCompanyId;
    }

    public String getMainCompanyName() {
        return mainCompanyName;
    }

    public String getMainDepartmentId() {
        return mainDepartmentId;
    }

    public String getMainDepartmentName() {
        return mainDepartmentName;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSuperId() {
        return superId;
    }

    public String getSuperName() {
        return superName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the caller's list reference directly, without copying it.
     */
    public void setDepartmentExtList(List<DepartmentDOT> departmentExtList) {
        this.departmentExtList = departmentExtList;
    }

    public void setMainCompanyId(String mainCompanyId) {
        this.mainCompanyId = mainCompanyId;
    }

    public void setMainCompanyName(String mainCompanyName) {
        this.mainCompanyName = mainCompanyName;
    }

    public void setMainDepartmentId(String mainDepartmentId) {
        this.mainDepartmentId = mainDepartmentId;
    }

    public void setMainDepartmentName(String mainDepartmentName) {
        this.mainDepartmentName = mainDepartmentName;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public void setSuperName(String superName) {
        this.superName = superName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
