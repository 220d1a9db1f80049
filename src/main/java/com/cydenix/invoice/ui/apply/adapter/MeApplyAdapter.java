/*
 * Read-only adapter that shows only the icon of each BannerInfo in the caller's list, with no
 * click handling or edit mode.
 */
package com.cydenix.invoice.ui.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.databinding.ItemMeApplyBinding;

import java.util.List;

public class MeApplyAdapter extends RecyclerView.Adapter {
    private List<BannerInfo> banners;

    /**
     * Inner non-static holder keeping the inflated row binding so binds need no view lookups.
     */
    public class MeApplyViewHolder extends RecyclerView.ViewHolder {
        public ItemMeApplyBinding binding;

        public MeApplyViewHolder(@NonNull View itemView, @NonNull ItemMeApplyBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    public MeApplyAdapter(List<BannerInfo> _data) {
        // Keeps the caller's list reference; changes to it appear after the caller notifies the
        // adapter.
        banners = _data;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemMeApplyBinding binding = ItemMeApplyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MeApplyViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final BannerInfo bannerInfo = banners.get(i);
        MeApplyViewHolder holder = (MeApplyViewHolder) viewHolder;
        ImageLoader.loadImage(bannerInfo.getIcon(), holder.binding.itemMeApplyImgIcon);
    }
}
