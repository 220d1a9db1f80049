/*
 * Shows, for one bill, how each budget is used, with one row per budget and a nested list of its
 * occupy entries. initView builds the outer adapter, attaches an empty view and then calls
 * loadBillCheckInfo with the bill id from the launch intent. A successful, non-empty response is
 * merged into one list by flattenCheckDetails, regrouped by budget id in buildBudgetDetails and
 * handed to the outer adapter. The hasApprover flag from the intent controls which amount rows are
 * visible and whether exceed labels and the drill-down arrow appear. It also controls whether
 * tapping a budget opens its usage details.
 */
package com.cydenix.invoice.ui.documents.budget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.base.model.documents.budget.BudgetOccupyVO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.BudgetUsedDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 预算占用明细
 */

public class BudgetNetWorkActivity extends BaseBindingActivity<LayoutCommonRvBinding> {

    /**
     * Intent extra key; start writes it, and both initView and the retry handler read the bill id
     * back with it.
     */
    private static final String BILL_ID_KEY = "billId";
    /**
     * Outer adapter with one row per budget; initView creates it with no data, so it exists before
     * loadBillCheckInfo delivers results.
     */
    public BaseQuickAdapter checkDetailAdapter;;

    /**
     * Read from the launch intent in initView, defaulting to false; both nested levels use it for
     * visibility and click behaviour.
     */
    private boolean hasApprover;

    /**
     * Replaced every time an outer row is bound, so it refers to the nested adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter budgetOccupyAdapter;
    /**
     * Created in initView; on a failed request it is switched to a no-network state with a retry
     * action.
     */
    private View emptyView;

    /**
     * Shows the loading indicator and then requests the budget log for billId; both callbacks
     * dismiss the indicator before doing anything else.
     */
    private void loadBillCheckInfo(String billId){
        showLoading();
        new BusinessServerApiImpl().getBillBudgetLog(billId, new CallBack<List<BillCheckInfoDTO>>() {

            @Override
            public void onSuccess(List<BillCheckInfoDTO> list, String msg, String code){
                dismissLoading();
                // A null or empty list leaves the adapter untouched, so the empty view attached in
                // initView stays on screen.
                if (!ListUtil.isEmpty(list)) {
                    // Flattening must come before regrouping, so that occupy entries for the same
                    // budget that arrive under different DTOs end up in one row.
                    checkDetailAdapter.setNewData(buildBudgetDetails(flattenCheckDetails(list)));
                }
            }
            @Override
            public void onFailed(int code, String msg, String param){
                dismissLoading();
                // The toast shows param, not msg.
                showToast(param);
                // Turns the empty view into a no-network state whose retry action calls
                // onRetryClick.
                EmptyErrorViewUtils.getInstance().showNoNetwork(BudgetNetWorkActivity.this, emptyView, (v) -> onRetryClick(v));
            }

            private void onRetryClick(View v) {
                // Reads the bill id from the intent again instead of reusing the billId argument.
                loadBillCheckInfo(getIntent().getStringExtra(BILL_ID_KEY));
            }
        });
    }

    /**
     * Uses the list returned by the first DTO whose getter gives non-null, then appends each later
     * non-empty list to it with addAll. Example: DTOs returning null, [a] and [b, c] give [a, b,
     * c]. If every DTO returns null, the result is null, which buildBudgetDetails treats like an
     * empty list.
     */
    private List<BudgetCheckDetailVO> flattenCheckDetails(List<BillCheckInfoDTO> list) {
        List<BudgetCheckDetailVO> budgetCheckDetailListList = null;
        for (BillCheckInfoDTO itemVO : list) {
            if (budgetCheckDetailListList == null) {
                budgetCheckDetailListList = itemVO.getBudgetCheckDetailList();
            } else {
                if (!ListUtil.isEmpty(itemVO.getBudgetCheckDetailList())) {
                    budgetCheckDetailListList.addAll(itemVO.getBudgetCheckDetailList());
                }
            }
        }
        return budgetCheckDetailListList;
    }

    /**
     * Puts the bill id and the approver flag into the intent; initView reads the flag back under
     * the same literal key.
     */
    public static void start(Context context, String billId, boolean hasApprover) {
        Intent intent = new Intent(context, BudgetNetWorkActivity.class);
        intent.putExtra(BILL_ID_KEY, billId);
        intent.putExtra("hasApprover", hasApprover);
        context.startActivity(intent);
    }

