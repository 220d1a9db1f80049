// Stand-in for DropDownMenu (com.yyydjk.library, fork of dongjunkun's DropDownMenu): a tab bar over a
// content view; a tab opens its popup view over the content behind a mask. The fork's set-up variants
// (one filter tab, a select tab plus a filter tab, a sort tab plus a filter tab, or a tab-less popup
// opened from code) keep their tab views in leftTab / mainTab / rightTab; OnclickMenu is told of tab
// clicks (tag "default" for the last tab, "default_one" for the others) and of closing.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    public static final String TAG_FILTER = "default";
    public static final String TAG_OTHER = "default_one";
    public static final String TAG_CLOSE = "CLOSE";

    /** The first tab of the select + filter variant. */
    public TextView leftTab;
    /** The filter tab of the filter and select + filter variants, the sort tab of the sort + filter variant. */
    public TextView mainTab;
    /** The filter tab of the sort + filter variant. */
    public TextView rightTab;
    /** 1-based position of the tab clicked last. */
    public int clickPosition;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    /** Index of the open tab, -1 while closed. */
    private int currentTabPosition = -1;
    private boolean menu0Showing;
    private boolean forbidFlag;
    private OnclickMenu onclickMenu;

    /**
     * These are fixed here and attrs is ignored. The library reads the tab colours, the mask
     * colour and the popup's share of the screen height from the layout's attributes.
     */
    private final int textSelectedColor = 0xFF890C85;
    private final int textUnselectedColor = 0xFF111111;
    private final int maskColor = 0x88888888;
    private final float menuHeightPercent = 0.5F;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View underLine = new View(context);
        underLine.setBackgroundColor(0xFFCCCCCC);
        addView(underLine, 1, new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1.0F)));
        containerView = new FrameLayout(context);
        addView(containerView, 2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- set-up variants ----

    /** Tabs spread over the bar, each with its popup view. */
    public void setupMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        build(tabTexts, popupViews, contentView);
        mainTab = tabs.get(tabs.size() - 1);
    }

    /** One filter tab. */
    public void setFilterMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        build(tabTexts, popupViews, contentView);
        mainTab = tabs.get(tabs.size() - 1);
    }

    /** A select tab (leftTab) and a filter tab (mainTab). */
    public void setSelectFilterMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        build(tabTexts, popupViews, contentView);
        leftTab = tabs.get(0);
        mainTab = tabs.get(tabs.size() - 1);
    }

    /** A sort tab (mainTab) and a filter tab (rightTab). */
    public void setSortFilterMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        build(tabTexts, popupViews, contentView);
        mainTab = tabs.get(0);
        rightTab = tabs.get(tabs.size() - 1);
    }

    /** No tabs: the popup views are opened from code with showMenu0 and closed with closeMenu0. */
    public void setDropDownMenu0(@NonNull List<View> popupViews) {
        tabMenuView.setVisibility(GONE);
        getChildAt(1).setVisibility(GONE);
        setupPopups(popupViews);
        containerView.setVisibility(GONE);
    }

    private void build(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        tabs.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i == tabTexts.size() - 1 ? TAG_FILTER : TAG_OTHER);
        }
        containerView.removeAllViews();
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupPopups(popupViews);
    }

    private void setupPopups(List<View> popupViews) {
        maskView = new View(getContext());
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(v -> onMaskClick());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (getScreenSize(getContext()).y * menuHeightPercent)));
        for (int i = 0; i < popupViews.size(); i++) {
            View popup = popupViews.get(i);
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, i, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, String tag) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(textUnselectedColor);
        tab.setText(text);
        tab.setTag(tag);
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));
        tab.setOnClickListener(v -> switchMenu(tab));
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        tabs.add(tab);
    }

    private void switchMenu(TextView target) {
        int index = tabs.indexOf(target);
        clickPosition = index + 1;
        if (onclickMenu != null) {
            onclickMenu.onClickMenu(target, (String) target.getTag());
        }
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        if (currentTabPosition == -1) {
            // Popup and mask appear at once here. The library animates them in.
            popupMenuViews.setVisibility(VISIBLE);
            maskView.setVisibility(VISIBLE);
        }
        for (int i = 0; i < tabs.size(); i++) {
            boolean open = i == index;
            tabs.get(i).setTextColor(open ? textSelectedColor : textUnselectedColor);
            if (i < popupMenuViews.getChildCount()) {
                popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            }
        }
        currentTabPosition = index;
    }

    private void onMaskClick() {
        if (menu0Showing) {
            if (forbidFlag) {
                return;
            }
            hideMenu0();
            if (onclickMenu != null) {
                onclickMenu.onClickMenu(maskView, TAG_CLOSE);
            }
        } else {
            closeMenu();
        }
    }

    // ---- state ----

    /** Closes the open tab's popup (nothing happens while closed). */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        tabs.get(currentTabPosition).setTextColor(textUnselectedColor);
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        // Popup and mask vanish at once here. The library animates them out.
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
        if (onclickMenu != null) {
            onclickMenu.onCloseMenu();
        }
    }

    /** Opens the first popup of a setDropDownMenu0 menu. */
    public void showMenu0() {
        containerView.setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == 0 ? VISIBLE : GONE);
        }
        menu0Showing = true;
    }

    /** Closes a setDropDownMenu0 menu and tells OnclickMenu (with an empty tag). */
    public void closeMenu0() {
        if (!menu0Showing) {
            return;
        }
        hideMenu0();
        if (onclickMenu != null) {
            onclickMenu.onClickMenu(this, "");
        }
    }

    private void hideMenu0() {
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        containerView.setVisibility(GONE);
        menu0Showing = false;
    }

    public boolean isShowing() {
        return currentTabPosition != -1 || menu0Showing;
    }

    /** While set, a tap outside a setDropDownMenu0 popup does not close it. */
    public void setForbidFlag(boolean forbidFlag) {
        this.forbidFlag = forbidFlag;
    }

    public void setTabText(TextView tab, String text) {
        if (tab != null) {
            tab.setText(text);
        }
    }

    /** Sets the text of the last (right) tab. */
    public void setRightTxt(String text) {
        if (!tabs.isEmpty()) {
            tabs.get(tabs.size() - 1).setText(text);
        }
    }

    /** Sets the text of the open tab, or of the last tab while closed. */
    public void setTabTextCustomize(String text) {
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setText(text);
        } else {
            setRightTxt(text);
        }
    }

    public void setOnclickMenu(OnclickMenu onclickMenu) {
        this.onclickMenu = onclickMenu;
    }

    private int dpTpPx(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5);
    }

    private static Point getScreenSize(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return point;
    }

    public interface OnclickMenu {
        /** A tab (tag "default" / "default_one") was clicked, or a setDropDownMenu0 popup closed ("CLOSE" from a tap outside). */
        void onClickMenu(View view, String tag);

        /** The open tab's popup closed. */
        default void onCloseMenu() {
        }
    }
}
