/*
 * Lists the ways an invoice can be added, each pairing a display label with an icon resource from
 * mipmap.
 */
package com.cydenix.base.model;

import com.cydenix.base.R;

/**
 * 生成费用
 */

public enum ButtonTypeCostEnum {
    TAKEPICTURE("拍发票", R.mipmap.icon_add_photo),
    SCANINVOICE("扫发票", R.mipmap.icon_add_scan),
    FILESELECT("从文件选择", R.mipmap.icon_add_folder),
    MAIL("邮箱发票",R.mipmap.icon_add_email),
    WECHTINVOICE("微信发票",R.mipmap.icon_add_wechat),
    ALIPAYINVOICE("支付宝发票",R.mipmap.icon_add_airpay),
    INVOICE("发票夹",R.mipmap.bmenu_fapiaojia),
    SMS_INVOICE("短信发票",R.mipmap.icon_add_message),
    COURSE_XC("携程发票",R.mipmap.icon_add_xiecheng),
    COURSE_JD("京东发票",R.mipmap.icon_add_jingdong),
    MANUAL_WRITE("手录发票",R.mipmap.icon_add_write);


    ButtonTypeCostEnum(String name, int icon){
        this.name = name;
        this.icon = icon;
    }

    private String name;

    private int icon;
    public int getIcon() {
        return icon;
    }

    /**
     * Each enum constant is one instance shared across the JVM, so setIcon or setName changes that
     * constant for every later reader, not just for the caller.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
