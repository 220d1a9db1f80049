/*
 * Shows an owner name and company in two input fields that are disabled on every bind. In approval
 * mode the name comes from the item's stored value, converted into UserInfo. In edit mode the user
 * held in documentsHelper.userInfo is shown, its company revealed when present, and the user is
 * stored as the item's value.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.databinding.DelegateSingleInputViewBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

@AutoService(InjectInterface.class)
public class OwnerDelegate extends BaseItemDelegate<FormDataJsonBean, OwnerDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return OWNER_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        holder.binding.dsivName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        setEditEnabled(holder.binding.dsivInput, false);
        setEditEnabled(holder.binding.dsivInput3, false);

        if (documentsHelper.isApprovalMode()) {
            // Serialising the value with Gson and parsing it back turns it into UserInfo whatever
            // its runtime type; a null value becomes JSON null and parses to null, hence the null
            // check below.
            UserInfo userCustom = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), UserInfo.class);
            holder.binding.markMust.setVisibility(View.GONE);
            holder.binding.dsivInput.setText(userCustom != null ? userCustom.getName() : null);
            setEditEnabled(holder.binding.dsivInput, false);
        } else {

            // When userInfo is set, each edit-mode bind overwrites the item's value with it.
            if (documentsHelper.userInfo != null) {
                holder.binding.dsivInput.setText(documentsHelper.userInfo.getName());
                item.setValue(documentsHelper.userInfo);
                if (documentsHelper.userInfo.getCompany() != null) {
                    holder.binding.companyLayout.setVisibility(View.VISIBLE);
                    CompanyInfo companyInfo = documentsHelper.userInfo.getCompany();
                    // The simple name wins when present; an empty simple name falls back to the
                    // full company name.
                    holder.binding.dsivInput3.setText(TextUtils.isEmpty(companyInfo.getSimpleName()) ? companyInfo.getName() : companyInfo.getSimpleName());
                }
            }
            // frist makes this run once per item; when userInfo was null it fills the name from a
            // value already on the item, and otherwise it repeats the name just set.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValue() != null) {
                    UserInfo userCustom = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), UserInfo.class);
                    holder.binding.dsivInput.setText(userCustom.getName());
                }
            }
        }
        // refreshItem is reset to -1 after each bind, in both modes.
        item.refreshItem = -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        DelegateSingleInputViewBinding inflate = DelegateSingleInputViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSingleInputViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSingleInputViewBinding mDataBinding) {
            super(itemView);
            this.binding = mDataBinding;
        }
    }
}
