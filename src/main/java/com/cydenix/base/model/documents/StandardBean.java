/*
 * Models a category of a multi-type list. Each category holds named items, and each item lists
 * users, each with a highest flag. getItemType always returns 0, so every category shares one view
 * type.
 */
package com.cydenix.base.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StandardBean implements MultiItemEntity {


  public String category;
  public String categoryIcon;
  public String categoryName;
  public List<DifferenceStandardItemDTOSBean> differenceStandardItemDTOS;


  public static class DifferenceStandardItemDTOSBean {

    public String itemName;
    public List<UserStandardDTOSBean> userStandardDTOS;

    public static class UserStandardDTOSBean {

      public boolean highest;
      public String realName;
      public String userId;
    }
  }

  @Override
  public int getItemType() {
    return 0;
  }
}
