/*
 * Displays a caller-supplied list of BannerInfo items as a grid or list of icon tiles. The adapter
 * has two modes. In normal mode, a tile tap opens the banner through BannerHandle. In edit mode,
 * each tile shows a corner button whose icon depends on the adapter type, and taps on it go to the
 * registered select listener. Drag callbacks from the item touch helper reorder the same list in
 * place, shrink a tile while it is picked up, and restore it when swiped.
 */
package com.cydenix.invoice.ui.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.recy_callback.ItemTouchHelperAdapter;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemApplayBinding;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;

import java.util.Collections;
import java.util.List;

/**
 * 应用列表适配器
 */
public class ApplyAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * The caller's list itself, not a copy, so reordering by drag is visible to the caller.
     */
    private List<BannerInfo> banners;
    private boolean isEditing;
    private OnItemSelectListener<BannerInfo> itemSelectListener;
    public static final String ADD_TYPE = "APPLY_ADD";
    public static final String UN_ADD_TYPE = "APPLY_UN_ADD";
    /**
     * Overwritten by the constructor; the value decides only which edit-mode icon is drawn.
     */
    private String type = UN_ADD_TYPE;

    public static class ApplyViewHolder extends RecyclerView.ViewHolder {

        public ItemApplayBinding binding;

        public ApplyViewHolder(@NonNull View itemView, @NonNull ItemApplayBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    public ApplyAdapter(List<BannerInfo> _data, String _type) {
        banners = _data;
        type = _type;
    }

    /**
     * Rebinds every row so each tile's corner button shows or hides to match the new mode.
     */
    public void setEditMode(boolean isEditing) {
        this.isEditing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemApplayBinding binding = ItemApplayBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false);
        return new ApplyViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final BannerInfo bannerInfo = banners.get(i);
        ApplyViewHolder holder = (ApplyViewHolder) viewHolder;
        holder.binding.tagImgName.setText(bannerInfo.getTitle());
        ImageLoader.loadImage(bannerInfo.getIcon(), holder.binding.tagImgIcon);
        // Holders are recycled, so the button is reset to hidden before edit mode may show it
        // again.
        holder.binding.itemApplyTvDelete.setVisibility(View.GONE);
        if (isEditing) {
            holder.binding.itemApplyTvDelete.setVisibility(View.VISIBLE);
            ViewUtil.setLeftDrawable(viewHolder.itemView.getContext(), holder.binding.itemApplyTvDelete, R.mipmap.icon_add_s);
            // The add icon is set first and replaced by the other icon when this adapter is
            // ADD_TYPE.
            if (ADD_TYPE.equals(this.type)) {
                ViewUtil.setLeftDrawable(viewHolder.itemView.getContext(), holder.binding.itemApplyTvDelete, R.mipmap.status_l_wrong);
            }
        }
        // Listeners are attached in both modes; outside edit mode the button is hidden, so only
        // tile taps register.
        holder.binding.itemApplyTvDelete.setOnClickListener(view -> dispatchItemSelect(bannerInfo, i, view));
        holder.itemView.setOnClickListener(view -> handleItemClick(bannerInfo, view));
    }

    /**
     * The position given to the listener is the one captured when the row was bound.
     */
    private void dispatchItemSelect(final BannerInfo bannerInfo, final int i, View view) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelect(view, bannerInfo, i);
        }
    }

    private void handleItemClick(final BannerInfo bannerInfo, View view) {
        // Taps are ignored while editing, so a tile can be dragged or acted on without opening it.
        if (!isEditing) {
            new BannerHandle().onClickHandle(view.getContext(), bannerInfo);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener<BannerInfo> listener) {
        itemSelectListener = listener;
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder source, int fromPosition, int toPosition) {
        // Positions past the end of the list are rejected without moving anything.
        if (fromPosition >= banners.size()) {
            return;
        }
        if (toPosition >= banners.size()) {
            return;
        }
        // Adjacent swaps move the item one step at a time; example: from 1 to 3 swaps (1,2) then
        // (2,3), so the item lands at 3 and the two after it shift down by one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(banners, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(banners, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder target) {
        // The picked-up tile shrinks to 80% as drag feedback.
        target.itemView.setScaleX(0.8f);
        target.itemView.setScaleY(0.8f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder target, int fromPosition) {
        // Swiping restores the tile to full size; clearing leaves the scale unchanged.
        target.itemView.setScaleX(1.0f);
        target.itemView.setScaleY(1.0f);
    }
}
