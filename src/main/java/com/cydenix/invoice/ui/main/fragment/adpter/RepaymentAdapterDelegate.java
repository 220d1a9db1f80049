/*
 * Binds one repayment summary card in a delegation-based RecyclerView list. onBindViewHolder
 * writes the outstanding, repaid and repayment amounts with their optional colours and a formatted
 * loan total. It also fills a three-part progress bar whose segments are each amount's share of
 * the total. Tapping the card opens the repayment management screen, and onCreateViewHolder
 * inflates the card's view binding and keeps it in the holder so the bind step can reach the views
 * directly.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.RepaymentAmountInfo;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.invoice.databinding.ItemMainRepaymentBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.repayment.RepaymentManagementActivity;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public class RepaymentAdapterDelegate extends ClickableAdapterDelegate<RepaymentAmountInfo, RepaymentAdapterDelegate.RepaymentViewHolder> {


    @Override
    public void onBindViewHolder(RepaymentViewHolder holder, int position, final RepaymentAmountInfo items) {
        super.onBindViewHolder(holder, position, items);
        holder.binding.tvOutstandingAmount.setText(items.getOutstandingAmount());
        // Each colour string must be one Color.parseColor accepts, such as "#RRGGBB". An empty
        // string skips both the text colour and the matching swatch, so the view keeps whatever
        // colour it already had.
        if (!TextUtils.isEmpty(items.getOutstandingAmountColor())) {
            holder.binding.tvOutstandingAmount.setTextColor(Color.parseColor(items.getOutstandingAmountColor()));
            holder.binding.pendingColor.setBackgroundColor(Color.parseColor(items.getOutstandingAmountColor()));
        }

        holder.binding.tvRepaidAmount.setText(items.getRepaidAmount());
        if (!TextUtils.isEmpty(items.getRepaidAmountColor())) {
            holder.binding.tvRepaidAmount.setTextColor(Color.parseColor(items.getRepaidAmountColor()));
            holder.binding.repaidColor.setBackgroundColor(Color.parseColor(items.getRepaidAmountColor()));

        }

        holder.binding.tvRepaymentAmount.setText(items.getRepaymentAmount());
        if (!TextUtils.isEmpty(items.getRepaymentAmountColor())) {
            holder.binding.tvRepaymentAmount.setTextColor(Color.parseColor(items.getRepaymentAmountColor()));
            holder.binding.repaymentColor.setBackgroundColor(Color.parseColor(items.getRepaymentAmountColor()));
        }


        // The label reads "total loan amount", then the CNY symbol value, then the total with
        // thousands separators added. The raw total string, not this formatted one, is the divisor
        // for the percentages below.
        holder.binding.tvTotlaAmount.setText("借款总额：" + ConstantConfig.CNY.getValue() + BaseItemDelegate.addThousandsSeparators(items.getTotalAmount()));

        // Percentages for the three bar segments. Each stays 0 unless its amount compares above
        // zero.
        float pendingProgress = 0;
        float repaymentProgress = 0;
        float repaidProgress = 0;

        // A computed zero (including -0) is stored as a plain 0
        if (BigDecimalUtils.compareToZero(items.getOutstandingAmount()) > 0) {
            // The quotient from divideString is cast to float and then scaled by 100, so an
            // outstanding 300 of a 1000 total gives 0.3 and then 30.
            pendingProgress = (float) BigDecimalUtils.divideString(items.getOutstandingAmount(), items.getTotalAmount()) * 100;
            if (pendingProgress == 0) pendingProgress = 0;
        }
        if (BigDecimalUtils.compareToZero(items.getRepaidAmount()) > 0) {
            repaidProgress = (float) BigDecimalUtils.divideString(items.getRepaidAmount(), items.getTotalAmount()) * 100;
            if (repaidProgress == 0) repaidProgress = 0;
        }
        if (BigDecimalUtils.compareToZero(items.getRepaymentAmount()) > 0) {
            repaymentProgress = (float) BigDecimalUtils.divideString(items.getRepaymentAmount(), items.getTotalAmount()) * 100;
            if (repaymentProgress == 0) repaymentProgress = 0;
        }
        // With no amounts at all, the bar is split into equal parts
        if (pendingProgress == 0 && repaymentProgress == 0 && repaidProgress == 0) {
            pendingProgress = 33;
            repaidProgress = 33;
            repaymentProgress = 33;
        }

        // Arguments go in pending, repayment, repaid order, which is not the order the values are
        // computed in. The equal-split fallback sums to 99, not 100.
        holder.binding.progres.setProgress(pendingProgress, repaymentProgress, repaidProgress);

        // The bar colours are applied only when the item carries all three colours.
        if (!TextUtils.isEmpty(items.getOutstandingAmountColor()) && !TextUtils.isEmpty(items.getRepaymentAmountColor()) && !TextUtils.isEmpty(items.getRepaidAmountColor())) {
            holder.binding.progres.setColors(Color.parseColor(items.getOutstandingAmountColor()), Color.parseColor(items.getRepaymentAmountColor()), Color.parseColor(items.getRepaidAmountColor()));
        }


        // The listener is replaced on every bind and does not use the item, so every card opens
        // the same management screen.
        holder.itemView.setOnClickListener((v) -> {
            RepaymentManagementActivity.start(holder.itemView.getContext());
        });

    }

    @Override
    public RepaymentViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the root gets its layout parameters.
        ItemMainRepaymentBinding binding = ItemMainRepaymentBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new RepaymentViewHolder(binding.getRoot(), binding);
    }

    public class RepaymentViewHolder extends RecyclerView.ViewHolder {
        public ItemMainRepaymentBinding binding;

        public RepaymentViewHolder(@NonNull View itemView, @NonNull ItemMainRepaymentBinding binding1) {
            super(itemView);
            binding = binding1;
        }
    }
}
