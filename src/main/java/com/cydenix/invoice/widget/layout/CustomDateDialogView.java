/*
 * A form row that opens a wheel date picker when its content text is tapped. The chosen date is
 * kept as an epoch-millisecond string, shown in formatted form, and passed to dialogListener.
 * maxItemCount decides how many leading wheels appear and also picks the display format.
 * showPicker rebuilds the picker on every tap, so changes to the wheel count, the start and end
 * dates, and the previous selection are applied then.
 */
package com.cydenix.invoice.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class CustomDateDialogView extends BaseCustomLayout {
    private TimePickerBuilder pickerBuilder;
    private TimePickerView picker;
    /**
     * The first N wheels are shown, in the order year, month, day, hour, minute, second. The
     * default of 3 gives a year-month-day picker.
     */
    private int maxItemCount = 3;
    private String selectedDate;
    private Calendar startDate;
    private Calendar endDate;

    public CustomDateDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPicker();
    }

    @OnClick(R.id.common_tv_content)
    public void onViewClicked() {
        showPicker();
    }

    private void initPicker() {
        final Calendar calendar = Calendar.getInstance();
        // This fills the first maxItemCount flags, so 2 gives {true, true, false, false, false,
        // false}. A count above 6 overruns the array and throws ArrayIndexOutOfBoundsException.
        boolean[] cn = {false, false, false, false, false, false};
        for (int i = 0; i < maxItemCount; i++) {
            cn[i] = true;
        }
        //时间选择器
        pickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stored as a millis string, the same form that setText accepts and that
                // showPicker parses back.
                selectedDate = String.valueOf(dateToMillis(date));
                // v is the view handed to picker.show, which here is always mTvContent.
                TextView textView = (TextView) v;
                textView.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
                textView.setText(formatDateForView(date));
                if (dialogListener != null) {
                    dialogListener.onDialogResult(selectedDate);
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(cn)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(getResources().getColor(R.color.common_bg_blue))
                .setContentTextSize(20)
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2F)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white));

        picker = pickerBuilder.build();
    }

    /**
     * 1，如果用户已经选了日期，则显示用户选的日期
     * 2，如果设置了开始日期和结束日期，则限制可选范围
     * 3，如果没有设置任何日期，就是当前的系统时间
     */
    private void showPicker() {
        Calendar date = Calendar.getInstance();
        // The rebuild picks up the current maxItemCount and date range before the selection is
        // restored.
        initPicker();
        if (!TextUtils.isEmpty(selectedDate)) {
            date.setTimeInMillis(Long.parseLong(selectedDate));
            picker.setDate(date);
        }
        // A range is applied only when both bounds were set. A single bound is ignored.
        if (startDate != null && endDate != null) {
            pickerBuilder.setRangDate(startDate, endDate);
            picker.setRangDate();
        }

        picker.show(mTvContent);
    }

    public long dateToMillis(Date date) {
        return TimeUtils.date2Millis(date);
    }

    public String getDate() {
        return selectedDate;
    }

    public void setEndDate(long date) {
        endDate = Calendar.getInstance();
        endDate.setTimeInMillis(date);
    }

    public void setStartDate(long date) {
        startDate = Calendar.getInstance();
        startDate.setTimeInMillis(date);
    }

    @Override
    public void setText(String date) {
        // A non-empty value must be a millis string, because formatTime parses it with
        // Long.parseLong and throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(date)) {
            mTvContent.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
            mTvContent.setText(formatTime(date));
            selectedDate = date;

        } else {
            // The placeholder keeps whatever colour the view already had, and the empty or null
            // value makes the next showPicker open on the current time.
            mTvContent.setText("请选择时间");
            selectedDate = date;
        }
    }

    public String formatTime(String time) {
        // Two wheels use the year-only format resource, and every other count uses the full date
        // format.
        if (maxItemCount == 2)
            return TimeUtils.millis2String(Long.parseLong(time), getResources().getString(R.string.tea_date_format_year));
        else
            return TimeUtils.millis2String(Long.parseLong(time), getResources().getString(R.string.tea_date_format));
    }

    public CustomDateDialogView(Context context) {
        super(context);
        initPicker();
    }

    /**
     * 设置滚轮的个数
     * 最少1个，最多6个
     */
    public void setMaxItemCount(int maxItemCount) {
        // This takes effect on the next tap, when showPicker rebuilds the picker.
        this.maxItemCount = maxItemCount;
    }

    private String formatDateForView(Date date) {
        // The view shows only year-month for two wheels and year-month-day otherwise, even when
        // time wheels are shown.
        return TimeUtils.date2String(date, maxItemCount == 2 ? "yyyy-MM" : "yyyy-MM-dd");
    }
}
