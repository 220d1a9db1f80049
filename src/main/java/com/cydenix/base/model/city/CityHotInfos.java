/*
 * Serializable holder for two lists of CityInfo, cityDTOS and popularCity, each set and read
 * through plain accessors that store and return the list reference unchanged.
 */
package com.cydenix.base.model.city;

import java.io.Serializable;
import java.util.List;

public class CityHotInfos implements Serializable {
    private List<CityInfo> cityDTOS;
    private List<CityInfo> popularCity;
    public List<CityInfo> getCityDTOS() {
        return cityDTOS;
    }

    public List<CityInfo> getPopularCity() {
        return popularCity;
    }

    public void setCityDTOS(List<CityInfo> cityDTOS) {
        this.cityDTOS = cityDTOS;
    }

    public void setPopularCity(List<CityInfo> popularCity) {
        this.popularCity = popularCity;
    }

}
