package com.cydenix.base.model.documents.value;

import java.io.Serializable;

/**
 * The value of a city field of a form: the city's name, id and scope.
 */
public class CityValue implements Serializable {
    private String city;
    private String cityId;
    /**
     * cityScope has a setter but no getter in this class.
     */
    private String cityScope;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityScope(String cityScope) {
        this.cityScope = cityScope;
    }
}
