/*
 * Describes one approval node of a bill's flow as a serializable bean, and DocumentsSubmitData
 * keeps a list of these in flowJson. Fields cover the node ids and owning bill id, its position
 * via sort and its status. Others record who handles the node through the way, work and audit user
 * type values, and whether users may be added or the node replaced. There are default and chosen
 * approvers, plus per-user check entries in billFlowCheckDTOList. Accessors only read or assign
 * fields, and toString prints every field in declaration order.
 */
package com.briletec.model.documents;

import java.io.Serializable;
import java.util.List;

/**
 * 审批流程：审批节点
 */
public class FlowCountersignInfo implements Serializable {//审批节点实体类
    /**
     * Public and also backed by getCalc and setCalc, so it can change without going through the
     * setter; as an int it reads 0 until set.
     */
    public int calc;//是否计算
    private String id;
    private String nodeId;
    private int activated;//状态
    private String createBy;//创建人
    /**
     * Timestamps are long here, while DocumentsSubmitData holds createAt and updateAt as int.
     * Moving a value from this class into that one needs a narrowing cast, which keeps only the
     * low 32 bits.
     */
    private long createAt;//创建时间
    private String updateBy;//更新人
    private long updateAt;//更新时间
    private String billId;//所属单据id
    /**
     * Only stored here; nothing in this class orders nodes by it, and an unset node reports 0.
     */
    private int sort;//顺序
    private String status;//审核状态
    private String wayVal;//节点员工类型
    /**
     * Typed as Object, so it accepts any value, such as one id string or a list of ids, and
     * readers must test the runtime type before casting. toString prints it unquoted, unlike the
     * string fields.
     */
    private Object workVal;//节点员工id
    private String workPeople;//节点人员
    private String type;//员工类型
    private String auditUserType;//指定员工类型
    /**
     * The field carries the is prefix, yet its accessors are isReplace() and setReplace(boolean),
     * so tools following JavaBeans naming see a property named replace.
     */
    private boolean isReplace;//是否可执行加签
    private String approvalDirection;//员工约束
    private String reason;//申请原因
    private String flowName;
    private String typeName;
    private boolean canAddUser;//是否可以添加人员
    private String wayValName;//节点员工（员工、 部门 、角色）
    private String statusName;//审核状态
    /**
     * Default and chosen approvers each come as a pair of plain strings, an id form and a display
     * form. Nothing here parses them or keeps the two members of a pair consistent.
     */
    private String defaultUserIdList;//默认员工
    private String defaultUserList;//默认员工
    private String customUserIdList;//选中员工
    private String customUserList;//选中员工
    /**
     * Holds the list reference as set, so changes made through the list returned by
     * getBillFlowCheckDTOList show up in this node; it stays null until set.
     */
    private List<BillFlowCheckDTOListBean> billFlowCheckDTOList;//员工节点

    public int getActivated() {
        return activated;
    }

    public String getApprovalDirection() {
        return approvalDirection;
    }

    public String getAuditUserType() {
        return auditUserType;
    }

    public List<BillFlowCheckDTOListBean> getBillFlowCheckDTOList() {
        return billFlowCheckDTOList;
    }

    public String getBillId() {
        return billId;
    }

    public int getCalc() {
        return calc;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCustomUserIdList() {
        return customUserIdList;
    }

    public String getCustomUserList() {
        return customUserList;
    }

    public String getDefaultUserIdList() {
        return defaultUserIdList;
    }

    public String getDefaultUserList() {
        return defaultUserList;
    }

    public String getFlowName() {
        return flowName;
    }

    public String getId() {
        return id;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getReason() {
        return reason;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getWayVal() {
        return wayVal;
    }

    public String getWayValName() {
        return wayValName;
    }

    public String getWorkPeople() {
        return workPeople;
    }

    public Object getWorkVal() {
        return workVal;
    }

    public boolean isCanAddUser() {
        return canAddUser;
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setApprovalDirection(String approvalDirection) {
        this.approvalDirection = approvalDirection;
    }

    public void setAuditUserType(String auditUserType) {
        this.auditUserType = auditUserType;
    }

    public void setBillFlowCheckDTOList(List<BillFlowCheckDTOListBean> billFlowCheckDTOList) {
        this.billFlowCheckDTOList = billFlowCheckDTOList;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCalc(int calc) {
        this.calc = calc;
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

    public void setCustomUserIdList(String customUserIdList) {
        this.customUserIdList = customUserIdList;
    }

    public void setCustomUserList(String customUserList) {
        this.customUserList = customUserList;
    }

    public void setDefaultUserIdList(String defaultUserIdList) {
        this.defaultUserIdList = defaultUserIdList;
    }

    public void setDefaultUserList(String defaultUserList) {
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
     * Assigns isReplace without this., since the parameter name replace does not shadow the field.
     */
    public void setReplace(boolean replace) {
        isReplace = replace;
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

    public void setWorkVal(Object workVal) {
        this.workVal = workVal;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside quotes, and billFlowCheckDTOList prints
        // through List.toString of its elements. DocumentsSubmitData.toString reaches this method
        // for each node in flowJson.
        return "FlowCountersignInfo{" +
                "calc=" + calc +
                ", id='" + id + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt=" + createAt +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt=" + updateAt +
                ", billId='" + billId + '\'' +
                ", sort=" + sort +
                ", status='" + status + '\'' +
                ", wayVal='" + wayVal + '\'' +
                ", workVal=" + workVal +
                ", workPeople='" + workPeople + '\'' +
                ", type='" + type + '\'' +
                ", auditUserType='" + auditUserType + '\'' +
                ", isReplace=" + isReplace +
                ", approvalDirection='" + approvalDirection + '\'' +
                ", reason='" + reason + '\'' +
                ", flowName='" + flowName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", canAddUser=" + canAddUser +
                ", wayValName='" + wayValName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", defaultUserIdList='" + defaultUserIdList + '\'' +
                ", defaultUserList='" + defaultUserList + '\'' +
                ", customUserIdList='" + customUserIdList + '\'' +
                ", customUserList='" + customUserList + '\'' +
                ", billFlowCheckDTOList=" + billFlowCheckDTOList +
                '}';
    }
}
