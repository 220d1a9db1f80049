/*
 * Holds one subsidy setting record as a serializable bean of private fields with plain getters and
 * setters: amount, calculation type, city level, position, sort order and audit fields. It defines
 * no toString, so printing one shows only Object's class name and hash code.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class SubsidyFlagInfo implements Serializable {

  private int activated;

  /**
   * Kept as a String, so any arithmetic needs parsing by the caller, and a null or empty value
   * passes through unchanged.
   */
  private String amount;

  private String calcType;

  private String cityLevelId;

  private String createAt;

  private String createBy;

  private String id;

  private String position;

  /**
   * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
   * Nothing in this class orders records by it.
   */
  private int sort;

  private String subsidyTypeId;

  private String updateAt;

  private String updateBy;

  public int getActivated() {
    return activated;
  }

  public String getAmount() {
    return amount;
  }

  public String getCalcType() {
    return calcType;
  }

  public String getCityLevelId() {
    return cityLevelId;
  }

  public String getCreateAt() {
    return createAt;
  }

  public String getCreateBy() {
    return createBy;
  }

  public String getId() {
    return id;
  }

  public String getPosition() {
    return position;
  }

  public int getSort() {
    return sort;
  }

  public String getSubsidyTypeId() {
    return subsidyTypeId;
  }

  public String getUpdateAt() {
    return updateAt;
  }

  public String getUpdateBy() {
    return updateBy;
  }

  public void setActivated(int activated) {
    this.activated = activated;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCalcType(String calcType) {
    this.calcType = calcType;
  }

  public void setCityLevelId(String cityLevelId) {
    this.cityLevelId = cityLevelId;
  }

  public void setCreateAt(String createAt) {
    this.createAt = createAt;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setSubsidyTypeId(String subsidyTypeId) {
    this.subsidyTypeId = subsidyTypeId;
  }

  public void setUpdateAt(String updateAt) {
    this.updateAt = updateAt;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }
}
