/*
 * Renders invoice cards for a confirmation list: subject, total, currency code, type text, billing
 * date with number, a tax hint and status badges. Two kinds of tap go to one
 * OnRecyclerViewItemClickListener and are told apart by the last argument: -1 for the card and the
 * selection area's view id for its checkbox. In select mode, set through setSelectMode, the
 * selection area is shown and invoices whose isSelect flag is set are highlighted. The adapter
 * neither flips that flag nor redraws itself, so the caller updates the data and notifies.
 */
package com.cydenix.invoice.ui.invoice.comfirm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.listener.OnRecyclerViewItemClickListener;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemInvoiceRemeberCostBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    /**
     * The caller's list, used by reference; changing it needs an adapter notify.
     */
    private List<InvoiceInfo> invoices;

    public void setItemClickListener(OnRecyclerViewItemClickListener<InvoiceViewHolder, InvoiceInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnRecyclerViewItemClickListener<InvoiceViewHolder, InvoiceInfo> itemClickListener;

    public InvoiceAdapter(List<InvoiceInfo> invoices) {
        this.invoices = invoices;
    }

    private void onItemClick(InvoiceViewHolder holder, InvoiceInfo invoice, int pos, View v) {
        if (itemClickListener != null) {
            // -1 matches View.NO_ID, so it cannot clash with the view id that onSelectClick
            // passes.
            itemClickListener.onRecyclerViewItemClick(holder, invoice, pos, -1L);
        }
    }

    private void onSelectClick(InvoiceViewHolder holder, InvoiceInfo invoice, int pos, View v) {
        if (itemClickListener != null) {
            itemClickListener.onRecyclerViewItemClick(holder, invoice, pos, holder.binding.invoiceLySelect.getId());
        }
    }

    /**
     * Read only while binding, so after setSelectMode the caller must notify before rows change.
     */
    private boolean selectMode;

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull InvoiceViewHolder holder, int position) {
        InvoiceInfo invoice = this.invoices.get(position);
        holder.itemView.setOnClickListener(v -> {
            onItemClick(holder, invoice, position, v);
        });

        holder.binding.invoiceLySelect.setOnClickListener(v -> {
            onSelectClick(holder, invoice, position, v);
        });
        holder.binding.invoiceLySelect.setVisibility(View.GONE);
        if (selectMode) {
            holder.binding.invoiceLySelect.setVisibility(View.VISIBLE);
            // The unchecked gray look is applied first and then overridden for selected invoices,
            // so a recycled row from a selected invoice is reset.
            holder.binding.invoiceImgSelect.setImageResource(R.mipmap.select_normal);
            holder.binding.idltGroup.setBackground(null);
            holder.binding.invoiceLySelect.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.common_bg_light_gray));
            if (invoice.isSelect()) {
                holder.binding.invoiceImgSelect.setImageResource(R.mipmap.select_check);
                holder.binding.idltGroup.setBackgroundResource(R.drawable.btn_round_blue_bg4);
                holder.binding.invoiceLySelect.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.common_bg_blue));
            }

        }

        // Joins date and number: a formatted date D and number 123 give "D  |  No:123". With no
        // date the result is "No:123", and with no number it is just the date.
        String billingDate = MyTimeUtils.formatDate(invoice.getBillingDate(), "yyyy-MM-dd");
        if (!TextUtils.isEmpty(invoice.getNumber())) {
            billingDate += TextUtils.isEmpty(billingDate) ? "No:" + invoice.getNumber() : "  |  " + "No:" + invoice.getNumber();
        }
        String amount = invoice.getDeductionTax();

        String symbol = invoice.getCurrencyCode();
        String amountHint = "";
        // A missing currency counts as CNY. The hint then shows the deductible tax and stays empty
        // when that tax compares equal to zero. For any other currency the hint shows the
        // local-currency total after the ConstantConfig.CNY value, using "0" when that total is
        // empty.
        if (TextUtils.isEmpty(symbol) || "CNY".equals(symbol)) {
            if (BigDecimalUtils.compareToZero(amount) != 0) {
                amountHint = "(可抵税额 CNY " + BigDecimalUtils.formatThousands(BigDecimalUtils.formatTwoDecimals(amount)) + ")";
            }
        } else {
            String dm = BigDecimalUtils.formatThousands(BigDecimalUtils.formatTwoDecimals((invoice.getLocalAmountTax())));
            amountHint = "(" + ConstantConfig.CNY.getValue() + (StringUtils.isEmpty(invoice.getLocalAmountTax()) ? "0" : dm) + ")";
        }
        ConstantConfig configCode = ConstantConfig.CNY;
        String code = configCode.getValue().trim();
        // When the invoice has no currency, the code label falls back to the trimmed
        // ConstantConfig.CNY value.
        String currencyCode = !TextUtils.isEmpty(invoice.getCurrencyCode()) ? invoice.getCurrencyCode() : code;
        holder.binding.iircMoneyHint.setText(amountHint);
        holder.binding.iircName.setText(invoice.getSubject());
        // An empty total is shown as "0" and is not passed to the formatters.
        holder.binding.iircMoney.setText(!StringUtils.isEmpty(invoice.getAmountTax()) ? BigDecimalUtils.formatThousands(BigDecimalUtils.formatTwoDecimals(invoice.getAmountTax())) : "0");

        holder.binding.iircMoneyCode.setText(currencyCode);
        holder.binding.iircZhuanpiao.setText(invoice.getTypeText());

        holder.binding.iircDate.setText(billingDate);

        // The image is shown only for the two kinds Constant.vatType and
        // Constant.allElectronicType.
        if (Constant.vatType.equals(invoice.getKind()) || Constant.allElectronicType.equals(invoice.getKind())) {
            holder.binding.iircImg.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iircImg.setVisibility(View.GONE);
        }
        // The delete control is hidden on every row of this list.
        holder.binding.iircDelete.setVisibility(View.GONE);
        // Each badge shows only when its flag equals exactly 1; any other value hides it.
        holder.binding.tvReplenishState.setVisibility(invoice.getShowInvoiceAddLogo() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.tvSignState.setVisibility(invoice.getShowInvoiceSign() == 1 ? View.VISIBLE : View.GONE);

    }

    @NonNull
    @NotNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ItemInvoiceRemeberCostBinding binding = ItemInvoiceRemeberCostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceViewHolder(binding.getRoot(), binding);
    }

    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public ItemInvoiceRemeberCostBinding binding;

        public InvoiceViewHolder(@NonNull @NotNull View itemView, @NonNull ItemInvoiceRemeberCostBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
