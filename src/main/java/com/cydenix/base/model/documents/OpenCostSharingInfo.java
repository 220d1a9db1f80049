/*
 * Holds a template's cost-splitting settings: one master switch, three flags for the kind of
 * carrier, and the list of share rows.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

/**
 * Whether a template splits costs, over which kind of carrier, and the shares.
 */
public class OpenCostSharingInfo implements Serializable {
    private boolean openCostShare;
    private boolean departmentShare;
    private boolean personShare;
    private boolean projectShare;
    private List<SaveCostSharingInfo> shareDetailList;

    public boolean isOpenCostShare() {
        return openCostShare;
    }

    public boolean isDepartmentShare() {
        return departmentShare;
    }

    public boolean isPersonShare() {
        return personShare;
    }

    public boolean isProjectShare() {
        return projectShare;
    }

    public List<SaveCostSharingInfo> getShareDetailList() {
        return shareDetailList;
    }

    /**
     * This is the only setter. Callers can turn the master switch on or off, while the carrier
     * flags and the share list keep the values they arrived with.
     */
    public void setOpenCostShare(boolean openCostShare) {
        this.openCostShare = openCostShare;
    }
}
