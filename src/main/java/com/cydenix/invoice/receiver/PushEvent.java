/*
 * Event object carrying a single push message string.
 */
package com.cydenix.invoice.receiver;

public class PushEvent {
    public final String message;

    public PushEvent(String message) {
        this.message = message;
    }
}
