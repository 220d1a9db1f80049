/*
 * A pair of an id and a name that can only be read; the class never sets either field.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * An id and its name.
 */
public class ValueInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
