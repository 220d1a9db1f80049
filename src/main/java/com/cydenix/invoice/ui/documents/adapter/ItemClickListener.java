/*
 * Handles taps on the type, start and end rows of a leave group. Taps are ignored in detail mode,
 * for disabled items, and when ClickGuard throttles them. The type rows open the leave type
 * selector through LeaveDelegate. The start and end rows prepare the item's DateTimeData for the
 * unit type and open SelectDateTimeDialog with a pick callback. Its package-private fields are
 * read by those callbacks through their outer reference.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.View;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.LeaveValue;

import lib.approval.app.ui.documents.ApprovalNodeType;
import lib.approval.app.utils.ClickGuard;

public class ItemClickListener implements View.OnClickListener {

	final LeaveDelegate.ViewHolder holder;

	final FormDataJsonBean item;

	final LeaveDelegate delegate;

	public ItemClickListener(final LeaveDelegate outer, final FormDataJsonBean bean, final LeaveDelegate.ViewHolder holder) {
		this.delegate = outer;
		this.item = bean;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Detail mode is read-only, so no picker opens.
		if (delegate.getDocumentsHelper().isDetailMode()) {
			return;
		}
		if (item.isDisable()) {
			return;
		}

		// The throttle key is LeaveDelegate's simple name, so every leave row shares one click
		// window.
		if (!ClickGuard.canClick(LeaveDelegate.class.getSimpleName())) {
			return;
		}

		// Both the row layout and its input map to the same action, so tapping anywhere in a row
		// works.
		switch (v.getId()) {
			case R.id.dlgv_group0:
			case R.id.dlgv_input0:
				delegate.openLeaveTypeSelector(v.getContext(), item, delegate.getDocumentsHelper().leaveTypes, holder);
				break;
			case R.id.dlgv_group1:
			case R.id.dlgv_input1: {
				LeaveValue uVehicleValue = (LeaveValue) item.getValue();
				// tempType becomes the callback's timeMode. The DAY unit keeps 0 and picks dates
				// in halves. Other units switch the dialog to date and time, clear ampm and use 1.
				int tempType = 0;
				if (ApprovalNodeType.DAY.getValue().equals(uVehicleValue.getUnitType())) {
					item.dateTimeData1.pageType = "dateArea";
					item.dateTimeData1.formate = "Y-M-D";
				} else {
					item.dateTimeData1.pageType = "overtimeTime";
					item.dateTimeData1.formate = "Y-M-D h:m";
					item.dateTimeData1.ampm = "";
					tempType = 1;
				}
				if (item.dateTimeData1 == null) {
					return;
				}

				SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(item.dateTimeData1);
				dialog.setOnSelectedListener(new StartDatePickCallback(this, tempType, dialog));
				dialog.show(delegate.getDocumentsHelper().fragmentManager, "SelectDateTimeDialog");
				break;
			}
			case R.id.dlgv_group2:
			case R.id.dlgv_input2: {
				LeaveValue uVehicleValue = (LeaveValue) item.getValue();
				int tempType = 0;
				if (ApprovalNodeType.DAY.getValue().equals(uVehicleValue.getUnitType())) {
					item.dateTimeData2.pageType = "dateArea";
					item.dateTimeData2.formate = "Y-M-D";
				} else {
					item.dateTimeData2.pageType = "overtimeTime";
					item.dateTimeData2.formate = "Y-M-D h:m";
					item.dateTimeData2.ampm = "";
					tempType = 1;
				}
				SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(item.dateTimeData2);
				// The end picker gets dateTimeData2, and its callback validates the pick against
				// the start stored on the same item.
				dialog.setOnSelectedListener(new EndDatePickCallback(this, tempType, dialog));
				dialog.show(delegate.getDocumentsHelper().fragmentManager, "SelectDateTimeDialog");
				break;
			}
		}
	}
}
