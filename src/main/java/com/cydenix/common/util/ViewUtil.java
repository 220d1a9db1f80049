/*
 * Static helpers that adjust Android views: compound drawables on TextViews, GradientDrawable
 * backgrounds built from color strings, layout sizes, margins and padding, visibility and
 * parenting, simple height and slide animations, the soft keyboard, and RecyclerView item
 * animations. Every dp-based helper goes through dpToPx, which scales by the shared static
 * density. That density stays 1 until init, setDensity or setDensityAndConvert reads it from a
 * Context, so dp results are only right after one of them has run. Most background helpers funnel
 * into setBackground and createGradientDrawable, where empty or unparsable colors become 0, a
 * transparent color.
 */
package com.cydenix.common.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * View工具类
 */
public class ViewUtil {
    public static final String COLOR_PRIMARY_BLUE = "#51AFF0";
    public static final String COLOR_ORANGE = "#FF723C";
    public static final String COLOR_GRAY_LIGHT = "#CCCCCC";
    public static final String COLOR_GRAY_DARK = "#434343";
    public static final String COLOR_WHITE = "#FFFFFF";

    /**
     * Screen density used by every dp conversion. It defaults to 1, where dp equals px, until it
     * is set from a Context.
     */
    public static float density = 1;

    /**
     * 给TextView设置 RightDrawable
     *
     * @param context
     * @param tv
     * @param resId
     */
    public static void setRightDrawable(Context context, TextView tv, int resId) {
        // Bounds are set to the minimum size because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws each drawable at whatever bounds it carries. The
        // existing left, top and bottom drawables are read back so that only the right slot
        // changes.
        Drawable afterDrawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        afterDrawable.setBounds(0, 0, afterDrawable.getMinimumWidth(), afterDrawable.getMinimumHeight());
        Drawable[] drawables = tv.getCompoundDrawables();
        tv.setCompoundDrawables(drawables[0], drawables[1], afterDrawable, drawables[3]);
    }

    /**
     * 给TextView设置 TopDrawable
     *
     * @param context
     * @param tv
     * @param resId   资源ID
     */
    public static void setTopDrawable(Context context, TextView tv, int resId) {
        // Only the top slot ends up changed; the other three are read before the swap and put
        // back.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = tv.getCompoundDrawables();
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }

    /**
     * Turning off the cursor, focus and long-click stops typing and the selection menu while the
     * text stays shown; true restores all four.
     */
    public static void setEditable(EditText editText, boolean isEditable) {
        editText.setCursorVisible(isEditable);
        editText.setFocusable(isEditable);
        editText.setFocusableInTouchMode(isEditable);
        editText.setLongClickable(isEditable);
    }

