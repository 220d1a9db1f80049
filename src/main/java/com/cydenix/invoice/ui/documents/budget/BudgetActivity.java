/*
 * Shows the budget check result of one or more bills as a list of budgets, each with its own
 * nested list of occupy entries. launch packs the bill list and the hasApprover flag into the
 * intent, and initData reads both back. initData then joins every bill's detail list into one and
 * hands it to buildBudgetDetails, which regroups the occupy entries by budget id. The outer
 * adapter renders one row per budget and builds a fresh inner adapter for that row's entries on
 * each bind. hasApprover is read once in initData and decides whether the detail amounts, the
 * exceed percentage and the drill-down into BudgetUsedDetailsActivity are offered.
 */
package com.cydenix.invoice.ui.documents.budget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.base.model.documents.budget.BudgetOccupyVO;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.BudgetUsedDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BudgetActivity extends BaseBindingActivity<LayoutCommonRvBinding> {

    /**
     * The cast throws if the list class is not Serializable. The two extra keys set here are the
     * ones initData reads back.
     */
    public static void launch(Context context, List<BillCheckInfoDTO> list, boolean hasApprover) {
        Intent intent = new Intent(context, BudgetActivity.class);
        intent.putExtra("list_object", (Serializable) list);
        intent.putExtra("hasApprover", hasApprover);
        context.startActivity(intent);
    }

    /**
     * Holds the distinct budget ids in first-seen order and is refilled by each buildBudgetDetails
     * call. Their order fixes the order of the outer rows.
     */
    private List<String> budgetIds = new ArrayList<>();
    public BaseQuickAdapter budgetAdapter;
    /**
     * Points at the inner adapter of whichever row was bound last, because each outer bind
     * replaces it.
     */
    private BaseQuickAdapter occupyAdapter;
    /**
     * Copied from the intent extra, and false when the extra is absent. Every bind and click
     * handler below reads it.
     */
    private boolean hasApprover;

    @Override
    public void initData() {
        setTitleText("查看预算");
        binding.lySearch.setVisibility(View.GONE);
        List<BillCheckInfoDTO> messagesBeans = (List<BillCheckInfoDTO>) getIntent().getSerializableExtra("list_object");
        hasApprover = getIntent().getBooleanExtra("hasApprover", false);

        List<BudgetCheckDetailVO> budgetCheckDetailList = null;

        // The first non-null detail list becomes the accumulator, and later non-empty lists are
        // appended to it. A null list from the first bean only defers that choice to the next
        // bean. With an empty bean list the accumulator stays null, and buildBudgetDetails returns
        // an empty list.
        for (BillCheckInfoDTO bean : messagesBeans) {
            if (budgetCheckDetailList == null) {
                budgetCheckDetailList = bean.getBudgetCheckDetailList();
            } else {
                if (!ListUtil.isEmpty(bean.getBudgetCheckDetailList())) {
                    budgetCheckDetailList.addAll(bean.getBudgetCheckDetailList());
                }
            }
        }

        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Details are regrouped before the adapter sees them, so each row's messagesBean is a
        // built detail holding one budget id, its name and all occupy entries with that id.
        binding.commonRecyclerview.setAdapter(budgetAdapter = new BaseQuickAdapter<BudgetCheckDetailVO, BaseViewHolder>(R.layout.budget_activity_layout, buildBudgetDetails(budgetCheckDetailList)) {
            @Override
            public void convert(BaseViewHolder helper, final BudgetCheckDetailVO messagesBean) {
                // The holder is never reused for another position, so each row keeps the nested
                // adapter and listeners built for it.
                helper.setIsRecyclable(false);

                helper.setText(R.id.budget_item_title, messagesBean.getBudgetName());
                // The arrow drawable appears only when drill-down is possible, which matches the
                // click guards below.
                if (hasApprover)
                    ViewUtil.setRightDrawable(mContext, helper.getView(R.id.budget_item_right), R.mipmap.icon_more);
                RecyclerView budgetItemRv = helper.getView(R.id.budget_item_rv);
                budgetItemRv.setLayoutManager(new LinearLayoutManager(mContext));
                // A new inner adapter is created on every bind and fed the occupy entries grouped
                // under this budget.
                occupyAdapter = new BaseQuickAdapter<BudgetOccupyVO, BaseViewHolder>(R.layout.budget_item_layout, messagesBean.getBudgetOccupy()) {
                    @Override
                    public void convert(@NonNull BaseViewHolder holder, BudgetOccupyVO messagesBean) {
                        holder.setIsRecyclable(false);
                        // The label is the period and the dimension joined by a dash, or the
                        // dimension alone when the period is empty. For example, period Q1 and
                        // dimension Sales give Q1—Sales.
                        StringBuilder periodAndDimensionBuild = new StringBuilder();
                        if (!TextUtils.isEmpty(messagesBean.getPeriod())) {
                            periodAndDimensionBuild.append(messagesBean.getPeriod());
                            periodAndDimensionBuild.append("—");
                        }
                        String periodAndDimension = periodAndDimensionBuild.append(messagesBean.getDimensionName()).toString();

                        // The percentage text is set only for approvers, and only with a positive
                        // total, a positive excess and a non-empty ratio. For example, a ratio of
                        // 12.5 gives 超标12.5%. Whether the flag is visible is decided separately by
                        // isExceed further down.
                        if (hasApprover && BigDecimalUtils.compareToZero(messagesBean.getTotal()) > 0) {
                            if (!TextUtils.isEmpty(messagesBean.getExcessRatio()) && BigDecimalUtils.compareToZero(messagesBean.getExcess()) > 0) {
                                holder.setText(R.id.mExceedStandardFlag, "超标" + messagesBean.getExcessRatio() + "%");
                            }
                        }

                        // The used amount gets its ratio in parentheses only when the ratio is
                        // present and the amount is above zero. For example, the formatted amount
                        // is followed by (40%).
                        StringBuilder used = new StringBuilder();
                        used.append(BigDecimalUtils.formatThousands(messagesBean.getUsed()));
                        if (!TextUtils.isEmpty(messagesBean.getUsedRatio()) && BigDecimalUtils.compareToZero(messagesBean.getUsed()) > 0) {
                            used.append(" (");
                            used.append(messagesBean.getUsedRatio());
                            used.append("%)");
                        }

                        // Red marks an exceeded budget, and also an available or total amount of
                        // zero or below, since compareToZero < 1 covers both. The total, used,
                        // occupied and confirm views all toggle together on hasApprover, and the
                        // exceed flag toggles on isExceed. occupy_total_view shows the cost type
                        // that buildBudgetDetails copied onto the entry.
                        holder.setText(R.id.budget_item_title2, periodAndDimension)
                                .setText(R.id.budget_item_price, BigDecimalUtils.formatThousands(messagesBean.getExcess()))
                                .setText(R.id.total_budget_text, BigDecimalUtils.formatThousands(messagesBean.getTotal()))
                                .setText(R.id.amount_used_text, used)
                                .setText(R.id.occupied_amount_text, BigDecimalUtils.formatThousands(messagesBean.getFrozenTotal()))
                                .setText(R.id.confirm_amount_text, BigDecimalUtils.formatThousands(messagesBean.getConfirm()))
                                .setText(R.id.available_amount_text, BigDecimalUtils.formatThousands(messagesBean.getAvailable()))
                                .setText(R.id.occupy_total_view, "本次占用总额：" + messagesBean.getCostTypeName())
                                .setText(R.id.occupy_total_text, BigDecimalUtils.formatThousands(messagesBean.getFrozen()))
                                .setBackgroundColor(R.id.budget_item_status, messagesBean.isExceed() ? getResColor(R.color.common_bg_brght_red) : getResColor(R.color.zx_chat_from_bg))
                                .setTextColor(R.id.budget_item_price, messagesBean.isExceed() ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.zx_chat_from_bg))
                                .setTextColor(R.id.available_amount_text, BigDecimalUtils.compareToZero(messagesBean.getAvailable()) < 1 ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.common_font_dark_black))
                                .setTextColor(R.id.total_budget_text, BigDecimalUtils.compareToZero(messagesBean.getTotal()) < 1 ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.common_font_dark_black))
                                .setGone(R.id.total_budget_view, hasApprover)
                                .setGone(R.id.total_budget_text, hasApprover)
                                .setGone(R.id.amount_used_view, hasApprover)
                                .setGone(R.id.amount_used_text, hasApprover)
                                .setGone(R.id.occupied_amount_img, hasApprover)
                                .setGone(R.id.occupied_amount_view, hasApprover)
                                .setGone(R.id.occupied_amount_text, hasApprover)
                                .setGone(R.id.confirm_amount_img, hasApprover)
                                .setGone(R.id.confirm_amount_view, hasApprover)
                                .setGone(R.id.confirm_amount_text, hasApprover)
                                .setGone(R.id.mExceedStandardFlag, messagesBean.isExceed());

                    }
                };
                budgetItemRv.setAdapter(occupyAdapter);

                // Both the title and the arrow open the usage details for this budget id, but only
                // for approvers. For everyone else the listener stays attached and does nothing.
                helper.setOnClickListener(R.id.budget_item_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasApprover)
                            BudgetUsedDetailsActivity.launch(mContext, messagesBean.getBudgetId(), 0);
                    }
                });
                helper.setOnClickListener(R.id.budget_item_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasApprover)
                            BudgetUsedDetailsActivity.launch(mContext, messagesBean.getBudgetId(), 0);
                    }
                });
            }
        });
    }

    // Regroups the occupy entries of all details by their budget id, one detail per budget.
    private List<BudgetCheckDetailVO> buildBudgetDetails(List<BudgetCheckDetailVO> budgetCheckDetailList) {
        // The list is cleared first so ids from an earlier call cannot leak into this grouping.
        budgetIds.clear();
        if (ListUtil.isEmpty(budgetCheckDetailList))
            return new ArrayList<>();

        // The first pass collects distinct non-empty budget ids in the order they are first seen.
        // Entries with an empty id end up in no group.
        for (BudgetCheckDetailVO budgetCheckDetail : budgetCheckDetailList) {
            if (!ListUtil.isEmpty(budgetCheckDetail.getBudgetOccupy())) {
                for (BudgetOccupyVO budgetOccupy : budgetCheckDetail.getBudgetOccupy()) {
                    if (!TextUtils.isEmpty(budgetOccupy.getBudgetId()) && !budgetIds.contains(budgetOccupy.getBudgetId())) {
                        budgetIds.add(budgetOccupy.getBudgetId());
                    }
                }
            }
        }

        if (ListUtil.isEmpty(budgetIds))
            return new ArrayList<>();

        List<BudgetCheckDetailVO> budgetCheckDetailVOData = new ArrayList<>();

        // The second pass scans every detail again for each id and gathers the matching entries.
        // For example, details A{b1,b2} and B{b1} yield row b1 with A's and B's b1 entries, then
        // row b2 with A's b2 entry.
        for (String budgetId : budgetIds) {
            BudgetCheckDetailVO budgetCheckDetailVO = new BudgetCheckDetailVO();
            budgetCheckDetailVO.setBudgetId(budgetId);
            List<BudgetOccupyVO> budgetOccupyList = new ArrayList<>();
            budgetCheckDetailVO.setBudgetOccupy(budgetOccupyList);
            for (BudgetCheckDetailVO budgetCheckDetail : budgetCheckDetailList) {
                if (!ListUtil.isEmpty(budgetCheckDetail.getBudgetOccupy())) {
                    for (BudgetOccupyVO budgetOccupy : budgetCheckDetail.getBudgetOccupy()) {
                        if (!TextUtils.isEmpty(budgetOccupy.getBudgetId()) && budgetOccupy.getBudgetId().equals(budgetId)) {
                            // Name and cost type are overwritten on every match, so the row keeps
                            // those of the last matching entry.
                            budgetCheckDetailVO.setBudgetName(budgetOccupy.getName());
                            budgetCheckDetailVO.setCostTypeName(budgetCheckDetail.getCostTypeName());
                            // The parent detail's cost type is stamped onto the entry itself,
                            // because the inner adapter reads it for the occupy-total label. The
                            // entry object is added to the group as is, so this change is also
                            // visible through the original detail.
                            budgetOccupy.setCostTypeName(budgetCheckDetail.getCostTypeName());
                            budgetOccupyList.add(budgetOccupy);
                        }
                    }
                }
            }

            budgetCheckDetailVOData.add(budgetCheckDetailVO);
        }

        return budgetCheckDetailVOData;
    }

    /**
     * Inflates one child row, prefixes the name with the current-occupy caption and appends the
     * row to the given container.
     */
    private void addChildItem(LinearLayout ll_childContent, String itemName, String itemText) {
        View childItemView = View.inflate(this, R.layout.item_budget_child_layout, null);
        TextView tv_occupy_amount_of_current_time = (TextView) childItemView.findViewById(R.id.item_budget_title);
        TextView tv_itemText = (TextView) childItemView.findViewById(R.id.item_budget_number);
        tv_occupy_amount_of_current_time.setText("本次占据金额：" + itemName);
        tv_itemText.setText(itemText);
        ll_childContent.addView(childItemView);
    }
}
