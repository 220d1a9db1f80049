/*
 * A labelled row view that inflates a title text, a content text and a required marker into itself
 * and styles them from the CustomView XML attributes. CustomDateDialogView builds on it and shows
 * the user's pick in the content TextView. getTextContent reads a value stored in that view's tag
 * rather than the shown text. setEdit switches the icon_more drawable on the content text on or
 * off, and setText gives the content the dark colour used for filled values.
 */
package com.cydenix.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.R;
import com.cydenix.base.databinding.CommonCustomLayoutBinding;
import com.cydenix.base.util.MyTreeMap;
import com.cydenix.common.util.ViewUtil;

public class BaseCustomLayout extends LinearLayout {
    /**
     * Public so subclasses and callers can reach the child views; CustomDateDialogView uses
     * commonLyContent for taps and commonTvContent for display.
     */
    public CommonCustomLayoutBinding binding;

    private int titleFont;
    private String titleText;
    private int titleColor;

    private int contentFont;
    private String contentText;
    private int contentColor;
    private boolean required;
    private MyTreeMap<String, String> treeMap;//数据取值
    /**
     * Records the last value passed to setEdit; initView never calls setEdit, so no drawable is
     * set by this class until a caller does.
     */
    public boolean isEdit = false;

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseCustomLayout(Context context) {
        super(context);
        initView(context, null);
    }
    private void initView(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        binding = CommonCustomLayoutBinding.inflate(LayoutInflater.from(context),this,true);
        // attrs is null for the one-argument constructor, and then every read below falls back to
        // its default: 14sp text, dark title colour, gray content colour, and not required.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        //title字体
        titleFont = (int) a.getDimension(R.styleable.CustomView_title_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        //title 内容
        titleText = a.getString(R.styleable.CustomView_title_text);
        //title字体颜色
        titleColor = a.getColor(R.styleable.CustomView_title_color, getResources().getColor(R.color.common_font_dark_black));

        //content字体
        contentFont = (int) a.getDimension(R.styleable.CustomView_content_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        //content 内容
        contentText = a.getString(R.styleable.CustomView_content_text);
        //content字体颜色
        contentColor = a.getColor(R.styleable.CustomView_content_color, getResources().getColor(R.color.common_font_gray));
        //是否必填项
        required = a.getBoolean(R.styleable.CustomView_required, false);
        // Recycle must come after the last attribute read, because the TypedArray cannot be used
        // once it is recycled.
        a.recycle();
        //赋值
        binding.commonTvTitle.setText(titleText);
        // getDimension already returns pixels, so sizes are set in PX to avoid scaling them twice;
        // for example, the 14sp default at a scaled density of 3 becomes 42px.
        binding.commonTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFont);
        binding.commonTvTitle.setTextColor(titleColor);

        binding.commonTvContent.setText(contentText);
        binding.commonTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentFont);
        binding.commonTvContent.setTextColor(contentColor);
        // The required marker is hidden first and shown again only when the required attribute is
        // true.
        binding.inputTvRequired.setVisibility(GONE);
        if(required){
            binding.inputTvRequired.setVisibility(VISIBLE);
        }
    }

    public void setEdit(boolean edit){
        isEdit = edit;
        if(edit){
            // Editable rows clear all four drawable slots, while read-only rows put icon_more in
            // the third of four slots and leave the others empty.
            ViewUtil.setCompoundDrawables(getContext(), binding.commonTvContent,0,0,0,0);
        }else {
            ViewUtil.setCompoundDrawables(getContext(), binding.commonTvContent,0,0,R.mipmap.icon_more,0);
        }
    }

    public String getTextContent(){
        // Callers must store the value as the view's tag; with no tag this returns null even when
        // text is showing.
        if(null!=binding.commonTvContent.getTag()){
            return binding.commonTvContent.getTag().toString();
        }
        return null;
    }

    public TextView getTextView() {
        return binding.commonTvContent;
    }

    /**
     * Set through setOnDialogLinstener; this class only stores it.
     */
    public OnDialogLinstener listener = null;

    /**
     * 弹框选择监听
     *
     * @param liner
     */
    public void setOnDialogLinstener(OnDialogLinstener liner) {
        listener = liner;
    }
    public void setText(String content) {
        // Switches from contentColor, which defaults to gray, to dark black, so a filled value
        // looks different from the initial content.
        binding.commonTvContent.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
        binding.commonTvContent.setText(content);
    }


    public interface OnDialogLinstener {
        public void onConfirm(String data);
    }

}
