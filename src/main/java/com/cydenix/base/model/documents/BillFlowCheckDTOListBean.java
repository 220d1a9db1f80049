/*
 * Plain mutable data holder that BillFlowAdoptListInfo keeps in a list, with getters and setters
 * for its private fields and a toString. Every setter stores its argument as given, and lists and
 * the UserInfo object are kept by reference. The public field selectType has no accessor and is
 * read and written directly. No field is checked against another, so userId and the userId inside
 * userDTO, or status and statusName, can disagree.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;

import java.io.Serializable;
import java.util.List;

public class BillFlowCheckDTOListBean implements Serializable {
    private int activated;
    private long auditAt;
    /**
     * A plain string. Nothing here checks that it matches the id of the BillFlowAdoptListInfo that
     * holds this entry.
     */
    private String billFlowId;
    private String billId;
    private boolean canDelUser;
    private long createAt;
    private String createBy;
    private List<String> fileList;
    private String id;
    /**
     * Has accessors isReplace()/setReplace and isSee()/setSee, so JavaBeans introspection names
     * these properties "replace" and "see".
     */
    private boolean isReplace;
    private boolean isSee;
    private String reason;
    /**
     * Public field with no getter or setter, defaulting to 0. Introspection-based tools see no
     * bean property for it, and toString does not print it.
     */
    public int selectType;
    private String status;
    private String statusName;
    private long updateAt;
    private String updateBy;
    /**
     * Held separately from userId. setUserDTO does not update userId, and setUserId leaves userDTO
     * as it was.
     */
    private UserInfo userDTO;
    private String userId;

    public int getActivated() {
        return this.activated;
    }

    public long getAuditAt() {
        return this.auditAt;
    }

    public String getBillFlowId() {
        return this.billFlowId;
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

    public List<String> getFileList() {
        return this.fileList;
    }

    public String getId() {
        return this.id;
    }

    public String getReason() {
        return this.reason;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public UserInfo getUserDTO() {
        return this.userDTO;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isCanDelUser() {
        return this.canDelUser;
    }

    public boolean isReplace() {
        return this.isReplace;
    }

    public boolean isSee() {
        return this.isSee;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAuditAt(long auditAt) {
        this.auditAt = auditAt;
    }

    public void setBillFlowId(String billFlowId) {
        this.billFlowId = billFlowId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCanDelUser(boolean canDelUser) {
        this.canDelUser = canDelUser;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReplace(boolean replace) {
        this.isReplace = replace;
    }

    public void setSee(boolean see) {
        this.isSee = see;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserDTO(UserInfo userInfo) {
        this.userDTO = userInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints the fields in its own order, not declaration order, starting with id. selectType and
     * userId do not appear. Null strings print as 'null', and userDTO and fileList print through
     * their own toString.
     */
    public String toString() {
        return "BillFlowCheckDTOListBean{id='" + this.id + '\'' + ", activated=" + this.activated + ", createBy='" + this.createBy + '\'' + ", createAt=" + this.createAt + ", updateBy='" + this.updateBy + '\'' + ", updateAt=" + this.updateAt + ", billId='" + this.billId + '\'' + ", billFlowId='" + this.billFlowId + '\'' + ", status='" + this.status + '\'' + ", reason='" + this.reason + '\'' + ", isReplace=" + this.isReplace + ", isSee=" + this.isSee + ", userDTO=" + this.userDTO + ", auditAt=" + this.auditAt + ", statusName='" + this.statusName + '\'' + ", fileList=" + this.fileList + ", canDelUser=" + this.canDelUser + '}';
    }
}
