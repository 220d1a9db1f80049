/*
 * A base for full-width drop-down popups that slide in from above their anchor. The constructor
 * calls createContentView and then initViews, so subclasses see contentView already set but run
 * before their own field initializers. show stores the listener and animates translationY from
 * minus the content's measured height to 0; onDismiss notifies the listener and runs the reverse
 * animation.
 */
package com.cydenix.invoice.ui.charts;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

public abstract class FilterWindow extends PopupWindow implements PopupWindow.OnDismissListener {
	public View contentView;
	/**
	 * Replaced on every show; onDismiss reports to whichever listener was stored last.
	 */
	public OnItemClickLis listener;
	public final Activity activity;


	public FilterWindow(Activity context) {
		super(context);
		activity = context;
		contentView = createContentView();
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(null);

		setOnDismissListener(this);
		initViews();
	}

	public abstract View createContentView();

	public abstract void initViews();

	/**
	 * A 200 ms linear integer animation of the content's translationY between the two values.
	 */
	private void animateTranslation(int fromValue,int toValue) {
		ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue);
		valueAnimator.setDuration(200);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int currentValue = (int) animation.getAnimatedValue();
				contentView.setTranslationY(currentValue);
			}
		});
		valueAnimator.start();
	}

	public void show(View viewToAnchor, OnItemClickLis itemClickListener) {
		super.showAsDropDown(viewToAnchor);
		listener = itemClickListener;
		setBackgroundAlpha(0.5f);
		//显示动画
		animateTranslation(-contentView.getMeasuredHeight(),0);
	}


	// 空实现，不调整屏幕透明度
	private void setBackgroundAlpha(Float bgAlpha) {
	}

	@Override
	public void onDismiss() {
		setBackgroundAlpha(1f);
		if (listener != null) {
			listener.onDismiss();
		}
		// Starts after the popup has already been dismissed.
		animateTranslation(0,-contentView.getMeasuredHeight());
	}


	/**
	 * onItemClick gets the picked item's position and view. onDismiss fires on every close, so
	 * CategoryWindow, which dismisses after reporting a pick, delivers onItemClick first and then
	 * onDismiss.
	 */
	public interface OnItemClickLis {
		void onItemClick(int position, View view);

		void onDismiss();
	}
}
