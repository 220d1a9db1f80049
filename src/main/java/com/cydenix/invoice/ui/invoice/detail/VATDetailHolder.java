/*
 * Expandable group row for VAT line items, whose nested rows are bound by its own _Loader into
 * InvoiceDetailHolder views. setInvoiceItems hands the list to the inherited controller, and
 * getLoader supplies a new _Loader for those rows.
 */
package com.cydenix.invoice.ui.invoice.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydenix.base.component.holder.ExpandlHolder;
import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

public class VATDetailHolder extends ExpandlHolder {

    /**
     * InvoiceDetailLoader calls this on every bind with the row's item list, which may be null or
     * empty when the group itself is hidden.
     */
    public void setInvoiceItems(List<InvoiceItemInfo> infoList) {
        controller.replaceData(infoList);
    }


    /**
     * Plain mutable key/value pair with no behaviour beyond its accessors.
     */
    public class KeyValueBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    @Override
    public SBBaseLoader getLoader() {
        return new _Loader();
    }

    /**
     * Binds each nested row the same way as the detail branch of InvoiceDetailLoader, except that
     * there is no asterisk case. Every money row gets the CNY prefix, which also replaces the
     * five-digit spaced text.
     */
    public static class _Loader extends SBBaseLoader<InvoiceDetailHolder, InvoiceItemInfo> {
        @Override
        public void bindData(final InvoiceDetailHolder viewholder, final InvoiceItemInfo info, int position) {
            String displayText = info.getDisplayText();
            if (info.isMoneySeparator()) {
                displayText = BigDecimalUtils.formatThousands(info.getDisplayText());
            }
            viewholder.contentView.setText(displayText);
            if (info.isSplit() && !TextUtils.isEmpty(displayText)) {
                // For example, "1234567890" becomes "12345 67890", and a run of five digits at the
                // very end gets no space after it.
                viewholder.contentView.setText(displayText.replaceAll("\\d{5}(?!$)", "$0 "));
            }

            // Colour and line/divider visibility are reset on each bind, so recycled rows do not
            // keep a previous row's highlight or line.
            viewholder.contentView.setTextColor(Utils.getContext().getResources().getColor(R.color.common_font_dark_black));
            if (info.isMoney()) {
                viewholder.contentView.setText(ConstantConfig.CNY.getValue() + displayText);
            }
            if (info.isHighlight()) {
                viewholder.contentView.setTextColor(Utils.getContext().getResources().getColor(R.color.red));
            }
            viewholder.titleView.setText(info.getTitleWithColon());
            viewholder.lineImage.setVisibility(View.GONE);
            viewholder.dividerView.setVisibility(View.VISIBLE);
            if (info.isLine()) {
                viewholder.lineImage.setVisibility(View.VISIBLE);
                viewholder.dividerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds name, amount, tax-rate and tax views from item_recyclerview. prepare looks them up,
     * and bindViews sets nothing.
     */
    public static class _Holer extends SBBaseHolder {


        public TextView nameView;
        public TextView amountView;
        public TextView taxRateView;
        public TextView taxView;


        @Override
        public void prepare(Context context, View view) {
            super.prepare(context, view);
            nameView = view.findViewById(R.id.invoice_inventory_tv_name);
            amountView = view.findViewById(R.id.invoice_inventory_tv_amount);
            taxRateView = view.findViewById(R.id.invoice_inventory_tv_taxRate);
            taxView = view.findViewById(R.id.invoice_inventory_tv_tax);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recyclerview;
        }

        @Override
        public void bindViews(Context context, View itemView) {

        }

    }

}
