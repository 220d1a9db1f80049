/*
 * A vertical layout with a row of tabs, a 1dp underline and a content frame; each tab opens its
 * own popup view over the content, with a dimming mask behind it. setupMenu must run before any
 * tab is tapped, because it creates the mask and popup container that switchTab and closeMenu use.
 * The tab bar alternates tabs and dividers, so tabs sit at even child indices. currentTabIndex
 * stores that child index, and i / 2 maps it to the popup's position in popupContainer. A tab's
 * look is changed either by the MyselfTabState listener or, without one, by swapping its text
 * colour and icon.
 */
package com.cydenix.components.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydenix.components.R;

import java.util.List;

public class CommonDropDownMenu extends LinearLayout {

    private LinearLayout tabBar;

    private FrameLayout containerLayout;
    private FrameLayout popupContainer;
    private View maskView;

    /**
     * Child index of the open tab in tabBar, which is always even, or -1 while no menu is open.
     */
    private int currentTabIndex = -1;

    // style
    private int dividerColor = 0xFFCCCCCC;
    private int selectedTextColor = 0xFF890C85;
    private int unselectedTextColor = 0xFF111111;
    private int maskColor = 0x88888888;
    /**
     * Treated as pixels: the attribute is read with getDimensionPixelSize and applied with
     * COMPLEX_UNIT_PX, so the default 14 means 14px.
     */
    private int menuTextSize = 14;

    /**
     * Drawable resource ids for the tab's right icon; they are set only from the
     * ddmenuSelectedIcon and ddmenuUnselectedIcon attributes.
     */
    private int selectedIcon;
    private int unselectedIcon;

    /**
     * Fraction of the display height given to the popup container; 0.5 on a 1920px-high display
     * gives 960px.
     */
    private float menuHeightPercent = 0.5F;

    public interface MyselfTabState {
        void onTabStateChanged(TextView textView, int index, boolean isViewShow);
    }

    private MyselfTabState tabStateListener;

    public CommonDropDownMenu(Context context) {
        super(context, null);
    }

