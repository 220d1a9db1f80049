/*
 * Models one trip line of a travel, car or hotel application, combining server fields (ids,
 * places, millisecond timestamps as strings, trip type codes) with city and date objects. isCheck
 * validates the line and returns the first prompt to show, or an empty string when it passes.
 * isHotel and isCar decide which rules apply, and calcTimeInt supplies the hotel stay length in
 * whole days.
 */
package com.cydenix.base.model.documents.value;

import android.text.TextUtils;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 出行计划  出差，用车，申请
 */
public class TravelProcessValue implements Serializable {

    /**
     * Builds a debug string of the fields up to togetherUserList; endType, startType and the
     * fields declared after togetherUserList do not appear in it.
     */
    @Override
    public String toString() {
        return "TravelProcessValue{" +
                "startCityInfo=" + startCityInfo +
                ", arriveCityInfo=" + arriveCityInfo +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", tripTypeName='" + tripTypeName + '\'' +
                ", travelOrdersDTOS=" + travelOrdersDTOS +
                ", togetherUserNames='" + togetherUserNames + '\'' +
                ", travelTypeName='" + travelTypeName + '\'' +
                ", billTravelItemLogDTOS=" + billTravelItemLogDTOS +
                ", id='" + id + '\'' +
                ", companyId='" + companyId + '\'' +
                ", userId='" + userId + '\'' +
                ", billId='" + billId + '\'' +
                ", fileJson='" + fileJson + '\'' +
                ", reason='" + reason + '\'' +
                ", startAt=" + startAt +
                ", endAt=" + endAt +
                ", beginPlace='" + beginPlace + '\'' +
                ", endPlace='" + endPlace + '\'' +
                ", beginPlaceId='" + beginPlaceId + '\'' +
                ", endPlaceId='" + endPlaceId + '\'' +
                ", beginPlaceScope=" + beginPlaceScope +
                ", endPlaceScope=" + endPlaceScope +
                ", tripType='" + tripType + '\'' +
                ", travelType='" + travelType + '\'' +
                ", togetherUser='" + togetherUser + '\'' +
                ", customData='" + customData + '\'' +
                ", togetherUserList=" + togetherUserList +
                '}';
    }

    @Expose(deserialize = false)
    private CostCityInfo startCityInfo;
    @Expose(deserialize = false)
    private CostCityInfo arriveCityInfo;
    @Expose(deserialize = false)
    private DateTimeData startDate;
    @Expose(deserialize = false)
    private DateTimeData endDate;
    public String tripTypeName;
    public Object travelOrdersDTOS;
    public String togetherUserNames;
    public String travelTypeName;
    public Object billTravelItemLogDTOS;
    public String id;
    public String companyId;
    public String userId;
    public String billId;
    public String fileJson;
    public String reason;
    public String startAt;
    public String endAt;
    public String beginPlace;
    public String endPlace;
    public String beginPlaceId;
    public String endPlaceId;
    public String beginPlaceScope;
    public String endPlaceScope;
    public String tripType;
    public String travelType;
    public Object togetherUser;
    public String customData;
    public List<UserInfo> togetherUserList;
    /**
     * Plain public fields here, with no "-" mapping like the one in DateAreaValue's getters.
     */
    public String endType;
    public String startType;

    public List<DocumentsReviseInfo> operateLogDTOList;    //申请单的审批意见
    /**
     *撤销申请
     */
    public boolean canEdit;

    /**
     * 商旅预订功能--国内
     */
    public boolean canRHTravelPreordain; //允许预定


    public String tripTypeIcon;

    public Map<String, String> subsidyAmountItem; //补贴

    public CostCityInfo getArriveCityInfo() {
        return arriveCityInfo;
    }

    public DateTimeData getEndDate() {
        return endDate;
    }

    public CostCityInfo getStartCityInfo() {
        return startCityInfo;
    }

    public DateTimeData getStartDate() {
        return startDate;
    }

    public String isCheck() {
        // The trip type is required first; while it is empty, no other rule runs.
        if (TextUtils.isEmpty(tripType)) {
            return "请选择出行方式";
        } else {
            // A hotel line needs only one of the two place ids, not both.
            if (isHotel() && (TextUtils.isEmpty(beginPlaceId) && TextUtils.isEmpty(endPlaceId))) {
                return "请选择入住城市";
            }
            if (!isHotel()) {
                // Among non-hotel lines, only non-car types must have a travelType; all non-hotel
                // lines then need both dates and both place ids, checked in this order.
                if (!isCar() && !isHotel()) {
                    if (TextUtils.isEmpty(travelType)) {
                        return "请选择行程类型";
                    }
                }
                if (TextUtils.isEmpty(startAt)) {
                    return "请选择开始日期";
                }
                if (TextUtils.isEmpty(endAt)) {
                    return "请选择结束日期";
                }
                if (TextUtils.isEmpty(beginPlaceId)) {
                    return "请选择出发地";
                }
                if (TextUtils.isEmpty(endPlaceId)) {
                    return "请选择目的地";
                }
            } else {
                //入住时间和离店时间不能是同一天
                if (calcTimeInt(startAt, endAt) <= 0) {
                    return "入住时间和离店时间不能是同一天";
                }
            }
            return "";
        }
    }


    public boolean isCar() {
        return "USE_CAR".equals(tripType);
    }

    public boolean isHotel() {
        return "HOTEL".equals(tripType);
    }

    public void setArriveCityInfo(CostCityInfo arriveCityInfo) {
        this.arriveCityInfo = arriveCityInfo;
    }

    public void setEndDate(DateTimeData endDate) {
        this.endDate = endDate;
    }

    public void setStartCityInfo(CostCityInfo startCityInfo) {
        this.startCityInfo = startCityInfo;
    }

    public void setStartDate(DateTimeData startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns whole days between two millisecond-epoch strings, truncated by long division.
     * Example: 1584086400000 to 1584118199436 is 31799436 ms, under 86400000, so the result is 0.
     * An empty string gives 0; a non-numeric one makes Long.parseLong throw NumberFormatException;
     * an end before the start gives zero or less.
     */
    public long calcTimeInt(String startDt, String endDt) {
        if (TextUtils.isEmpty(startDt) || TextUtils.isEmpty(endDt)) {
            return 0;
        } else {
            return (Long.parseLong(endDt) - Long.parseLong(startDt)) / (1000 * 60 * 60 * 24);
        }
    }

}
