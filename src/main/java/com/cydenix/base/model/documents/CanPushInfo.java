/*
 * Reports whether a push may happen, with a message and a list of users. canPush starts false, so
 * a new instance answers no until setCanPush(true); the list is kept by reference and stays null
 * unless set.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;

import java.io.Serializable;
import java.util.List;

public class CanPushInfo implements Serializable {

    private boolean canPush;
    private String message;
    private List<UserInfo> originalUserDTOS;

    public String getMessage() {
        return message;
    }

    public List<UserInfo> getOriginalUserDTOS() {
        return originalUserDTOS;
    }

    public boolean isCanPush() {
        return canPush;
    }

    public void setCanPush(boolean canPush) {
        this.canPush = canPush;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginalUserDTOS(List<UserInfo> originalUserDTOS) {
        this.originalUserDTOS = originalUserDTOS;
    }
}
