package com.cydenix.base.model;

import java.io.Serializable;

/**
 * The number of documents waiting for the user.
 */
public class WaitNumInfo implements Serializable {
    /**
     * A primitive int, so it reads 0, not null, when unset.
     */
    private int pending;

    public int getPending() {
        return pending;
    }
}
