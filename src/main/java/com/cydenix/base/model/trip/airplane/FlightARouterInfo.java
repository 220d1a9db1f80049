/*
 * Serializable container for a list of FlightAirlineDTO entries plus an order total held as a
 * String, with a toString that prints both.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

/**
 * DES:飞机数据模型
 */
public class FlightARouterInfo implements Serializable {
    /**
     * Static, so serialization never includes it; every instance shares this one name.
     */
    public static final String TAG = "FlightARouterInfo";

    private String currentOrderTotalAmount;
    private List<FlightAirlineDTO> flightAirlineDTOList;

    /**
     * The only constructor; it stores the given list reference as is and leaves
     * currentOrderTotalAmount null until its setter runs.
     */
    public FlightARouterInfo(List<FlightAirlineDTO> flightAirlineDTOList) {
        this.flightAirlineDTOList = flightAirlineDTOList;
    }

    public String getCurrentOrderTotalAmount() {
        return currentOrderTotalAmount;
    }

    public List<FlightAirlineDTO> getFlightAirlineDTOList() {
        return flightAirlineDTOList;
    }

    public void setCurrentOrderTotalAmount(String currentOrderTotalAmount) {
        this.currentOrderTotalAmount = currentOrderTotalAmount;
    }

    public void setFlightAirlineDTOList(List<FlightAirlineDTO> flightAirlineDTOList) {
        this.flightAirlineDTOList = flightAirlineDTOList;
    }

    @Override
    public String toString() {
        // Prints the list through each element's own toString; the total appears in quotes.
        return "FlightARouterInfo{" +
                "flightAirlineDTOList=" + flightAirlineDTOList +
                ", currentOrderTotalAmount='" + currentOrderTotalAmount + '\'' +
                '}';
    }
}
