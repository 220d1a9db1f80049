/*
 * Builds a filter panel of two three-column grids of selectable ListBean items. One grid holds the
 * "APPLY" group and the other the "STATUS" group of the data given to setSortData, and item 0 of
 * each list is a select-everything row tracked by its all flag. The click listeners toggle select
 * flags in the adapters' own lists. Confirm joins the selected ids, types and names into a
 * four-slot array for the callback, and reset reselects item 0. saveSelection, restoreSelection
 * and restoreItems keep lists from Util.deepCopy so choices carry across data reloads, and
 * setSortData ends by calling restoreSelection.
 */
package com.cydenix.invoice.ui.receipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.model.documents.MySortInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MenuMyDocumentsSortBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.cost.GridSpacingItemDecoration;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MySortMenu {

    private Context context;
    /**
     * Inflated once in initViews; getRoot hands its root view to whoever shows the menu.
     */
    private MenuMyDocumentsSortBinding binding;
    private BaseQuickAdapter firstAdapter;
    private BaseQuickAdapter secondAdapter;
    /**
     * Set in setSortData and restoreItems to the same lists the adapters hold, so the click
     * listeners' "anything still selected" scans see the rows just toggled.
     */
    private List<ListBean> applyItems;
    private List<ListBean> statusItems;
    private CostMenuCallback callback;
    /**
     * Null until saveSelection or restoreSelection runs; clearSaved makes these empty lists rather
     * than null, which changes what restoreItems does.
     */
    private List<ListBean> savedApplyItems;
    private List<ListBean> savedStatusItems;

    /**
     * initViews runs here, so the binding and both adapters exist before any public method is
     * called; the grids stay empty until setSortData supplies lists.
     */
    public MySortMenu(Context context, CostMenuCallback mListener) {
        this.context = context;
        this.callback = mListener;
        initViews();
    }

    private void initViews() {
        binding = MenuMyDocumentsSortBinding.inflate(LayoutInflater.from(context));
        // Both grids use three columns, matching the span count given to the spacing decorations
        // below.
        binding.mmdsRecyclerview1.setLayoutManager(new GridLayoutManager(context, 3));
        binding.mmdsRecyclerview2.setLayoutManager(new GridLayoutManager(context, 3));
        // Ten dp converted to pixels for the current screen density.
        int spacing = SizeUtils.dp2px(10);
        binding.mmdsRecyclerview1.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        binding.mmdsRecyclerview2.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        // Created with no data; convert only runs for existing rows, so its getData().get(0)
        // always has an item 0 to read.
        firstAdapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, ListBean item) {
                helper.setText(R.id.ismt_name, item.getValue());
                // Each row reads the all flag of this list's own item 0, so a lone
                // notifyItemChanged of another row draws correctly.
                if (getData().get(0).all) {//如果使用按钮选中全部
                    // While all is set, only row 0 may look selected. Example: all is true and row
                    // 2 still has select true from earlier, so row 2 is drawn dark and its select
                    // is cleared in the model too.
                    if (helper.getAdapterPosition() == 0 && item.select) {
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.android_white))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_bg_blue));
                    } else {
                        item.select = false;
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_font_dark_black))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.background_color));
                    }
                } else {
                    if (item.select) {
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.android_white))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_bg_blue));
                    } else {
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_font_dark_black))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.background_color));
                    }
                }
            }
        };
        binding.mmdsRecyclerview1.setAdapter(firstAdapter);
        // Same drawing rules as firstAdapter, applied to the status list.
        secondAdapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, ListBean item) {
                helper.setText(R.id.ismt_name, item.getValue());
                if (getData().get(0).all) {//如果使用按钮选中全部
                    if (helper.getAdapterPosition() == 0 && item.select) {
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.android_white))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_bg_blue));
                    } else {
                        item.select = false;
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_font_dark_black))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.background_color));
                    }
                } else {
                    if (item.select) {
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.android_white))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_bg_blue));
                    } else {
                        helper
                                .setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_font_dark_black))
                                .setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.background_color));
                    }
                }
            }
        };
        binding.mmdsRecyclerview2.setAdapter(secondAdapter);

        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping "全部" clears select on every other row, including rows not bound yet,
                // then selects it and marks all and redraws the whole list.
                if (position == 0) {//点击全部
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean infoBean = (ListBean) adapter.getItem(0);
                    infoBean.select = true;
                    infoBean.all = true;
                    adapter.notifyDataSetChanged();
                } else {
                    // Choosing any specific item turns off "全部" first, so the toggled row is not
                    // cleared when it is drawn.
                    ListBean infoBean = (ListBean) adapter.getItem(0);
                    infoBean.select = false;
                    infoBean.all = false;
                    adapter.notifyItemChanged(0);

                    ((ListBean) adapter.getItem(position)).select = !((ListBean) adapter.getItem(position)).select;
                    // Item 0 was cleared just above, so this scan only finds other rows. Example:
                    // rows [全部, A, B] with A selected; tapping A turns it off, nothing is left,
                    // and the else branch falls back to 全部 with a full redraw.
                    boolean flag = false;
                    for (ListBean listBean : applyItems) {
                        if (listBean.select) {
                            flag = true;
                            break;
                        }
                    }
                    // A selection remains, so only the tapped row needs redrawing; row 0 was
                    // already refreshed above.
                    if (flag) {
                        adapter.notifyItemChanged(position);
                    } else {
                        ListBean infoBean2 = (ListBean) adapter.getItem(0);
                        infoBean2.select = true;
                        infoBean2.all = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Mirrors the first listener, but its fallback scan reads statusItems.
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {//点击全部
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean infoBean2 = (ListBean) adapter.getItem(0);
                    infoBean2.select = true;
                    infoBean2.all = true;
                    adapter.notifyDataSetChanged();
                } else {
                    ListBean infoBean2 = (ListBean) adapter.getItem(0);
                    infoBean2.select = false;
                    infoBean2.all = false;
                    adapter.notifyItemChanged(0);

                    ((ListBean) adapter.getItem(position)).select = !((ListBean) adapter.getItem(position)).select;
                    // Same fallback as the first list: if the tap leaves nothing selected, item 0
                    // becomes selected again.
                    boolean flag = false;
                    for (ListBean listBean : statusItems) {
                        if (listBean.select) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        adapter.notifyItemChanged(position);
                    } else {
                        ListBean infoBean3 = (ListBean) adapter.getItem(0);
                        infoBean3.select = true;
                        infoBean3.all = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        binding.mmdsConfirm.setOnClickListener(this::onClick);
        binding.mmdsReset.setOnClickListener(this::onClick);
    }

    /**
     * Shared handler for the confirm and reset buttons; both pass code 2 and a four-slot array to
     * the callback, and any slot whose list is empty stays "".
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmds_confirm: {
                // 0-状态id, 1-申请类型id, 2-申请类型type, 3-选中项名称
                String[] ids = {"", "", "", ""};
                // Gathers display names from both lists, comma-separated; the 全部 row is skipped,
                // so choosing only 全部 in both lists sends an empty name string.
                StringBuilder builder = new StringBuilder();
                if (firstAdapter.getData().size() > 0) {
                    List<ListBean> selectedItems = firstAdapter.getData();
                    StringBuilder sb = new StringBuilder();
                    StringBuilder param = new StringBuilder();
                    // Example: rows [全部, X(id 5, type t)] with only X selected give ids[1] = "5",
                    // ids[2] = "t" and add "X," to builder.
                    for (ListBean applyInfoBean : selectedItems) {
                        if (applyInfoBean.select) {
                            sb.append(applyInfoBean.getId() + ",");
                            param.append(applyInfoBean.getType() + ",");
                            if (!"全部".equals(applyInfoBean.getValue())) {
                                builder.append(applyInfoBean.getValue() + ",");
                            }
                        }
                    }
                    // Drops the trailing comma; param gets an entry whenever sb does, so one
                    // length test covers both.
                    if (sb.length() > 0) {
                        sb.delete(sb.length() - 1, sb.length());
                        param.delete(param.length() - 1, param.length());
                    }
                    ids[1] = sb.toString();
                    ids[2] = param.toString();
                }
                if (secondAdapter.getData().size() > 0) {
                    List<ListBean> selectedItems2 = secondAdapter.getData();
                    StringBuilder sb2 = new StringBuilder();
                    // When 全部 is selected, its id is what goes into ids[0].
                    for (ListBean statusInfoBean : selectedItems2) {
                        if (statusInfoBean.select) {
                            sb2.append(statusInfoBean.getId() + ",");
                            if (!"全部".equals(statusInfoBean.getValue())) {
                                builder.append(statusInfoBean.getValue() + ",");
                            }
                        }
                    }
                    if (sb2.length() > 0) {
                        sb2.delete(sb2.length() - 1, sb2.length());
                    }
                    ids[0] = sb2.toString();
                }
                if (builder.length() > 0) {
                    builder.delete(builder.length() - 1, builder.length());
                }
                ids[3] = builder.toString();
                // Code 2 is passed by both the confirm and reset branches.
                callback.onMenuItemSelected(2, ids);
                break;
            }
            case R.id.mmds_reset:
            {
                // 0-状态id, 1-申请类型id, 2-申请类型type, 3-选中项名称
                String[] ids = {"", "", "", ""};
                //申请类型重置为全部
                if (firstAdapter.getData().size() > 0) {
                    // Reset clears select on every row, including rows not bound yet, and
                    // re-marks item 0.
                    for (Object o : firstAdapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    // The callback gets item 0's id and type, the same ids confirm would send with
                    // 全部 chosen, while ids[3] stays empty.
                    ListBean infoBean = (ListBean) firstAdapter.getItem(0);
                    infoBean.select = true;
                    infoBean.all = true;
                    firstAdapter.notifyDataSetChanged();
                    ids[1] = infoBean.getId();
                    ids[2] = infoBean.getType();
                }
                //状态重置为全部
                if (secondAdapter.getData().size() > 0) {
                    for (Object o : secondAdapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    // Status list reset the same way; its id fills ids[0].
                    ListBean infoBean = (ListBean) secondAdapter.getItem(0);
                    infoBean.select = true;
                    infoBean.all = true;
                    secondAdapter.notifyDataSetChanged();
                    ids[0] = infoBean.getId();
                }
                // Reset reports its result straight away, with no need to press confirm.
                callback.onMenuItemSelected(2, ids);
                break;
            }
        }
    }

    public View getRoot() {
        // The binding is created in the constructor, so this is non-null from the start.
        return binding.getRoot();
    }

    /**
     * 保存当前选择的数据
     */
    public void saveSelection() {
        // Records both lists' current flags for a later restoreSelection or restoreItems.
        savedApplyItems = Util.deepCopy(firstAdapter.getData());
        savedStatusItems = Util.deepCopy(secondAdapter.getData());
    }

    /**
     * 判断旧的数据是否与新的一致(id相同)，如果一致，把旧数据的all、select字段赋值给新数据
     */
    public void restoreSelection() {
        // Entries are matched by id. A saved entry with no matching new id is ignored, and a new
        // row with no saved match keeps the flags setSortData gave it.
        if (!ListUtil.isEmpty(savedApplyItems)) {
            List<ListBean> firstList = firstAdapter.getData();
            for (ListBean saved : savedApplyItems) {
                for (ListBean bean : firstList) {
                    if (saved.getId().equals(bean.getId())) {
                        bean.all = saved.all;
                        bean.select = saved.select;
                        break;
                    }
                }
            }
            // Sets the edited list back into the adapter so the restored flags are drawn.
            firstAdapter.setNewData(firstList);
            // Re-records the merged state, so the saved lists track the current data after a
            // reload.
            savedApplyItems = Util.deepCopy(firstAdapter.getData());
        } else {
            // With nothing saved, the freshly loaded lists become the saved baseline.
            savedApplyItems = Util.deepCopy(firstAdapter.getData());
        }
        if (!ListUtil.isEmpty(savedStatusItems)) {
            List<ListBean> secondList = secondAdapter.getData();
            for (ListBean saved : savedStatusItems) {
                for (ListBean bean : secondList) {
                    if (saved.getId().equals(bean.getId())) {
                        bean.all = saved.all;
                        bean.select = saved.select;
                        break;
                    }
                }
            }
            secondAdapter.setNewData(secondList);
            // Same re-recording for the status list after its flags are restored.
            savedStatusItems = Util.deepCopy(secondAdapter.getData());
        } else {
            savedStatusItems = Util.deepCopy(secondAdapter.getData());
        }
    }

    /**
     * Replaces the adapters' data with copies of the saved lists, dropping changes made since the
     * last save.
     */
    public void restoreItems() {
        if (savedApplyItems != null) {
            firstAdapter.setNewData(Util.deepCopy(savedApplyItems));
            // Re-points applyItems at the new adapter list; otherwise the click listener's scan
            // would read the replaced list.
            applyItems = firstAdapter.getData();
        }
        if (savedStatusItems != null) {
            secondAdapter.setNewData(Util.deepCopy(savedStatusItems));
            statusItems = secondAdapter.getData();
        }
    }

    /**
     * Empty lists make restoreSelection take a fresh baseline, but restoreItems still sets them,
     * leaving both grids empty until setSortData runs again.
     */
    public void clearSaved() {
        savedApplyItems = new ArrayList<>();
        savedStatusItems = new ArrayList<>();
    }

    /**
     * Only entries typed "APPLY" or "STATUS" are used, and a later entry of the same type replaces
     * an earlier one. If listSort is not empty but lacks one type, that field keeps whatever it
     * held before.
     */
    public void setSortData(List<MySortInfo> listSort) {
        // Slot 0 is the apply title, slot 1 the status title.
        String[] titles = {"", ""};
        if (!ListUtil.isEmpty(listSort)) {
            for (MySortInfo info : listSort) {
                if ("APPLY".equals(info.getType())) {
                    applyItems = info.getList();
                    titles[0] = info.getTitle();
                } else if ("STATUS".equals(info.getType())) {
                    statusItems = info.getList();
                    titles[1] = info.getTitle();
                }
            }
        } else {
            applyItems = new ArrayList<>();
            statusItems = new ArrayList<>();
        }
        // Item 0 starts as the selected 全部 row; restoreSelection below may replace these flags
        // when a saved entry has the same id.
        if (!ListUtil.isEmpty(applyItems)) {
            applyItems.get(0).all = true;
            applyItems.get(0).select = true;
            binding.mmdsTitle1.setVisibility(View.VISIBLE);
            binding.mmdsTitle1.setText(titles[0]);
            binding.mmdsRecyclerview1.setVisibility(View.VISIBLE);
        } else {
            binding.mmdsTitle1.setVisibility(View.GONE);
            binding.mmdsRecyclerview1.setVisibility(View.GONE);
        }
        // The list is set even when its grid is hidden, so the adapter and applyItems refer to the
        // same list.
        firstAdapter.setNewData(applyItems);
        if (!ListUtil.isEmpty(statusItems)) {
            statusItems.get(0).all = true;
            statusItems.get(0).select = true;
            binding.mmdsTitle2.setVisibility(View.VISIBLE);
            binding.mmdsTitle2.setText(titles[1]);
            binding.mmdsRecyclerview2.setVisibility(View.VISIBLE);
        } else {
            binding.mmdsTitle2.setVisibility(View.GONE);
            binding.mmdsRecyclerview2.setVisibility(View.GONE);
        }
        // Both adapters must hold the new lists before restoreSelection matches saved entries
        // against them.
        secondAdapter.setNewData(statusItems);
        //加载完数据后需要看看之前保存的旧选情况
        restoreSelection();
    }
}
