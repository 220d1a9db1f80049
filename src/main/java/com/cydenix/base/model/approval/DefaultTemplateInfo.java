/*
 * A plain data holder for one approval template entry, with its per-approver check records nested
 * inside and each record's user details nested one level deeper. The class does no computing: each
 * private field is only written by its setter and read back by its getter. A few public fields
 * near the end have no accessors and are read and written directly. Because the nested types are
 * static, a check record or user record can be built on its own and then attached with
 * setBillFlowCheckDTOList or setUserDTO. Nothing is checked on input, so every field holds
 * whatever was last assigned, including null.
 */
package com.cydenix.base.model.approval;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves all String and List fields null, the int
 * fields at 0 and the boolean fields false. The exception is arrayName, which starts as an empty
 * string.
 */
public class DefaultTemplateInfo {

    private String approvalDirection;
    /**
     * This field is an int, so a value that was never set reads back as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int activated;
    private String auditUserType;
    private String createBy;
    private String id;
    /**
     * Timestamps are kept as raw Strings here and are not parsed or ordered. Comparing them as
     * dates is left to whoever reads them.
     */
    private String createAt;
    private String statusName;
    private String status;
    /**
     * The sort field is an int that defaults to 0. No method in this class orders anything by it.
     */
    private int sort;
    private String billId;
    private String updateBy;
    private String updateAt;
    private String type;
    /**
     * The getter and setter for wayValName sit further down, after those for wayVal, apart from
     * the other accessor pairs.
     */
    private String wayValName;
    private String typeName;
    private String workPeople;
    private String workVal;
    private String wayVal;


    /**
     * This field is a primitive boolean whose accessors are isIsReplace and setIsReplace. The
     * nested check record keeps a field of the same name as a String, so copying between the two
     * levels needs an explicit conversion.
     */
    private boolean isReplace;

    /**
     * The setter stores the list reference it is given. Changes the caller later makes to that
     * list therefore show through the getter, and the getter returns null until the setter is
     * called.
     */
    private List<BillFlowCheckDTOListBean> billFlowCheckDTOList;

