/*
 * Serializable record pairing an amount string with calculation type, city level, position and
 * subsidy type values, a sort key, and activation and create/update audit fields. Accessors only
 * copy values in and out, and nothing here parses, validates or orders them. There is no toString
 * override, so printing an instance shows only the class name and identity hash.
 */
package com.briletec.model.documents;

import java.io.Serializable;

public class SubsidyFlagInfo implements Serializable {
    private int activated;
    /**
     * Kept as text, so any sum or comparison needs the caller to parse it. A null or non-numeric
     * value fails at that point, not here.
     */
    private String amount;
    private String calcType;
    private String cityLevelId;
    /**
     * Both times are Strings here, unlike the long times in SignatureImgInfo, so values cannot be
     * moved between the two types without conversion.
     */
    private String createAt;
    private String createBy;
    private String id;
    private String position;
    /**
     * Stored only. A value that was never set reads 0, so such rows share that value with any row
     * set to 0 on purpose.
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
