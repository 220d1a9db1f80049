/*
 * Builds a risk panel view, not a Dialog subclass, that sorts bill check results into budget, cost
 * and check sections, each a list of remark lines coloured by control level, and hides any section
 * with no items. The constructor inflates the layout and binds views, setBillCheckList fills the
 * three lists, and showForbidState must run before the cancel and confirm buttons respond, because
 * their listeners are set only there. Confirm reports code 1 to the callback unless submission is
 * forbidden, cancel reports code 2, and both close the drop-down menu. The show-budget link opens
 * BudgetActivity with the collected over-run items and the approver flag.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetRemarkInfo;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.budget.BudgetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 预算风险弹窗
 */
public class BudgetRiskDialog{
    private View rootView;
    /**
     * Holds only the BUDGET_OVERRUN items from the last setBillCheckList call. It is refilled in
     * place, is passed to BudgetActivity, and its emptiness decides whether the show-budget link
     * is visible.
     */
    private List<BillCheckInfoDTO> billCheckList = new ArrayList<>();
    /**
     * Written both by setHasApprover and by every BUDGET_OVERRUN item in setBillCheckList, so
     * whichever runs last wins.
     */
    public boolean hasApprover = false;
    private Context context;
    private CostMenuCallback menuCallback;
    private View cancelButton;
    private TextView confirmButton;
    private NestedScrollView scrollView;
    private TextView budgetHint;
    private View budgetDivider;
    private TextView showBudgetButton;
    private RecyclerView budgetList;
    private TextView costHint;
    private RecyclerView costList;
    private TextView checkHint;
    private RecyclerView checkList;
    private ImageView downButton;
    private TextView hintText;
    private TextView hintText2;
    private boolean hasFlag;
    /**
     * May be null; every close call checks it first.
     */
    private DropDownMenu dropDownMenu;

    /**
     * Views are bound here, so the setters can be used right after construction.
     */
    public BudgetRiskDialog(Context context, DropDownMenu mDropDownMenu, CostMenuCallback listener) {
        this.context = context;
        this.menuCallback = listener;
        this.dropDownMenu = mDropDownMenu;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root element's layout params are not applied; getView
        // hands the view to the caller to place.
        rootView = LayoutInflater.from(context).inflate(R.layout.budget_risk_dialog, null);
        bindViews(rootView);
    }

    /**
     * 预算管控详情
     *
     */
    private void onShowBudgetClick(View view) {
        // Passes the field list itself, filled by the last setBillCheckList call, together with
        // the current approver flag.
        BudgetActivity.launch(context, billCheckList, hasApprover);
    }

    /**
     * 收起菜单
     *
     */
    private void onCloseMenuClick(View view) {
        if (null != dropDownMenu) dropDownMenu.closeMenu0();
    }

    /**
     * 取消提交
     *
     */
    private void onCancelClick(View view) {
        if (menuCallback != null) {
            // Code 2 with a null payload tells the callback that submission was cancelled.
            menuCallback.onMenuItemSelected(2, null);
        }
        if (null != dropDownMenu) dropDownMenu.closeMenu0();
    }


    /**
     * 继续提交
     * @param forbidFlag
     * @param view
     */
    private void onConfirmClick(boolean forbidFlag, View view) {
        // When submission is forbidden ("立即修改"), confirm only closes the menu and sends nothing to
        // the callback.
        if (!forbidFlag) {
            if (menuCallback != null) {
                menuCallback.onMenuItemSelected(1, null);
            }
        }
        if (null != dropDownMenu) dropDownMenu.closeMenu0();
    }

    /**
     * 绑定视图
     *
     * @param root
     */
    private void bindViews(View root) {
        // Reads from the field, not the parameter; this is the same view only because initView
        // assigns rootView before calling bindViews.
        hintText = rootView.findViewById(R.id.mTvHint);
        hintText2 = rootView.findViewById(R.id.mTvHint2);
        scrollView = root.findViewById(R.id.mNestedSv);
        cancelButton = root.findViewById(R.id.mBtnCancel);
        confirmButton = root.findViewById(R.id.mBtnConfirm);
        budgetHint = root.findViewById(R.id.mTvBudgetHint);
        budgetDivider = root.findViewById(R.id.line2);
        showBudgetButton = root.findViewById(R.id.mTvShowBudget);
        budgetList = root.findViewById(R.id.mRvBudget);
        costHint = root.findViewById(R.id.mTvCostHint);
        costList = root.findViewById(R.id.mRvCost);
        checkHint = root.findViewById(R.id.mTvCheckHint);
        checkList = root.findViewById(R.id.mRvCheck);
        downButton = root.findViewById(R.id.mBtnDown);
        // Only these two listeners are set at bind time; cancel and confirm are wired in
        // showForbidState.
        showBudgetButton.setOnClickListener(view -> onShowBudgetClick(view));
        downButton.setOnClickListener(view -> onCloseMenuClick(view));
    }

