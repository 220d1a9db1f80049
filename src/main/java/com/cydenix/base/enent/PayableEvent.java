/*
 * Carries a CompanyInfo and a class name in public fields that the constructor sets.
 */
package com.cydenix.base.enent;

import com.cydenix.base.model.CompanyInfo;

public class PayableEvent {
    public CompanyInfo info;
    public String className;



    public PayableEvent(CompanyInfo info, String className) {
        this.info = info;
        this.className = className;

    }
}
