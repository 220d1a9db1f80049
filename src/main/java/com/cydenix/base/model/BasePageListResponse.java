package com.cydenix.base.model;

import java.util.List;

/**
 * 分页列表返回模型
 */
public class BasePageListResponse<T> {
    /**
     * Null until set, unlike the lists in BaseListResponse, so callers need a null check before
     * iterating.
     */
    private List<T> content;
    private Object extData;
    /**
     * Boolean wrappers can be null; writing if (getFirst()) or if (getLast()) unboxes the value
     * and throws NullPointerException when no value was stored.
     */
    private Boolean first;
    /**
     * Typed as Object, so callers must cast to the concrete head type.
     */
    private Object head; //免签PASS列表首页
    private Boolean last;
    private String tabId;
    /**
     * Kept as strings, so totals must be parsed before any arithmetic; Integer.parseInt throws on
     * null or non-numeric text.
     */
    private String totalElements;
    private String totalPages;


    public List<T> getContent() {
        return content;
    }

    public Object getExtData() {
        return extData;
    }

    public Boolean getFirst() {
        return first;
    }

    public Object getHead() {
        return head;
    }

    public Boolean getLast() {
        return last;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public void setExtData(Object extData) {
        this.extData = extData;
    }

    public void setFirst(Boolean first) {
        this.first = first;
    }

    public void setHead(Object head) {
        this.head = head;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTotalElements(String totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
}
