/*
 * Describes one node of a cost-type tree: a node holds its children, of the same type, in
 * childList and names its parent through pid, so a whole tree can hang off one root object. Next
 * to the stored fields it carries public fields with no accessors (rank, parentName, select,
 * questData, all) that callers read and write directly, plus plist, which does have accessors. All
 * accessors pass values and list references straight through, and toString prints the child list
 * through each child's own toString, so printing a node prints all its descendants.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

public class CostTypeTreeInfo implements Serializable {
    /**
     * Primitive fields default to 0 when unset, so a level or sort of 0 cannot be told apart from
     * a missing one.
     */
    private int activated;
    private String color;
    private long createAt;
    /**
     * The creator and updater ids are text here, whereas CostListInfo keeps them as long.
     */
    private String createBy;
    private String id;
    private int level;
    private String name;
    private String pid;
    private int sort;
    private long updateAt;
    private String updateBy;
    private String icon;
    /**
     * Null until setChildList is called, so a leaf may have either a null or an empty list and
     * code walking the tree must handle both.
     */
    private List<CostTypeTreeInfo> childList;
    private String type;
    private String value;
    private String number;
    private String remark;
    public int rank; //排序
    public String parentName;

    /**
     * select starts false and all starts true; both, like rank, parentName and questData, are
     * plain public fields.
     */
    public boolean select = false;
    public String questData;
    public boolean all = true;
    /**
     * Another list of nodes, public yet also reachable through getPlist and setPlist; it is left
     * out of toString.
     */
    public List<CostTypeTreeInfo> plist;

    public int getActivated() {
        return activated;
    }

    public List<CostTypeTreeInfo> getChildList() {
        return childList;
    }

    public String getColor() {
        return color;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPid() {
        return pid;
    }

    public List<CostTypeTreeInfo> getPlist() {
        return plist;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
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

    public String getValue() {
        return value;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setChildList(List<CostTypeTreeInfo> childList) {
        this.childList = childList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlist(List<CostTypeTreeInfo> plist) {
        this.plist = plist;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves out number, remark and plist but adds the public fields rank, parentName, select, all
     * and questData.
     */
    @Override public String toString() {
        return "CostTypeTreeInfo{"
            + "activated="
            + activated
            + ", color='"
            + color
            + '\''
            + ", createAt="
            + createAt
            + ", createBy='"
            + createBy
            + '\''
            + ", id='"
            + id
            + '\''
            + ", level="
            + level
            + ", name='"
            + name
            + '\''
            + ", pid='"
            + pid
            + '\''
            + ", sort="
            + sort
            + ", updateAt="
            + updateAt
            + ", updateBy='"
            + updateBy
            + '\''
            + ", icon='"
            + icon
            + '\''
            + ", childList="
            + childList
            + ", type='"
            + type
            + '\''
            + ", value='"
            + value
            + '\''
            + ", rank="
            + rank
            + ", parentName='"
            + parentName
            + '\''
            + ", select="
            + select
            + ", all="
            + all
            + ", questData='"
            + questData
            + '\''
            + '}';
    }
}
