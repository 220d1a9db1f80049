/*
 * Wraps an inflated title layout in a FrameLayout and offers setters for the text, icons and
 * visibility of its five clickable views and a red-dot marker. The constructor wires each
 * clickable view to one method of OnToolbarClickListener. The listener is looked up at click time,
 * so setListener may be called at any point and swapped later. Text setters and the drawable
 * helper also make their view visible, while the boolean setters show or hide it, so whichever is
 * called last decides.
 */
package com.cydenix.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydenix.components.databinding.CommonTitleviewLayoutBinding;

/**
 * The title bar of a page: back/left action, title, right action, an extra right icon and a red
 * dot. Clicks go to one OnToolbarClickListener.
 */
public class CustomToolbar extends FrameLayout {

    /**
     * The only way to reach the child views; it is set once in the constructor and used by every
     * setter and getter.
     */
    private final CommonTitleviewLayoutBinding binding;
    /**
     * A single listener slot. It stays null until setListener is called, and while it is null all
     * clicks are ignored.
     */
    private OnToolbarClickListener listener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent and attach set to true puts the layout's views inside
        // this FrameLayout, so they need no addView.
        binding = CommonTitleviewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvLeftIcon.setOnClickListener(v -> {
            if (listener != null) listener.onLeftIconClickListener(v);
        });
        binding.tvColse.setOnClickListener(v -> {
            if (listener != null) listener.onLeftColseClickListener(v);
        });
        binding.tvTitle.setOnClickListener(v -> {
            if (listener != null) listener.onMainTitleClickListener(v);
        });
        binding.tvRightIcon.setOnClickListener(v -> {
            if (listener != null) listener.onRightIconClickListener(v);
        });
        binding.tvOther.setOnClickListener(v -> {
            if (listener != null) listener.onRightOtherClickListener(v);
        });
    }

    /**
     * Replaces any earlier listener. Passing null switches off all five click callbacks at once.
     */
    public void setListener(OnToolbarClickListener listener) {
        this.listener = listener;
    }

    public void setMainTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setMainTitleLeftText(String text) {
        binding.tvLeftIcon.setText(text);
        // Setting left text also shows the view, which undoes an earlier setLeftVisible(false).
        binding.tvLeftIcon.setVisibility(VISIBLE);
    }

    public void setLeftVisible(boolean visible) {
        binding.tvLeftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMainTitleLeftDrawable(int resId) {
        setLeftDrawable(binding.tvLeftIcon, resId);
    }

    public void setMainTitleRightText(String text) {
        binding.tvRightIcon.setText(text);
        binding.tvRightIcon.setVisibility(VISIBLE);
    }

    public void setMainTitleRightDrawable(int resId) {
        // Uses the same helper as the left view, so the icon sits at the left of the right-hand
        // text, and the view becomes visible.
        setLeftDrawable(binding.tvRightIcon, resId);
    }

    public void setMainRightOtherDrawable(int resId) {
        setLeftDrawable(binding.tvOther, resId);
    }

    public void setRightTextVisible(boolean visible) {
        binding.tvRightIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the red dot on the right action (unread messages).
     */
    public void setMainRedDotCountText(boolean show) {
        binding.titleTvRedDot.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The home page's bar: no back arrow and no close button; the left action is the page's own.
     */
    public void setMainMode(boolean mainMode) {
        if (mainMode) {
            // setCompoundDrawables replaces all four compound drawables, so this removes the back
            // arrow. Passing false does nothing and does not bring back the arrow or the tvColse
            // view.
            binding.tvLeftIcon.setCompoundDrawables(null, null, null, null);
            binding.tvColse.setVisibility(GONE);
        }
    }

    public TextView getRightBtn() {
        return binding.tvRightIcon;
    }

    public TextView getLeftText() {
        return binding.tvLeftIcon;
    }

    /** The extra right icon, hidden until the caller shows it. */
    public TextView getExtraView() {
        return binding.tvOther;
    }

    /** A zero id removes the icon. */
    private void setLeftDrawable(TextView view, int resId) {
        // A zero id skips the resource lookup and goes straight to null.
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds the drawable already has. They are set
            // here to its minimum size, because a drawable without bounds would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Only the left slot is filled; the top, right and bottom drawables of the view are
        // cleared.
        view.setCompoundDrawables(drawable, null, null, null);
        // The view is made visible even when the icon is being removed.
        view.setVisibility(VISIBLE);
    }

    public interface OnToolbarClickListener {
        void onLeftIconClickListener(View view);

        void onLeftColseClickListener(View view);

        void onMainTitleClickListener(View view);

        void onRightIconClickListener(View view);

        void onRightOtherClickListener(View view);
    }
}
