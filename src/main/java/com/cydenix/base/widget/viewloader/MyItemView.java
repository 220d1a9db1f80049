package com.cydenix.base.widget.viewloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydenix.base.databinding.ItemMyCommonBinding;

/**
 * One row of a settings-style list: icon and text on the left, text and a "next" arrow on the
 * right, a "new" marker and a divider below.
 */
public class MyItemView extends FrameLayout {

    private final ItemMyCommonBinding binding;
    /**
     * The same view that setRightText fills; callers may style it directly.
     */
    public TextView rightTextView;

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemMyCommonBinding.inflate(LayoutInflater.from(context), this, true);
        rightTextView = binding.myitemTvRight;
    }

    public void setLeftImage(int resId) {
        // Setting an icon also shows it.
        binding.myitemImgLeft.setImageResource(resId);
        binding.myitemImgLeft.setVisibility(VISIBLE);
    }

    public void setLeftText(String text) {
        binding.myitemTvLeft.setText(text);
    }

    public void setRightText(String text) {
        // Setting text also shows the right text, so rows without it stay as the layout has them.
        binding.myitemTvRight.setText(text);
        binding.myitemTvRight.setVisibility(VISIBLE);
    }

    /** Shows or hides the arrow that says a tap opens another page. */
    public void setNext(boolean next) {
        binding.myitemImgRight.setVisibility(next ? VISIBLE : GONE);
    }

    public void setLeftNewFlag(boolean show) {
        binding.tvRedPoint.setVisibility(show ? VISIBLE : GONE);
    }

    public void showDivider(boolean show) {
        binding.myitemIvLine.setVisibility(show ? VISIBLE : GONE);
    }
}