    public CommonDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 为DropDownMenu添加自定义属性
        setOrientation(VERTICAL);
        // Each attribute falls back to the field's current value, so the initial values above
        // apply when the XML omits it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, 0xFFCCCCCC);
        dividerColor =  a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
        selectedTextColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, selectedTextColor);
        unselectedTextColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, unselectedTextColor);
        int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xFFFFFFFF);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        selectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, selectedIcon);
        unselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, unselectedIcon);

        menuHeightPercent = a.getFloat(R.styleable.DropDownMenu_ddmenuMenuHeightPercent, menuHeightPercent);

        a.recycle();

        // init tabBar
        tabBar = new LinearLayout(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(menuBackgroundColor);
        tabBar.setLayoutParams(params);
        // Children are added at fixed positions: tab bar 0, underline 1, content frame 2.
        addView(tabBar, 0);

        // init underline
        View underlineView = new View(getContext());
        underlineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1)));
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        // init containerView
        containerLayout = new FrameLayout(context);
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(containerLayout, 2);
    }

    /**
     * Tab i gets weight 1 and zero width, so all tabs share the bar equally. A divider follows
     * every tab but the last, so three tabs give the sequence tab, divider, tab, divider, tab.
     */
    private void addTab(@NonNull List<String> tabTexts, int i) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setTextColor(unselectedTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dpToPx(5), dpToPx(12), dpToPx(5), dpToPx(12));
        tab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                switchTab(tab);
            }
        });
        tabBar.addView(tab);
        // init divider
        if (i < tabTexts.size() - 1) {
            View divider = new View(getContext());
            divider.setLayoutParams(new LayoutParams(dpToPx(0.5f), LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(dividerColor);
            tabBar.addView(divider);
        }
    }

    /**
     * Below API 13 this uses the older width and height getters; otherwise getSize fills a Point.
     */
    @TargetApi(13)
    public static Point getDisplaySize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT < 13) {
            return new Point(display.getWidth(), display.getHeight());
        } else {
            Point point = new Point();
            display.getSize(point);
            return point;
        }
    }


    /**
     * 切换菜单
     */
    private void switchTab(View target) {

        System.out.println(currentTabIndex);

        // Visits only the even children, which are the tabs. Tapping the open tab closes the menu;
        // tapping another tab shows its popup, and every other tab is reset and its popup hidden.
        // With three tabs, tapping the third one (child 4) shows popup 4 / 2 = 2.
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            if (target == tabBar.getChildAt(i)) {

                // 处理tabMenu切换
                if (currentTabIndex == i) {
                    // 关闭当前tabMenu
                    closeMenu();
                } else {
                    // The container and mask are made visible and animated only when nothing was
                    // open. Switching straight from one tab to another keeps them visible and
                    // plays no animation.
                    if (currentTabIndex == -1) {
                        // 打开当前tabMenu
                        popupContainer.setVisibility(View.VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        // 打开当前popMenu
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                        // 切换当前tabMenu
                        popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    // Storing the child index, not the tab position, is why closeMenu and
                    // setTabText can use it directly with tabBar.getChildAt.
                    currentTabIndex = i;

                    // 设置tab字体颜色和图标变化
                    if (tabStateListener != null) {
                        // The listener gets the tab view and its tab position rather than the
                        // child index, and it fully replaces the default colour and icon change.
                        TextView tabTxt = (TextView) tabBar.getChildAt(i);
                        tabStateListener.onTabStateChanged(tabTxt, i / 2, true);
                    } else {
                        ((TextView) tabBar.getChildAt(i)).setTextColor(selectedTextColor);
                        ((TextView) tabBar.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIcon), null);
                    }
                }
            } else {
                // Runs for every other tab on every tap, including a tap that closes the open tab,
                // so those tabs are reported as not shown each time.
                if (tabStateListener != null) {
                    TextView tabTxt = (TextView) tabBar.getChildAt(i);
                    tabStateListener.onTabStateChanged(tabTxt, i / 2, false);
                } else {
                    ((TextView) tabBar.getChildAt(i)).setTextColor(unselectedTextColor);
                    ((TextView) tabBar.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
                }
                // 与当前tabMenu不同菜单的visibility=gone
                popupContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭菜单，包含推出动画
     */
    public void closeMenu() {
        // Does nothing when no tab is open, so repeated calls and extra mask taps have no effect.
        if (currentTabIndex != -1) {
            if (tabStateListener != null) {
                TextView tabTxt = (TextView) tabBar.getChildAt(currentTabIndex);
                tabStateListener.onTabStateChanged(tabTxt, currentTabIndex / 2, false);
            } else {
                ((TextView) tabBar.getChildAt(currentTabIndex)).setTextColor(unselectedTextColor);
                ((TextView) tabBar.getChildAt(currentTabIndex)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
            }
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));

            // Resetting to -1 makes the next tab tap take the opening path, with its animations.
            currentTabIndex = -1;
        }
    }

    public int dpToPx(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 is 1.5 +
        // 0.5 = 2px, and at density 2 it is 1.0 + 0.5 = 1px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5d);
    }

    public boolean isMenuOpen() {
        return currentTabIndex != -1;
    }


    /**
     * 初始化DropDownMenu
     */
    public void setupMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        // Tabs and popups are paired by position, so the two lists must be the same size.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++)
            addTab(tabTexts, i);

        // The content goes at index 0, the mask at 1 and the popup container at 2, so in the
        // FrameLayout the mask and popup draw above the content.
        containerLayout.addView(contentView, 0);
        //init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area closes the open menu.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerLayout.addView(maskView, 1);
        maskView.setVisibility(GONE);

        //init popupMenuViews
        if (containerLayout.getChildAt(2) != null)
            containerLayout.removeViewAt(2);

        // The popup height is fixed once, when setupMenu runs, as display height times
        // menuHeightPercent.
        popupContainer = new FrameLayout(getContext());
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (getDisplaySize(getContext()).y * menuHeightPercent)));
        popupContainer.setVisibility(GONE);
        containerLayout.addView(popupContainer, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            // Each popup is forced to full width and wrap-content height, and added at position i,
            // which is where the tab at child 2 * i looks it up.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }




    /**
     * 设置菜单menuTab状态监听
     */
    public void setMyselfTabState(MyselfTabState myselfTabState) {
        tabStateListener = myselfTabState;
    }

    /**
     * Only the even children (the tabs) are changed; the dividers are left as they are.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            tabBar.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * 设置当前tab文本
     */
    public void setTabText(String text) {
        // Renames only the open tab; with no menu open, the call is ignored.
        if (currentTabIndex != -1) {
            ((TextView) tabBar.getChildAt(currentTabIndex)).setText(text);
        }
    }


}
