/*
 * Serializable pair of strings, a domain and a token, each set and read through plain accessors.
 */
package com.cydenix.base.model.trip;

import java.io.Serializable;

public class TripUserInfo implements Serializable {

    private String h5Domain;
    private String token;

    public String getH5Domain() {
        return h5Domain;
    }

    public String getToken() {
        return token;
    }

    public void setH5Domain(String h5Domain) {
        this.h5Domain = h5Domain;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
