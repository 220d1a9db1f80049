/*
 * Represents a person row in a selection list, with public fields for identity, display and
 * selection state, plus counts used for group rows. Equality and hash code depend only on userId.
 * Two instances with the same userId therefore count as one element in sets and maps, whatever
 * their checked state or name. getItemType always returns 0, so a multi-type adapter sees a single
 * item type.
 */
package com.briletec.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

public class SelectPersonBean implements MultiItemEntity , Serializable {
    public boolean sysSelect;
    public String userId;
    public String realname;
    public String avatar;
    public boolean isChecked;
    public boolean isLine;
    public int type; //0代表我创建的 1代表加入的

    public int index; //角标
    public int selectCount; //组织/项目被选中人的数量
    public int totalCount; //组织/项目共有的人的数量
    /**
     * Starts true, while the other booleans here default to false.
     */
    public boolean isEnable = true; //是否可用;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectPersonBean)) return false;
        SelectPersonBean that = (SelectPersonBean) o;
        // Objects.equals tolerates null, so two beans whose userId is null compare equal.
        return Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {

        // Must stay in step with equals: hashing any field besides userId would break set and map
        // lookups for equal beans.
        return Objects.hash(userId);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "SelectPersonBean{" +
                "userId='" + userId + '\'' +
                ", realname='" + realname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", isChecked=" + isChecked +
                ", isLine=" + isLine +
                ", type=" + type +
                ", index=" + index+
                ", selectCount=" + selectCount+
                ", totalCount=" + totalCount+
                ", isEnable=" + isEnable+
                '}';
    }
}
