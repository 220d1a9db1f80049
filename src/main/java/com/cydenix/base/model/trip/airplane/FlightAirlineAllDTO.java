/*
 * Serializable bundle of flight results: a list of ConditionsDTO filters, a list of
 * FlightAirlineDTO entries and a uuid string, each held through plain accessors.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class FlightAirlineAllDTO implements Serializable {

    /**
     * Each entry carries its own title, type and choice list; this list stays null until set.
     */
    private List<ConditionsDTO> conditions;
    private List<FlightAirlineDTO> flightAirlineDTOList;
    private String uuid;

    public List<ConditionsDTO> getConditions() {
        return conditions;
    }

    public List<FlightAirlineDTO> getFlightAirlineDTOList() {
        return flightAirlineDTOList;
    }

    public String getUuid() {
        return uuid;
    }

    public void setConditions(List<ConditionsDTO> conditions) {
        this.conditions = conditions;
    }

    public void setFlightAirlineDTOList(List<FlightAirlineDTO> flightAirlineDTOList) {
        this.flightAirlineDTOList = flightAirlineDTOList;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Calls toString on both lists, so the output expands every condition and every flight
        // entry in full.
        return "FlightAirlineAllDTO{" +
                "conditions=" + conditions +
                ", flightAirlineDTOList=" + flightAirlineDTOList +
                ", uuid='" + uuid + '\'' +
                '}';
    }


}