    /**
     * Distinct budget ids found by the last buildBudgetDetails call, in first-seen order; each
     * call clears it first.
     */
    private List<String> budgetIds = new ArrayList<>();
    /**
     * Works in two passes: first it collects distinct, non-empty budget ids in first-seen order,
     * then for each id it builds a new detail that holds every matching occupy entry across all
     * inputs. Example: details A{b1, b2} and B{b1} give rows b1 [A's entry, B's entry] and b2 [A's
     * entry]. Entries with an empty budget id are dropped.
     */
    private List<BudgetCheckDetailVO> buildBudgetDetails(List<BudgetCheckDetailVO> list) {
        budgetIds.clear();
        if (!ListUtil.isEmpty(list)) {
            for (BudgetCheckDetailVO budgetCheckDetailVO : list) {
                if (!ListUtil.isEmpty(budgetCheckDetailVO.getBudgetOccupy())) {
                    for (BudgetOccupyVO budgetOccupyVO : budgetCheckDetailVO.getBudgetOccupy()) {
                        // The contains check keeps each id once while keeping the order of first
                        // appearance.
                        if (!TextUtils.isEmpty(budgetOccupyVO.getBudgetId()) && !budgetIds.contains(budgetOccupyVO.getBudgetId())) {
                            budgetIds.add(budgetOccupyVO.getBudgetId());
                        }
                    }
                }
            }
            if (!ListUtil.isEmpty(budgetIds)) {
                List<BudgetCheckDetailVO> result = new ArrayList<>();
                for (String budgetId : budgetIds) {
                    BudgetCheckDetailVO budgetDetails = new BudgetCheckDetailVO();
                    budgetDetails.setBudgetId(budgetId);
                    List<BudgetOccupyVO> budgetOccupies = new ArrayList<>();
                    budgetDetails.setBudgetOccupy(budgetOccupies);
                    for (BudgetCheckDetailVO budgetCheckDetailVO : list) {
                        if (!ListUtil.isEmpty(budgetCheckDetailVO.getBudgetOccupy())) {
                            for (BudgetOccupyVO budgetOccupyVO : budgetCheckDetailVO.getBudgetOccupy()) {
                                if (!TextUtils.isEmpty(budgetOccupyVO.getBudgetId()) && budgetOccupyVO.getBudgetId().equals(budgetId)) {
                                    // These fields are overwritten on every match, so a row's
                                    // budget name and cost type name come from its last matching
                                    // entry; in the example, row b1 takes B's cost type name.
                                    budgetDetails.setBudgetName(budgetOccupyVO.getName());
                                    budgetDetails.setCostTypeName(budgetCheckDetailVO.getCostTypeName());
                                    // Each entry keeps the cost type name of the detail it came
                                    // from, so the nested row can still show it after regrouping.
                                    budgetOccupyVO.setCostTypeName(budgetCheckDetailVO.getCostTypeName());
                                    budgetOccupies.add(budgetOccupyVO);
                                }
                            }
                        }
                    }
                    result.add(budgetDetails);
                }

                return result;

            }
        }
        // Reached for a null or empty input, or when no entry carried a budget id.
        return new ArrayList<>();
    }

