/*
 * Holds an integer eventType and a closeExpenseAccountActivity flag in public fields. Constructors
 * that omit the flag leave it false, and the no-argument constructor also leaves eventType at 0.
 */
package com.cydenix.invoice.ui.documents;

public class DocumentsEvent {
    public int eventType;
    public boolean closeExpenseAccountActivity;

    public DocumentsEvent(int eventType) {
        this.eventType = eventType;
    }

    public DocumentsEvent(int eventType, boolean closeExpenseAccountActivity) {
        this.eventType = eventType;
        this.closeExpenseAccountActivity = closeExpenseAccountActivity;
    }

    public DocumentsEvent() {
    }
}
