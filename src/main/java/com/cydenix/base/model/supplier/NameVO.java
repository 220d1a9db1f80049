/*
 * Holds one name that can only be read; nothing in the class sets it.
 */
package com.cydenix.base.model.supplier;

import java.io.Serializable;

/**
 * A name.
 */
public class NameVO implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
