/*
 * Row holder for the item_department layout, exposing its name text, selection image and title
 * text as bound views.
 */
package com.cydenix.invoice.ui.invoice.department;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydenix.invoice.R;

import app.common.base.core.list.holder.BaseHolder;

public class DepartmentHolder extends BaseHolder {

    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.img_select)
    public ImageView mImgSelect;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.item_department;
    }
}
