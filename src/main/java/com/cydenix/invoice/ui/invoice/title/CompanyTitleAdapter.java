/*
 * Feeds a RecyclerView one row per CompanyInfo from a list held by reference, so the owner can
 * refill that list and call notifyDataSetChanged. Each bound row shows name and tax code, forwards
 * row taps to an optional OnItemClickListener, and wires a copy button that puts a multi-line
 * billing text of six fields on the clipboard.
 */
package com.cydenix.invoice.ui.invoice.title;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.util.ClipboardUtils;
import com.cyvoto.doctor.common.listener.OnItemClickListener;
import com.blankj.utilcode.utils.Utils;
import com.briletec.model.CompanyInfo;

import java.util.List;

/**
 * 公司信息适配器
 */

public class CompanyTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller's list, not a copy; getItemCount and onBindViewHolder read it live, so it
     * must not be null.
     */
    private List<CompanyInfo> companies;

    public CompanyTitleAdapter(List<CompanyInfo> companies) {
        this.companies = companies;
    }

    /**
     * Maps null or empty to "", so the clipboard text shows each label with nothing after it
     * instead of the word null.
     */
    private String orEmpty(String data) {
        if (!TextUtils.isEmpty(data)) {
            return data;
        } else {
            return "";
        }
    }

    /**
     * Optional; the click handler reads it at tap time, so a listener set after rows are bound
     * still receives taps.
     */
    private OnItemClickListener<CompanyInfo> listener;

    public void setListener(OnItemClickListener<CompanyInfo> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CompanyTitleViewHolder companyTitleViewHolder = (CompanyTitleViewHolder) holder;
        final CompanyInfo companyInfo = companies.get(position);
        companyTitleViewHolder.mTvName.setText(companyInfo.getName());
        // A null tax code shows just the "税号:" label; an empty one passes through unchanged.
        String text = companyInfo.getTaxCode() != null ? companyInfo.getTaxCode() : "";
        companyTitleViewHolder.mTvTaxcode.setText("税号:" + text);

        // position and companyInfo are captured at bind time, so a tap reports the values from
        // this bind.
        companyTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, companyInfo, position);
                }
            }
        });
        // Built on every bind from this row's item; the copy click uses this snapshot, so later
        // edits to the CompanyInfo are not copied until the row is rebound.
        final StringBuffer buffer = new StringBuffer();
        buffer.append("企业开票信息如下：\n")
                .append("企业名称：" + orEmpty(companyInfo.getName()))
                .append("\n纳税人识别号：" + orEmpty(companyInfo.getTaxCode()))
                .append("\n注册地址:" + orEmpty(companyInfo.getAddress()))
                .append("\n注册电话:" + orEmpty(companyInfo.getPhone()))
                .append("\n开户银行:" + orEmpty(companyInfo.getBank()))
                .append("\n银行账号:" + orEmpty(companyInfo.getBankAccount()));
        companyTitleViewHolder.mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copy(Utils.getContext(), buffer.toString());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_title, parent, false);
        return new CompanyTitleViewHolder(view);
    }

    public class CompanyTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_title_tv_name)
        public TextView mTvName;
        @BindView(R.id.company_title_tv_taxcode)
        public TextView mTvTaxcode;
        @BindView(R.id.company_title_tv_copy)
        public TextView mTvCopy;

        public CompanyTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated TextViews from itemView; onBindViewHolder relies on them
            // being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
