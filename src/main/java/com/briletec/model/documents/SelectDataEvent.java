/*
 * A serializable message carrying a selection or change result. Its core fields are a type tag, a
 * list position, an arbitrary data payload and the name of the screen it belongs to, and many
 * optional fields sit beside them. Each constructor fills a different subset of the core fields.
 * Everything else keeps its default until set afterwards. The two nested interfaces supply the
 * string constants meant for nodeState and OperationType. Fields are public and also have getters
 * and setters, so both access paths reach the same state.
 */
package com.briletec.model.documents;

import java.io.Serializable;
import java.util.HashMap;

//数据传递 type 字段
public class SelectDataEvent implements Serializable {

    public int position;
    /**
     * Defaults to 2. Only the constructors that take refreshType, or setRefreshType, change it, so
     * events built any other way report 2.
     */
    public int refreshType = 2;
    public Object data;
    public String type; //类型
    public String id; //数据id
    public String amount; //数值（金额等）
    public String number; //数值（序号）
    public String className;//哪个界面的事件
    public boolean isCheckCost; //是否需要选择费用项
    public String subType;
    public int lposition;
    public String delId;
    public String nodeState; //节点类型  参考 nodeType
    public String OperationType; //操作类型 参考 typeOperation
    public boolean isCanAddUser;
    /**
     * Starts at -1. No constructor sets it, so it stays -1 unless setApproverLimit is called.
     */
    public int approverLimit = -1;
    /**
     * Starts as an empty map, so getParameterMap is non-null unless setParameterMap was given
     * null. Serializing the event needs every stored value to be serializable too.
     */
    public HashMap<String, Object> parameterMap = new HashMap<String, Object>();
    public boolean singCheck;
    public boolean isOwnerDepart;
    /**
     * Returns isOwnerDepart. It is the only accessor for that field, and it is paired with
     * setIsOwnerDepart at the end of the class.
     */
    public boolean erDepart(){
        return isOwnerDepart;
    }

    /**
     * 节点类型
     */
    public interface nodeType {
        //直接弹框填写表单
        String DIRECTDIALOG = "directDialog";
        //直接跳转到流程设计界面
        String DIRECTJUMP = "directJump";
    }

    /**
     * add添加    delete删除
     */
    public interface typeOperation {
        String ADD = "add";
        String DELETE = "delete";
    }

    /**
     * Sets type, position, data, refreshType and className. Example: ("x", 3, obj, 1, "A") gives
     * refreshType 1, whereas the next constructor with the same first three arguments leaves it at
     * 2.
     */
    public SelectDataEvent(String type, int position, Object data, int refreshType, String className) {
        this.type = type;
        this.position = position;
        this.data = data;
        this.refreshType = refreshType;
        this.className = className;
    }

    /**
     * Like the previous constructor but without refreshType, so it stays at its default of 2.
     */
    public SelectDataEvent(String type, int position, Object data, String className) {
        this.type = type;
        this.position = position;
        this.data = data;
        this.className = className;
    }

    /**
     * Leaves data null and refreshType at 2; only type, position and className are set.
     */
    public SelectDataEvent(String type, int position, String className) {
        this.type = type;
        this.position = position;
        this.className = className;
    }

    /**
     * Sets refreshType but leaves data null.
     */
    public SelectDataEvent(String type, int position, int refreshType, String className) {
        this.type = type;
        this.position = position;
        this.refreshType = refreshType;
        this.className = className;
    }

    /**
     * amount and number come first. With six parameters it cannot clash with the five-parameter id
     * constructor below.
     */
    public SelectDataEvent(String amount, String number, String type, int position, Object data, String className) {
        this.amount = amount;
        this.number = number;
        this.type = type;
        this.position = position;
        this.data = data;
        this.className = className;
    }

    /**
     * Its (String, String, int, Object, String) signature differs from the first constructor's
     * (String, int, Object, int, String), so the two overloads never conflict.
     */
    public SelectDataEvent(String id, String type, int position, Object data, String className) {
        this.id = id;
        this.type = type;
        this.position = position;
        this.data = data;
        this.className = className;
    }

    /**
     * Sets only className. Type and data stay null and position stays 0 until set.
     */
    public SelectDataEvent(String className) {
        this.className = className;
    }

    public boolean isSingCheck() {
        return singCheck;
    }

    public void setSingCheck(boolean singCheck) {
        this.singCheck = singCheck;
    }

    public HashMap<String, Object> getParameterMap() {
        return parameterMap;
    }

    public void setParameterMap(HashMap<String, Object> parameterMap) {
        this.parameterMap = parameterMap;
    }

    public int getApproverLimit() {
        return approverLimit;
    }

    public void setApproverLimit(int approverLimit) {
        this.approverLimit = approverLimit;
    }

    public boolean isCanAddUser() {
        return isCanAddUser;
    }

    /**
     * The setter drops the "is" prefix, but it writes the same public isCanAddUser field.
     */
    public void setCanAddUser(boolean canAddUser) {
        isCanAddUser = canAddUser;
    }

    public String getOperationType() {
        return OperationType;
    }

    public void setOperationType(String operationType) {
        OperationType = operationType;
    }

    public String getNodeState() {
        return nodeState;
    }

    public void setNodeState(String nodeState) {
        this.nodeState = nodeState;
    }

    public int getLposition() {
        return lposition;
    }

    public void setLposition(int lposition) {
        this.lposition = lposition;
    }

    public String getDelId() {
        return delId;
    }

    public void setDelId(String delId) {
        this.delId = delId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheckCost() {
        return isCheckCost;
    }

    public void setCheckCost(boolean checkCost) {
        isCheckCost = checkCost;
    }

    @Override
    public String toString() {

        // Leaves out className, singCheck, isOwnerDepart and parameterMap, so events differing
        // only in those print the same.
        return "SelectDataEvent{" +
                "position=" + position +
                ", refreshType=" + refreshType +
                ", data=" + data +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", amount='" + amount + '\'' +
                ", number='" + number + '\'' +
                ", isCheckCost=" + isCheckCost +
                ", subType='" + subType + '\'' +
                ", lposition=" + lposition +
                ", delId='" + delId + '\'' +
                ", nodeState='" + nodeState + '\'' +
                ", OperationType='" + OperationType + '\'' +
                ", isCanAddUser=" + isCanAddUser +
                ", approverLimit=" + approverLimit +
                '}';
    }

    public void setIsOwnerDepart(boolean isOwnerDepart) {
        this.isOwnerDepart = isOwnerDepart;

    }
}
