/*
 * Holds one label's id and display name as a serializable pair of strings, and
 * CorrespondentDetailVO keeps a list of them.
 */
package com.cydenix.base.model.supplier;

import java.io.Serializable;

public class CorrespondentLabelDTO implements Serializable {
    private String id;
    private String labelName;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
