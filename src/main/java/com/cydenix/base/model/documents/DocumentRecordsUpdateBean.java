/*
 * Holds one entry of a record's change list as four strings, read and written through plain
 * accessors with no checks. DocumentRecordsBean keeps a list of these entries.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class DocumentRecordsUpdateBean implements Serializable {

    /**
     * Spelled changContent, not changeContent as in DocumentRecordsBean, so any mapping by field
     * name must use this exact spelling.
     */
    private String changContent;
    private String content;
    private String data;
    private String joinType;

    public String getChangContent() {
        return changContent;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setChangContent(String changContent) {
        this.changContent = changContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    /**
     * Used when DocumentRecordsBean.toString prints its itemDTOList.
     */
    @Override
    public String toString() {
        return "DocumentRecordsUpdateBean{" +
                "changContent='" + changContent + '\'' +
                ", content='" + content + '\'' +
                ", data='" + data + '\'' +
                ", joinType='" + joinType + '\'' +
                '}';
    }
}
