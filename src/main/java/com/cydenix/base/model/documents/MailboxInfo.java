/*
 * Holds one page of mailbox entries with its paging flags, as a Serializable bean filled field by
 * field with no logic tying the fields together.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

/**
 * 邮箱
 */
public class MailboxInfo implements Serializable {


    /**
     * tabId : null
     * totalPages : 1
     * totalElements : 2
     * last : true
     * first : true
     */

    private Object tabId;
    /**
     * totalPages and totalElements are strings, so callers must parse them before doing
     * arithmetic; the sample page has 1 page and 2 elements.
     */
    private String totalPages;
    private String totalElements;
    /**
     * last and first default to false, so an unset page reads as neither the first nor the last.
     */
    private boolean last;
    private boolean first;
    /**
     * Set separately from content and not derived from it, so it can differ from content.size().
     */
    private int contentSize;
    /**
     * Null when absent; check before use.
     */
    private List<BoxInfo> content;

    public List<BoxInfo> getContent() {
        return content;
    }

    public int getContentSize() {
        return contentSize;
    }

    /**
     * tabId is an untyped Object, null in the sample, and must be cast by the caller.
     */
    public Object getTabId() {
        return tabId;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setContent(List<BoxInfo> content) {
        this.content = content;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setTabId(Object tabId) {
        this.tabId = tabId;
    }

    public void setTotalElements(String totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
}
