/*
 * Serializable holder for one untyped result, which must itself be serializable to serialize.
 */
package com.cydenix.invoice.ui.scan;

import java.io.Serializable;

public class ScanResultInfo implements Serializable {
    public Object result;
}
