/*
 * A labelled form row that inflates a shared layout holding a title, a content text, a container
 * and a "required" marker, then styles them from the CustomView XML attributes. Subclasses reuse
 * the bound views and the public dialogListener to report values picked in dialogs. setEditable
 * toggles the trailing arrow on the content view. getTextContent reads the content view's tag, not
 * its visible text.
 */
package com.cydenix.invoice.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;

import com.cydenix.invoice.model.StringPairMap;
import com.library.common.util.view.TextFieldUtils;

public class BaseCustomLayout extends LinearLayout {
    /**
     * Bound by ButterKnife in initAttributes, so these views stay null when the one-argument
     * constructor is used, because it neither inflates nor binds.
     */
    @BindView(R.id.common_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.common_tv_content)
    public TextView mTvContent;
    @BindView(R.id.common_ly_content)
    public LinearLayout mLyContent;

    @BindView(R.id.input_tv_required)
    public TextView mTvRequired;
    /**
     * Filled once from attributes in initAttributes and then copied onto the views. They are not
     * read again afterwards.
     */
    private int titleSize;
    private int titleColor;
    private String titleText;
    private int contentSize;
    private String contentText;
    private int contentColor;


    private boolean required;
    /**
     * Public and set only through setEditable. The arrow drawable is derived from it at that
     * moment, so writing the field directly leaves the icon unchanged.
     */
    public boolean editable;
    private StringPairMap<String, String> extras;

    public BaseCustomLayout(Context context) {
        super(context);
    }

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_custom_layout, this);
        // Binding must follow inflation because the @BindView ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);
        // indices refer to the attributes of R.styleable.CustomView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        // getDimension returns pixels for a supplied attribute and 14 when the attribute is
        // absent.
        titleSize = (int) typedArray.getDimension(R.styleable.CustomView_title_font, 14);
        titleText = typedArray.getString(R.styleable.CustomView_title_text);
        titleColor = typedArray.getColor(R.styleable.CustomView_title_color, getResources().getColor(R.color.common_font_dark_black));

        contentSize = (int) typedArray.getDimension(R.styleable.CustomView_content_font, 14);
        contentText = typedArray.getString(R.styleable.CustomView_content_text);
        contentColor = typedArray.getColor(R.styleable.CustomView_content_color, getResources().getColor(R.color.common_font_gray));

        required = typedArray.getBoolean(R.styleable.CustomView_required, false);
        // Recycled before the views are touched. The values were already copied into fields, so
        // nothing reads the array afterwards.
        typedArray.recycle();
        mTvTitle.setText(titleText);
        mTvTitle.setTextSize(titleSize);
        mTvTitle.setTextColor(titleColor);

        mTvContent.setText(contentText);
        mTvContent.setTextSize(contentSize);
        mTvContent.setTextColor(contentColor);

        // The marker is hidden first and shown only when required was set to true in XML.
        mTvRequired.setVisibility(GONE);
        if (required) {
            mTvRequired.setVisibility(VISIBLE);
        }
    }

    public void setEditable(boolean isEdit) {
        this.editable = isEdit;
        // The null check covers the one-argument constructor, where no layout was inflated.
        if (mTvContent != null) {
            // the "more" arrow is only shown when the field is not editable
            if (isEdit) {
                TextFieldUtils.setDrawables(getContext(), mTvContent, 0, 0, 0, 0);
            } else {
                TextFieldUtils.setDrawables(getContext(), mTvContent, 0, 0, R.mipmap.icon_more, 0);
            }
        }
    }

    public String getTextContent() {
        // The value lives in the view's tag. The result is null when no tag was ever set, and
        // setText below does not set one.
        if (mTvContent.getTag() != null) {
            return mTvContent.getTag().toString();
        }
        return null;
    }

    public TextView getTextView() {
        return mTvContent;
    }

    public void setOnDialogLinstener(OnDialogResultListener linstener) {
        this.dialogListener = linstener;
    }

    public void setText(String text) {
        // Switching to the dark colour replaces the grey default that marks placeholder content.
        mTvContent.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
        mTvContent.setText(text);
    }


    public interface OnDialogResultListener {
        void onDialogResult(String result);
    }

    /**
     * Subclasses call it, when it is non-null, with the picked result, for example the date
     * picker's millis string.
     */
    public OnDialogResultListener dialogListener;
}
