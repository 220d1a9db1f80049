/*
 * Handles a confirmed pick from the end-date dialog of a leave row. It checks the pick against the
 * row's start, stores it on the item and its LeaveValue, shows it in the end field, and asks the
 * leave API to recompute the duration once a start exists. ItemClickListener passes timeMode 0 for
 * the DAY unit and 1 otherwise, and supplies the item, holder and delegate used here.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.LeaveValue;

import lib.approval.app.ui.dialog.OnSelectedListener;
import com.cydenix.common.util.ToastUtils;

public class EndDatePickCallback implements OnSelectedListener {

	final SelectDateTimeDialog dialog;
	final ItemClickListener outer;
	final int timeMode;

	public EndDatePickCallback(final ItemClickListener outer, final int timeModel, final SelectDateTimeDialog dialog) {
		this.outer = outer;
		this.timeMode = timeModel;
		this.dialog = dialog;
	}

	@Override
	public void onSelected(int type, Object data) {
		// Only selection type 1 is acted on; any other type returns without touching state.
		if (type == 1) {
			DateTimeData dateTimeData = (DateTimeData) data;
			long day = dateTimeData.getTimeInMillis(false);
			// A startDa of 0 means no start is chosen yet, so the comparison is skipped. Day mode
			// compares getDateInt keys and allows an end on the same day as the start. A rejected
			// pick returns before dismiss, so this callback leaves the dialog open.
			if (timeMode == 0) {
				//判断当前是否早于开始时间
				if (outer.item.startDa != 0 && outer.item.startDa > dateTimeData.getDateInt()) {
					ToastUtils.show("结束时间不能小于开始时间");
					return;
				}
				// endDa holds the same kind of key that StartDatePickCallback checks the start
				// against.
				outer.item.endDa = dateTimeData.getDateInt();
				outer.item.dateTimeData2 = dateTimeData;
				outer.item.dateTimeData2.showWeek = outer.item.isShowWeek();
				dialog.dismiss();
				// The item keeps the end in milliseconds; StartDatePickCallback recalculates only
				// when this value is non-zero.
				outer.item.setEndAt(day);
				LeaveValue uVehicleValue = (LeaveValue) outer.item.getValue();

				uVehicleValue.setEndAt(day + "");
				// Only day mode records the chosen half (ampm) as the end type.
				uVehicleValue.setEndType(dateTimeData.ampm);
				outer.holder.mInput2.setText(dateTimeData.getDateStr7());
				// Recalculation waits until both ends exist; a zero start means none was chosen
				// yet.
				if (outer.item.getStartAt() != 0) {
					outer.delegate.getDocumentsHelper().leaveApi.calculateDuration(uVehicleValue, new EndDayRecalcCallback(this, uVehicleValue));
				}
			} else {
				//判断当前是否早于或等于开始时间
				if (outer.item.startDa != 0 && outer.item.startDa >= dateTimeData.getDateInt2()) {
					// Time mode also rejects an end equal to the start, comparing getDateInt2 keys
					// instead of getDateInt.
					ToastUtils.show("结束时间不能小于或等于开始时间");
					return;
				}
				outer.item.endDa = dateTimeData.getDateInt2();
				outer.item.dateTimeData2 = dateTimeData;
				outer.item.dateTimeData2.showWeek = outer.item.isShowWeek();
				dialog.dismiss();
				outer.item.setEndAt(day);
				LeaveValue uVehicleValue = (LeaveValue) outer.item.getValue();
				uVehicleValue.setEndAt(day + "");
				outer.holder.mInput2.setText(dateTimeData.getDateStr8());
				if (outer.item.getStartAt() != 0) {
					outer.delegate.getDocumentsHelper().leaveApi.calculateDuration(uVehicleValue, new EndTimeRecalcCallback(this, uVehicleValue));
				}
			}
		}
	}
}
