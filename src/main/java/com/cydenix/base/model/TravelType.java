package com.cydenix.base.model;

/**
 * One-way or return trip; param is the value the server stores, name the text shown.
 */
public enum TravelType {
    ONE_WAY("ONE_WAY", "单程"),
    BACK_AND_FORTH("BACK_AND_FORTH", "往返");

    private final String param;
    /**
     * getName returns the display text. Enum.name() still returns the constant, which here equals
     * param.
     */
    private final String name;

    TravelType(String param, String name) {
        this.param = param;
        this.name = name;
    }

    public String getParam() {
        return param;
    }

    public String getName() {
        return name;
    }
}
