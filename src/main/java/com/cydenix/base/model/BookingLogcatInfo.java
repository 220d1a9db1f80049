/*
 * Carries one recorded operation on a bill: the acting user's name and avatar, a type text, a
 * remark, a creation time, and the bill itself as both an id and an embedded object. It only
 * stores and returns the values set on it.
 */
package com.cydenix.base.model;

import com.cydenix.base.model.documents.AssociatedDataInfo;

import java.io.Serializable;

public class BookingLogcatInfo implements Serializable {

    /**
     * The class is Serializable, so serializing an instance whose billDTO is set also serializes
     * that AssociatedDataInfo object. That type must then be serializable too, or writing fails
     * with NotSerializableException.
     */
    private AssociatedDataInfo billDTO;
    /**
     * billId and billDTO are set independently, and nothing here ties billId to the contents of
     * billDTO.
     */
    private String billId;
    private String companyId;
    /**
     * createAt is a primitive long, so an entry that was never given a value reads as 0 rather
     * than null.
     */
    private long createAt;
    private String id;
    private String operateUserAvatar;
    private String operateUserName;
    private String remark;
    private String typeText;

    public AssociatedDataInfo getBillDTO() {
        return this.billDTO;
    }

    public String getBillId() {
        return this.billId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getId() {
        return this.id;
    }

    public String getOperateUserAvatar() {
        return this.operateUserAvatar;
    }

    public String getOperateUserName() {
        return this.operateUserName;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getTypeText() {
        return this.typeText;
    }

    public void setBillDTO(AssociatedDataInfo billDTO) {
        this.billDTO = billDTO;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperateUserAvatar(String operateUserAvatar) {
        this.operateUserAvatar = operateUserAvatar;
    }

    public void setOperateUserName(String operateUserName) {
        this.operateUserName = operateUserName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
