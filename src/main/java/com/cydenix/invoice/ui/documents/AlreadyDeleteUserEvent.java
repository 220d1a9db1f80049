/*
 * Serializable event carrying the UserInfo removed on the selected-personnel page, posted through
 * EventBus on each deletion.
 */
package com.cydenix.invoice.ui.documents;

import com.cydenix.base.model.UserInfo;

import java.io.Serializable;

public class AlreadyDeleteUserEvent implements Serializable {
    public UserInfo userInfo;

    public AlreadyDeleteUserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
