/*
 * RecyclerView adapter listing companies' invoice details. Each row shows the name and a tax
 * number line, passes row taps to an optional OnItemSelectListener, and has a copy control that
 * puts a multi-line summary of six fields on the clipboard. The list it is given is read on every
 * count and bind.
 */
package com.cydenix.mine.title;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.mine.databinding.ItemCompanyTitleBinding;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

/**
 * 显示企业开票信息的列表
 **/
public class CompanyTitleAdapter extends RecyclerView.Adapter {
    /**
     * Used as given and must be non-null, because getItemCount calls size() on it directly.
     */
    private List<CompanyInfo> companies;
    private OnItemSelectListener<CompanyInfo> listener;

    public void setListener(OnItemSelectListener<CompanyInfo> listener) {
        this.listener = listener;
    }

    public CompanyTitleAdapter(List<CompanyInfo> companies) {
        this.companies = companies;
    }

    public class CompanyTitleViewHolder extends RecyclerView.ViewHolder {
        public ItemCompanyTitleBinding binding;

        public CompanyTitleViewHolder(@NonNull View itemView, @NonNull ItemCompanyTitleBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCompanyTitleBinding mBinding = ItemCompanyTitleBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        View view = mBinding.getRoot();
        return new CompanyTitleViewHolder(view, mBinding);
    }

    /**
     * Maps null and empty to an empty string, so the copy text never shows the word null that
     * string concatenation would produce.
     */
    private String nonNullText(String val) {
        if (!TextUtils.isEmpty(val)) return val;
        else return "";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        CompanyTitleViewHolder mHolder = (CompanyTitleViewHolder) holder;
        final CompanyInfo info = companies.get(pos);

        mHolder.binding.companyTitleTvName.setText(info.getName());
        // A null tax code would print as 税号:null, so it is replaced by an empty string.
        String taxCode = info.getTaxCode() != null ? info.getTaxCode() : "";
        mHolder.binding.companyTitleTvTaxcode.setText("税号:" + taxCode);

        //条目点击事件
        mHolder.itemView.setOnClickListener(v -> notifyItemClicked(info, pos, v));

        // Built once per bind from the values at that moment, and the copy click reuses this text.
        // For a company with only a name and tax code, the last four lines end with nothing after
        // their labels.
        StringBuffer sb = new StringBuffer();
        sb.append("企业开票信息如下：\n")
                .append("企业名称：" + nonNullText(info.getName()))
                .append("\n纳税人识别号：" + nonNullText(info.getTaxCode()))
                .append("\n注册地址:" + nonNullText(info.getAddress()))
                .append("\n注册电话:" + nonNullText(info.getPhone()))
                .append("\n开户银行:" + nonNullText(info.getBank()))
                .append("\n银行账号:" + nonNullText(info.getBankAccount()));
        mHolder.binding.companyTitleTvCopy.setOnClickListener(v -> {
            Util.copyToClipboard(Utils.getContext(), sb.toString());
        });
    }

    /**
     * The listener is optional; with none set, taps do nothing.
     */
    private void notifyItemClicked(final CompanyInfo info, final int pos, View view) {
        if (listener != null) listener.onItemSelect(view, info, pos);
    }


    @Override
    public int getItemCount() {
        return companies.size();
    }
}
