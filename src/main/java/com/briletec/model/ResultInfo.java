/*
 * Carries a description and two counts, skipped and succeeded; both counts start at 0 and are only
 * stored here, never computed, so their sum is not tracked.
 */
package com.briletec.model;

import java.io.Serializable;

public class ResultInfo implements Serializable {

    private String desc;

    private int skipCount;

    private int successCount;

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
