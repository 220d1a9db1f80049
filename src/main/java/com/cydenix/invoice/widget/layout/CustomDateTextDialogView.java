/*
 * A tappable text row that opens a date wheel picker and stores the chosen date as a millisecond
 * string. Appearance comes from the CustomView XML attributes, which initView reads once. The
 * range, the item count and the value can be changed through setters at any time, because each tap
 * rebuilds the picker in showPicker from the current fields. A manual pick updates dateValue, the
 * shown text and the listener, while setText only updates the value and text. maxItemCount sets
 * both how many wheels show and which date format is used.
 */
package com.cydenix.invoice.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.util.MyTreeMap;
import com.cydenix.common.util.BNKeyBoardManager;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CommonCustomTextDialogBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class CustomDateTextDialogView extends LinearLayout {
    private CommonCustomTextDialogBinding  binding;

    private TimePickerBuilder pickerBuilder;//时间选择器
    private TimePickerView pickerView;

    /**
     * Holds epoch milliseconds as a decimal string, or null when cleared; showPicker and
     * millisToText parse it with Long.parseLong, so any value put here must be numeric.
     */
    private String dateValue;//选择的时间的值。（毫秒数）

    public OnDialogLinstener listener;

    public boolean isEdit;
    private String text;
    private int textSize;
    private MyTreeMap<String,String> treeMap;
    private int textColor;


    public CustomDateTextDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private Calendar startDate;

    private Calendar endDate;
    /**
     * Number of leading wheels shown, in year, month, day, hour, minute, second order; it also
     * chooses the display format, with 2 meaning year-month.
     */
    private int maxItemCount = 3;// 时间展示的最大条目数

    private void initPicker() {


        Calendar selectedDate = Calendar.getInstance();


        // On selection the millis are stored first, then the formatted date is written to the view
        // given to the callback (cast to TextView), then the listener gets the same string.
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                CustomDateTextDialogView.this.dateValue = String.valueOf(CustomDateTextDialogView.this.toMillis(date));
                ((TextView) v).setText(formatDate(date));
                if(CustomDateTextDialogView.this.listener != null){
                    CustomDateTextDialogView.this.listener.onDateSelected(dateValue);
                }
            }
        };

        // The first maxItemCount flags become true; e.g. 3 turns on year, month and day. The loop
        // needs maxItemCount between 0 and 6 to stay inside this six-slot array.
        boolean[] type = new boolean[]{false, false, false, false, false,  false};
        for (int i = 0; i < maxItemCount; i++) {
            type[i] = true;
        }
        // 时间选择器
        pickerBuilder = new TimePickerBuilder(getContext(), listener)
                .setType(type)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(getResources().getColor(R.color.common_bg_blue))//屏幕内容背景色
                .setContentTextSize(20)//取消，确定按钮字体大小
                .setDate(selectedDate)  // 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始--终止年月
                .setLineSpacingMultiplier(2.0f)//分割线间距
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white));
        pickerBuilder
                .setSubmitColor(getResources().getColor(R.color.common_font_blue))
                .setCancelColor(getResources().getColor(R.color.common_font_blue));

        pickerView = pickerBuilder.build();
    }

    private String formatDate(Date date) {
        // With 2 wheels only year and month are shown; any other count uses year-month-day.
        return TimeUtils.date2String(date, maxItemCount == 2 ? "yyyy-MM" : "yyyy-MM-dd");
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = CommonCustomTextDialogBinding.inflate(inflater, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        // When the attribute is absent, the size defaults to 14 sp.
        this.textSize = (int)ta.getDimension(R.styleable.CustomView_content_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, this.getResources().getDisplayMetrics()));
        this.text = ta.getString(R.styleable.CustomView_content_text);
        this.textColor = ta.getColor(R.styleable.CustomView_content_color, this.getResources().getColor(R.color.common_font_dark_black));
        ta.recycle();
        this.binding.commonTvContent.setText(this.text);
        // The size was read as a pixel dimension, so it is applied in pixels rather than sp to
        // avoid scaling it twice.
        this.binding.commonTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        this.binding.commonTvContent.setTextColor(this.textColor);
        this.binding.commonTvContent.setOnClickListener(this::onContentClick);

    }

    private void showPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker is rebuilt on every tap, so changes to maxItemCount, startDate and endDate
        // made after construction take effect.
        initPicker();
        // Without a stored value the picker opens on the current time set in initPicker.
        if (!TextUtils.isEmpty(dateValue)) {
            selectedDate.setTimeInMillis(Long.parseLong(dateValue));
            pickerView.setDate(selectedDate);
        }
        // The range is re-applied here only when both ends are set.
        if (startDate != null && endDate != null) {
            pickerBuilder.setRangDate(startDate,endDate);
            pickerView.setRangDate();
        }
        pickerView.show(binding.commonTvContent);
    }


    public void onContentClick(View view) {
        BNKeyBoardManager.toggleSoftInput(view, false);
        showPicker();
    }

    public String millisToText(String content){
        // Uses string-resource formats; content must be a numeric millisecond string, or
        // Long.parseLong throws NumberFormatException.
        if (maxItemCount == 2) {
            return TimeUtils.millis2String(Long.parseLong(content), getResources().getString(R.string.tea_date_format_year));
        }else {
            return TimeUtils.millis2String(Long.parseLong(content), getResources().getString(R.string.tea_date_format));
        }
    }

    public long toMillis(Date content){
        return TimeUtils.date2Millis(content);
    }

    //设置是否可编辑状态
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        // Editable rows clear all four drawables; read-only rows pass icon_more in the third slot.
        if (edit){
            ViewUtil.setCompoundDrawables(this.getContext(), this.binding.commonTvContent, 0,0,0,0);
        }else {
            ViewUtil.setCompoundDrawables(this.getContext(), this.binding.commonTvContent, 0,0,R.mipmap.icon_more,0);
        }
    }

    public String getDate() {
        return dateValue;
    }

    public TextView getTextView() {
        return binding.commonTvContent;
    }

    /**
     * 设置显示的结束时间
     *
     * @param year
     * @param month
     * @param date
     */
    public void setEndDate(int year, int month, int date) {
        endDate = Calendar.getInstance();
        // month is 1-based here and converted to Calendar's 0-based month, so month 1 becomes 0
        // for January. The time of day keeps the current clock time.
        endDate.set(year, month - 1, date);
    }

    /**
     * 设置显示的开始时间
     *
     * @param year
     * @param month
     * @param date
     */
    public void setStartDate(int year, int month, int date) {
        startDate = Calendar.getInstance();
        // Same 1-based month conversion as setEndDate.
        startDate.set(year, month - 1, date);
    }

    /**
     * 设置显示的结束时间
     *
     * @param date
     */
    public void setEndDate(long date) {
        endDate = Calendar.getInstance();
        endDate.setTimeInMillis(date);
    }

    /**
     * 设置显示的最大条目数
     *
     * @param maxItemCount
     */
    public void setMaxItemCount(int maxItemCount) {
        // Takes effect on the next tap, since the picker is rebuilt then; text already shown is
        // not reformatted.
        this.maxItemCount = maxItemCount;
    }

    /**
     * 设置日期选择器的回调，注意，这个回调将只有在手动选择的时候回调，如果是setText的时候，不回调
     * @param listener
     */
    public void setOnDialogLinstener(OnDialogLinstener listener){
        this.listener = listener;
    }

    /**
     * 设置显示的开始时间
     *
     * @param date
     */
    public void setStartDate(long date) {
        startDate = Calendar.getInstance();
        startDate.setTimeInMillis(date);
    }


    /**
     * 设置字段的值
     * @param text 毫秒值
     */
    public void setText(String text){
        // An empty value clears dateValue and restores the initial text. Neither branch
        // calls the listener.
        if(!TextUtils.isEmpty(text)){
            // millisToText throws on a non-numeric string before dateValue is changed.
            this.binding.commonTvContent.setText(millisToText(text));
            dateValue = text;
        }else{
            this.binding.commonTvContent.setText(this.text);
            dateValue = null;
        }

    }

    public interface OnDialogLinstener {
        /**
         * value is the selected date in epoch milliseconds as a decimal string.
         */
        void onDateSelected(String value);
    }


}
