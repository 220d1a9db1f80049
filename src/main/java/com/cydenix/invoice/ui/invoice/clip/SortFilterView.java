/*
 * Builds a single-choice list of invoice sort options. The constructor inflates a RecyclerView,
 * parses the built-in JSON into sortItems and preselects the first entry. The inner SortAdapter
 * draws every row with an unchecked icon and switches to the checked icon for the row whose id
 * matches selectedSort. Tapping a row stores it as selectedSort, wraps it in a sort-type
 * FilterStateInfo for the registered listener and redraws. applyFilterState lets the host push a
 * saved selection back in and redraw.
 */
package com.cydenix.invoice.ui.invoice.clip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.invoice.filter.FilterItemInfo;
import com.cydenix.base.model.invoice.filter.FilterStateInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CommonTextviewBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SortFilterView {
    /**
     * Holds four options, each an id such as ENTRY_DESC or BILLING_ASC paired with a display
     * value. Their order is the row order, so ENTRY_DESC, the first, becomes the default
     * selection.
     */
    public static final String SORT_OPTIONS_JSON = "[{ id: \"ENTRY_DESC\", value: \"录入日期降序\" },{id: \"ENTRY_ASC\", value: \"录入日期升序\" },{id: \"BILLING_DESC\", value: \"开票日期降序\" },{id: \"BILLING_ASC\", value: \"开票日期升序\" }]";
    private CommonRecyclerviewBinding binding;
    private SortAdapter adapter;
    private Context context;
    private List<FilterItemInfo> sortItems = new ArrayList<>();
    /**
     * Matched against rows by id rather than by reference, so an item restored through
     * applyFilterState from a separately parsed list still checks the matching row.
     */
    private FilterItemInfo selectedSort;
    private OnItemSelectListener<FilterStateInfo> selectListener;

    public SortFilterView(Context context) {
        this.context = context;
        initView();
    }

    public View getRootView() {
        return binding.getRoot();
    }

    public void initView() {
        // Inflated without a parent, so the host must attach getRootView() to its own layout.
        binding = CommonRecyclerviewBinding.inflate(LayoutInflater.from(context));
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // loadSortItems never notifies the adapter, so loading before the adapter is created is
        // what makes the first layout show the rows.
        loadSortItems(SORT_OPTIONS_JSON);
        adapter = new SortAdapter();
        binding.commonRecyclerview.setAdapter(adapter);
    }

    /**
     * 加载排序条件(使用第一个条件初始化)
     *
     * @param json 条件Json
     */
    public void loadSortItems(String json) {
        // Clearing first makes a reload replace the list instead of appending to it. If the new
        // list is empty, the old selectedSort is kept and matches no row.
        sortItems.clear();
        List<FilterItemInfo> infos = parseSortItems(json);
        sortItems.addAll(infos);
        if (!sortItems.isEmpty()) {
            selectedSort = sortItems.get(0);
        }
    }

    /**
     * 解析排序json
     *
     * @param json 排序json
     * @return 对应列表
     */
    public static List<FilterItemInfo> parseSortItems(String json) {
        // The anonymous TypeToken subclass keeps the generic List<FilterItemInfo> type, so Gson
        // builds FilterItemInfo objects instead of generic maps.
        return new Gson().fromJson(json, new TypeToken<List<FilterItemInfo>>() {
        }.getType());
    }


    public void setSelectListener(OnItemSelectListener<FilterStateInfo> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * A null state, or one without sort info, keeps the current choice. The list is redrawn either
     * way.
     */
    public void applyFilterState(FilterStateInfo state) {
        if (state != null && state.getSortInfo() != null) {
            selectedSort = state.getSortInfo();
        }
        adapter.notifyDataSetChanged();
    }

    public class SortAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return sortItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates SortViewHolder.
            SortViewHolder sortHolder = (SortViewHolder) holder;
            // The unchecked icon is set on every bind because a recycled view may still show the
            // checked icon from another row.
            ViewUtil.setLeftDrawable(context, sortHolder.binding.tvContent, R.mipmap.select_normal);
            FilterItemInfo item = sortItems.get(position);
            sortHolder.binding.tvContent.setText(item.getValue());
            if (selectedSort != null && selectedSort.getId().equals(item.getId())) {
                ViewUtil.setLeftDrawable(context, sortHolder.binding.tvContent, R.mipmap.select_check);
            }
            sortHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap does nothing; even the check mark stays where it
                    // is.
                    if (selectListener != null) {
                        selectedSort = item;
                        FilterStateInfo filterStateInfo = new FilterStateInfo();
                        filterStateInfo.setType(FilterStateInfo.TYPE_SORT_FILTER);
                        filterStateInfo.setSortInfo(item);
                        selectListener.onItemSelect(view, filterStateInfo, position);
                        // The full redraw clears the old check and draws the new one. The position
                        // passed to the listener is the one captured when the row was bound.
                        SortAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CommonTextviewBinding binding = CommonTextviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SortViewHolder(binding.getRoot(), binding);
        }

        public class SortViewHolder extends RecyclerView.ViewHolder {
            public CommonTextviewBinding binding;

            public SortViewHolder(@NonNull View itemView, @NonNull CommonTextviewBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }

    }
}
