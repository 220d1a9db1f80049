/*
 * Lets the user pick one correspondent from a paged, searchable server list and returns the choice
 * through EventBus. The SelectDataEvent passed in at launch may carry an earlier choice. It is
 * read either directly or through a Gson round trip, and its id marks the matching row. search()
 * sets pageIndex to zero, and loadSuppliers requests the page at pageIndex, raising it after each
 * success; the first page replaces supplierList and later pages are appended. Tapping a row places
 * that item in the event, posts it and closes the screen.
 */
package com.cydenix.invoice.ui.documents.supplier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.widget.search.OnBNSearchListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectSupplierBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.smartrefresh.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择供应商
 */
public class SelectSupplierActivity extends BaseBindingActivity<ActivitySelectSupplierBinding> {

    private CorrespondentDetailVO selectedSupplier; // 入参中已选中的供应商
    /**
     * Read from the launch intent and also used as the result: its data is overwritten with the
     * tapped item before it is posted.
     */
    private SelectDataEvent selectDataEvent;
    private BaseQuickAdapter adapter;
    private View emptyView;
    /**
     * Passed unchanged to every list request.
     */
    private String dataFrom;
    public BusinessServerApiImpl businessServerApi;
    /**
     * After the first page loads, this field points at that response's content list, which is also
     * handed to the adapter; later pages are appended to that same list.
     */
    private List<CorrespondentDetailVO> supplierList = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; search() resets it and each successful
     * response raises it by one.
     */
    private int pageIndex;

    /**
     * The event travels as a Serializable extra, because initData reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, String title, String dataFrom, SelectDataEvent selectDataEvent) {
        Intent intent = new Intent(context, SelectSupplierActivity.class);
        intent.putExtra("selectData", selectDataEvent);
        intent.putExtra("title", title);
        intent.putExtra("dataFrom", dataFrom);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        dataFrom = getIntent().getStringExtra("dataFrom");
        setTitleText(title);
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra("selectData");
        if (selectDataEvent != null && selectDataEvent.data != null) {
            if (selectDataEvent.data instanceof CorrespondentDetailVO) {
                selectedSupplier = (CorrespondentDetailVO) selectDataEvent.data;
            } else {
                // When data has some other runtime type, it is written to JSON and parsed as
                // CorrespondentDetailVO so that fields with matching names carry over; if this
                // throws, selectedSupplier stays null and no row is marked.
                try {
                    Gson gson = new Gson();
                    String s = gson.toJson(selectDataEvent.data);
                    selectedSupplier = gson.fromJson(s, CorrespondentDetailVO.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        businessServerApi = new BusinessServerApiImpl();
        binding.fmdtRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.fmdtRecyclerview.setAdapter(adapter = new BaseQuickAdapter<CorrespondentDetailVO, BaseViewHolder>(R.layout.select_supplier_item, supplierList) {
            @Override
            public void convert(@NonNull final BaseViewHolder holder, final CorrespondentDetailVO item) {
                // The unselected branch never resets the backgrounds set in the selected branch,
                // so recycling is turned off to keep one row's highlight from showing on another.
                holder.setIsRecyclable(false);
                // For example, code S001 with category Raw gives "S001·Raw"; if only one is
                // present, only that one appears; if both are empty, the text is empty.
                StringBuilder code = new StringBuilder();
                if (!TextUtils.isEmpty(item.getCorrespondentCode())) {
                    code.append(item.getCorrespondentCode());
                }
                if (!TextUtils.isEmpty(item.getCorrespondentCode())
                        && !TextUtils.isEmpty(item.getCorrespondentCategoryName())) {
                    code.append("·");
                }
                if (!TextUtils.isEmpty(item.getCorrespondentCategoryName())) {
                    code.append(item.getCorrespondentCategoryName());
                }
                holder.setText(R.id.supplier_title, item.getCorrespondentName())
                        .setText(R.id.supplier_code, item.getTaxCode())
                        .setText(R.id.supplier_type, code);
                // A row is marked only when the earlier choice has a non-null id equal to this
                // item's id.
                if (selectedSupplier == null || selectedSupplier.getId() == null || !(selectedSupplier.getId().equals(item.getId()))) {
                    holder.setImageResource(R.id.icgt_select, R.mipmap.select_normal);
                } else {
                    holder.setImageResource(R.id.icgt_select, R.mipmap.select_check);

                    holder.getView(R.id.icgt_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg4);
                    holder.getView(R.id.icgt_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                }

                holder.itemView.setOnClickListener((view) -> {
                    holder.setImageResource(R.id.icgt_select, R.mipmap.select_check);
                    holder.getView(R.id.icgt_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg4);
                    holder.getView(R.id.icgt_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                    // Subscribers on the default bus receive the tapped item in data; the activity
                    // then finishes, so only one item is ever posted per screen.
                    selectDataEvent.data = item;
                    EventBus.getDefault().post(selectDataEvent);
                    finish();
                });
            }
        });
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        // The adapter shows this view when the list has no items.
        adapter.setEmptyView(emptyView);

        // Pull-to-refresh starts again from page zero with the current search text, while
        // load-more goes on at the current pageIndex.
        binding.fmdtRefreshlayout.setOnRefreshListener(this::onRefresh);
        binding.fmdtRefreshlayout.setOnLoadMoreListener(this::onLoadMore);
        showLoading();
        // The first load uses whatever text the search box holds at this point.
        search(binding.lySearch.getText());
        binding.lySearch.setHidenCancel(true);
        binding.lySearch.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String text) {
                search(text);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClear() {
            }
        });
    }

    /**
     * 搜索
     */
    public void search(String key) {
        // Setting the index to zero makes the next response count as a first page, which replaces
        // the list instead of appending to it.
        pageIndex = 0;
        loadSuppliers(key);
    }


    /**
     * 加载供应商数据源
     */
    private void loadSuppliers(String condition) {
        businessServerApi.getCorrespondentUnitList(pageIndex, condition, dataFrom, new CallBack<BaseListResponse<CorrespondentDetailVO>>() {

            @Override
            public void onSuccess(BaseListResponse<CorrespondentDetailVO> correspondentDetailVOBaseListResponse, String requestId, String msg) {
                dismissLoading();
                // The index is raised before the check below, so a value of 1 means the response
                // was page zero. Example: search, then one load-more gives 1 and then 2, so the
                // second response is appended.
                pageIndex++;
                binding.fmdtRefreshlayout.finishRefresh(true);
                if (correspondentDetailVOBaseListResponse.isLast()) {
                    binding.fmdtRefreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.fmdtRefreshlayout.finishLoadMore(true);
                }

                if (pageIndex <= 1) {
                    supplierList = correspondentDetailVOBaseListResponse.getContent();
                    binding.fmdtRecyclerview.scrollToPosition(0);
                    binding.fmdtRefreshlayout.resetNoMoreData();
                } else {
                    supplierList.addAll(correspondentDetailVOBaseListResponse.getContent());
                }
                // The adapter is given the same list object, so it is refreshed with the full
                // accumulated contents.
                adapter.setNewData(supplierList);
            }

            @Override
            public void onFailed(int statusCode, String requestId, String msg) {
                // Nothing in the UI is touched once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                binding.fmdtRefreshlayout.finishRefresh(false);
                // Both states are closed because the failed request may have come from either a
                // refresh or a load-more.
                binding.fmdtRefreshlayout.finishLoadMore(false);
                ToastUtils.show(msg);
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        search(binding.lySearch.getText());
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadSuppliers(binding.lySearch.getText());
    }

}
