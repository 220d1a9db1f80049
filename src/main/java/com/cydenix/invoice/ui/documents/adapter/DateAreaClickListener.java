/*
 * Opens a date picker for the start or end field of a date-range row when that field is tapped. It
 * hands the picker's result to DateTimeStartCallback or DateTimeEndCallback. The listener carries
 * the delegate, the row's item and its view holder, and both callbacks read all three from it.
 * DateAreaDelegate builds one listener per bind and attaches it to the group and the input of both
 * date rows.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.View;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.FormDataJsonBean;

import shared.app.core.util.ClickGuard;

public class DateAreaClickListener implements View.OnClickListener {

    public final DateAreaDelegate delegate;
    public final FormDataJsonBean item;
    public final DateAreaDelegate.ViewHolder holder;

    public DateAreaClickListener(final DateAreaDelegate delegate, final FormDataJsonBean item, final DateAreaDelegate.ViewHolder holder) {
        this.delegate = delegate;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With AM/PM enabled, both DateTimeData objects are tagged with pageType "dateArea" before
        // any dialog opens, but only when both exist.
        if (item.isWithAmPm()) {
            if (item.dateTimeData1 != null && item.dateTimeData2 != null) {
                item.dateTimeData1.pageType = "dateArea";
                item.dateTimeData2.pageType = "dateArea";
            }
        }
        // Each container and the input inside it share one case, so tapping anywhere on a row
        // opens the same dialog.
        switch (v.getId()) {
            case R.id.ddas_group1:
            case R.id.ddas_input1:
                if (this.item.isDisable()) {
                    return;
                }
                // Start and end use separate guard keys, so a quick tap on one side does not block
                // the other.
                if (!ClickGuard.isValidClick("ddas_input1")) {//防连点
                    return;
                }
                // With no DateTimeData for this side there is nothing to seed the dialog, so the
                // tap is ignored.
                if (this.item.dateTimeData1 == null) {
                    return;
                }
                //开始时间
                SelectDateTimeDialog tmpDialog1 = SelectDateTimeDialog.newInstance(this.item.dateTimeData1);
                // The callback gets this listener for access to the item, holder and delegate, and
                // the dialog so it can dismiss it only after a valid choice.
                tmpDialog1.setCallback(new DateTimeStartCallback(this,tmpDialog1));
                // The fragment manager comes from the delegate's DocumentsHelper through its
                // static accessor.
                tmpDialog1.show(DateAreaDelegate.getDocumentsHelper(delegate).fragmentManager, "SelectDateTimeDialog");
                break;
            case R.id.ddas_group2:
            case R.id.ddas_input2:
                if (this.item.isDisable()) {
                    return;
                }
                if (!ClickGuard.isValidClick("ddas_input2")) {//防连点
                    return;
                }
                if (this.item.dateTimeData2 == null) {
                    return;
                }
                //结束时间
                SelectDateTimeDialog tmpDialog2 = SelectDateTimeDialog.newInstance(this.item.dateTimeData2);
                tmpDialog2.setCallback(new DateTimeEndCallback(this,tmpDialog2));
                tmpDialog2.show(DateAreaDelegate.getDocumentsHelper(delegate).fragmentManager, "SelectDateTimeDialog");
                break;
        }
    }
}
