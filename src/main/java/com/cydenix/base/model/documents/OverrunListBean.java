/*
 * Groups bills into five categories, each a list of CostOverrunListBean. Each bill carries an id,
 * a type code and a nested UserDTOBean for its user. All fields are public and assigned directly,
 * with no setters or checks. The only behaviour is the two toString methods, and the outer one
 * embeds the inner one's text.
 */
package com.cydenix.base.model.documents;

import java.util.List;

/**
 * Five parallel lists sharing one element type; any absent list stays null.
 */
public class OverrunListBean {
    /**
     * Each list is independent: nothing here links them, so one bill may appear in several lists
     * or in none.
     */
    public List<CostOverrunListBean> costOverrunList;
    public List<CostOverrunListBean> budgetOverrunList;
    public List<CostOverrunListBean> budgetNotOverrunList;
    public List<CostOverrunListBean> overApplyList;
    public List<CostOverrunListBean> unoccupiedBudget;

    /**
     * One bill in an overrun list; billType is a string code, with billTypeName as its display
     * text.
     */
    public static class CostOverrunListBean {
        /**
         * billType : 13
         * billTypeName : 借款单
         */

        public String billId;
        /**
         * This userId is separate from userDTO.userId; each is set on its own, and nothing keeps
         * the two equal.
         */
        public String userId;
        /**
         * May be null, in which case toString prints userDTO=null.
         */
        public UserDTOBean userDTO;
        public String billType;
        public String billTypeName;

        @Override
        public String toString() {
            // String concatenation calls userDTO.toString, so the output nests the full
            // UserDTOBean dump, with password and token masked.
            return "CostOverrunListBean{" +
                    "billId='" + billId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userDTO=" + userDTO +
                    ", billType='" + billType + '\'' +
                    ", billTypeName='" + billTypeName + '\'' +
                    '}';
        }

        /**
         * Fields are public with no validation; values the JSON omits stay null or zero.
         */
        public static class UserDTOBean {

            public String id;
            public int activated;
            public String createBy;
            /**
             * createAt and updateAt are strings here, unlike the long timestamps in LoanDataInfo,
             * so no time arithmetic is done on them.
             */
            public String createAt;
            public String updateBy;
            public String updateAt;
            public String unionid;
            public String phone;
            /**
             * toString prints phone along with the other fields, so any log of this object
             * contains it; password and token are masked.
             */
            public String password;
            public String avatar;
            public String realname;
            public String nickname;
            /**
             * gender, activated and level are ints, so an absent value reads as 0 rather than
             * null.
             */
            public int gender;
            /**
             * Untyped fields are deserialized to generic shapes and must be cast by callers.
             */
            public Object data;
            public Object token;
            public Object company;
            public Object roleId;
            public Object roleName;
            public Object departmentName;
            public Object dingUnionid;
            public Object hasPassword;
            public Object companyList;
            public Object dingData;
            public Object corpid;
            public Object dingStatus;
            public int level;
            public Object departmentId;
            public Object superAdmin;
            public Object appleUserid;
            public Object authorities;
            public Object dnameAndPName;
            public String userId;
            /**
             * Element type is unknown, so read entries as Object.
             */
            public List<?> roles;

            @Override
            public String toString() {
                // Masking shows only whether a value is present. A password of "abc" prints
                // password='****', and a null one prints password='null'. The token prints as
                // token=**** or token=null, without quotes. The remaining Object fields print
                // through their own toString.
                return "UserDTOBean{" +
                        "id='" + id + '\'' +
                        ", activated=" + activated +
                        ", createBy='" + createBy + '\'' +
                        ", createAt='" + createAt + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateAt='" + updateAt + '\'' +
                        ", unionid='" + unionid + '\'' +
                        ", phone='" + phone + '\'' +
                        ", password='" + (password == null ? null : "****") + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", realname='" + realname + '\'' +
                        ", nickname='" + nickname + '\'' +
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
                        ", superAdmin=" + superAdmin +
                        ", appleUserid=" + appleUserid +
                        ", authorities=" + authorities +
                        ", dnameAndPName=" + dnameAndPName +
                        ", userId='" + userId + '\'' +
                        ", roles=" + roles +
                        '}';
            }
        }
    }
}
