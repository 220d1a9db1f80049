package com.cydenix.base.model.dialog;

import java.io.Serializable;

/**
 * One option of a choice dialog.
 */
public class CommonDialogInfo implements Serializable {
    /**
     * Read only: both fields have no setters.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
