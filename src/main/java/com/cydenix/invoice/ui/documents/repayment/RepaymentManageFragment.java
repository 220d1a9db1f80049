/*
 * Shows one tab of the repayment list and pages records from the server into a pull-to-refresh
 * list. initViews reads the tab index from the arguments, wires up the adapter and the refresh
 * layout, then calls refresh. refresh sets pageIndex to zero and calls loadPage, while load-more
 * gestures call loadPage directly. loadPage turns the tab into a status filter. On success it
 * advances pageIndex, then either replaces or extends the items list and hands it to the adapter.
 * Each row picks its amounts by currency and opens either the history screen or the repayment
 * screen.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.repayment.RepaymentItemInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentRepaymentManageBinding;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RepaymentManageFragment extends BaseBindingFragment<FragmentRepaymentManageBinding> {


    public BusinessServerApiImpl serverApi;
    private static final String CURRENT_FRAGMENT_KEY = "CURRENT_FRAGMENT";
    /**
     * The next page to request, where zero is the first page. It only advances after a successful
     * response, so a failed load retries the same page.
     */
    private int pageIndex;

    private View emptyView;
    /**
     * Rows shown by the adapter. The first-page branch of loadPage swaps in the response's own
     * list, so this reference can change after each first page.
     */
    private List<RepaymentItemInfo> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    // 0: all, 1: outstanding, 2: repaid
    private int tabType = 0;

    private void loadPage() {
        // Tabs 1 and 2 map to status names, and tab 0 or any other index keeps this initial value.
        String type = "";
        switch (tabType){
            case 1:
                type = "OUTSTANDING";
                break;
            case 2:
                type = "REPAID";
                break;
        }
        serverApi.getRepaymentPageList(pageIndex,type, new CallBack<BaseListResponse<RepaymentItemInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<RepaymentItemInfo> repaymentItemInfoBaseListResponse, String s, String msg) {
                hideLoading();
                // pageIndex is incremented before the branch below. Trace: refresh sets 0, the
                // first success makes it 1 and takes the replace path, then the next load-more
                // requests page 1, reaches 2 and appends.
                pageIndex++;
                binding.fmdtRefreshlayout.finishRefresh(true);
                if (repaymentItemInfoBaseListResponse.isLast()) {
                    binding.fmdtRefreshlayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
                } else {
                    binding.fmdtRefreshlayout.finishLoadMore(true);
                }
                // the first page replaces the list, later pages are appended
                if (pageIndex <= 1) {
                    items = repaymentItemInfoBaseListResponse.getContent();
                    binding.fmdtRecyclerview.scrollToPosition(0);
                    binding.fmdtRefreshlayout.resetNoMoreData();
                } else {
                    items.addAll(repaymentItemInfoBaseListResponse.getContent());
                }
                // The list is handed over again on every page because the first-page branch may
                // have replaced the reference the adapter held.
                adapter.setNewData(items);
            }

            @Override
            public void onFailed(int i, String s, String msg) {
                // Returns without touching any views when the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) return;
                hideLoading();
                // Both finish calls run because the failed request may have come from either
                // gesture, and false marks each one as failed.
                binding.fmdtRefreshlayout.finishRefresh(false);
                binding.fmdtRefreshlayout.finishLoadMore(false);
                ToastUtils.show(msg);
            }

        });
    }

    @Override
    public void initViews() {
        // The base fragment calls this once its view exists.
        serverApi = new BusinessServerApiImpl();
        // Arguments come from newInstance; without them tabType stays 0.
        if (null != getArguments()){
            tabType = getArguments().getInt(CURRENT_FRAGMENT_KEY);
        }
        binding.fmdtRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the current items list and is kept in the field so loadPage can
        // push new data to it.
        binding.fmdtRecyclerview.setAdapter(adapter = new BaseQuickAdapter<RepaymentItemInfo, BaseViewHolder>(R.layout.repayment_manage_item, items) {
            @Override
            public void convert(final BaseViewHolder helper, final RepaymentItemInfo item) {
                // A CNY code shows the base amounts, and any other code shows the
                // original-currency amounts, for the loan, repaid and outstanding values alike.
                // The rejected and in-progress counts are visible only when above zero, and
                // completed items get a grey button labelled as done.
                helper.setText(R.id.repayment_loan_amount, CurrencyUtils.formatCodeAmount(item.getCurrencyCode(), CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getAmount() : item.getOriginalCurrencyAmount()))
                        .setText(R.id.repayment_state_one, "被驳回：" + item.getRefuseNum())
                        .setText(R.id.repayment_state_two, "还款中：" + item.getRepaymentNum())
                        .setText(R.id.repayment_returned_amount, CurrencyUtils.formatCodeAmount(item.getCurrencyCode(), CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getRepaidAmount() : item.getOriginalCurrencyRepaidAmount()))
                        .setText(R.id.repayment_cause, item.getReason())
                        .setText(R.id.repayment_date, TimeUtils.millis2String(item.getRepaymentAt(), "yyyy-MM-dd"))
                        .setText(R.id.pending_repayment, "待还款：" + CurrencyUtils.formatCodeAmount(item.getCurrencyCode(), CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getOutstandingAmount() : item.getOriginalCurrencyOutstandingAmount())
                        )
                        .setGone(R.id.repayment_state_one, item.getRefuseNum() > 0)
                        .setGone(R.id.repayment_state_two, item.getRepaymentNum() > 0)
                        .setText(R.id.to_repay_btn, item.isRepaymentCompleted() ? "已还完" : "去还款")
                        .setTextColor(R.id.to_repay_btn, item.isRepaymentCompleted() ? ContextCompat.getColor(mContext, R.color.common_font_light_gray) : ContextCompat.getColor(mContext, R.color.white))
                        .setBackgroundRes(R.id.to_repay_btn, item.isRepaymentCompleted() ? R.drawable.btn_dedede_bg_rd3 : R.drawable.btn_round_blue_bg_rd3);

                // Tapping a row opens the history by id, while the button opens the repayment
                // screen with the whole item.
                helper.itemView.setOnClickListener(v -> openHistory(item, v));
                helper.getView(R.id.to_repay_btn).setOnClickListener(v -> openRepayment(item, v));

            }

            private void openHistory(final RepaymentItemInfo item, View v) {
                RepaymentHistoryActivity.start(getActivity(), item.getId());
            }

            private void openRepayment(final RepaymentItemInfo item, View v) {
                // A completed item's button still receives taps but does nothing.
                if (item.isRepaymentCompleted()) return;
                RepaymentActivity.start(getActivity(), item);
            }
        });
        // The adapter shows this view whenever items is empty.
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(getActivity());
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        binding.fmdtRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Load-more keeps pageIndex, so it fetches the page after the last successful one.
        binding.fmdtRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadPage();
            }
        });
        hideLoading();
        // Initial load of page zero for this tab.
        refresh();
    }

    /**
     * The index becomes tabType in initViews: 0 for all, 1 for outstanding, 2 for repaid.
     */
    public static RepaymentManageFragment newInstance(int index) {
        RepaymentManageFragment fragment = new RepaymentManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_FRAGMENT_KEY, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void autoRefresh(){
        // Animates the refresh header, which fires the refresh listener and so calls refresh(). It
        // does nothing when the layout field is null.
        if (binding.fmdtRefreshlayout != null)binding.fmdtRefreshlayout.autoRefresh();
    }

    public void refresh(){
        // Resetting to zero makes the next success take the replace path in loadPage.
        pageIndex = 0;
        loadPage();
    }


}
