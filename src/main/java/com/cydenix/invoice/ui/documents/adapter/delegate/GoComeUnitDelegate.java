/*
 * Renders a form row whose type resolves to GO_COME_UNIT_TYPE as a tap-to-pick label that shows a
 * correspondent's name, and sends taps to the correspondent selection screen. Binding branches on
 * documentsHelper's approval mode. In edit mode it styles disabled rows and, on the first bind,
 * turns the stored value item into a CorrespondentDetailVO; in approval mode it only displays
 * names or a placeholder line. After either branch, the item's refreshItem code decides whether a
 * picked correspondent (2) or the existing value item (3) is written into the item and handed to
 * documentsHelper.applyCorrespondent. The code is then reset to -1 so each refresh request is
 * applied once.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.OtherDocumentsActivity;
import com.cydenix.invoice.ui.documents.supplier.SelectSupplierActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

@AutoService(InjectInterface.class)
public class GoComeUnitDelegate extends BaseItemDelegate<FormDataJsonBean, GoComeUnitDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Matches on the resolved type constant rather than the raw type string, so every raw type
        // that resolves to GO_COME_UNIT_TYPE is drawn by this delegate.
        return GO_COME_UNIT_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // The holder is never reused for another position, so the click listeners and label text
        // set below stay tied to this item.
        holder.setIsRecyclable(false);
        View.OnClickListener itemClick = v -> {
            openSupplierSelector(item, holder, v);
        };

        holder.binding.dstvName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        if (!documentsHelper.isApprovalMode()) {

            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());

                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }

            // Binds the label before the first-bind block below, so a name parsed from the value
            // item replaces whatever bindEditText wrote.
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.dstvLabel.setOnClickListener(itemClick);
            holder.itemView.setOnClickListener(itemClick);

            // frist acts as a once-per-item latch: the value item is normalised only on the first
            // bind, and later binds rely on the item already holding a CorrespondentDetailVO and
            // its id.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValueItem() != null) {
                    try {
                        // Serialising with Gson and parsing back turns whatever object valueItem
                        // holds (for example a map read from JSON) into a typed
                        // CorrespondentDetailVO; a shape mismatch throws and is only logged,
                        // leaving the item unchanged.
                        CorrespondentDetailVO correspondentDetailVO = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()), CorrespondentDetailVO.class);
                        item.setValueItem(correspondentDetailVO);
                        item.setValue(correspondentDetailVO.getId());

                        holder.binding.dstvLabel.setText(correspondentDetailVO.getCorrespondentName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Only approval-editable rows get click listeners; read-only rows show their value but
            // cannot open the selector.
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(itemClick);
                holder.itemView.setOnClickListener(itemClick);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            bindEditText(holder.binding.dstvLabel, item, 0);

            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);

            try {
                if (item.getValueItem() != null) {
                    CorrespondentDetailVO correspondentInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()), CorrespondentDetailVO.class);
                    // A blank name on a read-only row falls back to the placeholder line, while an
                    // editable row keeps whatever bindEditText already put there.
                    if (!TextUtils.isEmpty(correspondentInfo.getCorrespondentName())) {
                        holder.binding.dstvLabel.setText(correspondentInfo.getCorrespondentName());
                    } else if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                } else if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
                // The multi-name list is shown only when the hosting activity's class name equals
                // OtherDocumentsActivity's simple name, and it overrides the single name set
                // above.
                if (OtherDocumentsActivity.class.getSimpleName().equals(JavaUtils.getClassName(documentsHelper.activity))) {
                    if (item.getList() != null) {
                        Type type = new TypeToken<List<CorrespondentDetailVO>>() {
                        }.getType();
                        List<CorrespondentDetailVO> correspondentInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                        if (!ListUtil.isEmpty(correspondentInfos)) {
                            StringBuilder nameSb = new StringBuilder();
                            // Names are joined with newlines, skipping blank ones; for ["A", "",
                            // "B"] the result is "A\nB". A newline is added only when i is not the
                            // last index, so ["A", "B", ""] gives "A\nB\n".
                            for (int i = 0; i < correspondentInfos.size(); i++) {
                                CorrespondentDetailVO correspondentInfo = correspondentInfos.get(i);
                                if (!TextUtils.isEmpty(correspondentInfo.getCorrespondentName())) {
                                    nameSb.append(correspondentInfo.getCorrespondentName());
                                    if (i < correspondentInfos.size() - 1) {
                                        nameSb.append("\n");
                                    }
                                }
                            }

                            if (nameSb.length() > 0) {
                                holder.binding.dstvLabel.setText(nameSb);
                            } else if (!item.isApprovalEditable()) {
                                holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }

        }

        // refreshItem 2 carries a fresh selection in dataEvent. The instanceof check also rejects
        // a null event payload, so nothing changes unless a CorrespondentDetailVO arrived.
        if (item.refreshItem == 2) {
            if (item.dataEvent != null && item.dataEvent.data instanceof CorrespondentDetailVO) {
                CorrespondentDetailVO correspondentDetailVO = (CorrespondentDetailVO) item.dataEvent.data;

                holder.binding.dstvLabel.setText(correspondentDetailVO.getCorrespondentName());
                // For the single-account payment template, choosing a correspondent whose id
                // differs from the stored value (compared as strings) clears the payment account.
                // This must run before setValue below, which overwrites the old id.
                if (ConstantConfig.PAYMENT_SINGLE_ACCOUNT.getValue().equals(documentsHelper.template.getType())) {
                    if (item.getValue() != null && !item.getValue().toString().equals(correspondentDetailVO.getId())) {
                        documentsHelper.resetPaymentAccount();
                    }
                }
                item.setValue(correspondentDetailVO.getId());
                item.setValueItem(correspondentDetailVO);

                documentsHelper.applyCorrespondent(item, correspondentDetailVO);
            }
        } else if (item.refreshItem == 3) {
            if (item.getValueItem() != null) {
                try {
                    CorrespondentDetailVO correspondentDetailVO = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()), CorrespondentDetailVO.class);
                    item.setValueItem(correspondentDetailVO);
                    item.setValue(correspondentDetailVO.getId());
                    holder.binding.dstvLabel.setText(correspondentDetailVO.getCorrespondentName());
                    documentsHelper.applyCorrespondent(item, correspondentDetailVO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Cleared on every bind so a refresh code acts once and later rebinds do not re-apply the
        // selection.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateSelectTypeViewBinding binding = DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    /**
     * 打开供应商选择器
     */
    private void openSupplierSelector(FormDataJsonBean item, ViewHolder holder, View v) {


                if (item.isDisable()) {
                    return;
                }
                if (!FastClickUtils.isNotFastClick("SelectGoComeUnitDelegate")) {
                    return;
                }
                String text = item.getText();
                if (!TextUtils.isEmpty(item.getDataFrom())) {
                    if (BankCardInfo.BankCardType.PROVIDER.getKey().equals(item.getDataFrom())) {
                        text = "供应商";
                    } else if (BankCardInfo.BankCardType.CUSTOMER.getKey().equals(item.getDataFrom())) {
                        text = "客户";
                    }
                }
                SelectSupplierActivity.start(holder.binding.dstvName.getContext(), "选择" + text, item.getDataFrom(), new SelectDataEvent(item.getType(), item.calcLocation, item.getValueItem(), documentsHelper.eventTag));

    }
}
