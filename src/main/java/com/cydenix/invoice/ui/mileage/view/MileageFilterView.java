/*
 * Builds a filter panel from an inflated binding: a keyword field, start and end date fields that
 * open a date-time dialog, and a three-column grid of single-choice items whose first item means
 * "all". Confirm packs the typed keyword, any chosen dates in millis and the selected item's type
 * into a SortData and passes it to the callback with type 1. saveState and restoreState take and
 * roll back a deep-copied snapshot of the dates, keyword and list flags. setSortList loads new
 * items and then reapplies the cached flags by id, so it needs the grid adapter that the
 * constructor builds.
 */
package com.cydenix.invoice.ui.mileage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MileageFilterViewBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.cost.GridSpacingItemDecoration;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索筛选
 */

public class MileageFilterView  {
    /**
     * Written only by reset, saveState and restoreState; confirm reads the text field directly
     * instead.
     */
    private String keyword = "";
    /**
     * The "1" and "2" tags become pageType, which the dialog callback uses to route a result to
     * startDate or endDate. A year of 0 is treated throughout as no date chosen.
     */
    private DateTimeData startDate = new DateTimeData("1");
    private DateTimeData endDate = new DateTimeData("2");
    private Context context;
    private MileageFilterViewBinding binding;

    private CostMenuCallback listener;
    private BaseQuickAdapter adapter;
    private List<ListBean> sortList;
    /**
     * Deep-copied snapshot of the list flags, read by restoreSelection (matched by id) and by
     * restoreState (which replaces the whole list).
     */
    private List<ListBean> cachedSortList;
    private FragmentManager fragmentManager;

    // 保存的状态，用于恢复
    private DateTimeData savedStartDate;
    private DateTimeData savedEndDate;
    private String savedKeyword;

