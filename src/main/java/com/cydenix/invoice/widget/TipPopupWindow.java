/*
 * A PopupWindow that fades the host activity's window alpha from 1.0 to 0.99 over 360 ms when
 * shown, and back to 1.0 over 320 ms after dismissal. Each show override and dismiss() start an
 * animator, and its update listener goes through applyAlpha to setWindowAlpha, so the context must
 * be an Activity. setContentView measures the content and binds the back key to dismiss(). showTip
 * and showMenu rely on that measured height to place the popup above an anchor.
 * setBackgroundDrawable and setOutsideTouchable share backgroundDrawable, so a background is set
 * exactly while outside touch is enabled.
 */
package com.cydenix.invoice.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydenix.base.model.ButtonCostType;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;

import java.util.List;

public class TipPopupWindow extends PopupWindow {
    private Context context;
    /**
     * Lowest window alpha reached by the show animation; the dismiss animation starts from it.
     */
    private float baseAlpha = 0.99f;
    /**
     * Background chosen by the caller. It is kept while outside touch is off so it can be applied
     * when touch is turned back on.
     */
    private Drawable backgroundDrawable;


    public TipPopupWindow(Context context) {
        this.context = context;
        this.setupDefaults();
    }

    public Context getContext() {
        return this.context;
    }

    private void setupDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // setOutsideTouchable(true) goes through the override below, so a transparent background
        // is installed from the start.
        setFocusable(true);
    }

    private void setWindowAlpha(float alpha) {
        // Precondition: the popup's context is an Activity; otherwise this cast throws
        // ClassCastException.
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // A MeasureSpec of 0 is UNSPECIFIED, so the content reports its natural size; showTip
            // and showMenu read getMeasuredHeight() right after this call.
            contentView.measure(0, 0);
            super.setContentView(contentView);
            this.bindKeyListener(contentView);
        }

    }
    private void bindKeyListener(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key is consumed; any other key returns false and passes on.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    } else {
                        TipPopupWindow.this.dismiss();
                        return true;
                    }
                }
            });
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        // Re-running the touch setter applies the new drawable only if outside touch is currently
        // on.
        this.setOutsideTouchable(this.isOutsideTouchable());
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (this.backgroundDrawable == null) {
                // ColorDrawable(0) is fully transparent, so the popup gets a background with no
                // visible fill.
                this.backgroundDrawable = new ColorDrawable(0);
            }
            super.setBackgroundDrawable(this.backgroundDrawable);
        } else {
            // With outside touch off, the window background is cleared, but backgroundDrawable
            // keeps its value.
            super.setBackgroundDrawable((Drawable) null);
        }
    }

    private ValueAnimator createShowAnimator() {
        // Animates from 1.0 down to baseAlpha; each frame writes the value to the activity
        // window's alpha.
        ValueAnimator scaleAlphaAnimator = ValueAnimator.ofFloat(1.0f, this.baseAlpha);
        scaleAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                TipPopupWindow.applyAlpha(TipPopupWindow.this, progress);
            }
        });
        scaleAlphaAnimator.setDuration(360L);
        return scaleAlphaAnimator;
    }

    private ValueAnimator createDismissAnimator() {
        ValueAnimator scaleAlphaAnimator = ValueAnimator.ofFloat(this.baseAlpha, 1.0f);
        scaleAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                TipPopupWindow.applyAlpha(TipPopupWindow.this, progress);
            }
        });
        scaleAlphaAnimator.setDuration(320L);
        return scaleAlphaAnimator;
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        this.createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        this.createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        this.createShowAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        this.createShowAnimator().start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss() runs first, so the fade back to 1.0 plays after the popup is gone.
        this.createDismissAnimator().start();
    }

    public static void applyAlpha(TipPopupWindow popupWindow, float alpha) {
        popupWindow.setWindowAlpha(alpha);
    }


    /**
     * 提示弹框
     */
    public void showTip(TipPopupWindow popWindow, Context mContext, View view, String string) {
        View contentView;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.tip_pop_window, null, false);
        TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tip text closes this instance.
                TipPopupWindow.this.dismiss();
            }
        });
        textView.setText(string);
        popWindow.setContentView(contentView);
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Places the popup above the anchor: x is the anchor's left plus half its width, minus the
        // dp2px result for 25; y is the anchor's top minus the content height. Example: an anchor
        // at (100, 800) that is 200 px wide, a dp2px result of 50 and 60 px tall content give x =
        // 150, y = 740.
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + viewWidth / 2 - DisplayUtil.dp2px(mContext, 25f),
                location[1] - viewHeight);
    }

    /**
     * 弹出操作框
     */
    public void showMenu(TipPopupWindow popWindow,Context mContext, View view, List<String> arrayStr, View.OnClickListener listener) {
        View contentView;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window, null, false);
        LinearLayout linearLayout = contentView.findViewById(R.id.pop_window_layout);
        ButtonCostType buttonCostType = null;
        // Starts at index 2, so the first two entries never become items; a list of two or fewer
        // entries yields an empty menu.
        for (int i = 2; i < arrayStr.size(); i++) {
            try {
                // An entry that is not a ButtonCostType constant name throws here; its stack trace
                // is printed and the entry is skipped.
                buttonCostType = ButtonCostType.valueOf(arrayStr.get(i));
            } catch (Exception exception) {
                exception.printStackTrace();
                buttonCostType = null;
                continue;
            }
            View itemView = View.inflate(mContext, R.layout.pop_window_item, null);
            TextView textView = itemView.findViewById(R.id.pop_item_title);
            View line = itemView.findViewById(R.id.pop_item_line);
            // The divider is hidden only on the item at the list's last index. If that entry was
            // skipped as invalid, the last shown item keeps its divider.
            line.setVisibility(i == arrayStr.size() - 1 ? View.GONE : View.VISIBLE);
            textView.setText(buttonCostType.getName());
            linearLayout.addView(itemView);
            // The enum constant is stored as the tag, so the listener can read the tapped action
            // from v.getTag().
            itemView.setTag(buttonCostType);
            // Without a listener, items get no click handler and tapping them does not close the
            // menu.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener runs before the popup closes.
                        listener.onClick(v);
                        popWindow.dismiss();
                    }
                });
            }
        }
        popWindow.setContentView(contentView);
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Same placement as in showTip.
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + viewWidth / 2 - DisplayUtil.dp2px(mContext, 25f),
                location[1] - viewHeight);
    }

}
