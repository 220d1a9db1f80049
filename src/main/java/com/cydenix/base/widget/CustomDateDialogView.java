/*
 * A labelled row that opens a wheel date picker when its content area is tapped and shows the
 * chosen date in the content text. The selection is kept as a millisecond string in date, read
 * back by getDate and set by setText, which also formats it for display. maxItemCount decides
 * whether the picker shows year, year and month, or a full date, and startDate and endDate give an
 * optional range. showPicker rebuilds the picker on every tap, so changes through these setters
 * apply the next time it opens.
 */
package com.cydenix.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomDateDialogView  extends BaseCustomLayout {
    private TimePickerView picker;
    /**
     * Epoch milliseconds as a decimal string; null or empty when nothing is selected.
     */
    private String date;
    private TimePickerBuilder builder;
    //maxItemCount 年+月+日=3 年+月=2 年=1 默认为年+月+日
    private int maxItemCount=3;
    //开始时间
    private Calendar startDate;
    //结束时间
    private Calendar endDate;


    /**
     * super runs BaseCustomLayout.initView first, so binding exists before initPicker attaches its
     * click listener. Here maxItemCount is still 3 and the range is unset.
     */
    public CustomDateDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPicker();
    }
    public CustomDateDialogView(Context context) {
        this(context, null);
    }

    private void initPicker(){
        Calendar date = Calendar.getInstance();
        //是否显示 年月日时分秒
        boolean[] type={false,false,false,false,false,false};
        // The first maxItemCount wheels are turned on; for example, 2 gives
        // {true,true,false,false,false,false}, which means year and month only.
        for (int i=0;i<maxItemCount;i++){
            type[i]=true;
        }
        builder= new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date c, View v) {
                // v is the view passed to picker.show, commonTvContent, which is why the cast to
                // TextView holds.
                CustomDateDialogView.this.date=String.valueOf(toMillis(c));
                TextView tv = (TextView)v;
                tv.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
                tv.setText(format(c));
            }
        }).setType(type)
                .setLabel("","","","","","")
                .setDividerColor(getResources().getColor(R.color.common_bg_blue))
                .setContentTextSize(20).setDate(date)
                .setRangDate(startDate,endDate)
                .setLineSpacingMultiplier(2f)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white));

        // Each build replaces the previous picker and builder; only the latest one is shown.
        picker=builder.build();

        // Every initPicker call sets this listener again, replacing the previous one.
        binding.commonLyContent.setOnClickListener(v -> onContentClick(v));

    }
    private void onContentClick(View v) {
        showPicker();
    }

    private void showPicker(){
        Calendar currentDate = Calendar.getInstance();
        // Rebuilding here picks up the current maxItemCount and range set since the last opening.
        initPicker();
        if(!TextUtils.isEmpty(date)){
            // date must hold a numeric millisecond string here; otherwise the wheels keep the
            // builder's default of the current time.
            currentDate.setTimeInMillis(Long.parseLong(date));
            picker.setDate(currentDate);
        }
        // The range is applied again only when both ends are set; with just one end, only the
        // builder call inside initPicker uses it.
        if(startDate!=null&&endDate!=null){
            builder.setRangDate(startDate,endDate);
            picker.setRangDate();
        }
        picker.show(binding.commonTvContent);
    }
    public String formatMillis(String time){
        // Only 2 gives "yyyy-MM"; every other value, including 1, shows the full day.
        if(maxItemCount==2){
            return TimeUtils.millis2String(Long.parseLong(time),"yyyy-MM");
        }
        return TimeUtils.millis2String(Long.parseLong(time),"yyyy-MM-dd");
    }
    public long toMillis(Date time){
       return TimeUtils.date2Millis(time);
    }
    private String format(Date date){
        return TimeUtils.date2String(date,maxItemCount==2?"yyyy-MM":"yyyy-MM-dd");
    }
    /**
     * 获取选择日期
     * @return
     */
    public String getDate(){
        return date;
    }
    /**
     * 单位为ms
     */
    public void setStartDate(long start){
        // Any value is stored, including 0, unlike setEndDate.
        startDate = Calendar.getInstance();
        startDate.setTimeInMillis(start);
    }
    /**
     * 单位为ms
     */
    public void setEndDate(long end){
        // Zero or negative values are ignored and the previous end stays in place.
        if(end>0) {
            endDate = Calendar.getInstance();
            endDate.setTimeInMillis(end);
        }
    }
    public void setEndDate(String endDate){
        try {
            Calendar end = Calendar.getInstance();
            // The string is read as yyyy-MM-dd at local midnight; unparsable or null input is
            // printed and endDate is left unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
            end.setTime(sdf.parse(endDate));
            setEndDate(end.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置显示最大数
     */
    public void setMaxItemCount(int maxItemCount){
        // Picker wheels change at the next showPicker, but format and formatMillis use the new
        // value at once.
        this.maxItemCount=maxItemCount;
    }

    /**
     * 单位必须是ms
     *
     */
    @Override
    public void setText(String date) {
        // Non-empty input must be a millisecond string, because formatMillis parses it as a long.
        // Empty or null input shows the placeholder without resetting the colour, and is stored as
        // it is.
        if(!TextUtils.isEmpty(date)){
            binding.commonTvContent.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
            binding.commonTvContent.setText(formatMillis(date));
            this.date=date;
        }else{
            binding.commonTvContent.setText("请选择时间");
            this.date=date;
        }

    }
}
