/*
 * Shows the header row of a travel section, with its title and two links whose visibility comes
 * from the shared template. The difference link appears when the template reports a travel
 * difference and opens a dialog loaded with the template id. The order link appears only when the
 * travel app is open and the status equals ADOPT, and it starts the order screen for the
 * template's order number.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.databinding.DelegateTravelHeadBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SeeDiffDialog;
import com.cydenix.invoice.ui.documents.order.CtripOrderActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

@AutoService(InjectInterface.class)
public class TravelHeadDelegate extends BaseItemDelegate<FormDataJsonBean, TravelHeadDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull FormDataJsonBean news, int position) {
        return TRAVEL_HEAD_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        holder.binding.ddhvTitle.setText(item.getText());

        holder.binding.tvSeeDiff.setVisibility(documentsHelper.template.isHasTravelDiff() ? View.VISIBLE : View.GONE);
        holder.binding.tvSeeDes.setVisibility(documentsHelper.template.isOpenTravelApp() && ConstantConfig.ADOPT.getValue().equals(documentsHelper.template.getStatus()) ? View.VISIBLE : View.GONE);

        holder.binding.tvSeeDiff.setOnClickListener(v -> showDiffDialog(holder, v));
        holder.binding.tvSeeDes.setOnClickListener(v -> openOrderDetail(holder, v));
    }

    /**
     * Created on the first tap with that row's context, then reused for every later tap handled by
     * this delegate.
     */
    private SeeDiffDialog seeDiffDialog;
    private void showDiffDialog(ViewHolder holder, View v) {
        String requestId = documentsHelper.template.getId();
        if (seeDiffDialog == null) {
            seeDiffDialog = new SeeDiffDialog(holder.itemView.getContext());
        }
        // Loads the difference for the template id on every tap, even when the dialog already
        // exists.
        seeDiffDialog.loadDiff(requestId);
    }

    private void openOrderDetail(ViewHolder holder, View v) {
        // The order number is read from the template at tap time, not at bind time.
        CtripOrderActivity.start(holder.itemView.getContext(), documentsHelper.template.getOrderNo(), 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        final DelegateTravelHeadBinding binding = DelegateTravelHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public DelegateTravelHeadBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateTravelHeadBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
