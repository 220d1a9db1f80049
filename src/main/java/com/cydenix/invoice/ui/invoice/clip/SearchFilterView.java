/*
 * Builds a search panel with a keyword box, two start/end date pairs, a three-column status grid
 * headed by a local "all" entry, and server-supplied type groups drawn like InvoiceFilterView's.
 * init inflates the layout, passes the current time to each date picker's setEndDate, wires the
 * status grid and requests filter data at once. The reply fills statusItems and contentList,
 * rebuilds the type groups and is cached under "INVOICE_STATE_FILTER"; unlike InvoiceFilterView,
 * nothing is read from that cache. On confirm, each date pair is checked, then keyword, dates, a
 * comma-joined status id string, the selected statuses and the selected types go to the listener
 * in a FilterStateInfo. applyState and restoreTypeState push an earlier FilterStateInfo back into
 * the panel.
 */
package com.cydenix.invoice.ui.invoice.clip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.filter.FilterContentInfo;
import com.cydenix.base.model.invoice.filter.FilterInfos;
import com.cydenix.base.model.invoice.filter.FilterItemInfo;
import com.cydenix.base.model.invoice.filter.FilterStateInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DataFilterBinding;
import com.cydenix.invoice.util.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterView {
    private DataFilterBinding binding;
    private Context context;
    private OnItemSelectListener<FilterStateInfo> itemSelectListener;

    /**
     * The code treats an item with an empty or null id as the "all" entry; the entry built in the
     * success handler never gets an id set.
     */
    private List<FilterItemInfo> statusItems = new ArrayList<>();

    /**
     * Created in init before the request, so the success handler can notify it.
     */
    private StateBtnAdapter stateAdapter;
    private InvoiceServerApiImpl serverApi = new InvoiceServerApiImpl();
    /**
     * Holds only specific statuses, never the "all" entry, since tapping that entry resets instead
     * of adding.
     */
    private List<FilterItemInfo> selectedStatusItems = new ArrayList<>();
    private List<FilterContentInfo> contentList = new ArrayList<>();
    /**
     * Type picks, kept apart from statuses; only this list drives the "all" button style.
     */
    private List<FilterItemInfo> selectedTypeItems = new ArrayList<>();
    /**
     * Index-aligned with contentList after each createContentViews.
     */
    private List<StateBtnAdapter> stateAdapters = new ArrayList<>();

    private final String invoiceStatus;
    private final String from;

    public SearchFilterView(Context context, String invoiceStatus, String from) {
        this.context = context;
        this.invoiceStatus = invoiceStatus;
        this.from = from;
        init();
    }

    /**
     * Example: with [all, A, B] and A picked, afterwards all is on, A and B are off, and the list
     * is empty.
     */
    private void resetStatusSelection() {
        for (FilterItemInfo statusInfo : statusItems) {
            if (TextUtils.isEmpty(statusInfo.getId())) {
                statusInfo.setSelect(true);
            } else {
                statusInfo.setSelect(false);
            }
        }
        selectedStatusItems.clear();
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * Turns off only the "all" entry; flags on specific statuses are left alone.
     */
    private void deselectAllStatusOption() {
        for (FilterItemInfo statusInfo : statusItems) {
            if (TextUtils.isEmpty(statusInfo.getId())) {
                statusInfo.setSelect(false);
            }
        }
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * Clears old rows and adapters first so stateAdapters stays index-aligned with contentList.
     */
    private void createContentViews() {
        binding.inoiceFilterLyContent.removeAllViews();
        stateAdapters.clear();
        for (int i = 0; i < contentList.size(); i++) {
            FilterContentInfo contentInfo = contentList.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_filter, null);
            RecyclerView typeRecylerView = view.findViewById(R.id.invoice_filter_recylerview);
            typeRecylerView.setLayoutManager(new GridLayoutManager(context, 4));
            StateBtnAdapter btnAdapter = new StateBtnAdapter(context, contentInfo.getList());
            typeRecylerView.setAdapter(btnAdapter);
            stateAdapters.add(btnAdapter);

            TextView titleView = view.findViewById(R.id.item_invoice_tv_title);
            titleView.setText(contentInfo.getTitle());

            binding.inoiceFilterLyContent.addView(view);
            btnAdapter.setListener(new OnItemSelectListener<FilterItemInfo>() {
                @Override
                public void onItemSelect(View v, FilterItemInfo data, int position) {
                    // Flag and list membership change together; the "all" button style is then
                    // refreshed from the new type list.
                    data.setSelect(!data.isSelect());
                    if (data.isSelect()) {
                        selectedTypeItems.add(data);
                    } else {
                        selectedTypeItems.remove(data);
                    }
                    btnAdapter.notifyDataSetChanged();
                    updateAllButton();
                }
            });
        }
    }

    /**
     * Clears flags through selectedTypeItems, then redraws every group.
     */
    private void resetTypeSelection() {
        for (FilterItemInfo info : selectedTypeItems) {
            info.setSelect(false);
        }
        selectedTypeItems.clear();
        for (StateBtnAdapter adapter : stateAdapters) {
            adapter.notifyDataSetChanged();
        }
        updateAllButton();
    }

    /**
     * Reflects only the type selection; status picks do not affect it.
     */
    private void updateAllButton() {
        if (selectedTypeItems.isEmpty()) {
            binding.invoiceFilterTvAll.setBackgroundResource(R.drawable.backgroud_f3f6fa_18dp_line);
            binding.invoiceFilterTvAll.setTextColor(context.getResources().getColor(R.color.common_bg_blue));
        } else {
            binding.invoiceFilterTvAll.setBackgroundResource(R.drawable.backgroud_f3f6fa_18dp);
            binding.invoiceFilterTvAll.setTextColor(context.getResources().getColor(R.color.common_font_light_dark_black));
        }
        // Padding is reapplied because setting a background can replace it with the drawable's
        // padding.
        int padding = DisplayUtil.dp2px(context, 6f);
        binding.invoiceFilterTvAll.setPadding(padding, padding, padding, padding);
    }


    /**
     * Asynchronous; onFailed does nothing, so earlier statuses and groups remain.
     */
    public void requestFilterData() {
        serverApi.getFilterParameters("ALL", invoiceStatus, from, new CallBack<FilterInfos>() {
            @Override
            public void onSuccess(FilterInfos filterInfosListResponse, String actionCode, String msg) {
                // The status list is rebuilt only when the reply has one, and then starts from a
                // fresh "all" entry that is already selected.
                if (filterInfosListResponse.getInvoiceStatusList() != null) {
                    statusItems.clear();
                    FilterItemInfo all = new FilterItemInfo();
                    all.setSelect(true);
                    // Label shown on the local "all" entry.
                    all.setValue("全部");
                    statusItems.add(all);
                    // Server statuses are appended after the "all" entry, so it stays at index 0.
                    statusItems.addAll(filterInfosListResponse.getInvoiceStatusList());
                    stateAdapter.notifyDataSetChanged();
                }
                // Type flags come as the reply sets them; the current type selection is not
                // matched against the new items.
                if (filterInfosListResponse.getContent() != null) {
                    contentList.clear();
                    contentList.addAll(filterInfosListResponse.getContent());
                }

                createContentViews();
                updateAllButton();
                // Same key InvoiceFilterView reads at startup.
                CacheManager.getInstance().put("INVOICE_STATE_FILTER", filterInfosListResponse);
            }

            @Override
            public void onFailed(int actionCode, String actionString, String message) {

            }
        });
    }

    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * The status adapter is attached before requestFilterData so the success handler has an
     * adapter to notify.
     */
    public void init() {
        binding = DataFilterBinding.inflate(LayoutInflater.from(context));
        binding.dataFilterLyStartTimeBuy.setEndDate(System.currentTimeMillis());
        binding.dataFilterLyEndTimeBuy.setEndDate(System.currentTimeMillis());
        binding.dataFilterLyStartTimeEnter.setEndDate(System.currentTimeMillis());
        binding.dataFilterLyEndTimeEnter.setEndDate(System.currentTimeMillis());

        // Three status buttons per row.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        stateAdapter = new StateBtnAdapter(context, statusItems);
        binding.recyclerview.setAdapter(stateAdapter);
        requestFilterData();
        stateAdapter.setListener(new OnItemSelectListener<FilterItemInfo>() {
            @Override
            public void onItemSelect(View v, FilterItemInfo data, int position) {
                // A specific status toggles; the "all" entry resets the status grid. Example: tap
                // A, so A is on, "all" is off and the list is [A]; tap A again, so A is off, the
                // list is empty and "all" stays off.
                if (!TextUtils.isEmpty(data.getId())) {
                    data.setSelect(!data.isSelect());
                    //选中具体状态时取消“全部”选项
                    deselectAllStatusOption();
                    if (data.isSelect()) {
                        selectedStatusItems.add(data);
                    } else {
                        selectedStatusItems.remove(data);
                    }
                    stateAdapter.notifyDataSetChanged();
                } else {
                    resetStatusSelection();
                }

            }
        });
        binding.mFilterCommBottom.invoiceFilterTvRestting.setOnClickListener(this::onClick);
        binding.mFilterCommBottom.invoiceFilterTvOk.setOnClickListener(this::onClick);
        binding.invoiceFilterTvAll.setOnClickListener(this::onClick);
    }

    /**
     * The "all" button clears only type picks; reset clears keyword, dates, statuses and types.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_filter_tv_all:
                resetTypeSelection();
                break;
            case R.id.invoice_filter_tv_restting:
                resetStatusSelection();
                binding.dataFilterEdSearch.setText("");
                // Restores the placeholder labels on the four date views, then clears each
                // picker's value through its setText.
                binding.dataFilterLyEndTimeEnter.getTextView().setText("结束时间");
                binding.dataFilterLyStartTimeBuy.getTextView().setText("开始时间");
                binding.dataFilterLyStartTimeEnter.getTextView().setText("开始时间");
                binding.dataFilterLyEndTimeBuy.getTextView().setText("结束时间");
                binding.dataFilterLyEndTimeEnter.setText(null);
                binding.dataFilterLyStartTimeBuy.setText(null);
                binding.dataFilterLyStartTimeEnter.setText(null);
                binding.dataFilterLyEndTimeBuy.setText(null);
                resetTypeSelection();
                break;
            case R.id.invoice_filter_tv_ok:
                if (itemSelectListener != null) {
                    // A pair is checked only when both of its values are non-empty, comparing them
                    // as longs. Example: start "200" and end "100" fails, so a toast shows and the
                    // listener is not called. A non-numeric value would throw
                    // NumberFormatException here.
                    if (!TextUtils.isEmpty(binding.dataFilterLyStartTimeBuy.getDate()) && !TextUtils.isEmpty(binding.dataFilterLyEndTimeBuy.getDate()) &&
                            Long.parseLong(binding.dataFilterLyStartTimeBuy.getDate()) > Long.parseLong(binding.dataFilterLyEndTimeBuy.getDate())) {
                        ToastUtils.show("开票开始时间不能大于结束时间");
                        return;
                    } else if (!TextUtils.isEmpty(binding.dataFilterLyEndTimeEnter.getDate()) && !TextUtils.isEmpty(binding.dataFilterLyStartTimeEnter.getDate()) &&
                            Long.parseLong(binding.dataFilterLyStartTimeEnter.getDate()) > Long.parseLong(binding.dataFilterLyEndTimeEnter.getDate())) {
                        ToastUtils.show("录入开始时间不能大于结束时间");
                        return;
                    }

                    FilterStateInfo data = new FilterStateInfo();
                    data.setType(FilterStateInfo.TYPE_DATA_FILTER);
                    data.setSearchKey(binding.dataFilterEdSearch.getText().toString());
                    data.setBillingStart(binding.dataFilterLyStartTimeBuy.getDate());
                    data.setBillingEnd(binding.dataFilterLyEndTimeBuy.getDate());
                    data.setEntryStart(binding.dataFilterLyStartTimeEnter.getDate());
                    data.setEntryEnd(binding.dataFilterLyEndTimeEnter.getDate());
                    // Each id is followed by a comma: ids "1" and "3" give "1,3,", and no statuses
                    // give "".
                    StringBuffer statusKey = new StringBuffer();
                    for (FilterItemInfo item : selectedStatusItems) {
                        statusKey.append(item.getId()).append(",");
                    }
                    data.setStatus(statusKey.toString());
                    // Statuses go through Util.deepCopy, while the type list is passed directly.
                    data.setListSelectState(Util.deepCopy(selectedStatusItems));
                    data.setListType(selectedTypeItems);
                    itemSelectListener.onItemSelect(v, data, 0);
                }
                break;
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener<FilterStateInfo> listener) {
        this.itemSelectListener = listener;
    }

    /**
     * The status flags come from data.getListSelectState(), and selectedStatusItems is rebuilt
     * from the matching items. The "all" item has an empty id, so a
     * null id on a selected item would throw at equals.
     */
    public void applyState(FilterStateInfo data) {

        if (data != null) {
            // All four pickers receive the saved values, which may be null. The placeholder text
            // is written first, only for the fields that are empty.
            binding.dataFilterEdSearch.setText(data.getSearchKey());
            if (TextUtils.isEmpty(data.getEntryEnd())) {
                binding.dataFilterLyEndTimeEnter.getTextView().setText("结束时间");
            }
            if (TextUtils.isEmpty(data.getBillingStart())) {
                binding.dataFilterLyStartTimeBuy.getTextView().setText("开始时间");
            }
            if (TextUtils.isEmpty(data.getEntryStart())) {
                binding.dataFilterLyStartTimeEnter.getTextView().setText("开始时间");
            }
            if (TextUtils.isEmpty(data.getBillingEnd())) {
                binding.dataFilterLyEndTimeBuy.getTextView().setText("结束时间");
            }
            binding.dataFilterLyEndTimeEnter.setText(data.getEntryEnd());
            binding.dataFilterLyStartTimeBuy.setText(data.getBillingStart());
            binding.dataFilterLyStartTimeEnter.setText(data.getEntryStart());
            binding.dataFilterLyEndTimeBuy.setText(data.getBillingEnd());

            // Example: saved [id "3"] against [all, "1", "3"] turns on only "3" and puts the
            // panel's own "3" object in selectedStatusItems.
            if (data.getListSelectState() != null && !data.getListSelectState().isEmpty()) {
                selectedStatusItems.clear();
                for (FilterItemInfo info : statusItems) {
                    info.setSelect(false);
                    for (FilterItemInfo selectState : data.getListSelectState()) {
                        if (selectState.getId().equals(info.getId())) {
                            info.setSelect(true);
                            selectedStatusItems.add(info);
                        }
                    }
                }
            } else {
                // No saved statuses means the "all" entry is selected again.
                resetStatusSelection();
            }
            stateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null input leaves the flags unchanged, and index i must still be in range for
     * stateAdapters.
     */
    public void restoreTypeState(FilterStateInfo data) {
        // Cleared even for null input, so the "all" button then shows the empty-selection style.
        selectedTypeItems.clear();
        if (data != null) {
            if (data.getListType() != null) {
                // Holds the saved objects themselves, which may differ from the grids' own items
                // with the same ids.
                selectedTypeItems.addAll(data.getListType());
            }
            for (int i = 0; i < contentList.size(); i++) {
                FilterContentInfo contentInfo = contentList.get(i);
                List<FilterItemInfo> items = contentInfo.getList();
                for (FilterItemInfo typeInfo : items) {
                    typeInfo.setSelect(false);
                    for (FilterItemInfo info : selectedTypeItems) {
                        if (info.getId().equals(typeInfo.getId())) {
                            typeInfo.setSelect(true);
                        }
                    }
                }
                // Gives the group's list back to its adapter to redraw the updated flags.
                stateAdapters.get(i).setItems(items);
            }
        }
        updateAllButton();
    }
}
