/*
 * A date row with a left title and a right content text that opens a time wheel picker on tap and
 * keeps the chosen moment as a millisecond string. Title and content styling are read from
 * CustomView XML attributes once in initView. Each tap rebuilds the picker in showPicker from the
 * current range and maxItemCount, which setDateFromate or setMaxItemCount can set beforehand.
 * Unlike setText, a manual pick asks the listener first, and its boolean return decides whether
 * the new text is shown.
 */
package com.cydenix.invoice.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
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
import com.cydenix.invoice.databinding.CommonTemplateCustomDialogBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class CustomTemplateDateDialogView extends LinearLayout {
    private CommonTemplateCustomDialogBinding  binding;

    private TimePickerBuilder pickerBuilder;//时间选择器
    private TimePickerView pickerView;

    /**
     * Epoch milliseconds as a decimal string, or null; it must stay numeric because showPicker and
     * millisToText parse it.
     */
    private String dateValue;//选择的时间的值。（毫秒数）

    public OnDialogLinstener listener;

    public boolean isEdit;
    private String contentText;
    private String titleText;

    private int titleSize;
    private int contentSize;

    private int titleColor;
    private int contentColor;

    private MyTreeMap<String,String> treeMap;


    public CustomTemplateDateDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private Calendar startDate;

    private Calendar endDate;
    /**
     * Count of leading wheels in year, month, day, hour, minute, second order; it also selects the
     * text format in millisToText.
     */
    private int maxItemCount = 3;// 时间展示的最大条目数

    private void initPicker() {
        Calendar selectedDate = Calendar.getInstance();
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // dateValue is stored before the listener is asked, so getDate returns the new
                // value even when the listener returns false and the shown text stays unchanged.
                CustomTemplateDateDialogView.this.dateValue = String.valueOf(CustomTemplateDateDialogView.this.toMillis(date));
                boolean allow = true;
                if(CustomTemplateDateDialogView.this.listener != null){
                    // With no listener, allow stays true and the text is always updated.
                    allow = CustomTemplateDateDialogView.this.listener.onDateSelected(dateValue);
                }
                if(allow){
                    ((TextView)v).setText(millisToText(dateValue));
                }
            }
        };

        // The first maxItemCount flags are set; e.g. 5 enables year through minute and leaves
        // seconds off. The loop needs maxItemCount between 0 and 6.
        boolean[] type = new boolean[]{false, false, false, false, false,  false};
        for (int i = 0; i < maxItemCount; i++) {
            type[i] = true;
        }
        // 时间选择器
        pickerBuilder = new TimePickerBuilder(getContext(), listener)
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(getResources().getColor(R.color.common_bg_blue))//屏幕内容背景色
                .setContentTextSize(20)//取消，确定按钮字体大小
                .setDate(selectedDate)  // 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始--终止年月
                .setLineSpacingMultiplier(2.0f)//分割线间距
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white));

        pickerView = pickerBuilder.build();
    }


    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = CommonTemplateCustomDialogBinding.inflate(inflater, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        //内容设置
        this.contentSize = (int)ta.getDimension(R.styleable.CustomView_content_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, this.getResources().getDisplayMetrics()));
        this.contentText = ta.getString(R.styleable.CustomView_content_text);
        this.contentColor = ta.getColor(R.styleable.CustomView_content_color, this.getResources().getColor(R.color.common_font_dark_black));
        //左边title的属性设置
        this.titleSize = (int)ta.getDimension(R.styleable.CustomView_title_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, this.getResources().getDisplayMetrics()));
        this.titleText = ta.getString(R.styleable.CustomView_title_text);
        this.titleColor = ta.getColor(R.styleable.CustomView_title_color, this.getResources().getColor(R.color.common_font_dark_black));

        ta.recycle();
        //内容
        this.binding.commonTvContent.setText(this.contentText);
        this.binding.commonTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.contentSize);
        this.binding.commonTvContent.setTextColor(this.contentColor);

        //左标题
        this.binding.commonTvTitle.setText(this.titleText);
        this.binding.commonTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);
        this.binding.commonTvTitle.setTextColor(this.titleColor);

        //内容点击事件
        this.binding.commonLyContent.setOnClickListener(this::onContentClick);
    }

    private void showPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Rebuilding here picks up range and format changes made after construction.
        initPicker();
        // Without a stored value the wheel opens at the current time.
        if (!TextUtils.isEmpty(dateValue)) {
            selectedDate.setTimeInMillis(Long.parseLong(dateValue));
            pickerView.setDate(selectedDate);
        }
        // The range is re-applied only when both start and end are set.
        if (startDate != null && endDate != null) {
            pickerBuilder.setRangDate(startDate,endDate);
            pickerView.setRangDate();
        }
        pickerView.show(binding.commonTvContent);
    }

    public String millisToText(String content){
        // Examples: 5 gives year-month-day hour:minute and 6 adds seconds, while 2 and every other
        // count use the resource formats for year-month or the full date. content must be numeric,
        // or Long.parseLong throws.
        if (maxItemCount == 2) {
            return TimeUtils.millis2String(Long.parseLong(content), getResources().getString(R.string.tea_date_format_year));
        }else if (maxItemCount == 5){
            return TimeUtils.millis2String(Long.parseLong(content),"yyyy-MM-dd HH:mm");
        }else if (maxItemCount == 6){
            return TimeUtils.millis2String(Long.parseLong(content),"yyyy-MM-dd HH:mm:ss");
        } else {
            return TimeUtils.millis2String(Long.parseLong(content), getResources().getString(R.string.tea_date_format));
        }
    }

    public long toMillis(Date content){
        return TimeUtils.date2Millis(content);
    }

    //设置是否可编辑状态
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        // Editable rows clear all four drawables; read-only rows put icon_more in the third slot.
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

    public void onContentClick(View view) {
        BNKeyBoardManager.toggleSoftInput(view, false);
        showPicker();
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
        // month is 1-based and becomes Calendar's 0-based month; hour, minute and second keep the
        // current clock time.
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
        // Same month conversion as setEndDate.
        startDate.set(year, month - 1, date);
    }

    // "Y-M-D" 年月日; "Y-M-D h:m" 年月日时分；"Y-M-D h:m:s" 年月日时分秒
    public void setDateFromate(String formate){
        // Null, empty or unrecognized strings leave maxItemCount unchanged; e.g. "Y-M-D h:m" sets
        // 5 wheels.
        if(TextUtils.isEmpty(formate)){
            return;
        }
        if("Y-M-D".equals(formate)){
            this.maxItemCount = 3;
        }else if("Y-M-D h:m".equals(formate)){
            this.maxItemCount = 5;
        }else if("Y-M-D h:m:s".equals(formate)){
            this.maxItemCount = 6;
        }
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

    public void setLeftText(String localText){
        this.binding.commonTvTitle.setText(localText);
    }

    public void setLeftText(Spanned localText){
        this.binding.commonTvTitle.setText(localText);
    }


    /**
     * 设置显示的最大条目数
     *
     * @param maxItemCount
     */
    public void setMaxItemCount(int maxItemCount) {
        // Takes effect on the next tap; text already shown is not reformatted.
        this.maxItemCount = maxItemCount;
    }

    /**
     * 设置日期选择器的回调，注意，这个回调将只有在手动选择的时候回调，如果是setText的时候，不回调
     * @param listener
     */
    public void setOnDialogLinstener(OnDialogLinstener listener){
        this.listener = listener;
    }

    public void setRightText(String rightText){
        // Sets the display text only; dateValue and getDate are not affected.
        this.binding.commonTvContent.setText(rightText);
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
        // A non-numeric text throws from millisToText before dateValue changes.
        if(!TextUtils.isEmpty(text)){
            this.binding.commonTvContent.setText(millisToText(text));
            dateValue = text;
        }else{
            // Clearing resets dateValue but leaves the shown text as it was.
            dateValue = null;
        }
    }


    public interface OnDialogLinstener {
        /**
         * Return true to show the picked date in the row, or false to keep the previous text; the
         * value is already stored either way.
         */
        boolean onDateSelected(String value);
    }


}
