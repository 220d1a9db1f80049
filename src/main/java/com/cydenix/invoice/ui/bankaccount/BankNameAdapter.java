/*
 * Lists bank or branch names from a list it holds by reference, marks the row matching a preset id
 * with a check icon and reports taps to a listener. The owning activity fills that same list and
 * calls notifyDataSetChanged. setSelectedId and setOnItemSelectListener only affect rows bound
 * afterwards, since neither refreshes rows already shown.
 */
package com.cydenix.invoice.ui.bankaccount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.bank.BankInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CommonTextviewBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BankNameAdapter  extends RecyclerView.Adapter{
    /**
     * Assigned, not copied: the caller changes this list and then notifies the adapter.
     */
    private List<BankInfo> bankInfos;
    private OnItemSelectListener<BankInfo> listener;
    private String selectedId;

    public BankNameAdapter(List<BankInfo> bankInfos) {
        this.bankInfos = bankInfos;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        CommonTextviewBinding binding = CommonTextviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BankViewHolder(binding.getRoot(),binding);
    }

    private void notifyItemSelected(final BankInfo info, final int position, View view) {
        if(listener!=null){
            listener.onItemSelect(view,info,position);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        BankInfo bankInfo = bankInfos.get(position);
        bankViewHolder.binding.tvContent.setText(bankInfo.getName());
        /**
         * 默认勾选样式
         */
        ViewUtil.setLeftDrawable(holder.itemView.getContext(), bankViewHolder.binding.tvContent, R.mipmap.select_normal);

        // The position is captured at bind time and passed to the listener together with the item.
        holder.itemView.setOnClickListener(view -> notifyItemSelected(bankInfo, position,view));


        // The normal icon is set first because row views are recycled. The check icon replaces it
        // when either the id or the bank code equals selectedId, so the same value can match a
        // bank by id or a branch by code; empty ids and codes never match.
        if((!TextUtils.isEmpty(bankInfo.getId()) && bankInfo.getId().equals(selectedId))
                || (!TextUtils.isEmpty(bankInfo.getBankCode())&&bankInfo.getBankCode().equals(selectedId))){
            ViewUtil.setLeftDrawable(holder.itemView.getContext(), bankViewHolder.binding.tvContent, R.mipmap.select_check);
        }
    }

    @Override
    public int getItemCount() {
        return bankInfos.size();
    }




    public class BankViewHolder extends RecyclerView.ViewHolder {
        public CommonTextviewBinding binding;
        public BankViewHolder(@NonNull View itemView, @NotNull CommonTextviewBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
    public void setOnItemSelectListener(OnItemSelectListener<BankInfo> mListener){
        this.listener = mListener;
    }

    /**
     * Takes effect on the next bind; a null id matches no row.
     */
    public void setSelectedId(String id) {
        selectedId = id;
    }
}
