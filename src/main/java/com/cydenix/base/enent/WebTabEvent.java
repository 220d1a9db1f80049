/*
 * Mutable pair of a type string and a refresh flag, both set by the constructor and changeable
 * through setters.
 */
package com.cydenix.base.enent;

/**
 * Tab栏切换刷新
 */

public class WebTabEvent {

    private String type;
    private boolean needRefresh;


    /**
     * Neither value has a default, so callers must supply both.
     */
    public WebTabEvent(String type, boolean needRefresh) {
        this.type = type;
        this.needRefresh = needRefresh;
    }

    public String getType() {
        return type;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setType(String type) {
        this.type = type;
    }
}
