/*
 * Holder for a card with a clickable title that opens and closes a content area.
 * SBListHolder.prepare finds the container through getContainerId, which here returns
 * content_view, so a nested list sits inside the collapsible area. A tap on the title calls
 * toggleContent. That changes the visibility, swaps the arrow icon and posts an ExpandEvent on the
 * default EventBus.
 */
package com.cydenix.base.component.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cydenix.base.R;
import com.cydenix.common.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 带右侧展开图标的 holder
 */
public abstract class ExpandlHolder extends SBListHolder {

    public TextView titleView;

    public CardView cardView;

    public View contentView;

    @Override
    public int getLayoutId() {
        return R.layout.invoice_input_detail;
    }

    @Override
    public void bindViews(Context context, final View root) {
        // Calls the parent's bindViews first, then looks up the title, card and content views that
        // toggleContent and showContent need.
        super.bindViews(context, root);
        titleView = root.findViewById(R.id.item_title);
        cardView = root.findViewById(R.id.cv_ex);
        contentView = root.findViewById(R.id.content_view);

        titleView.setOnClickListener(view -> {
            onTitleClick(view);
        });
    }

    @Override
    public int getContainerId() {
        return R.id.content_view;
    }

    private void onTitleClick(View view) {
        toggleContent();
    }

    /**
     * 切换展开或收起
     */
    public void toggleContent() {
        // Only GONE counts as closed, so INVISIBLE content is treated as open and the next toggle
        // hides it with GONE. The context used for the icon is the one stored by bind or prepare.
        if (contentView.getVisibility() == View.GONE) {
            contentView.setVisibility(View.VISIBLE);
            ViewUtil.setRightDrawable(context, titleView, R.mipmap.icon_cost_more_up);
            EventBus.getDefault().post(new ExpandEvent(true));

        } else {
            contentView.setVisibility(View.GONE);
            ViewUtil.setRightDrawable(context, titleView, R.mipmap.icon_cost_more_down);
            EventBus.getDefault().post(new ExpandEvent(false));
        }
    }

    /**
     * 显示展开内容部分
     */
    public void showContent() {
        // Unlike toggleContent, this neither changes the arrow icon nor posts an ExpandEvent.
        contentView.setVisibility(View.VISIBLE);
    }
}
