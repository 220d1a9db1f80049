/*
 * Holds the details of one travel item. The public fields carry the response data, and four
 * private fields (start and end dates, start and arrival cities) hold values for editing through
 * accessors. Those four carry @Expose(deserialize = false), which Gson applies only when built
 * with excludeFieldsWithoutExposeAnnotation(). Under such a Gson the four fields are written but
 * never read, and the unannotated public fields are skipped entirely.
 */
package com.briletec.model.documents.value;

import com.google.gson.annotations.Expose;
import com.briletec.model.cost.CostCityInfo;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.DocumentsReviseInfo;
import com.briletec.model.documents.TreeForProgramBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取travel详情
 */

public class TravelProcessValue implements Serializable{

    public String tripTypeIcon;
    /**
     * Typed as Object, so Gson fills these with generic structures such as LinkedTreeMap or
     * ArrayList. Callers must cast or re-parse them.
     */
    public Object travelOrdersDTOS;
    public Object billTravelItemLogDTOS;
    /**
     * Companions appear three ways: as nodes here, as the togetherUser string and as
     * togetherUserNames. Nothing in this class keeps the three consistent.
     */
    public List<TreeForProgramBean> togetherUserList;
    public String travelTypeName;
    public String travelType;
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
    /**
     * Primitive ints, so a scope missing from the input reads as 0.
     */
    public int beginPlaceScope;
    public int endPlaceScope;
    public String tripType;
    public String tripTypeName;
    public String togetherUser;
    public String togetherUserNames;

    public String customData;
    public boolean canPreordain;//是否可以预定
    public boolean canEdit;
    public List<DocumentsReviseInfo> operateLogDTOList;


    //开始时间
    @Expose(deserialize = false)
    private DateTimeData startDate;

    //结束时间
    @Expose(deserialize = false)
    private DateTimeData endDate;



    /**
     * 始发地
     */
    @Expose(deserialize = false)
    private CostCityInfo startCityInfo;
    /**
     * 目的地
     */
    @Expose(deserialize = false)
    private CostCityInfo arriveCityInfo;


    /**
     * The accessors below cover only the four private fields. Everything else is read and written
     * directly as public fields.
     */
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
     * Leaves out tripTypeIcon, canPreordain, canEdit and operateLogDTOList. togetherUserList is
     * printed through TreeForProgramBean.toString, which recurses into each companion's children
     * and persons.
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
}
