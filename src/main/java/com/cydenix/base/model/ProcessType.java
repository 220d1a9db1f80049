/*
 * Lists travel process kinds, each with an id equal to its constant name and a display value. The
 * icon is set later through setIcon and, because it lives on a singleton constant, is shared by
 * every user.
 */
package com.cydenix.base.model;

public enum ProcessType {
    TRAIN("TRAIN", "火车"),
    PLANE("PLANE", "飞机"),
    CAR("CAR", "汽车"),
    HOTEL("HOTEL", "酒店"),
    USE_CAR("USE_CAR", "用车"),
    OTHER("OTHER", "其它");

    private String id;
    private String value;
    private String icon;

    ProcessType(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
