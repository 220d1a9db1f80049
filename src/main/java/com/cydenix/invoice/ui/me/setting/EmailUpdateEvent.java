/*
 * An EventBus payload carrying the new email, posted after a successful update.
 */
package com.cydenix.invoice.ui.me.setting;

public class EmailUpdateEvent {
    public String email;
}
