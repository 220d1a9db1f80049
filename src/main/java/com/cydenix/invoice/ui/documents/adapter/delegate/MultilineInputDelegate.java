/*
 * Renders a multiline text field for one form item, with its label, a required mark and a length
 * counter in the form length/max. A TextWatcher keeps the counter current and writes typed text
 * back into the item. documentsHelper.isApprovalMode() switches the bind between approval display,
 * where editability follows isApprovalEditable, and normal editing, where it follows isDisable.
 * After either branch the bind applies the max-length filter, recomputes the counter from the
 * stored value and resets refreshItem.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateMultilineInputViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

/**
 * Registered through AutoService as an InjectInterface implementation; isForViewType claims items
 * whose resolved type constant equals MULTILINE_INPUT_TYPE.
 */
@AutoService(InjectInterface.class)
public class MultilineInputDelegate extends BaseItemDelegate<FormDataJsonBean, MultilineInputDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return MULTILINE_INPUT_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // The holder is kept out of RecyclerView's reuse pool, so the field and the listeners set
        // on it stay tied to this item.
        holder.setIsRecyclable(false);
        holder.binding.dmivName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        bindEditTextWithWatcher(holder.binding.dmivInput,item, 0,new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the length of the current text, e.g. "hello" with a max of 200
                // shows "5/200".
                holder.binding.dmivSum.setText(s.toString().length() + "/" + item.getMax());
                // A read-only item in approval mode may show the NODATA placeholder; that text is
                // not written back, so the placeholder never replaces the stored value.
                if (documentsHelper.isApprovalMode() && !item.isApprovalEditable() && ConstantConfig.NODATA.getValue().equals(s.toString())) {
                    return;
                }
                item.setValue(s.toString());
            }
        });
        boolean isApproval = documentsHelper.isApprovalMode();
        if (isApproval) {
            setEditEnabled(holder.binding.dmivInput, item.isApprovalEditable());
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the counter's space in the layout.
            holder.binding.dmivSum.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.INVISIBLE);
            holder.binding.dmivInput.setText(item.valueOrEmpty());
            if(!item.isApprovalEditable()){
                holder.binding.dmivInput.setReadOnlyMode();
            }
            setDarkOrGrayTextColor(holder.binding.dmivName,  !item.isApprovalEditable() && documentsHelper.isApprovalMode() );
            // Read-only items whose text is empty, or equals the literal checked here, show the
            // NODATA placeholder instead; every other approval item gets a long-press that copies
            // the stored value to the clipboard and shows a toast with the item's label.
            if (documentsHelper.isApprovalMode() && !item.isApprovalEditable() && (TextUtils.isEmpty(holder.binding.dmivInput.getText().toString()) || holder.binding.dmivInput.getText().toString().equals("无"))) {
                holder.binding.dmivInput.setText(ConstantConfig.NODATA.getValue());
            } else {
                holder.binding.dmivInput.setOnLongClickListener(v -> {
                    Util.copyToClipboard(holder.itemView.getContext(), item.value());
                    ToastUtils.show(item.getText() + "复制成功");
                    // Returning false leaves the long click unconsumed, so the field's own
                    // long-press handling still runs.
                    return false;
                });
            }
        } else {
            setEditEnabled(holder.binding.dmivInput, !item.isDisable());
            holder.binding.lyContent.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
            setDarkOrGrayTextColor(holder.binding.dmivName, item.isDisable());
            setDarkOrGrayTextColor(holder.binding.dmivInput, item.isDisable());
            // With a null value the field text is left as it is rather than cleared.
            if (item.getValue() != null) {
                holder.binding.dmivInput.setText(item.valueOrEmpty());
            }
            // The counter is hidden when max is 0, and the length filter below is then not
            // applied.
            holder.binding.dmivSum.setVisibility(item.getMax() != 0 ? View.VISIBLE : View.INVISIBLE);
        }
        // 计算并显示当前字数
        String input = String.valueOf(item.valueOrEmpty());
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(item.getMax()); // 最大长度为 max
        // In approval mode the filter still depends only on max, even though counter visibility
        // there was set from approval editability.
        holder.binding.dmivInput.setFilters(item.getMax() != 0 ? filters : new InputFilter[0]);
        // The counter is recomputed from the stored value, not the field text, so it replaces
        // whatever the watcher wrote; e.g. value "abc" with max 100 gives "3/100", and an empty
        // value gives "0/100".
        holder.binding.dmivSum.setText((TextUtils.isEmpty(input) ? "0" : String.valueOf(input.length())) + "/" + item.getMax());
        item.refreshItem = -1;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        DelegateMultilineInputViewBinding inflate = DelegateMultilineInputViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateMultilineInputViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateMultilineInputViewBinding mDataBinding) {
            super(itemView);
            this.binding = mDataBinding;
        }
    }
}
