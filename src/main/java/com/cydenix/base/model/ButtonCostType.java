/*
 * Lists the buttons offered for a cost entry, each with a display label, a background drawable and
 * a text color resource that a caller reads to style the button.
 */
package com.cydenix.base.model;

import com.cydenix.base.R;

/**
 * describe: 报销类型
 */
public enum ButtonCostType {

    DELETE( "删除",R.drawable.button_bg23, R.color.common_font_blue),
    /**
     * Shares its constant name with ButtonType.TO_APPLY but carries a different label, so the two
     * enums are not interchangeable by label.
     */
    TO_APPLY("发起报销", R.drawable.button_bg22, R.color.android_white),
    APPROVAL_EDIT("编辑", R.drawable.button_bg23, R.color.common_font_blue),
    SAVE_TO_APPLY( "保存并发起报销", R.drawable.button_bg22, R.color.android_white),
    SAVE( "保存", R.drawable.button_bg23, R.color.common_font_blue),
    VIEW( "查看单据", R.drawable.button_bg22, R.color.android_white),
    MORE_BTN( "MORE_BTN", R.drawable.button_bg23, R.color.common_font_blue);

    ButtonCostType(String name, int backgroundRes, int textColor) {
        this.name = name;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }

    private String name;
    private int backgroundRes;
    private int textColor;

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }
}
