/*
 * Renders the mail row of the home list: the mail address, a mail count badge, a copy button and
 * two ways into the mailbox screen.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.email.EmailInfo;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.databinding.ItemMainEmailBinding;
import com.cydenix.invoice.ui.mailbox.MailboxActivity;
import com.blankj.utilcode.utils.ClipboardUtils;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public class EmailAdapterDelegate extends ClickableAdapterDelegate<EmailInfo, EmailAdapterDelegate.EmailViewHolder> {

    @Override
    public void onBindViewHolder(EmailViewHolder holder, int position, EmailInfo item) {
        super.onBindViewHolder(holder, position, item);
        holder.binding.emailTvAccount.setText(item.getMailAddress());

        // The badge is hidden first because holders are reused, then shown with the count only
        // when it is above zero.
        holder.binding.itemBillTvCount.setVisibility(View.GONE);

        if (item.getMailCount() > 0) {
            holder.binding.itemBillTvCount.setVisibility(View.VISIBLE);
            holder.binding.itemBillTvCount.setText(item.getMailCount() + "");
        }
        // The copy button puts the address on the clipboard and shows a toast confirming the copy.
        holder.binding.emailTvCopy.setOnClickListener(v -> {
            ClipboardUtils.copyText(item.getMailAddress());
            ToastUtils.show("复制成功");
        });

        // Tapping the title area or anywhere else on the row opens MailboxActivity; the copy
        // button keeps its own click handler.
        holder.binding.mailTitleLayout.setOnClickListener(v -> MailboxActivity.start(v.getContext()));

        holder.itemView.setOnClickListener(v -> MailboxActivity.start(v.getContext()));
    }


    @Override
    public EmailViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemMainEmailBinding binding = ItemMainEmailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmailViewHolder(binding.getRoot(), binding);
    }


    public class EmailViewHolder extends RecyclerView.ViewHolder {
        public ItemMainEmailBinding binding;

        public EmailViewHolder(@NonNull View itemView, @NonNull ItemMainEmailBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
