/*
 * Renders the currency form field: it shows the selected currency, opens SelectCurrencyActivity
 * when tapped, and applies the returned choice. On every bind the current currency is parsed from
 * the form item and written back to both the item and documentsHelper. A returned choice arrives
 * as a CurrencyInfo in formData.dataEvent with refreshItem 2. Applying it also refreshes money
 * items, posts events to child fields and loads loan requirements for the new currency code.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CurrencyTypeDelegateBinding;
import com.cydenix.invoice.ui.currency.SelectCurrencyActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

@AutoService(InjectInterface.class)
public class CurrencyTypeDelegate extends BaseItemDelegate<FormDataJsonBean, CurrencyTypeDelegate.ViewHolder> {

    /**
     * Only taps on the row group and on the input start a selection; disabled fields and rapid
     * repeat taps, guarded by a fixed key, are ignored. The event carries calcLocation and the
     * current currency, and it is typed with CurrencyInfo's simple name.
     */
    private void onFieldClick(final FormDataJsonBean formData, View view) {
        int id = view.getId();
        if (id == R.id.ddsv_group1 || id == R.id.ddsv_input1) {// 币种
            if (formData.isDisable()) {
                return;
            }
            if (!FastClickUtils.isNotFastClick("SelectCurrencyTypeDelegate")) {
                return;
            }
            SelectDataEvent dataEvent = new SelectDataEvent(documentsHelper.eventTag);
            dataEvent.position = formData.calcLocation;
            dataEvent.data = CurrencyUtils.parseCurrencyInfo(formData, documentsHelper);
            dataEvent.type = CurrencyInfo.class.getSimpleName();
            SelectCurrencyActivity.start(view.getContext(), dataEvent);
        }
    }

    /**
     * Keeps the form value, the helper's currency and the displayed text in step. Both the bind
     * and a returned selection go through here.
     */
    private void applyCurrency(FormDataJsonBean formData,
                               CurrencyTypeDelegate.ViewHolder holder, CurrencyInfo currencyInfo) {
        formData.setValue(currencyInfo);
        documentsHelper.setCurrencyInfo(currencyInfo);
        holder.binding.ddsvInput1.setText(CurrencyUtils.describeCurrency(currencyInfo));
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int pos) {
        String type = resolveTypeConstant(news.getType());
        return CURRENCY_TYPE_TYPE.equals(type);
    }

    @Override
    public void onBindItemViewHolder(CurrencyTypeDelegate.ViewHolder holder, int pos, FormDataJsonBean formData) {
        // Not recycled, since the click listener built below captures this item.
        holder.setIsRecyclable(false);

        holder.binding.ddsvLabel1.setText(formData.getText());
        holder.binding.markMust.setVisibility(formData.isRequired() ? View.VISIBLE : View.GONE);
        bindEditText(holder.binding.ddsvInput1, formData, 0);

        View.OnClickListener onClickListener = view -> onFieldClick(formData, view);

        // Runs on every bind, so documentsHelper's currency is reset from this item each time the
        // row is drawn.
        CurrencyInfo currencyInfo = CurrencyUtils.parseCurrencyInfo(formData, documentsHelper);// 解析已选币种
        applyCurrency(formData, holder, currencyInfo);
        // The input is not typed into; a currency is only chosen through the picker.
        setEditEnabled(holder.binding.ddsvInput1, false);

        // In mode three, click handling, the required mark and the arrow all depend on approval
        // editability, and text is grayed when the field is not editable. Otherwise they depend on
        // the disabled flag, and listeners are always attached because onFieldClick itself skips
        // disabled items.
        if (documentsHelper.isModeThree()) {
            if (formData.isApprovalEditable()) {
                holder.binding.ddsvLabel1.setOnClickListener(onClickListener);
                holder.binding.ddsvInput1.setOnClickListener(onClickListener);
            }
            holder.binding.markMust.setVisibility(formData.isApprovalEditable() && formData.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.ddsvImg.setVisibility(formData.isApprovalEditable() ? View.VISIBLE : View.GONE);

            setDarkOrGrayTextColor(holder.binding.ddsvLabel1, !formData.isApprovalEditable() && documentsHelper.isModeThree());
            setDarkOrGrayTextColor(holder.binding.ddsvInput1, !formData.isApprovalEditable() && documentsHelper.isModeThree());
        } else {
            holder.binding.ddsvGroup1.setBackgroundColor(getColorById(formData.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));

            setDarkOrGrayTextColor(holder.binding.ddsvLabel1, formData.isDisable());
            setDarkOrGrayTextColor(holder.binding.ddsvInput1, formData.isDisable());
            holder.binding.ddsvImg.setVisibility(formData.isDisable() ? View.GONE : View.VISIBLE);

            holder.binding.ddsvGroup1.setOnClickListener(onClickListener);
            holder.binding.ddsvInput1.setOnClickListener(onClickListener);
        }


        int refreshItem = formData.refreshItem;
        // A returned CurrencyInfo is applied, money items are refreshed, child fields get events,
        // and loan requirements load for its code. Any other data type is ignored.
        if (refreshItem == 2) {
            SelectDataEvent ddsvDataEvent = formData.dataEvent;
            if (ddsvDataEvent != null) {
                Object dataObj = ddsvDataEvent.data;
                if (dataObj instanceof CurrencyInfo) {
                    CurrencyInfo currencyInfo2 = (CurrencyInfo) dataObj;
                    applyCurrency(formData, holder, currencyInfo2);
                    documentsHelper.refreshMoneyItems();
                    postEventsForChildren(formData, documentsHelper);
                    documentsHelper.loadLoanRequirement(currencyInfo2.getCode());
                }
            }
        }
        // Consumes the refresh so the same selection is not reapplied on the next bind.
        formData.refreshItem = -1;
    }

    @Override
    public CurrencyTypeDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CurrencyTypeDelegateBinding binding = CurrencyTypeDelegateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CurrencyTypeDelegate.ViewHolder(binding.getRoot(), binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CurrencyTypeDelegateBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull CurrencyTypeDelegateBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
