/*
 * Shows an order-number item as a label, a required mark and a text field bound through
 * bindEditText, filling the field from the stored value when there is one. In approval mode the
 * label is grayed and the required mark hidden, whatever isRequired says.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.databinding.DelegateOrderNumberBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

@AutoService(InjectInterface.class)
public class OrderNumberDelegate extends BaseItemDelegate<FormDataJsonBean, OrderNumberDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return ORDER_NUMBER_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        holder.binding.dstvName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        bindEditText(holder.binding.dstvLabel,item,0);

        // The field text is set after bindEditText, and only for a non-null value, so a null value
        // leaves the field as it is.
        if (item.getValue() != null) {
            holder.binding.dstvLabel.setText(item.valueOrEmpty());
        }
        setDarkOrGrayTextColor(holder.binding.dstvName,  documentsHelper.isApprovalMode());
        if(documentsHelper.isApprovalMode()){
            // This overrides the visibility set from isRequired above, so approval mode never
            // shows the mark.
            holder.binding.markMust.setVisibility(View.GONE);
        }
        // refreshItem is reset to -1 at the end of every bind, as in the other delegates here.
        item.refreshItem =-1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        DelegateOrderNumberBinding inflate = DelegateOrderNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateOrderNumberBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateOrderNumberBinding mDataBinding) {
            super(itemView);
            this.binding = mDataBinding;
        }
    }

}
