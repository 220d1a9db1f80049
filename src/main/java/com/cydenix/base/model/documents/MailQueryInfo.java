package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * A mailbox address and its binding state.
 */
public class MailQueryInfo implements Serializable {
    private String email;
    /**
     * An int, so a missing state reads as 0.
     */
    private int state;

    public String getEmail() {
        return email;
    }

    public int getState() {
        return state;
    }
}
