/*
 * Shows the budget check results for a bill as a two-level list. start packs a list of
 * BillCheckInfoDTOSBean and a hasApprover flag into the Intent, and initData reads them back,
 * merges the messages of every bean into one list and gives that list to the outer adapter. Each
 * outer row holds a nested RecyclerView whose adapter shows that message's dimension items, with
 * amounts, exceeded status and the per-cost-type rows added by addBudgetChild. hasApprover
 * controls whether the total, used, occupied and confirmed figures appear, and whether tapping a
 * row title opens BudgetUsedDetailsActivity.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletec.model.documents.CostBillBudgetBean;

import androidx.core.content.ContextCompat;

import app.invoice.client.util.AmountUtils;
import app.invoice.client.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class BudgetActivity extends BaseActivity {

    @BindView(R.id.common_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ly_search)
    public View ly_search;
    public BaseQuickAdapter adapter;
    /**
     * Read from the Intent in initData and captured by both adapters, so it must be set before the
     * list is bound.
     */
    private boolean hasApprover;

    /**
     * Reassigned on every outer-row bind, so it only ever points at the adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter childAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.common_rv_layout);
        // The shared common_rv_layout includes a search bar; this screen keeps it hidden.
        ly_search.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        setTitleText("查看预算");
        // The extra keys here must match those written in start; the list arrives as a
        // Serializable and is cast back without a type check.
        List<CostBillBudgetBean.BillCheckInfoDTOSBean> checkInfoDTOSBean = (List<CostBillBudgetBean.BillCheckInfoDTOSBean>) getIntent().getSerializableExtra("list_object");
        hasApprover = getIntent().getBooleanExtra("hasApprover", false);
        // Stays null until the first bean that has a non-null messages list.
        List<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean> messagesBeans = null;

        // The first non-null messages list is used directly as the accumulator, and later
        // non-empty lists are appended to it, so that bean's own list grows; for example, beans
        // with 2 and 3 messages give one list of 5.
        for (CostBillBudgetBean.BillCheckInfoDTOSBean infoDTOSBean : checkInfoDTOSBean) {
            if (messagesBeans == null) {
                messagesBeans = infoDTOSBean.messages;
            } else {
                if (!CollectionUtils.isEmpty(infoDTOSBean.messages))
                    messagesBeans.addAll(infoDTOSBean.messages);
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter = new BaseQuickAdapter<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean, BaseViewHolder>(R.layout.budget_activity_layout, messagesBeans) {

            @Override
            public void convert(BaseViewHolder helper, CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean messagesBean) {
                // Each bind appends child views to ll_childContent without clearing it, so a
                // reused holder would show duplicate rows; disabling recycling gives every bind a
                // fresh holder.
                helper.setIsRecyclable(false);

                helper.setText(R.id.budget_item_title, messagesBean.name);
                // BaseViewHolder.setGone shows the view when the flag is true and hides it when
                // false, so the right-hand marker appears only for approvers.
                helper.setGone(R.id.budget_item_right, hasApprover);
                RecyclerView recyclerView = helper.getView(R.id.budget_item_rv);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new child adapter is built on every outer bind over this message's
                // dimensionItems, and it reads period and total from the enclosing messagesBean.
                recyclerView.setAdapter(childAdapter = new BaseQuickAdapter<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean.DimensionItems, BaseViewHolder>(R.layout.budget_item_layout, messagesBean.dimensionItems) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean.DimensionItems item) {
                        helper.setIsRecyclable(false);

                        // For example, exceed true, period "P" and dimensionName "D" give "超标：P —
                        // D"; with an empty period the separator is dropped and only the dimension
                        // name is appended.
                        StringBuilder dateSBuilder = new StringBuilder().append(item.exceed ? "超标：" : "未超标：");
                        // period and total belong to the enclosing budget message
                        if (!TextUtils.isEmpty(messagesBean.period)) {
                            dateSBuilder.append(messagesBean.period);
                            dateSBuilder.append(" — ");
                        }
                        dateSBuilder.append(item.dimensionName);
                        // Every amount is shown as "¥ " plus the raw string. Price turns red when
                        // the item is exceeded, and available turns red when AmountUtils.compare
                        // puts finalAllow below "0". The four pairs of label and value views for
                        // total, used, occupied and confirmed are shown only when hasApprover is
                        // true.
                        helper.setText(R.id.budget_item_title2, dateSBuilder.toString())
                                .setText(R.id.budget_item_price, "¥ " + item.amount)
                                .setText(R.id.total_budget_text, "¥ " + messagesBean.total)
                                .setText(R.id.amount_used_text, "¥ " + item.finalUsed)
                                .setText(R.id.occupied_amount_text, "¥ " + item.occupied)
                                .setText(R.id.confirm_amount_text, "¥ " + item.confirm)
                                .setText(R.id.available_amount_text, "¥ " + item.finalAllow)
                                .setBackgroundRes(R.id.budget_item_status, item.exceed ? R.drawable.dots_fd594e : R.drawable.dots_7ad01d)
                                .setTextColor(R.id.budget_item_price, item.exceed ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.zx_chat_from_bg))
                                .setTextColor(R.id.available_amount_text, AmountUtils.compare(item.finalAllow, "0") < 0 ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.common_font_dark_black))
                                .setGone(R.id.total_budget_view, hasApprover)
                                .setGone(R.id.total_budget_text, hasApprover)
                                .setGone(R.id.amount_used_view, hasApprover)
                                .setGone(R.id.amount_used_text, hasApprover)
                                .setGone(R.id.occupied_amount_view, hasApprover)
                                .setGone(R.id.occupied_amount_text, hasApprover)
                                .setGone(R.id.confirm_amount_view, hasApprover)
                                .setGone(R.id.confirm_amount_text, hasApprover);

                        // One row is added per ItemsBean in item.items, which must not be null;
                        // the non-recyclable holder keeps rows from piling up across binds.
                        LinearLayout ll_childContent = helper.getView(R.id.ll_childContent);
                        for (int i = 0; i < item.items.size(); i++) {
                            CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean.ItemsBean itemsBean = item.items.get(i);
                            addBudgetChild(ll_childContent, itemsBean.costTypeName, itemsBean.amount);
                        }
                    }
                });

                // Every bound row gets a click listener on its title, but onItemClick acts only
                // when hasApprover is true.
                helper.setOnClickListener(R.id.budget_item_title, v -> onItemClick(messagesBean, v));
            }

            // Opens the usage details for this message's budgetId and point; when hasApprover is
            // false the tap is ignored.
            private void onItemClick(CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean item, View v) {
                if (hasApprover) {
                    BudgetUsedDetailsActivity.launch(mContext, item.budgetId, item.point);
                }
            }
        });

    }

    /**
     * Inflates one child row with no parent, sets its label to the fixed prefix plus costName and
     * its number to "¥ " plus amount, then appends it to the given container.
     */
    private void addBudgetChild(LinearLayout ll_childContent, String costName, String amount) {
        View view = View.inflate(this, R.layout.item_budget_child_layout, null);
        TextView tv = view.findViewById(R.id.item_budget_title);
        tv.setText("本次占据金额：" + costName);
        TextView item_budget_number = view.findViewById(R.id.item_budget_number);
        item_budget_number.setText("¥ " + amount);
        ll_childContent.addView(view);
    }

    /**
     * The list is cast to Serializable, so callers must pass an implementation that is
     * serializable, such as ArrayList, or the cast throws; initData reads both extras back.
     */
    public static void start(Context context, List<CostBillBudgetBean.BillCheckInfoDTOSBean> billCheckInfoDTOSBeans, boolean hasApprover) {
        Intent starter = new Intent(context, BudgetActivity.class);
        starter.putExtra("list_object", (Serializable) billCheckInfoDTOSBeans);
        starter.putExtra("hasApprover", hasApprover);
        context.startActivity(starter);
    }

}
