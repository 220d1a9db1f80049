/*
 * Event posted after a mailbox is bound; its sender leaves eventType at 0.
 */
package com.cydenix.invoice.ui.mailbox;

public class MailBoxEvent {
    public int eventType;
}
