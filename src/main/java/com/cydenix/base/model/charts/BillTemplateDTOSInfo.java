/*
 * Holds one template record as a serializable bean whose identity is its id alone. equals and
 * hashCode look only at id, so two instances with different names or colours but the same id count
 * as the same element in sets and maps. All other members are plain getters and setters over
 * seventeen fields, and toString prints every field.
 */
package com.cydenix.base.model.charts;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class BillTemplateDTOSInfo implements Serializable {

    /**
     * The only field used by equals and hashCode. Changing it with setId while the object sits in
     * a HashSet or is a HashMap key leaves it in the wrong bucket, so lookups then miss it.
     */
    private String id;

    /**
     * activated and def are ints rather than booleans, so they can hold values other than 0 and 1,
     * and they read as 0 when unset.
     */
    private int activated;

    private String category;

    private String categoryName;

    private String color;

    private String companyId;

    private long createAt;

    private String createBy;

    private int def;

    private String icon;

    private String name;

    private boolean opening;

    /**
     * The setter stores the caller's list itself and the getter returns that same reference, so
     * edits made through either are visible to both.
     */
    private List<String> optBtnList;

    private String originalIcon;

    private String type;

    private long updateAt;

    private String updateBy;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain BillTemplateDTOSInfo, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        BillTemplateDTOSInfo that = (BillTemplateDTOSInfo) o;
        // Objects.equals treats two null ids as equal, so two instances built without an id
        // compare equal. For example, two objects with id "7" match regardless of every other
        // field.
        return Objects.equals(id, that.id);
    }

    public int getActivated() {
        return activated;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getColor() {
        return color;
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

    public int getDef() {
        return def;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptBtnList() {
        return optBtnList;
    }

    public String getOriginalIcon() {
        return originalIcon;
    }

    public String getType() {
        return type;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    @Override
    public int hashCode() {
        // equality is by id only, so the hash must be too
        return Objects.hash(id);
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see the property as opening.
     */
    public boolean isOpening() {
        return opening;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColor(String color) {
        this.color = color;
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

    public void setDef(int def) {
        this.def = def;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public void setOptBtnList(List<String> optBtnList) {
        this.optBtnList = optBtnList;
    }

    public void setOriginalIcon(String originalIcon) {
        this.originalIcon = originalIcon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    @Override
    public String toString() {
        return "BillTemplateDTOSInfo{" +
                "id='" + id + '\'' +
                ", activated=" + activated +
                ", category='" + category + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", color='" + color + '\'' +
                ", companyId='" + companyId + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", def=" + def +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", opening=" + opening +
                ", optBtnList=" + optBtnList +
                ", originalIcon='" + originalIcon + '\'' +
                ", type='" + type + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                '}';
    }
}
