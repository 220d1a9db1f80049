/*
 * Builds a filter panel with a keyword box, two start/end date ranges and up to two grids of
 * selectable rows, and reports the chosen filters through a callback. The owner loads rows with
 * setSortData and shows the view from getRoot. saveState snapshots the dates, the keyword and both
 * row lists through Util.deepCopy, and restoreState writes that snapshot back into the fields,
 * text views and adapters, so edits made since the last snapshot can be thrown away. In each grid,
 * row 0 acts as "all": tapping it clears the other rows, tapping another row clears it, and when
 * no row is left selected it becomes selected again. Confirm packs the keyword, the set dates as
 * millisecond strings and comma-joined row ids into a CallbackInfo and passes it on with position
 * 1.
 */
package com.cydenix.invoice.ui.receipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.model.documents.MySortInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MenuMyDocumentsFilterBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.cost.GridSpacingItemDecoration;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.receipts.entity.CallbackInfo;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :我发起的筛选
 */
public class MyFilterMenu {

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Called only from the confirm branch of onClick, always with position 1 and a CallbackInfo.
     */
    private CostMenuCallback callback;

    // 排序列表
    private List<ListBean> applyList;
    /**
     * After setSortData or restoreState, applyList and statusList are the same list objects that
     * adapter1 and adapter2 show. That is why the click handlers can scan these fields to see
     * whether any row is still selected.
     */
    private List<ListBean> statusList;
    private BaseQuickAdapter adapter1;
    private BaseQuickAdapter adapter2;

    // 时间
    private DateTimeData date1 = new DateTimeData("1");
    /**
     * date1 and date2 form one start/end range, and date3 and date4 form a second one. A year of 0
     * means the slot is unset, so range checks skip it and confirm leaves its time out.
     */
    private DateTimeData date2 = new DateTimeData("2");
    private DateTimeData date3 = new DateTimeData("3");
    private DateTimeData date4 = new DateTimeData("4");
    /**
     * Written only by confirm, reset, resetFilters and restoreState. Confirm reads the live search
     * field, not this value.
     */
    private String keyword = "";
    private boolean firstItemAll;

    private MenuMyDocumentsFilterBinding binding;

    // 备份
    private DateTimeData backupDate1, backupDate2, backupDate3, backupDate4;
    /**
     * Snapshot written by saveState and read back by restoreState. The dates are set in the
     * constructor through saveState, so restoreState never finds them null.
     */
    private String backupKeyword;

    /**
     * These stay null until saveState or restoreItemSelection sees an adapter that exists and
     * holds rows. While they are null, restoreState leaves the matching adapter untouched.
     */
    private List<ListBean> backupApplyList;
    private List<ListBean> backupStatusList;


