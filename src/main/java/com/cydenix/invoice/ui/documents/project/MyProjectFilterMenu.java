/*
 * Builds the filter panel from an inflated layout and keeps the current keyword, four dates and
 * the tag list's select and all flags. Date buttons open SelectDateTimeDialog on the matching
 * DateTimeData. Its callback checks the pick against the other date of its pair before storing and
 * showing it. bindSortList adds a "全部" entry at the front, hands the list to the adapter and then
 * merges flags from the last saved copy, so the caller calls it after construction and again
 * whenever a new tag list arrives. Confirm collects the search text, the set dates and the
 * selected tags into a CallbackInfo for the listener.
 */
package com.cydenix.invoice.ui.documents.project;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.entity.CallbackInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MenuMyProjectFilterBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.cost.GridSpacingItemDecoration;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter panel with a keyword, two start/end date pairs and a multi-select tag grid whose position
 * 0 is an "all" entry. Confirm reports the choices through listener.onMenuItemSelected(1, CallbackInfo);
 * saveState/restoreState let a caller undo edits made since the last save.
 */
public class MyProjectFilterMenu {

    private Context context;
    private FragmentManager fragmentManager;
    private CostMenuCallback listener;
    private MenuMyProjectFilterBinding binding;
    /**
     * Holds the ListBean rows of the grid; confirm, saveState and restoreSortList all read its
     * data list.
     */
    private BaseQuickAdapter adapter;
    /**
     * The list handed to the adapter by bindSortList, or its data after restoreState; the item
     * click handler scans it to see whether any tag is still selected.
     */
    private List<ListBean> sortList;
    /**
     * Set while binding position 0 from that item's all flag, then read when binding any other
     * position, so other rows use whatever the last bind of position 0 left here.
     */
    private boolean allSelected;

    /**
     * Each DateTimeData carries a pageType from "1" to "4" that the picker callback returns, which
     * is how a pick is routed back to its field; year 0 marks a date as not chosen.
     */
    private DateTimeData startDate = new DateTimeData("1"); // 开始时间
    private DateTimeData endDate = new DateTimeData("2");    // 结束时间
    private DateTimeData startDate2 = new DateTimeData("3");
    private DateTimeData endDate2 = new DateTimeData("4");
    private String search = "";

    /**
     * Filled by saveState with Util.deepCopy of the live values; restoreState hands out a fresh
     * copy of these again.
     */
    private DateTimeData savedStartDate;
    private DateTimeData savedEndDate;
    private DateTimeData savedStartDate2;
    private DateTimeData savedEndDate2;
    private String savedSearch;
    /**
     * Stays null until saveState or restoreSortList sees a non-empty adapter list; restoreSortList
     * treats null or empty as nothing to merge.
     */
    private List<ListBean> savedSortList;

