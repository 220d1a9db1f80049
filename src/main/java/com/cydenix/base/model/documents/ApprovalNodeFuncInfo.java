/*
 * Serializable set of five on/off switches for the actions an approval node allows. isAll reports
 * whether any of four of them is on, and toString prints every flag.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class ApprovalNodeFuncInfo implements Serializable {
    private boolean approvalEndorsement;
    private boolean approvalForward;
    private boolean approvalHandSign;
    private boolean approvalHandSignRequired;
    private boolean approvalOverrule;

    /**
     * True when at least one of endorsement, forward, hand-sign or overrule is enabled;
     * approvalHandSignRequired is left out of the check. With only handSignRequired true it gives
     * false, and with only forward true it gives true.
     */
    public boolean isAll(){
        return approvalEndorsement || approvalForward || approvalHandSign || approvalOverrule;
    }

    public boolean isApprovalEndorsement() {
        return approvalEndorsement;
    }

    public boolean isApprovalForward() {
        return approvalForward;
    }

    public boolean isApprovalHandSign() {
        return approvalHandSign;
    }

    public boolean isApprovalHandSignRequired() {
        return approvalHandSignRequired;
    }

    public boolean isApprovalOverrule() {
        return approvalOverrule;
    }

    public void setApprovalEndorsement(boolean approvalEndorsement) {
        this.approvalEndorsement = approvalEndorsement;
    }

    public void setApprovalForward(boolean approvalForward) {
        this.approvalForward = approvalForward;
    }

    public void setApprovalHandSign(boolean approvalHandSign) {
        this.approvalHandSign = approvalHandSign;
    }

    public void setApprovalHandSignRequired(boolean approvalHandSignRequired) {
        this.approvalHandSignRequired = approvalHandSignRequired;
    }

    public void setApprovalOverrule(boolean approvalOverrule) {
        this.approvalOverrule = approvalOverrule;
    }

    @Override
    public String toString() {
        // Prints all five flags by field name, and it must be updated along with any new field to
        // stay complete.
        return "ApprovalNodeFuncInfo{" +
                "approvalEndorsement=" + approvalEndorsement +
                ", approvalForward=" + approvalForward +
                ", approvalHandSign=" + approvalHandSign +
                ", approvalHandSignRequired=" + approvalHandSignRequired +
                ", approvalOverrule=" + approvalOverrule +
                '}';
    }
}
