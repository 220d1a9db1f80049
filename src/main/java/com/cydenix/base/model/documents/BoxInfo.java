/*
 * Holds one email address that can be read; the class itself never sets it.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * A mailbox address.
 */
public class BoxInfo implements Serializable {
    private String email;

    public String getEmail() {
        return email;
    }
}
