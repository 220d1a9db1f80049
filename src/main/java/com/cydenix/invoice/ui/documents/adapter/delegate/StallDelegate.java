/*
 * A form-row delegate shows divider entries. It claims items whose resolved type is DIV_TYPE and
 * inflates a line layout with no data bound to it.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.databinding.DelegateStallLineViewBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

@AutoService({InjectInterface.class})
public class StallDelegate extends BaseItemDelegate<FormDataJsonBean, StallDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Matching is done on the resolved type constant, as in the other delegates.
        String type = resolveTypeConstant(item.getType());
        return BaseItemDelegate.DIV_TYPE.equals(type);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Non-recyclable, like the other delegates; there is nothing to bind.
        holder.setIsRecyclable(false);
        // Clears any pending refresh request so it does not linger on this item.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself.
        DelegateStallLineViewBinding binding = DelegateStallLineViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateStallLineViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateStallLineViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
