/*
 * Binds each InvoiceInfo to a recycled row: amount with currency, date, subject, type tag, source,
 * number, a verification icon and a coloured claim status. A select mode flag adds a checkbox
 * column whose look follows each invoice's isSelect value. Taps on the whole row and on the
 * checkbox area both go to one listener, which tells them apart by view id. The nested holder
 * finds every view once from item_invoice, and bindData relies on those references.
 */
package com.cydenix.invoice.ui.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.listener.OnRecyclerViewItemClickListener;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;

public class InvoiceLoader extends SBBaseLoader<InvoiceLoader.InvoiceViewHolder, InvoiceInfo> {

    /**
     * Read on every bind, so after toggling it the list has to be rebound before rows already on
     * screen change.
     */
    private boolean selectMode;
    /**
     * Null until setItemClickListener is called; until then clicks do nothing.
     */
    private OnRecyclerViewItemClickListener<InvoiceViewHolder, InvoiceInfo> invoiceClickListener;

    public int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    @Override
    public void bindData(final InvoiceViewHolder holder, final InvoiceInfo info, final int position) {
        // 发票金额
        if (!TextUtils.isEmpty(info.getAmountTax())) {
            // Shows the currency code, a space and the amount grouped by thousands; an empty or
            // null amount falls back to the currency code followed by 0.
            holder.amountTax.setText(info.getCurrencyCode() + " " + BigDecimalUtils.formatThousands(info.getAmountTax()));
        } else {
            holder.amountTax.setText(info.getCurrencyCode() + " 0");
        }

        // Rows are recycled, so each view touched below is first reset to a default before the
        // conditional branches; skipping a reset would leave another invoice's state visible.
        holder.selectLayout.setVisibility(View.GONE);
        // 批量选择
        if (selectMode) {
            holder.selectLayout.setVisibility(View.VISIBLE);
            // The unselected look is applied first and overwritten when the invoice is selected,
            // so one branch covers both states.
            holder.selectImage.setImageResource(R.mipmap.select_normal);
            holder.contentLayout.setBackground(null);
            holder.selectLayout.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.common_bg_light_gray));
            if (info.isSelect()) {
                holder.selectImage.setImageResource(R.mipmap.select_check);
                holder.contentLayout.setBackgroundResource(R.drawable.btn_round_blue_bg4);
                holder.selectLayout.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.common_bg_blue));
            }
        }

        // Cleared first so that a recycled row without a source shows no stale text.
        holder.sourceText.setText("");
        if (!TextUtils.isEmpty(info.getInvoiceSourceText())) {
            holder.sourceText.setText("来源:" + info.getInvoiceSourceText());
        }

        holder.billingDate.setText(MyTimeUtils.formatDate(info.getBillingDate(), "yyyy-MM-dd"));
        holder.salesName.setText(info.getSubject());
        holder.tag.setText(info.getTypeText());

        // position and info are captured at bind time; the listener also receives the clicked
        // view's id, which is the row's id here and invoice_ly_select for the checkbox area below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemClickListener(InvoiceLoader.this) != null) {
                    getItemClickListener(InvoiceLoader.this).onRecyclerViewItemClick(holder, info, position, view.getId());
                }
            }
        });

        // Same listener and arguments as a row tap, told apart only by the view id.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemClickListener(InvoiceLoader.this) != null) {
                    getItemClickListener(InvoiceLoader.this).onRecyclerViewItemClick(holder, info, position, view.getId());
                }
            }
        });
        holder.state.setText(info.getClaimStatusText());

        info.getType();

        holder.iconImage.setVisibility(View.VISIBLE);
        // bcType invoices always get the not-checked icon, whatever their kind; otherwise only the
        // VAT and all-electronic kinds get the done icon. For example, a non-bcType invoice of
        // kind allElectronicType shows check_done_s.
        if (Constant.bcType.equals(info.getType())) {
            holder.iconImage.setImageResource(R.mipmap.check_nocheck_s);
        } else {
            // 增值税发票、全电发票
            if (Constant.vatType.equals(info.getKind()) || Constant.allElectronicType.equals(info.getKind())) {
                holder.iconImage.setImageResource(R.mipmap.check_done_s);
            } else {
                holder.iconImage.setImageResource(R.mipmap.check_nocheck_s);
            }
        }
        // Hidden unless a number exists, in which case it is shown as "No:" followed by the
        // number.
        holder.numberText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(info.getNumber())) {
            holder.numberText.setVisibility(View.VISIBLE);
            holder.numberText.setText("No:" + info.getNumber());
        }
        // Both unbound statuses share one style; unknown statuses change colour and clear the
        // drawable the recycled view last had.
        if (Constant.unboundCostStatus.equals(info.getClaimStatus()) || Constant.unboundBillStatus.equals(info.getClaimStatus())) {
            ViewUtil.setLeftDrawable(Utils.getContext(), holder.state, R.mipmap.icon_list_connct);
            holder.state.setTextColor(getColor(holder.itemView.getContext(), R.color.common_bg_blue_light));
        } else if (Constant.undoneStatus.equals(info.getClaimStatus())) {
            ViewUtil.setLeftDrawable(Utils.getContext(), holder.state, R.mipmap.icon_list_money);
            holder.state.setTextColor(getColor(holder.itemView.getContext(), R.color.common_bg_blue_light));
        } else if (Constant.doingStatus.equals(info.getClaimStatus())) {
            holder.state.setTextColor(getColor(holder.itemView.getContext(), R.color.common_font_blue));
            ViewUtil.setLeftDrawable(Utils.getContext(), holder.state, R.mipmap.icon_list_ing);
        } else if (Constant.doneStatus.equals(info.getClaimStatus())) {
            holder.state.setTextColor(getColor(holder.itemView.getContext(), R.color.zx_chat_from_bg));
            ViewUtil.setLeftDrawable(Utils.getContext(), holder.state, R.mipmap.icon_list_complete);
        } else {
            holder.state.setTextColor(getColor(holder.itemView.getContext(), R.color.common_font_light_gray));
            ViewUtil.clearLeftDrawable(holder.state, Utils.getContext());
        }



    }

    /**
     * Replaces any earlier listener; rows already bound pick up the new one, because their click
     * handlers look the listener up at click time.
     */
    public void setItemClickListener(OnRecyclerViewItemClickListener<InvoiceViewHolder, InvoiceInfo> itemClickListener) {
        this.invoiceClickListener = itemClickListener;
    }

    /**
     * Returns the raw listener type, so bindData passes holder and info without generic checks.
     */
    public static OnRecyclerViewItemClickListener getItemClickListener(InvoiceLoader invoiceLoader) {
        return invoiceLoader.invoiceClickListener;
    }

    /**
     * Takes effect the next time each row is bound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Holds views looked up once in prepare; each id must exist in item_invoice, or bindData
     * dereferences a null field.
     */
    public static class InvoiceViewHolder extends SBBaseHolder {
        public TextView salesName;
        public TextView amountTax;
        public TextView billingDate;
        public TextView tag;
        public TextView state;
        public ImageView selectImage;
        public LinearLayout selectLayout;
        public ImageView iconImage;
        public FrameLayout contentLayout;
        public TextView sourceText;
        public TextView numberText;

        @Override
        public void prepare(Context context, View view) {
            // The base prepare runs before the lookups.
            super.prepare(context, view);
            salesName = (TextView) view.findViewById(R.id.item_invoice_tv_salesName);
            amountTax = (TextView) view.findViewById(R.id.item_invoice_tv_amountTax);
            billingDate = (TextView) view.findViewById(R.id.item_invoice_tv_billingDate);
            tag = (TextView) view.findViewById(R.id.item_invoice_tv_tag);
            state = (TextView) view.findViewById(R.id.item_invoice_tv_state);
            selectImage = (ImageView) view.findViewById(R.id.invoice_img_select);
            selectLayout = (LinearLayout) view.findViewById(R.id.invoice_ly_select);
            iconImage = (ImageView) view.findViewById(R.id.item_invoice_img_icon);
            contentLayout = (FrameLayout) view.findViewById(R.id.item_invoice_ly_content);
            sourceText = (TextView) view.findViewById(R.id.item_invoice_tv_source);
            numberText = (TextView) view.findViewById(R.id.item_invoice_tv_number);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_invoice;
        }
    }


}
