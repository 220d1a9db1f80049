/*
 * Generic holder for one page of results plus paging counters. It has three separate result lists
 * (list, items, content), and nothing here decides which of them carries data, so callers must
 * read the one their source fills. Each list starts empty, so its getter returns non-null until a
 * setter passes null. Int counters read 0 and last reads false until set. toString shows only the
 * paging counters and two of the lists.
 */
package com.cydenix.base.model;

import com.cydenix.base.model.documents.NewMsgInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseListResponse<T> implements Serializable {

    private int isReportPatient;
    private int totalElements;
    private int size;
    private int totalPages;
    private int page;
    /**
     * All three lists start as new empty ArrayLists, so reading an unset list yields an empty list
     * instead of null.
     */
    private List<T> list = new ArrayList<T>();
    private List<T> items = new ArrayList<T>();
    private List<T> content = new ArrayList<T>();
    private int count;//通讯录搜索列表(下一页条数)
    private int backwardNext;//第一页记录右上边的数字
    private int forwardNext;//第一页记录左上边的数字
    private int problemCount;//离线问诊申请/回复问诊申请问诊数
    /**
     * Typed as NewMsgInfo here, while BasePageListResponse keeps its extData as a plain Object.
     */
    private NewMsgInfo extData;
    /**
     * Primitive boolean, so a response that never sets it reads as false rather than null.
     */
    private boolean last;

    public int getBackwardNext() {
        return backwardNext;
    }

    public List<T> getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public NewMsgInfo getExtData() {
        return extData;
    }

    public int getForwardNext() {
        return forwardNext;
    }

    public int getIsReportPatient() {
        return isReportPatient;
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getProblemCount() {
        return problemCount;
    }

    public int getSize() {
        return size;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isLast() {
        return last;
    }

    public void setBackwardNext(int backwardNext) {
        this.backwardNext = backwardNext;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExtData(NewMsgInfo extData) {
        this.extData = extData;
    }

    public void setForwardNext(int forwardNext) {
        this.forwardNext = forwardNext;
    }

    public void setIsReportPatient(int isReportPatient) {
        this.isReportPatient = isReportPatient;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
    /**
     * Leaves out content, count, backwardNext, forwardNext, problemCount, isReportPatient, extData
     * and last, so those never show up in logged output.
     */
    @Override
    public String toString() {
        return "BaseListResponse{" +
                "totalElements=" + totalElements +
                ", size=" + size +
                ", totalPages=" + totalPages +
                ", page=" + page +
                ", list=" + list +
                ", items=" + items +
                '}';
    }
}
