/*
 * Renders a form field holding a list of related contracts, with an add footer that opens a
 * contract picker. The first bind builds a BaseQuickAdapter and caches it on the FormDataJsonBean,
 * and later binds reattach the cached one, so the rows outlive any single holder. Rows come from
 * the field's stored list, from documentsHelper.contractItem on a first bind, or from a picker
 * result left on the field as a SelectDataEvent with refreshItem set to 2. Deletions, picker
 * results and the preset contract are written back to the field's value and list through
 * syncContractValue. The documentsHelper mode and the field's flags decide whether rows can be
 * deleted or added.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateAddInvoiceBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.contract.SelectContractActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 单据表单-关联合同
 */
@AutoService(InjectInterface.class)
public class RelatedContractDelegate extends
        BaseItemDelegate<FormDataJsonBean, RelatedContractDelegate.ViewHolder> {

    /**
     * Keeps the inflated view binding so each bind reaches the views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateAddInvoiceBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateAddInvoiceBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Selection uses only the resolved type constant, so the subtype (payment, invoice or
        // collection) does not change which delegate is used; it only changes the amounts and
        // labels in each row.
        return RELATED_CONTRACT_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        // Recycling is turned off, so a holder wired to this field's nested adapter and listeners
        // is not reused for another position.
        holder.setIsRecyclable(false);
        holder.binding.mTvRequired.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.mTitle.setText(item.getText());
        final BaseQuickAdapter<BillContractItemVO, BaseViewHolder> quickAdapter;
        // The row adapter is built once per field and stored in item.quickAdapter; later binds
        // take the else branch and reattach it, so rows, listeners and the footer are not created
        // twice.
        if (item.quickAdapter == null) {
            Context context = holder.binding.mInvoiceRecyclerView.getContext();
            holder.binding.mInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            quickAdapter = new BaseQuickAdapter<BillContractItemVO, BaseViewHolder>(
                    R.layout.related_contract_item, null) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, BillContractItemVO info) {
                    String code = info.getCurrencyCode();
                    // An empty currency code falls back to the CNY constant, so a contract with no
                    // code shows all of its amount pairs formatted as CNY.
                    if (TextUtils.isEmpty(code)) {
                        code = ConstantConfig.CNY.getValue();
                    } else {
                        code = info.getCurrencyCode();
                    }
                    // The defaults describe payments: amount in progress, amount still owed and
                    // amount already paid. Each is formatted from an amount together with its
                    // original amount.
                    String paying = CurrencyUtils.formatAmountPair(code, info.getDuringPayAmount(), info.getOriginalDuringPayAmount());//支出款
                    String payable = CurrencyUtils.formatAmountPair(code, info.getNoPayAmount(), info.getOriginalNoPayAmount());//应付款
                    String paid = CurrencyUtils.formatAmountPair(code, info.getFinishPayAmount(), info.getOriginalFinishPayAmount());//已付款

                    String payText = "付款中金额";
                    String payableText = "待付金额";
                    String paidText = "已付金额";
                    // The field's subtype swaps all three amounts and labels:
                    // CELL_CONTRACT_INVOICE uses the invoicing figures, CELL_CONTRACT_COLLECTION
                    // uses the collection figures, and any other subtype keeps the payment
                    // figures.
                    if (ConstantConfig.CELL_CONTRACT_INVOICE.name().equals(item.getSubtype())) {
                        //关联合同(开票)
                        paying = CurrencyUtils.formatAmountPair(code, info.getDuringInvoiceAmount(), info.getOriginalDuringInvoiceAmount());//支出款(开票中)
                        payable = CurrencyUtils.formatAmountPair(code, info.getNoInvoiceAmount(), info.getOriginalNoInvoiceAmount());//应付款(未开票)
                        paid = CurrencyUtils.formatAmountPair(code, info.getFinishInvoiceAmount(), info.getOriginalFinishInvoiceAmount());//已付款(已开票)
                        payText = "开票中金额";
                        payableText = "未开票金额";
                        paidText = "已开票金额";
                    } else if (ConstantConfig.CELL_CONTRACT_COLLECTION.name().equals(item.getSubtype())) {
                        //关联合同(回款)
                        paying = CurrencyUtils.formatAmountPair(code, info.getDuringReturnAmount(), info.getOriginalDuringReturnAmount());//支出款(收款中)
                        payable = CurrencyUtils.formatAmountPair(code, info.getNoReturnAmount(), info.getOriginalNoReturnAmount());//应付款(未收款)
                        paid = CurrencyUtils.formatAmountPair(code, info.getFinishReturnAmount(), info.getOriginalFinishReturnAmount());//已付款(已收款)
                        payText = "回款中金额";
                        payableText = "未回款金额";
                        paidText = "已回款金额";
                    }
                    // The title joins name and code with a hyphen, so name Lease and code C01 give
                    // Lease-C01. The total amount uses the same currency pair format as the three
                    // figures.
                    helper
                            .setText(R.id.contract_title, info.getName() + "-" + info.getCode())
                            .setText(R.id.contract_data_text, info.getSubmitTime())
                            .setText(R.id.contract_paying, paying)
                            .setText(R.id.contract_amount, CurrencyUtils.formatAmountPair(code, info.getAmount(), info.getOriginalAmount()))
                            .setText(R.id.contract_paid, paid)
                            .setText(R.id.contract_be_paid, payable)
                            .setText(R.id.contract_paid_text, paidText)
                            .setText(R.id.contract_be_paid_text, payableText)
                            .setText(R.id.contract_paying_text, payText)
                    ;
                    // setGone shows the delete icon when its flag is true. In approval mode three
                    // the icon appears, and is clickable, only on approval-editable fields.
                    // Otherwise it appears on enabled fields; a disabled field hides it but still
                    // gets the listener, which removeItem then ignores.
                    if (documentsHelper.isModeThree()) {

                        helper.setGone(R.id.idct_delete, item.isApprovalEditable());
                        if (item.isApprovalEditable()) {
                            helper.addOnClickListener(R.id.idct_delete);
                        }
                    } else if (!item.isDisable()) {
                        helper.setGone(R.id.idct_delete, true).addOnClickListener(R.id.idct_delete);
                    } else {
                        helper.setGone(R.id.idct_delete, false).addOnClickListener(R.id.idct_delete);
                    }
                }
            };
            holder.binding.mInvoiceRecyclerView.setAdapter(quickAdapter);
            // Tapping a row opens that contract's bill in DETAILS mode by its bill id. Disabled
            // fields and positions with no item do nothing.
            quickAdapter.setOnItemClickListener((adapter, view, position1) -> {
                if (item.isDisable()) {
                    return;
                }
                BillContractItemVO billContractItemVO = (BillContractItemVO) adapter.getItem(position1);
                if (billContractItemVO == null) {
                    return;
                }
                ExpenseAccountActivity.startWithRepaymentFlags(view.getContext(), "DETAILS", billContractItemVO.getBillId(), UserManager.getInstance().getUserInfo(), false, true);
            });
            // The delete icon is the only child view given a click listener, so any child click
            // removes that row.
            quickAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                removeItem(item, adapter, view, position1);
            });
            // The add footer is shown outside approval mode three, or inside it only for
            // approval-editable fields. A disabled footer is greyed, half transparent, and its
            // clicks are ignored.
            if (!this.documentsHelper.isModeThree() || item.isApprovalEditable()) {//审批模式三添加关联合同 区域
                View footer = LayoutInflater.from(context).inflate(R.layout.footer_connect_type_view, null);
                TextView tv_name = (TextView) footer.findViewById(R.id.tv_name);
                ImageView img_icon = (ImageView) footer.findViewById(R.id.img_icon);
                tv_name.setText(item.getText());
                setDarkOrGrayTextColor(tv_name, item.isDisable());
                img_icon.setImageResource(item.isDisable() ? R.mipmap.add_o_g : R.mipmap.add_o);
                footer.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.white));
                if (item.isDisable()) {
                    footer.setAlpha(0.5f);
                }
                BaseQuickAdapter<BillContractItemVO, BaseViewHolder> finalQuickAdapter = quickAdapter;
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isDisable()) {
                            return;
                        }
                        // Repeated taps under this key are debounced before the picker opens.
                        if (!FastClickUtils.isNotFastClick("SelectContractDelegate")) return;
                        // The event carries the field type, its calcLocation, the rows currently
                        // shown and the helper's event tag. isRadio is set to true in its
                        // parameter map, and the subtype is passed both on the event and to the
                        // picker.
                        SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, finalQuickAdapter.getData(), documentsHelper.eventTag);
                        dataEvent.parameterMap.put("isRadio", true);
                        dataEvent.subType = item.getSubtype();
                        SelectContractActivity.start(v.getContext(), "添加" + item.getText(), item.getSubtype(), dataEvent, documentsHelper.userInfo);
                    }
                });
                quickAdapter.addFooterView(footer);
            }
            // Storing the adapter on the field is what lets the else branch reuse it on the next
            // bind.
            item.quickAdapter = quickAdapter;
        } else {
            // A new layout manager is set because the holder can be new even when the adapter is
            // reused.
            holder.binding.mInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.mInvoiceRecyclerView.getContext()));
            quickAdapter = (BaseQuickAdapter<BillContractItemVO, BaseViewHolder>) item.quickAdapter;

            holder.binding.mInvoiceRecyclerView.setAdapter(quickAdapter);
        }
        ViewUtil.disableItemAnimator(holder.binding.mInvoiceRecyclerView);
        // In approval mode three the stored list is read again on every bind, and the required
        // mark shows only on fields that are both approval-editable and required.
        if (this.documentsHelper.isModeThree()) {
            holder.binding.mTvRequired.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            if (item.getList() != null && item.getList() instanceof List) {
                Type listType = new TypeToken<List<BillContractItemVO>>() {
                }.getType();
                // Serialising and then parsing with Gson turns whatever element type the stored
                // list holds into BillContractItemVO rows.
                List<BillContractItemVO> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), listType);
                if (!ListUtil.isEmpty(list)) {
                    quickAdapter.setNewData(list);
                } else if (!item.isApprovalEditable()) {
                    holder.binding.mInvoiceRvLayout.setVisibility(View.GONE);
                    holder.binding.mNoSelectData.setVisibility(View.VISIBLE);
                    holder.binding.mNoSelectData.setText("未选择" + item.getText());
                }
            } else {
                if (!item.isApprovalEditable()) {
                    holder.binding.mInvoiceRvLayout.setVisibility(View.GONE);
                    holder.binding.mNoSelectData.setVisibility(View.VISIBLE);
                    holder.binding.mNoSelectData.setText("未选择" + item.getText());
                }
            }
        } else {
            // Outside mode three the field is filled only on its first bind, when frist goes from
            // 0 to 1. Later binds keep the rows already held in the cached adapter.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getList() != null && item.getList() instanceof List) {
                    Type listType = new TypeToken<List<BillContractItemVO>>() {
                    }.getType();
                    List<BillContractItemVO> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), listType);
                    if (!ListUtil.isEmpty(list)) {
                        quickAdapter.setNewData(list);
                    }
                } else if (null != documentsHelper.contractItem) {
                    List<BillContractItemVO> mData = new ArrayList<>();
                    mData.add(documentsHelper.contractItem);
                    quickAdapter.setNewData(mData);
                    syncContractValue(mData, item);
                    documentsHelper.bindContractBankAccount(item, documentsHelper.contractItem);
                    documentsHelper.applyContractCorrespondent(item, documentsHelper.contractItem);
                }
            }
        }
        // refreshItem 2 marks a pending picker result in item.dataEvent. Its list replaces the
        // rows and is synced to the field, and the first contract supplies the bank account and
        // the correspondent.
        if (item.refreshItem == 2) {
            if (item.dataEvent != null) {
                if (item.dataEvent.data instanceof List) {
                    List<BillContractItemVO> mData = (List<BillContractItemVO>) item.dataEvent.data;
                    quickAdapter.setNewData(mData);
                    syncContractValue(quickAdapter.getData(), item);
                    if (!ListUtil.isEmpty(mData)) {
                        documentsHelper.bindContractBankAccount(item, mData.get(0));
                        documentsHelper.applyContractCorrespondent(item, mData.get(0));
                        // A toast asks the user to change the currency when the helper reports
                        // more than one currency in the document.
                        if (!documentsHelper.isSingleCurrency()) {//提示重新修改币种
                            ToastUtils.show("同一单据内不允许有多个币种，请修改币种！");
                        }
                    }
                }
            }
        }

        // Resetting to -1 applies a picker result only once, so the next rebind does not apply it
        // again.
        item.refreshItem = -1;
    }

    /**
     * Clears focus from the form list, drops one row, then rewrites the field from the rows that
     * remain. Disabled fields are left untouched.
     */
    private void removeItem(final FormDataJsonBean item, BaseQuickAdapter adapter, View view, int position1) {
        if (item.isDisable()) {
            return;
        }
        documentsHelper.recyclerView.clearFocus();
        adapter.remove(position1);
        List<BillContractItemVO> data = adapter.getData();
        syncContractValue(data, item);
    }

    /**
     * An empty or null list sets both value and list to null. Otherwise value becomes the contract
     * ids in row order, so rows with ids 7 and 9 give [7, 9], and list holds the rows themselves.
     */
    private void syncContractValue(List<BillContractItemVO> data, FormDataJsonBean item) {
        if (ListUtil.isEmpty(data)) {
            item.setValue(null);
            item.setList(null);
        } else {
            List<String> values = new ArrayList<>();
            for (BillContractItemVO vo : data) {
                values.add(vo.getId());
            }
            item.setValue(values);
            item.setList(data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateAddInvoiceBinding binding =
                DelegateAddInvoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


}
