/*
 * Handles the start date picked in the dialog. It checks the pick against today and the end date,
 * stores it and updates the duration row. It mirrors DateTimeEndCallback. The dialog is dismissed
 * only after every check passes, and the item's startDa and startAt are what the end callback
 * compares and measures against. Overtime-time gets the hour calculation and a cap. Other keys get
 * a formatted duration and a linkage notice.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.value.DateAreaValue;

import shared.app.core.ui.callback.DateTimeCallback;
import shared.app.core.ui.documents.ApprovalNodeType;
import shared.app.core.util.DurationCalculator;
import shared.common.base.lib.util.TimeHelper;
import com.cydenix.common.util.ToastUtils;

/**
 * 选择的是开始时间
 */
public class DateTimeStartCallback implements DateTimeCallback {

    public final DateAreaClickListener clickListener;
    public final SelectDateTimeDialog dialog;

    public DateTimeStartCallback(final DateAreaClickListener clickListener, final SelectDateTimeDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int type, Object data) {
        // Only result type 1 is handled, and other types are ignored.
        if (type == 1) {
            DateTimeData tmpDateTimeData = (DateTimeData) data;
            long times = tmpDateTimeData.getTimeInMillis(true);
            //如果设置了不能早于当天，则不能填报历史时间
            if (clickListener.item.isOverToday() && times < TimeHelper.todayStart()) {
                ToastUtils.show(clickListener.item.getText() + "不能选择小于当天的日期");
                return;
            }
            if (ApprovalNodeType.OVERTIMETIME.getValue().equals(clickListener.item.getKeyName())) {
                //判断结束时间
                if (clickListener.item.endDa != 0 && tmpDateTimeData.getDateInt3() >= clickListener.item.endDa) {
                    ToastUtils.show(clickListener.item.getStartText() + "不能大于或等于" + clickListener.item.getEndText());
                    return;
                }
                clickListener.item.startDa = tmpDateTimeData.getDateInt3();
                clickListener.item.dateTimeData1 = tmpDateTimeData;
                tmpDateTimeData.showWeek = clickListener.item.isShowWeek();
                // Dismissal and all stores come after validation, so a rejected pick keeps the
                // dialog open.
                dialog.dismiss();
                clickListener.item.setStartAt(times);
                DateAreaValue dateAreaValue = (DateAreaValue) clickListener.item.getValue();
                dateAreaValue.setStartAt(times + "");
                // The start type is cleared because a picked time replaces any stored marker.
                dateAreaValue.setStartType("");
                clickListener.holder.mInput1.setText(tmpDateTimeData.getDateStr5());
                // Hours are computed only when an end exists. Here maxInput caps later manual
                // edits of the count field.
                if (clickListener.item.getEndAt() != 0) {
                    int year = DateAreaDelegate.getDocumentsHelper(clickListener.delegate).hoursBetween(clickListener.item.getStartAt(), clickListener.item.getEndAt());
                    int i = DateAreaDelegate.getDocumentsHelper(clickListener.delegate).minutesBetween(clickListener.item.getStartAt(), clickListener.item.getEndAt());
                    // Minute parts of 0, 1 to 30 and above become 0, 0.5 and 1.0. With 2 hours and
                    // 45 minutes, toHours gets 2 and 1.0f.
                    double hoursByDateTime = DurationCalculator.toHours(year, i == 0 ? 0f : (i <= 30 ? 0.5f : 1.0f));
                    clickListener.item.maxInput = hoursByDateTime;
                    dateAreaValue.setNumber(hoursByDateTime + "");
                    dateAreaValue.setCount(hoursByDateTime + "");
                    clickListener.holder.mInput3.setText(hoursByDateTime + "");
                    clickListener.item.setTpmvalue(String.valueOf(hoursByDateTime));
                    DateAreaDelegate.notifyApprovalChanged(clickListener.delegate,clickListener.item);
                }
            } else {
                //判断结束时间
                if (clickListener.item.endDa != 0) {
                    if ("Y-M-D".equals(tmpDateTimeData.formate)) {
                        if (tmpDateTimeData.getDateInt3() > clickListener.item.endDa) {
                            ToastUtils.show(clickListener.item.getStartText() + "不能大于" + clickListener.item.getEndText());
                            return;
                        }
                    } else if (tmpDateTimeData.getDateInt3() >= clickListener.item.endDa) {
                        ToastUtils.show(clickListener.item.getStartText() + "不能大于或等于" + clickListener.item.getEndText());
                        return;
                    }
                }
                clickListener.item.startDa = tmpDateTimeData.getDateInt3();
                clickListener.item.dateTimeData1 = tmpDateTimeData;
                tmpDateTimeData.showWeek = clickListener.item.isShowWeek();
                dialog.dismiss();
                clickListener.item.setStartAt(times);
                DateAreaValue dateAreaValue = (DateAreaValue) clickListener.item.getValue();
                dateAreaValue.setStartAt(times + "");
                dateAreaValue.setStartType("");
                clickListener.holder.mInput1.setText(tmpDateTimeData.getDateStr5());
                // The formatted duration is written to count only, and number is left as it was.
                if (clickListener.item.getEndAt() != 0) {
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
