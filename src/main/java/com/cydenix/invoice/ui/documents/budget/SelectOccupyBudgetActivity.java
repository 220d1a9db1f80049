/*
 * Lets the user choose which budget each cost item of a bill occupies. The cost items arrive
 * serialized in the launch intent. If nothing is checked, initView ticks the first option of each
 * item; it then builds an outer list of cost items, each holding a nested list of budget options.
 * Tapping an option checks it, clears the item's other options through uncheckOthers and redraws
 * the outer list. The confirm button runs validateSelection; when every cost item has a checked
 * option, it posts the edited list as a BillCheckEvent and closes.
 */
package com.cydenix.invoice.ui.documents.budget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.budget.BillCheckEvent;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.base.model.documents.budget.BudgetOccupyVO;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectOccupyBudgetBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 请选择每个费用项预算占用情况
 */

public class SelectOccupyBudgetActivity extends BaseBindingActivity<ActivitySelectOccupyBudgetBinding> implements View.OnClickListener {

    /**
     * Cost items read from the intent; the default-check and tap logic change their options'
     * isCheck flags, and this same list is what gets posted.
     */
    private List<BudgetCheckDetailVO> budgetCheckList;
    /**
     * Outer adapter; the nested tap handlers call notifyDataSetChanged on it so that every row
     * re-binds.
     */
    private BaseQuickAdapter listAdapter;
    /**
     * Reassigned on each outer bind, so it holds the nested adapter of the last row bound.
     */
    private BaseQuickAdapter occupyAdapter;
    /**
     * Affects only whether the exceed label text is set on an option.
     */
    private boolean hasApprover;
    /** Result of the last validateSelection() call: false when some cost item has nothing ticked. */
    private boolean selectionValid;
    /**
     * Stops at the first cost item whose options are all unchecked and shows a toast naming its
     * cost type. Example: three options with none checked give count 3 ≥ 3, so the selection is
     * invalid. An item with an empty option list also fails, because 0 ≥ 0. onClick reads
     * selectionValid right after this call.
     */
    private void validateSelection() {
        selectionValid = true;
        if (!ListUtil.isEmpty(budgetCheckList)) {
            for (BudgetCheckDetailVO budgetCheckDetailVO : budgetCheckList) {
                int count = 0;
                for (BudgetOccupyVO item : budgetCheckDetailVO.getBudgetOccupy()) {
                    if (!item.isCheck) {
                        count += 1;
                    }
                }
                if (count >= budgetCheckDetailVO.getBudgetOccupy().size()) {
                    ToastUtils.show("请先选择" + budgetCheckDetailVO.getCostTypeName());
                    selectionValid = false;
                    return;
                }
            }
        }
    }

