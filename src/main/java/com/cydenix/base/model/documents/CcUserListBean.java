/*
 * Holds one user record with profile, contact, role, department, company and linked-account fields
 * plus audit stamps. Most accessors just store and return, but createBy comes back through an
 * Object-typed getter and toString masks the password and token. Timestamps here are long rather
 * than the int used by the bill line beans. Fields typed Object or List<?> accept any value, so
 * callers must know the real type and cast it themselves.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

/**
 * 抄送人对象
 */

public class CcUserListBean implements Serializable{

    private int activated;
    private String avatar;
    /**
     * company, companyList and dingData are typed Object, so any value fits; their getters return
     * Object for the caller to cast, and toString prints them through their own toString.
     */
    private Object company;
    private Object companyList;
    private String corpid;
    /**
     * long, so unlike the int stamps in the bill line beans it can hold values above 2147483647.
     */
    private long createAt;
    private String createBy;
    private String data;
    private String departmentId;
    private String departmentName;
    private Object dingData;
    private String dingStatus;
    private String dingUnionid;
    /**
     * int with no range check; any int value is stored.
     */
    private int gender;

    /**
     * Defaults to false and changes only through setHasPassword; it is not derived from whether
     * password is null.
     */
    private boolean hasPassword;
    private String id;
    private int level;
    private String nickname;
    /**
     * Returned in full by getPassword; only toString hides it.
     */
    private String password;
    private String phone;
    private String realname;
    private String roleId;
    private String roleName;
    /**
     * Wildcard list: through this type, elements can be read as Object, but nothing except null
     * can be added.
     */
    private List<?> roles;
    /**
     * Like password, returned in full by its getter and masked only in toString.
     */
    private String token;
    private String unionid;
    private long updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return activated;
    }

    public String getAvatar() {
        return avatar;
    }

    public Object getCompany() {
        return company;
    }

    public Object getCompanyList() {
        return companyList;
    }

    public String getCorpid() {
        return corpid;
    }

    public long getCreateAt() {
        return createAt;
    }

    /**
     * Declared to return Object though the field and setCreateBy use String, so a caller needing a
     * String must cast the result.
     */
    public Object getCreateBy() {
        return createBy;
    }

    public String getData() {
        return data;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Object getDingData() {
        return dingData;
    }

    public String getDingStatus() {
        return dingStatus;
    }

    public String getDingUnionid() {
        return dingUnionid;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<?> getRoles() {
        return roles;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public void setCompanyList(Object companyList) {
        this.companyList = companyList;
    }

    public void setCorpid(String corpid) {
        this.corpid = corpid;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDingData(Object dingData) {
        this.dingData = dingData;
    }

    public void setDingStatus(String dingStatus) {
        this.dingStatus = dingStatus;
    }

    public void setDingUnionid(String dingUnionid) {
        this.dingUnionid = dingUnionid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoles(List<?> roles) {
        this.roles = roles;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all 29 fields in an order of its own, not declaration order. password shows as
        // '****' when set and 'null' when null, and token shows as **** or bare null, so neither
        // value appears in this output. Quoting varies by field and does not follow the type;
        // createAt and updateAt are quoted although they are numbers.
        return "CcUserListBean{" +
                "" +
                ", id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy=" + createBy +
                ", createAt='" + createAt + '\'' +
                ", updateBy=" + updateBy +
                ", updateAt='" + updateAt + '\'' +
                ", unionid=" + unionid +
                ", phone='" + phone + '\'' +
                ", password='" + (password == null ? null : "****") + '\'' +
                ", avatar='" + avatar + '\'' +
                ", realname='" + realname + '\'' +
                ", nickname=" + nickname +
                ", gender=" + gender +
                ", data=" + data +
                ", token=" + (token == null ? null : "****") +
                ", company=" + company +
                ", roleId=" + roleId +
                ", roleName=" + roleName +
                ", departmentName=" + departmentName +
                ", dingUnionid=" + dingUnionid +
                ", hasPassword=" + hasPassword +
                ", companyList=" + companyList +
                ", dingData=" + dingData +
                ", corpid=" + corpid +
                ", dingStatus=" + dingStatus +
                ", level=" + level +
                ", departmentId=" + departmentId +
                ", userId='" + userId + '\'' +
                ", roles=" + roles +
                '}';
    }
}
