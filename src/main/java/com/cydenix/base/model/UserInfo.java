/*
 * Models a person's account and profile and, with the same fields, a node of the organisation
 * tree, so one instance may fill only some of its fields. Login-side data (tokens, role,
 * authorities, company) sits beside profile data (department, position, superior, entry time) and
 * tree data (dataType, children, persons), plus public selection fields that other code reads and
 * writes directly. Most members only store and return values. The derived ones are isAdmin, the
 * two authority checks, the two name pickers that fall back from a short name to a full one, and
 * getChildPersons, which merges a node's two child lists into a new list.
 */
package com.cydenix.base.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

    private String id;

    private String userId;

    private int activated;

    private String createBy;

    /**
     * A boxed Long, like updateAt, so it is null when never set; unboxing it into a long without a
     * null check throws NullPointerException.
     */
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

    private CompanyInfo company;

    private List<CompanyInfo> companyList;

    private String departmentId;

    private String departmentName;

    private String dnameAndPName;

    /**
     * Permission names read by isInvoiceTitle and isReservationCenter; a null list is allowed and
     * counts as holding no permissions.
     */
    private List<String> authorities;

    private String jobNumber;

    private int level;

    /*
     * The same class is a node of the organisation tree (company, department or person) and the
     * employee record the profile screens show.
     */
    private String companyId;
    private String companyName;
    /**
     * The company's short name; see getCompanySimName.
     */
    private String companySimName;
    private String email;
    private String code;
    private String userName;
    private String simpleName;
    private String structText;
    private String groupId;
    private String idCard;
    private String positionName;
    private String positionLevel;
    private String superId;
    private String superName;
    private int superStatus;
    /**
     * A boxed Integer, unlike superStatus, so getStatus can return null; compare it with equals or
     * check for null before unboxing.
     */
    private Integer status;
    private long entryTime;
    /**
     * No setter exists for sequencing, isLeader, the main and group company fields,
     * companySimName, structText, groupId, userNumber, children or persons. No code in this class
     * writes them, so they keep null or 0 unless filled by some means other than a setter call.
     */
    private Integer sequencing;
    private Integer isLeader;
    private String mainCompanyName;
    private String mainDepartmentName;
    private String mainPositionName;
    private String mainSuperName;
    private String groupCompanyName;
    private List<CompanyGroupInfoDTO> groupCompanyList;
    /**
     * 1 company, 2 department, 3 person.
     */
    private int dataType;
    private long userNumber;
    /**
     * Child nodes of a tree node; getChildPersons lists them before persons, and either list may
     * be null.
     */
    private List<UserInfo> children;
    private List<UserInfo> persons;
    private boolean line;

    /*
     * Selection state of a tree node, set by the organisation screens.
     */
    public boolean isChecked;
    /**
     * Like isChecked above, these selection fields are public and mostly have no accessors, so
     * callers set them directly; only isChecked and defDisabled have methods in this class.
     */
    public boolean defChecked;
    public boolean defDisabled;
    public boolean isSharingFlag;
    public int selectCount;
    public int totalCount;
    public int selectType;
    public String searchType;
    public MatchTypeEnum typeEnum;

    /**
     * No-argument constructor: every field starts at null, 0 or false and is filled through
     * setters or direct field writes.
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
     * An exact, case-sensitive match, so roleType "admin" gives false. Calling equals on the
     * literal rather than on roleType makes a null roleType give false instead of throwing.
     */
    public boolean isAdmin() {
        return "ADMIN".equals(roleType);
    }

    /**
     * Null-safe: a null or empty authorities list gives false before contains runs. The name must
     * match exactly, so "editinvoicetitle" does not count.
     */
    public boolean isInvoiceTitle() {
        return this.authorities != null && !this.authorities.isEmpty() && this.authorities.contains("editInvoiceTitle");
    }

    /**
     * The same null-safe, exact test as isInvoiceTitle, for the name reservationCenter.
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

    /**
     * The company's name as the company wants it shown: 1 asks for the full name, anything else
     * for the short name when there is one.
     */
    public String getCompanySimName(int isCompanyFullName) {
        // TextUtils.isEmpty treats both null and "" as empty. With argument 1 and companySimName
        // "ABC" the result is companyName. With argument 0 and companySimName null the result is
        // companyName. With argument 0 and "ABC" the result is "ABC". A blank " " is not empty, so
        // it would be returned as the short name, and the result is null when the chosen field is
        // null.
        if (isCompanyFullName == 1 || TextUtils.isEmpty(companySimName)) {
            return companyName;
        }
        return companySimName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    /**
     * 1 asks for the full name; otherwise the short name when there is one.
     */
    public String getSimpleNameOrName(int isCompanyFullName) {
        // The same choice as getCompanySimName, but between simpleName and name: argument 2 with
        // simpleName "Ops" gives "Ops", while argument 1 or an empty simpleName gives name.
        if (isCompanyFullName == 1 || TextUtils.isEmpty(simpleName)) {
            return name;
        }
        return simpleName;
    }

    public String getStructText() {
        return structText;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public String getSuperName() {
        return superName;
    }

    public void setSuperName(String superName) {
        this.superName = superName;
    }

    public int getSuperStatus() {
        return superStatus;
    }

    public void setSuperStatus(int superStatus) {
        this.superStatus = superStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public Integer getSequencing() {
        return sequencing;
    }

    public Integer getIsLeader() {
        return isLeader;
    }

    public String getMainCompanyName() {
        return mainCompanyName;
    }

    public String getMainDepartmentName() {
        return mainDepartmentName;
    }

    public String getMainPositionName() {
        return mainPositionName;
    }

    public String getMainSuperName() {
        return mainSuperName;
    }

    public String getGroupCompanyName() {
        return groupCompanyName;
    }

    public List<CompanyGroupInfoDTO> getGroupCompanyList() {
        return groupCompanyList;
    }

    /**
     * Returns 0 when never set, which is none of the three codes listed on the field, so a reader
     * can't assume one of them.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public List<UserInfo> getChildren() {
        return children;
    }

    public List<UserInfo> getPersons() {
        return persons;
    }

    /**
     * The node's departments followed by its people: the rows shown one level down.
     */
    public List<UserInfo> getChildPersons() {
        // Builds a fresh ArrayList on each call, so adding to or removing from the result leaves
        // children and persons unchanged, though the elements are shared. For example, children
        // [A, B] and persons [C] give [A, B, C]. With both lists null the result is an empty list,
        // not null.
        List<UserInfo> list = new ArrayList<>();
        if (children != null) {
            list.addAll(children);
        }
        if (persons != null) {
            list.addAll(persons);
        }
        return list;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    /**
     * The field isChecked and this method share a name, which Java allows because fields and
     * methods are looked up separately; setChecked below writes the same field.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Besides the isChecked pair, this is the only method for the public selection fields; it just
     * stores the flag.
     */
    public void setDefDisabled(boolean defDisabled) {
        this.defDisabled = defDisabled;
    }

    @Override
    public String toString() {
        // Prints the fields from id through jobNumber in declaration order, with company and
        // companyList shown through their own toString. name and every field declared after
        // jobNumber, the tree fields included, do not appear.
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
