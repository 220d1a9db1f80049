/*
 * Plain mutable data holder with one field per value, each reached through a getter and setter,
 * plus a toString that prints every field. It nests a list of BillFlowCheckDTOListBean entries
 * along with user-id lists and UserInfo lists. All of these are stored by reference and are never
 * synchronised or checked against each other. Code- and name-style pairs such as
 * status/statusName, type/typeName and wayVal/wayValName are independent strings, and setting one
 * never updates its partner. The class holds no invariants, and any field may be null or empty.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no custom hooks. Java serialization needs every nested
 * BillFlowCheckDTOListBean and UserInfo, and each list implementation held here, to be
 * serializable as well.
 */
public class BillFlowAdoptListInfo implements Serializable {
    private int activated;
    private String approvalDirection;
    /**
     * The approval flags are primitive booleans, so they read false until set. They cannot
     * represent "unknown" the way a Boolean could.
     */
    private boolean approvalEdit;
    private boolean approvalEndorsement;
    private boolean approvalForward;
    private boolean approvalHandSign;
    private boolean approvalHandSignRequired;
    private boolean approvalOverrule;
    private String auditUserType;
    /**
     * Nested entries are held by reference. Their own billId fields are not compared with this
     * object's billId.
     */
    private List<BillFlowCheckDTOListBean> billFlowCheckDTOList;
    private String billId;
    private boolean canAddUser;
    private long createAt;
    private String createBy;
    /**
     * Id lists and UserInfo lists are separate fields. Setting customUserIdList leaves
     * customUserList unchanged, for example, so a caller that changes one must update the other
     * itself if they should match.
     */
    private List<String> customUserIdList;
    private List<UserInfo> customUserList;
    private List<String> defaultUserIdList;
    private List<UserInfo> defaultUserList;
    private String flowName;
    private String id;
    /**
     * The field is named isReplace, but its accessors are isReplace() and setReplace(boolean).
     * JavaBeans introspection therefore names the property "replace", while toString prints it as
     * isReplace.
     */
    private boolean isReplace;
    private String nodeId;
    private String reason;
    /**
     * Primitive int that defaults to 0. Nothing here sorts by it or checks for duplicate values.
     */
    private int sort;
    /**
     * status and statusName are separate strings. setStatus does not derive or clear statusName.
     */
    private String status;
    private String statusName;
    private String type;
    private String typeName;
    private long updateAt;
    private String updateBy;
    private String wayVal;
    private String wayValName;
    private String workPeople;
    private String workVal;

    public int getActivated() {
        return this.activated;
    }

    public String getApprovalDirection() {
        return this.approvalDirection;
    }

    public String getAuditUserType() {
        return this.auditUserType;
    }

    public List<BillFlowCheckDTOListBean> getBillFlowCheckDTOList() {
        return this.billFlowCheckDTOList;
    }

