/*
 * Describes one member of a user group: identity and contact fields, employment details, main
 * company and department, position and level, superior, role, sort order and status flags, plus
 * further DepartmentDOT placements. Several fields are boxed types (Integer gender, isLeader,
 * sequencing and status, and Boolean userActivated), so they are null when no value was set. By
 * contrast, entryTime and superStatus are primitives that default to 0. No logic runs here; values
 * pass through the getters and setters unchanged.
 */
package com.cydenix.base.model.me;

import java.io.Serializable;
import java.util.List;

public class GroupUserVO implements Serializable {

    /**
     * departmentExtList
     */
    private List<DepartmentDOT> departmentExtList;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 入职时间
     */
    private long entryTime;

    /**
     * 性别
     */
    private Integer gender;

    /**
     * 用户组id
     */
    private String groupId;

    /**
     * id
     */
    private String id;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * isLeader
     */
    private Integer isLeader;

    /**
     * 工号
     */
    private String jobNumber;

    /**
     * 公司ID
     */
    private String mainCompanyId;

    /**
     * mainCompanyName
     */
    private String mainCompanyName;

    /**
     * 部门ID
     */
    private String mainDepartmentId;

    /**
     * mainDepartmentName
     */
    private String mainDepartmentName;

    /**
     * 名字
     */
    private String name;

    /**
     * 外部ID
     */
    private String outsiderId;

    /**
     * 电话
     */
    private String phone;

    /**
     * 职位ID
     */
    private String positionId;

    /**
     * 职级
     */
    private String positionLevel;


    /**
     * 职级ID
     */
    private String positionLevelId;
    /**
     * 职位名字
     */
    private String positionName;

    /**
     * 角色类型
     */
    private String roleType;

    /**
     * 排序
     */
    private Integer sequencing;

    /**
     * status
     */
    private Integer status;

    /**
     * 上级ID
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
     * userActivated
     */
    private Boolean userActivated;

    /**
     * userId
     */
    private String userId;

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<DepartmentDOT> getDepartmentExtList() {
        return departmentExtList;
    }

    public String getEmail() {
        return email;
    }

    /**
     * entryTime is a long with no unit or epoch fixed here, and a value of 0 cannot be told apart
     * from an unset one.
     */
    public long getEntryTime() {
        return entryTime;
    }

    /**
     * Returns an Integer that is null until setGender runs; unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getGender() {
        return gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    /**
     * The identity, contact and job-number strings below are stored as given, with no format
     * checks.
     */
    public String getIdCard() {
        return idCard;
    }

    /**
     * isLeader is an Integer, not a boolean, and the code gives its values no meaning. It is null
     * when unset.
     */
    public Integer getIsLeader() {
        return isLeader;
    }

    public String getJobNumber() {
        return jobNumber;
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

    public String getName() {
        return name;
    }

    public String getOutsiderId() {
        return outsiderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    /**
     * positionLevel and positionLevelId are stored separately, and nothing here keeps them
     * consistent.
     */
    public String getPositionLevelId() {
        return positionLevelId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * Null until set, so callers that sort by this value must handle null before comparing.
     */
    public Integer getSequencing() {
        return sequencing;
    }

    /**
     * Null when unset. superStatus, by contrast, is a primitive int that reads 0 when unset.
     */
    public Integer getStatus() {
        return status;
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

    /**
     * id and userId are separate fields, and nothing here keeps them in step.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Returns a Boolean that is null until set, so using it directly as a condition throws
     * NullPointerException on unboxing.
     */
    public Boolean isUserActivated() {
        return userActivated;
    }

    public void setDepartmentExtList(List<DepartmentDOT> departmentExtList) {
        this.departmentExtList = departmentExtList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Any long is accepted, including a negative one.
     */
    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    /**
     * Takes a primitive int, which is autoboxed into the Integer field, so this setter cannot set
     * gender back to null, unlike the setters of the other Integer fields.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Accepts null, which getIsLeader then returns.
     */
    public void setIsLeader(Integer isLeader) {
        this.isLeader = isLeader;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOutsiderId(String outsiderId) {
        this.outsiderId = outsiderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public void setPositionLevelId(String positionLevelId) {
        this.positionLevelId = positionLevelId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setSequencing(Integer sequencing) {
        this.sequencing = sequencing;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    /**
     * Accepts null, which isUserActivated then returns.
     */
    public void setUserActivated(Boolean userActivated) {
        this.userActivated = userActivated;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
