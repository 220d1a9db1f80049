/*
 * Renders a form's total-amount row in a documents RecyclerView, with reimbursement, write-off,
 * company-borne and payable amounts plus budget-check warnings. onBindViewHolder both reads and
 * writes shared state on the DocumentsHelper given to the constructor: totalAmount,
 * writeOffAmount, companyBearAmount and amountChanged. In read-only mode the amounts come from the
 * item's saved value. In edit mode the first bind seeds the helper from the saved value or from
 * the sum of the cost list, and a refreshItem of 3 rebuilds the saved value from the helper. The
 * delegate registers itself as a budget listener, so onBudgetLoaded can redraw warnings into the
 * layout from the last bind.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.BudgetActivity;
import com.briletec.model.cost.CostListInfo;
import com.briletec.model.documents.CostBillBudgetBean;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.value.TotalCountValue;

import base.app.core.ui.documents.ApprovalNodeType;
import base.app.core.ui.documents.DocumentsHelper;
import base.app.core.ui.documents.delegate.ItemDelegate;
import base.app.core.util.AmountUtils;
import base.app.core.util.CollectionUtils;
import base.lib.core.android.util.DimensionUtils;
import base.lib.core.android.util.LogUtils2;
import base.lib.core.android.util.TextFieldUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a reference to the most recently bound budget layout so that budget results arriving later
 * can be drawn without a rebind.
 */
public class TotalCountDelegate extends ItemDelegate<FormDataJsonBean, TotalCountDelegate.ViewHolder> implements DocumentsHelper.BudgetListener {

    /**
     * Written while overrun entries are collected and read when the grouped overrun row is tapped.
     * It is never reset, so it keeps its last value on renders that find no overrun.
     */
    public boolean hasApprover = false;
    /**
     * Stays null until the first bind. renderBudgetWarnings returns early on null, so a budget
     * callback that arrives before any bind draws nothing.
     */
    private LinearLayout budgetLayout;
    private DocumentsHelper documentsHelper;

    public TotalCountDelegate(DocumentsHelper helper) {
        documentsHelper = helper;
        // Registering here means onBudgetLoaded can fire for this delegate as soon as the helper
        // reports budget data.
        helper.addBudgetListener(this);
    }

    /**
     * Only items flagged as approval nodes push the current total into the approval parameters.
     * The number parameter is cleared before the helper refreshes the approval flow.
     */
    private void resetAmountIfApproval(FormDataJsonBean item) {
        if (item.isIsApproval()) {
            documentsHelper.approvalParams.amount = "" + documentsHelper.totalAmount;
            documentsHelper.approvalParams.number = null;

            documentsHelper.refreshApprovalFlow();
        }
    }

