package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * One entry of a change log: who, when (milliseconds as text) and what.
 */
public class LogcatInfo implements Serializable {
    private String name;
    /**
     * Milliseconds kept as text; parse it to a long before formatting a date.
     */
    private String time;
    private String content;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
