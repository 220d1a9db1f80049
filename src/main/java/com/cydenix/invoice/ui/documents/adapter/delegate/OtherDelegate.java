/*
 * Binds items of OTHER_TYPE to an empty view: nothing is shown, and the bind only updates flags on
 * the item.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.databinding.DelegateOtherEmptyViewBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

@AutoService(InjectInterface.class)
public class OtherDelegate extends BaseItemDelegate<FormDataJsonBean, OtherDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return OTHER_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // In edit mode the first bind raises frist from 0 to 1; later binds, and every bind in
        // approval mode, leave it unchanged.
        if(!documentsHelper.isApprovalMode() && item.frist==0){
            item.frist =1;
        }
        // refreshItem is reset to -1 on every bind, whatever the mode.
        item.refreshItem = -1;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The binding is kept on the holder although the bind reads none of its views.
        DelegateOtherEmptyViewBinding inflate = DelegateOtherEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateOtherEmptyViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateOtherEmptyViewBinding mDataBinding) {
            super(itemView);
            this.binding = mDataBinding;
        }
    }
}
