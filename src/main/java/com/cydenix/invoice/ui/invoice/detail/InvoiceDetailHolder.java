/*
 * Holds the views of one label/value detail row inflated from item_invoice_detail. prepare only
 * looks the views up, and the loaders' bindData sets all text, colour and visibility, so bindViews
 * stays empty.
 */
package com.cydenix.invoice.ui.invoice.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.invoice.R;

public class InvoiceDetailHolder extends SBBaseHolder {
    public TextView titleView;
    public TextView contentView;
    public ImageView lineImage;
    public View dividerView;

    @Override
    public void prepare(Context context, View itemView) {
        super.prepare(context, itemView);
        titleView = itemView.findViewById(R.id.item_invoice_detail_tv_title);
        contentView = itemView.findViewById(R.id.item_invoice_detail_tv_content);
        // lineImage and dividerView are shown one at a time, chosen per row by isLine.
        lineImage = itemView.findViewById(R.id.item_invoice_detail_view_line);
        dividerView = itemView.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_detail;
    }

    @Override
    public void bindViews(Context context, View itemView) {

    }
}
