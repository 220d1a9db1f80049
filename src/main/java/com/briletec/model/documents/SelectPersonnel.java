/*
 * Selectable list entry held in public mutable fields; its child list has the same type, so
 * entries can nest into a tree.
 */
package com.briletec.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SelectPersonnel implements MultiItemEntity {
    public boolean isSelect;
    public boolean isPerson;
    public String name;
    public List<SelectPersonnel> selectPersonnelList;


    @Override
    public int getItemType() {
        // Always 0, so a multi-type adapter from the imported library gives every entry the same
        // view type.
        return 0;
    }
}