    public void setApprovalDirection(String approvalDirection) {
        this.approvalDirection = approvalDirection;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAuditUserType(String auditUserType) {
        this.auditUserType = auditUserType;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWorkPeople(String workPeople) {
        this.workPeople = workPeople;
    }

    public void setWorkVal(String workVal) {
        this.workVal = workVal;
    }


    public void setWayVal(String wayVal) {
        this.wayVal = wayVal;
    }

    public String getWayVal() {
        return wayVal;
    }

    public String getWayValName() {
        return wayValName;
    }

    public void setWayValName(String wayValName) {
        this.wayValName = wayValName;
    }

    public void setBillFlowCheckDTOList(List<BillFlowCheckDTOListBean> billFlowCheckDTOList) {
        this.billFlowCheckDTOList = billFlowCheckDTOList;
    }

    public String getApprovalDirection() {
        return approvalDirection;
    }

    public int getActivated() {
        return activated;
    }

    public String getAuditUserType() {
        return auditUserType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getId() {
        return id;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }

    public String getBillId() {
        return billId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWorkPeople() {
        return workPeople;
    }

    public String getWorkVal() {
        return workVal;
    }

    /**
     * The accessor name is the field name prefixed with "is", so a bean tool looking for isReplace
     * or getIsReplace will not find this pair.
     */
    public boolean isIsReplace() {
        return isReplace;
    }

    public void setIsReplace(boolean isReplace) {
        this.isReplace = isReplace;
    }

    public List<BillFlowCheckDTOListBean> getBillFlowCheckDTOList() {
        return billFlowCheckDTOList;
    }

    /**
     * This field is public with no accessor and starts at 0. A value that was never assigned looks
     * the same as one explicitly set to 0.
     */
    public int parentIndex;

    /**
     * This is a public flag with an explicit false initialiser, which matches the default. It has
     * no getter or setter, so callers change it directly.
     */
    public boolean isAnd = false;

    /**
     * This public String stays null until some caller assigns it. No method in this class reads or
     * writes it.
     */
    public String wayValType;

    /**
     * Unlike every other String field here, this one starts as "" rather than null. Code reading
     * it before any assignment gets an empty string, not a null reference.
     */
    public String arrayName = "";

    /**
     * The type has no import, so it comes from the same package. The field is public and stays
     * null until a caller assigns it directly.
     */
    public DefaultCCUserListInfo defaultCCUserListInfo;

    /**
     * The nested class is static, so instances can be created without an enclosing
     * DefaultTemplateInfo. Callers group them into the list held by billFlowCheckDTOList.
     */
    public static class BillFlowCheckDTOListBean {

        private String id;
        private String auditAt;
        private String status;
        private String statusName;
        /**
         * This isReplace is a String, while the outer class holds a boolean of the same name. Each
         * value passes through its setter and getter unchanged.
         */
        private String isReplace;
        private String userId;
        private String reason;
        private String updateBy;
        private String createAt;
        private String updateAt;
        private String createBy;
        /**
         * The activated field is an int here as well, reading 0 until it is set.
         */
        private int activated;
        private String billId;
        private String billFlowId;
        /**
         * The user record is attached by reference through setUserDTO and is null until then.
         * Callers must check it before reading user fields through getUserDTO.
         */
        private UserDTOBean userDTO;

        public void setId(String id) {
            this.id = id;
        }

        public void setAuditAt(String auditAt) {
            this.auditAt = auditAt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setIsReplace(String isReplace) {
            this.isReplace = isReplace;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setBillFlowId(String billFlowId) {
            this.billFlowId = billFlowId;
        }

        public void setUserDTO(UserDTOBean userDTO) {
            this.userDTO = userDTO;
        }

        public String getId() {
            return id;
        }

        public String getAuditAt() {
            return auditAt;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getIsReplace() {
            return isReplace;
        }

        public String getUserId() {
            return userId;
        }

        public String getReason() {
            return reason;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public int getActivated() {
            return activated;
        }

        public String getBillId() {
            return billId;
        }

        public String getBillFlowId() {
            return billFlowId;
        }

        public UserDTOBean getUserDTO() {
            return userDTO;
        }

        /**
         * The class is static and nested inside the check record. Outside this file it is named
         * through both enclosing classes, and it can be built independently before being attached.
         */
        public static class UserDTOBean {

            private String id;
            private String updateAt;
            private String updateBy;
            private String createAt;
            private String createBy;
            private int activated;
            private String nickname;
            private String avatar;
            /**
             * The int fields gender, level and activated all default to 0 when not set. The class
             * gives 0 no special meaning.
             */
            private int gender;
            private String phone;
            private String realname;
            private String token;
            private String data;
            private String company;
            private String userId;
            private int level;
            private String corpid;
            private String unionid;
            private String dingUnionid;
            private String password;
            private String departmentId;
            private String roleId;
            private String roleName;
            private String companyList;
            private String departmentName;
            /**
             * The value is held as a String rather than a boolean and is returned exactly as
             * stored.
             */
            private String hasPassword;
            private String dingData;
            private String dingStatus;
            /**
             * The wildcard list type lets setRoles accept a list of any element type. Elements
             * read back through getRoles come out as Object and need a cast.
             */
            private List<?> roles;

            public void setId(String id) {
                this.id = id;
            }

            public void setUpdateAt(String updateAt) {
                this.updateAt = updateAt;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setActivated(int activated) {
                this.activated = activated;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setCorpid(String corpid) {
                this.corpid = corpid;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }

            public void setDingUnionid(String dingUnionid) {
                this.dingUnionid = dingUnionid;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setCompanyList(String companyList) {
                this.companyList = companyList;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setHasPassword(String hasPassword) {
                this.hasPassword = hasPassword;
            }


            public void setDingData(String dingData) {
                this.dingData = dingData;
            }

            public void setDingStatus(String dingStatus) {
                this.dingStatus = dingStatus;
            }

            public void setRoles(List<?> roles) {
                this.roles = roles;
            }

            public String getId() {
                return id;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getCreateAt() {
                return createAt;
            }

            public String getCreateBy() {
                return createBy;
            }

            public int getActivated() {
                return activated;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public String getPhone() {
                return phone;
            }

            public String getRealname() {
                return realname;
            }

            public String getToken() {
                return token;
            }

            public String getData() {
                return data;
            }

            public String getCompany() {
                return company;
            }

            public String getUserId() {
                return userId;
            }

            public int getLevel() {
                return level;
            }

            public String getCorpid() {
                return corpid;
            }

            public String getUnionid() {
                return unionid;
            }

            public String getDingUnionid() {
                return dingUnionid;
            }

            public String getPassword() {
                return password;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public String getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getCompanyList() {
                return companyList;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getHasPassword() {
                return hasPassword;
            }

            public String getDingData() {
                return dingData;
            }

            public String getDingStatus() {
                return dingStatus;
            }

            public List<?> getRoles() {
                return roles;
            }
        }
    }
}
