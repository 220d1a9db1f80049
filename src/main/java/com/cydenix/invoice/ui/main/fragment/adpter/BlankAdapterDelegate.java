/*
 * Renders BlankParameters rows as plain spacer views that separate the cards of the home list.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BlankParameters;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.databinding.ItemLayoutBlankBinding;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public class BlankAdapterDelegate extends ClickableAdapterDelegate<BlankParameters, BlankAdapterDelegate.BlankViewHolder> {
    @Override
    public void onBindViewHolder(BlankViewHolder holder, int position, BlankParameters item) {
        super.onBindViewHolder(holder, position, item);

        // Both values are applied on every bind, because one holder may be reused for gaps of
        // other heights and colours. bgColor is a colour resource id resolved through the
        // context's resources. heightDip goes through DisplayUtil.dp2px into new full-width
        // LinearLayout parameters that replace the old ones.
        holder.binding.blankView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(item.bgColor));
        holder.binding.blankView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(holder.itemView.getContext(), item.heightDip)));
    }


    @Override
    public BlankViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemLayoutBlankBinding binding = ItemLayoutBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BlankViewHolder(binding.getRoot(), binding);
    }


    public class BlankViewHolder extends RecyclerView.ViewHolder {
        public ItemLayoutBlankBinding binding;

        public BlankViewHolder(@NonNull View itemView, @NonNull ItemLayoutBlankBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