    private void setBudgetVisibility(int visibility) {
        budgetHint.setVisibility(visibility);
        budgetList.setVisibility(visibility);
        budgetDivider.setVisibility(visibility);
    }

    private void setCheckVisibility(int visibility) {
        checkHint.setVisibility(visibility);
        checkList.setVisibility(visibility);
    }

    private void setCostVisibility(int visibility) {
        costHint.setVisibility(visibility);
        costList.setVisibility(visibility);
    }

    private void setShowBudgetVisibility(int visibility) {
        showBudgetButton.setVisibility(visibility);
    }

    public View getView() {
        return rootView;
    }

    /**
     * 初始化列表数据
     *
     * @param billCheckDTOList
     */
    public void setBillCheckList(List<BillCheckInfoDTO> billCheckDTOList) {
        // Null or empty input returns at once and leaves the earlier sections, counts and
        // billCheckList as they were.
        if (ListUtil.isEmpty(billCheckDTOList)) return;
        // Clears in place rather than replacing the list, so the reference kept in this field
        // stays the same.
        if (null != billCheckList) billCheckList.clear();
        List<BillCheckInfoDTO> costItems = new ArrayList<>();
        List<BillCheckInfoDTO> budgetItems = new ArrayList<>();
        List<BillCheckInfoDTO> uoItems = new ArrayList<>();
        List<BillCheckInfoDTO> checkItems = new ArrayList<>();
        boolean isExist = false, isCheckExist = false;
        // Each item is first routed by module, then checked for budget over-run, and then
        // de-duplicated for the two types that may appear only once.
        for (BillCheckInfoDTO billCheckDTO : billCheckDTOList) {
            // In COST or TOTAL modules, over-run and not-over-run items go to the budget section
            // with one remark "【typeName】tips". For example, typeName "X" with tips "Y" gives
            // "【X】Y", and an item with neither gives an empty remark.
            if ("COST".equals(billCheckDTO.getModule())
                    || "TOTAL".equals(billCheckDTO.getModule())) {
                if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(billCheckDTO.getType())
                        || ConstantConfig.BUDGET_NOT_OVERRUN.getValue().equals(billCheckDTO.getType())) {
                    BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(billCheckDTO.getTypeName())) {
                        builder.append("【" + billCheckDTO.getTypeName() + "】");
                    }
                    if (!TextUtils.isEmpty(billCheckDTO.getTips())) {
                        builder.append(billCheckDTO.getTips());
                    }
                    budgetRemarkInfo.setRemark(builder.toString());
                    List<BudgetRemarkInfo> infoList = new ArrayList<>();
                    infoList.add(budgetRemarkInfo);
                    billCheckDTO.setBudgetRemarkList(infoList);
                    budgetItems.add(billCheckDTO);
                } else if (ConstantConfig.OVER_APPLY.getValue().equals(billCheckDTO.getType())) {
                    checkItems.add(billCheckDTO);
                } else if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(billCheckDTO.getType())) {
                    //供应商名称和销方名称不匹配在校验管控中显示
                } else if (TextUtils.isEmpty(billCheckDTO.getBillApprovalItemId())) {
                    costItems.add(billCheckDTO);
                }
            } else if ("BUDGET".equals(billCheckDTO.getModule())) {
                // BUDGET-module items are added as they are, so they show only the remarks already
                // in their own budgetRemarkList.
                budgetItems.add(billCheckDTO);
            } else if ("UNOCCUPIED_BUDGET".equals(billCheckDTO.getModule())) {
                uoItems.add(billCheckDTO);
            }
            //预算超标信息
            if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(billCheckDTO.getType())) {
                hasApprover = billCheckDTO.isHasApprover();
                billCheckList.add(billCheckDTO);
            }
            //差旅超标要在费用上标记，防止一笔报销单出现多次
            if (ConstantConfig.COST_OVERRUN.getValue().equals(billCheckDTO.getType()) && !TextUtils.isEmpty(billCheckDTO.getBillApprovalItemId())) {
                if (isExist) {
                    continue;
                }
                isExist = true;
            } else if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(billCheckDTO.getType())) {
                if (isCheckExist) {
                    continue;
                }
                isCheckExist = true;
            }
            if (ConstantConfig.COST_OVERRUN.getValue().equals(billCheckDTO.getType()) && !TextUtils.isEmpty(billCheckDTO.getBillApprovalItemId())) {
                //差旅超标
                billCheckDTO.setTips("差旅超标：已在费用上标记，请注意");
                costItems.add(billCheckDTO);
            } else if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(billCheckDTO.getType())) {
                //供应商名称和销方名称不匹配在校验管控中显示
                billCheckDTO.setTips("供应商名称和销方名称不匹配");
                checkItems.add(billCheckDTO);
            }
        }
        //未占用预算
        if (!ListUtil.isEmpty(uoItems)) {
            for (BillCheckInfoDTO billCheckDTO : uoItems) {
                List<BudgetRemarkInfo> budgetRemarkInfoList = new ArrayList<>();
                //每个费用类型生成一条备注
                for (String costTypeName : billCheckDTO.getCostTypeNameList()) {
                    BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                    budgetRemarkInfo.setRemark("【" + costTypeName + "】" + billCheckDTO.getTypeName());
                    budgetRemarkInfo.setControlLevelType(billCheckDTO.getLevelType());
                    budgetRemarkInfo.setControlLevelTypeName(billCheckDTO.getLevelTypeName());
                    budgetRemarkInfoList.add(budgetRemarkInfo);
                }
                billCheckDTO.setBudgetRemarkList(budgetRemarkInfoList);
            }
            // Appended after all other budget items, so unoccupied-budget remarks are listed last.
            budgetItems.addAll(uoItems);
        }
        //费用管控
        if (!ListUtil.isEmpty(costItems)) {
            // One remark per cost item, built from its tips alone, with typeName left out, plus
            // its control level.
            List<BudgetRemarkInfo> budgetRemarkInfoList = new ArrayList<>();
            for (BillCheckInfoDTO billCheckDTO : costItems) {
                BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(billCheckDTO.getTips())) {
                    builder.append(billCheckDTO.getTips());
                }
                budgetRemarkInfo.setRemark(builder.toString());
                budgetRemarkInfo.setControlLevelType(billCheckDTO.getLevelType());
                budgetRemarkInfo.setControlLevelTypeName(billCheckDTO.getLevelTypeName());
                budgetRemarkInfoList.add(budgetRemarkInfo);
            }
            // The count equals the number of cost items, since each produces exactly one remark.
            costHint.setText("费用管控：" + budgetRemarkInfoList.size() + "条");
            costList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            BaseQuickAdapter adapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, budgetRemarkInfoList) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                    // A FORBID level appends "【禁止提交】" and shows the red icon and colour; any other
                    // level, including none, shows yellow. Both branches set the icon and colour,
                    // so a recycled row never keeps the previous row's style.
                    TextView textView = helper.getView(R.id.tv_des);
                    StringBuilder sb = new StringBuilder();
                    sb.append(item.getRemark());
                    if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                        sb.append("【禁止提交】");
                        ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_r);
                        textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));
                    } else {
                        ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_y);
                        textView.setTextColor(textView.getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    textView.setText(sb);
                }
            };
            costList.setAdapter(adapter);
        }
        //预算管控
        if (!ListUtil.isEmpty(budgetItems)) {
            // The count is of remarks, not items. For example, one unoccupied item with 3 cost
            // types plus one over-run item shows "预算管控：4条".
            List<BudgetRemarkInfo> budgetRemarkInfoList = new ArrayList<>();
            for (BillCheckInfoDTO billCheckDTO : budgetItems) {
                if (!ListUtil.isEmpty(billCheckDTO.getBudgetRemarkList())) {
                    budgetRemarkInfoList.addAll(billCheckDTO.getBudgetRemarkList());
                }
            }
            budgetHint.setText("预算管控：" + budgetRemarkInfoList.size() + "条");
            budgetList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Remarks built for COST/TOTAL over-run items get no control level in this class, so
            // they take the non-FORBID branch unless BudgetRemarkInfo supplies one.
            BaseQuickAdapter adapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, budgetRemarkInfoList) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                    TextView textView = helper.getView(R.id.tv_des);
                    StringBuilder sb = new StringBuilder();
                    sb.append(item.getRemark());
                    if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                        sb.append("【禁止提交】");
                        ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_r);
                        textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));
                    } else {
                        ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_y);
                        textView.setTextColor(textView.getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    textView.setText(sb);
                }
            };
            budgetList.setAdapter(adapter);
        }
        //校验管控
        if (!ListUtil.isEmpty(checkItems)) {
            // Check remarks use each item's tips directly, with no typeName prefix.
            List<BudgetRemarkInfo> checkRemarkInfoList = new ArrayList<>();
            for (BillCheckInfoDTO billCheckDTO : checkItems) {
                BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                budgetRemarkInfo.setRemark(billCheckDTO.getTips());
                budgetRemarkInfo.setControlLevelType(billCheckDTO.getLevelType());
                budgetRemarkInfo.setControlLevelTypeName(billCheckDTO.getLevelTypeName());
                checkRemarkInfoList.add(budgetRemarkInfo);
            }
            checkHint.setText("校验管控：" + checkRemarkInfoList.size() + "条");
            checkList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            BaseQuickAdapter adapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, checkRemarkInfoList) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                    TextView textView = helper.getView(R.id.tv_des);
                    StringBuilder sb = new StringBuilder();
                    sb.append(item.getRemark());
                    if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                        sb.append("【禁止提交】");
                        ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_r);
                        textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));
                    } else {
                        ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_y);
                        textView.setTextColor(textView.getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    textView.setText(sb);
                }
            };
            checkList.setAdapter(adapter);
        }
        //按数据切换各区块显示
        setBudgetVisibility(ListUtil.isEmpty(budgetItems) ? View.GONE : View.VISIBLE);
        setCostVisibility(ListUtil.isEmpty(costItems) ? View.GONE : View.VISIBLE);
        setCheckVisibility(ListUtil.isEmpty(checkItems) ? View.GONE : View.VISIBLE);
        // The link is shown only when at least one BUDGET_OVERRUN item was seen.
        setShowBudgetVisibility(ListUtil.isEmpty(this.billCheckList) ? View.GONE : View.VISIBLE);
        // Returns the scroll position to the top so that a refilled panel opens at its start.
        if (null != scrollView) {
            scrollView.fullScroll(View.FOCUS_UP);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * 设置是否是禁止状态
     *
     * @param isForce
     */
    public void showForbidState(boolean isForce) {
        // true means submission is forbidden: the question is dropped, the second hint is shown,
        // cancel is hidden, and confirm reads "立即修改" and only closes the menu.
        hintText.setText(isForce ? "提示：该单据存在以下风险！" : "提示：该单据存在以下风险，是否继续提交？");
        hintText2.setVisibility(isForce ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(isForce ? View.GONE : View.VISIBLE);
        confirmButton.setText(isForce ? "立即修改" : "确定");
        // Listeners are set on every call, replacing the earlier ones, and capture this call's
        // isForce.
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(isForce, view));
    }

    /**
     * 是否有审批人
     *
     * @param hasFlag
     */
    public void setHasApprover(boolean hasFlag) {
        // A later setBillCheckList call containing an over-run item overwrites this value.
        this.hasApprover = hasFlag;
    }

    /**
     * 根据禁止状态显示底部
     *
     * @param isForce
     */
    public void updateForceState(boolean isForce) {
        // Here true shows both buttons with the "continue?" question and hides the down arrow;
        // this is the reverse of showForbidState's text mapping. No listeners are set here.
        confirmButton.setVisibility(isForce ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(isForce ? View.VISIBLE : View.GONE);
        downButton.setVisibility(isForce ? View.GONE : View.VISIBLE);
        hintText.setText(isForce ? "提示：该单据存在以下风险，是否继续提交？" : "提示：该单据存在以下风险！");
        hintText2.setVisibility(isForce ? View.VISIBLE : View.GONE);
    }
}
