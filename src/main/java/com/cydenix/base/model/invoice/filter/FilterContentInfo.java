/*
 * Holds one titled group of filter options: a title string and the list of FilterItemInfo entries
 * shown under that title, with getters, setters and a readable toString.
 */
package com.cydenix.base.model.invoice.filter;

import java.io.Serializable;
import java.util.List;

public class FilterContentInfo implements Serializable {

    /**
     * title
     */
    private String title;

    /**
     * list
     */
    private List<FilterItemInfo> list;

    public List<FilterItemInfo> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<FilterItemInfo> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the list through each element's own toString, so every item shows its id, value
        // and isSelect, and a null title or list prints as null.
        return "FilterContentInfo{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
