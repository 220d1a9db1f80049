/*
 * Carries two public boolean flags, both false until assigned, with a toString that prints both
 * for logging.
 */
package com.cydenix.base.model.charts;

import java.io.Serializable;

public class CanSeeBean implements Serializable {
    public boolean canDeptSee;
    public boolean canSee;

    @Override
    public String toString() {
        return "CanSeeBean{" +
                "canDeptSee=" + canDeptSee +
                ", canSee=" + canSee +
                '}';
    }
}
