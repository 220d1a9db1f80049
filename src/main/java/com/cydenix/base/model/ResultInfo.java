/*
 * Reports the result of a batch action as counts of successful and skipped items plus a
 * description. The counts start at 0 and are set by callers, not computed here.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class ResultInfo implements Serializable {
    private int skipCount;
    private int successCount;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
