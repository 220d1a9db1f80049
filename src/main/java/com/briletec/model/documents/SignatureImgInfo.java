/*
 * Serializable record of an image URL linked to a user id and a company id, with an activation
 * value and create/update audit fields. Each accessor reads or writes one field with no check or
 * conversion, and toString renders all nine fields in declaration order.
 */
package com.briletec.model.documents;

import java.io.Serializable;

public class SignatureImgInfo implements Serializable {
    /**
     * Stored as a plain int: the setter accepts any value, and a fresh instance reads 0.
     */
    private int activated;
    private String companyId;
    /**
     * Like updateAt, this is a primitive long, so a time that was never set reads 0 instead of
     * null and cannot be told apart from a real zero.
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
        // Strings are wrapped in single quotes and numbers are not, so a null string prints as
        // 'null'. That is the same text a string holding the word null would give.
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