    public String getBillId() {
        return this.billId;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public List<String> getCustomUserIdList() {
        return this.customUserIdList;
    }

    public List<UserInfo> getCustomUserList() {
        return this.customUserList;
    }

    public List<String> getDefaultUserIdList() {
        return this.defaultUserIdList;
    }

    public List<UserInfo> getDefaultUserList() {
        return this.defaultUserList;
    }

    public String getFlowName() {
        return this.flowName;
    }

    public String getId() {
        return this.id;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public String getReason() {
        return this.reason;
    }

    public int getSort() {
        return this.sort;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getWayVal() {
        return this.wayVal;
    }

    public String getWayValName() {
        return this.wayValName;
    }

    public String getWorkPeople() {
        return this.workPeople;
    }

    public String getWorkVal() {
        return this.workVal;
    }

    public boolean isApprovalEdit() {
        return this.approvalEdit;
    }

    public boolean isApprovalEndorsement() {
        return this.approvalEndorsement;
    }

    public boolean isApprovalForward() {
        return this.approvalForward;
    }

    public boolean isApprovalHandSign() {
        return this.approvalHandSign;
    }

    public boolean isApprovalHandSignRequired() {
        return this.approvalHandSignRequired;
    }

    public boolean isApprovalOverrule() {
        return this.approvalOverrule;
    }

    public boolean isCanAddUser() {
        return this.canAddUser;
    }

    /**
     * The boolean getter for isReplace. Its name matches the bean convention for a property
     * "replace", not "isReplace".
     */
    public boolean isReplace() {
        return this.isReplace;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setApprovalDirection(String approvalDirection) {
        this.approvalDirection = approvalDirection;
    }

    public void setApprovalEdit(boolean approvalEdit) {
        this.approvalEdit = approvalEdit;
    }

    public void setApprovalEndorsement(boolean approvalEndorsement) {
        this.approvalEndorsement = approvalEndorsement;
    }

    public void setApprovalForward(boolean approvalForward) {
        this.approvalForward = approvalForward;
    }

    public void setApprovalHandSign(boolean approvalHandSign) {
        this.approvalHandSign = approvalHandSign;
    }

    public void setApprovalHandSignRequired(boolean approvalHandSignRequired) {
        this.approvalHandSignRequired = approvalHandSignRequired;
    }

    public void setApprovalOverrule(boolean approvalOverrule) {
        this.approvalOverrule = approvalOverrule;
    }

    public void setAuditUserType(String auditUserType) {
        this.auditUserType = auditUserType;
    }

    /**
     * Stores the passed list reference. Changes the caller makes to that list afterwards are
     * visible through getBillFlowCheckDTOList.
     */
    public void setBillFlowCheckDTOList(List<BillFlowCheckDTOListBean> billFlowCheckDTOList) {
        this.billFlowCheckDTOList = billFlowCheckDTOList;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCanAddUser(boolean canAddUser) {
        this.canAddUser = canAddUser;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Only the id list is replaced. customUserList keeps whatever it held before.
     */
    public void setCustomUserIdList(List<String> customUserIdList) {
        this.customUserIdList = customUserIdList;
    }

    public void setCustomUserList(List<UserInfo> customUserList) {
        this.customUserList = customUserList;
    }

    public void setDefaultUserIdList(List<String> defaultUserIdList) {
        this.defaultUserIdList = defaultUserIdList;
    }

    public void setDefaultUserList(List<UserInfo> defaultUserList) {
        this.defaultUserList = defaultUserList;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The parameter is named replace while the field is isReplace, and the two are linked only
     * through this setter and isReplace().
     */
    public void setReplace(boolean replace) {
        this.isReplace = replace;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setWayVal(String wayVal) {
        this.wayVal = wayVal;
    }

    public void setWayValName(String wayValName) {
        this.wayValName = wayValName;
    }

    public void setWorkPeople(String workPeople) {
        this.workPeople = workPeople;
    }

    public void setWorkVal(String workVal) {
        this.workVal = workVal;
    }

    /**
     * Prints every field in declaration order. String fields are wrapped in single quotes and
     * lists print through their own toString. String concatenation turns nulls into the text null,
     * so a fresh instance prints id='null', and 0 or false for primitives such as sort=0,
     * approvalEdit=false. Nested BillFlowCheckDTOListBean entries use their own toString, so
     * printing a large list can produce a long string.
     */
    public String toString() {
        return "BillFlowAdoptListInfo{activated=" + this.activated + ", approvalDirection='" + this.approvalDirection + '\'' + ", approvalEdit=" + this.approvalEdit + ", approvalEndorsement=" + this.approvalEndorsement + ", approvalForward=" + this.approvalForward + ", approvalHandSign=" + this.approvalHandSign + ", approvalHandSignRequired=" + this.approvalHandSignRequired + ", approvalOverrule=" + this.approvalOverrule + ", auditUserType='" + this.auditUserType + '\'' + ", billFlowCheckDTOList=" + this.billFlowCheckDTOList + ", billId='" + this.billId + '\'' + ", canAddUser=" + this.canAddUser + ", createAt=" + this.createAt + ", createBy='" + this.createBy + '\'' + ", customUserIdList=" + this.customUserIdList + ", customUserList=" + this.customUserList + ", defaultUserIdList=" + this.defaultUserIdList + ", defaultUserList=" + this.defaultUserList + ", flowName='" + this.flowName + '\'' + ", id='" + this.id + '\'' + ", isReplace=" + this.isReplace + ", nodeId='" + this.nodeId + '\'' + ", reason='" + this.reason + '\'' + ", sort=" + this.sort + ", status='" + this.status + '\'' + ", statusName='" + this.statusName + '\'' + ", type='" + this.type + '\'' + ", typeName='" + this.typeName + '\'' + ", updateAt=" + this.updateAt + ", updateBy='" + this.updateBy + '\'' + ", wayVal='" + this.wayVal + '\'' + ", wayValName='" + this.wayValName + '\'' + ", workPeople='" + this.workPeople + '\'' + ", workVal='" + this.workVal + '\'' + '}';
    }
}
