/*
 * A labelled text-entry row that inflates a title, an editable field and a "required" marker, then
 * styles them from the CustomView XML attributes. Sizes are read as pixels, with a 14sp default
 * converted through the display metrics, and applied in pixel units. Entry is limited by a length
 * filter and, when digits are given, by a key listener that accepts only those characters. A
 * helper pulls a dashed year-month-day string out of an identity number.
 */
package com.cydenix.invoice.widget.layout;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomLayoutInputView extends LinearLayout {
    @BindView(R.id.common_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.common_tv_content)
    public EditText mEdContent;

    @BindView(R.id.input_tv_required)
    public TextView mTvRequired;
    private int titleSize;
    private int titleColor;
    private int maxLength;
    private String titleText;
    private int contentSize;
    private String hint;
    private int contentColor;
    private String digits;

    private boolean required;


    public interface OnEditChangedListener {
        public void onTextChanged(String text);
    }

    /**
     * Only stored here. Nothing in this class calls it.
     */
    private OnEditChangedListener editListener;

    public void setOnEditChanged(OnEditChangedListener listener) {
        this.editListener = listener;
    }

    /**
     * This constructor inflates and binds the layout using the default attribute values.
     */
    public CustomLayoutInputView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomLayoutInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_custom_layout_input, this);
        // Binding must follow inflation because the bound ids exist only in the inflated layout.
        ButterKnife.bind(this);
        // indices refer to the attributes of R.styleable.CustomView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        // The default is 14sp converted to pixels, so both a supplied dimension and the fallback
        // are in pixels, matching the COMPLEX_UNIT_PX calls below.
        titleSize = (int) typedArray.getDimension(R.styleable.CustomView_title_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        titleText = typedArray.getString(R.styleable.CustomView_title_text);
        titleColor = typedArray.getColor(R.styleable.CustomView_title_color, getResources().getColor(R.color.common_font_dark_black));

        contentSize = (int) typedArray.getDimension(R.styleable.CustomView_content_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        hint = typedArray.getString(R.styleable.CustomView_content_hint);
        contentColor = typedArray.getColor(R.styleable.CustomView_content_color, getResources().getColor(R.color.common_font_dark_black));

        // 10000 acts as the limit when content_leng is not set.
        maxLength = typedArray.getInteger(R.styleable.CustomView_content_leng, 10000);
        digits = typedArray.getString(R.styleable.CustomView_content_digits);
        required = typedArray.getBoolean(R.styleable.CustomView_required, false);
        typedArray.recycle();
        mTvTitle.setText(titleText);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mTvTitle.setTextColor(titleColor);

        mTvRequired.setVisibility(GONE);
        if (required) {
            mTvRequired.setVisibility(VISIBLE);
        }
        mEdContent.setHint(hint);
        mEdContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        mEdContent.setTextColor(contentColor);
        // This replaces any filters the EditText already had with just this length limit.
        mEdContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // When digits is null or empty, the default key listener stays in place.
        if (!TextUtils.isEmpty(digits)) {
            mEdContent.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    public String getTextContent() {
        // This returns the typed text, which is an empty string rather than null when the field is
        // blank.
        return mEdContent.getText().toString();
    }

    public void setText(String txt) {
        // A null argument clears the field instead of being passed to setText.
        if (!TextUtils.isEmpty(txt))
            mEdContent.setText(txt);
        else
            mEdContent.setText("");
    }

    public void setTextLeng(int leng) {
        // Like initAttributes, this replaces the whole filter array, so it overrides the
        // content_leng value.
        mEdContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(leng)});
    }

    public EditText getContentEditText() {
        return mEdContent;
    }

    public TextView getLeftText() {
        return mTvTitle;
    }

    /**
     * The input must start with 6 digits and then 8 digits, with anything after that. Those 8
     * digits split 4+2+2, so "AAAABBCC" becomes "AAAA-BB-CC". Months and days are not
     * range-checked. The result is "" when fewer than 14 leading digits match, and a null argument
     * throws NullPointerException.
     */
    public String extractBirthday(String idcard) {
        Pattern first = Pattern.compile("(\\d{6})(\\d{8})(.*)");
        Pattern second = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})");

        Matcher m = first.matcher(idcard);
        String result = "";
        if (m.matches()) {
            Matcher m2 = second.matcher(m.group(2));
            if (m2.matches()) {
                result = m2.group(1) + "-" + m2.group(2) + "-" + m2.group(3);
                LogUtils.e("xxxx", "身份证截取生日:" + result);
            }
        }
        return result;
    }
}
