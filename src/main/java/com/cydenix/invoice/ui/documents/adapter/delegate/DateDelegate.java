/*
 * Shows one date field of a dynamic form as a RecyclerView row and lets the user set its value.
 * onBindItemViewHolder fills the label, required mark and text, then wires taps by the field's
 * format. A "Y-M" format goes through onInputClick to a year/month wheel picker in showDatePicker;
 * any other format opens SelectDateTimeDialog through showSelectDialog. Both paths write epoch
 * millis into item.setValue and the shown text. The stored value is decoded into
 * item.dateTimeData1 on bind, and a pending external value (refreshItem 2) is applied once and
 * then cleared to -1.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateDateSingleViewBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.auto.service.AutoService;

import java.util.Calendar;
import java.util.Date;

/**
 * AutoService lists this class as an InjectInterface implementation for ServiceLoader; the adapter
 * then uses it for rows whose type resolves to DATE_TYPE.
 */
@AutoService(InjectInterface.class)
public class DateDelegate extends BaseItemDelegate<FormDataJsonBean, DateDelegate.ViewHolder> {
	// 页面填充过的时间
	private String selectedMillis;
	// 开始时间
	private Calendar startDate;
	// 结束时间
	private Calendar endDate;

	/**
	 * Builds and shows a wheel picker anchored on the given view, then writes the choice into the
	 * item and that view.
	 */
	private void showDatePicker(final View view, final FormDataJsonBean item) {
		// 创建一个Calendar对象
		final Context context = view.getContext();
		Calendar selectedDate = Calendar.getInstance();

		// 设置显示的列,true表示显示
		// 年、月、日、时、分、秒
		boolean[] type = new boolean[]{false, false, false, false, false, false};

		// Turns on only indexes 0 and 1, so the flags become {true, true, false, false, false,
		// false} and only the year and month columns show.
		for (int i = 0; i < 2; i++) {
			type[i] = true;
		}

		// 创建时间选择器
		TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(final Date date, View v) {
				// Formats the picked date with the tea_date_format_year pattern and parses it
				// back, so fields the pattern leaves out are dropped; the stored millis then
				// matches exactly what the field displays.
				String dateText = TimeUtils.millis2String(TimeUtils.date2Millis(date), context.getResources().getString(R.string.tea_date_format_year));
				long value = TimeUtils.string2Millis(dateText, context.getResources().getString(R.string.tea_date_format_year));
				selectedMillis = String.valueOf(value);
				item.setValue(value);
				// The picker passes back the view given to show(view), which is the input field
				// here.
				if (v instanceof TextView) {
					((TextView) v).setText(dateText);
				}
			}
		});
		pickerBuilder.setType(type)
				.setLabel("年", "月", "日", "时", "分", "秒")
				.setDividerColor(context.getResources().getColor(R.color.common_bg_blue)).setContentTextSize(20)
				.setDate(selectedDate)
				.setRangDate(startDate, endDate)
				.setLineSpacingMultiplier(2.0f)
				.setBgColor(context.getResources().getColor(R.color.white))
				.setTitleBgColor(context.getResources().getColor(R.color.white));
		TimePickerView pvTime = pickerBuilder.build();

		// 将页面上已填充的信息填充到选择器中
		if (!TextUtils.isEmpty(selectedMillis)) {
			// This runs after build(), so it goes through pvTime.setDate; with no earlier pick the
			// picker opens at the current time from Calendar.getInstance().
			selectedDate.setTimeInMillis(Long.parseLong(selectedMillis));
			pvTime.setDate(selectedDate);
		}
		if (startDate != null && endDate != null) {
			// Sets the range on the builder again, then pvTime.setRangDate() applies it to the
			// already built view.
			pickerBuilder.setRangDate(startDate, endDate);
			pvTime.setRangDate();
		}

		// 显示日期选择器
		pvTime.show(view);
	}

	/**
	 * Click handler for "Y-M" fields: disabled items ignore taps, and the picker is anchored on
	 * ddsvInput1 so the selection text lands in the input.
	 */
	private void onInputClick(final ViewHolder holder, final FormDataJsonBean item, View view) {
		int id = view.getId();
		if (id == R.id.ddsv_group1 || id == R.id.ddsv_input1) {
			if (item.isDisable()) {
				return;
			}
			showDatePicker(holder.binding.ddsvInput1, item);
		}
	}

	/**
	 * Click handler for every other format: opens the date-time dialog on item.dateTimeData1 and,
	 * on a valid choice, stores it in the item and the input.
	 */
	private void showSelectDialog(final FormDataJsonBean item, final ViewHolder holder, View view) {
		int id = view.getId();

		if (id == R.id.ddsv_group1 || id == R.id.ddsv_input1) {
			if (item.isDisable()) {
				return;
			}
			// Debounces repeated taps under the key "ddsv_input1", so a second fast tap cannot
			// open a second dialog.
			if (!FastClickUtils.isNotFastClick("ddsv_input1")) {
				return;
			}
			// Bind creates dateTimeData1; if no earlier bind created it, the tap does nothing.
			if (item.dateTimeData1 == null) {
				return;
			}
			SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(item.dateTimeData1);
			dialog.setCallback(new CostMenuCallback() {
				@Override
				public void onMenuItemSelected(int type, Object message) {
					// Only callback type 1 carries a chosen DateTimeData; any other type is
					// ignored.
					if (type == 1) {
						DateTimeData newDateTimeData = (DateTimeData) message;
						long pickedMillis = newDateTimeData.getTimeInMillis(true);
						// For fields that must not be in the past, a value earlier than today's
						// 00:00 is refused. For example, yesterday at 23:59 fails while today at
						// 00:00 passes. The return comes before dismiss(), so the dialog stays
						// open for another choice.
						if (item.isOverToday() && pickedMillis < MyTimeUtils.getTodayStartMillis()) {
							ToastUtils.show(item.getText() + "不能选择小于当天的日期");
							return;
						}

						item.dateTimeData1 = newDateTimeData;
						// Copies the item's week and format settings onto the new data so
						// getDateStr5 formats it the way the field needs.
						item.dateTimeData1.showWeek = item.isShowWeek();
						item.dateTimeData1.formate = item.getFormate();

						dialog.dismiss();

						// Start time and value both get the same picked millis.
						item.setStartAt(pickedMillis);
						item.setValue(pickedMillis);
						holder.binding.ddsvInput1.setText(newDateTimeData.getDateStr5());
					}
				}
			});
			dialog.show(documentsHelper.fragmentManager, "SelectDateTimeDialog");
		}
	}

	@Override
	public boolean isForViewType(FormDataJsonBean news, int position) {
		return DATE_TYPE.equals(resolveTypeConstant(news.getType()));
	}

	@Override
	public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
		// Holders are not reused, so the listeners and text set here stay with this item.
		holder.setIsRecyclable(false);
		holder.binding.ddsvLabel1.setText(item.getText());
		holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
		bindEditText(holder.binding.ddsvInput1, item, 0);

		OnClickListener dialogListener = v -> showSelectDialog(item, holder, v);
		OnClickListener pickerListener = v -> onInputClick(holder, item, v);

		// In approval mode, only approval-editable items get click listeners; the others are
		// read-only.
		if (documentsHelper.isApprovalMode()) {
			if (item.isApprovalEditable()) {
				String format = item.getFormate();
				// 年-月格式用滚轮选择器,其余用日期弹窗
				boolean isYM = "Y-M".equals(format);

				holder.binding.ddsvGroup1.setOnClickListener(isYM ? pickerListener : dialogListener);
				holder.binding.ddsvInput1.setOnClickListener(isYM ? pickerListener : dialogListener);
			}
			bindEditText(holder.binding.ddsvInput1, item, 0);
			holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
			holder.binding.ddsvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
			// The label is grayed when the field can't be edited during approval.
			setDarkOrGrayTextColor(holder.binding.ddsvLabel1, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
			try {
				// The value is read as epoch millis and formatted as "yyyy-MM-dd-HH-mm-ss", then
				// split on '-' into six parts in that order. Month comes from "MM", so it is 1 to
				// 12, and hour is 0 to 23.
				if (item.getValue() != null && !TextUtils.isEmpty(String.valueOf(item.getValue()))) {
					String timeString = TimeUtils.millis2String(Long.parseLong(String.valueOf(item.getValue())), "yyyy-MM-dd-HH-mm-ss");
					String[] split = timeString.split("-");
					item.dateTimeData1 = new DateTimeData(item.getType());
					item.dateTimeData1.year = Integer.parseInt(split[0]);
					item.dateTimeData1.month = Integer.parseInt(split[1]);
					item.dateTimeData1.day = Integer.parseInt(split[2]);
					item.dateTimeData1.hour = Integer.parseInt(split[3]);
					item.dateTimeData1.minute = Integer.parseInt(split[4]);
					item.dateTimeData1.second = Integer.parseInt(split[5]);
					item.dateTimeData1.showWeek = item.isShowWeek();
					item.dateTimeData1.formate = item.getFormate();

					holder.binding.ddsvInput1.setText(item.dateTimeData1.getDateStr5());
				} else {
					// With no stored value, an editable field gets an empty DateTimeData. When
					// isShowCurrencyDay is set, it is prefilled with now and that time is written
					// back as the value. A read-only field shows the placeholder dash.
					if (item.isApprovalEditable()) {
						item.dateTimeData1 = new DateTimeData(item.getKeyName());
						item.dateTimeData1.showWeek = item.isShowWeek();
						item.dateTimeData1.formate = item.getFormate();
						if (item.isShowCurrencyDay()) {
							item.dateTimeData1.initCurrentDate();
							item.setValue(item.dateTimeData1.getTimeInMillis(true));
							holder.binding.ddsvInput1.setText(item.dateTimeData1.getDateStr5());
						}
					} else {
						holder.binding.ddsvInput1.setText(ConstantConfig.LINE.getValue());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (!item.isApprovalEditable()) {
					holder.binding.ddsvInput1.setText(ConstantConfig.LINE.getValue());
				}
			}
		} else {
			// Disabled styling is applied only when the item is disabled; enabled rows keep the
			// layout's defaults.
			if (item.isDisable()) {
				setEditEnabled(holder.binding.ddsvInput1, !item.isDisable());
				holder.binding.ddsvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
				setDarkOrGrayTextColor(holder.binding.ddsvLabel1, item.isDisable());
				setDarkOrGrayTextColor(holder.binding.ddsvInput1, item.isDisable());

				holder.binding.ddsvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
			}
			// Same format rule as approval mode: "Y-M" uses the wheel picker, everything else uses
			// the dialog.
			boolean isYM;
			{
				String format = item.getFormate();
				isYM = "Y-M".equals(format);
			}
			holder.binding.ddsvGroup1.setOnClickListener(isYM ? pickerListener : dialogListener);
			holder.binding.ddsvInput1.setOnClickListener(isYM ? pickerListener : dialogListener);

			// The stored value is decoded only on the item's first bind, so later rebinds keep the
			// user's pick in dateTimeData1. The flag is set before the try, so a value that fails
			// to parse is not tried again.
			if (item.frist == 0) {
				item.frist = 1;
				try {
					if (item.getValue() != null && !TextUtils.isEmpty(String.valueOf(item.getValue()))) {
						String timeString = TimeUtils.millis2String(Long.parseLong(String.valueOf(item.getValue())), "yyyy-MM-dd-HH-mm-ss");
						String[] split = timeString.split("-");
						item.dateTimeData1 = new DateTimeData(item.getType());
						item.dateTimeData1.year = Integer.parseInt(split[0]);
						item.dateTimeData1.month = Integer.parseInt(split[1]);
						item.dateTimeData1.day = Integer.parseInt(split[2]);
						item.dateTimeData1.hour = Integer.parseInt(split[3]);
						item.dateTimeData1.minute = Integer.parseInt(split[4]);
						item.dateTimeData1.second = Integer.parseInt(split[5]);
						item.dateTimeData1.showWeek = item.isShowWeek();
						item.dateTimeData1.formate = item.getFormate();

						holder.binding.ddsvInput1.setText(item.dateTimeData1.getDateStr5());
					} else {
						item.dateTimeData1 = new DateTimeData(item.getKeyName());
						item.dateTimeData1.showWeek = item.isShowWeek();
						item.dateTimeData1.formate = item.getFormate();
						if (item.isShowCurrencyDay()) {
							item.dateTimeData1.initCurrentDate();
							item.setValue(item.dateTimeData1.getTimeInMillis(true));
							holder.binding.ddsvInput1.setText(item.dateTimeData1.getDateStr5());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Applies a value handed to the item from outside. Unlike the branches above there is no
		// catch here, so dataEvent data must be numeric millis.
		if (item.refreshItem == 2) {
			if (item.dataEvent.getData() != null) {
				item.setValue(item.dataEvent.getData());
				String timeString = TimeUtils.millis2String(Long.parseLong(String.valueOf(item.getValue())), "yyyy-MM-dd-HH-mm-ss");
				String[] split = timeString.split("-");
				item.dateTimeData1 = new DateTimeData(item.getType());
				item.dateTimeData1.year = Integer.parseInt(split[0]);
				item.dateTimeData1.month = Integer.parseInt(split[1]);
				item.dateTimeData1.day = Integer.parseInt(split[2]);
				item.dateTimeData1.hour = Integer.parseInt(split[3]);
				item.dateTimeData1.minute = Integer.parseInt(split[4]);
				item.dateTimeData1.second = Integer.parseInt(split[5]);
				item.dateTimeData1.showWeek = item.isShowWeek();
				item.dateTimeData1.formate = item.getFormate();

				holder.binding.ddsvInput1.setText(item.dateTimeData1.getDateStr5());
			}
		}
		// Clears the refresh request so the external value is applied only once.
		item.refreshItem = -1;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		DelegateDateSingleViewBinding binding = DelegateDateSingleViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ViewHolder(binding.getRoot(), binding);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public DelegateDateSingleViewBinding binding;

		public ViewHolder(@NonNull View itemView, @NonNull DelegateDateSingleViewBinding binding) {
			super(itemView);
			this.binding = binding;
		}
	}
}
