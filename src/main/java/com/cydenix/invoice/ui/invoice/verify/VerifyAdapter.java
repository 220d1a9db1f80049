/*
 * Binds a list of verification log entries into RecyclerView rows. Each row shows a title, a
 * result label, and either plain content or a nested list of reasons. onCreateViewHolder inflates
 * the row binding and wraps it in VerifiViewHolder, and onBindViewHolder fills that binding from
 * the entry at the position. The constructor's list is read on every count and bind, so it must
 * not be null.
 */
package com.cydenix.invoice.ui.invoice.verify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.VerifyLogInfo;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemInvoiceVerifiBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VerifyAdapter extends RecyclerView.Adapter {
    private List<VerifyLogInfo> items;


    public VerifyAdapter(List<VerifyLogInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns VerifiViewHolder.
        VerifiViewHolder holder = (VerifiViewHolder) viewHolder;
        VerifyLogInfo logInfo = items.get(i);
        holder.binding.tvTitle.setText(logInfo.getTitle());
        holder.binding.tvState.setText(logInfo.getResultStr());
        holder.binding.tvContent.setText(logInfo.getContent());
        // The colour is reset to orange-yellow on every bind because rows are recycled; without
        // this, a row that once showed result 2 would stay red.
        holder.binding.tvState.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.common_bg_orange_yellow));
        if (logInfo.getResult() == 2) {
            holder.binding.tvState.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.error_tv_red));
        }
        // Both visibilities are set in each branch, so a recycled row never keeps the layout of
        // its previous entry.
        if (ListUtil.isEmpty(logInfo.getContentResult())) {
            holder.binding.rvReason.setVisibility(View.GONE);
            holder.binding.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rvReason.setVisibility(View.VISIBLE);
            holder.binding.tvContent.setVisibility(View.GONE);
            // A new inner adapter is built on every bind, over that entry's own reason list.
            holder.binding.rvReason.setAdapter(new BaseQuickAdapter<VerifyLogInfo.ContentResult, BaseViewHolder>(R.layout.item_invoice_verifi_reason, logInfo.getContentResult()) {

                @Override
                public void convert(@NonNull @NotNull BaseViewHolder helper, VerifyLogInfo.ContentResult item) {
                    helper.setText(R.id.tv_title,item.getTitle());
                    helper.setText(R.id.tv_official,item.getOfficial());
                    helper.setText(R.id.tv_create,item.getCreateAt());
                    // The divider shows on every reason but the last. With three reasons,
                    // positions 0 and 1 show it and position 2 hides it.
                    helper.setVisible(R.id.view_line,helper.getAdapterPosition()!=logInfo.getContentResult().size() - 1);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemInvoiceVerifiBinding mBinding = ItemInvoiceVerifiBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new VerifiViewHolder(mBinding.getRoot(), mBinding);
    }

    public class VerifiViewHolder extends RecyclerView.ViewHolder {
        public ItemInvoiceVerifiBinding binding;

        public VerifiViewHolder(@NonNull View itemView, @NonNull ItemInvoiceVerifiBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }


}
