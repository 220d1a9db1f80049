/*
 * Holds one signature image record with owner, company, image URL and audit fields, as a
 * serializable bean of private fields. Each getter and setter only reads or writes its own field.
 * toString prints all nine fields and quotes the string ones.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class SignatureImgInfo implements Serializable {

  /**
   * Stored as an int rather than a boolean, and nothing here limits which values it may hold.
   */
  private int activated;

  private String companyId;

  /**
   * Creation and update times are longs here, whereas SubsidyFlagInfo keeps its audit times as
   * strings, so code moving values between the two must convert them.
   */
  private long createAt;

  private String createBy;

  private String id;

  private String imageUrl;

  private long updateAt;

  private String updateBy;

  private String userId;

  public int getActivated() {
    return activated;
  }

  public String getCompanyId() {
    return companyId;
  }

  public long getCreateAt() {
    return createAt;
  }

  public String getCreateBy() {
    return createBy;
  }

  public String getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public long getUpdateAt() {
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

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  public void setCreateAt(long createAt) {
    this.createAt = createAt;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setUpdateAt(long updateAt) {
    this.updateAt = updateAt;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return "SignatureImgInfo{" +
        "activated=" + activated +
        ", companyId='" + companyId + '\'' +
        ", createAt=" + createAt +
        ", createBy='" + createBy + '\'' +
        ", id='" + id + '\'' +
        ", imageUrl='" + imageUrl + '\'' +
        ", updateAt=" + updateAt +
        ", updateBy='" + updateBy + '\'' +
        ", userId='" + userId + '\'' +
        '}';
  }
}
