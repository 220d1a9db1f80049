/*
 * Shows a list of bank cards as RecyclerView rows, each with account text, name, bank name, logo,
 * a default tag, an optional edit button and selection styling taken from the card's select flag.
 * Tapping a row flips that card's select flag in place and then calls the listener. Tapping edit
 * calls the same listener, and the view id passed along tells the two clicks apart. The list is
 * held by reference, so selection changes are visible to whoever owns it.
 */
package com.cydenix.invoice.ui.bankaccount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.listener.OnRecyclerViewItemClickListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemBankaccountBinding;
import com.cydenix.invoice.util.BankUtils;

import java.util.List;

/**
 * @Description:银行账户列表的适配器
 */
public class AccountAdapter extends RecyclerView.Adapter {

    /**
     * Not copied: row taps write the select flag straight into these objects.
     */
    private List<BankCardInfo> bankCards;
    private UserInfo userInfo;
    /**
     * When true, every row bound afterwards hides its edit button; rows already on screen change
     * only when rebound.
     */
    private boolean hideEdit = false;
    /**
     * Receives both row and edit clicks; onEditClick calls it without a null check, unlike
     * onItemClick.
     */
    private OnRecyclerViewItemClickListener<AccountViewHolder, BankCardInfo> listener;

    public AccountAdapter(List<BankCardInfo> bankCards, UserInfo userInfo) {
        this.bankCards = bankCards;
        this.userInfo = userInfo;

    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    public List<BankCardInfo> getBankCards() {
        return bankCards;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final BankCardInfo bankCard = bankCards.get(position);
        AccountViewHolder viewholder = (AccountViewHolder) holder;
        String openBank = bankCard.getOpenBank();

        // With open bank "A" and sub bank "B" the label becomes "A | B"; a null or empty sub bank
        // leaves just "A".
        if (!TextUtils.isEmpty(bankCard.getSubOpenBank()))
            openBank = openBank + " | " + bankCard.getSubOpenBank();

        BankUtils.setAccountText(viewholder.binding.itemBankTvAccount, bankCard);
        BankUtils.setDisplayText(viewholder.binding.itemBankTvName, bankCard);
        BankUtils.updateVisibility(viewholder.binding.itemBankTvBankName, bankCard);
        viewholder.binding.itemBankTvBankName.setText(openBank);
        // Each visible state is reset before it is set, because a recycled holder still carries
        // the previous card's tag, edit button and selection.
        viewholder.binding.itemBankTvTag.setVisibility(View.GONE);
        if (bankCard.isDefault())
            viewholder.binding.itemBankTvTag.setVisibility(View.VISIBLE);


        viewholder.binding.itemBankTvEdit.setVisibility(View.VISIBLE);
        if (hideEdit)
            viewholder.binding.itemBankTvEdit.setVisibility(View.GONE);

        viewholder.binding.lySelect.setVisibility(View.GONE);
        // A null select flag is styled the same as false.
        if (bankCard.getSelect() != null && bankCard.getSelect()) {
            viewholder.binding.lyContent.setBackgroundResource(R.drawable.btn_round_blue_bg4);
            viewholder.binding.lySelect.setVisibility(View.VISIBLE);
            viewholder.binding.imgSelect.setImageResource(R.mipmap.select_check);
            viewholder.binding.lySelect.setBackgroundResource(R.color.common_bg_blue);
        } else {
            viewholder.binding.lyContent.setBackground(null);
            // lySelect ends up VISIBLE in both branches, so the GONE set above never survives
            // binding.
            viewholder.binding.lySelect.setVisibility(View.VISIBLE);
            viewholder.binding.imgSelect.setImageResource(R.mipmap.select_normal);
            viewholder.binding.lySelect.setBackgroundResource(R.color.common_bg_light_gray);
        }

        // Without a logo the icon is cleared so it never shows a recycled card's image.
        if (bankCard.getBankAccountLogoDTO() != null)
            ImageLoader.loadImage(bankCard.getBankAccountLogoDTO().getSmallLogo(), viewholder.binding.itemBankImgIcon);
        else
            viewholder.binding.itemBankImgIcon.setImageDrawable(null);


        // Click lambdas are rebound on every bind so they capture this card and its bind-time
        // position rather than a recycled one.
        viewholder.binding.itemBankTvEdit.setOnClickListener(v -> onEditClick(viewholder, bankCard, position, v));
        viewholder.itemView.setOnClickListener(v -> onItemClick(bankCard, viewholder, position, v));
    }

    private void onEditClick(AccountViewHolder viewholder, BankCardInfo bankCard, int position, View v) {
        listener.onRecyclerViewItemClick(viewholder, bankCard, position, v.getId());
    }

    /**
     * Toggles selection without notifying the adapter, so the row's styling changes only when it
     * is rebound, typically after the listener refreshes the list.
     */
    private void onItemClick(BankCardInfo bankCard, AccountViewHolder viewholder, int position, View v) {
        // 切换选中状态
        if (bankCard.getSelect() == null)
            bankCard.setSelect(false);
        bankCard.setSelect(!bankCard.getSelect());
        if (listener != null)
            listener.onRecyclerViewItemClick(viewholder, bankCard, position, v.getId());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemBankaccountBinding binding = ItemBankaccountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new AccountViewHolder(binding.getRoot(), binding);
    }

    /**
     * @Description:银行账户条目的ViewHolder
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so onBindViewHolder can reach the row's views without findViewById.
         */
        public ItemBankaccountBinding binding;

        public AccountViewHolder(@NonNull View itemView, @NonNull ItemBankaccountBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

    public void setHideEdit(boolean hideEdit) {
        this.hideEdit = hideEdit;
    }

    /**
     * Only swaps the reference; nothing is notified, so the caller must refresh the RecyclerView.
     */
    public void setBankCards(List<BankCardInfo> bankCards) {
        this.bankCards = bankCards;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<AccountViewHolder, BankCardInfo> listener) {
        this.listener = listener;
    }
}
