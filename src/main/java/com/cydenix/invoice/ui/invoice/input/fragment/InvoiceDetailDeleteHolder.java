/*
 * Holder for a repeated group's title row with a delete icon. prepare finds the title text and
 * delete image in the item_invoice_detail_delete layout, and the input loader fills the title and
 * wires up the icon.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.invoice.R;

public class InvoiceDetailDeleteHolder extends SBBaseHolder {

    public TextView titleView;
    public ImageView deleteView;


    @Override
    public void prepare(Context context, View itemView) {
        super.prepare(context, itemView);
        titleView = itemView.findViewById(R.id.tv_index_title);
        deleteView = itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_detail_delete;
    }
}
