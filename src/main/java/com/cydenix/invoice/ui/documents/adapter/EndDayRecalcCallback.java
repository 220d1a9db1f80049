/*
 * Applies the leave API's recalculated duration after a day-mode end pick. It writes the number
 * into the LeaveValue and the duration field, and in edit mode 2 makes it the cap for manual
 * entry.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.briletec.model.documents.LeaveValue;

import lib.base.core.common.network.ResponseCallback;

public class EndDayRecalcCallback extends ResponseCallback<LeaveValue> {
	LeaveValue value;

	@Override
	public void onSuccess(LeaveValue response, String message1, String message) {
		try {
			// Example: a response number of "3" sets count to "3.0", Double's string form, while
			// number stays "3". A non-numeric number skips count and maxInput but is still copied
			// and shown.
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

	final EndDatePickCallback outer;

	public EndDayRecalcCallback(final EndDatePickCallback outer, final LeaveValue leaveValue) {
		super();
		this.outer = outer;
		this.value = leaveValue;
	}

	@Override
	public void onFailure(int errorCode, String message, String message2) {

	}

}
