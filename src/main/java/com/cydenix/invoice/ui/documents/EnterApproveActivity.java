/*
 * Shows the confirm screen for approving or rejecting one expense bill or a batch of bills, and
 * sends the decision. A static start method puts the bills, decision type and flags into the
 * intent, and initView reads them back through initPageData. It then sets up the message box, the
 * reject-reason chips and the confirm button. A single bill renders its risk checks from the
 * intent, then again once getBillCheck returns. A batch asks batchCheckBill for overrun lists and
 * builds one card per category. Confirm runs submitApprove, which joins the intent reason, chosen
 * chips and typed text, sends attachment URLs as JSON through batchApprove or approveFlow, and
 * lets UpdateCallBack close the page, continue with the next bill or offer a retry.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.data.RequestBillApprovalBean;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.OverrunListBean;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetRemarkInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityEnterApproveBinding;
import com.cydenix.invoice.ui.documents.budget.BudgetActivity;
import com.cydenix.invoice.ui.documents.view.WarpLinearLayout;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionUtils;

/**
 * Everything hangs off updateType and dataInfoList read from the intent: updateType picks the
 * button label and enable rules, and dataInfoList being null or not picks the single-bill or batch
 * layout.
 */
public class EnterApproveActivity extends BaseBindingActivity<ActivityEnterApproveBinding> {

    /**
     * Intent extra keys written by the start methods and read back in initPageData; both sides
     * must use the same constant or the field is left at null or false.
     */
    private static final String BILL_ID_KEY = "billId";
    private static final String UPDATE_TYPE_KEY = "updateType";
    private static final String IS_APPROVAL_KEY = "ISAPPROVAL";
    private static final String DATA_INFO_LIST_KEY = "dataInfoList";
    private static final String HAS_APPROVER_KEY = "hasApprover";
    private static final String MAIN_FLOW_TYPE_KEY = "MAIN_FLOW_TYPE";
    private static final String FILTER_INFO_KEY = "FILTER_INFO";
    /**
     * Matched in onRequestPermissionsResult to start the photo capture of the attachment picker
     * once the permission result comes back.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x65;
    /**
     * Reason handed in by the caller; submitApprove copies it into a local before adding chips and
     * text, so this field keeps the intent value across retries.
     */
    private String reason;
    private String mainFlowType;
    private String billId;
    /**
     * Check results for the single-bill case; loadBillCheck swaps its contents in place for the
     * server list, so it stays the same list object.
     */
    private ArrayList<BillCheckInfoDTO> beans;
    /**
     * Bills of a batch approval; null is what sends initView down the single-bill path, and the
     * open*Bill methods search it by bill id.
     */
    private ArrayList<AssociatedDataInfo> dataInfoList;
    /**
     * Picks batchApprove over approveFlow in submitApprove and makes UpdateCallBack close the page
     * without the continue dialog.
     */
    private boolean isApprovalList;
    /**
     * Decision being confirmed; read by the hint, button label, both enable helpers and submit, so
     * it must be set before initView uses it.
     */
    private UpdateType updateType;
    private UserInfo userInfo;
    private FilterDocumentInfo filterInfo;//筛选的对象信息
    private BusinessServerApiImpl businessApi;
    /**
     * Every BUDGET_OVERRUN entry found by renderBudgetInfo, whatever its module; this is the list
     * BudgetActivity receives from both detail links.
     */
    private List<BillCheckInfoDTO> budgetBeans = new ArrayList<>();
    /**
     * Decides whether the no-risk banner is shown when there are no checks, and is passed on to
     * BudgetActivity.
     */
    public boolean hasApprover = false;

    /**
     * 0: 拒绝 1: 同意
     */
    public enum UpdateType implements Serializable{
        /**
         * status is the value sent as bean.status on submit and compared in
         * setOpposeConfirmEnabled; name becomes the confirm button text.
         */
        AGREE("1","确认同意"), OPPOSE("0","确认不同意");

        private String status;
        private String name;

        UpdateType(String status, String name){
            this.status = status;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

    }

