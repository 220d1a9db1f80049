/*
 * Pull-to-refresh header that reacts to the PtrUIHandler callbacks of a PtrFrameLayout. A private
 * state field, moved by onRefreshPrepare, onRefreshBegin, onRefreshComplete and onReset, decides
 * what onPositionChanged draws. While pulling, it swaps a still image and hint text by pull
 * percentage. During loading, it plays a frame animation and shows an updating message. On
 * completion, it stops that animation and shows a done message.
 */
package com.cydenix.base.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.base.R;
import com.cydenix.base.widget.ptr.PtrFrameLayout;
import com.cydenix.base.widget.ptr.PtrUIHandler;
import com.cydenix.base.widget.ptr.indicator.PtrIndicator;

public class CustomRefreshHeader extends FrameLayout implements PtrUIHandler {
    public static final int STATE_PULLING = 0x0;
    public static final int STATE_LOADING = 0x1;
    public static final int STATE_COMPLETE = 0x2;
    /**
     * Falls into the default branch of onPositionChanged, so after a reset, position updates leave
     * the image and text untouched until the next prepare.
     */
    public static final int STATE_RESET = -0x1;
    public static final int PROGRESS_FULL = 100;

    private ImageView manImage;

    private TextView tipText;

    /**
     * Stays null until the first onRefreshBegin, which is why onRefreshComplete checks it for
     * null.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * Kept so onPositionChanged can resolve string resources on every position update.
     */
    public Context context;

    /**
     * Starts at 0, which equals STATE_PULLING, so position changes before any prepare callback
     * already drive the pulling images.
     */
    private int state;

    public CustomRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false and then added explicitly, so the layout parameters
        // from the XML root are applied when addView runs.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.custom_refresh_header_view, this, false);
        tipText = header.findViewById(R.id.tv_remain);
        manImage = header.findViewById(R.id.iv_man);
        addView(header);
    }

    @Override
    public void onReset(PtrFrameLayout frame) {
        state = STATE_RESET;
    }

    /**
     * Invoked repeatedly while the header moves. Each call repaints only for the current state and
     * never changes state itself.
     */
    @Override
    public void onPositionChanged(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
        switch (state) {
            case STATE_LOADING:
                //加载中
                tipText.setText(context.getString(R.string.ref_updateing));
                break;
            case STATE_PULLING:
                //下拉中
                //根据百分比改变动画
                if (mPtrIndicator.getCurrentPercent() < 0.7)
                    manImage.setBackgroundResource(R.drawable.loading_1);
                else if (mPtrIndicator.getCurrentPercent() < 0.8)
                    manImage.setBackgroundResource(R.drawable.loading_2);
                else if (mPtrIndicator.getCurrentPercent() < 0.9)
                    manImage.setBackgroundResource(R.drawable.loading_3);
                else if (mPtrIndicator.getCurrentPercent() < 1)
                    manImage.setBackgroundResource(R.drawable.loading_4);
                else if (mPtrIndicator.getCurrentPercent() < 1.1)
                    manImage.setBackgroundResource(R.drawable.loading_5);
                else if (mPtrIndicator.getCurrentPercent() < 1.2)
                    manImage.setBackgroundResource(R.drawable.loading_6);
                else if (mPtrIndicator.getCurrentPercent() < 1.3)
                    manImage.setBackgroundResource(R.drawable.loading_7);
                else if (mPtrIndicator.getCurrentPercent() < 1.4)
                    manImage.setBackgroundResource(R.drawable.loading_8);
                else if (mPtrIndicator.getCurrentPercent() < 1.5)
                    manImage.setBackgroundResource(R.drawable.loading_9);
                else if (mPtrIndicator.getCurrentPercent() < 1.6)
                    manImage.setBackgroundResource(R.drawable.loading_10);
                else if (mPtrIndicator.getCurrentPercent() < 1.7)
                    manImage.setBackgroundResource(R.drawable.loading_11);
                else if (mPtrIndicator.getCurrentPercent() < 1.8)
                    manImage.setBackgroundResource(R.drawable.loading_12);
                //改变文字
                if (mPtrIndicator.getCurrentPercent() < 1.2)
                    tipText.setText(context.getString(R.string.ref_down));
                else
                    tipText.setText(context.getString(R.string.ref_release));
                break;
            case STATE_COMPLETE:
                //加载完成
                tipText.setText(context.getString(R.string.ref_complete));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        state = STATE_LOADING;
        // The cast on the next line needs pull_load_anim to be a frame animation drawable. Any
        // other drawable type there throws ClassCastException.
        manImage.setBackgroundResource(R.drawable.pull_load_anim);
        loadingAnimation = (AnimationDrawable) manImage.getBackground();
        // The running check avoids restarting the animation from its first frame if the callback
        // arrives again while it is already playing.
        if (!loadingAnimation.isRunning())
            loadingAnimation.start();
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
        state = STATE_COMPLETE;
        // The null check covers a completion that arrives before any refresh has begun. Stopping
        // only when running leaves an idle animation untouched.
        if (loadingAnimation != null && loadingAnimation.isRunning())
            loadingAnimation.stop();
    }

    @Override
    public void onRefreshPrepare(PtrFrameLayout frame) {
        state = STATE_PULLING;
    }
}
