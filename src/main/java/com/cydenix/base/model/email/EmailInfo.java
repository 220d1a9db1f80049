/*
 * Serializable bean for one mailbox entry: email and address strings, an icon string and an int
 * count, each with a plain getter and setter and no derived logic.
 */
package com.cydenix.base.model.email;

import java.io.Serializable;

public class EmailInfo implements Serializable {

    private String email;
    private String mailAddress;
    /**
     * Defaults to 0 until set.
     */
    private int mailCount;
    private String mailIcon;

    public String getEmail() {
        return email;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public int getMailCount() {
        return mailCount;
    }

    public String getMailIcon() {
        return mailIcon;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    public void setMailIcon(String mailIcon) {
        this.mailIcon = mailIcon;
    }
}
