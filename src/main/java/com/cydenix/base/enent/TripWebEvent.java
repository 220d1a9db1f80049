package com.cydenix.base.enent;

/**
 * The web page wants to close itself from now on when the user goes back; sent to the page host
 * whose tag is className.
 */
public class TripWebEvent {
    private final String className;

    /**
     * className is fixed at construction and cannot change.
     */
    public TripWebEvent(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
