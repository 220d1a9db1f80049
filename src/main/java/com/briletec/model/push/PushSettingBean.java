/*
 * Holds one push-setting record in public fields. It gives it to a multi-type list adapter from
 * the BaseRecyclerViewAdapterHelper library through getItemType.
 */
package com.briletec.model.push;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PushSettingBean implements MultiItemEntity {

    public String id;
    public int activated;
    public String createBy;
    public String createAt;
    public String updateBy;
    public String updateAt;
    public String companyId;
    public String userId;
    public String type;
    public String rate;
    /**
     * day, week, hour and minute are plain ints that are 0 when never set, so a real 0 cannot be
     * told apart from a missing value.
     */
    public int day;
    public int week;
    public int hour;
    public int minute;
    public String rateName;
    public String typeName;

    /**
     * Always returns 0, so every instance maps to the same view type in a multi-item adapter; a
     * second layout would need a different value here.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "PushSettingBean{" +
                "id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt='" + createAt + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", companyId='" + companyId + '\'' +
                ", userId='" + userId + '\'' +
                ", type='" + type + '\'' +
                ", rate='" + rate + '\'' +
                ", day=" + day +
                ", week=" + week +
                ", hour=" + hour +
                ", minute=" + minute +
                ", rateName='" + rateName + '\'' +
                ", typeName='" + typeName + '\'' +
                '}';
    }

}
