/*
 * Enumerates action buttons, each carrying a string key, a display label, a background drawable
 * and a text color resource. Callers read these through the getters, and the values are fixed at
 * construction because no setter exists.
 */
package com.cydenix.base.model;

import com.cydenix.base.R;

public enum ButtonType {

    /**
     * Every constant's key equals its own constant name, so getKey() returns the same text as
     * name() for each entry. Most entries use one of two pairings: button_bg22 with android_white
     * text, or button_bg23 with common_font_blue text.
     */
    CANCEL("CANCEL", "撤销",R.drawable.button_bg23, R.color.common_font_blue),
    URGING("URGING", "催办", R.drawable.button_bg22, R.color.android_white),
    DELETE("DELETE", "删除", R.drawable.button_bg23, R.color.common_font_blue),
    RESUBMIT("RESUBMIT", "重新编辑提交", R.drawable.button_bg22, R.color.android_white),
    ADD_APPROVAL("ADD_APPROVAL", "加签审批", R.drawable.button_bg22, R.color.android_white),
    TO_VOID("TO_VOID", "申请作废", R.drawable.button_bg23, R.color.common_font_blue),
    CANCEL_TO_VOID("CANCEL_TO_VOID", "取消作废", R.drawable.button_bg23, R.color.common_font_blue),
    SEND_EMAIL("SEND_EMAIL", "发送至邮箱", R.drawable.button_bg23, R.color.common_font_blue),
    APPROVAL("APPROVAL", "同意", R.drawable.button_bg22, R.color.android_white),
    UN_APPROVAL("UN_APPROVAL", "不同意", R.drawable.button_bg23, R.color.common_font_blue),
    TO_APPLY("TO_APPLY", "去报销", R.drawable.button_bg22, R.color.android_white),
    TO_COST("TO_COST", "生成费用", R.drawable.button_bg22, R.color.android_white),
    APPROVAL_EDIT("APPROVAL_EDIT", "编辑", R.drawable.button_bg23, R.color.common_font_blue),
    SUBMIT("SUBMIT", "提交", R.drawable.button_bg22, R.color.android_white),
    /**
     * SAVE and APPROVAL_SAVE have the same label, so a button cannot be identified from getName()
     * alone. Compare the constant or getKey() instead.
     */
    SAVE("SAVE", "保存", R.drawable.button_bg23, R.color.common_font_blue),
    PREDETERMINE("PREDETERMINE", "完成预定", R.drawable.button_bg22, R.color.android_white),
    APPROVAL_SAVE("APPROVAL_SAVE", "保存", R.drawable.button_bg23, R.color.common_font_blue),
    TRANSFER_APPROVAL("TRANSFER_APPROVAL", "转交审批", R.drawable.button_bg22, R.color.android_white),

    CONFIRM_COLLECT_INVOICE("CONFIRM_COLLECT_INVOICE", "部分收票", R.drawable.button_bg22, R.color.android_white),
    COMPLETE_COLLECT_INVOICE("COMPLETE_COLLECT_INVOICE", "完成收票", R.drawable.button_bg22, R.color.android_white),
    APPLICATION_TO_PAYMENT("APPLICATION_TO_PAYMENT", "发起付款", R.drawable.button_bg22, R.color.android_white),
    APPLICATION_TO_COLLECTION("APPLICATION_TO_COLLECTION", "收款申请", R.drawable.button_bg22, R.color.android_white),
    APPLICATION_TO_INVOICING("APPLICATION_TO_INVOICING", "开票申请", R.drawable.button_bg23, R.color.common_font_blue),
    /**
     * This is the only entry whose text color is R.color.white rather than R.color.android_white.
     */
    CONTRACT_PAYMENT("CONTRACT_PAYMENT", "发起合同付款", R.drawable.button_bg22, R.color.white),
    CANCEL_RETRIAL("CANCEL_RETRIAL", "撤回重审", R.drawable.button_bg23, R.color.common_font_blue),
    /**
     * MORE_BTN uses its key as its label rather than a readable word.
     */
    MORE_BTN("MORE_BTN", "MORE_BTN", R.drawable.button_bg23, R.color.common_font_blue),
    BUDGET_ENFORCEMENT("BUDGET_ENFORCEMENT", "查看预算执行", R.drawable.button_bg23, R.color.common_font_blue);

    ButtonType(String key, String name, int backgroundRes, int textColor) {
        this.key = key;
        this.name = name;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }

    private String key;
    private String name;
    private int backgroundRes;
    private int textColor;

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }
}
