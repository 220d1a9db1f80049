/*
 * Binds the top banner card, which shows three bill amounts, a greeting with the user's name, and
 * an eye control that masks or reveals the amounts. One hidden flag on the delegate instance is
 * shared by every holder it binds and survives rebinding. Both bind and toggle render through
 * updateAmounts using that flag. Toggling flips the flag first and redraws only when the bound
 * item carries amount info.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.amount.BillAmountInfo;
import com.cydenix.base.model.top.TopItemData;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemMainBannerBinding;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public class TopTitleAdapterDelegate extends ClickableAdapterDelegate<TopItemData, TopTitleAdapterDelegate.BannerViewHolder> {
    public static final String TAG = "BannerAdapterDelegate";
    public static final String HIDDEN_AMOUNT = "******";

    /**
     * false means amounts are shown on first bind; nothing resets the value when items rebind.
     */
    private boolean hidden = false;


    private void onHideToggle(final BannerViewHolder holder, final BillAmountInfo amountInfo, View v) {
        // When amountInfo is null the flag still flips, but neither the amounts nor the eye icon
        // change until a later bind.
        hidden = !hidden;
        if (amountInfo != null) {
            updateAmounts(hidden, holder, amountInfo);
        }
    }


    private void updateAmounts(boolean isHide, BannerViewHolder holder, BillAmountInfo amountInfo) {
        if (isHide) {
            holder.binding.bannerTvAdoptAmount.setText(HIDDEN_AMOUNT);
            holder.binding.bannerTvAuditAmount.setText(HIDDEN_AMOUNT);
            holder.binding.bannerTvWaitAmount.setText(HIDDEN_AMOUNT);
            ViewUtil.setImage(holder.binding.bannerTvHide, holder.itemView.getContext(), R.mipmap.icon_eye2_close);
        } else {
            // Empty amount strings show "0.00", and the others go through formatThousands. The
            // three views receive waitRePayAmount, auditAmount and waitPayAmount in that order.
            holder.binding.bannerTvAdoptAmount.setText(TextUtils.isEmpty(amountInfo.getWaitRePayAmount()) ? "0.00" : BigDecimalUtils.formatThousands(amountInfo.getWaitRePayAmount()));
            holder.binding.bannerTvAuditAmount.setText(TextUtils.isEmpty(amountInfo.getAuditAmount()) ? "0.00" : BigDecimalUtils.formatThousands(amountInfo.getAuditAmount()));
            holder.binding.bannerTvWaitAmount.setText(TextUtils.isEmpty(amountInfo.getWaitPayAmount()) ? "0.00" : BigDecimalUtils.formatThousands(amountInfo.getWaitPayAmount()));
            ViewUtil.setImage(holder.binding.bannerTvHide, holder.itemView.getContext(), R.mipmap.icon_eye2_open);
        }
        // The greeting (name plus a hello suffix) is written only here. An item without amount
        // info never sets it, and a null user leaves it unchanged.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            holder.binding.welcomeTitle.setText(userInfo.getName() + "，您好～");
        }
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, int position, final TopItemData items) {
        super.onBindViewHolder(holder, position, items);

        BillAmountInfo amountInfo = items.getAmountInfo();

        if (amountInfo != null) {
            updateAmounts(hidden, holder, amountInfo);
        }

        // The lambda captures this bind's holder and amountInfo. Rebinding the holder replaces the
        // listener with one for the new item.
        holder.binding.bannerTvHideLayout.setOnClickListener(v -> onHideToggle(holder, amountInfo, v));
    }


    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemMainBannerBinding binding = ItemMainBannerBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new BannerViewHolder(binding.getRoot(), binding);
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ItemMainBannerBinding binding;

        public BannerViewHolder(@NonNull View itemView, @NonNull ItemMainBannerBinding binding1) {
            super(itemView);
            binding = binding1;
        }
    }
}
