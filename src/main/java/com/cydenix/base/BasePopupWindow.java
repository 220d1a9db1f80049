/*
 * Wraps PopupWindow so the host activity's window alpha animates from 1.0 to backgroundAlpha when
 * shown and back to 1.0 on dismiss, through updateWindowAlpha on the context passed to the
 * constructor. setContentView measures the new content and makes the back key dismiss it.
 * setOutsideTouchable makes sure a background drawable is installed while outside touch is on. The
 * three menu helpers build a vertical list of rows from keys or NameTypeItem entries and place it
 * so its bottom edge sits at the anchor view's top. A row's click calls the caller's callback,
 * then dismisses the given popup.
 */
package com.cydenix.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydenix.base.model.ButtonCostType;
import com.cydenix.base.model.ButtonType;
import com.cydenix.common.util.DisplayUtil;

import java.util.List;

public class BasePopupWindow extends PopupWindow {

    /**
     * Must be an Activity, because updateWindowAlpha casts it to reach the window whose alpha is
     * changed.
     */
    private Context context;

    /**
     * Stored drawable that setOutsideTouchable installs only while outside touch is enabled; if it
     * is still null at that point, a transparent ColorDrawable is created and kept here.
     */
    private Drawable background;

    /** 背景变暗的透明度 */
    private float backgroundAlpha = 0.99f;

    /**
     * Static route into the private updateWindowAlpha, called by both animator listeners on every
     * frame.
     */
    public static void setWindowAlpha(BasePopupWindow basePopupWindow, float alpha) {
        basePopupWindow.updateWindowAlpha(alpha);
    }

    public BasePopupWindow(Context context) {
        super();
        this.context = context;
        // Runs after the context is stored. Its setOutsideTouchable(true) call also creates and
        // installs the transparent background.
        initPopupDefaults();
    }

