/*
 * Groups the legs one traveler is asking to refund or change, keyed by thirdTravelerId.
 * FlightOrderBackApplyVO and FlightOrderRefundVO both hold lists of it.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class FlightBackPassengerVO implements Serializable {

    /**
     * The setter stores the list reference it receives, and the field is null until set. toString
     * prints each leg through FlightBackLegGuidVO.toString.
     */
    private List<FlightBackLegGuidVO> flightOrderLegs;
    /**
     * 乘机人id
     */
    private String thirdTravelerId;

    public List<FlightBackLegGuidVO> getFlightOrderLegs() {
        return flightOrderLegs;
    }

    public String getThirdTravelerId() {
        return thirdTravelerId;
    }

    public void setFlightOrderLegs(List<FlightBackLegGuidVO> flightOrderLegs) {
        this.flightOrderLegs = flightOrderLegs;
    }

    public void setThirdTravelerId(String thirdTravelerId) {
        this.thirdTravelerId = thirdTravelerId;
    }

    @Override
    public String toString() {
        return "FlightBackPassengerVO{" +
                "flightOrderLegs=" + flightOrderLegs +
                ", thirdTravelerId='" + thirdTravelerId + '\'' +
                '}';
    }
}
