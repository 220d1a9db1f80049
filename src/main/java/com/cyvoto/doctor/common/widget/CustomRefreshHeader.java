/*
 * Pull-to-refresh header that inflates its own layout with an image and a tip text and updates
 * them from RefreshUiHandler callbacks. The lifecycle callbacks only set state (prepare to pull,
 * begin to loading, complete, reset to none), and onPositionChange reads that state on each move
 * to pick a frame image from the pull ratio or a tip string. Loading also starts a frame animation
 * on the image background, which completion stops.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvoto.doctor.common.R;
import com.cyvoto.doctor.common.widget.ptr.PtrFrameLayout;

import app.shared.core.base.widget.ptr.RefreshUiHandler;
import app.shared.core.base.widget.ptr.indicator.PullIndicator;

/**
 * 下拉刷新头
 */

public class CustomRefreshHeader extends FrameLayout implements RefreshUiHandler {

    private ImageView loadingView;
    private TextView tipText;
    /**
     * Not initialized, so it begins as 0, which equals STATE_PULL until a callback sets it.
     */
    private int state;
    public Context context;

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
        // Inflated without attaching so the call returns the layout's own root, which is searched
        // for the two children and then added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_refresh_header_view, this, false);
        tipText = (TextView) view.findViewById(R.id.tv_remain);
        loadingView = (ImageView) view.findViewById(R.id.iv_man);
        addView(view);
    }

    public static final int STATE_NONE = -1;
    public static final int STATE_PULL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int MAX_PERCENT = 100;

    @Override
    public void onPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PullIndicator ptrIndicator) {
        switch(state) {
            case STATE_PULL:
                // Ratio steps of 0.1 from 0.7 to 1.8 map to frames 1 to 12, e.g. 0.85 falls under
                // 0.9 and shows loading_3; below 0.7 shows frame 1, and at 1.8 or more no branch
                // matches, so the last frame set stays.
                if(ptrIndicator.getPullRatio() < 0.7) {
                    loadingView.setBackgroundResource(R.drawable.loading_1);
                } else if(ptrIndicator.getPullRatio() < 0.8) {
                    loadingView.setBackgroundResource(R.drawable.loading_2);
                } else if(ptrIndicator.getPullRatio() < 0.9) {
                    loadingView.setBackgroundResource(R.drawable.loading_3);
                } else if(ptrIndicator.getPullRatio() < 1.0) {
                    loadingView.setBackgroundResource(R.drawable.loading_4);
                } else if(ptrIndicator.getPullRatio() < 1.1) {
                    loadingView.setBackgroundResource(R.drawable.loading_5);
                } else if(ptrIndicator.getPullRatio() < 1.2) {
                    loadingView.setBackgroundResource(R.drawable.loading_6);
                } else if(ptrIndicator.getPullRatio() < 1.3) {
                    loadingView.setBackgroundResource(R.drawable.loading_7);
                } else if(ptrIndicator.getPullRatio() < 1.4) {
                    loadingView.setBackgroundResource(R.drawable.loading_8);
                } else if(ptrIndicator.getPullRatio() < 1.5) {
                    loadingView.setBackgroundResource(R.drawable.loading_9);
                } else if(ptrIndicator.getPullRatio() < 1.6) {
                    loadingView.setBackgroundResource(R.drawable.loading_10);
                } else if(ptrIndicator.getPullRatio() < 1.7) {
                    loadingView.setBackgroundResource(R.drawable.loading_11);
                } else if(ptrIndicator.getPullRatio() < 1.8) {
                    loadingView.setBackgroundResource(R.drawable.loading_12);
                }

                // Tip switches to ref_release at a ratio of 1.2, the same point where loading_7
                // begins.
                if(ptrIndicator.getPullRatio() < 1.2) {
                    tipText.setText(context.getString(R.string.ref_down));

                } else {
                    tipText.setText(context.getString(R.string.ref_release));
                }
                break;
            // Loading and complete ignore the ratio and only set text; STATE_NONE matches no case,
            // so nothing changes after reset.
            case STATE_LOADING:
                tipText.setText(context.getString(R.string.ref_updateing));
                break;
            case STATE_COMPLETE:
                tipText.setText(context.getString(R.string.ref_complete));
                break;
        }
    }

    @Override
    public void onRefreshPrepare(PtrFrameLayout frame) {
        state = STATE_PULL;
    }

    /**
     * Kept so onRefreshComplete can stop the animation started in onRefreshBegin; it stays null
     * until the first begin.
     */
    private AnimationDrawable animation;

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        state = STATE_LOADING;

        // The cast needs pull_load_anim to inflate as an AnimationDrawable; the running check
        // avoids restarting it if begin repeats.
        loadingView.setBackgroundResource(R.drawable.pull_load_anim);
        animation = (AnimationDrawable) loadingView.getBackground();
        if(!animation.isRunning()) {
            animation.start();
        }
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
        state = STATE_COMPLETE;

        // Null check covers completion arriving before any begin; the stopped animation stays the
        // background until onPositionChange sets a frame again in pull state.
        if(animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    @Override
    public void onReset(PtrFrameLayout frame) {
        state = STATE_NONE;
    }
}