    /**
     * @param view
     * @param strokeWidth     边界大小 像素
     * @param corners         圆角度数 像素
     * @param stokeColor      边界颜色
     * @param backgroundColor 背景颜色数组
     */
    public static void setGradientBackgroundColors(View view, int strokeWidth, int corners, String stokeColor, String[] backgroundColor) {
        // A null stroke color means 0. Unlike createGradientDrawable, any malformed color string
        // here makes Color.parseColor throw.
        int stroke = stokeColor != null ? Color.parseColor(stokeColor) : 0;
        int[] intColor = new int[backgroundColor.length];
        for (int i = 0; i < backgroundColor.length; i++) {
            intColor[i] = Color.parseColor(backgroundColor[i]);
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setColors(intColor);
        shape.setCornerRadius(corners);
        shape.setStroke(strokeWidth, stroke);
        // The colors are spread left to right, so two entries give a horizontal two-color
        // gradient.
        shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        view.setBackground(shape);
    }

    public static void setImage(ImageView imageView, Context context, int resID) {
        imageView.setImageDrawable(context.getResources().getDrawable(resID));
    }

    /**
     * Removes the animator entirely; disableItemAnimations instead keeps it and zeroes its
     * durations.
     */
    public static void disableItemAnimator(RecyclerView lv) {
        if (lv == null) return;
        lv.setItemAnimator(null);
    }

    public static void toggleKeyboard(View editText, boolean active) {
        if (active) {
            // Focus is requested first so the soft input has a focused view to attach to.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            imm.toggleSoftInput(InputMethodManager.RESULT_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            InputMethodManager imm = (InputMethodManager) editText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            // Hides the keyboard via the view's application window token.
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }


    }

    public static void setLeftRoundBackground(View view, int strokeWidth, float lRadius, String strokeColor, String fillColor) {
        GradientDrawable shape = createGradientDrawable(strokeWidth, 0, strokeColor, fillColor);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two left corners are rounded.
        shape.setCornerRadii(new float[]{lRadius, lRadius, 0, 0, 0, 0, lRadius, lRadius});
        // Below API 16 the view keeps its old background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    public static void setRightRoundBackground(View view, int strokeWidth, float lRadius, String strokeColor, String fillColor) {
        GradientDrawable shape = createGradientDrawable(strokeWidth, 0, strokeColor, fillColor);
        // The top-right and bottom-right pairs are rounded. Top-left has a zero x radius and
        // bottom-left is all zero, so both stay square.
        shape.setCornerRadii(new float[]{0, lRadius, lRadius, lRadius, lRadius, lRadius, 0, 0});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    public static void setCircleBackground(View view) {
        // The radius is the layout-param width, so it is a px size only when the view's width was
        // set to an exact value.
        setBackground(view, 0, getViewWidth(view), null, null);
    }

    public static void setPillFillBackground(View view, String fillColor) {
        // A 1000 px radius rounds the short ends into semicircles on ordinary-sized views.
        setBackground(view, 0, 1000, null, fillColor);
    }

    public static void setPillStrokeBackground(View view, int strokeWidth, String strokeColor) {
        setBackground(view, strokeWidth, 1000, strokeColor, null);
    }

    public static void setPillBackground(View view, int strokeWidth, String strokeColor, String fillColor) {
        setBackground(view, strokeWidth, 1000, strokeColor, fillColor);
    }

    public static void setPillStrokeBackgroundDp(View view, int strokeWidthDp, String strokeColor) {
        // The stroke width is given in dp and converted, while the radius stays at 1000 px.
        setPillStrokeBackground(view, dpToPx(strokeWidthDp), strokeColor);
    }

    public static CharSequence createForegroundText(String text, int color) {
        // Returns null, not an empty string, for null or empty text.
        if (TextUtils.isEmpty(text))
            return null;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The span covers the whole text, and INCLUSIVE_INCLUSIVE makes text inserted at either
        // end take the color too.
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 设置drawable,  传0的位置不显示图片
     *
     * @param tv
     * @param leftResId
     * @param topResId
     * @param rightResId
     * @param bottomResId
     */
    public static void setCompoundDrawables(Context context, TextView tv, int leftResId, int topResId, int rightResId, int bottomResId) {
        // A 0 resource id yields null for that side, which clears it.
        tv.setCompoundDrawables(getBoundedDrawable(context, leftResId), getBoundedDrawable(context, topResId), getBoundedDrawable(context, rightResId), getBoundedDrawable(context, bottomResId));
    }

    public static void setHeight(View view, int height) {
        // A view with no layout params yet gets new ones with MATCH_PARENT width; otherwise only
        // the height changes.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * 设置高度
     *
     * @param view
     * @param heightDp
     */
    public static void setHeightDp(View view, float heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Unlike setHeight, this expects the view to already have layout params.
        params.height = dpToPx(heightDp);
        view.setLayoutParams(params);
    }

    /**
     * 设置外边距
     *
     * @param view
     * @param left   -1代表不设置
     * @param top
     * @param right
     * @param bottom
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast requires layout params that support margins. Any negative argument leaves that
        // margin unchanged.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left >= 0)
            p.leftMargin = left;
        if (right >= 0)
            p.rightMargin = right;
        if (top >= 0)
            p.topMargin = top;
        if (bottom >= 0)
            p.bottomMargin = bottom;
        view.setLayoutParams(p);
    }

    public static void setMarginsDp(View view, int left, int top, int right, int bottom) {
        // Each dp value is converted with the shared density before setMargins applies it.
        setMargins(view, dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
    }

    public static void setMarginsDpAlt(View view, int left, int top, int right, int bottom) {
        setMargins(view, dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
    }

    public static int getViewHeight(View view) {
        // Returns the requested layout height, not the measured one, so it can be a negative
        // constant such as MATCH_PARENT or WRAP_CONTENT.
        return view.getLayoutParams().height;
    }

    public static int getViewWidth(View view) {
        return view.getLayoutParams().width;
    }

    public static void setHeightDpInt(View view, int heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = dpToPx(heightDp);
        view.setLayoutParams(params);
    }

    /**
     * 为padding分别设置dp
     *
     * @param v          view
     * @param paddingLdp
     * @param paddingTdp
     * @param paddingRdp
     * @param paddingBdp
     */
    public static void setPaddingDp(View v, int paddingLdp, int paddingTdp, int paddingRdp, int paddingBdp) {
        v.setPadding(dpToPx(paddingLdp), dpToPx(paddingTdp), dpToPx(paddingRdp), dpToPx(paddingBdp));
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Negative arguments leave that dimension unchanged, so the negative MATCH_PARENT and
        // WRAP_CONTENT can't be set through this method.
        if (width >= 0)
            params.width = width;
        if (height >= 0)
            params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 注意dp只能是整型
     *
     * @param view
     * @param widthDp
     * @param heightDp
     */
    public static void setSizeDp(View view, int widthDp, int heightDp) {
        // Same rule as setSize, with the check made on the dp values before conversion.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (widthDp >= 0) {
            params.width = dpToPx(widthDp);
        }
        if (heightDp >= 0) {
            params.height = dpToPx(heightDp);
        }
        view.setLayoutParams(params);
    }

    /**
     * Hides with GONE, so the view gives up its layout space. setVisibility is only called when
     * the state actually changes.
     */
    public static void setVisible(View view, boolean show) {
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void attachView(ViewGroup vg, View v) {
        if (v != null && vg != null) {
            // A view already in vg is left alone. Otherwise it is detached first, because addView
            // throws for a view that still has a parent.
            if (v.getParent() != vg) {
                removeFromParent(v);
                vg.addView(v);
            }
        }
    }

    public static void setWidth(View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        v.setLayoutParams(params);
    }


    /**
     * A null view or negative heights skip the animation. Otherwise the animator runs at its
     * default duration and writes each interpolated height into the layout params on every frame.
     */
    public static void animateHeight(final View v, int startH, int endH) {
        if (v != null && startH >= 0 && endH >= 0) {
            ValueAnimator animator = ValueAnimator.ofInt(startH, endH);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    params.height = (int) animation.getAnimatedValue();
                    v.setLayoutParams(params);
                }
            });
            animator.start();
        }

    }

    public static void animateSlide(View v, final boolean isOpen, final AniEnd listener) {
        // Slides vertically by the view's own height. Opening moves it from one height below up
        // into place, and closing moves it from its place down by one height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, isOpen ? 1f : 0f, Animation.RELATIVE_TO_SELF, isOpen? 0f:1f);
        translateAnimation.setDuration(500);
        // fillAfter keeps the view at the end position after the 500 ms run, so a closed view
        // stays shifted down.
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
        // startAnimation only schedules the animation, so a listener attached right after it still
        // receives onEnd.
        if (listener != null) {
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Callback that animateSlide runs when its animation ends.
     */
    public interface AniEnd {
        void onEnd();
    }

    public static void clearDrawables(TextView tv) {
        // An empty-bounded drawable fills all four slots, so nothing shows on any side.
        BitmapDrawable bd = new BitmapDrawable();
        bd.setBounds(0, 0, 0, 0);
        tv.setCompoundDrawables(bd, bd, bd, bd);
    }


    public static void animateShow(View v, boolean isForward) {
        // Slides horizontally into place over 400 ms: from one view width to the right when
        // isForward is true, otherwise from one width to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, isForward ? 1f : -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
    }

    public static void clearLeftDrawable(TextView tv, Context context) {
        Drawable newD = new BitmapDrawable();
        newD.setBounds(0, 0, 0, 0);
        // All four slots change: the left gets an empty drawable and the other three become null.
        tv.setCompoundDrawables(newD, null, null, null);
    }

    /**
     * 获取tv上的文本值<br>
     * 如果文本为空，则弹出toastIfEmpty
     *
     * @param tv
     * @param toastIfEmpty
     * @return
     */
    public static String getTrimmedTextOrToast(TextView tv, String toastIfEmpty) {
        // A null view returns null without a toast. Blank text after trimming shows toastIfEmpty
        // and also returns null, so callers only need to test for null.
        if (tv == null) return null;
        String txt = tv.getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            ToastUtils.show(toastIfEmpty);
            return null;
        }
        return txt;
    }

    public static void clearRightDrawable(Context context, TextView tv) {
        Drawable newD = new BitmapDrawable();
        newD.setBounds(0, 0, 0, 0);
        tv.setCompoundDrawables(null, null, newD, null);
    }

    public static void disableItemAnimations(RecyclerView rv) {
        if (rv == null) return;
        // A null view or a missing animator does nothing. The cast below expects a
        // SimpleItemAnimator, the base of the default animator; any other type throws
        // ClassCastException.
        RecyclerView.ItemAnimator animator = rv.getItemAnimator();
        if (animator == null) return;
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

    }

    public static int dpToPx(float dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, giving 5 px.
        return (int) (dp * density + 0.5f);
    }


    public static int setDensityAndConvert(Context context, float dp) {
        // Overwrites the shared density before converting, which affects every later dp
        // conversion.
        density = context.getResources().getDisplayMetrics().density;
        return dpToPx(dp);
    }

    public static Drawable getBoundedDrawable(Context context, int resID) {
        // 0 means no drawable. A loaded drawable gets its minimum size as bounds so that
        // setCompoundDrawables can draw it.
        if (resID == 0) return null;
        Drawable d = ResourcesCompat.getDrawable(context.getResources(), resID, null);
        if (d != null) {
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        return d;
    }

    public static GradientDrawable createGradientDrawable(int strokeWidth, int corners, String strokeColor, String bgColor) {
        int stroke = 0;
        // Empty or unparsable stroke and fill colors both fall back to 0, fully transparent,
        // instead of throwing.
        if (!TextUtils.isEmpty(strokeColor)) {
            try {
                stroke = Color.parseColor(strokeColor);
            } catch (IllegalArgumentException e) {
                stroke = 0;
            }
        }

        int bg = 0;
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                bg = Color.parseColor(bgColor);
            } catch (IllegalArgumentException e) {
                bg = 0;
            }
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(bg);
        shape.setCornerRadius(corners);
        shape.setStroke(strokeWidth, stroke);
        return shape;
    }

    /**
     * 获取视图在屏幕中的矩形
     *
     * @param view
     * @return
     */
    public static Rect getScreenRect(View view) {
        // A null view gives an empty rect at the origin. Otherwise it returns absolute screen
        // coordinates with the laid-out size, which is zero before layout.
        if (view == null) return new Rect(0, 0, 0, 0);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    /**
     * 获取视图在窗体内的矩形
     *
     * @param v
     * @return
     */
    public static Rect getWindowRect(View v) {
        if (v == null) return new Rect(0, 0, 0, 0);
        int[] loc = new int[2];
        // Same as getScreenRect, but with coordinates relative to the view's window.
        v.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
    }

    public static void setDensity(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Called once by the application: takes the screen density for the dp conversions.
     */
    public static void init(Context context) {
        setDensity(context);
    }

    public static void enableItemAnimations(RecyclerView rv) {
        if (rv == null) return;
        RecyclerView.ItemAnimator animator = rv.getItemAnimator();
        if (animator == null) return;
        // Durations are in milliseconds. The cast below has the same SimpleItemAnimator
        // requirement as disableItemAnimations.
        animator.setAddDuration(120);
        animator.setChangeDuration(250);
        animator.setMoveDuration(250);
        animator.setRemoveDuration(120);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);

    }

    public static void removeFromParent(View v) {
        if (v != null) {
            // Nothing happens for a null view or one with no parent.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }

    public static void setBackgroundRes(Context context, View view, int resID) {
        Drawable d = ResourcesCompat.getDrawable(context.getResources(), resID, null);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(d);
        }
    }

    public static void setStrokeBackgroundDp(View view, int strokeWidthDp, int cornersDp, String strokeColor) {
        // Both the stroke width and the corner radius are given in dp here, with no fill color.
        setBackground(view, dpToPx(strokeWidthDp), dpToPx(cornersDp), strokeColor, null);
    }

    public static void setRoundBackground(View view, int radius) {
        setBackground(view, 0, radius, null, null);
    }

    /**
     * Shared end point of most background helpers. For a null view the drawable is built but
     * nothing changes.
     */
    public static void setBackground(View v, int strokeWidth, int corners, String stokeColor, String backgroundColor) {
        GradientDrawable shape = createGradientDrawable(strokeWidth, corners, stokeColor, backgroundColor);
        if (v != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(shape);
        }
    }


    public static void setFillRoundBackground(View view, int radius, String fillColor) {
        setBackground(view, 0, radius, null, fillColor);
    }

    public static void setStrokeRoundBackgroundDp(View view, int strokeWidthDp, int corners, String strokeColor) {
        // corners is also converted from dp, like strokeWidthDp.
        setBackground(view, dpToPx(strokeWidthDp), dpToPx(corners), strokeColor, null);
    }

    public static void setFillRoundBackgroundDp(View view, int radiusDp, String fillColor) {
        setBackground(view, 0, dpToPx(radiusDp), null, fillColor);
    }

    public static void setLeftDrawableOrClear(TextView tv, Context context, int resID) {
        // A 0 id clears the left slot via clearLeftDrawable. Otherwise the drawable replaces all
        // four slots, leaving only the left one set.
        if (resID != 0) {
            Drawable afterDrawable = ResourcesCompat.getDrawable(context.getResources(), resID, null);
            afterDrawable.setBounds(0, 0, afterDrawable.getMinimumWidth(), afterDrawable.getMinimumHeight());
            tv.setCompoundDrawables(afterDrawable, null, null, null);
        } else {
            clearLeftDrawable(tv, context);
        }

    }

    /**
     * 给TextView设置 LeftDrawable
     *
     * @param context
     * @param tv
     * @param resId
     */
    public static void setLeftDrawable(Context context, TextView tv, int resId) {
        // Replaces all four slots, so any top, right or bottom drawable is removed;
        // setRightDrawable, by contrast, keeps the others.
        Drawable afterDrawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        afterDrawable.setBounds(0, 0, afterDrawable.getMinimumWidth(), afterDrawable.getMinimumHeight());
        tv.setCompoundDrawables(afterDrawable, null, null, null);
    }

}