    /**
     * initBinding runs before initRecyclerView, so its saveState call sees a null adapter and
     * caches no list.
     */
    public MileageFilterView(Context context, FragmentManager fragmentManager,
                             CostMenuCallback mListener) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listener = mListener;
        initBinding();
        initRecyclerView();
    }

    /**
     * Copied from item 0's all flag whenever position 0 is bound; rows bound after it read this
     * value, so it reflects item 0 as of its last bind.
     */
    private boolean allSelected;

    private void initRecyclerView() {
        binding.mmdsRecyclerview1.setLayoutManager(new GridLayoutManager(context, 3));
        int spacing = SizeUtils.dp2px(10);
        binding.mmdsRecyclerview1.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        // Starts with no data; rows arrive through setSortList or restoreState.
        adapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, ListBean item) {
                helper.setText(R.id.ismt_name, item.getValue());
                if (helper.getAdapterPosition() == 0) {
                    allSelected = item.all;
                }
                // In "all" mode only item 0 can show as selected, and binding any other row clears
                // its select flag in the model. Example: [All(all, select), A(select)] binds A as
                // unselected and leaves A.select false.
                if (allSelected) {
                    if (helper.getAdapterPosition() == 0 && item.select) {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context,
                                        R.color.common_bg_blue))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp_line);
                    } else {
                        item.select = false;
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context,
                                        R.color.common_font_light_dark_black))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp);
                    }
                } else {
                    // Outside "all" mode each row simply shows its own select flag.
                    if (item.select) {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context,
                                        R.color.common_bg_blue))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp_line);
                    } else {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context,
                                        R.color.common_font_light_dark_black))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp);
                    }
                }

            }
        };
        binding.mmdsRecyclerview1.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position == 0) {
                // Choosing "all" clears every other flag, including rows not bound yet, and marks
                // item 0.
                for (Object o : adapter1.getData()) {
                    ((ListBean) o).select = false;
                }
                ListBean item = (ListBean) adapter.getItem(0);
                item.select = true;
                item.all = true;
                adapter1.notifyDataSetChanged();
            } else {
                // Tapping a non-first item turns off "all", deselects every other row and toggles
                // the tapped one, so at most one item is selected. Tapping the selected item again
                // leaves nothing selected, and confirm then sends an empty applyStatus.
                ListBean item = (ListBean) adapter.getItem(0);
                item.select = false;
                item.all = false;
                List<ListBean> listBeans = adapter1.getData();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i != position) {
                        listBeans.get(i).select = false;
                    } else {
                        listBeans.get(i).select = !listBeans.get(i).select;
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });
    }

    private void initBinding() {
        binding = MileageFilterViewBinding.inflate(LayoutInflater.from(context));
        // 初始化时保存状态
        saveState();
        binding.mmdfClean.setOnClickListener(this::onClick);
        binding.mmdfDate1.setOnClickListener(this::onClick);
        binding.mmdfDate2.setOnClickListener(this::onClick);
        binding.mmdfReset.setOnClickListener(this::onClick);
        binding.mmdfConfirm.setOnClickListener(this::onClick);
    }

    /**
     * The dialog opens on the current DateTimeData, and its result comes back through the
     * callback. A result that breaks the order shows a toast and returns before dismiss, so the
     * dialog stays open. The check is skipped when the other bound is unset, and equal values pass
     * because the comparison is strict.
     */
    private void showDatePicker(DateTimeData dateTimeData) {
        SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(dateTimeData);
        dialog.setCallback(new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int type, Object obj) {
                if (type == 1) {
                    DateTimeData data = (DateTimeData) obj;
                    if ("1".equals(data.pageType)) {
                        if (endDate.year != 0) {
                            if (data.getDateInt2() > endDate.getDateInt2()) {
                                ToastUtils.show("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        startDate = data;
                        dialog.dismiss();
                        binding.mmdfDate1.setText(startDate.getDateStr());
                    } else if ("2".equals(data.pageType)) {
                        if (startDate.year != 0) {
                            if (startDate.getDateInt2() > data.getDateInt2()) {
                                ToastUtils.show("结束时间不能小于开始时间");
                                return;
                            }
                        }
                        endDate = data;
                        dialog.dismiss();
                        binding.mmdfDate2.setText(endDate.getDateStr());
                    }
                }
            }
        });
        dialog.show(fragmentManager, "SelectDateTimeDialog");
    }


    public void onClick(View v) {
        switch (v.getId()) {
            // Clears only the text field; the keyword field and the saved state are left as they
            // are.
            case R.id.mmdf_clean:
                binding.mmdfSearch.setText("");
                break;
            // Reset puts dates back to fresh unset objects and the list back to item 0 alone
            // selected in "all" mode. It neither notifies the listener nor touches the saved
            // snapshot.
            case R.id.mmdf_reset:
                keyword = "";
                binding.mmdfSearch.setText("");
                binding.mmdfDate1.setText("");
                binding.mmdfDate2.setText("");
                startDate = new DateTimeData("1");
                endDate = new DateTimeData("2");

                // Guards getItem(0), which would have no row to return on an empty list.
                if (adapter.getData().size() > 0) {
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean listBean = (ListBean) adapter.getItem(0);
                    listBean.select = true;
                    listBean.all = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.mmdf_confirm:
                SortData sortData = new SortData();
                // Uses the live text, so typing without calling saveState still reaches the
                // result.
                sortData.setKeyword(binding.mmdfSearch.getText().toString());
                // Unset dates leave the matching SortData field null.
                if (startDate.year != 0) {
                    sortData.setStartTimeStart(startDate.getTimeInMillis(true));
                }
                if (endDate.year != 0) {
                    sortData.setStartTimeEnd(endDate.getTimeInMillis(true));
                }
                // The loop stops at the first selected item, so at most one type is sent; if "all"
                // is selected, item 0's type is sent. Example: type "2" gives "2,", which then
                // trims to "2".
                List<ListBean> listBeans = adapter.getData();
                StringBuilder sb = new StringBuilder();
                for (ListBean e : listBeans) {
                    if (e.select) {
                        sb.append(e.getType());
                        sb.append(",");
                        break;
                    }
                }
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                sortData.setApplyStatus(sb.toString());
                listener.onMenuItemSelected(1, sortData);
                break;
            case R.id.mmdf_date1:
                showDatePicker(startDate);
                break;
            case R.id.mmdf_date2:
                showDatePicker(endDate);
                break;
        }
    }

    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * Plain holder for the filter result; onClick fills everything except sortType.
     */
    public static class SortData {
        private String sortType;
        private String keyword;
        private String applyStatus;
        /**
         * Boxed Longs, so null means that side of the range was not chosen; startTimeEnd receives
         * the end date's millis.
         */
        private Long startTimeStart;
        private Long startTimeEnd;


        public String getApplyStatus() {
            return applyStatus;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getSortType() {
            return sortType;
        }

        public Long getStartTimeEnd() {
            return startTimeEnd;
        }

        public Long getStartTimeStart() {
            return startTimeStart;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public void setStartTimeEnd(Long startTimeEnd) {
            this.startTimeEnd = startTimeEnd;
        }

        public void setStartTimeStart(Long startTimeStart) {
            this.startTimeStart = startTimeStart;
        }

    }

    /**
     * 保存当前状态
     */
    public void saveState() {
        // Deep copies keep later edits to startDate and endDate from changing the snapshot.
        savedStartDate = com.cydenix.base.util.Util.deepCopy(startDate);
        savedEndDate = com.cydenix.base.util.Util.deepCopy(endDate);
        // Also commits the typed text into keyword, so saving makes the current search text the
        // value restoreState brings back.
        keyword = binding.mmdfSearch.getText().toString();
        savedKeyword = keyword;

        // 保存当前选择的项
        if (adapter != null && !ListUtil.isEmpty(adapter.getData())) {
            // With no adapter or no rows, the previous cache is kept.
            cachedSortList = com.cydenix.base.util.Util.deepCopy(adapter.getData());
        }
    }

    /**
     * 恢复已保存的选择状态
     */
    public void restoreSelection() {
        // Copies all and select from each cached item onto the first current item with the same
        // id; current items with no cached match keep their flags. The cache is then refreshed
        // from the result, and with an empty cache it simply becomes a copy of the current data.
        if (!ListUtil.isEmpty(cachedSortList)) {
            List<ListBean> listBeans = adapter.getData();

            for (ListBean cachedListBean : cachedSortList) {
                for (ListBean listBean : listBeans) {
                    if (cachedListBean.getId().equals(listBean.getId())) {
                        listBean.all = cachedListBean.all;
                        listBean.select = cachedListBean.select;
                        break;
                    }
                }
            }

            // Sets the same list again to rebind the rows with the restored flags.
            adapter.setNewData(listBeans);
            cachedSortList = com.cydenix.base.util.Util.deepCopy(adapter.getData());
        } else {
            cachedSortList = com.cydenix.base.util.Util.deepCopy(adapter.getData());
        }
    }

    /**
     * 恢复到保存的状态
     */
    public void restoreState() {
        // Relies on saveState having run, which the constructor does; the dates are shown through
        // getDateStr6 here, not the getDateStr used after picking.
        startDate = com.cydenix.base.util.Util.deepCopy(savedStartDate);
        endDate = com.cydenix.base.util.Util.deepCopy(savedEndDate);
        keyword = savedKeyword;

        // 更新界面显示
        binding.mmdfSearch.setText(keyword);
        binding.mmdfDate1.setText(startDate.getDateStr6());
        binding.mmdfDate2.setText(endDate.getDateStr6());

        // 恢复排序项选择状态
        if (cachedSortList != null) {
            // Hands the adapter a copy, so later clicks do not alter the cache itself.
            adapter.setNewData(com.cydenix.base.util.Util.deepCopy(cachedSortList));
            sortList = adapter.getData();
        }
    }

    public void setSortList(List<ListBean> listSort) {
        // A deep copy, so toggling flags never touches the caller's objects; restoreSelection then
        // reapplies the cached choice to the new rows.
        sortList = com.cydenix.base.util.Util.deepCopy(listSort);
        adapter.setNewData(sortList);

        // 恢复已保存的选择状态
        restoreSelection();
    }
}
