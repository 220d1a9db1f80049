/*
 * Describes one user entry as a serializable bean. Each getter and setter stores and returns its
 * field with no checks, copies or conversion, so callers own any validation.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the current set of fields.
 */
public class TogetherUserListBean implements Serializable {

    private int activated;
    private String avatar;
    /**
     * This is an int, not a long, so values stop at 2147483647. That range fits a count of seconds
     * since 1970 but not a count of milliseconds.
     */
    private int createAt;
    private String createBy;
    private String departmentName;
    /**
     * This is kept as a raw int with no defined values here, and it starts at 0.
     */
    private int gender;
    /**
     * id and userId are two separate Strings; nothing here sets one from the other.
     */
    private String id;
    private String nickname;
    /**
     * realname and nickname are stored apart, and the class never falls back from one to the other
     * when one is null.
     */
    private String realname;
    private String roleName;
    /**
     * This has the same int range as createAt.
     */
    private int updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
