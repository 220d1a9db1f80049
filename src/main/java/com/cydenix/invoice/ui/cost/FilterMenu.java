/*
 * Two-option sort menu that inflates its own layout, keeps the current order as CREATE_DESC or
 * CREATE_ASC, and colours the selected label blue. Each tap is reported to a CostMenuCallback. A
 * separately saved default lets callers go back to the last saved order with restoreDefaultSort or
 * record the current one with saveDefaultSort. resetSort sets both back to CREATE_DESC.
 */
package com.cydenix.invoice.ui.cost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MenuCostSortLayoutBinding;

public class FilterMenu {
    private Context context;
    private MenuCostSortLayoutBinding binding;
    /**
     * Only CREATE_DESC and CREATE_ASC change colours. Any other value passed to setSortOrder
     * leaves the labels as they were.
     */
    private String sortOrder;

    private CostMenuCallback callback;

    public FilterMenu(Context context, CostMenuCallback mListener) {
        this.context = context;
        this.callback = mListener;
        initView();
    }

    private void initView() {
        binding = MenuCostSortLayoutBinding.inflate(LayoutInflater.from(context));
        // Starts at CREATE_DESC and saves it as the default. Colours are not applied here, so the
        // labels keep their layout colours until the first update.
        sortOrder = "CREATE_DESC";
        saveDefaultSort();
        binding.mcslLabel1.setOnClickListener(this::onClick);
        binding.mcslLabel2.setOnClickListener(this::onClick);
    }

    private void updateLabelColors() {
        if ("CREATE_ASC".equals(sortOrder)) {
            // 当前排序为最早优先
            binding.mcslLabel2.setTextColor(getColor(R.color.android_white));
            binding.mcslLabel2.setBackgroundColor(getColor(R.color.common_bg_blue));
            binding.mcslLabel1.setTextColor(getColor(R.color.common_font_dark_black));
            binding.mcslLabel1.setBackgroundColor(getColor(R.color.background_color));
        } else if ("CREATE_DESC".equals(sortOrder)) {
            // 当前排序为最晚优先
            binding.mcslLabel1.setTextColor(getColor(R.color.android_white));
            binding.mcslLabel1.setBackgroundColor(getColor(R.color.common_bg_blue));
            binding.mcslLabel2.setTextColor(getColor(R.color.common_font_dark_black));
            binding.mcslLabel2.setBackgroundColor(getColor(R.color.background_color));
        }
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mcsl_label1:
                sortOrder = "CREATE_DESC";
                updateLabelColors();
                // which is 1 for both labels, and the selected object is the new sort string.
                callback.onMenuItemSelected(1, sortOrder);
                break;
            case R.id.mcsl_label2:
                sortOrder = "CREATE_ASC";
                updateLabelColors();
                callback.onMenuItemSelected(1, sortOrder);
                break;
        }
    }

    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * Null only until initView runs from the constructor.
     */
    private String defaultSort;

    public void saveDefaultSort() {
        defaultSort = sortOrder;
    }

    public void restoreDefaultSort() {
        if (defaultSort != null) {
            sortOrder = defaultSort;
            updateLabelColors();
        }
    }


    /**
     * Unlike setSortOrder, this also overwrites the saved default. It does not call the callback.
     */
    public void resetSort() {
        sortOrder = "CREATE_DESC";
        updateLabelColors();
        saveDefaultSort();
    }

    /**
     * Updates the labels without calling the callback or changing the saved default.
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        updateLabelColors();
    }
}
