/*
 * Holds one record: audit fields for who created and updated it and when, the company, bill and
 * business ids it belongs to, and text fields for content, change content, old data and new data.
 * It also holds a nested list of DocumentRecordsUpdateBean entries, a title and reason, attachment
 * fields and the acting user. Every field is private, with a getter and setter that store and
 * return values exactly as given, with no checks or copying. Times are Strings here, while
 * DocumentsReviseInfo keeps createAt as a long.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

public class DocumentRecordsBean implements Serializable {

    private String id;
    /**
     * Plain int with no allowed values defined here; it is 0 until set.
     */
    private int activated;
    private String createBy;
    /**
     * Stored as text, so ordering or comparing these times depends on the format the sender used.
     */
    private String createAt;
    private String updateBy;
    private String updateAt;
    private String companyId;
    private String billId;
    private String operateType;
    private String content;
    private String bizId;
    private String bizType;
    private String changeContent;
    private String oldData;
    private String newData;
    /**
     * Nested entries, each with its own content, changContent, data and joinType.
     */
    private List<DocumentRecordsUpdateBean> itemDTOList;
    private String userName;
    private String title;
    private String reason;
    private String fileJson;
    private String optUserId;
    private String optUserName;
    /**
     * Attachments can arrive as the raw fileJson string or as this list. Nothing here keeps the
     * two in step.
     */
    private List<String> fileList;
    private String imageUrl;

    public int getActivated() {
        return activated;
    }

    public String getBillId() {
        return billId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getFileJson() {
        return fileJson;
    }

    /**
     * Returns the live list, so edits through it change this record; getItemDTOList behaves the
     * same way.
     */
    public List<String> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<DocumentRecordsUpdateBean> getItemDTOList() {
        return itemDTOList;
    }

    public String getNewData() {
        return newData;
    }

    public String getOldData() {
        return oldData;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getOptUserId() {
        return optUserId;
    }

    public String getOptUserName() {
        return optUserName;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserName() {
        return userName;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemDTOList(List<DocumentRecordsUpdateBean> itemDTOList) {
        this.itemDTOList = itemDTOList;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public void setOldData(String oldData) {
        this.oldData = oldData;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public void setOptUserName(String optUserName) {
        this.optUserName = optUserName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints every field, with null fields shown as null. itemDTOList prints each entry through
     * DocumentRecordsUpdateBean's toString, so nested changes appear in full.
     */
    @Override
    public String toString() {
        return "DocumentRecordsBean{" +
                "id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt='" + createAt + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", companyId='" + companyId + '\'' +
                ", billId='" + billId + '\'' +
                ", operateType='" + operateType + '\'' +
                ", content='" + content + '\'' +
                ", bizId='" + bizId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", changeContent='" + changeContent + '\'' +
                ", oldData='" + oldData + '\'' +
                ", newData='" + newData + '\'' +
                ", itemDTOList=" + itemDTOList +
                ", userName='" + userName + '\'' +
                ", title='" + title + '\'' +
                ", reason='" + reason + '\'' +
                ", fileJson='" + fileJson + '\'' +
                ", optUserId='" + optUserId + '\'' +
                ", optUserName='" + optUserName + '\'' +
                ", fileList=" + fileList +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
