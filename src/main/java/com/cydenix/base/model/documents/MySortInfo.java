/*
 * Groups a titled list of ListBean entries under a type tag. The sample in the block comment shows
 * the shape, with each entry carrying id, value and text. It has only getters and setters. list is
 * null until set, so callers should check before iterating.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

public class MySortInfo implements Serializable {

    /**
     * title : 我的用章
     * list : [{"id":"402840286a5c1d9f016a5d0fc99f0002","value":"业务章","text":"businessChapter"},{"id":"402840286a5c1d9f016a5d0fd29e0003","value":"财务章","text":"financiaChapter"},{"id":"402840286a5c1d9f016a5d0fd0670001","value":"合同章","text":"Contracting"},{"id":"402840286a5c1d9f016a5d0fcc570001","value":"发票专用章","text":"invoiceChapter"},{"id":"402840286a5c1d9f016a5d0fcf610002","value":"法人章","text":"legaler"}]
     * type : dataDictionaryInfo
     */

    private String title;
    private String type;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