    /**
     * initPageData has to run first, because every step after it reads updateType, dataInfoList or
     * selectedReasons, which it sets from the intent.
     */
    @Override
    public void initView() {
        setTitleText("审批");
        isApprovalList = getIntent().getBooleanExtra(IS_APPROVAL_KEY, false);
        initPageData();
        // For a reject the hint states the rule that submitApprove and the button enabling
        // enforce: some text, a chip or an attachment is needed.
        if (updateType.equals(UpdateType.OPPOSE)){
            binding.mEtText.setHint("必填: 请输入审批留言,最多500字,9个附件");
        }
        binding.mEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 520 characters keeps characters 0 to 499 and puts the cursor at the end;
                // setText fires this watcher again, but that second pass sees exactly 500 and only
                // refreshes the counter and button.
                if (binding.mEtText.getText().length() > 500) {
                    showMessage("最多只能输入500字");

                    String text = binding.mEtText.getText().toString();
                    text = text.substring(0, 500);
                    binding.mEtText.setText(text);
                    binding.mEtText.setSelection(text.length());
                }
                // Counter reads e.g. "37/500" and is refreshed on every edit, including the pass
                // after truncation.
                binding.mTvCount.setText(binding.mEtText.getText().length() + "/500");
                setOpposeConfirmEnabled(!ListUtil.isEmpty(selectedReasons) || !TextUtils.isEmpty(binding.mEtText.getText().toString()));//判断是否输入充足
            }

        });
        // Nine attachments at most, the same limit the reject hint tells the user.
        binding.mIpvSelect.setMaxCount(9);
        binding.mBtEnter.setText(updateType.getName());
        // Sets the starting state before any typing: a reject with no chip and no text starts
        // disabled at half opacity, while for an approval this call changes nothing.
        setOpposeConfirmEnabled(!ListUtil.isEmpty(selectedReasons) || !TextUtils.isEmpty(binding.mEtText.getText().toString()));
        binding.mBtEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FastClickUtils decides by this key whether the tap came too soon after the last
                // one; a false result drops the tap, so a quick double tap does not send two
                // approvals.
                if (!FastClickUtils.isNotFastClick("Approve_BTN_PAGE")) {
                    return;
                }
                submitApprove();
            }
        });
        if (dataInfoList == null){ //非批量审批
            // The intent's checks are drawn at once so the banner appears without waiting;
            // loadBillCheck draws again if the server returns a non-empty list.
            renderBudgetInfo();
            loadBillCheck();
        }else {//批量审批
            // The batch path never calls renderBudgetInfo, so the single-bill banner and lists
            // keep their layout state here.
            loadOverrunItems(binding.mllBudget);
        }
    }

    /**
     * Chip texts, each stored with a trailing ";"; the TreeSet drops duplicates and orders them by
     * string sort, so the reason lists chips in sorted order, not the order they were tapped.
     */
    private TreeSet<String> selectedReasons = new TreeSet<>();

    /**
     * Reads every extra into fields and creates businessApi; for a reject it also fetches the chip
     * labels and links chip selection to selectedReasons and the button state.
     */
    private void initPageData() {
        // Starts each page with no chips chosen, so the enable checks in initView see an empty
        // set.
        selectedReasons.clear();

        // The check list travels under the CostBillBudgetBean class name as its key, the same key
        // startWithBeansAndFlow writes; the batch launcher leaves it out, so beans is null there.
        beans = (ArrayList<BillCheckInfoDTO>) getIntent().getSerializableExtra(CostBillBudgetBean.class.getName());
        billId = getIntent().getStringExtra(BILL_ID_KEY);
        mainFlowType = getIntent().getStringExtra(MAIN_FLOW_TYPE_KEY);
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        reason = getIntent().getStringExtra(ConstantConfig.REASON.getValue());
        dataInfoList = (ArrayList<AssociatedDataInfo>) getIntent().getSerializableExtra(DATA_INFO_LIST_KEY);
        updateType = (UpdateType) getIntent().getSerializableExtra(UPDATE_TYPE_KEY);
        filterInfo = (FilterDocumentInfo) getIntent().getSerializableExtra(FILTER_INFO_KEY);
        hasApprover = getIntent().getBooleanExtra(HAS_APPROVER_KEY,false);
        Logger.d("费控预算","EnterApproveActivity --> " + "\n"
                + "beans:" + beans + "\n"
                + "billId:" + billId + "\n"
                + "reason:" + reason);

        // loadBillCheck, loadOverrunItems and submitApprove all use this instance, which is why
        // initPageData must run before them.
        businessApi = new BusinessServerApiImpl();
        if(updateType == UpdateType.OPPOSE){
            binding.mLbvText.setVisibility(View.VISIBLE);
            // A non-empty label list fills the chip row; a null or empty one hides it. On failure
            // the row stays visible but empty and only a log line is written.
            businessApi.getRefuseTexts(new CallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> stringList, String response, String msg) {
                    String logContent = "拒绝文案" + " --> " + "\n" + response;
                    if (stringList != null && stringList.size() > 0){
                        binding.mLbvText.setLabels(stringList);
                    }else{
                        binding.mLbvText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(int errorCode, String response, String content) {
                    String logLabel = UpdateType.class.getName();
                    String logContent = "拒绝文案" + " --> " + "\n" + response;
                    Log.e(logLabel, logContent);
                }
            });
            binding.mLbvText.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    // The ";" is appended both when adding and when removing, so deselecting finds
                    // the same string; two chips A and B give the reason part "A;B;".
                    String item = label.getText().toString() + ";";
                    if (isSelect){
                        selectedReasons.add(item);
                    }else{
                        selectedReasons.remove(item);
                    }
                    // A chip alone is enough to enable the reject button, even with an empty text
                    // box.
                    setOpposeConfirmEnabled(!ListUtil.isEmpty(selectedReasons) || !TextUtils.isEmpty(binding.mEtText.getText().toString()));
                }
            });
        }else{
            binding.mLbvText.setVisibility(View.GONE);
        }
    }

    //超支
    private void loadBillCheck() {

        // Only a non-empty server list replaces beans and triggers a second render; an empty
        // result or a failure leaves the intent's checks on screen.
        businessApi.getBillCheck(billId, mainFlowType, new CallBack<ArrayList<BillCheckInfoDTO>>() {
            @Override
            public void onSuccess(ArrayList<BillCheckInfoDTO> costBillBudgetBeans, String response, String msg) {
                if (!ListUtil.isEmpty(costBillBudgetBeans)){
                    beans.clear();
                    beans.addAll(costBillBudgetBeans);

                    renderBudgetInfo();
                }
            }

            @Override
            public void onFailed(int errorCode, String response, String content) {

            }
        });

    }

    /**
     * Sorts each check into cost, budget, check and unoccupied-budget groups plus the
     * invoice-review row, fills one list per group, then counts the risks to choose the summary
     * banner: a count with expandable lists, a single line, only the review text, or nothing. It
     * can run twice (initView, then loadBillCheck); the group lists are rebuilt and budgetBeans
     * cleared each time, while tips and remark lists already set on the DTOs in beans are
     * overwritten with the same values.
     */
    private void renderBudgetInfo() {

        // Emptied here so the second render does not hand BudgetActivity each overrun twice.
        budgetBeans.clear();
        if (!ListUtil.isEmpty(beans)) {//有风险

            // Stays 0 or 1 however many review entries there are, so review adds at most one to
            // the risk count.
            int invoiceReviewCount = 0;

            List<BillCheckInfoDTO> checkList = new ArrayList<>();
            List<BillCheckInfoDTO> costList = new ArrayList<>();
            List<BillCheckInfoDTO> budgetList = new ArrayList<>();
            List<BillCheckInfoDTO> unoccupiedBudgetList = new ArrayList<>();//未占用预算列表

            // Each flag lets only the first applied-overrun entry and the first supplier-mismatch
            // entry through; later ones skip the rest of the loop body.
            boolean appliedOverrun = false, supplierNotMatch = false, invoiceForbidden = false;
            for (BillCheckInfoDTO dto : beans) {
                // For cost and total entries: budget overrun or not-overrun becomes a budget row
                // with one built remark; OVER_APPLY goes to the check list; everything else goes
                // to the cost list unless it is a supplier mismatch or carries a bill approval
                // item id, since those two kinds are added further down after the duplicate
                // filter.
                if ("COST".equals(dto.getModule())
                || ("TOTAL".equals(dto.getModule()))) { //同行费用种类超标和总金额超标

                    if(ConstantConfig.BUDGET_OVERRUN.getValue().equals(dto.getType())
                            || ConstantConfig.BUDGET_NOT_OVERRUN.getValue().equals(dto.getType())) {

                        BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();

                        // With typeName "Hotel" and tips "over by 200" the remark reads
                        // "【Hotel】over by 200"; either part is left out when empty.
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(dto.getTypeName())){
                            builder.append("【").append(dto.getTypeName()).append("】");
                        }
                        if (!TextUtils.isEmpty(dto.getTips())){
                            builder.append(dto.getTips());
                        }
                        budgetRemarkInfo.setRemark(builder.toString());

                        List<BudgetRemarkInfo> budgetRemarkInfos = new ArrayList<>();
                        budgetRemarkInfos.add(budgetRemarkInfo);


                        dto.setBudgetRemarkList(budgetRemarkInfos);

                        budgetList.add(dto);
                    } else if (ConstantConfig.OVER_APPLY.getValue().equals(dto.getType()) ){
                        checkList.add(dto);
                    } else if (!ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(dto.getType())
                            && TextUtils.isEmpty(dto.getBillApprovalItemId())){
                        costList.add(dto);
                    }
                } else if ("BUDGET".equals(dto.getModule())) {//预算
                    // BUDGET-module entries keep the remark list they arrived with, and those
                    // remarks become the budget rows and the risk count.
                    budgetList.add(dto);
                } else if ("UNOCCUPIED_BUDGET".equals(dto.getModule())) {//未占用预算
                    unoccupiedBudgetList.add(dto);
                } else if ("INVOICE_REVIEW".equals(dto.getModule())){
                    // Review entries show in their own row at once; several entries each overwrite
                    // the row, so the last one's text and colour remain.
                    invoiceReviewCount = 1;
                    binding.mInvoiceReviewLayout.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(dto.getTips());
                    if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                        stringBuilder.append("【禁止提交】");
                        invoiceForbidden = true;
                        // Only takes effect when approving; a forbid entry disables submit. A
                        // later non-forbid review entry does not turn it back on.
                        setAgreeConfirmEnabled(false);
                        binding.mInvoiceReviewIcon.setImageResource(R.mipmap.status_l_warning_r);
                        binding.mInvoiceReviewContent.setTextColor(binding.mInvoiceReviewContent.getResources().getColor(R.color.common_bg_brght_red));
                    }else{
                        // The approve button is enabled only while no forbid entry has been seen
                        // earlier in this loop.
                        setAgreeConfirmEnabled(!invoiceForbidden);
                        binding.mInvoiceReviewIcon.setImageResource(R.mipmap.status_l_warning_y);
                        binding.mInvoiceReviewContent.setTextColor(binding.mInvoiceReviewContent.getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    binding.mInvoiceReviewContent.setText(stringBuilder);
                }

                // Collected whatever the module, for the budget detail screen. budgetBeans is
                // cleared at the start of each render, so a second render does not add entries
                // again.
                if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(dto.getType())){
                    budgetBeans.add(dto);
                }
                //供应商不匹配和超标各只显示一条
                if (ConstantConfig.COST_OVERRUN.getValue().equals(dto.getType()) && !TextUtils.isEmpty(dto.getBillApprovalItemId())){
                    // Such entries are never added by the module branch above, because they carry
                    // an approval item id, so only the first reaches costList below.
                    if (appliedOverrun){
                        continue;
                    }else{
                        appliedOverrun = true;
                    }
                }
                // Mismatch entries are likewise kept out of the module branch, so only the first
                // reaches checkList below, with fixed text.
                if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(dto.getType())){
                    if(supplierNotMatch){
                        continue;
                    }else {
                        supplierNotMatch = true;
                    }
                }
                //超标如果是申请单占用,则tips换掉
                if (ConstantConfig.COST_OVERRUN.getValue().equals(dto.getType()) && !TextUtils.isEmpty(dto.getBillApprovalItemId())){
                    //特殊处理,超标换成请前"已在费用上标记,请注意",禁止也用这个
                    dto.setTips("差旅超标：已在费用上标记，请注意");
                    costList.add(dto);
                }else if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(dto.getType())){//供应商和销方名称只展示一个
                    dto.setTips("供应商名称和销方名称不匹配");
                    checkList.add(dto);
                }
            }

            // Each unoccupied entry gets one remark per cost type name: costTypeNameList ["Hotel",
            // "Taxi"] with typeName "no budget" gives "【Hotel】no budget" and "【Taxi】no budget",
            // both carrying the entry's control level.
            if(!ListUtil.isEmpty(unoccupiedBudgetList)){//未占用预算

                // Each unoccupied DTO gets its own list holding only its own remarks.
                for (BillCheckInfoDTO dto : unoccupiedBudgetList) {
                    List<BudgetRemarkInfo> remarkInfos = new ArrayList<>();

                    for (String costTypeName : dto.getCostTypeNameList()) {
                        BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                        budgetRemarkInfo.setRemark("【" + costTypeName + "】" + dto.getTypeName());
                        budgetRemarkInfo.setControlLevelType(dto.getLevelType());
                        budgetRemarkInfo.setControlLevelTypeName(dto.getLevelTypeName());

                        remarkInfos.add(budgetRemarkInfo);
                    }

                    dto.setBudgetRemarkList(remarkInfos);
                }

                // Appended after the other budget entries, so their rows come later in the budget
                // list and in the risk count.
                budgetList.addAll(unoccupiedBudgetList);
            }

            // One row per cost entry, showing its tips (or an empty line when there are none) and
            // its control level; the header count equals the number of entries.
            if (!ListUtil.isEmpty(costList)) {//渲染费用管控

                List<BudgetRemarkInfo> remarkInfos = new ArrayList<>();

                for (BillCheckInfoDTO dto : costList) {

                    BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(dto.getTips())) {
                        builder.append(dto.getTips());
                    }

                    budgetRemarkInfo.setRemark(builder.toString());
                    budgetRemarkInfo.setControlLevelType(dto.getLevelType());
                    budgetRemarkInfo.setControlLevelTypeName(dto.getLevelTypeName());

                    remarkInfos.add(budgetRemarkInfo);
                }

                binding.mTvCostHint.setText("费用管控：" + remarkInfos.size()+"条");
                binding.mRvCost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // Identical binders are used by the three lists: a remark whose control level is
                // FORBID gets the 【禁止提交】 suffix, a red icon and red text; any other level gets a
                // yellow icon and text.
                BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder> adapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, remarkInfos) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                        TextView textView = helper.getView(R.id.tv_des);

                        StringBuilder builder = new StringBuilder();

                        builder.append(item.getRemark());
                        if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                            builder.append("【禁止提交】");
                            ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_r);
                            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));
                        }else {
                            ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_y);
                            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_orange_yellow));
                        }


                        textView.setText(builder);
                    }
                };

                binding.mRvCost.setAdapter(adapter);

            }

            // Budget rows are the flattened remark lists of every budget entry, so the header
            // counts remarks, not entries: two entries with 1 and 3 remarks show "预算管控：4条".
            if (!ListUtil.isEmpty(budgetList)) { //渲染预算有关内容

                List<BudgetRemarkInfo> remarkInfos = new ArrayList<>();

                for (BillCheckInfoDTO dto : budgetList) {
                    if (!ListUtil.isEmpty(dto.getBudgetRemarkList())){
                        remarkInfos.addAll(dto.getBudgetRemarkList());
                    }
                }

                binding.mTvBudgetHint.setText("预算管控：" + remarkInfos.size() + "条");
                binding.mRvBudget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder> adapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, remarkInfos) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                        TextView textView = helper.getView(R.id.tv_des);

                        StringBuilder builder = new StringBuilder();

                        builder.append(item.getRemark());
                        if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                            builder.append("【禁止提交】");
                            ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_r);
                            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));
                        }else {
                            ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_y);
                            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_orange_yellow));
                        }

                        textView.setText(builder);
                    }
                };

                binding.mRvBudget.setAdapter(adapter);
            }

            // One row per check entry using its tips as they stand, which includes the fixed
            // supplier-mismatch text set above.
            if (!ListUtil.isEmpty(checkList)) { //校验管控类型

                List<BudgetRemarkInfo> remarkInfos = new ArrayList<>();

                for (BillCheckInfoDTO dto : checkList) {

                    BudgetRemarkInfo budgetRemarkInfo = new BudgetRemarkInfo();
                    budgetRemarkInfo.setRemark(dto.getTips());
                    budgetRemarkInfo.setControlLevelType(dto.getLevelType());
                    budgetRemarkInfo.setControlLevelTypeName(dto.getLevelTypeName());

                    remarkInfos.add(budgetRemarkInfo);
                }

                binding.mTvCheckHint.setText("校验管控：" + remarkInfos.size()+"条");
                binding.mRvCheck.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder> adapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, remarkInfos) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                        TextView textView = helper.getView(R.id.tv_des);

                        StringBuilder builder = new StringBuilder();

                        builder.append(item.getRemark());
                        if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                            builder.append("【禁止提交】");
                            ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_r);
                            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_brght_red));
                        }else {
                            ViewUtil.setLeftDrawable(mContext, textView, R.mipmap.status_l_warning_y);
                            textView.setTextColor(textView.getResources().getColor(R.color.common_bg_orange_yellow));
                        }

                        textView.setText(builder);
                    }
                };

                binding.mRvCheck.setAdapter(adapter);
            }

            /*
            风险条目
            预算管控、费用管控、校验管控风险，有其他风险时再计入发票审核
            */
            int riskCount = costList.size() + checkList.size();
            // Budget risks are counted by remark, matching the row count in the budget list.
            if (!ListUtil.isEmpty(budgetList)) {
                for (BillCheckInfoDTO dto : budgetList) {
                    if (!ListUtil.isEmpty(dto.getBudgetRemarkList())) {
                        riskCount += dto.getBudgetRemarkList().size();
                    }
                }
            }
            // Review adds to the count only when another risk exists: one cost row plus review
            // gives 2 and the multi-risk banner, while review alone leaves 0 and falls to the last
            // branch.
            if (riskCount > 0) {
                riskCount += invoiceReviewCount;
            }

            // Each group's header and list appear only when that group has entries; line2 goes
            // with the budget section.
            binding.mTvBudgetHint.setVisibility(ListUtil.isEmpty(budgetList) ? View.GONE : View.VISIBLE);
            binding.mRvBudget.setVisibility(ListUtil.isEmpty(budgetList) ? View.GONE : View.VISIBLE);
            binding.line2.setVisibility(ListUtil.isEmpty(budgetList) ? View.GONE : View.VISIBLE);
            binding.mTvCostHint.setVisibility(ListUtil.isEmpty(costList) ? View.GONE : View.VISIBLE);
            binding.mRvCost.setVisibility(ListUtil.isEmpty(costList) ? View.GONE : View.VISIBLE);
            binding.mTvCheckHint.setVisibility(ListUtil.isEmpty(checkList) ? View.GONE : View.VISIBLE);
            binding.mRvCheck.setVisibility(ListUtil.isEmpty(checkList) ? View.GONE : View.VISIBLE);

            // The budget detail link appears only when at least one BUDGET_OVERRUN entry was
            // collected, whatever group it was placed in.
            binding.mTvShowBudget.setVisibility(ListUtil.isEmpty(budgetBeans) ? View.GONE : View.VISIBLE);

            binding.mTvShowBudget.setOnClickListener(v -> onBudgetDetailClick(v));

            // The banner puts the count between spaces so it can be styled: "单据有" is 3 characters,
            // and for 5 the count " 5 " spans characters 3 to 6; for 12, " 12 " spans 3 to 7.
            if (riskCount > 1) {

                String count = " " + riskCount + " ";

                SpannableString spannableString = new SpannableString("单据有" + count + "处风险，请注意！");

                // The span only paints the number red without underline; its click does nothing.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.common_bg_brght_red));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }, 3, count.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.budgetDes.setText(spannableString);
                binding.budgetView.setVisibility(View.VISIBLE);
                // The arrow toggles the detailed lists, which start expanded with the down arrow.
                binding.mImgClick.setOnClickListener(v -> toggleHint(v));

                binding.mLayoutHint.setVisibility(View.VISIBLE);
                binding.mImgClick.setImageResource(R.mipmap.ic_down_gray2);
            } else if (riskCount == 1) {

                // Each block below rewrites budgetDes, so when more than one applies the last one
                // wins. The unoccupied entry is also in budgetList, so if budgetList's first entry
                // has remarks the budget block replaces this text.
                if (!ListUtil.isEmpty(unoccupiedBudgetList)) {
                    StringBuilder unoccupiedText = new StringBuilder();
                    BillCheckInfoDTO dto = unoccupiedBudgetList.get(0);

                    // Only the first cost type name is shown, e.g. "【Hotel】no budget", with 【禁止提交】
                    // added for a forbid level.
                    String firstText = "【" + dto.getCostTypeNameList().get(0) + "】" + dto.getTypeName();
                    String secondText = "";
                    if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_r);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        secondText = "【禁止提交】";
                    }else {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_y);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    unoccupiedText.append(firstText).append(secondText);
                    binding.budgetDes.setText(unoccupiedText);
                }

                // Shows the first remark of the first budget entry plus a link to the budget
                // detail screen; the forbid test uses the entry's level, not the remark's.
                if (!ListUtil.isEmpty(budgetList) && !ListUtil.isEmpty(budgetList.get(0).getBudgetRemarkList())) { //点击操作

                    BillCheckInfoDTO dto = budgetList.get(0);

                    //有风险 展示第一条
                    BudgetRemarkInfo remarkInfo = dto.getBudgetRemarkList().get(0);

                    StringBuilder budgetDesText = new StringBuilder();

                    String firstText = remarkInfo.getRemark();
                    String secondText = "";
                    if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_r);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        secondText = "【禁止提交】";
                    }else {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_y);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }

                    // The link text starts after two spaces, a line break and two more spaces,
                    // hence +5. With a 10-character remark and the 6-character 【禁止提交】 the span
                    // covers 21 to 29, the 8 characters of "查看预算超标 >".
                    String endText = "  " + "\n" + "  " + "查看预算超标 >";
                    budgetDesText.append(firstText).append(secondText).append(endText);
                    SpannableString styledText = new SpannableString(budgetDesText.toString());

                    styledText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BudgetActivity.launch(EnterApproveActivity.this, budgetBeans, hasApprover);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.common_bg_blue));
                            ds.setUnderlineText(true);
                        }
                    }, firstText.length() + secondText.length() + 2 + 1 + 2, firstText.length() + secondText.length() + 2 + 1 + 2 + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    // LinkMovementMethod is what makes the ClickableSpan respond to taps in this
                    // TextView.
                    binding.budgetDes.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.budgetDes.setAutoLinkMask(Linkify.WEB_URLS);
                    binding.budgetDes.setText(styledText);

                }

                // A single cost risk shows its tips with the same forbid styling and no link.
                if (!ListUtil.isEmpty(costList)) {
                    BillCheckInfoDTO dto = costList.get(0);
                    StringBuilder costListTip = new StringBuilder();
                    String firstText = "";
                    String secondText = "";
                    if (!TextUtils.isEmpty(dto.getTips())) {
                        firstText = dto.getTips();
                    }
                    if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_r);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        secondText = "【禁止提交】";
                    }else {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_y);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    costListTip.append(firstText).append(secondText);
                    binding.budgetDes.setText(costListTip);
                }

                // A single check risk is styled the same way and, coming last, overrides any text
                // written above.
                if (!ListUtil.isEmpty(checkList)) {
                    BillCheckInfoDTO dto = checkList.get(0);
                    StringBuilder checkListTip = new StringBuilder();
                    String firstText = "";
                    String secondText = "";
                    if (!TextUtils.isEmpty(dto.getTips())) {
                        firstText = dto.getTips();
                    }
                    if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_r);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        secondText = "【禁止提交】";
                    }else {
                        ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_y);
                        binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    checkListTip.append(firstText).append(secondText);
                    binding.budgetDes.setText(checkListTip);
                }

                // There are no lists to toggle when only one risk is shown, so the arrow is
                // hidden.
                binding.budgetView.setVisibility(View.VISIBLE);
                binding.mImgClick.setVisibility(View.GONE);
            } else  {
                // Review with no other risk: every review entry's tips are joined into one line,
                // and the icon and colour follow the last entry.
                if (invoiceReviewCount != 0) {

                    StringBuilder stringBuilder = new StringBuilder();

                    for (BillCheckInfoDTO dto: beans) {
                        if ("INVOICE_REVIEW".equals(dto.getModule())){
                            String content = dto.getTips();
                            String endString = "";
                            if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                                ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_r);
                                binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                                endString = "【禁止提交】";
                            }else {
                                ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.status_l_warning_y);
                                binding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                            }
                            stringBuilder.append(content).append(endString);
                        }
                    }
                    binding.budgetDes.setText(stringBuilder);
                    binding.budgetView.setVisibility(View.VISIBLE);
                    binding.mImgClick.setVisibility(View.GONE);
                } else {
                    // No risk and no review entry: the banner is hidden entirely.
                    binding.budgetView.setVisibility(View.GONE);
                }
            }
        } else {//没有风险

            // With no checks at all the "no risk" line is shown only when hasApprover is set;
            // otherwise the banner keeps its layout state.
            if (hasApprover){
                ViewUtil.setLeftDrawable(this, binding.budgetDes, R.mipmap.mail_right);
                binding.budgetDes.setTextColor(getResources().getColor(R.color.color_646c84));
                binding.budgetDes.setText("单据无风险");
                binding.budgetView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 预算详情
     *
     * @param view
     */
    private void onBudgetDetailClick(View view) {
        // Opens the budget detail screen with the overrun entries collected in the last render.
        BudgetActivity.launch(this, budgetBeans, hasApprover);
    }

    private void toggleHint(View v) {
        // Collapsed shows the up arrow and expanded the down arrow, the same pairing
        // renderBudgetInfo starts with.
        if (binding.mLayoutHint.getVisibility() == View.VISIBLE) {
            binding.mLayoutHint.setVisibility(View.GONE);
            binding.mImgClick.setImageResource(R.mipmap.ic_up_gray);
        } else {
            binding.mLayoutHint.setVisibility(View.VISIBLE);
            binding.mImgClick.setImageResource(R.mipmap.ic_down_gray2);
        }
    }

    /**
     * 设置拒绝按钮 是否可用
     *
     * @param isEnabled
     */
    private void setOpposeConfirmEnabled(boolean isEnabled) {
        // Does nothing for an approval, so typing or chip changes never alter the approve button;
        // the test compares status strings.
        if (UpdateType.OPPOSE.status.equals(updateType.status)) {
            binding.mBtEnter.setEnabled(isEnabled);
            binding.mBtEnter.setAlpha(isEnabled ? 1.0f : 0.5f);
        }
    }

    /**
     * 设置同意按钮 是否可用
     *  @param isEnabled
     */
    private void setAgreeConfirmEnabled(boolean isEnabled) {
        // Does nothing for a reject, so invoice-review results never touch the reject button; it
        // also sets clickable so a disabled approve ignores taps.
        if (updateType == UpdateType.AGREE) {
            binding.mBtEnter.setClickable(isEnabled);
            binding.mBtEnter.setEnabled(isEnabled);
            binding.mBtEnter.setAlpha(isEnabled ? 1.0f : 0.5f);
        }
    }

    /**
     * 加载超标项目
     *
     * @param container 超标展示容器
     */
    private void loadOverrunItems(LinearLayout container) {

        String logLabel = "确认界面";
        String logContent = logLabel + " --> " + "批量 :\n" + dataInfoList;

        // A null or empty batch hides the card container without calling the server.
        if ( dataInfoList == null || dataInfoList.size() == 0 ){
            container.setVisibility(View.GONE);
            return;
        }
        // The request sends each item's id, while the open*Bill methods later match server entries
        // by getBillId.
        ArrayList<String> ids = new ArrayList<>();
        for (AssociatedDataInfo dataInfo : dataInfoList) {
            ids.add(dataInfo.getId());
        }
        // Cards are added in a fixed order: cost overrun, budget overrun, budget not overrun,
        // unoccupied budget, over application. The container is hidden if none were added or the
        // call fails.
        businessApi.batchCheckBill(ids, new CallBack<OverrunListBean>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(OverrunListBean overrunListBean, String response, String msg) {

                Logger.d("WaitApprovalFragment","overrunListBean --> " + overrunListBean.toString());

                addCostOverrunItems(container, overrunListBean.costOverrunList);
                addBudgetOverrunItems(container, overrunListBean.budgetOverrunList);
                addBudgetNotOverrunItems(container, overrunListBean.budgetNotOverrunList);
                addUnoccupiedItems(container, overrunListBean.unoccupiedBudget);
                addReimbursementItems(container, overrunListBean.overApplyList);

                if (container.getChildCount() == 0){
                    container.setVisibility(View.GONE);
                }else {
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int errorCode, String response, String content) {
                container.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Batch launcher: no bill id, check list, main flow type or reason is passed, so initView
     * takes the batch path and the reason starts as null on submit.
     */
    public static void startWithDataInfo(Context context, boolean hasApprover,ArrayList<AssociatedDataInfo> dataInfoList, UpdateType updateType, boolean isApprovalList, UserInfo userInfo, FilterDocumentInfo filterInfo) {
        Intent intent = new Intent(context, EnterApproveActivity.class);
        intent.putExtra(UPDATE_TYPE_KEY, updateType);
        intent.putExtra(DATA_INFO_LIST_KEY, dataInfoList);
        intent.putExtra(IS_APPROVAL_KEY, isApprovalList);
        intent.putExtra(HAS_APPROVER_KEY,hasApprover);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra(FILTER_INFO_KEY, filterInfo);
        context.startActivity(intent);
    }


    /**
     * Single-bill launcher without a main flow type; it forwards null for mainFlowType.
     */
    public static void startWithBeans(Context context, boolean hasApprover, ArrayList<BillCheckInfoDTO> beans, String billId, UpdateType updateType, boolean isApprovalList, UserInfo userInfo, FilterDocumentInfo filterInfo, String reason) {
        startWithBeansAndFlow(context,hasApprover, beans, billId, updateType, isApprovalList, userInfo, null, filterInfo, reason);
    }

    /**
     * Single-bill launcher: the check list, bill id and main flow type feed loadBillCheck and
     * approveFlow, and reason is placed before the chips in the submitted text.
     */
    public static void startWithBeansAndFlow(Context context, boolean hasApprover, ArrayList<BillCheckInfoDTO> beans, String billId, UpdateType updateType, boolean isApprovalList, UserInfo userInfo, String mainFlowType, FilterDocumentInfo filterInfo, String reason) {
        Intent intent = new Intent(context, EnterApproveActivity.class);
        intent.putExtra(CostBillBudgetBean.class.getName(), beans);
        intent.putExtra(BILL_ID_KEY, billId);
        intent.putExtra(UPDATE_TYPE_KEY, updateType);
        intent.putExtra(IS_APPROVAL_KEY, isApprovalList);
        intent.putExtra(HAS_APPROVER_KEY,hasApprover);
        intent.putExtra(MAIN_FLOW_TYPE_KEY, mainFlowType);
        intent.putExtra(ConstantConfig.REASON.getValue(), reason);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra(FILTER_INFO_KEY, filterInfo);
        context.startActivity(intent);
    }

    /**
     * 预算未超标
     * @param container
     * @param costOverrunListBeans
     */
    private void addBudgetNotOverrunItems(LinearLayout container, List<OverrunListBean.CostOverrunListBean> costOverrunListBeans) {

        // Builds one card: an icon, a header, then one underlined "realname-billTypeName;" link
        // per entry that opens that bill. The other add*Items methods use the same layout with
        // their own icon, colour, header and a 10 dp gap instead of 5.
        if ( ! ListUtil.isEmpty(costOverrunListBeans)){

            View child = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_outofmoney, null);
            ImageView ivIcon = child.findViewById(com.cydenix.invoice.R.id.iv_icon);
            ivIcon.setImageResource(com.cydenix.invoice.R.mipmap.status_l_right);

            View header = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2,null);
            TextView headerText = header.findViewById(com.cydenix.invoice.R.id.tv_childText);
            headerText.setText("预算未超标:");
            headerText.setTextColor(ContextCompat.getColor(this,com.cydenix.invoice.R.color.zx_chat_from_bg));
            WarpLinearLayout content = child.findViewById(com.cydenix.invoice.R.id.ll_layout);
            content.addView(header);

            for (OverrunListBean.CostOverrunListBean costOverrunListBean : costOverrunListBeans) {

                View text = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2, null);
                TextView textTv = text.findViewById(com.cydenix.invoice.R.id.tv_childText);
                textTv.setTextColor(ContextCompat.getColor(this, com.cydenix.invoice.R.color.zx_chat_from_bg));
                // An entry with no user still adds an empty, clickable text view to the card.
                if (costOverrunListBean.userDTO != null) {
                    textTv.setText(Html.fromHtml("<u>" + costOverrunListBean.userDTO.realname + "-" + costOverrunListBean.billTypeName + ";</u>"));
                }
                content.addView(text);
                textTv.setOnClickListener((View v) -> {
                    openBudgetNotOverrunBill(costOverrunListBean,v);
                });
            }

            container.addView(child);
            // The gap is applied only when this card is not the first child; addView gave the
            // child default LinearLayout params, which are edited in place before the next layout
            // pass.
            if (container.getChildCount() >= 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getChildAt(container.getChildCount() - 1).getLayoutParams();
                params.topMargin = DisplayUtil.dp2px(container.getContext(), 5);
            }
        }
    }

    /**
     * Opens the detail screen of the batch bill whose getBillId matches the entry, as the current
     * user; with no match nothing opens.
     */
    private void openBudgetNotOverrunBill(final OverrunListBean.CostOverrunListBean costOverrunListBean,View v){
        for (AssociatedDataInfo item : dataInfoList) {
            if (item.getBillId().equals(costOverrunListBean.billId)) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                ExpenseAccountActivity.startWithFilter(mContext, "DETAILS", item.getStatus(), item.getBillId(), false, false, userInfo, null, null);

                break;
            }
        }
    }

    /**
     * 费用超标
     * @param container
     * @param costOverrunListBeans
     */
    private void addCostOverrunItems(LinearLayout container, List<OverrunListBean.CostOverrunListBean> costOverrunListBeans) {

        // Cost-overrun card with a yellow icon and text, and a 10 dp gap when other cards are
        // above it.
        if ( ! ListUtil.isEmpty(costOverrunListBeans)){

            View child = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_outofmoney, null);
            ImageView ivIcon = child.findViewById(com.cydenix.invoice.R.id.iv_icon);
            ivIcon.setImageResource(com.cydenix.invoice.R.mipmap.status_l_warning_y);

            View header = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2,null);
            TextView headerText = header.findViewById(com.cydenix.invoice.R.id.tv_childText);
            headerText.setText("费用超标:");
            headerText.setTextColor(ContextCompat.getColor(this,com.cydenix.invoice.R.color.common_bg_orange_yellow));
            WarpLinearLayout content = child.findViewById(com.cydenix.invoice.R.id.ll_layout);
            content.addView(header);

            for (OverrunListBean.CostOverrunListBean costOverrunListBean : costOverrunListBeans) {

                View text = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2, null);
                TextView textTv = text.findViewById(com.cydenix.invoice.R.id.tv_childText);
                textTv.setTextColor(ContextCompat.getColor(this, com.cydenix.invoice.R.color.common_bg_orange_yellow));
                if (costOverrunListBean.userDTO != null) {
                    textTv.setText(Html.fromHtml("<u>" + costOverrunListBean.userDTO.realname + "-" + costOverrunListBean.billTypeName + ";</u>"));
                }
                content.addView(text);
                textTv.setOnClickListener((View v) -> {
                        openCostOverrunBill(costOverrunListBean,v);
                });
            }

            container.addView(child);
            if (container.getChildCount() >= 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getChildAt(container.getChildCount() - 1).getLayoutParams();
                params.topMargin = DisplayUtil.dp2px(container.getContext(), 10);
            }
        }
    }

    /**
     * Same lookup as the other open*Bill methods: first bill-id match in dataInfoList, details
     * screen, current user.
     */
    private void openCostOverrunBill(final OverrunListBean.CostOverrunListBean costOverrunListBean,View v){
        for (AssociatedDataInfo item : dataInfoList) {
            if (item.getBillId().equals(costOverrunListBean.billId)) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                ExpenseAccountActivity.startWithFilter(mContext, "DETAILS", item.getStatus(), item.getBillId(), false, false, userInfo, null, null);
                break;
            }
        }
    }

    /**
     * 预算超标
     * @param container
     * @param costOverrunListBeans
     */
    private void addBudgetOverrunItems(LinearLayout container, List<OverrunListBean.CostOverrunListBean> costOverrunListBeans) {


        // Budget-overrun card in red with a 10 dp gap after another card.
        if ( ! ListUtil.isEmpty(costOverrunListBeans)){

            View child = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_outofmoney, null);
            ImageView ivIcon = child.findViewById(com.cydenix.invoice.R.id.iv_icon);
            ivIcon.setImageResource(com.cydenix.invoice.R.mipmap.status_l_warning_r);

            View header = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2,null);
            TextView headerText = header.findViewById(com.cydenix.invoice.R.id.tv_childText);
            headerText.setText("预算超标:");
            headerText.setTextColor(ContextCompat.getColor(this,com.cydenix.invoice.R.color.common_bg_brght_red));
            WarpLinearLayout content = child.findViewById(com.cydenix.invoice.R.id.ll_layout);
            content.addView(header);

            for (OverrunListBean.CostOverrunListBean costOverrunListBean : costOverrunListBeans) {

                View text = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2, null);
                TextView textTv = text.findViewById(com.cydenix.invoice.R.id.tv_childText);
                textTv.setTextColor(ContextCompat.getColor(this, com.cydenix.invoice.R.color.common_bg_brght_red));
                if (costOverrunListBean.userDTO != null) {
                    textTv.setText(Html.fromHtml("<u>" + costOverrunListBean.userDTO.realname + "-" + costOverrunListBean.billTypeName + ";</u>"));
                }
                content.addView(text);
                textTv.setOnClickListener((View v) -> {
                        openBudgetOverrunBill(costOverrunListBean,v);
                });
            }

            container.addView(child);
            if (container.getChildCount() >= 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getChildAt(container.getChildCount() - 1).getLayoutParams();
                params.topMargin = DisplayUtil.dp2px(container.getContext(), 10);
            }
        }
    }

    /**
     * Opens the matching batch bill's details; entries with no matching bill id are ignored.
     */
    private void openBudgetOverrunBill(final OverrunListBean.CostOverrunListBean costOverrunListBean,View v){
        for (AssociatedDataInfo item : dataInfoList) {
            if (item.getBillId().equals(costOverrunListBean.billId)) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                ExpenseAccountActivity.startWithFilter(mContext, "DETAILS", item.getStatus(), item.getBillId(), false, false, userInfo, null, null);

                break;
            }
        }
    }

    /**
     * 报销金额超过申请金额
     * @param container
     * @param costOverrunListBeans
     */
    private void addReimbursementItems(LinearLayout container, List<OverrunListBean.CostOverrunListBean> costOverrunListBeans) {


        // Card for bills whose reimbursement exceeds the applied amount, in red, built from
        // overApplyList.
        if ( ! ListUtil.isEmpty(costOverrunListBeans)){

            View child = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_outofmoney, null);
            ImageView ivIcon = child.findViewById(com.cydenix.invoice.R.id.iv_icon);
            ivIcon.setImageResource(com.cydenix.invoice.R.mipmap.status_l_warning_r);

            View header = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2,null);
            TextView headerText = header.findViewById(com.cydenix.invoice.R.id.tv_childText);
            headerText.setText("报销金额超过申请金额:");
            headerText.setTextColor(ContextCompat.getColor(this,com.cydenix.invoice.R.color.common_bg_brght_red));
            WarpLinearLayout content = child.findViewById(com.cydenix.invoice.R.id.ll_layout);
            content.addView(header);

            for (OverrunListBean.CostOverrunListBean costOverrunListBean : costOverrunListBeans) {

                View text = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2, null);
                TextView textTv = text.findViewById(com.cydenix.invoice.R.id.tv_childText);
                textTv.setTextColor(ContextCompat.getColor(this, com.cydenix.invoice.R.color.common_bg_brght_red));
                if (costOverrunListBean.userDTO != null) {
                    textTv.setText(Html.fromHtml("<u>" + costOverrunListBean.userDTO.realname + "-" + costOverrunListBean.billTypeName + ";</u>"));
                }
                content.addView(text);
                textTv.setOnClickListener((View v) -> {
                        openReimbursementBill(costOverrunListBean,v);
                });
            }

            container.addView(child);
            if (container.getChildCount() >= 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getChildAt(container.getChildCount() - 1).getLayoutParams();
                params.topMargin = DisplayUtil.dp2px(container.getContext(), 10);
            }
        }
    }

    /**
     * Opens the matching batch bill's details for an over-application entry.
     */
    private void openReimbursementBill(final OverrunListBean.CostOverrunListBean costOverrunListBean,View v){
        for (AssociatedDataInfo item : dataInfoList) {
            if (item.getBillId().equals(costOverrunListBean.billId)) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                ExpenseAccountActivity.startWithFilter(mContext, "DETAILS", item.getStatus(), item.getBillId(), false, false, userInfo, null, null);
                break;
            }
        }
    }

    /**
     * 未占用预算
     * @param container
     * @param costOverrunListBeans
     */
    private void addUnoccupiedItems(LinearLayout container, List<OverrunListBean.CostOverrunListBean> costOverrunListBeans) {


        // Unoccupied-budget card in yellow, built from unoccupiedBudget.
        if ( ! ListUtil.isEmpty(costOverrunListBeans)){

            View child = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_outofmoney, null);
            ImageView ivIcon = child.findViewById(com.cydenix.invoice.R.id.iv_icon);
            ivIcon.setImageResource(com.cydenix.invoice.R.mipmap.status_l_warning_y);

            View header = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2,null);
            TextView headerText = header.findViewById(com.cydenix.invoice.R.id.tv_childText);
            headerText.setText("未占用预算:");
            headerText.setTextColor(ContextCompat.getColor(this,com.cydenix.invoice.R.color.common_bg_orange_yellow));
            WarpLinearLayout content = child.findViewById(com.cydenix.invoice.R.id.ll_layout);
            content.addView(header);

            for (OverrunListBean.CostOverrunListBean costOverrunListBean : costOverrunListBeans) {

                View text = View.inflate(container.getContext(), com.cydenix.invoice.R.layout.item_cost_child2, null);
                TextView textTv = text.findViewById(com.cydenix.invoice.R.id.tv_childText);
                textTv.setTextColor(ContextCompat.getColor(this, com.cydenix.invoice.R.color.common_bg_orange_yellow));
                if (costOverrunListBean.userDTO != null) {
                    textTv.setText(Html.fromHtml("<u>" + costOverrunListBean.userDTO.realname + "-" + costOverrunListBean.billTypeName + ";</u>"));
                }
                content.addView(text);
                textTv.setOnClickListener((View v) -> {
                        openUnoccupiedBill(costOverrunListBean,v);
                });
            }

            container.addView(child);
            if (container.getChildCount() >= 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getChildAt(container.getChildCount() - 1).getLayoutParams();
                params.topMargin = DisplayUtil.dp2px(container.getContext(), 10);
            }
        }
    }

    /**
     * Opens the matching batch bill's details for an unoccupied-budget entry.
     */
    private void openUnoccupiedBill(final OverrunListBean.CostOverrunListBean costOverrunListBean,View v){
        for (AssociatedDataInfo item : dataInfoList) {
            if (item.getBillId().equals(costOverrunListBean.billId)) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                ExpenseAccountActivity.startWithFilter(mContext, "DETAILS", item.getStatus(), item.getBillId(), false, false, userInfo, null, null);

                break;
            }
        }
    }

    /**
     * Builds the approval request from the attachments, the reason pieces and the decision, then
     * sends it to the single or batch endpoint with a new UpdateCallBack.
     */
    private void submitApprove() {
        // Submitting waits until every picked image has finished uploading, since only uploaded
        // URLs are sent.
        if (binding.mIpvSelect.isUploading()) {
            ToastUtils.show("图片未上传完成");
            return;
        }
        List<ImageUploadInfo> imageBeans = binding.mIpvSelect.getImages();
        List<String> pictures = new ArrayList<>();
        // Only each image's URL goes into the request.
        for( ImageUploadInfo imageBean : imageBeans){
            pictures.add(imageBean.getUrl());
        }
        // reason starts from the intent value each call, so a retry from the 500801 dialog
        // builds the chips and typed text afresh.
        String reason = this.reason;
        // Pieces join with no separator beyond the chips' own ";": intent reason "R", chips {"A;",
        // "B;"} and typed "x" give "RA;B;x".
        for (String selectedReason : selectedReasons) {
            if (reason != null){
                reason += selectedReason;
            }else {
                reason = selectedReason;
            }
        }
        String enterText = binding.mEtText.getText().toString();//用户输入的理由
        if (!TextUtils.isEmpty(enterText)){
            String newReason = "";
            if (!TextUtils.isEmpty(reason)){
                newReason = reason + enterText;
            }else{
                newReason = enterText;
            }
            reason = newReason;
        }
        // A reject needs a reason or at least one attachment; a chip alone counts as a reason. An
        // approval may be sent with neither.
        if (updateType.equals(UpdateType.OPPOSE) && TextUtils.isEmpty(reason) && pictures.isEmpty()) {
            showMessage("必须要输入理由或附件");
            return;
        }
        RequestBillApprovalBean bean = new RequestBillApprovalBean();
        bean.reason = reason;
        // Sent as a JSON array of URLs, e.g. ["u1","u2"], or "[]" when nothing is attached.
        bean.fileJson = new Gson().toJson(pictures);
        bean.status = updateType.getStatus();
        bean.mainFlowType = mainFlowType;
        // Both UpdateCallBack outcomes dismiss this dialog.
        showLoadingDialog(false);
        if (isApprovalList) {
            // Each call builds a new bean, so a retry does not add the batch ids twice.
            for (AssociatedDataInfo item : dataInfoList) {
                bean.mainIds.add(item.getId());
            }

            businessApi.batchApprove(bean, new UpdateCallBack());
        } else {
            bean.billId = billId;
            businessApi.approveFlow(bean, new UpdateCallBack());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the attachment picker are passed on to the image view so it can add and
        // upload the chosen images.
        binding.mIpvSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The image view releases its resources before the activity finishes its own teardown.
        binding.mIpvSelect.release();
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Capture starts if the first permission was granted; the toast appears if any
                // permission in the result was denied.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.mIpvSelect.takePhoto();
                }
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    ToastUtils.show("请到设置界面允许拍照权限操作");
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Shared result handler for single and batch submits; its constructor is private, so only this
     * activity creates it, once per submit.
     */
    public class UpdateCallBack extends CallBack<TemplateDataTypeInfo> {

        private UpdateCallBack() {
        }

        private void onRetryClick(View view) {
            // Retry runs the whole submit again, re-checking uploads and rebuilding the reason
            // from the current screen.
            submitApprove();
        }

        // 单据界面：同意->审批->继续审批
        private void onContinueClick(TemplateDataTypeInfo templateDataTypeInfo, View view) {
            // Posted before the next bill opens.
            EventBus.getDefault().post(new DocumentFinishEvent());
            // A null or "BILL" main flow type opens the expense bill detail screen; any other type
            // opens the other-documents screen, both with the current filter.
            if ( templateDataTypeInfo.getMainFlowType() == null  || "BILL".equals(templateDataTypeInfo.getMainFlowType())){
                //当前页面为单据内页面
                ExpenseAccountActivity.startWithFilter(mContext, "DETAILS", templateDataTypeInfo.getStatus(), templateDataTypeInfo.getBillId(), true,true, UserManager.getInstance().getUserInfo(),"", filterInfo);
            }else{
                //当前页面为其他单据内页面
                OtherDocumentsActivity.launchWithFilter(mContext, templateDataTypeInfo.getBillId(), templateDataTypeInfo.getMainFlowType(),filterInfo);
            }
            finish();
        }

        private void onCancelClick(View view) {
            finish();
        }

        @Override
        public void onSuccess(TemplateDataTypeInfo templateDataTypeInfo, String response, String msg) {
            dismissLoading();

            // Both events go out on every success, single or batch, before deciding whether to
            // show the continue dialog.
            EventBus.getDefault().post(new DocumentsEvent(5));
            EventBus.getDefault().post(new DocumentDialogEvent(templateDataTypeInfo));
            if (!isApprovalList){
                // 单据界面：同意->审批->继续审批
                if (templateDataTypeInfo != null && templateDataTypeInfo.getCountNo() > 0) {
                    // The dialog cannot be dismissed, so the user must choose to continue with the
                    // next pending bill or close the page.
                    new MyAlertDialog(mContext).create()
                            .reset()
                            .setTitle("审核完成！")
                            .setMessage("还剩" + templateDataTypeInfo.getCountNo() + "份单据未审批，是否继续？")
                            .setCancelable(false)
                            .setPositiveButton("继续审批", view -> onContinueClick(templateDataTypeInfo,view))
                            .setNegativeButton("取消", (View view) -> onCancelClick(view)).show();
                }else {
                    ToastUtils.show("操作成功");
                    // 不弹窗，直接关闭页面
                    finish();
                }
            }else{
                ToastUtils.show("操作成功");
                // 批量：不弹窗，直接关闭页面
                finish();
            }
        }

        @Override
        public void onFailed(int errorCode, String response, String content) {
            dismissLoading();
            // 500801 offers a retry that builds the reason again and resubmits. 500802 only
            // shows the message.
            if (errorCode == 500801 || errorCode == 500802) {
                if (errorCode == 500801) {
                    new MyAlertDialog(EnterApproveActivity.this).create()
                            .reset()
                            .setMessage(content)
                            .setPositiveButton("确定", view -> onRetryClick(view))
                            .setNegativeButton("取消").show();
                } else {
                    new MyAlertDialog(EnterApproveActivity.this).create()
                            .reset()
                            .setMessage(content)
                            .setPositiveButton("我知道了")
                            .show();
                }
            } else {
                // Any other error code shows the server message as a toast and keeps the page open
                // for another try.
                ToastUtils.show(content);
            }
        }
    }

}
