/*
 * Applies the leave API's recalculated duration after a time-mode start pick. It stores number and
 * count in the LeaveValue, shows the number in the duration field, and in edit mode 2 also uses it
 * as maxInput.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.briletec.model.documents.LeaveValue;

import lib.base.core.common.network.ResponseCallback;

public class StartTimeRecalcCallback extends ResponseCallback<LeaveValue> {
	LeaveValue value;
	@Override
	public void onSuccess(LeaveValue response, String message1, String message) {
		try {
			// Example: "7.5" hours gives count "7.5" and, in edit mode 2, a cap of 7.5; an
			// unparsable number only skips the count and cap updates.
			double number = Double.parseDouble(response.getNumber());
			if (outer.outer.item.getEditMode() == 2) {
				outer.outer.item.maxInput = number;
			}
			value.setCount(number + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		value.setNumber(response.getNumber());
		outer.outer.holder.mInput3.setText(response.getNumber() + "");
	}

	final StartDatePickCallback outer;
	public StartTimeRecalcCallback(final StartDatePickCallback outer, final LeaveValue leaveValue) {
	  super();
		this.outer = outer;
		this.value = leaveValue;
	}

	@Override
	public void onFailure(int errorCode, String message, String message2) {

	}

}
