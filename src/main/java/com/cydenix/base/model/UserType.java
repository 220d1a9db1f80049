package com.cydenix.base.model;

import java.io.Serializable;

/**
 * Whose figures a chart shows; chartParam is the report type sent to the server.
 */
public class UserType implements Serializable {
    /**
     * Read only through the getter; nothing in this class sets it.
     */
    private String chartParam;

    public String getChartParam() {
        return chartParam;
    }
}
