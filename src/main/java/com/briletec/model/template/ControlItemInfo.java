/*
 * Holds one link entry: an id and two index numbers behind getters and setters, plus two public
 * int fields, realLocation and calcLocation, that callers read and write directly and that start
 * at 0.
 */
package com.briletec.model.template;

import java.io.Serializable;

/**
 * 关联数据
 */
public class ControlItemInfo implements Serializable {
    private String id;
    private int index;
    private int fIndex;
    public int realLocation;//隐藏考虑之后匹配到的真实位置
    public int calcLocation;//隐藏之后，考虑自身之后的位置

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }
    public int getfIndex() {
        return fIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public void setfIndex(int fIndex) {
        this.fIndex = fIndex;
    }
}