    /**
     * setupBinding must run first because it inflates the binding that setupRecyclerViews
     * configures. Its saveState call runs while both adapters are still null, which is why
     * saveState checks for null.
     */
    public MyFilterMenu(Context context, FragmentManager fragmentManager, CostMenuCallback callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        setupBinding();
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        binding.mmdsRecyclerview1.setLayoutManager(new GridLayoutManager(context, 3));
        binding.mmdsRecyclerview2.setLayoutManager(new GridLayoutManager(context, 3));

        // The 10dp gap is converted to pixels once, and both grids get the same 3-column
        // decoration.
        int space = SizeUtils.dp2px(10);
        binding.mmdsRecyclerview1.addItemDecoration(new GridSpacingItemDecoration(3, space, false));
        binding.mmdsRecyclerview2.addItemDecoration(new GridSpacingItemDecoration(3, space, false));
        // Rows are drawn in a 3-column grid with 10dp gaps, and item 0 is treated as the "all"
        // entry. Only item 0 updates firstItemAll. Every later row reads the value left by the
        // last bind of position 0 in this list; adapter2 reads its own first item instead.
        adapter1 = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, ListBean item) {
                helper.setText(R.id.ismt_name, item.getValue());
                if (helper.getAdapterPosition() == 0) {
                    firstItemAll = item.all;
                }
                // With "all" on, only position 0 may look selected. Every other row has its select
                // flag cleared here as it is bound, so the model is corrected while drawing rather
                // than when the flag was set.
                if (firstItemAll) {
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
                    // With "all" off, each row simply mirrors its own select flag.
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
        binding.mmdsRecyclerview1.setAdapter(adapter1);
        adapter2 = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, ListBean item) {
                helper.setText(R.id.ismt_name, item.getValue());
                // Reads this list's own first item, so the first list's "all" state does not
                // change how these rows are drawn.
                boolean firstItemAll = !getData().isEmpty() && getData().get(0).all;
                Logger.d("Rick", "当前条目的select：" + item.select + " , name : " + item.getValue());
                if (firstItemAll) {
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
        binding.mmdsRecyclerview2.setAdapter(adapter2);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping item 0 deselects every other row, including rows not bound yet, turns
                // on "all" and refreshes the whole list.
                if (position == 0) {
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean listBean = (ListBean) adapter.getItem(0);
                    listBean.select = true;
                    listBean.all = true;
                    adapter.notifyDataSetChanged();
                } else {
                    // Tapping any other row first clears the "all" row and redraws only position
                    // 0, then toggles the tapped row.
                    ListBean listBean1 = (ListBean) adapter.getItem(0);
                    listBean1.select = false;
                    listBean1.all = false;
                    adapter.notifyItemChanged(0);
                    ListBean listBean = (ListBean) adapter.getItem(position);
                    listBean.select = !listBean.select;
                    boolean selectAll = false;
                    // This scans applyList rather than adapter.getData(); after setSortData or
                    // restoreState both name the same list. Example: rows All, A, B with only A
                    // selected. Tapping A clears it, no row is left selected, so All is selected
                    // again and the whole list is redrawn.
                    for (ListBean info : applyList) {
                        if (info.select) {
                            selectAll = true;
                        }
                    }
                    // At least one row is still on, so only the tapped row needs redrawing.
                    if (selectAll) {
                        adapter.notifyItemChanged(position);
                    } else {
                        ListBean listBean2 = (ListBean) adapter.getItem(0);
                        listBean2.select = true;
                        listBean2.all = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same rules as the first grid, applied to adapter2.
                if (position == 0) {
                    for (Object o : adapter.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean listBean = (ListBean) adapter.getItem(0);
                    listBean.select = true;
                    listBean.all = true;
                    adapter.notifyDataSetChanged();
                } else {
                    ListBean listBean1 = (ListBean) adapter.getItem(0);
                    listBean1.select = false;
                    listBean1.all = false;
                    adapter.notifyItemChanged(0);
                    ListBean listBean = (ListBean) adapter.getItem(position);
                    listBean.select = !listBean.select;
                    boolean selectAll = false;
                    // The result is only correct while statusList is the list that adapter2 shows.
                    for (ListBean info : statusList) {
                        if (info.select) {
                            selectAll = true;
                        }
                    }
                    if (selectAll) {
                        adapter.notifyItemChanged(position);
                    } else {
                        ListBean listBean2 = (ListBean) adapter.getItem(0);
                        listBean2.select = true;
                        listBean2.all = true;
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    private void setupBinding() {
        binding = MenuMyDocumentsFilterBinding.inflate(LayoutInflater.from(context));
        // Runs before setupRecyclerViews, so only the dates and keyword are captured here. The
        // list backups stay null until a later saveState or restoreItemSelection.
        saveState();
        // All seven buttons share onClick, which dispatches on the view id.
        binding.mmdfClean.setOnClickListener(this::onClick);
        binding.mmdfDate1.setOnClickListener(this::onClick);
        binding.mmdfDate2.setOnClickListener(this::onClick);
        binding.mmdfDate3.setOnClickListener(this::onClick);
        binding.mmdfDate4.setOnClickListener(this::onClick);
        binding.mmdfReset.setOnClickListener(this::onClick);
        binding.mmdfConfirm.setOnClickListener(this::onClick);
    }

    private void showDateDialog(DateTimeData dateTimeData) {
        // The dialog opens on the slot's current value and reports back with position 1 and the
        // picked DateTimeData. Any other position is ignored.
        SelectDateTimeDialog selectDateTimeDialog = SelectDateTimeDialog.newInstance(dateTimeData);
        selectDateTimeDialog.setCallback(new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int position, Object selectedItem) {
                if (position == 1) {
                    DateTimeData data = (DateTimeData) selectedItem;
                    // The returned value's pageType picks which of the four slots to fill. A start
                    // slot is checked against its end slot and an end slot against its start slot,
                    // comparing getDateInt2 values. The check runs only when the other slot's year
                    // is not 0.
                    if ("1".equals(data.pageType)) {
                        if (date2.year != 0 && data.getDateInt2() > date2.getDateInt2()) {
                            // On a bad range the toast shows and return skips dismiss. The dialog
                            // stays open for another pick, and the slot keeps its old value.
                            ToastUtils.show("开始时间不能大于结束时间");
                            return;
                        }
                        date1 = data;
                        selectDateTimeDialog.dismiss();
                        binding.mmdfDate1.setText(date1.getDateStr());
                    } else if ("2".equals(data.pageType)) {
                        if (date1.year != 0 && date1.getDateInt2() > data.getDateInt2()) {
                            ToastUtils.show("结束时间不能小于开始时间");
                            return;
                        }
                        date2 = data;
                        selectDateTimeDialog.dismiss();
                        binding.mmdfDate2.setText(date2.getDateStr());
                    } else if ("3".equals(data.pageType)) {
                        if (date4.year != 0 && data.getDateInt2() > date4.getDateInt2()) {
                            ToastUtils.show("开始时间不能大于结束时间");
                            return;
                        }
                        date3 = data;
                        selectDateTimeDialog.dismiss();
                        binding.mmdfDate3.setText(date3.getDateStr());
                    } else if ("4".equals(data.pageType)) {
                        if (date3.year != 0 && date3.getDateInt2() > data.getDateInt2()) {
                            ToastUtils.show("结束时间不能小于开始时间");
                            return;
                        }
                        date4 = data;
                        selectDateTimeDialog.dismiss();
                        binding.mmdfDate4.setText(date4.getDateStr());
                    }
                }
            }

        });
        selectDateTimeDialog.show(fragmentManager, "SelectDateTimeDialog");
    }

    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * setSortData never sets these views back to VISIBLE, so after this call the status section
     * stays hidden even if later data has status rows.
     */
    public void hideStatusSection() {
        binding.mmdsTitle2.setVisibility(View.GONE);
        binding.mmdsRecyclerview2.setVisibility(View.GONE);
    }

    /**
     * Each list is backed up only when its adapter exists and holds rows. Otherwise the earlier
     * backup is kept, so reloading an empty list does not wipe saved selections.
     */
    public void saveState() {
        backupDate1 = Util.deepCopy(date1);
        backupDate2 = Util.deepCopy(date2);
        backupDate3 = Util.deepCopy(date3);
        backupDate4 = Util.deepCopy(date4);
        backupKeyword = keyword;
        if (adapter1 != null && !ListUtil.isEmpty(adapter1.getData())) {
            backupApplyList = Util.deepCopy(adapter1.getData());
        }
        if (adapter2 != null && !ListUtil.isEmpty(adapter2.getData())) {
            backupStatusList = Util.deepCopy(adapter2.getData());
        }
    }

    /**
     * 在当前数据里面重新设置选中才状态
     */
    public void restoreItemSelection() {
        // Rows are matched by getId. For each saved row, the first current row with the same id
        // takes over its all and select flags. Current rows with no saved match keep their
        // incoming flags, and saved rows missing from the new data are dropped. Example: saved
        // [All off, A on] and new [All, A, C] give All off and A on, with C unchanged.
        if (!ListUtil.isEmpty(backupApplyList)) {
            List<ListBean> newData = adapter1.getData();
            for (ListBean oldData : backupApplyList) {
                for (ListBean newBean : newData) {
                    if (oldData.getId().equals(newBean.getId())) {
                        newBean.all = oldData.all;
                        newBean.select = oldData.select;
                        break;
                    }
                }
            }
            // Passing the same list to setNewData redraws it. The backup is then rebuilt from the
            // merged rows, so the next restoreState returns this merged state.
            adapter1.setNewData(newData);
            backupApplyList = Util.deepCopy(adapter1.getData());
        } else {
            backupApplyList = Util.deepCopy(adapter1.getData());
        }
        if (!ListUtil.isEmpty(backupStatusList)) {
            List<ListBean> newData = adapter2.getData();
            for (ListBean oldData : backupStatusList) {
                for (ListBean newBean : newData) {
                    if (oldData.getId().equals(newBean.getId())) {
                        newBean.all = oldData.all;
                        newBean.select = oldData.select;
                        break;
                    }
                }
            }
            adapter2.setNewData(newData);
            backupStatusList = Util.deepCopy(adapter2.getData());
        } else {
            backupStatusList = Util.deepCopy(adapter2.getData());
        }
    }

    public void restoreState() {
        // Values are passed through Util.deepCopy again before use, and the text views are
        // refilled from the restored dates.
        date1 = Util.deepCopy(backupDate1);
        date2 = Util.deepCopy(backupDate2);
        date3 = Util.deepCopy(backupDate3);
        date4 = Util.deepCopy(backupDate4);
        keyword = backupKeyword;
        binding.mmdfSearch.setText(keyword);
        binding.mmdfDate1.setText(date1.getDateStr6());
        binding.mmdfDate2.setText(date2.getDateStr6());
        binding.mmdfDate3.setText(date3.getDateStr6());
        binding.mmdfDate4.setText(date4.getDateStr6());
        if (backupApplyList != null) {
            adapter1.setNewData(Util.deepCopy(backupApplyList));
            // The click handlers scan applyList and statusList, so these fields are pointed at the
            // lists the adapters now show.
            applyList = adapter1.getData();
        }
        if (backupStatusList != null) {
            adapter2.setNewData(Util.deepCopy(backupStatusList));
            statusList = adapter2.getData();
        }

    }

    /**
     * Clears the keyword and both date ranges, then snapshots, so a later restoreState keeps them
     * cleared. Row selections are not touched and go into the snapshot as they are.
     */
    public void resetFilters() {
        keyword = "";
        binding.mmdfSearch.setText("");
        binding.mmdfDate1.setText("");
        binding.mmdfDate2.setText("");
        binding.mmdfDate3.setText("");
        binding.mmdfDate4.setText("");
        date1 = new DateTimeData("1");
        date2 = new DateTimeData("2");
        date3 = new DateTimeData("3");
        date4 = new DateTimeData("4");
        saveState();
    }

    /**
     * Only entries of type APPLY and STATUS are used; if several share a type, the last one wins.
     * A non-empty input that lacks one type leaves that field holding its earlier list. A null or
     * empty input sets both fields to new empty lists.
     */
    public void setSortData(List<MySortInfo> listSort) {
        String[] titles = {"", ""};
        if (!ListUtil.isEmpty(listSort)) {
            for (MySortInfo info : listSort) {
                if ("APPLY".equals(info.getType())) {
                    applyList = info.getList();
                    titles[0] = info.getTitle();
                } else if ("STATUS".equals(info.getType())) {
                    statusList = info.getList();
                    titles[1] = info.getTitle();
                }
            }
        } else {
            applyList = new ArrayList<>();
            statusList = new ArrayList<>();
        }
        // Row 0 is made the selected "all" row by default. restoreItemSelection then lays saved
        // choices over it, so a reload keeps what was picked before.
        if (!ListUtil.isEmpty(applyList)) {
            applyList.get(0).all = true;
            applyList.get(0).select = true;
            binding.mmdsTitle1.setVisibility(View.VISIBLE);
            binding.mmdsTitle1.setText(titles[0]);
            binding.mmdsRecyclerview1.setVisibility(View.VISIBLE);
        } else {
            binding.mmdsTitle1.setVisibility(View.GONE);
            binding.mmdsRecyclerview1.setVisibility(View.GONE);
        }
        adapter1.setNewData(applyList);
        // Unlike the apply section, a non-empty status list only sets the title and does not
        // change visibility.
        if (!ListUtil.isEmpty(statusList)) {
            statusList.get(0).all = true;
            statusList.get(0).select = true;
            binding.mmdsTitle2.setText(titles[1]);
        } else {
            binding.mmdsTitle2.setVisibility(View.GONE);
            binding.mmdsRecyclerview2.setVisibility(View.GONE);
        }
        adapter2.setNewData(statusList);
        restoreItemSelection();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmdf_date1:
                showDateDialog(date1);
                break;
            case R.id.mmdf_date2:
                showDateDialog(date2);
                break;
            case R.id.mmdf_date3:
                showDateDialog(date3);
                break;
            case R.id.mmdf_date4:
                showDateDialog(date4);
                break;
            // Clears only the text field; keyword keeps its value until confirm.
            case R.id.mmdf_clean:
                binding.mmdfSearch.setText("");
                break;
            // Resets the keyword, the dates and both grids to their "all" row, just as tapping row
            // 0 in each grid would. saveState is not called, so restoreState can still bring back
            // the previous snapshot.
            case R.id.mmdf_reset:
                keyword = "";
                binding.mmdfSearch.setText("");
                binding.mmdfDate1.setText("");
                binding.mmdfDate2.setText("");
                binding.mmdfDate3.setText("");
                binding.mmdfDate4.setText("");
                date1 = new DateTimeData("1");
                date2 = new DateTimeData("2");
                date3 = new DateTimeData("3");
                date4 = new DateTimeData("4");
                // The size check guards getItem(0) when a grid has no rows.
                if (adapter1.getData().size() > 0) {
                    for (Object o : adapter1.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean listBean1 = (ListBean) adapter1.getItem(0);
                    listBean1.select = true;
                    listBean1.all = true;
                    adapter1.notifyDataSetChanged();
                }
                if (adapter2.getData().size() > 0) {
                    for (Object o : adapter2.getData()) {
                        ((ListBean) o).select = false;
                    }
                    ListBean listBean2 = (ListBean) adapter2.getItem(0);
                    listBean2.select = true;
                    listBean2.all = true;
                    adapter2.notifyDataSetChanged();
                }
                break;
            // Builds the result from the live views and adapters rather than the snapshot. keyword
            // is updated here, but saveState is not called.
            case R.id.mmdf_confirm:
                CallbackInfo info = new CallbackInfo();
                info.setSearchKey(binding.mmdfSearch.getText().toString());
                keyword = info.getSearchKey();
                // Unset slots (year 0) leave their time fields unset. Start slots pass true and
                // end slots pass false to getTimeInMillis, and each result is sent as a decimal
                // string.
                if (date1.year != 0) {
                    info.setTime1("" + date1.getTimeInMillis(true));
                }
                if (date2.year != 0) {
                    info.setTime2("" + date2.getTimeInMillis(false));
                }
                if (date3.year != 0) {
                    info.setTime3("" + date3.getTimeInMillis(true));
                }
                if (date4.year != 0) {
                    info.setTime4("" + date4.getTimeInMillis(false));
                }
                StringBuilder sb = new StringBuilder();
                if (adapter1.getData().size() > 0) {
                    List<ListBean> listBeans = adapter1.getData();
                    StringBuilder billTemplateIds = new StringBuilder();
                    StringBuilder billTypes = new StringBuilder();
                    // Every selected row, the "all" row included, adds its id and type. sb takes
                    // only values other than 全部 and gathers both grids for the hint. Example: with
                    // A (id 5, type x) and B (id 7, type y) selected, templateIds is 5,7 and
                    // billTypes is x,y.
                    for (ListBean bean : listBeans) {
                        if (bean.select) {
                            billTemplateIds.append(bean.getId() + ",");
                            billTypes.append(bean.getType() + ",");
                            // 常规数据的判定
                            if (!"全部".equals(bean.getValue())) {
                                sb.append(bean.getValue() + ",");
                            }
                        }
                    }
                    // Each builder ends with a trailing comma, which is removed here. When nothing
                    // is selected, empty strings are sent.
                    if (billTemplateIds.length() > 0) {
                        billTemplateIds.delete(billTemplateIds.length() - 1, billTemplateIds.length());
                        billTypes.delete(billTypes.length() - 1, billTypes.length());
                    }
                    info.setTemplateIds(billTemplateIds.toString());
                    info.setBillTypes(billTypes.toString());
                }
                // For the second grid only ids are sent, joined the same way.
                if (adapter2.getData().size() > 0) {
                    List<ListBean> listBeans = adapter2.getData();
                    StringBuilder statuses = new StringBuilder();
                    for (ListBean bean : listBeans) {
                        if (bean.select) {
                            statuses.append(bean.getId() + ",");
                            // 常规数据的判定
                            if (!"全部".equals(bean.getValue())) {
                                sb.append(bean.getValue() + ",");
                            }
                        }
                    }
                    if (statuses.length() > 0) {
                        statuses.delete(statuses.length() - 1, statuses.length());
                    }
                    info.setStatus(statuses.toString());
                }
                // The hint joins the non-"all" values of both grids, for example A,B,Done. It is
                // empty when only "all" rows are selected.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                info.setHintTxt(sb.toString());
                callback.onMenuItemSelected(1, info);
                break;
        }
    }
}
