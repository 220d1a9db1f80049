/*
 * Holds one push-notification setting: owner, type and rate with their display names, plus day,
 * week, hour and minute values. Fields are public and are written directly with no checks. The int
 * fields default to 0 when absent.
 */
package com.cydenix.base.model.push;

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
    public int day;
    public int week;
    public int hour;
    public int minute;
    public String rateName;
    public String typeName;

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

    /**
     * The adapter library's MultiItemEntity uses this value to pick a view type. Returning 0 puts
     * every setting in the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
