/*
 * Three-level holder in public mutable fields: a category with a name and icon carries named
 * items, and each item carries per-user entries with a real name and a highest flag.
 */
package com.briletec.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StandardBean implements MultiItemEntity {

    public String category;
    public String categoryName;
    public String categoryIcon;
    public List<DifferenceStandardItemDTOSBean> differenceStandardItemDTOS;

    @Override
    public int getItemType() {
        // Always 0, so a multi-type adapter from the imported library treats every category as the
        // same view type.
        return 0;
    }

    public static class DifferenceStandardItemDTOSBean {

        public String itemName;
        public List<UserStandardDTOSBean> userStandardDTOS;

        public static class UserStandardDTOSBean {

            public String userId;
            public String realName;
            public boolean highest;
        }
    }
}
