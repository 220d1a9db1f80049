/*
 * Serializable user record with avatar, nickname, real name, gender, department and role names,
 * plus activation and create/update audit fields. Each accessor reads or writes one field without
 * checks. There is no toString, equals or hashCode override, so two instances with the same userId
 * still compare unequal.
 */
package com.briletec.model.documents;

import java.io.Serializable;

public class TogetherUserListBean implements Serializable {

    private int activated;
    private String avatar;
    /**
     * Both times are ints here, while other records in this package use long or String. An int
     * holds values only up to 2147483647, and a time that was never set reads 0.
     */
    private int createAt;
    private String createBy;
    /**
     * Plain int with no range check; a value that was never set reads 0, the same as an explicit
     * 0.
     */
    private int gender;
    /**
     * Separate from userId, and nothing here links or checks the two.
     */
    private String id;
    private String nickname;
    private String realname;
    private int updateAt;
    private String updateBy;
    private String userId;
    private String departmentName;
    private String roleName;

    public int getActivated() {
        return activated;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
