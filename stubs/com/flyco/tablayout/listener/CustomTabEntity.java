// Stand-in for FlycoTabLayout (com.flyco.tablayout): the title and icons of one CommonTabLayout tab.
package com.flyco.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
