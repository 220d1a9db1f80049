/*
 * A selectable row of a multi-type list that can nest child rows, and it always reports view type
 * 0.
 */
package com.cydenix.base.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SelectPersonnel implements MultiItemEntity {

  public String name;
  public boolean isSelect;
  public boolean isPerson;
  public List<SelectPersonnel> selectPersonnelList;


  @Override
  public int getItemType() {
    return 0;
  }
}
