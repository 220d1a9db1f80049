/*
 * Describes one node of a company and department tree: its identity and labels, counts, display
 * flags, the people attached to it, and its child nodes of the same type. The tree is built by
 * nesting children lists, so a single root instance carries the whole hierarchy, and toString
 * walks it recursively. Parent links are stored as ids (parentId, pid) rather than object
 * references, so moving up the tree needs a lookup by id. Nothing here keeps the child list, the
 * counts and the ids consistent with each other.
 */
package com.cydenix.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * describe: 获取公司部门信息
 */
public class CompanyGroupInfoDTO implements Serializable {
    /**
     * children starts as null, not as an empty list, so code that iterates it must check for null
     * first. The setter stores the list by reference, so later changes to that list show up in
     * this node.
     */
    private List<CompanyGroupInfoDTO> children;
    private String code;
    private String companyFullName;
    private String companyId;
    /**
     * dataType, isGroup and status are ints rather than booleans or enums, so unset ones read as 0
     * and any integer is accepted.
     */
    private int dataType;
    private boolean defChecked;
    private boolean defDisabled;
    /**
     * departmentNumber, userNumber and userNumberResign are longs that default to 0 when never
     * set. They are not checked against children or persons.
     */
    private long departmentNumber;
    private boolean expire;
    private String groupName;
    private String id;
    private int isGroup;
    private int level;
    private String name;
    /**
     * parentId and pid are separate fields that this class never reconciles; each is set only
     * through its own setter.
     */
    private String parentId;
    /**
     * persons holds the UserInfo entries attached to this node and is null until set.
     */
    private List<UserInfo> persons;
    private String pid;
    private int sequencing;
    private String simpleName;
    private int status;
    private String structText;
    private long userNumber;
    private long userNumberResign;

    public List<CompanyGroupInfoDTO> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getDataType() {
        return dataType;
    }

    public long getDepartmentNumber() {
        return departmentNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public List<UserInfo> getPersons() {
        return persons;
    }

    public String getPid() {
        return pid;
    }

    public int getSequencing() {
        return sequencing;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getStatus() {
        return status;
    }

    public String getStructText() {
        return structText;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public long getUserNumberResign() {
        return userNumberResign;
    }

    public boolean isDefChecked() {
        return defChecked;
    }

    public boolean isDefDisabled() {
        return defDisabled;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setChildren(List<CompanyGroupInfoDTO> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDefChecked(boolean defChecked) {
        this.defChecked = defChecked;
    }

    public void setDefDisabled(boolean defDisabled) {
        this.defDisabled = defDisabled;
    }

    public void setDepartmentNumber(long departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPersons(List<UserInfo> persons) {
        this.persons = persons;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSequencing(int sequencing) {
        this.sequencing = sequencing;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStructText(String structText) {
        this.structText = structText;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }

    public void setUserNumberResign(long userNumberResign) {
        this.userNumberResign = userNumberResign;
    }

    /**
     * Concatenates every field and calls toString on children and persons, so printing a root
     * prints the whole subtree and all its people, and the output grows with the tree. A node that
     * appears among its own descendants would recurse until a StackOverflowError. Null strings
     * print as 'null' in quotes and null lists as null.
     */
    @Override
    public String toString() {
        return "CompanyGroupInfoDTO{" +
                "children=" + children +
                ", code='" + code + '\'' +
                ", companyFullName='" + companyFullName + '\'' +
                ", companyId='" + companyId + '\'' +
                ", dataType=" + dataType +
                ", defChecked=" + defChecked +
                ", defDisabled=" + defDisabled +
                ", departmentNumber=" + departmentNumber +
                ", expire=" + expire +
                ", groupName='" + groupName + '\'' +
                ", id='" + id + '\'' +
                ", isGroup=" + isGroup +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", persons=" + persons +
                ", pid='" + pid + '\'' +
                ", sequencing=" + sequencing +
                ", simpleName='" + simpleName + '\'' +
                ", status=" + status +
                ", structText='" + structText + '\'' +
                ", userNumber=" + userNumber +
                ", userNumberResign=" + userNumberResign +
                '}';
    }
}
