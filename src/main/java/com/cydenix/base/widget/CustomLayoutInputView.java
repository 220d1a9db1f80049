/*
 * A labelled text-input row that inflates a title, an EditText and a required marker into itself.
 * It styles them from the same CustomView attributes as the display rows, plus a hint, a maximum
 * length and an allowed-character set. Callers read the typed value with getTextContent, reach the
 * views through the two getters, and can change the length limit later with setTextLeng.
 * extractBirthday is a standalone helper that takes an eight-digit birth date out of an ID number
 * string.
 */
package com.cydenix.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.R;
import com.cydenix.base.databinding.CommonCustomLayoutInputBinding;
import com.blankj.utilcode.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomLayoutInputView extends LinearLayout {
    private int leftFont;
    /**
     * Defaults to 10000 when the content_leng attribute is absent.
     */
    private int maxLength;
    private String leftText;
    private String rightHint;
    private String digits;

    private int leftColor;
    private int rightFont;
    private int rightColor;
    private boolean required;//是否必填
    /**
     * Set through setOnEditChanged; this class only stores it.
     */
    private OnEditChanged listener;
    private CommonCustomLayoutInputBinding binding;

    public CustomLayoutInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = CommonCustomLayoutInputBinding.inflate(LayoutInflater.from(context),this,true);
        // With null attrs, as in the one-argument constructor, all reads fall back to their
        // defaults: 14sp, dark colours, no hint, no digit restriction.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        //title字体
        leftFont = (int) a.getDimension(R.styleable.CustomView_title_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        //title 内容
        leftText = a.getString(R.styleable.CustomView_title_text);
        //title字体颜色
        leftColor = a.getColor(R.styleable.CustomView_title_color, getResources().getColor(R.color.common_font_dark_black));

        //content字体
        rightFont = (int) a.getDimension(R.styleable.CustomView_content_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        //content 提示
        rightHint = a.getString(R.styleable.CustomView_content_hint);
        //content字体颜色
        rightColor = a.getColor(R.styleable.CustomView_content_color, getResources().getColor(R.color.common_font_dark_black));
        //EditInput 设置最大长度；
        maxLength = a.getInteger(R.styleable.CustomView_content_leng, 10000);
        // Null when the attribute is absent, which leaves the default key handling in place.
        digits = a.getString(R.styleable.CustomView_content_digits);
        //是否必填项
        required = a.getBoolean(R.styleable.CustomView_required, false);
        a.recycle();
        //赋值
        binding.commonTvTitle.setText(leftText);
        // Pixel sizes from getDimension are applied as PX so they are not scaled a second time.
        binding.commonTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftFont);
        binding.commonTvTitle.setTextColor(leftColor);
        binding.inputTvRequired.setVisibility(GONE);
        if(required){
            binding.inputTvRequired.setVisibility(VISIBLE);
        }
        binding.commonTvContent.setHint(rightHint);
        binding.commonTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightFont);
        binding.commonTvContent.setTextColor(rightColor);
        // setFilters replaces the whole filter array, and LengthFilter drops input beyond
        // maxLength; for example, with 10 the eleventh character is rejected.
        binding.commonTvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        if(!TextUtils.isEmpty(digits)){
            // DigitsKeyListener accepts only the characters listed in digits, for example
            // "0123456789X". It works alongside the length filter.
            binding.commonTvContent.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }
    public EditText getContentEditText(){
        return this.binding.commonTvContent;
    }
    public TextView getLeftText(){
        return this.binding.commonTvTitle;
    }
    public CustomLayoutInputView(Context context) {
        super(context);
        initView(context, null);
    }
    public String getTextContent(){
        // Returns the current EditText text and is never null, unlike
        // BaseCustomLayout.getTextContent, which reads the tag.
        return binding.commonTvContent.getText().toString();
    }

    /**
     * 编辑框变化监听
     *
     * @param liner
     */
    public void setOnEditChanged(OnEditChanged liner) {
        listener = liner;
    }

    /**
     * 设置编辑框内容
     *
     * @param txt
     */
    public void setText(String txt) {
        // Null and empty input both clear the field.
        if (!TextUtils.isEmpty(txt)) {
            binding.commonTvContent.setText(txt);
        }else{
            binding.commonTvContent.setText("");
        }
    }

    /**
     * 设置编辑框内容长度
     *
     * @param leng
     */
    public void setTextLeng(int leng) {
        // Replaces the attribute-derived limit, along with any other filter set on the field.
        binding.commonTvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(leng)});
    }

    public interface OnEditChanged {
        public void onChanged(String data);
    }

    // 身份证提取生日
    public  String extractBirthday(String idCard) {
        // 正则表达式匹配身份证号码
        Pattern pattern = Pattern.compile("(\\d{6})(\\d{8})(.*)");
        // The whole input must match: at least 14 leading digits, then anything. The first 6
        // digits are skipped and the next 8 are read as a date.
        Pattern datePattern = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})");

        // 使用正则表达式匹配器
        Matcher matcher = pattern.matcher(idCard);

        // 如果匹配成功
        if (matcher.matches()) {
            // 获取匹配的分组
            String matchKay = matcher.group(2); // 中间8位，日期部分
            // Group 2 is always eight digits, so this match succeeds whenever the outer one does.
            // It splits them 4-2-2 without checking month or day ranges; for example,
            // "12345620000102ABCD" gives "2000-01-02".
            Matcher dateMatcher = datePattern.matcher(matchKay);
            if (dateMatcher.matches()) {
                String year = dateMatcher.group(1);
                String month = dateMatcher.group(2);
                String day = dateMatcher.group(3);

                String s=year+"-"+month+"-"+day;
                // Logs every successful extraction at error level.
                LogUtils.e("xxxx","身份证截取生日:"+s);
                return s;
            }

        }
        // Returns an empty string, not null, when the input does not match.
        return "";
    }
}