    /**
     * Shows the view only when the amount is strictly above zero, so "12.50" shows it and "0.00"
     * or a negative amount hides it.
     */
    private void setVisibleIfPositive(View view, String vlaue) {
        view.setVisibility(AmountUtils.toBigDecimal(vlaue).compareTo(new BigDecimal("0")) > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Rebuilds the warning rows from billData's budget beans. For TOTAL-module items: over-apply
     * entries add nothing, overrun entries are collected into one grouped row at the end, each
     * not-overrun entry gets its own clickable row, and any other type shows its name and tips.
     * COST-module items add nothing.
     */
    private void renderBudgetWarnings(LinearLayout layout) {
        if (layout == null) {
            return;
        }

        // Clearing first stops repeated calls, one per bind plus one per budget callback, from
        // stacking duplicate rows.
        layout.removeAllViews();

        List<CostBillBudgetBean> beans = documentsHelper.billData.getCostBillBudgetBeanList();
        LogUtils2.d("费控预算", " --> item:\n" + beans);

        // With no budget data the whole block is hidden.
        if (beans == null || beans.size() <= 0) {
            layout.setVisibility(View.GONE);
            return;
        }

        List<CostBillBudgetBean.BillCheckInfoDTOSBean> overrunList = new ArrayList<>();
        for (CostBillBudgetBean item : beans) {

            if (ApprovalNodeType.TOTAL.getValue().equals(item.module) && !CollectionUtils.isEmpty(item.billCheckInfoDTOS)) {
                // 总额模块的预算校验结果
                for (CostBillBudgetBean.BillCheckInfoDTOSBean bean : item.billCheckInfoDTOS) {

                    // 超额申请
                    if (ApprovalNodeType.OVER_APPLY.getValue().equals(bean.type)) {
                        // Skipping here also skips the margin step at the end of the loop body.
                        continue;
                    }
                    // 预算超支
                    else if (ApprovalNodeType.BUDGET_OVERRUN.getValue().equals(bean.type)) {
                        // Each overrun overwrites the flag, so with several TOTAL-module items the
                        // flag of the last one that holds an overrun wins.
                        hasApprover = item.hasApprover;
                        overrunList.add(bean);
                    }
                    // 预算未超支
                    else if (ApprovalNodeType.BUDGET_NOT_OVERRUN.getValue().equals(bean.type)) {
                        // Inflating with a null parent lets addView give the row default
                        // LinearLayout params, which the margin code later casts to
                        // LinearLayout.LayoutParams.
                        View view = View.inflate(layout.getContext(), R.layout.item_outofmoney, null);
                        layout.addView(view);
                        TextView textView = view.findViewById(R.id.tv_des);
                        textView.setText(Html.fromHtml(bean.typeName + "：<u>查看预算</u>"));
                        textView.setTextColor(layout.getContext().getResources().getColor(R.color.zx_chat_from_bg));
                        TextFieldUtils.setRightDrawable(layout.getContext(), textView, R.mipmap.mail_right);
                        // The block's background switches as soon as one not-overrun row is shown,
                        // and nothing later resets it within this call.
                        layout.setBackgroundResource(R.drawable.bg_frame_cost_budget2);

                        // Each not-overrun row opens BudgetActivity with a one-element list
                        // holding only its own entry, together with its item's hasApprover flag.
                        List<CostBillBudgetBean.BillCheckInfoDTOSBean> beanList = new ArrayList<>();
                        beanList.add(bean);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtils2.d("费控预算", "查看预算 --> item:\n" + String.valueOf(beans));
                                BudgetActivity.start(layout.getContext(), beanList, item.hasApprover);
                            }
                        });
                    }
                    // 其他提示
                    else {
                        // Other types show plain text and get no click handler.
                        View view = View.inflate(layout.getContext(), R.layout.item_outofmoney, null);
                        layout.addView(view);
                        TextView textView = view.findViewById(R.id.tv_des);
                        textView.setText(bean.typeName + "：" + bean.tips);
                    }

                    // Every row after the first gets a 5dp top gap. After an overrun entry no row
                    // was added, so this sets the same margin again on the row that is already
                    // last.
                    if (layout.getChildCount() >= 2) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getChildAt(layout.getChildCount() - 1).getLayoutParams();
                        params.topMargin = DimensionUtils.dp2px(layout.getContext(), 5.0F);
                    }
                }
            } else if (ApprovalNodeType.COST.getValue().equals(item.module)) {
                // 费用模块不处理
            }
        }

        // All overrun entries collapse into one red row placed after the individual rows. Its text
        // uses the first entry's type name and the count returned by
        // documentsHelper.countBudgetItems.
        if (overrunList.size() > 0) {
            View view = View.inflate(layout.getContext(), R.layout.item_outofmoney, null);
            layout.addView(view);
            TextView textView = view.findViewById(R.id.tv_des);
            textView.setText(Html.fromHtml(overrunList.get(0).typeName + "：" + documentsHelper.countBudgetItems(overrunList) + "条，<u>查看预算</u>"));
            TextFieldUtils.setRightDrawable(layout.getContext(), textView, R.mipmap.status_l_warning_r);
            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils2.d("费控预算", "查看预算 --> item:\n" + String.valueOf(beans));
                    // Reads the hasApprover field when tapped, not a value captured when the row
                    // was built.
                    BudgetActivity.start(layout.getContext(), overrunList, hasApprover);
                }
            });
            // The count now includes the new row, so the gap is added only when an earlier row
            // exists.
            if (layout.getChildCount() >= 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = DimensionUtils.dp2px(layout.getContext(), 5.0F);
            }
        }

        // If every entry was skipped, for example when only over-apply entries exist, no children
        // remain and the block hides even though beans were present.
        if (layout.getChildCount() == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delegate_total_count_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBudgetLoaded(List<CostBillBudgetBean> billBudgetBeanList) {
        // Ignores the passed list and re-reads billData inside renderBudgetWarnings, drawing into
        // whichever layout was bound last.
        renderBudgetWarnings(budgetLayout);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {

        // Claims only rows whose resolved type equals TOTAL_COUNT_TYPE.
        return TOTAL_COUNT_TYPE.equals(resolveType(news.getType()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dtcv_title)
        public TextView mName;
        @BindView(R.id.dtcv_baoxiao)
        public EditText mBaoxiao;
        @BindView(R.id.dtcv_hexiao)
        public EditText mHexiao;
        @BindView(R.id.dtcv_zhifu)
        public EditText mZhifu;
        @BindView(R.id.et_company_amount)
        public EditText mEdCompanyAmount;

        @BindView(R.id.mark_must1)
        public TextView mMust1;
        @BindView(R.id.mark_must2)
        public TextView mMust2;
        @BindView(R.id.mark_must3)
        public TextView mMust3;
        @BindView(R.id.mark_must9)
        public TextView mMust9;
        @BindView(R.id.dtcv_yizhifu)
        public TextView mYizhifu;
        @BindView(R.id.ly_company)
        public LinearLayout mLyCompany;
        @BindView(R.id.tv_company_mark)
        public TextView mTvCompanyMark;
        @BindView(R.id.writeOffLayout)
        public LinearLayout writeOffLayout;
        @BindView(R.id.reimbursementText)
        public TextView reimbursementText;
        @BindView(R.id.ll_totalBudget)
        public LinearLayout ll_totalBudget;


        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // TotalCountDelegate$ViewHolder_ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The order of steps matters. Field setup comes first, then the mode-specific text overwrites
     * the field contents, then amountChanged is flushed, then refreshItem is cleared so that a
     * later bind does not repeat the recompute.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // 设置不可回收
        holder.setIsRecyclable(false);
        // 设置标题
        holder.mName.setText(item.getText());
        // 设置必填
        holder.mMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mTvCompanyMark.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        // 各金额输入框的提示文字
        item.hint[0] = "自动计算";
        item.hint[1] = "自动计算";
        item.hint[2] = "自动计算";
        item.hint[3] = "自动计算";

        // 金额
        initField(holder.mBaoxiao, item, 0, null);

        initField(holder.mHexiao, item, 1, null);
        initField(holder.mEdCompanyAmount, item, 2, null);
        initField(holder.mZhifu, item, 3, null);

        // The write-off section appears only when hasLoan is exactly 1.
        holder.writeOffLayout.setVisibility(item.getHasLoan() == 1 ? View.VISIBLE : View.GONE);
        // With no amount text the layout's own label stays.
        if (!TextUtils.isEmpty(item.getAmountText())) {
            holder.reimbursementText.setText(item.getAmountText());
        }

        // 只读时显示已保存的金额
        if (documentsHelper.isReadOnly()) {
            setFieldEditable(holder.mBaoxiao, false);
            setFieldEditable(holder.mHexiao, false);
            setFieldEditable(holder.mZhifu, false);
            setFieldEditable(holder.mEdCompanyAmount, false);

            holder.mMust1.setVisibility(View.GONE);
            holder.mMust2.setVisibility(View.GONE);
            holder.mMust3.setVisibility(View.GONE);
            holder.mMust9.setVisibility(View.GONE);
            holder.mTvCompanyMark.setVisibility(View.GONE);

            try {
                if (item.getValue() != null) {
                    // The value is serialized and parsed again with Gson so that whatever object
                    // getValue holds becomes a TotalCountValue.
                    TotalCountValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), TotalCountValue.class);
                    holder.mBaoxiao.setText("￥" + NumberDelegate.formatAmount("" + value.getAmount()));
                    // Write-off is shown with a leading minus sign.
                    holder.mHexiao.setText("-￥" + NumberDelegate.formatAmount("" + value.getWriteOffAmount()));
                    holder.mZhifu.setText("￥" + NumberDelegate.formatAmount("" + value.getNeedPayAmount()));
                    holder.mEdCompanyAmount.setText("￥" + NumberDelegate.formatAmount("" + value.getCompanyBearAmount()));
                    setVisibleIfPositive(holder.mLyCompany, value.getCompanyBearAmount());

                    // The payment badge appears only for the ADOPT status: a remitStatus of 1
                    // shows paid, any other value unpaid. For other statuses the badge keeps the
                    // visibility set by the layout.
                    if (ApprovalNodeType.ADOPT.getValue().equals(documentsHelper.billDetail.getStatus())) {
                        holder.mYizhifu.setVisibility(View.VISIBLE);
                        if (documentsHelper.billDetail.getRemitStatus() == 1) {
                            holder.mYizhifu.setText("已支付请核查");
                            holder.mYizhifu.setBackgroundResource(R.drawable.button_bg1);
                        } else {
                            holder.mYizhifu.setText("未支付");
                            holder.mYizhifu.setBackgroundResource(R.drawable.button_bg20);
                        }
                    }
                } else {
                    // 没有值时隐藏该项
                    TextFieldUtils.setViewHeight(holder.itemView, 0);
                    // A missing saved value collapses the row to zero height and marks it hidden.
                    // Any exception while parsing or formatting takes the same path.
                    item.beHiden = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 没有值时隐藏该项
                TextFieldUtils.setViewHeight(holder.itemView, 0);
                item.beHiden = true;
            }
        }
        // 编辑状态
        else {
            // 首次绑定时，根据已有值或明细统计出总的金额
            if (item.frist == 0) {
                // The flag is set before any work, so seeding runs at most once per item, even if
                // it throws.
                item.frist = 1;
                if (item.getValue() != null) {
                    try {
                        if (item.getValue() != null) {
                            TotalCountValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), TotalCountValue.class);
                            // The three main fields are written only if one amount is non-zero.
                            // With amount 0, write-off 0 and payable 0 the fields keep their
                            // hints, but the company amount and the helper totals are still set.
                            if (AmountUtils.compare(value.getAmount(), "0") != 0 || AmountUtils.compare(value.getWriteOffAmount(), "0") != 0 || AmountUtils.compare(value.getNeedPayAmount(), "0") != 0) {

                                holder.mBaoxiao.setText("￥" + NumberDelegate.formatAmount("" + value.getAmount()));

                                holder.mHexiao.setText("-￥" + NumberDelegate.formatAmount("" + value.getWriteOffAmount()));

                                holder.mZhifu.setText("￥" + NumberDelegate.formatAmount("" + value.getNeedPayAmount()));

                            }
                            holder.mEdCompanyAmount.setText("￥" + NumberDelegate.formatAmount("" + value.getCompanyBearAmount()));
                            setVisibleIfPositive(holder.mLyCompany, value.getCompanyBearAmount());

                            documentsHelper.amountChanged = true;

                            // Seeds the helper's shared totals from the saved value, so later
                            // recalculations and calculateNeedPayAmount start from it.
                            documentsHelper.totalAmount = value.getAmount();
                            documentsHelper.writeOffAmount = value.getWriteOffAmount();
                            documentsHelper.companyBearAmount = value.getCompanyBearAmount();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // With no saved value the reimbursement total is the sum of every
                        // cost-list amount; for example 120.00 and 30.50 give 150.50. An empty
                        // list leaves both the fields and the helper untouched.
                        if (!CollectionUtils.isEmpty(documentsHelper.costList)) {
                            String amount = "0";
                            for (CostListInfo costListInfo : documentsHelper.costList) {
                                amount = AmountUtils.add(amount, costListInfo.getAmount());
                            }

                            documentsHelper.totalAmount = amount;
                            holder.mBaoxiao.setText("￥" + NumberDelegate.formatAmount("" + documentsHelper.totalAmount));
                            // 核销
                            holder.mHexiao.setText("-￥" + NumberDelegate.formatAmount("" + documentsHelper.writeOffAmount));
                            // 应支付
                            String needAmount = documentsHelper.calculateNeedPayAmount();
                            holder.mZhifu.setText("￥" + NumberDelegate.formatAmount("" + needAmount));

                            holder.mEdCompanyAmount.setText("-￥" + NumberDelegate.formatAmount("" + documentsHelper.companyBearAmount));
                            setVisibleIfPositive(holder.mLyCompany, documentsHelper.companyBearAmount);

                            documentsHelper.amountChanged = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A refreshItem of 3 redraws every field from the helper's totals. It then stores the
            // same numbers as the item's value and passes the item to updateTotalItem, so the
            // saved value and the screen agree.
            if (item.refreshItem == 3) {
                holder.mBaoxiao.setText("￥" + NumberDelegate.formatAmount("" + documentsHelper.totalAmount));
                // 核销
                holder.mHexiao.setText("-￥" + NumberDelegate.formatAmount("" + documentsHelper.writeOffAmount));
                // 应支付
                String needAmount = documentsHelper.calculateNeedPayAmount();
                holder.mZhifu.setText("￥" + NumberDelegate.formatAmount("" + needAmount));
                holder.mEdCompanyAmount.setText("-￥" + NumberDelegate.formatAmount("" + documentsHelper.companyBearAmount));
                setVisibleIfPositive(holder.mLyCompany, documentsHelper.companyBearAmount);

                TotalCountValue value = new TotalCountValue();
                value.setAmount(documentsHelper.totalAmount);
                value.setWriteOffAmount(documentsHelper.writeOffAmount);
                value.setNeedPayAmount(needAmount);
                value.setCompanyBearAmount(documentsHelper.companyBearAmount);
                item.setValue(value);

                documentsHelper.updateTotalItem(item);
            }

            // Runs on every edit-mode bind, not only after a refresh, so an approval item
            // re-requests its approval flow on each bind.
            resetAmountIfApproval(item);
        }

        // Seeding sets the flag, and it is cleared right after notifying, so each change triggers
        // one notification.
        if (documentsHelper.amountChanged) {
            documentsHelper.notifyAmountChanged();
            documentsHelper.amountChanged = false;
        }

        // Reset after every bind, so a refresh request of 3 applies only to the next bind.
        item.refreshItem = -1;

        // 费控预算
        budgetLayout = holder.ll_totalBudget;
        renderBudgetWarnings(budgetLayout);
    }
}
