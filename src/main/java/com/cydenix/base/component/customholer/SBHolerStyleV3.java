/*
 * Holder for a row with a photo, three stacked texts, a right-hand text and a divider, using
 * layout sb_item_style_v3. SBBaseHolder.bind calls bindViews, which looks up every sbitemv3 view
 * once and keeps it in a public field for the binding code. Until bind runs, every field is null.
 */
package com.cydenix.base.component.customholer;

import android.content.Context;
import android.view.View;

import com.cydenix.base.R;
import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.components.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SBHolerStyleV3 extends SBBaseHolder {

    public View container;
    public SimpleDraweeView photo;
    public CustomTextView topText;
    public CustomTextView midText;
    public CustomTextView bottomText;
    public CustomTextView rightText;
    public View divider;


    @Override
    public int getLayoutId() {
        return R.layout.sb_item_style_v3;
    }

    @Override
    public void bindViews(Context context, View rootView) {
        // The container and the divider are kept as plain Views, so callers can change their
        // visibility or background without a cast.
        container = rootView.findViewById(R.id.sbitemv3_ly);
        photo = (SimpleDraweeView) rootView.findViewById(R.id.sbitemv3_sd);
        topText = (CustomTextView) rootView.findViewById(R.id.sbitemv3_tv_top);
        midText = (CustomTextView) rootView.findViewById(R.id.sbitemv3_tv_mid);
        bottomText = (CustomTextView) rootView.findViewById(R.id.sbitemv3_tv_bottom);
        rightText = (CustomTextView) rootView.findViewById(R.id.sbitemv3_tv_right);
        divider = rootView.findViewById(R.id.sbitemv3_line);
    }

}