    /**
     * Counts the checked options across all cost items and preselects only when that count is
     * zero. In that case it ticks the first option of every item that has options. If any option
     * anywhere is already checked, nothing changes, including items that have no selection.
     */
    private void ensureDefaultChecked(List<BudgetCheckDetailVO> budgetCheckList) {
        if (!ListUtil.isEmpty(budgetCheckList)) {
            int checkedSize = 0;
            for (int i = 0; i < budgetCheckList.size(); i++) {
                BudgetCheckDetailVO budgetCheckDetailVO = budgetCheckList.get(i);
                if (!ListUtil.isEmpty(budgetCheckDetailVO.getBudgetOccupy())) {
                    for (int y = 0; y < budgetCheckDetailVO.getBudgetOccupy().size(); y++) {
                        if (budgetCheckDetailVO.getBudgetOccupy().get(y).isCheck) {
                            checkedSize += 1;
                        }
                    }
                }
            }
            if (checkedSize <= 0) {
                for (int i = 0; i < budgetCheckList.size(); i++) {
                    BudgetCheckDetailVO budgetCheckDetailVO = budgetCheckList.get(i);
                    if (!ListUtil.isEmpty(budgetCheckDetailVO.getBudgetOccupy())) {
                        for (int y = 0; y < budgetCheckDetailVO.getBudgetOccupy().size(); y++) {
                            // Only index 0 is ticked; the inner loop touches no other position.
                            if (y == 0) {
                                budgetCheckDetailVO.getBudgetOccupy().get(y).isCheck = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears every option except selectedPosition but never sets that one itself; the tap handler
     * sets it before calling. A null or empty list is ignored.
     */
    private void uncheckOthers(List<BudgetOccupyVO> budgetOccupy, int selectedPosition) {
        if (!ListUtil.isEmpty(budgetOccupy)) {
            for (int i = 0; i < budgetOccupy.size(); i++) {
                if (i != selectedPosition) {
                    budgetOccupy.get(i).isCheck = false;
                }
            }
        }
    }

    /**
     * The list is cast to Serializable for the extra, so the caller's list must implement it;
     * initView reads it back under "list_object".
     */
    public static void start(Context context, List<BudgetCheckDetailVO> list, boolean hasApprover) {
        Intent intent = new Intent(context, SelectOccupyBudgetActivity.class);
        intent.putExtra("list_object", (Serializable) list);
        intent.putExtra("hasApprover", hasApprover);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled here.
        if (v.getId() == R.id.asad_sure) {
            validateSelection();
            if (!selectionValid) {
                return;
            }
            // Sends the edited cost items with the flag true to event-bus subscribers, then closes
            // this screen.
            EventBus.getDefault().post(new BillCheckEvent(budgetCheckList,true));
            finish();
        }
    }

    @Override
    public void initView() {
        setTitleText("选择预算");
        // Unchecked cast of the serialized extra back to the list type.
        budgetCheckList = (List<BudgetCheckDetailVO>) getIntent().getSerializableExtra("list_object");
        hasApprover = getIntent().getBooleanExtra("hasApprover", false);
        // Runs before the adapter is created, so the first render already shows the default
        // choices.
        ensureDefaultChecked(budgetCheckList);
        binding.fmdtRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The outer row title is the cost type name, then "-" and the share name when cost sharing
        // is on, then the first option's frozen amount on a new line. Example: "Travel-Dept
        // A\n500".
        BaseQuickAdapter listAdapter = this.listAdapter = new BaseQuickAdapter<BudgetCheckDetailVO, BaseViewHolder>(R.layout.budget_activity_layout, budgetCheckList) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, final BudgetCheckDetailVO messagesBean) {
                helper.setIsRecyclable(false);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(messagesBean.getCostTypeName());
                if (messagesBean.isCostShareFlag()) {
                    stringBuilder.append("-");
                    stringBuilder.append(messagesBean.getShareName());
                }
                if (!ListUtil.isEmpty(messagesBean.getBudgetOccupy())) {
                    BudgetOccupyVO budgetOccupyVO = messagesBean.getBudgetOccupy().get(0);
                    if (!TextUtils.isEmpty(budgetOccupyVO.getFrozen())) {
                        stringBuilder.append("\n");
                        stringBuilder.append(budgetOccupyVO.getFrozen());
                    }
                }
                helper.setText(R.id.budget_item_title, stringBuilder);
                RecyclerView recyclerView = helper.getView(R.id.budget_item_rv);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter occupyAdapter = SelectOccupyBudgetActivity.this.occupyAdapter = new BaseQuickAdapter<BudgetOccupyVO, BaseViewHolder>(R.layout.select_occupy_budget_item, messagesBean.getBudgetOccupy()) {

                    @Override
                    public void convert(@NonNull BaseViewHolder occupyHelper, BudgetOccupyVO item) {
                        occupyHelper.setIsRecyclable(false);
                        final CheckBox itemCheckImg = occupyHelper.getView(R.id.cb_check);
                        // isCheck drives the check box, the highlight colour and the border, both
                        // at bind time and after a tap.
                        itemCheckImg.setChecked(item.isCheck);
                        occupyHelper.setBackgroundColor(R.id.m_check_layout,getResColor(item.isCheck ? R.color.common_font_blue : R.color.white));
                        if(item.isCheck) {
                            occupyHelper.setBackgroundRes(R.id.mClyContent, R.drawable.btn_round_blue_bg8);
                            occupyHelper.setBackgroundColor(R.id.mLine, getResColor(R.color.common_font_blue));
                        }else{
                            occupyHelper.setBackgroundColor(R.id.mClyContent, getResColor(R.color.transparent));
                            occupyHelper.setBackgroundColor(R.id.mLine, getResColor(R.color.common_bg_line));
                        }
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(item.getPeriod())) {
                            builder.append(item.getPeriod());
                            builder.append(" — ");
                        }
                        builder.append(item.getDimensionName());

                        // This screen shows "超标" without the ratio, under the same four conditions
                        // as the details screen.
                        if (hasApprover && BigDecimalUtils.compareToZero(item.getTotal()) > 0 && !TextUtils.isEmpty(item.getExcessRatio()) && BigDecimalUtils.compareToZero(item.getExcess()) > 0)
                            occupyHelper.setText(R.id.mExceedStandardFlag, "超标");

                        // The option's name is the title, the period and dimension label goes in
                        // the occupy-amount field, and the excess and available amounts are
                        // formatted with thousands separators.
                        occupyHelper.setText(R.id.budget_item_title2, item.getName())
                                .setText(R.id.budget_item_price, BigDecimalUtils.formatThousands(item.getExcess()))
                                .setText(R.id.budget_item_occupy_amount, builder)
                                .setText(R.id.budget_item_available_amount, BigDecimalUtils.formatThousands(item.getAvailable()))
                                .setTextColor(R.id.budget_item_price, item.isExceed() ? ContextCompat.getColor(mContext, R.color.common_bg_brght_red) : ContextCompat.getColor(mContext, R.color.zx_chat_from_bg))
                                .setBackgroundColor(R.id.budget_item_status, item.isExceed() ? getResColor(R.color.common_bg_brght_red) : getResColor(R.color.zx_chat_from_bg))
                                .setGone(R.id.mExceedStandardFlag, item.isExceed());
                        // Checks this option and updates its own views at once, then clears the
                        // other options of the same cost item. It then redraws the outer list so
                        // the other options re-bind as unchecked. Tapping an option that is
                        // already checked keeps it checked.
                        occupyHelper.itemView.setOnClickListener((v) -> {
                            item.isCheck = true;
                            itemCheckImg.setChecked(true);
                            occupyHelper.setBackgroundColor(R.id.m_check_layout,getResColor(item.isCheck ? R.color.common_font_blue : R.color.white));
                            occupyHelper.setBackgroundRes(R.id.mClyContent, R.drawable.btn_round_blue_bg8);
                            occupyHelper.setBackgroundColor(R.id.mLine, getResColor(R.color.common_font_blue));
                            // The outer holder's layout position finds the cost item in
                            // budgetCheckList, and the nested holder's position is the option
                            // index that stays checked.
                            uncheckOthers(budgetCheckList.get(helper.getLayoutPosition()).getBudgetOccupy(), occupyHelper.getLayoutPosition());
                            SelectOccupyBudgetActivity.this.listAdapter.notifyDataSetChanged();
                        });
                    }
                };
                recyclerView.setAdapter(occupyAdapter);
            }
        };
        binding.fmdtRecyclerview.setAdapter(listAdapter);
        // The confirm button is routed to onClick above.
        binding.asadSure.setOnClickListener(this);
    }
}
