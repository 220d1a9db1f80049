/*
 * Event carrying whether an expandable section was just opened or closed.
 */
package com.cydenix.base.component.holder;

/**
 * Description: eventbus
 */
public class ExpandEvent {

    public boolean expanded = false;

    public ExpandEvent(boolean expand) {
        this.expanded = expand;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
