/*
 * Holds a project's id and name. Both can be read and written with no checks, so either may be
 * null.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * A project.
 */
public class ProjectInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
