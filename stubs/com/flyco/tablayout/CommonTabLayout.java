// Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of tabs (icon over title, selected and
// unselected icon and colour, a message badge); a click on another tab selects it and calls
// OnTabSelectListener.onTabSelect, a click on the current one onTabReselect.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final ArrayList<TabViews> mTabs = new ArrayList<>();
    private int mCurrentTab;
    // Dark on the light tab bars of the app's layouts, which set no colours of their own.
    private int mTextSelectColor = 0xFF333333;
    private int mTextUnselectColor = 0xFF999999;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike FlycoTabLayout, no tl_ attribute from the layout is read, so colours, text size and
     * icon size keep this stub's fixed values, and no indicator or underline is drawn.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        buildTabs();
    }

    private void buildTabs() {
        mTabsContainer.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            final int position = i;
            TabViews tab = new TabViews(getContext());
            tab.root.setOnClickListener(v -> {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabsContainer.addView(tab.root, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
            mTabs.add(tab);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabs.size(); i++) {
            TabViews tab = mTabs.get(i);
            CustomTabEntity entity = mTabEntitys.get(i);
            boolean selected = i == mCurrentTab;
            tab.title.setText(entity.getTabTitle());
            tab.title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (icon != 0) {
                tab.icon.setImageResource(icon);
                tab.icon.setVisibility(VISIBLE);
            } else {
                tab.icon.setVisibility(GONE);
            }
            tab.root.setSelected(selected);
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Shows the badge of the tab with num (a dot when num is 0 or less, "99+" above 99). */
    public void showMsg(int position, int num) {
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        TextView msg = mTabs.get(position).msg;
        msg.setVisibility(VISIBLE);
        msg.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
    }

    public void hideMsg(int position) {
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        mTabs.get(position).msg.setVisibility(GONE);
    }

    /** Moves the badge of the tab by leftPadding dp to the right and bottomPadding dp up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        TextView msg = mTabs.get(position).msg;
        msg.setTranslationX(dp2px(leftPadding) + dp2px(12));
        msg.setTranslationY(-dp2px(bottomPadding));
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The views of one tab. */
    private static final class TabViews {
        final FrameLayout root;
        final ImageView icon;
        final TextView title;
        final TextView msg;

        TabViews(Context context) {
            root = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            column.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            root.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            msg = new TextView(context);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msg.setTextColor(0xFFFFFFFF);
            msg.setGravity(Gravity.CENTER);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFFD481F);
            badge.setCornerRadius(100);
            msg.setBackground(badge);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            msg.setPadding(pad, 0, pad, 0);
            msg.setMinWidth(2 * pad);
            msg.setMinHeight(2 * pad);
            msg.setVisibility(View.GONE);
            root.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }
}
