/*
 * Carries the new cabin price id and journey type for a leg; FlightBackLegGuidVO embeds it, and
 * both values stay as unchecked text.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

public class FlightBackNewLegVO implements Serializable {

    /***
     * 新舱位id
     */
    private String cabinPriceId;
    /***
     * 新航程类型
     */
    private String legJourneyType;

    public String getCabinPriceId() {
        return cabinPriceId;
    }

    public String getLegJourneyType() {
        return legJourneyType;
    }

    public void setCabinPriceId(String cabinPriceId) {
        this.cabinPriceId = cabinPriceId;
    }

    public void setLegJourneyType(String legJourneyType) {
        this.legJourneyType = legJourneyType;
    }

    /**
     * This output appears nested inside FlightBackLegGuidVO.toString, so changing its format
     * changes that output too.
     */
    @Override
    public String toString() {
        return "FlightBackNewLegVO{" +
                "cabinPriceId='" + cabinPriceId + '\'' +
                ", legJourneyType='" + legJourneyType + '\'' +
                '}';
    }
}
