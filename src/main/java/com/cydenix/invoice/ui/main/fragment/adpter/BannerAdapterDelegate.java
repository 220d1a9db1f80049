/*
 * Renders the BannerItemData row of the home list as an auto-scrolling image banner. The view
 * holder sets the image loader and a 5000 ms scroll delay once, when it is created. Each bind
 * supplies the images, a click handler and a height taken from the first banner's size.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.banner.BannerItemData;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.ItemTopAdapterBinding;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.cydenix.invoice.ui.main.IndexBannerViewHolder;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public class BannerAdapterDelegate extends ClickableAdapterDelegate<BannerItemData, BannerAdapterDelegate.TopViewHolder> {

    @Override
    public void onBindViewHolder(TopViewHolder holder, int position, BannerItemData item) {
        super.onBindViewHolder(holder, position, item);
        // Reads the first banner without a size check; MainPageFragment adds this row only for a
        // non-empty banner list.
        BannerInfo bannerInfo = item.getmListBanner().get(0);
        holder.binding.convenientBanner.setImages(item.getmListBanner());
        // A click passes the banner at the clicked position to BannerHandle, together with the
        // item view's context.
        holder.binding.convenientBanner.setOnBannerListener(pos -> {
            if (!item.getmListBanner().isEmpty()) {
                new BannerHandle().onClickHandle(holder.itemView.getContext(), item.getmListBanner().get(pos));
            }
        });

        // Size the banner from the first item's aspect ratio, or 375:84 when it has no height
        holder.binding.convenientBanner.post(() -> {
            // Runs after layout so that getWidth is known; a width still at 0 leaves the height
            // unchanged. The math is integer: a 1080 px view with a 750x300 banner gets
            // 1080*300/750 = 432 px, and with no banner height it gets 1080*84/375 = 241 px.
            if (holder.binding.convenientBanner.getWidth() != 0) {
                if (bannerInfo.getHeight() > 0)
                    ViewUtil.setHeight(holder.binding.convenientBanner, holder.binding.convenientBanner.getWidth() * bannerInfo.getHeight() / bannerInfo.getWidth());
                else
                    ViewUtil.setHeight(holder.binding.convenientBanner, holder.binding.convenientBanner.getWidth() * 84 / 375);
            }
        });


    }

    @Override
    public TopViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemTopAdapterBinding binding = ItemTopAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TopViewHolder(binding.getRoot(), binding);
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        public ItemTopAdapterBinding binding;

        public TopViewHolder(@NonNull View itemView, @NonNull ItemTopAdapterBinding mBinding) {
            super(itemView);
            this.binding = mBinding;

            mBinding.convenientBanner.setImageLoader(new IndexBannerViewHolder());
            mBinding.convenientBanner.setDelayTime(5000);

        }
    }
}