    @Override
    public void initView() {
        setTitleText("查看预算执行");
        binding.lySearch.setVisibility(View.GONE);
        hasApprover = getIntent().getBooleanExtra("hasApprover", false);
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each outer row shows the budget name and a nested RecyclerView listing that budget's
        // occupy entries.
        checkDetailAdapter = new BaseQuickAdapter<BudgetCheckDetailVO, BaseViewHolder>(R.layout.budget_activity_layout, null) {
            @Override
            public void convert(BaseViewHolder helper, final BudgetCheckDetailVO messagesBean) {
                // The holder is not recycled, so every bind builds a fresh layout manager and
                // nested adapter for its own row.
                helper.setIsRecyclable(false);
                helper.setText(R.id.budget_item_title, messagesBean.getBudgetName());
                if (hasApprover) {
                    // The arrow appears only for approvers, which matches the click handlers
                    // below, since they navigate only when hasApprover is true.
                    ViewUtil.setRightDrawable(mContext,(TextView) helper.getView(R.id.budget_item_right), R.mipmap.icon_more);

                }
                RecyclerView recyclerView = helper.getView(R.id.budget_item_rv);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The nested adapter receives the occupy list that buildBudgetDetails attached to
                // this budget row.
                budgetOccupyAdapter = new BaseQuickAdapter<BudgetOccupyVO, BaseViewHolder>(R.layout.budget_item_layout, messagesBean.getBudgetOccupy()) {

                    @Override
                    public void convert(@NonNull BaseViewHolder helper, BudgetOccupyVO item) {
                        helper.setIsRecyclable(false);
                        StringBuilder builder = new StringBuilder();
                        // Builds the label "period—dimension"; for example, period P1 and
                        // dimension Sales give "P1—Sales". Without a period, only the dimension
                        // name is shown.
                        if (!TextUtils.isEmpty(item.getPeriod())) {
                            builder.append(item.getPeriod());
                            builder.append("—");
                        }
                        builder.append(item.getDimensionName());

                        // The exceed text is set only for approvers, and only when the total is
                        // positive, the ratio is non-empty and the excess is positive; a ratio of
                        // "12.5" gives "超标12.5%".
                        if (hasApprover && BigDecimalUtils.compareToZero(item.getTotal()) > 0 && !TextUtils.isEmpty(item.getExcessRatio()) && BigDecimalUtils.compareToZero(item.getExcess()) > 0)
                            helper.setText(R.id.mExceedStandardFlag, "超标" + item.getExcessRatio() + "%");


                        StringBuilder aboutBudgetBuild = new StringBuilder();
                        aboutBudgetBuild.append(BigDecimalUtils.formatThousands(item.getUsed()));
                        // The used amount is followed by " (40%)" for a usedRatio of "40", but
                        // only when the ratio is present and the used amount is positive.
                        if(!TextUtils.isEmpty(item.getUsedRatio()) && BigDecimalUtils.compareToZero(item.getUsed()) > 0){
                            aboutBudgetBuild.append(" (");
                            aboutBudgetBuild.append(item.getUsedRatio());
                            aboutBudgetBuild.append("%)");
                        }

                        // Exceeded entries turn the status bar and the excess amount red.
                        // Available and total turn red when compareToZero returns less than 1. The
                        // detailed amount rows are shown or hidden by hasApprover, and the exceed
                        // flag by isExceed.
                        helper.setText(R.id.budget_item_title2, builder.toString())
                                .setText(R.id.budget_item_price, BigDecimalUtils.formatThousands(item.getExcess()))
                                .setText(R.id.total_budget_text, BigDecimalUtils.formatThousands(item.getTotal()))
                                .setText(R.id.amount_used_text, aboutBudgetBuild)
                                .setText(R.id.occupied_amount_text, BigDecimalUtils.formatThousands(item.getFrozenTotal()))
                                .setText(R.id.confirm_amount_text, BigDecimalUtils.formatThousands(item.getConfirm()))
                                .setText(R.id.available_amount_text, BigDecimalUtils.formatThousands(item.getAvailable()))
                                .setText(R.id.occupy_total_view, "本次占用总额：" + item.getCostTypeName())
                                .setText(R.id.occupy_total_text, BigDecimalUtils.formatThousands(item.getFrozen()))
                                .setBackgroundColor(R.id.budget_item_status, item.isExceed() ? getResColor(R.color.common_bg_brght_red) : getResColor(R.color.zx_chat_from_bg))
                                .setTextColor(R.id.budget_item_price, item.isExceed() ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.zx_chat_from_bg))
                                .setTextColor(R.id.available_amount_text, BigDecimalUtils.compareToZero(item.getAvailable()) < 1 ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.common_font_dark_black))
                                .setTextColor(R.id.total_budget_text, BigDecimalUtils.compareToZero(item.getTotal()) < 1 ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.common_font_dark_black))
                                .setGone(R.id.total_budget_view,hasApprover)
                                .setGone(R.id.total_budget_text,hasApprover)
                                .setGone(R.id.amount_used_view,hasApprover)
                                .setGone(R.id.amount_used_text,hasApprover)
                                .setGone(R.id.occupied_amount_img,hasApprover)
                                .setGone(R.id.occupied_amount_view,hasApprover)
                                .setGone(R.id.occupied_amount_text,hasApprover)
                                .setGone(R.id.confirm_amount_img,hasApprover)
                                .setGone(R.id.confirm_amount_view,hasApprover)
                                .setGone(R.id.confirm_amount_text,hasApprover)
                                .setGone(R.id.mExceedStandardFlag, item.isExceed());
                    }
                };
                recyclerView.setAdapter(budgetOccupyAdapter);
                // Tapping the title and tapping the right arrow lead to the same action.
                helper.setOnClickListener(R.id.budget_item_title, v -> {
                    onTitleClick(messagesBean, v);
                });
                helper.setOnClickListener(R.id.budget_item_right, v -> {
                    onRightClick(messagesBean, v);
                });
            }

            // Opens usage details for this row's budget id with 0 as the third argument; for users
            // without approver rights the tap does nothing.
            private void onTitleClick(final BudgetCheckDetailVO messagesBean, View v) {
                if (hasApprover) {
                    BudgetUsedDetailsActivity.launch(mContext, messagesBean.getBudgetId(), 0);
                }
            }

            private void onRightClick(final BudgetCheckDetailVO messagesBean, View v) {
                if (hasApprover) {
                    BudgetUsedDetailsActivity.launch(mContext, messagesBean.getBudgetId(), 0);
                }
            }
        };
        binding.commonRecyclerview.setAdapter(checkDetailAdapter);
        // The empty view is attached before loading, so it shows until data arrives or a failure
        // replaces its content.
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        checkDetailAdapter.setEmptyView(emptyView);
        // Runs last because both callbacks use the adapter and the empty view created above.
        loadBillCheckInfo(getIntent().getStringExtra(BILL_ID_KEY));
    }

}
