/*
 * Carries two counts, ccCount and auditCount, through accessors, plus a public int type field with
 * no accessor that is read and written directly. All three default to zero.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class NewMsgInfo implements Serializable {

    private int ccCount;
    private int auditCount;
    public int type;

    public int getAuditCount() {
        return auditCount;
    }

    public int getCcCount() {
        return ccCount;
    }

    public void setAuditCount(int auditCount) {
        this.auditCount = auditCount;
    }

    public void setCcCount(int ccCount) {
        this.ccCount = ccCount;
    }
}
