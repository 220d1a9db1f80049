/*
 * Renders a read-only form section: a title, a required marker and a nested vertical list of the
 * item's sub-fields. The delegate is chosen when the item's resolved type equals VIEW_DATA_TYPE.
 * On bind, the nested ViewDataAdapter is built once from the item's conf list and stored on the
 * item in quickAdapter, so later binds reattach that same adapter. The adapter formats each
 * sub-field's value by data type and shows it in a disabled input.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ViewDataDelegateBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.auto.service.AutoService;

import java.util.List;

/**
 * AutoService lists this class as an InjectInterface implementation, so it can be found through
 * ServiceLoader without being named in code.
 */
@AutoService(InjectInterface.class)
public class ViewDataDelegate extends BaseItemDelegate<FormDataJsonBean, ViewDataDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean bean, int position) {
        // The bean's raw type goes through resolveTypeConstant before the comparison, so only the
        // resolved constant decides whether this delegate handles the row.
        return VIEW_DATA_TYPE.equals(resolveTypeConstant(bean.getType()));
    }

    @Override
    public void onBindItemViewHolder(@NonNull ViewHolder holder, int position, @NonNull FormDataJsonBean item) {
        // This row's view is never handed to another position, so the nested RecyclerView keeps
        // the adapter set for this item.
        holder.setIsRecyclable(false);
        holder.binding.viewDataTitle.setText(item.getText());
        holder.binding.viewDataMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // The adapter lives on the item, not the holder, so the sub-field list is created only on
        // the item's first bind and reused after that.
        if (item.quickAdapter == null) {
            ViewDataAdapter adapter;
            // A fresh LinearLayoutManager is set on each bind, in both branches, before the
            // adapter is attached.
            holder.binding.viewDataRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.viewDataRecyclerView.getContext()));
            adapter = new ViewDataAdapter(R.layout.view_data_item, item.getConf());
            holder.binding.viewDataRecyclerView.setAdapter(adapter);
            item.quickAdapter = adapter;
        } else {
            BaseQuickAdapter adapter;
            holder.binding.viewDataRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.viewDataRecyclerView.getContext()));
            adapter = (BaseQuickAdapter) item.quickAdapter;
            holder.binding.viewDataRecyclerView.setAdapter(adapter);
        }
        // refreshItem is set to -1 after every bind, whichever branch ran.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewDataDelegateBinding mBinding = ViewDataDelegateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding.getRoot(), mBinding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataDelegateBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull ViewDataDelegateBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    /**
     * A non-static inner class, so convert can use the enclosing delegate's documentsHelper and
     * its text-colour and edit-state helpers.
     */
    public class ViewDataAdapter<T extends FormDataJsonBean, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
        public ViewDataAdapter(int id, List<T> items) {
            super(id, items);
        }

        @Override
        protected void convert(@NonNull K helper, T item) {
            // An empty value shows the LINE placeholder; otherwise the text depends on
            // getFullDataType.
            StringBuilder value = new StringBuilder();
            if (TextUtils.isEmpty(item.valueOrEmpty())) {
                value.append(ConstantConfig.LINE.getValue());
            } else {
                // CURRENCY uses the document's currency code and rate from documentsHelper and
                // ignores the item's own currency code.
                if ("CURRENCY".equals(item.getFullDataType())) {
                    value.append(CurrencyUtils.formatAmountWithRate(documentsHelper.getCurrencyOrDefault().getCode(), item.valueOrEmpty(), documentsHelper.getCurrencyOrDefault().getRate()));
                } else if ("PERCENTAGE".equals(item.getFullDataType())) {
                    value.append(item.valueOrEmpty());
                } else {
                    // Other types put the item's currency code first when it has one, e.g. code
                    // "USD" and value "12.5" give "USD 12.5"; with no code, "12.5" shows as is.
                    value.append(TextUtils.isEmpty(item.getCurrencyCode()) ? item.valueOrEmpty() : item.getCurrencyCode() + " " + item.valueOrEmpty());
                }
            }
            helper.setText(R.id.dsiv_name, item.getText())
                    .setText(R.id.dsiv_input, value);

            // The name colour follows the document's approval mode, and the value field is always
            // disabled, so sub-fields can't be edited here.
            setDarkOrGrayTextColor((TextView) helper.getView(R.id.dsiv_name), documentsHelper.isApprovalMode());
            setEditEnabled((EditText) helper.getView(R.id.dsiv_input), false);
        }
    }
}
