/*
 * Holds the views of one editable form row from the invoice_result_item layout: a title, an
 * EditText for the value, a money label, and two alternative separators (a line image and a
 * divider). prepare looks them up once, and bindViews does nothing, so all binding happens in the
 * input loader.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.invoice.R;

public class InvoiceInputHolder extends SBBaseHolder {
	public TextView titleView;
	public EditText valueView;
	public TextView moneyView;
	public ImageView lineView;
	public View dividerView;

	@Override
	public void prepare(Context context, View itemView) {
		super.prepare(context, itemView);
		titleView = (TextView) itemView.findViewById(R.id.item_tv_left);
		valueView = (EditText) itemView.findViewById(R.id.item_et_right);
		moneyView = (TextView) itemView.findViewById(R.id.item_tv_money);
		lineView = (ImageView) itemView.findViewById(R.id.item_invoice_detail_view_line);
		dividerView = itemView.findViewById(R.id.view_line);
	}

	@Override
	public void bindViews(Context context, View itemView) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.invoice_result_item;
	}
}
