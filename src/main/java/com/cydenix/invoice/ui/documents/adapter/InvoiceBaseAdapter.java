/*
 * Binds each InvoiceInfo into one row of an expense list: a date and number line, a risk warning,
 * the amount and currency, a deduction or local-amount hint, and a verified icon. The warnings
 * come from setInvoiceCheckInfos and are read on every bind, so they must be set before the rows
 * are drawn for warnings to appear.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.documents.budget.InvoiceCheckInfoDTO;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc: 申请的费用适配器
 */
public class InvoiceBaseAdapter extends BaseQuickAdapter<InvoiceInfo, BaseViewHolder> {

    private boolean details;

    private List<InvoiceCheckInfoDTO> invoiceCheckInfos;// 用于风险提示
    private boolean disabled;

    public InvoiceBaseAdapter(@Nullable List<InvoiceInfo> data, boolean disable,boolean details) {
        super(R.layout.item_invoice_remeber_cost, data);
        this.details = details;
        this.disabled = disable;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InvoiceInfo item) {
        // Either read-only flag hides the delete button.
        if (details || disabled) {
            helper.setGone(R.id.iirc_delete, false);
        }
        String gmtInvoice =  MyTimeUtils.formatDate(item.getBillingDate(),"yyyy-MM-dd");

        // Example: a formatted date D and number 123 give "D  |  No:123"; with no date the
        // separator is dropped, giving "No:123".
        if (!TextUtils.isEmpty(item.getNumber())) {
            gmtInvoice += (TextUtils.isEmpty(gmtInvoice) ? "" : "  |  ") + "No:" + item.getNumber();
        }
        String tips = "";
        // The first check entry whose invoice id matches supplies the warning. With no match or no
        // entries, tips stays empty and the warning view is hidden.
        if (!ListUtil.isEmpty(invoiceCheckInfos)) {
            for (InvoiceCheckInfoDTO invoiceCheckInfoDTO:invoiceCheckInfos) {
                if (item.getId().equals(invoiceCheckInfoDTO.getInvoiceId())) {
                    tips = invoiceCheckInfoDTO.getTips();
                    break;
                }
            }
        }


        String deductionTax = item.getDeductionTax();
        String currencyCode = item.getCurrencyCode();
        // Invoices with no currency or CNY show the deductible tax, or nothing when it equals
        // zero. Other currencies instead show the local-currency amount, or "0" when that amount
        // is empty.
        if (TextUtils.isEmpty(currencyCode) || "CNY".equals(currencyCode)) {
            deductionTax = BigDecimalUtils.compareToZero(deductionTax) == 0 ? "" : "(可抵税额 CNY " + BigDecimalUtils.formatThousands(BigDecimalUtils.formatTwoDecimals(deductionTax)) + ")";
        } else {
            String localAmountTax = BigDecimalUtils.formatThousands(BigDecimalUtils.formatTwoDecimals(item.getLocalAmountTax()));
            String localAmountMoney = StringUtils.isEmpty(item.getLocalAmountTax()) ? "0" : localAmountTax;
            deductionTax = "(" + ConstantConfig.CNY.getValue() + localAmountMoney + ")";
        }

        // The currency label falls back to the trimmed CNY constant when the invoice has no
        // currency code.
        String currencyCodeText = ConstantConfig.CNY.getValue().trim();
        if (!TextUtils.isEmpty(item.getCurrencyCode())) {
            currencyCodeText = item.getCurrencyCode();
        }
        helper.setText(R.id.iirc_money_hint, deductionTax);
        helper.setText(R.id.tv_warning, tips).setGone(R.id.tv_warning, !TextUtils.isEmpty(tips));
        // Only the two kinds named in Constant get the checked icon; every other kind gets the
        // unchecked one.
        if (Constant.vatType.equals(item.getKind()) || Constant.allElectronicType.equals(item.getKind())) {
            helper.setImageResource(R.id.iirc_img, R.mipmap.check_done_s);
        } else {
            helper.setImageResource(R.id.iirc_img, R.mipmap.check_nocheck_s);
        }
        // Amounts get two decimals and thousands separators; the supplement and signature badges
        // show only when their flags equal 1.
        helper.setText(R.id.iirc_name, item.getSubject())
                .setText(R.id.iirc_money, BigDecimalUtils.formatThousands(BigDecimalUtils.formatTwoDecimals(item.getAmountTax())))
                .setText(R.id.iirc_money_code, currencyCodeText)
                .setText(R.id.iirc_zhuanpiao, item.getTypeText())
                .setText(R.id.iirc_date, gmtInvoice)
                .setGone(R.id.tv_replenish_state, item.getShowInvoiceAddLogo() == 1)
                .setGone(R.id.tv_sign_state, item.getShowInvoiceSign() == 1)
        ;
        // Registers the delete view so its taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iirc_delete);
    }

    public void setInvoiceCheckInfos(List<InvoiceCheckInfoDTO> invoiceCheckInfoDTOS) {
        this.invoiceCheckInfos = invoiceCheckInfoDTOS;
    }
}
