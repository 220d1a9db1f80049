/*
 * Describes one user's placement in an organization: company, department and position, a superior
 * with an int status, and the user id. It can be passed between Android components in two ways,
 * through Java serialization or through Parcelable. For Parcelable, writeToParcel and the Parcel
 * constructor must handle the same twelve values in the same order.
 */
package com.cydenix.base.model.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DepartmentDOT implements Serializable, Parcelable {

    /**
     * companyId
     */
    private String companyId;

    /**
     * companyName
     */
    private String companyName;

    /**
     * departmentId
     */
    private String departmentId;

    /**
     * departmentName
     */
    private String departmentName;

    /**
     * id
     */
    private String id;

    /**
     * positionId
     */
    private String positionId;

    /**
     * positionName
     */
    private String positionName;

    /**
     * simpleName
     */
    private String simpleName;

    /**
     * superId
     */
    private String superId;

    /**
     * superName
     */
    private String superName;

    /**
     * superStatus
     */
    private int superStatus;

    /**
     * userId
     */
    private String userId;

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

    public String getId() {
        return id;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getSuperId() {
        return superId;
    }

    public String getSuperName() {
        return superName;
    }

    public int getSuperStatus() {
        return superStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public void setSuperName(String superName) {
        this.superName = superName;
    }

    public void setSuperStatus(int superStatus) {
        this.superStatus = superStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * No field carries a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven strings and one int in a fixed order: id, company id and name, department id
     * and name, position id and name, simpleName, superId, superName, superStatus, userId. This
     * order differs from the field declaration order but must match the Parcel constructor
     * exactly. Adding, removing or reordering a value on only one side shifts every later read
     * into the wrong field. The flags argument i is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(companyId);
        parcel.writeString(companyName);
        parcel.writeString(departmentId);
        parcel.writeString(departmentName);
        parcel.writeString(positionId);
        parcel.writeString(positionName);
        parcel.writeString(simpleName);
        parcel.writeString(superId);
        parcel.writeString(superName);
        parcel.writeInt(superStatus);
        parcel.writeString(userId);
    }

    /**
     * Leaves every string null and superStatus 0.
     */
    public DepartmentDOT() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, with superStatus as the single
     * int between superName and userId. Null strings come back as null, because writeString and
     * readString both carry nulls.
     */
    public DepartmentDOT(Parcel in) {
        id = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        departmentId = in.readString();
        departmentName = in.readString();
        positionId = in.readString();
        positionName = in.readString();
        simpleName = in.readString();
        superId = in.readString();
        superName = in.readString();
        superStatus = in.readInt();
        userId = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds objects from a
     * Parcel. createFromParcel delegates to the Parcel constructor, and newArray supplies a typed
     * array of the requested size.
     */
    public static final Creator<DepartmentDOT> CREATOR = new Creator<DepartmentDOT>() {
        @Override
        public DepartmentDOT createFromParcel(Parcel in) {
            return new DepartmentDOT(in);
        }

        @Override
        public DepartmentDOT[] newArray(int size) {
            return new DepartmentDOT[size];
        }
    };

}
