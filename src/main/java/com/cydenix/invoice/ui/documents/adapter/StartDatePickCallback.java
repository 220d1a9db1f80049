/*
 * Handles a confirmed pick from the start-date dialog of a leave row. It checks the pick against
 * the row's end, stores it on the item and its LeaveValue, shows it in the start field, and asks
 * the leave API to recompute the duration once an end exists. timeMode comes from
 * ItemClickListener: 0 for the DAY unit, 1 for clock times.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.LeaveValue;

import lib.approval.app.ui.dialog.OnSelectedListener;
import com.cydenix.common.util.ToastUtils;

public class StartDatePickCallback implements OnSelectedListener {

	final SelectDateTimeDialog dialog;
	final ItemClickListener outer;
	final int timeMode;
  public StartDatePickCallback(final ItemClickListener outer, final int timeModel, final SelectDateTimeDialog dialog) {
		this.outer = outer;
		this.timeMode = timeModel;
		this.dialog = dialog;
	}

	@Override
	public void onSelected(int type, Object data) {
		// Only selection type 1 is acted on; any other type returns without touching state.
		if (type == 1) {
			DateTimeData dateTimeData = (DateTimeData) data;
			// The start uses getTimeInMillis(true), while the end picker uses false.
			long day = dateTimeData.getTimeInMillis(true);
			// An endDa of 0 means no end is chosen yet and skips the check. Day mode allows a
			// start on the same day as the end. A rejected pick returns before dismiss, so this
			// callback leaves the dialog open.
			if (timeMode == 0) {
				//判断当前是否超过结束时间
				if (outer.item.endDa != 0 && dateTimeData.getDateInt() > outer.item.endDa) {
					ToastUtils.show("开始时间不能大于结束时间");
					return;
				}
				// startDa holds the key EndDatePickCallback compares new ends against.
				outer.item.startDa = dateTimeData.getDateInt();
				outer.item.dateTimeData1 = dateTimeData;
				outer.item.dateTimeData1.showWeek = outer.item.isShowWeek();
				dialog.dismiss();
				outer.item.setStartAt(day);
				LeaveValue uVehicleValue = (LeaveValue) outer.item.getValue();

				uVehicleValue.setStartAt(day + "");
				// Only day mode records the chosen half (ampm) as the start type.
				uVehicleValue.setStartType(dateTimeData.ampm);
				outer.holder.mInput1.setText(dateTimeData.getDateStr7());
				// Recalculation waits until both ends exist; a zero end means none was chosen yet.
				if (outer.item.getEndAt() != 0) {
					outer.delegate.getDocumentsHelper().leaveApi.calculateDuration(uVehicleValue, new StartDayRecalcCallback(this, uVehicleValue));
				}
			} else {
				//判断当前是否超过结束时间
				if (outer.item.endDa != 0 && dateTimeData.getDateInt2() >= outer.item.endDa) {
					// Time mode also rejects a start equal to the end, comparing getDateInt2 keys.
					ToastUtils.show("开始时间不能大于或等于结束时间");
					return;
				}
				outer.item.startDa = dateTimeData.getDateInt2();
				outer.item.dateTimeData1 = dateTimeData;
				outer.item.dateTimeData1.showWeek = outer.item.isShowWeek();
				dialog.dismiss();
				outer.item.setStartAt(day);
				LeaveValue uVehicleValue = (LeaveValue) outer.item.getValue();
				uVehicleValue.setStartAt(day + "");
				outer.holder.mInput1.setText(dateTimeData.getDateStr8());
				if (outer.item.getEndAt() != 0) {
					outer.delegate.getDocumentsHelper().leaveApi.calculateDuration(uVehicleValue, new StartTimeRecalcCallback(this, uVehicleValue));
				}
			}
		}
	}
}
