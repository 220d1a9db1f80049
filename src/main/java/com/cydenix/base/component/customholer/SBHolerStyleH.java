/*
 * Holder for a list row with a photo, left and right text and an icon. It uses layout
 * sb_item_style1, and bindViews fills the four public fields from that layout's sbitem1 views. The
 * fields stay null until bind runs.
 */
package com.cydenix.base.component.customholer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cydenix.base.R;
import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.components.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SBHolerStyleH extends SBBaseHolder {

    public SimpleDraweeView photo;
    public CustomTextView leftText;
    public CustomTextView rightText;
    public ImageView icon;

    @Override
    public int getLayoutId() {
        return R.layout.sb_item_style1;
    }

    @Override
    public void bindViews(Context context, View rootView) {
        // Each cast fails with a ClassCastException if the layout ever changes the type of the
        // view behind that id.
        photo = (SimpleDraweeView) rootView.findViewById(R.id.sbitem1_sd);
        leftText = (CustomTextView) rootView.findViewById(R.id.sbitem1_tv_left);
        rightText = (CustomTextView) rootView.findViewById(R.id.sbitem1_tv_right);
        icon = (ImageView) rootView.findViewById(R.id.sbitem1_iv);
    }

}
