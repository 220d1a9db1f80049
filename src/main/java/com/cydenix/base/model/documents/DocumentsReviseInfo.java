/*
 * Holds one revision entry: a title, a user name, a creation time as a long and a list of
 * LogcatInfo items. It is shaped as a MultiItemEntity so it can sit in a multi-item list adapter.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.invoice.LogcatInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class DocumentsReviseInfo implements Serializable,MultiItemEntity {
    private long createAt;
    private String title;
    private String userName;
    private List<LogcatInfo> itemDTOList;

    /**
     * Always 0, so every revision entry uses the same layout in a multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public long getCreateAt() {
        return createAt;
    }

    /**
     * Returns the stored list directly, so edits by callers change this object.
     */
    public List<LogcatInfo> getItemDTOList() {
        return itemDTOList;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setItemDTOList(List<LogcatInfo> itemDTOList) {
        this.itemDTOList = itemDTOList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
