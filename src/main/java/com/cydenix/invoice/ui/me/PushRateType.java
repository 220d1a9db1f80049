/*
 * Lists the push frequencies, each with a display label and the rate code compared with the
 * server's values; getItemType returns 0 to match the single item type that the list adapters
 * register.
 */
package com.cydenix.invoice.ui.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public enum PushRateType implements MultiItemEntity {
    NOW("实时推送","NOW"), DAY("每日","DAY"), WEEK("每周","WEEK"), MONTH("每月","MONTH");
    private String name;
    private String rate;

    PushRateType(String name,String rate) {
        this.name = name;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public String getRate(){
        return rate;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
