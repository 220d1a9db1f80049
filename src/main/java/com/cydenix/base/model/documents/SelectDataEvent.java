/*
 * Bundles the result of a selection control into a serializable object of public fields, most of
 * which also have getters and setters. A sender builds it with one of seven constructors. Each
 * records className plus whichever of type, position, data, id, amount and number it takes, and
 * the other fields are set later through setters or direct writes. Fields that no constructor
 * touches stay at Java defaults, except approverLimit, which starts at -1, and parameterMap, which
 * starts as an empty map.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.documents.budget.InvoiceCheckInfoDTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * @Class 选择控件事件传递Bean
 */
public class SelectDataEvent implements Serializable {

  public static final String TAG = "SelectDataEvent";
  public int position;
  /**
   * Five constructors fix this at 2, and only the two that take a refreshType argument can store
   * another value.
   */
  public int refreshType;
  /**
   * Typed as Object, so readers must cast. Under Java serialization the runtime value must itself
   * be serializable, and the same applies to jsonStr and to the invoiceCheckInfoDTOS list and its
   * elements.
   */
  public Object data;
  public String type;
  public String id;
  public String amount;
  public String number;
  public boolean isCheckCost;
  public String subType;
  public int lposition;
  public String delId;
  public String nodeState;
  public String OperationType;
  public boolean isCanAddUser;
  /**
   * Starts at -1 rather than 0, so an event whose limit was never set can be told apart from one
   * set to 0.
   */
  public int approverLimit=-1;
  public String className;
  public boolean invoiceCheck;
  public boolean singCheck;
  /**
   * Starts as an empty map so callers can add entries without a null check. setParameterMap
   * replaces the instance, and passing null there removes that guarantee.
   */
  public HashMap<String, Object> parameterMap = new HashMap<>();
  public List<InvoiceCheckInfoDTO> invoiceCheckInfoDTOS;
  public Object jsonStr;
  /* the user whose loans may be written off */
  public String writeOffUserId;

  public String getAmount() {
    return amount;
  }

  public int getApproverLimit() {
    return approverLimit;
  }

  public Object getData() {
    return data;
  }

  public String getDelId() {
    return delId;
  }

  public String getId() {
    return id;
  }

  public int getLposition() {
    return lposition;
  }

  public String getNodeState() {
    return nodeState;
  }

  public String getNumber() {
    return number;
  }

  public String getOperationType() {
    return OperationType;
  }

  public HashMap<String, Object> getParameterMap() {
    return parameterMap;
  }

  public int getPosition() {
    return position;
  }

  public int getRefreshType() {
    return refreshType;
  }

  public String getSubType() {
    return subType;
  }

  public String getType() {
    return type;
  }

  public boolean isCanAddUser() {
    return isCanAddUser;
  }

  public boolean isCheckCost() {
    return isCheckCost;
  }

  public boolean isSingCheck() {
    return singCheck;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setApproverLimit(int approverLimit) {
    this.approverLimit = approverLimit;
  }

  public void setCanAddUser(boolean canAddUser) {
    isCanAddUser = canAddUser;
  }

  public void setCheckCost(boolean checkCost) {
    isCheckCost = checkCost;
  }

  public void setData(Object data) {
    this.data = data;
  }

  public void setDelId(String delId) {
    this.delId = delId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLposition(int lposition) {
    this.lposition = lposition;
  }

  public void setNodeState(String nodeState) {
    this.nodeState = nodeState;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setOperationType(String operationType) {
    // The field name begins with a capital letter, so this assignment reaches the field without
    // this because the parameter differs in case.
    OperationType = operationType;
  }

  public void setParameterMap(HashMap<String, Object> parameterMap) {
    this.parameterMap = parameterMap;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setRefreshType(int refreshType) {
    this.refreshType = refreshType;
  }

  public void setSingCheck(boolean singCheck) {
    this.singCheck = singCheck;
  }

  public void setSubType(String subType) {
    this.subType = subType;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Prints fifteen of the twenty-two instance fields and leaves out className, invoiceCheck,
   * singCheck, parameterMap, invoiceCheckInfoDTOS, jsonStr and writeOffUserId. A null value prints
   * as null.
   */
  @Override
  public String toString() {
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

  /**
   * Sets only className and refreshType 2, so type, position and data stay null, 0 and null.
   */
  public SelectDataEvent(String className) {
    refreshType = 2;
    this.className = className;
  }

  public SelectDataEvent(String type, int position, String className) {
    this.type = type;
    this.position = position;
    refreshType = 2;
    this.className = className;
  }

  public SelectDataEvent(String type, int position, int refreshType, String className) {
    this.type = type;
    this.position = position;
    this.refreshType = refreshType;
    this.className = className;
  }

  public SelectDataEvent(String type, int position, Object data, int refreshType, String className) {
    this.type = type;
    this.position = position;
    this.data = data;
    this.refreshType = refreshType;
    this.className = className;
  }

  public SelectDataEvent(String type, int position, Object data, String className) {
    this.type = type;
    this.position = position;
    this.data = data;
    refreshType = 2;
    this.className = className;
  }

  /**
   * Amount and number are stored exactly as passed, with no parsing or formatting.
   */
  public SelectDataEvent(String amount, String number, String type, int position, Object data, String className) {
    this.amount = amount;
    this.number = number;
    this.type = type;
    this.position = position;
    this.data = data;
    refreshType = 2;
    this.className = className;
  }

  /**
   * Has the same arity as the refreshType overload above. Java tells the two apart because the
   * second argument here is a String and there an int.
   */
  public SelectDataEvent(String id, String type, int position, Object data, String className) {
    this.id = id;
    this.type = type;
    this.position = position;
    this.data = data;
    refreshType = 2;
    this.className = className;
  }

  /**
   * Fields in an interface are implicitly public static final, so these are compile-time string
   * constants, read as typeOperation.ADD.
   */
  public interface typeOperation {
    String ADD = "add";
    String DELETE = "delete";
  }

  public interface nodeType {
    String DIRECTJUMP = "directJump";
    String DIRECTDIALOG = "directDialog";
  }
}
