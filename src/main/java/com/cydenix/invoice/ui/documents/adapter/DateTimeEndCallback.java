/*
 * Handles the end date picked in the dialog. It checks the pick against the start date, stores it
 * and updates the duration row. DateAreaClickListener creates it with the listener (for item,
 * holder and delegate) and the dialog, which is dismissed only after a valid pick. The
 * overtime-time key and other keys get different ordering rules and different duration outputs.
 * Only the other keys notify linkage.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.value.DateAreaValue;

import shared.app.core.ui.callback.DateTimeCallback;
import shared.app.core.ui.documents.ApprovalNodeType;
import shared.app.core.util.DurationCalculator;
import com.cydenix.common.util.ToastUtils;

/**
 * 选择的是结束时间
 */
public class DateTimeEndCallback implements DateTimeCallback {

    public final DateAreaClickListener clickListener;
    public final SelectDateTimeDialog dialog;

    public DateTimeEndCallback(final DateAreaClickListener clickListener, final SelectDateTimeDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int type, Object data) {
        // Only result type 1 is handled. Any other type leaves the dialog and the item unchanged.
        if (type == 1) {
            DateTimeData tmpDateTimeData = (DateTimeData) data;
            // The end uses getTimeInMillis(false), and the start callback passes true.
            long times = tmpDateTimeData.getTimeInMillis(false);
            if (ApprovalNodeType.OVERTIMETIME.getValue().equals(clickListener.item.getKeyName())) {
                //判断开始时间
                if (clickListener.item.startDa != 0 && clickListener.item.startDa >= tmpDateTimeData.getDateInt3()) {
                    ToastUtils.show(clickListener.item.getEndText() + "不能小于或等于" + clickListener.item.getStartText());
                    return;
                }
                // Every store happens after validation, so a rejected pick keeps the dialog open
                // and the previous end intact.
                clickListener.item.endDa = tmpDateTimeData.getDateInt3();
                clickListener.item.dateTimeData2 = tmpDateTimeData;
                tmpDateTimeData.showWeek = clickListener.item.isShowWeek();
                dialog.dismiss();
                clickListener.item.setEndAt(times);
                DateAreaValue dateAreaValue = (DateAreaValue) clickListener.item.getValue();
                // The value stores millis as a string, and the end type is cleared for a fresh
                // pick.
                dateAreaValue.setEndAt(times + "");
                dateAreaValue.setEndType("");
                clickListener.holder.mInput2.setText(tmpDateTimeData.getDateStr5());
                // A duration is computed only when a start exists. Otherwise only the end is
                // shown.
                if (clickListener.item.getStartAt() != 0) {
                    int year = DateAreaDelegate.getDocumentsHelper(clickListener.delegate).hoursBetween(clickListener.item.getStartAt(), clickListener.item.getEndAt());
                    int i = DateAreaDelegate.getDocumentsHelper(clickListener.delegate).minutesBetween(clickListener.item.getStartAt(), clickListener.item.getEndAt());
                    // Same bucketing as the first bind: a minute part of 0, 1 to 30 or more
                    // becomes 0, 0.5 or 1.0. The result sets maxInput, number, count and the
                    // displayed text.
                    double hoursByDateTime = DurationCalculator.toHours(year, i == 0 ? 0f : (i <= 30 ? 0.5f : 1.0f));
                    clickListener.item.maxInput = hoursByDateTime;
                    clickListener.item.setTpmvalue(String.valueOf(hoursByDateTime));
                    dateAreaValue.setNumber(hoursByDateTime + "");
                    dateAreaValue.setCount(hoursByDateTime + "");
                    clickListener.holder.mInput3.setText(hoursByDateTime + "");
                    DateAreaDelegate.notifyApprovalChanged(clickListener.delegate,clickListener.item);
                }
            } else {
                // For the Y-M-D format a same-day end is allowed, and only an earlier one is
                // rejected. Other formats also reject an equal value.
                if ("Y-M-D".equals(tmpDateTimeData.formate)) {
                    if (clickListener.item.startDa > tmpDateTimeData.getDateInt3()) {
                        ToastUtils.show(clickListener.item.getStartText() + "不能大于" + clickListener.item.getEndText());
                        return;
                    }
                } else {
                    if (clickListener.item.startDa >= tmpDateTimeData.getDateInt3()) {
                        ToastUtils.show(clickListener.item.getStartText() + "不能大于或等于" + clickListener.item.getEndText());
                        return;
                    }
                }
                clickListener.item.endDa = tmpDateTimeData.getDateInt3();
                clickListener.item.dateTimeData2 = tmpDateTimeData;
                tmpDateTimeData.showWeek = clickListener.item.isShowWeek();
                dialog.dismiss();
                clickListener.item.setEndAt(times);
                DateAreaValue dateAreaValue = (DateAreaValue) clickListener.item.getValue();
                dateAreaValue.setEndAt(times + "");
                dateAreaValue.setEndType("");
                clickListener.holder.mInput2.setText(tmpDateTimeData.getDateStr5());
                if (clickListener.item.getStartAt() != 0) {
                    // For other keys the helper formats the span using the item's format, and only
                    // count is updated.
                    String dateTime = DateAreaDelegate.getDocumentsHelper(clickListener.delegate).formatDuration(clickListener.item.getStartAt(), clickListener.item.getEndAt(), clickListener.item.getFormate());
                    clickListener.holder.mInput3.setText(dateTime);
                    dateAreaValue.setCount(dateTime);
                    DateAreaDelegate.notifyApprovalChanged(clickListener.delegate,clickListener.item);
                }
                //通知联动
                DateAreaDelegate.getDocumentsHelper(clickListener.delegate).notifyLinkage(clickListener.item);
            }
        }
    }
}
