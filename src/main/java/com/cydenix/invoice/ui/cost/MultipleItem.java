/*
 * Row model for a multi-type list. getItemType returns itemType, which the library's multi-type
 * adapter uses to choose a layout. The public fields carry a cost record, texts and UI state.
 */
package com.cydenix.invoice.ui.cost;

import com.cydenix.base.model.cost.CostListInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public int itemType;
    public int spanSize;
    public boolean expanded;
    public boolean selected;
    public CostListInfo costInfo;
    public String title;
    public String subtitle;
    public int position;

    public static int TYPE_HEADER = 1;
    public static int TYPE_CONTENT = 2;
    public static int TYPE_FOOTER = 3;

    @Override
    public int getItemType() {
        return itemType;
    }

}
