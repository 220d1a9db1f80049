package com.cydenix.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * Account, role, company and permission data for the signed-in user. Most fields are nullable
 * objects. createAt and updateAt are Long, so they can be null, while activated and level are
 * primitive ints that default to 0.
 */
public class UserInfo implements Serializable {

    private String id;

    private String userId;

    private int activated;

    private String createBy;

    private Long createAt;

    private String updateBy;

    private Long updateAt;

    private String authId;

    private String phone;

    private String avatar;

    private String name;

    private String nickname;

    private String realname;

    private String gender;

    private String unionid;

    private String openid;

    private String token;

    private String roleId;

    private String roleName;

    // ADMIN
    private String roleType;

    private String accessToken;

    private String keyCode;

    /**
     * The current company. companyList holds every company the user can switch to, and nothing
     * here keeps company inside that list.
     */
    private CompanyInfo company;

    private List<CompanyInfo> companyList;

    private String departmentId;

    private String departmentName;

    private String dnameAndPName;

    /**
     * Permission keys checked by exact string match in isInvoiceTitle and isReservationCenter. A
     * null list means no permissions.
     */
    private List<String> authorities;

    private String jobNumber;

    private int level;

    /**
     * Empty constructor for reflection-based creation. All fields stay unset until the setters
     * run.
     */
    public UserInfo() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getActivated() {
        return activated;
    }

    public String getAuthId() {
        return authId;
    }

    public List<String> getAuthorities() {
        return authorities;
    }

    public String getAvatar() {
        return avatar;
    }

    public CompanyInfo getCompany() {
        return company;
    }

    public List<CompanyInfo> getCompanyList() {
        return companyList;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDnameAndPName() {
        return dnameAndPName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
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

    public String getRoleType() {
        return roleType;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * An exact, case-sensitive match on roleType. A null roleType, or a value such as "admin",
     * returns false.
     */
    public boolean isAdmin() {
        return "ADMIN".equals(roleType);
    }

    /**
     * Returns false when authorities is null or empty, before calling contains, so a user with no
     * permission list never gets this right. The key must match "editInvoiceTitle" exactly.
     */
    public boolean isInvoiceTitle() {
        return this.authorities != null && !this.authorities.isEmpty() && this.authorities.contains("editInvoiceTitle");
    }

    /**
     * Same rule as isInvoiceTitle, but for the key "reservationCenter". Null, empty, or a
     * differently cased key all return false.
     */
    public boolean isReservationCenter() {
        return this.authorities != null && !this.authorities.isEmpty() && this.authorities.contains("reservationCenter");
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list change the results of
     * the permission checks above.
     */
    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany(CompanyInfo company) {
        this.company = company;
    }

    public void setCompanyList(List<CompanyInfo> companyList) {
        this.companyList = companyList;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDnameAndPName(String dnameAndPName) {
        this.dnameAndPName = dnameAndPName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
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

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists most fields, including token, accessToken and keyCode, as they are. The name and level
     * fields are not part of this text. Null fields print as the word null.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt=" + createAt +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt=" + updateAt +
                ", authId='" + authId + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", realname='" + realname + '\'' +
                ", gender='" + gender + '\'' +
                ", unionid='" + unionid + '\'' +
                ", openid='" + openid + '\'' +
                ", token='" + token + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleType='" + roleType + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", keyCode='" + keyCode + '\'' +
                ", company=" + company +
                ", companyList=" + companyList +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", dnameAndPName='" + dnameAndPName + '\'' +
                ", authorities=" + authorities +
                ", jobNumber='" + jobNumber + '\'' +
                '}';
    }
}
