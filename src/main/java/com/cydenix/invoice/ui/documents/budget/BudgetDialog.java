/*
 * Shows a bottom dialog that lists a cost bill's budget check messages, each row with a stack of
 * amount lines. showBudgets shows the dialog first, which runs onCreate and binds budgetRecycler.
 * It then merges the messages of all bill check infos and attaches a BudgetAdapter. The adapter
 * colours each row by its exceed flag and rebuilds the row's child lines through addItemView and
 * bindChildItem. The ShowType passed in decides whether the total, frozen and available lines are
 * included.
 */
package com.cydenix.invoice.ui.documents.budget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BudgetDialog extends Dialog {

    private RecyclerView budgetRecycler;
    private String budgetName;

    /**
     * Delegates to the two-argument constructor with the DialogStyle theme.
     */
    public BudgetDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
        applyWindowStyle();
    }

    public BudgetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        applyWindowStyle();
    }

    /**
     * Anchors the window at the bottom and applies the bottom animation style. Both steps are
     * skipped when there is no window.
     */
    private void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Bottom_animation);
        }
    }

    /**
     * Resolves a colour resource through the dialog's context; the adapter uses it for the exceed
     * colouring.
     */
    public int getColorById(int color) {
        return getContext().getResources().getColor(color);
    }

    public void showBudgets(List<CostBillBudgetBean.BillCheckInfoDTOSBean> billCheckInfos, ShowType showType) {
        // This call must come first. The first show runs onCreate, which looks up budgetRecycler,
        // and without it the recycler calls below would hit a null field.
        show();
        List<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean> messagesBeans = null;

        // Same merge as on the activity side: a copy of the first bean's messages list becomes the
        // accumulator and is appended to. A null billCheckInfos throws here.
        for (CostBillBudgetBean.BillCheckInfoDTOSBean bean : billCheckInfos) {
            if (messagesBeans == null) {
                messagesBeans = bean.messages == null ? null : new ArrayList<>(bean.messages);
            } else {
                if (!ListUtil.isEmpty(bean.messages)) {
                    messagesBeans.addAll(bean.messages);
                }
            }
        }

        budgetRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        budgetRecycler.setAdapter(new BudgetAdapter(messagesBeans, showType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_budget);
        budgetRecycler = findViewById(R.id.mRlBudget);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BudgetDialog.this.cancel();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // After showing, the window is widened to the display width so the bottom dialog spans the
        // screen.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
    }

    /**
     * EDIT leaves out the total, frozen and available lines, while SEE includes them.
     */
    public enum ShowType {
        EDIT,
        SEE
    }

    public class BudgetAdapter extends BaseMultiItemQuickAdapter<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean, BaseViewHolder> {
        public ShowType showType;

        public BudgetAdapter(List<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean> data, ShowType showType) {
            super(data);
            this.showType = showType;
            // Only item type 0 is registered, so every message renders with item_budget.
            addItemType(0, R.layout.item_budget);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean item) {
            // Name, state, period and excess share one colour: red when the budget is exceeded and
            // dark green otherwise.
            helper.setTextColor(R.id.tv_name, item.exceed ? getColorById(R.color.red) : getColorById(R.color.common_bg_dark_green));
            helper.setTextColor(R.id.tv_state, item.exceed ? getColorById(R.color.red) : getColorById(R.color.common_bg_dark_green));
            helper.setTextColor(R.id.tv_period, item.exceed ? getColorById(R.color.red) : getColorById(R.color.common_bg_dark_green));
            helper.setTextColor(R.id.tv_excess, item.exceed ? getColorById(R.color.red) : getColorById(R.color.common_bg_dark_green));
            helper.setText(R.id.tv_name, item.name);
            helper.setText(R.id.tv_state, item.exceed ? "超标" : "未超标");
            helper.setText(R.id.tv_period, item.period);
            // The excess is shown with the CNY constant's value as its prefix.
            helper.setText(R.id.tv_excess, ConstantConfig.CNY.getValue() + item.excess);
            LinearLayout ll_childContent = helper.getView(R.id.ll_childContent);
            // Child lines are appended on every bind, so clearing first keeps a reused holder from
            // showing an earlier message's lines.
            ll_childContent.removeAllViews();
            if (showType != ShowType.EDIT) {
                addItemView(BudgetDialog.this, ll_childContent, "预算总额", "", item.total);
                addItemView(BudgetDialog.this, ll_childContent, "冻结金额", "", item.frozen);
                addItemView(BudgetDialog.this, ll_childContent, "可用金额", "", item.available);
            }
            // Adds one line per item, captioned with the current-occupy label and its cost type
            // name.
            for (CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean.ItemsBean itemsBean : item.items) {
                addItemView(BudgetDialog.this, ll_childContent, "本次占据金额", itemsBean.costTypeName, itemsBean.amount);
            }
        }
    }

    /**
     * Static forwarder that adds a child line through the given dialog instance.
     */
    private static void addItemView(BudgetDialog budgetDialog, LinearLayout ll_childContent, String pName, String costTypeName, String itemPrice) {
        budgetDialog.bindChildItem(ll_childContent, pName, costTypeName, itemPrice);
    }

    /**
     * Inflates a child line, fills in the caption, cost type and amount, and appends it so lines
     * appear in call order.
     */
    private void bindChildItem(LinearLayout ll_childContent, String pName, String costTypeName, String itemPrice) {
        View childItemView = View.inflate(getContext(), R.layout.item_budget_child, null);
        TextView tv_name = childItemView.findViewById(R.id.tv_name);
        TextView tv_costTypeName = childItemView.findViewById(R.id.tv_costTypeName);
        TextView tv_amount = childItemView.findViewById(R.id.tv_amount);
        tv_name.setText(pName);
        tv_costTypeName.setText(costTypeName);
        tv_amount.setText(itemPrice);
        ll_childContent.addView(childItemView);
    }
}
