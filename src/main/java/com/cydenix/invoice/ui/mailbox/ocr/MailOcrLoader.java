/*
 * Fills a MailOcrHolder from an InvoiceInfo: seller, purchaser, amount, billing date, and a picked
 * or plain look taken from the item's select flag. Row clicks go to the item click listener with
 * the item and its position.
 */
package com.cydenix.invoice.ui.mailbox.ocr;

import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;

public class MailOcrLoader extends SBBaseLoader<MailOcrHolder, InvoiceInfo> {
    @Override
    public void bindData(MailOcrHolder holder, final InvoiceInfo invoiceInfo, final int position) {
        holder.titleText.setText(invoiceInfo.getSalesName());
        holder.companyNameText.setText(invoiceInfo.getPurchaserName());
        // Shows the thousands-formatted getAmountTax here, while the total on the screen adds up
        // getLocalAmountTax.
        holder.amountText.setText(ConstantConfig.CNY.getValue() + BigDecimalUtils.formatThousands(invoiceInfo.getAmountTax()));
        if (!TextUtils.isEmpty(invoiceInfo.getBillingDate())) {
            // The billing date string holds epoch milliseconds; when it is empty the time text is
            // not set.
            holder.timeText.setText(TimeUtils.millis2String(Long.parseLong(invoiceInfo.getBillingDate()), "yyyy-MM-dd"));
        }
        holder.selectLayout.setVisibility(View.GONE);
        holder.selectLayout.setVisibility(View.VISIBLE);
        // Holders are reused across rows, so every row is first reset to the plain look and only
        // picked rows switch to the blue one.
        holder.selectImage.setImageResource(R.mipmap.select_normal);
        holder.contentLayout.setBackground(null);
        holder.selectLayout.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.common_bg_light_gray));
        if (invoiceInfo.isSelect()) {
            holder.selectImage.setImageResource(R.mipmap.select_check);
            holder.contentLayout.setBackgroundResource(R.drawable.btn_round_blue_bg4);
            holder.selectLayout.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.common_bg_blue));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Sends the item and position captured in this bind;
                    // MailOcrActivity.onItemClick toggles the pick for it.
                    itemClickListener.onItemClick(v,invoiceInfo,position);
                }
            }
        });
    }
}