    /**
     * Animates the window alpha from fully opaque 1.0 down to backgroundAlpha over 360 ms; with
     * the default 0.99 the change is only 0.01.
     */
    private ValueAnimator createFadeInAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, backgroundAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                BasePopupWindow.setWindowAlpha(BasePopupWindow.this, value);
            }
        });
        animator.setDuration(360L);
        return animator;
    }

    /**
     * Mirror of the fade-in: backgroundAlpha back up to 1.0 over 320 ms, so the host window ends
     * fully opaque.
     */
    private ValueAnimator createFadeOutAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(backgroundAlpha, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                BasePopupWindow.setWindowAlpha(BasePopupWindow.this, value);
            }
        });
        animator.setDuration(320L);
        return animator;
    }

    /**
     * A context that is not an Activity throws ClassCastException here on the first animation
     * frame. The attributes object is edited and handed back through setAttributes so the window
     * applies the new alpha.
     */
    private void updateWindowAlpha(float alpha) {
        Activity win = (Activity) BasePopupWindow.this.getContext();
        Window mWindow = win.getWindow();
        final WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = alpha;
        mWindow.setAttributes(lp);
    }

    /** 按返回键时关闭弹窗 */
    private void bindKeyDismiss(View inflate) {
        // A null view is ignored. The view must be focusable in touch mode to get key events. Back
        // is consumed and dismisses; any other key returns false so it is handled elsewhere.
        if (inflate != null) {
            inflate.setFocusable(true);
            inflate.setFocusableInTouchMode(true);
            inflate.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    BasePopupWindow.this.dismiss();
                    return true;
                }
            });
        }
    }

    public Context getContext() {
        return this.context;
    }

    private void initPopupDefaults() {
        // Content-sized, focusable and outside-touchable, so a tap outside or the back key closes
        // the popup.
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void dismiss() {
        // The fade-out starts after the popup is removed, so only the host window's alpha is
        // animated back to 1.0.
        super.dismiss();
        createFadeOutAnimator().start();
    }

    /**
     * 普通列表形式，每行一个菜单项
     */
    public void showStringMenu(BasePopupWindow mPopupWindow, Context context, View v, List<String> arrayStr,
            View.OnClickListener onClickListener) {
        // Fills the popup passed in, not necessarily this instance; the inflated pop_window layout
        // becomes its whole content.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_window, null, false);

        LinearLayout editItem = inflate.findViewById(R.id.pop_window_layout);
        // Starts at index 2, so the first two strings never become rows. APPROVAL_EDIT is skipped,
        // and a string that is not a ButtonType constant makes valueOf throw, which the catch logs
        // before the loop moves on. Example: [a, b, X, APPROVAL_EDIT, Y] gives rows only for X and
        // Y, and only if both are ButtonType names.
        for (int i = 2; i < arrayStr.size(); i++) {
            String s = arrayStr.get(i);
            if (ButtonType.APPROVAL_EDIT.getKey().equals(s)) {
                continue;
            }
            try {
                ButtonType buttonType = ButtonType.valueOf(s);
                View orderButtonV = View.inflate(context, R.layout.pop_window_item, null);

                TextView orderTitle = orderButtonV.findViewById(R.id.pop_item_title);
                View orderLine = orderButtonV.findViewById(R.id.pop_item_line);
                // The divider is hidden for the last list index, not the last row added, so if the
                // final string is skipped the last visible row keeps its divider.
                if (i == arrayStr.size() - 1) {
                    orderLine.setVisibility(View.GONE);
                } else {
                    orderLine.setVisibility(View.VISIBLE);

                }
                orderTitle.setText(TextUtils.isEmpty(buttonType.getName()) ? "" : buttonType.getName());

                editItem.addView(orderButtonV);
                // The tag lets the one shared listener tell which ButtonType was clicked via
                // view.getTag().
                orderButtonV.setTag(buttonType);
                if (null != onClickListener) {
                    orderButtonV.setOnClickListener(view -> {
                        onClickListener.onClick(view);
                        // The caller's handler runs first, then dismiss, which also starts the
                        // fade-out.
                        mPopupWindow.dismiss();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mPopupWindow.setContentView(inflate);
        // The content was measured in setContentView, so h is its natural height. The popup's left
        // edge is the anchor's centre minus 25 dp, and its top is h pixels above the anchor.
        // Example: anchor at x=100, width 200, h=300 and 25 dp=75 px gives x=125, y=anchorTop−300.
        int w = v.getMeasuredWidth();
        int h = inflate.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + w / 2 - DisplayUtil.dp2px(context, 25f),
                location[1] - h);
    }

    /**
     * Callback for showNameTypeMenu; it receives the clicked entry's type string.
     */
    public interface OnClickType {

        void onItemClick(String type);
    }

    /**
     * 名称+类型的形式
     */
    public void showNameTypeMenu(BasePopupWindow mPopupWindow, Context context, View v,
            List<NameTypeItem> item, OnClickType onClickType) {
        // Every entry becomes a row, starting from index 0. A null name leaves the layout's
        // default title. A null type still dismisses the popup but skips onItemClick.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_window, null, false);

        LinearLayout editItem = (LinearLayout) inflate.findViewById(R.id.pop_window_layout);
        for (int i = 0; i < item.size(); i++) {
            NameTypeItem nameTypeItem = item.get(i);
            View orderButtonV = View.inflate(context, R.layout.pop_window_item, null);

            TextView orderTitle = (TextView) orderButtonV.findViewById(R.id.pop_item_title);
            View orderLine = orderButtonV.findViewById(R.id.pop_item_line);
            if (i == item.size() - 1) {
                orderLine.setVisibility(View.GONE);
            } else {
                orderLine.setVisibility(View.VISIBLE);
            }
            if (nameTypeItem.getName() != null) {
                orderTitle.setText(nameTypeItem.getName());
            }

            editItem.addView(orderButtonV);
            if (null != onClickType) {
                orderButtonV.setOnClickListener(view -> {
                    if (nameTypeItem.getType() != null) {
                        onClickType.onItemClick(nameTypeItem.getType());
                    }
                    mPopupWindow.dismiss();
                });
            }
        }
        mPopupWindow.setContentView(inflate);
        int w = v.getMeasuredWidth();
        int h = inflate.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + w / 2 - DisplayUtil.dp2px(context, 25f),
                location[1] - h);
    }

    /**
     * 普通列表形式，每行一个菜单项
     */
    public void showCostTypeMenu(BasePopupWindow mPopupWindow, Context context, View v, List<String> arrayStr,
            View.OnClickListener onClickListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_window, null, false);

        LinearLayout editItem = inflate.findViewById(R.id.pop_window_layout);
        // Skips the first two strings, as showStringMenu does. Here an unknown key continues
        // before any row is inflated, and APPROVAL_EDIT is not filtered out.
        for (int i = 2; i < arrayStr.size(); i++) {
            ButtonCostType buttonType = null;
            try {
                buttonType = ButtonCostType.valueOf(arrayStr.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            View orderButtonV = View.inflate(context, R.layout.pop_window_item, null);

            TextView orderTitle = orderButtonV.findViewById(R.id.pop_item_title);
            View orderLine = orderButtonV.findViewById(R.id.pop_item_line);
            if (i == arrayStr.size() - 1) {
                orderLine.setVisibility(View.GONE);
            } else {
                orderLine.setVisibility(View.VISIBLE);
            }
            orderTitle.setText(buttonType.getName());
            // Rows named "删除" are coloured red. The colour is resolved from this popup's own
            // context, not from the context parameter.
            if (!TextUtils.isEmpty(buttonType.getName()) && "删除".equals(buttonType.getName())) {
                orderTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.common_bg_brght_red));
            }
            editItem.addView(orderButtonV);
            orderButtonV.setTag(buttonType);
            if (null != onClickListener) {
                orderButtonV.setOnClickListener(view -> {
                    onClickListener.onClick(view);
                    mPopupWindow.dismiss();
                });
            }
        }
        mPopupWindow.setContentView(inflate);
        int w = v.getMeasuredWidth();
        int h = inflate.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + w / 2 - DisplayUtil.dp2px(context, 25f),
                location[1] - h);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only stores the drawable. Re-applying the current outside-touchable state decides
        // whether it is actually installed.
        this.background = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (null != contentView) {
            // measure(0, 0) is UNSPECIFIED in both directions, so the menu helpers read the
            // content's natural size. A null view is ignored and the previous content stays.
            contentView.measure(0, 0);
            super.setContentView(contentView);
            bindKeyDismiss(contentView);
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        // While outside touch is on, a background is always installed, using a transparent one if
        // none was set. Turning it off removes the background from the window but keeps the field
        // for re-enabling later.
        if (touchable) {
            if (null == background) {
                background = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Each show override calls the platform method first, then starts a new fade-in animator.
        super.showAsDropDown(anchor);
        createFadeInAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createFadeInAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createFadeInAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createFadeInAnimator().start();
    }

    /**
     * Row data for showNameTypeMenu: name is the label, and type is the string passed to
     * OnClickType.
     */
    public static class NameTypeItem {

        public String name;
        public String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
