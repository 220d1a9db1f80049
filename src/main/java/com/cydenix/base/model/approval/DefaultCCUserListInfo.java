/*
 * Describes the default copy-recipient setup as a mutable bean. It holds a flag for whether more
 * recipients may be added, the recipient ids as one string, the full recipients as a typed list of
 * the nested user bean, and the selected recipients as an untyped list. Accessors store and return
 * references directly with no copying or validation, and nothing keeps the id string, the full
 * list and the selected list consistent with each other. The nested static bean holds one user's
 * profile fields in the same getter-and-setter style.
 */
package com.cydenix.base.model.approval;

import java.util.List;

/**
 * 默认抄送人
 */

public class DefaultCCUserListInfo {
    /**
     * 是否可以添加抄送人
     */
    private boolean canAddCCUser;
    /**
     * 抄送人id列表
     */
    private String ccUserIdList;

    /**
     * ccUserIdList is one string, not a list, and it is not rebuilt from ccUserList when that list
     * changes.
     */
    public String getCcUserIdList() {
        return ccUserIdList;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so edits made through the
     * returned list change this object's state.
     */
    public List<CcUserListBean> getCcUserList() {
        return ccUserList;
    }

    /**
     * Elements are untyped, so callers must cast them, and nothing checks that selected entries
     * also appear in ccUserList.
     */
    public List<?> getCcUserSelectList() {
        return ccUserSelectList;
    }

    /**
     * Reads false until setCanAddCCUser is called, since a primitive boolean defaults to false.
     */
    public boolean isCanAddCCUser() {
        return canAddCCUser;
    }

    public void setCanAddCCUser(boolean canAddCCUser) {
        this.canAddCCUser = canAddCCUser;
    }

    public void setCcUserIdList(String ccUserIdList) {
        this.ccUserIdList = ccUserIdList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setCcUserList(List<CcUserListBean> ccUserList) {
        this.ccUserList = ccUserList;
    }

    public void setCcUserSelectList(List<?> ccUserSelectList) {
        this.ccUserSelectList = ccUserSelectList;
    }

    /**
     * 抄送人列表
     */
    private List<CcUserListBean> ccUserList;
    /**
     * 已选中的抄送人列表
     */
    private List<?> ccUserSelectList;

    /**
     * Being static, it needs no enclosing DefaultCCUserListInfo and can be created on its own. Its
     * Strings and roles start null and its ints start at 0 until set.
     */
    public static class CcUserListBean {
        /**
         * id and userId are separate fields, and neither is filled from the other.
         */
        private String id;
        private String userId;
        private String realname;
        private String nickname;
        private String corpid;
        private String phone;
        private String token;
        private String roleName;
        private String password;
        /**
         * hasPassword is a String rather than a boolean and is not derived from whether password
         * is set.
         */
        private String hasPassword;
        /**
         * gender, level and activated are ints, so an unset value reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int gender;
        private int level;
        private String avatar;
        private String roleId;
        private String departmentId;
        private String departmentName;
        private String unionid;
        /**
         * companyList, company, data and dingData keep their content as single strings, and any
         * structure inside them is left to the caller.
         */
        private String companyList;
        private String data;
        private String dingUnionid;
        private String dingData;
        private String dingStatus;
        private String createAt;
        private String createBy;
        private String updateAt;
        private String updateBy;
        private String company;
        private int activated;
        /**
         * roles is the only collection in the nested bean, and its elements are untyped.
         */
        private List<?> roles;

        public int getActivated() {
            return activated;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanyList() {
            return companyList;
        }

        public String getCorpid() {
            return corpid;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getCreateBy() {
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

        public String getDingData() {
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

        public String getHasPassword() {
            return hasPassword;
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

        /**
         * Returns the stored roles reference as is, or null if it was never set.
         */
        public List<?> getRoles() {
            return roles;
        }

        public String getToken() {
            return token;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Setters assign the field directly with no checks, so null and empty strings are kept as
         * given.
         */
        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCompanyList(String companyList) {
            this.companyList = companyList;
        }

        public void setCorpid(String corpid) {
            this.corpid = corpid;
        }

        public void setCreateAt(String createAt) {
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

        public void setDingData(String dingData) {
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

        public void setHasPassword(String hasPassword) {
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

        /**
         * Stores the given list without copying, so later changes by the caller show through
         * getRoles.
         */
        public void setRoles(List<?> roles) {
            this.roles = roles;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Setting userId leaves id unchanged.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
