/*
 * Binds a section header whose only interactive part is a "more" control. Tapping it opens
 * ApplyAllActivity with the banner list carried by the bound ApplyParameters item, and the holder
 * keeps the inflated binding so the bind step can reach that control.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.ApplyParameters;
import com.cydenix.invoice.databinding.ItemTitleMoreBinding;
import com.cydenix.invoice.ui.apply.ApplyAllActivity;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.ArrayList;

public class TitleAdapterDelegate extends ClickableAdapterDelegate<ApplyParameters, TitleAdapterDelegate.TitleViewHolder> {


    @Override
    public void onBindViewHolder(final TitleViewHolder holder, int position, final ApplyParameters items) {
        super.onBindViewHolder(holder, position, items);

        // Only tvMore gets a listener, not the whole item view. The raw ArrayList cast requires
        // listBanner to hold an ArrayList instance at run time.
        holder.binding.tvMore.setOnClickListener((v) -> ApplyAllActivity.start(holder.binding.tvMore.getContext(), (ArrayList) items.listBanner));
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent) {

        ItemTitleMoreBinding binding = ItemTitleMoreBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleViewHolder(binding.getRoot(), binding);
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public ItemTitleMoreBinding binding;

        public TitleViewHolder(@NonNull View itemView, @NonNull ItemTitleMoreBinding binding1) {
            super(itemView);
            binding = binding1;
        }
    }
}
