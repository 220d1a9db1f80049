/*
 * Binds a BannerInfo entry as an icon-and-title tile inside a span-based delegation adapter. The
 * icon is loaded through ImageLoader and the title is set directly. A tap hands the whole item,
 * together with the tile's context, to a BannerHandle, which decides what the tap does.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.databinding.ItemMainTagBinding;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.kevin.delegationadapter.extras.span.SpanAdapterDelegate;

public class TagAdapterDelegate extends SpanAdapterDelegate<BannerInfo, TagAdapterDelegate.TagViewHolder> {
    public static final String TAG = "TagAdapterDelegate";

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position, final BannerInfo items) {
        super.onBindViewHolder(holder, position, items);
        ImageLoader.loadImage(items.getIcon(), holder.binding.tagImgIcon);
        holder.binding.tagImgName.setText(items.getTitle());
        // A fresh BannerHandle is created for each tap. The item captured here comes from this
        // bind, so a recycled holder always acts on its newest item.
        holder.itemView.setOnClickListener((v) -> {
            new BannerHandle().onClickHandle(holder.itemView.getContext(), items);
        });
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemMainTagBinding binding = ItemMainTagBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new TagViewHolder(binding.getRoot(), binding);
    }


    public class TagViewHolder extends RecyclerView.ViewHolder {
        public ItemMainTagBinding binding;

        public TagViewHolder(@NonNull View itemView, @NonNull ItemMainTagBinding binding1) {
            super(itemView);
            binding = binding1;
        }
    }
}
