/*
 * Describes one node of a document's approval flow: its status and display names, who works on it,
 * its sort position, timestamps and the per-node check records in billFlowCheckDTOList. Plain
 * accessors store and return values, and calc is also open as a public field. quickAdapter holds a
 * working object that is transient, so Java serialization skips it and Gson skips it by default,
 * leaving it null after either kind of read. toString prints every field except isHiddenNode and
 * quickAdapter, starting with calc.
 */
package com.cydenix.base.model.documents;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class FlowCountersignInfo implements Serializable {

    private int activated;
    /**
     * Timestamps are long here, so values beyond the int range fit; DocumentsSubmitData keeps its
     * own timestamps as int.
     */
    private long createAt;
    private String createBy;
    /**
     * A plain int; nothing in this class orders nodes by it, so callers sort a node list
     * themselves.
     */
    private int sort;
    private boolean canAddUser;
    /**
     * Boolean fields named with an is prefix get the accessors isReplace/setReplace and
     * isHiddenNode/setHiddenNode; tools that derive property names from accessors see replace and
     * hiddenNode, while Gson by default uses the field names.
     */
    private boolean isReplace;
    private boolean isHiddenNode;
    private long updateAt;
    private String status;
    private String statusName;
    private String workPeople;
    private String flowName;
    private String id;
    private String wayVal;
    private String wayValName;
    private String type;
    private String updateBy;
    private String auditUserType;
    private String reason;
    private String typeName;
    /**
     * Declared as Object so it can take whatever shape the source sends; when Gson fills an Object
     * field it produces a String, Double, Boolean, List or Map, so callers check the type before
     * use.
     */
    private Object workVal;
    private String nodeId;
    private String billId;
    private String approvalDirection;
    private List<BillFlowCheckDTOListBean> billFlowCheckDTOList;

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

    /**
     * Reads the public calc field declared near the end of the class; direct writes to that field
     * and setCalc change the same value.
     */
    public int getCalc() {
        return calc;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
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

    /**
     * Not printed by toString, so a node's hidden state does not appear in that text.
     */
    public boolean isHiddenNode() {
        return isHiddenNode;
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

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public void setHiddenNode(boolean hiddenNode) {
        isHiddenNode = hiddenNode;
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

    /**
     * Strings are wrapped in single quotes, so a null one prints as 'null'; workVal and the check
     * list print through their own toString.
     */
    @Override
    public String toString() {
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
                ", billFlowCheckDTOList=" + billFlowCheckDTOList +
                '}';
    }

    /**
     * Public and also wrapped by getCalc and setCalc; it has no initializer, so it starts at 0.
     */
    public int calc;

    /**
     * 临时保存的对象，不从 json 反序列化 (transient: the node's grid adapter is never written into
     * the submitted flow either)
     */
    @Expose(deserialize = false)
    public transient Object quickAdapter;
}
