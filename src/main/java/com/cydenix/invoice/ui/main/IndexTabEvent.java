/*
 * Event object carrying one int tab type, set only at construction.
 */
package com.cydenix.invoice.ui.main;

/**
 * 切换首页底部标签，type 见 MainActivity.onIndexTabEvent
 */
public class IndexTabEvent {
    public int type;

    public IndexTabEvent(int type) {
        this.type = type;
    }
}