    /**
     * initBinding runs before initRecyclerView, so the saveState call inside initBinding sees a
     * null adapter and leaves savedSortList unset.
     */
    public MyProjectFilterMenu(Context context, FragmentManager fragmentManager, CostMenuCallback listener) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        initBinding();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns with 10dp gaps; SizeUtils converts the dp value to pixels for the
        // decoration.
        binding.mmdsRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        int itemMenuSpace = SizeUtils.dp2px(10);
        binding.mmdsRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, itemMenuSpace, false));
        // convert runs for each bound row and may clear item.select as well as set colors, so
        // binding changes the data and not just the view.
        adapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, ListBean item) {
                helper.setText(R.id.ismt_name, item.getValue());
                if (helper.getAdapterPosition() == 0) {
                    allSelected = item.all;
                }
                // While the all entry is active, every row except a selected position 0 is drawn
                // unselected and has its select flag cleared; e.g. rows [全部 (all, selected), A
                // (selected)] bind A as unselected and set A.select to false.
                if (allSelected) {
                    if (helper.getAdapterPosition() == 0 && item.select) {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_bg_blue))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp_line);
                    } else {
                        item.select = false;
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_font_light_dark_black))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp);
                    }
                } else {
                    // Without the all flag each row simply mirrors its own select value.
                    if (item.select) {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_bg_blue))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp_line);
                    } else {
                        helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(context, R.color.common_font_light_dark_black))
                                .setBackgroundRes(R.id.ismt_name, R.drawable.backgroud_f3f6fa_18dp);
                    }
                }

            }
        };
        binding.mmdsRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping "all" clears every other item, including items not bound yet, and
                // selects it.
                if (0 == position) {
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean mTemplate0 = (ListBean) adapter.getItem(0);
                    mTemplate0.select = true;
                    mTemplate0.all = true;
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other tap first switches off the all entry, then toggles the tapped
                    // item.
                    ListBean mTemplate0 = (ListBean) adapter.getItem(0);
                    mTemplate0.select = false;
                    mTemplate0.all = false;
                    adapter.notifyItemChanged(0);
                    ListBean mTemplate = (ListBean) adapter.getItem(position);
                    mTemplate.select = !mTemplate.select;
                    boolean isSelected = false;
                    for (ListBean billType : sortList) {
                        if (billType.select) {
                            isSelected = true;
                        }
                    }
                    // If the toggle left no selected item, the all entry is switched back on; e.g.
                    // selecting A and then tapping A again falls back to 全部.
                    if (isSelected) {
                        adapter.notifyItemChanged(position);
                    } else {
                        ListBean mTemplate1 = (ListBean) adapter.getItem(0);
                        mTemplate1.select = true;
                        mTemplate1.all = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initBinding() {
        // Inflated with no parent; getView returns this root for the caller to place.
        binding = MenuMyProjectFilterBinding.inflate(LayoutInflater.from(context));

        // At this point the dates are the unset defaults and search is empty, so the first
        // snapshot is the blank filter.
        saveState();

        // Every button shares onClick, which switches on the view id.
        binding.mmdfClean.setOnClickListener(this::onClick);
        binding.mmdfDate1.setOnClickListener(this::onClick);
        binding.mmdfDate2.setOnClickListener(this::onClick);
        binding.mmdfDate3.setOnClickListener(this::onClick);
        binding.mmdfDate4.setOnClickListener(this::onClick);
        binding.mmdfReset.setOnClickListener(this::onClick);
        binding.mmdfConfirm.setOnClickListener(this::onClick);
    }


    /**
     * 选择时间
     */
    private void showDatePicker(DateTimeData dateTimeData) {
        // The dialog starts from the current DateTimeData and reports the pick through a
        // CostMenuCallback with type 1.
        SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(dateTimeData);
        dialog.setCallback(new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int type, Object msg) {
                if (type == 1) {
                    DateTimeData data = (DateTimeData) msg;
                    // Each branch compares getDateInt2 values only when the other date of its pair
                    // has a nonzero year; e.g. a picked start of 15 against an end of 10 shows the
                    // toast and keeps the old start.
                    if ("1".equals(data.pageType)) {//开始时间
                        if (endDate.year != 0 && (data.getDateInt2() > endDate.getDateInt2())) {
                            ToastUtils.show("开始时间不能大于结束时间");
                            // Returning before dismiss leaves the dialog open for another pick;
                            // equal values pass the check.
                            return;
                        }
                        startDate = data;
                        dialog.dismiss();
                        binding.mmdfDate1.setText(startDate.getDateStr());
                    } else if ("2".equals(data.pageType)) {//结束时间
                        if (startDate.year != 0 && (startDate.getDateInt2() > data.getDateInt2())) {
                            ToastUtils.show("结束时间不能小于开始时间");
                            return;
                        }
                        endDate = data;
                        dialog.dismiss();
                        binding.mmdfDate2.setText(endDate.getDateStr());
                    } else if ("3".equals(data.pageType)) {//开始时间
                        if (endDate2.year != 0 && (data.getDateInt2() > endDate2.getDateInt2())) {
                            ToastUtils.show("开始时间不能大于结束时间");
                            return;
                        }
                        startDate2 = data;
                        dialog.dismiss();
                        binding.mmdfDate3.setText(startDate2.getDateStr());
                    } else if ("4".equals(data.pageType)) {//结束时间
                        if (startDate2.year != 0 && (startDate2.getDateInt2() > data.getDateInt2())) {
                            ToastUtils.show("结束时间不能小于开始时间");
                            return;
                        }
                        endDate2 = data;
                        dialog.dismiss();
                        binding.mmdfDate4.setText(endDate2.getDateStr());
                    }
                }

            }
        });
        dialog.show(fragmentManager, "SelectDateTimeDialog");
    }


    /**
     * Public so it can serve as the click listener for each button wired in initBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mmdf_clean://清除文字内容
                binding.mmdfSearch.setText("");
                break;
            case R.id.mmdf_date1://开始时间
                showDatePicker(startDate);
                break;
            case R.id.mmdf_date2://结束时间
                showDatePicker(endDate);
                break;
            case R.id.mmdf_date3://开始时间
                showDatePicker(startDate2);
                break;
            case R.id.mmdf_date4://结束时间
                showDatePicker(endDate2);
                break;
            case R.id.mmdf_reset://重置
                search = "";
                binding.mmdfSearch.setText("");
                binding.mmdfDate1.setText("");
                binding.mmdfDate2.setText("");
                binding.mmdfDate3.setText("");
                binding.mmdfDate4.setText("");
                // Fresh DateTimeData objects have year 0, so the confirm branch leaves all four
                // times out.
                startDate = new DateTimeData("1");
                endDate = new DateTimeData("2");
                startDate2 = new DateTimeData("3");
                endDate2 = new DateTimeData("4");
                // Reset clears every item and selects "all" when there are items. Unlike
                // reset(), this does not call saveState, so restoreState can still
                // bring back the earlier filter.
                if (adapter.getData().size() > 0) {
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean mTemplate0 = (ListBean) adapter.getItem(0);
                    mTemplate0.select = true;
                    mTemplate0.all = true;
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.mmdf_confirm:
                // Dates with year 0 are left unset in CallbackInfo; start dates use
                // getTimeInMillis(true) and end dates use false.
                CallbackInfo info = new CallbackInfo();
                info.setSearchKey(binding.mmdfSearch.getText().toString());
                // search is updated on confirm, so saveState records the confirmed keyword rather
                // than text that was typed but not confirmed.
                search = info.getSearchKey();
                if (startDate.year != 0) {
                    info.setTime1(startDate.getTimeInMillis(true) + "");
                }
                if (endDate.year != 0) {
                    info.setTime2(endDate.getTimeInMillis(false) + "");
                }
                if (startDate2.year != 0) {
                    info.setTime3(startDate2.getTimeInMillis(true) + "");
                }
                if (endDate2.year != 0) {
                    info.setTime4(endDate2.getTimeInMillis(false) + "");
                }
                StringBuilder tags = new StringBuilder();
                if (adapter.getData().size() > 0) {
                    List<ListBean> billTypeList = adapter.getData();
                    StringBuilder comma = new StringBuilder();
                    ArrayList<Integer> listType = new ArrayList<>();
                    // Each selected item can feed two outputs: its type goes into billTypes and
                    // listType, and its name goes into the hint text unless it is 全部; e.g.
                    // selected types "2" and "5" give billTypes "2,5" and listType [2, 5].
                    for (ListBean mTemplate : billTypeList) {
                        if (mTemplate.select) {
                            if (!TextUtils.isEmpty(mTemplate.getType())) {
                                comma.append(mTemplate.getType() + ",");
                                // Integer.parseInt throws NumberFormatException for a type that is
                                // not a decimal integer.
                                listType.add(Integer.parseInt(mTemplate.getType()));
                            }
                            if (!"全部".equals(mTemplate.getValue())) {
                                tags.append(mTemplate.getValue() + ",");
                            }
                        }
                    }
                    // Drops the trailing comma; an empty builder is left as it is.
                    if (comma.length() > 0) {
                        comma = comma.delete(comma.length() - 1, comma.length());
                    }
                    info.setListType(listType);
                    info.setBillTypes(comma.toString());
                }

                // tags is built even when the grid has no items, in which case setHintTxt gets an
                // empty string.
                if (tags.length() > 0) {
                    tags = tags.delete(tags.length() - 1, tags.length());
                }
                info.setHintTxt(tags.toString());
                // Type 1 tells the listener that this is a confirm.
                listener.onMenuItemSelected(1, info);
                break;
        }
    }

    public View getView() {
        return binding.getRoot();
    }


    /**
     * Dates and search are always saved; the tag list is saved only when the adapter exists and
     * has data, so an empty grid keeps the previous snapshot.
     */
    public void saveState() {
        this.savedStartDate = Util.deepCopy(startDate);
        this.savedEndDate = Util.deepCopy(endDate);
        this.savedStartDate2 = Util.deepCopy(startDate2);
        this.savedEndDate2 = Util.deepCopy(endDate2);
        this.savedSearch = this.search;
        if (this.adapter != null && !ListUtil.isEmpty(this.adapter.getData())) {
            this.savedSortList = Util.deepCopy(this.adapter.getData());
        }

    }

    /**
     * With no snapshot, takes one from the adapter. Otherwise it copies all and select onto the
     * first current item whose getId equals each saved id, re-sets the list and snapshots it
     * again; e.g. saved B selected and a new list [全部, A, B] gives B selected again, while items
     * with no match keep the flags bindSortList gave them.
     */
    public void restoreSortList() {
        if (ListUtil.isEmpty(this.savedSortList)) {
            this.savedSortList = Util.deepCopy(this.adapter.getData());
        } else {
            List<ListBean> newExpansion = this.adapter.getData();
            for (ListBean e1 : this.savedSortList) {
                for (ListBean e : newExpansion) {
                    if (e1.getId().equals(e.getId())) {
                        e.all = e1.all;
                        e.select = e1.select;
                        break;
                    }
                }
            }
            // Re-setting the same list redraws the grid with the merged flags.
            this.adapter.setNewData(newExpansion);
            this.savedSortList = Util.deepCopy(this.adapter.getData());
        }
    }


    public void restoreState() {
        this.startDate = Util.deepCopy(savedStartDate);
        this.endDate = Util.deepCopy(savedEndDate);
        this.startDate2 = Util.deepCopy(savedStartDate2);
        this.endDate2 = Util.deepCopy(savedEndDate2);
        this.search = savedSearch;
        // Date buttons are redrawn with getDateStr6, while the picker writes them with getDateStr.
        binding.mmdfSearch.setText(search);
        binding.mmdfDate1.setText(startDate.getDateStr6());
        binding.mmdfDate2.setText(endDate.getDateStr6());
        binding.mmdfDate3.setText(startDate2.getDateStr6());
        binding.mmdfDate4.setText(endDate2.getDateStr6());
        // The grid is replaced with a copy of the snapshot only if one exists, and sortList is
        // pointed at the adapter's new data so the click handler scans the rows on screen.
        if (savedSortList != null) {
            adapter.setNewData(Util.deepCopy(savedSortList));
            sortList = adapter.getData();
        }
    }

    /**
     * Clears the keyword and dates as the reset button does, then saves, so a later restoreState
     * returns this blank filter; the tag flags are left unchanged and the saved list is taken from
     * them.
     */
    public void reset() {
        this.search = "";
        binding.mmdfSearch.setText("");
        binding.mmdfDate1.setText("");
        binding.mmdfDate2.setText("");
        binding.mmdfDate3.setText("");
        binding.mmdfDate4.setText("");
        this.startDate = new DateTimeData("1");
        this.endDate = new DateTimeData("2");
        this.startDate2 = new DateTimeData("3");
        this.endDate2 = new DateTimeData("4");

        this.saveState();
    }

    /**
     * A null or empty input is replaced by a new list; a non-empty one is used directly and gets
     * 全部 inserted at index 0, so the caller's own list is changed.
     */
    public void bindSortList(List<ListBean> listSort) {
        if (!ListUtil.isEmpty(listSort)) {
            sortList = listSort;
        } else {
            sortList = new ArrayList<>();
        }
        ListBean all = new ListBean();
        all.setValue("全部");
        sortList.add(0, all);
        // The list holds at least the 全部 entry here, so the title and grid are shown;
        // restoreSortList then reapplies any saved selection.
        if (!ListUtil.isEmpty(sortList)) {
            sortList.get(0).all = true;
            sortList.get(0).select = true;
            binding.mmdsTitle.setVisibility(View.VISIBLE);
            binding.mmdsRecyclerview.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(sortList);
        restoreSortList();
    }
}
