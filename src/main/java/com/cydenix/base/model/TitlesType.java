/*
 * Maps the two constants to the parameter strings "1" and "2".
 */
package com.cydenix.base.model;

public enum TitlesType {
    ONE("1"), TWO("2");

    private String param;

    TitlesType(String param ) {
        this.param = param;
    }

    public String getParam() {
        return param;
    }
}
