/*
 * Serializable class holding one private area string, with no accessors declared.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * describe: 定额发票
 */

public class FixedExInfo implements Serializable {
    private String area;
}
