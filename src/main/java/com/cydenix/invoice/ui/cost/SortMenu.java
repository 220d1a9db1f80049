/*
 * Builds a three-column filter grid of cost types inside an inflated layout; the first entry acts
 * as "all" and the others can be picked in any combination. Taps update the select and all flags
 * on the items and refresh the affected rows. The confirm and reset buttons report to the callback
 * with fixed codes, and reset also returns the grid to "all". setItems loads a list and snapshots
 * it with a deep copy, backupItems takes a new snapshot, and restoreItems puts a copy of it back,
 * so menu changes can be undone.
 */
package com.cydenix.invoice.ui.cost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.util.Util;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MenuCostFilterLayoutBinding;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SortMenu {

    private Context context;
    private CostMenuCallback callback;
    private BaseQuickAdapter adapter;
    private List<CostTypeTreeInfo> savedItems = new ArrayList<>();
    /**
     * The list the adapter shows after setItems or restoreItems; onItemSelected scans it for any
     * selected entry.
     */
    private List<CostTypeTreeInfo> displayedItems;
    /**
     * Set while binding row 0 from its all flag and read while binding later rows, which relies on
     * row 0 binding before the others in a refresh.
     */
    private boolean allSelected;
    private MenuCostFilterLayoutBinding binding;

    public SortMenu(Context context, final CostMenuCallback callback) {
        this.context = context;
        this.callback = callback;
        setupViews();
    }

    private void setupViews() {
        binding = MenuCostFilterLayoutBinding.inflate(LayoutInflater.from(context));
        binding.mcflRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        int spaceIn = SizeUtils.dp2px(10);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(3, spaceIn, false);
        binding.mcflRecyclerview.addItemDecoration(spacingItemDecoration);
        adapter = new BaseQuickAdapter<CostTypeTreeInfo, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, final CostTypeTreeInfo item) {
                // Shows the name, or the value when the name is empty.
                helper.setText(R.id.ismt_name, !TextUtils.isEmpty(item.getName()) ? item.getName() : item.getValue());
                if (helper.getAdapterPosition() == 0) {
                    allSelected = item.all;
                }
                // While "all" is on, only a selected row 0 is highlighted, and every other bound
                // row has its select flag cleared, so earlier picks disappear on refresh.
                if (allSelected) {
                    if (helper.getAdapterPosition() == 0 && item.select) {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(SortMenu.this.context, R.color.common_bg_blue))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp_line);
                    } else {
                        item.select = false;
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(SortMenu.this.context, R.color.common_font_light_dark_black))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp);
                    }
                } else {
                    if (item.select) {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(SortMenu.this.context, R.color.common_bg_blue))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp_line);
                    } else {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(SortMenu.this.context, R.color.common_font_light_dark_black))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp);
                    }
                }
            }
        };
        binding.mcflRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemSelected(adapter, view, position);
        });

        binding.mcflConfirm.setOnClickListener(this::onClick);
        binding.mcflReset.setOnClickListener(this::onClick);
    }


	private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
		// Tapping "all" sets it, clears the other entries and refreshes every row.
		if (position == 0) {
            CostTypeTreeInfo item = (CostTypeTreeInfo) adapter.getItem(0);
            item.select = true;
            item.all = true;
            for (int i = 1; i < adapter.getData().size(); i++) {
                ((CostTypeTreeInfo) adapter.getItem(i)).select = false;
            }
			adapter.notifyDataSetChanged();
		} else {
            // Picking any entry other than 0 turns "all" off, refreshes row 0 and toggles the
            // tapped entry.
            CostTypeTreeInfo item = (CostTypeTreeInfo) adapter.getItem(0);
            item.select = false;
            item.all = false;
			adapter.notifyItemChanged(0);
            CostTypeTreeInfo item2 = (CostTypeTreeInfo) adapter.getItem(position);
            item2.select = !item2.select;

			// Entry 0 was just cleared, so haveSelect is true only if some other entry is still
			// picked. For example, untoggling the last picked entry finds none and falls back to
			// "all".
			boolean haveSelect = false;
			for (CostTypeTreeInfo itemVo : displayedItems) {
				if (itemVo.select) {
					haveSelect = true;
				}
			}
			if (haveSelect) {
				adapter.notifyItemChanged(position);
			} else {
                CostTypeTreeInfo allItem = (CostTypeTreeInfo) adapter.getItem(0);
                allItem.select = true;
                allItem.all = true;
				adapter.notifyDataSetChanged();
			}
		}
	}

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mcfl_confirm:
                // Confirm leaves the items as they are and notifies the callback with the codes 2
                // and 1.
                callback.onMenuItemSelected(2, 1);
                break;
            case R.id.mcfl_reset:
                // Reset clears every entry after 0, turns "all" on, refreshes the grid, then
                // notifies the callback with 3 and 2.
                for (int i = 1; i < adapter.getData().size(); i++) {
                    ((CostTypeTreeInfo) adapter.getItem(i)).select = false;
                }
                CostTypeTreeInfo allItem = (CostTypeTreeInfo) adapter.getItem(0);
                allItem.select = true;
                allItem.all = true;
                adapter.notifyDataSetChanged();
                callback.onMenuItemSelected(3, 2);
                break;
        }
    }

    /**
     * Returns the adapter's own data list rather than the snapshot.
     */
    public List<CostTypeTreeInfo> getAllItems() {

        return adapter.getData();
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public void backupItems() {
        // Deep-copied so later toggles on the shown items leave the snapshot unchanged.
        savedItems = Util.deepCopy(adapter.getData());
    }

    public void restoreItems() {
        // Restores from a fresh copy so the snapshot survives for another restore. displayedItems
        // is repointed so the selection scan checks the new list.
        if (savedItems != null) {
            adapter.setNewData(Util.deepCopy(savedItems));
            displayedItems = adapter.getData();
            adapter.notifyDataSetChanged();
        }
    }

    public void setItems(List<CostTypeTreeInfo> listSort) {
        // Also snapshots the new list, so restoreItems returns to it until backupItems runs again.
        displayedItems = listSort;
        adapter.setNewData(listSort);
        backupItems();
    }
}
