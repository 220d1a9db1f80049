/*
 * Fills a placeholder view, inflated from the empty_default_view layout, with an image and a
 * message for no data, no network or no search result. The refresh button is shown only in the
 * no-network cases. The methods keep no state of their own, and the single shared instance is
 * created lazily.
 */
package com.cydenix.base.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.base.R;

public class EmptyErrorViewUtils {
	private static EmptyErrorViewUtils instance = null;

	private EmptyErrorViewUtils() {
	}

	/**
	 * Creation is checked again under the class lock before the instance is constructed.
	 */
	public static EmptyErrorViewUtils getInstance() {
		if (instance == null) {
			synchronized (EmptyErrorViewUtils.class) {
				if (null == instance) {
					instance = new EmptyErrorViewUtils();
				}
			}
		}
		return instance;
	}

	/** 创建空view对象 */
	public View createEmptyView(Context context) {
		// Inflated without a parent, so the caller must add it to a layout before it is shown.
		return LayoutInflater.from(context).inflate(
				R.layout.empty_default_view, null);
	}

	/** 无数据视图显示 */
	public void showNoData(Context context, View view) {
		((ImageView) view.findViewById(R.id.edv_img))
				.setImageResource(R.mipmap.pic_nodata);
		((TextView) view.findViewById(R.id.edv_txt)).setText(context.getResources()
				.getString(R.string.nodata));
        ((View) view.findViewById(R.id.refreshBtn))
                .setVisibility(View.GONE);
	}

	/** 无网络视图显示 */
	public void showNoNetwork(Context context, View emptyView,
                              final View.OnClickListener ref) {
        // Only this method tolerates a null view; the others dereference their view arguments
        // directly.
        if (emptyView == null) {
            return;
        }
		((ImageView) emptyView.findViewById(R.id.edv_img))
				.setImageResource(R.mipmap.pic_network);
		((TextView) emptyView.findViewById(R.id.edv_txt))
				.setText(context.getResources().getString(R.string.no_network));
		View refreshBtn = ((View) emptyView.findViewById(R.id.refreshBtn));
		// The refresh button is shown only when a listener is given.
		if(ref != null) {
			refreshBtn.setVisibility(View.VISIBLE);
			refreshBtn.setOnClickListener(ref);
		} else {
			refreshBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds the same no-network image and text to views the caller supplies, for layouts that
	 * don't use empty_default_view; the button is made visible even when ref is null.
	 */
	public void bindNoNetworkViews(Context context, ImageView imageView, TextView txtView, TextView refreshBtn, final View.OnClickListener ref){
		imageView.setImageResource(R.mipmap.pic_network);
		txtView.setText(context.getResources().getString(R.string.no_network));
		refreshBtn.setVisibility(View.VISIBLE);
		refreshBtn.setOnClickListener(ref);
	}

	/**
	 * Same pattern as showNoData, with the search image and text; the refresh button is hidden.
	 */
	public void showNoSearchResult(Context mContext, View view) {
		((ImageView) view.findViewById(R.id.edv_img))
				.setImageResource(R.mipmap.pic_search);
		((TextView) view.findViewById(R.id.edv_txt)).setText(mContext
				.getResources().getString(R.string.no_search));
        ((View) view.findViewById(R.id.refreshBtn))
                .setVisibility(View.GONE);
	}

}
