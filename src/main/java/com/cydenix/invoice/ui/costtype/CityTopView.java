/*
 * Draws the chosen path as a row of tabs, one for each entry of the list given to setCitySelect,
 * and reports a tab tap with that entry's id and index. Tab views are created on first need and
 * cached in tabViews by index, so a later, shorter path reuses them and hides the extra ones
 * instead of removing them. currentIndex marks the highlighted tab: a tap sets it directly, while
 * setCurrentIndex only stores it until the next populateTabs.
 */
package com.cydenix.invoice.ui.costtype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CityTopViewBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityTopView extends LinearLayout {

    private CityTopViewBinding binding;
    /**
     * Kept by reference, so changes the caller makes to the list show up on the next populateTabs.
     */
    private List<CostTypeTreeInfo> tabList;
    /**
     * Cache of inflated tabs keyed 0..n-1; entries are never removed, so its size is the largest
     * number of tabs ever shown.
     */
    private Map<Integer, TabView> tabViews = new HashMap<>();

    /**
     * Holds the three views of one inflated tab so they can be restyled without looking them up
     * again.
     */
    public class TabView {
        private View rootView;
        private TextView titleView;
        private View lineView;

        private TabView() {
        }
    }

    public CityTopView(Context context) {
        super(context);
        initBinding();
    }

    public CityTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void initBinding() {
        binding = CityTopViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public interface OnCityTabLinstener {
        void onTabSelected(String id, int level);
    }

    private OnCityTabLinstener tabListener;

    // 记录当前选中索引
    public int currentIndex;

    /**
     * Walks every cached tab, hidden ones included: each gets dark text and no underline, then the
     * tab at currentIndex gets blue text and a visible underline.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabViews.size(); i++) {
            TabView tabView = tabViews.get(i);
            tabView.lineView.setVisibility(View.GONE);
            tabView.titleView.setTextColor(getResources().getColor(R.color.common_font_dark_black));
            if (i == currentIndex) {
                tabView.titleView.setTextColor(getResources().getColor(R.color.common_font_blue));
                tabView.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void populateTabs() {
        // Nothing to draw before the first setCitySelect.
        if (tabList == null) {
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            // Inflates and appends a tab only the first time this index is needed; keys stay
            // contiguous because tabs are added in index order.
            if (tabViews.get(i) == null) {
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_city_top_view,null);
                TextView textView = rootView.findViewById(R.id.text_title);
                View lineView = rootView.findViewById(R.id.text_viewline);
                TabView tabView = new TabView();
                tabView.rootView = rootView;
                tabView.titleView = textView;
                tabView.lineView = lineView;
                tabViews.put(i,tabView);
                binding.topViewLyContent.addView(rootView);
            }
            TabView tabView = tabViews.get(i);
            final CostTypeTreeInfo info = tabList.get(i);
            // Shows again a tab that an earlier, longer path had hidden.
            tabView.titleView.setVisibility(View.VISIBLE);

            tabView.titleView.setText(info.getName());
            // Stores the tab's index as its view id, which the click listener reads back to set
            // currentIndex.
            tabView.titleView.setId(i); // 用索引作为ID
            // The listener captures info from this pass, so each tab reports the entry it showed
            // when populateTabs last ran.
            tabView.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener a tap changes nothing, not even the highlight.
                    if (tabListener != null) {
                        currentIndex = tabView.titleView.getId();
                        tabListener.onTabSelected(info.getId(), currentIndex);
                        updateTabStyles();
                    }
                }
            });
        }


        // Hides cached tabs past the end of the current path; for example, going from 3 entries to
        // 2 hides tab 2 but keeps it for reuse.
        for (int i = tabList.size(); i < tabViews.size(); i++) {
            TabView tabView = tabViews.get(i);
            tabView.titleView.setVisibility(View.GONE);
            tabView.lineView.setVisibility(View.GONE);
        }
        updateTabStyles();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCitySelect(List<CostTypeTreeInfo> list) {
        tabList = list;
        populateTabs();
    }
    /**
     * Only stores the index; the tabs restyle on the next populateTabs.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public void setOnCityTabLinstener(OnCityTabLinstener linstener) {
        tabListener = linstener;
    }
}
