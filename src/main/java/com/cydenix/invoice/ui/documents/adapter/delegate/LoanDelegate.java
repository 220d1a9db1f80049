/*
 * Shows a form field that lists linked loan or prepayment bills as a nested list inside the outer
 * document form, and keeps the field's value in step with that list. isForViewType claims fields
 * whose type resolves to LOAN_TYPE, and onCreateViewHolder inflates the row. onBindItemViewHolder
 * builds or reuses a row adapter cached on the bean, fills it from the bean's list, adds an add
 * footer that opens the loan picker, and applies any pending refreshItem request. Row deletions
 * and refreshes write the selected bill ids back through updateBillValue and ask the shared
 * documentsHelper to recompute loan amounts. Behaviour splits on documentsHelper.isModeThree(): in
 * that mode, rows can be changed only when the bean allows approval editing.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.LoanDataInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateLoanTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.SelectLoanActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 关联借款单/预付款单的表单项适配器
 */
@AutoService(InjectInterface.class)
public class LoanDelegate extends BaseItemDelegate<FormDataJsonBean, LoanDelegate.ViewHolder> {

    /**
     * Shared by every row adapter this delegate creates, and used to format each bill's submit
     * date as year-month-day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean bean) {
        BaseQuickAdapter quickAdapter;
        // Some branches below hide the nested list and show the empty message, and nothing undoes
        // that. Keeping this holder out of the recycle pool stops that state from being reused for
        // another form field.
        holder.setIsRecyclable(false);
        holder.binding.markMust9.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        // The row adapter is cached on the bean so selections survive rebinds. It is stored back
        // only at the footer step below, so when no footer is added (mode three without approval
        // editing) a new adapter is built on each bind.
        if (bean.quickAdapter == null) {
            holder.binding.dltvRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.dltvRecyclerView.getContext()));
            quickAdapter = new BaseQuickAdapter<LoanDataInfo, BaseViewHolder>(R.layout.item_delegate_loan_type, null) {
                @Override
                public void convert(BaseViewHolder helper, LoanDataInfo item) {
                    // Each amount column uses the CNY fields for a CNY bill and the
                    // original-currency fields otherwise, and passes the bill's rate to the
                    // formatter. For example, a non-CNY bill shows getOriginalPrePayAmount rather
                    // than getPrePayAmount. setGone's flag means visible, so outside mode three
                    // only the first row gets the top placeholder, and in mode three only the last
                    // row gets the bottom one.
                    helper.setText(R.id.idlt_name, item.getPreBillTypeText())
                            .setText(R.id.idlt_order, item.getPreBillNo())
                            .setText(R.id.idlt_date, dateFormat.format(item.getSubmitDate()))
                            .setText(R.id.idlt_hexiao, CurrencyUtils.formatAmountWithRate(item.getCurrencyCode(),
                                    CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getAmount() : item.getOriginalAmount(), item.getCurrencyRate()))
                            .setText(R.id.idlt_jiekuan, CurrencyUtils.formatAmountWithRate(item.getCurrencyCode(),
                                    CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getPrePayAmount() : item.getOriginalPrePayAmount(), item.getCurrencyRate()))
                            .setText(R.id.idlt_huankuan_statu, CurrencyUtils.formatAmountWithRate(item.getCurrencyCode(),
                                    CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getNoCancelAmount() : item.getOriginalNoCancelAmount(), item.getCurrencyRate()))
                            //第一个数据加上占位view
                            .setGone(R.id.mViewPlaceHolder, !documentsHelper.isModeThree() && helper.getAdapterPosition() == 0)
                            .setGone(R.id.mViewPlaceHolder2, documentsHelper.isModeThree() && helper.getAdapterPosition() == getData().size() - 1);
                    // In mode three the delete button and the outstanding-amount group appear only
                    // when approval editing is allowed, and the divider appears only with two or
                    // more rows. The amount label reads as a loan amount for LOAN-type fields and
                    // as a prepayment amount for any other type.
                    if (documentsHelper.isModeThree()) {
                        String jiekuanText = "借款金额";
                        if (!ConstantConfig.LOAN.getValue().equals(bean.getType())) {
                            jiekuanText = "预付款金额";
                        }
                        helper.setGone(R.id.idlt_delete, bean.isApprovalEditable())
                                .setGone(R.id.idlt_line, getData().size() > 1)
                                .setGone(R.id.idlt_daihuankuan_group, bean.isApprovalEditable())
                                .setText(R.id.idlt_jiekuan_view, jiekuanText);
                        if (bean.isApprovalEditable()) {
                            helper.addOnClickListener(R.id.idlt_delete);//删除按钮
                        }
                    } else {
                        // Outside mode three the outstanding-amount group is always shown, titled
                        // as an amount still to repay for LOAN fields and as an amount still to
                        // write off for others. The delete listener is registered even when the
                        // button is hidden; the child-click handler returns early for disabled
                        // fields.
                        String title = "待核销金额";
                        String jiekuanText = "预付款金额";
                        if (ConstantConfig.LOAN.getValue().equals(bean.getType())) {
                            title = "待还款金额";
                            jiekuanText = "借款金额";
                        }
                        helper.setGone(R.id.idlt_delete, !bean.isDisable())//可用状态时才显示删除按钮
                                .setGone(R.id.idlt_daihuankuan_group, true)
                                .addOnClickListener(R.id.idlt_delete)
                                .setText(R.id.idlt_jiekuan_view, jiekuanText)
                                .setText(R.id.idlt_huankuan, title);
                    }
                }
            };
            holder.binding.dltvRecyclerView.setAdapter(quickAdapter);
            // Tapping a row opens that bill's detail view, always passing the LOAN type value
            // whatever this field's own type is.
            quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    final LoanDataInfo item = (LoanDataInfo) adapter.getItem(position);
                    ExpenseAccountActivity.startDetailByStatus(holder.binding.dltvRecyclerView.getContext(), "DETAILS", ConstantConfig.LOAN.getValue(), item.getPreBillId(), documentsHelper.userInfo);

                }
            });
            quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Disabled fields ignore deletes. After removal, updateBillValue rewrites the
                    // bean's value and list from the remaining rows, and then documentsHelper
                    // recomputes amounts from that same data.
                    if (bean.isDisable()) return;
                    documentsHelper.recyclerView.clearFocus();
                    adapter.remove(position);
                    updateBillValue(adapter, bean);
                    documentsHelper.updateLoanAmounts(adapter.getData(), bean);
                }
            });
        } else {
            // Reuse path: the cached adapter, with its rows and listeners, is attached to this
            // holder's nested list under a new layout manager.
            holder.binding.dltvRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.dltvRecyclerView.getContext()));
            quickAdapter = (BaseQuickAdapter) bean.quickAdapter;
            holder.binding.dltvRecyclerView.setAdapter(quickAdapter);
        }
        holder.binding.dltvTitle.setText(bean.getText());//标题
        ViewUtil.disableItemAnimator(holder.binding.dltvRecyclerView);
        if (documentsHelper.isModeThree()) {//模式3
            //审批状态下
            holder.binding.markMust9.setVisibility(bean.isApprovalEditable() && bean.isRequired() ? View.VISIBLE : View.GONE);
            try {
                // Mode three reloads rows from the bean on every bind. The list goes through JSON
                // and back, so whatever element type it holds is rebuilt as LoanDataInfo objects.
                // An empty list, a missing list or a parse failure shows the not-selected message
                // instead of rows, but only for fields that are not approval-editable.
                if (bean.getList() != null && bean.getList() instanceof List) {
                    final Type listType = new TypeToken<List<LoanDataInfo>>() {
                    }.getType();
                    List<LoanDataInfo> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), listType);
                    if (!ListUtil.isEmpty(list)) {
                        quickAdapter.setNewData(list);
                    } else {
                        if (!bean.isApprovalEditable()) {
                            holder.binding.dltvRecyclerView.setVisibility(View.GONE);
                            holder.binding.noSelectData.setVisibility(View.VISIBLE);
                            holder.binding.noSelectData.setText("未选择" + bean.getText());
                        }
                    }
                } else {
                    if (!bean.isApprovalEditable()) {
                        holder.binding.dltvRecyclerView.setVisibility(View.GONE);
                        holder.binding.noSelectData.setVisibility(View.VISIBLE);
                        holder.binding.noSelectData.setText("未选择" + bean.getText());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!bean.isApprovalEditable()) {
                    holder.binding.dltvRecyclerView.setVisibility(View.GONE);
                    holder.binding.noSelectData.setVisibility(View.VISIBLE);
                    holder.binding.noSelectData.setText("未选择" + bean.getText());
                }
            }

        } else {
            // Outside mode three the bean list is loaded only once, guarded by frist moving from 0
            // to 1, so later binds keep the adapter's own rows. Amounts are recomputed at load
            // unless documentsHelper.isNotAddedInModeFour(bean) holds, and a parse failure leaves
            // the adapter unchanged.
            if (bean.frist == 0) {
                bean.frist = 1;
                try {
                    if (bean.getList() != null && bean.getList() instanceof List) {
                        final Type listType = new TypeToken<List<LoanDataInfo>>() {
                        }.getType();
                        List<LoanDataInfo> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), listType);
                        if (!ListUtil.isEmpty(list)) {
                            quickAdapter.setNewData(list);
                            if (!documentsHelper.isNotAddedInModeFour(bean)) {
                                documentsHelper.updateLoanAmounts(list, bean);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //添加按钮
        if (!documentsHelper.isModeThree() || (bean.isApprovalEditable())) {
            final View footer = LayoutInflater.from(holder.binding.dltvRecyclerView.getContext()).inflate(R.layout.footer_connect_type_view, null);
            TextView name = (TextView) footer.findViewById(R.id.tv_name);
            ImageView icon_select = (ImageView) footer.findViewById(R.id.img_icon);
            name.setText(bean.getText());
            final BaseQuickAdapter finalQuickAdapter = quickAdapter;
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero first_button or a disabled field makes the footer inert; the same two
                    // flags drive its grey styling below.
                    if (bean.getFirst_button() == 0 || bean.isDisable()) return;
                    // The template id is passed as contract id only in mode three or when
                    // isNotAddedInModeFour holds; otherwise an empty string is passed.
                    String contractId = documentsHelper.isModeThree() || documentsHelper.isNotAddedInModeFour(bean) ? documentsHelper.template.getId() : "";
                    String connectRelatedId = null;
                    // For payment-contract templates, the first contract id in a related-contract
                    // field keyed preRelatedContract is passed to the picker. If several such
                    // fields exist, the last one with a non-empty list wins. Inside this loop, the
                    // loop variable hides the outer bean.
                    if (ConstantConfig.PAYMENT_CONTRACT.name().equals(documentsHelper.template.getType())) {
                        for (FormDataJsonBean bean : documentsHelper.template.getFormDataJson()) {
                            if (ConstantConfig.RELATEDCONTRACT.getValue().equals(bean.getType()) && "preRelatedContract".equals(bean.getKeyName())) {
                                final Type listType = new TypeToken<List<BillContractItemVO>>() {
                                }.getType();
                                List<BillContractItemVO> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), listType);
                                if (!ListUtil.isEmpty(list)) {
                                    connectRelatedId = list.get(0).getId();
                                }
                            }
                        }
                    } else if (ConstantConfig.PAYMENT_SINGLE_ACCOUNT.getValue().equals(documentsHelper.template.getType())) {
                        // Single-account payment templates need a correspondent chosen first.
                        // Without one, a toast names the missing field and the picker is not
                        // opened.
                        if (TextUtils.isEmpty(documentsHelper.getCorrespondentId(bean))) {
                            ToastUtils.show("请先选择" + documentsHelper.getCorrespondentText(bean));
                            return;
                        }
                    }
                    // The event carries the adapter's current rows and the helper's event tag, so
                    // the picker starts from the present selection. refreshItem 2 below reads its
                    // list back from bean.dataEvent.data.
                    final SelectDataEvent dataEvent = new SelectDataEvent(bean.getType(), bean.calcLocation, finalQuickAdapter.getData(), documentsHelper.eventTag);
                    // With limitLoan equal to 2, the write-off user id comes from
                    // documentsHelper.getLastPartnerUserId(bean). An empty id stops here with a
                    // prompt to choose an employee first.
                    if (bean.getLimitLoan() == 2) {
                        dataEvent.writeOffUserId = documentsHelper.getLastPartnerUserId(bean);
                        if (TextUtils.isEmpty(dataEvent.writeOffUserId)) {
                            ToastUtils.show("请先选择员工");
                            return;
                        }
                    }
                    SelectLoanActivity.start(holder.binding.dltvTitle.getContext(),
                            "添加" + bean.getText(),
                            dataEvent,
                            contractId,
                            documentsHelper.userInfo,
                            documentsHelper.template.getType(),
                            connectRelatedId,
                            documentsHelper.getCorrespondentId(bean),
                            documentsHelper.getCurrencyOrDefault().getCode());
                }
            });
            // The footer is set again on each bind, and the adapter is cached on the bean at this
            // point.
            quickAdapter.setFooterView(footer);
            bean.quickAdapter = quickAdapter;
            footer.setBackgroundColor(getColorById((bean.getFirst_button() == 0 || bean.isDisable()) ? R.color.common_bg_disable_gray : R.color.white));
            if (bean.isDisable()) footer.setAlpha(0.5f);
            setBlueOrGrayTextColor(name, bean.getFirst_button() == 0 || bean.isDisable());
            icon_select.setImageResource((bean.getFirst_button() == 0 || bean.isDisable()) ? R.mipmap.select_grey : R.mipmap.icon_select);
        }

        // A pending refresh is applied once. Code 2 replaces the rows with the list from
        // bean.dataEvent.data, code 3 recomputes amounts for the current rows and redraws them,
        // and code 4 replaces the rows with the bean's own list. Codes 2 and 4 replace data
        // without recomputing loan amounts first only in case 4.
        if (bean.refreshItem == 2) {
            final List<LoanDataInfo> list = (List<LoanDataInfo>) bean.dataEvent.data;
            documentsHelper.updateLoanAmounts(list, bean);
            quickAdapter.setNewData(list);
            updateBillValue(quickAdapter, bean);
        } else if (bean.refreshItem == 3) {
            final List<LoanDataInfo> list = quickAdapter.getData();
            documentsHelper.updateLoanAmounts(list, bean);
            updateBillValue(quickAdapter, bean);
            quickAdapter.notifyDataSetChanged();
        } else if (bean.refreshItem == 4) {
            quickAdapter.setNewData((List<LoanDataInfo>) bean.getList());
            updateBillValue(quickAdapter, bean);
        }
        // Resetting to -1 keeps a later rebind from applying the same refresh again.
        bean.refreshItem = -1;
    }

    /**
     * Copies each row's pre-bill id into the bean value in row order, and stores the adapter's own
     * row list as the bean list. For example, rows with ids A and B give the value [A, B].
     */
    private void updateBillValue(BaseQuickAdapter quickAdapter, FormDataJsonBean bean) {
        final List<LoanDataInfo> list = quickAdapter.getData();
        List<Object> result = new ArrayList<>();
        for (LoanDataInfo item : list) {
            result.add(item.getPreBillId());
        }
        bean.setValue(result);
        bean.setList(list);
    }


    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Claims form fields whose type, resolved through BaseItemDelegate.resolveTypeConstant,
        // equals LOAN_TYPE.
        final String type = item.getType();
        return LOAN_TYPE.equals(BaseItemDelegate.resolveTypeConstant(type));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        DelegateLoanTypeViewBinding binding = DelegateLoanTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Holds the inflated binding so the bind code can reach the row's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateLoanTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateLoanTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
