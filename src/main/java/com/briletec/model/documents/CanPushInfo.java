/*
 * Serializable result holding whether a push may go ahead, a message text and a list of UserInfo
 * objects, each with a plain getter and setter.
 */
package com.briletec.model.documents;

import com.briletec.model.UserInfo;

import java.io.Serializable;
import java.util.List;

public class CanPushInfo implements Serializable {
    private boolean canPush;
    private String message;
    /**
     * The setter keeps the list it is given rather than a copy, so later changes to that list show
     * through the getter.
     */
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
