/*
 * One filter condition for flight results: a title, a type and a list of ValuesDTO choices, with a
 * toString for logging.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class ConditionsDTO implements Serializable {

    private String title;
    private String type;
    private List<ValuesDTO> values;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<ValuesDTO> getValues() {
        return values;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<ValuesDTO> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Prints the values list through each element's own toString; a null list prints as
        // "null".
        return "ConditionsDTO{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", values=" + values +
                '}';
    }

    /**
     * Interface fields are implicitly public static final, so these are plain string constants;
     * nothing in this class compares them with title or type.
     */
    public interface titleType {
        String company = "company";
        String aircraftType = "aircraftType";
        String timeslot = "timeslot";
        String flyType = "flyType";

        //舱位
        String cabinName = "cabinName";
    }
}
