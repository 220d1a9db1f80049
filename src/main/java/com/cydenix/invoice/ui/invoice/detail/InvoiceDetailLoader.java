/*
 * Picks a row kind for each InvoiceItemInfo from its tag and fills the matching holder.
 * getItemType returns one of the keys registered in the constructor, so the two lists must stay in
 * step. bindData then branches on the concrete holder class. Plain rows get formatted text, VAT
 * and air rows pass their nested items to expandable holders, and delete-title rows show a
 * numbered heading without a delete control.
 */
package com.cydenix.invoice.ui.invoice.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;
import com.cydenix.invoice.ui.invoice.input.fragment.InvoiceDetailDeleteHolder;
import com.blankj.utilcode.utils.Utils;

public class InvoiceDetailLoader extends SBBaseLoader<SBBaseHolder, InvoiceItemInfo> {
    public InvoiceDetailLoader() {
        // Each key must equal a value returned by getItemType for that holder class to be picked.
        registerHolder("VATinvoice", VATDetailHolder.class);
        registerHolder("InvoiceDetail", InvoiceDetailHolder.class);
        registerHolder("AirInvoice", AirHolder.class);
        registerHolder("InvoiceDetailDeleteHolder", InvoiceDetailDeleteHolder.class);
    }

    @Override
    public String getItemType(InvoiceItemInfo itemInfo, int position) {
        if ("VATinvoice".equals(itemInfo.getTag())) {
            return "VATinvoice";
        }
        // Both air tags share one holder, and bindData later tells them apart by tag to decide
        // whether the title is shown.
        if ("AirInvoice".equals(itemInfo.getTag()) || "AirTaxInvoice".equals(itemInfo.getTag())) {
            return "AirInvoice";
        }
        if ("InvoiceDetailDeleteTitle".equals(itemInfo.getTag())) {
            return "InvoiceDetailDeleteHolder";
        }
        // Any other tag, including null, falls through to the plain detail row.
        return "InvoiceDetail";
    }

    @Override
    public void bindData(SBBaseHolder viewholder, final InvoiceItemInfo info, int position) {
        if (viewholder instanceof InvoiceDetailHolder) {
            final InvoiceDetailHolder invoiceDetailHolder = (InvoiceDetailHolder) viewholder;
            String displayText = info.getDisplayText();
            // Thousands formatting is applied first, so the later steps work on the formatted
            // string.
            if (info.isMoneySeparator()) {
                displayText = BigDecimalUtils.formatThousands(info.getDisplayText());
            }
            invoiceDetailHolder.contentView.setText(displayText);
            if (info.isSplit() && !TextUtils.isEmpty(displayText)) {
                // Inserts a space after each run of five digits unless the run ends the string,
                // e.g. "1234567890" becomes "12345 67890".
                invoiceDetailHolder.contentView.setText(displayText.replaceAll("\\d{5}(?!$)", "$0 "));
            }

            // Colour and visibility are reset on every bind because holders are reused across
            // rows. The highlight and line branches below then override them.
            invoiceDetailHolder.contentView.setTextColor(Utils.getContext().getResources().getColor(R.color.common_font_dark_black));
            // Text with an asterisk is set again as-is, which drops the five-digit spacing and
            // skips the currency prefix. Otherwise a money row is prefixed with the CNY value,
            // which also replaces the spaced text.
            if (!TextUtils.isEmpty(displayText) && displayText.contains("*")) {
                invoiceDetailHolder.contentView.setText(displayText);
            } else if (info.isMoney()) {
                invoiceDetailHolder.contentView.setText(ConstantConfig.CNY.getValue() + displayText);
            }
            if (info.isHighlight()) {
                invoiceDetailHolder.contentView.setTextColor(Utils.getContext().getResources().getColor(R.color.red));
            }
            invoiceDetailHolder.titleView.setText(info.getTitleWithColon());
            invoiceDetailHolder.lineImage.setVisibility(View.GONE);
            invoiceDetailHolder.dividerView.setVisibility(View.VISIBLE);
            if (info.isLine()) {
                invoiceDetailHolder.lineImage.setVisibility(View.VISIBLE);
                invoiceDetailHolder.dividerView.setVisibility(View.GONE);
            }
        } else if (viewholder instanceof VATDetailHolder) {
            final VATDetailHolder mVATDetailHolder = (VATDetailHolder) viewholder;
            // Visibility is restored first so that a recycled row hidden for an empty list shows
            // again. A null or empty item list hides the whole group.
            mVATDetailHolder.itemView.setVisibility(View.VISIBLE);
            if (info.getItems() == null || info.getItems().isEmpty()) {
                mVATDetailHolder.itemView.setVisibility(View.GONE);
            }
            mVATDetailHolder.titleView.setText(info.getTitle());
            mVATDetailHolder.setInvoiceItems(info.getItems());
            // setOnClickListener replaces the previous listener on each bind, so listeners do not
            // pile up on recycled holders.
            mVATDetailHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVATDetailHolder.toggleContent();
                }
            });
        } else if (viewholder instanceof AirHolder) {
            final AirHolder mAirHolder = (AirHolder) viewholder;
            mAirHolder.setInvoiceItems(info.getItems());
            // Title, card, visibility and wrap-content height are reset before the tag check,
            // because a recycled holder may still carry the hidden, zero-height state set below.
            mAirHolder.titleView.setVisibility(View.VISIBLE);
            mAirHolder.cardView.setVisibility(View.VISIBLE);
            mAirHolder.itemView.setVisibility(View.VISIBLE);
            mAirHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            // 如果为行程单
            if ("AirInvoice".equals(info.getTag())){
                // 不显示标题
                mAirHolder.titleView.setVisibility(View.GONE);
                mAirHolder.cardView.setVisibility(View.GONE);
                // 内容始终展开
                mAirHolder.showContent();
                String tag = "onBindHolder: info = " + info;
                if (ListUtil.isEmpty(info.getItems())){
                    mAirHolder.itemView.setVisibility(View.GONE);
                    // Height is forced to zero as well as GONE so an empty itinerary takes no
                    // space in the list. AirTaxInvoice rows skip this block and keep their title
                    // and card.
                    mAirHolder.itemView.getLayoutParams().height = 0;
                }else {
                    mAirHolder.itemView.setVisibility(View.VISIBLE);
                    mAirHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;

                }

            }
            mAirHolder.titleView.setText(info.getTitle());
        }else if (viewholder instanceof  InvoiceDetailDeleteHolder){
            final InvoiceDetailDeleteHolder holder = (InvoiceDetailDeleteHolder) viewholder;
            // groupIndex is zero-based, so index 0 is shown as 行程信息1.
            holder.titleView.setText("行程信息"+(info.getGroupIndex()+1));
            holder.titleView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_font_gray));
            // The delete control is always hidden in this detail list.
            holder.deleteView.setVisibility(View.GONE);
        }
    }
}
