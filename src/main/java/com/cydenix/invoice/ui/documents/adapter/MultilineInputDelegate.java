/*
 * Renders a multiline text field of a document form. Each bind sets the title and required mark
 * and attaches a watcher that stores edits in the item and updates the character counter.
 * Read-only mode shows the stored text as non-editable. An empty value, or the literal "无", is
 * replaced there by the NODATA placeholder, and a non-empty value is copied to the clipboard on
 * tap. Editable mode applies the disabled styling and, when max is nonzero, a length limit with a
 * counter. refreshItem is reset at the end of every bind.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MyEditTextView;
import com.briletec.model.documents.FormDataJsonBean;

import app.invoice.approval.ui.documents.ApprovalNodeType;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import app.invoice.approval.ui.documents.delegate.ItemDelegate;
import app.invoice.approval.utils.ClipboardUtils;
import com.cydenix.common.util.ToastUtils;

public class MultilineInputDelegate extends ItemDelegate<FormDataJsonBean, MultilineInputDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;
    public MultilineInputDelegate(DocumentsHelper helper){
        this.documentsHelper = helper;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_multiline_input_view, parent, false);


        return new ViewHolder(v);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return TYPE_MULTILINE_INPUT.equals(getDelegateType(item.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Keeps this holder out of the recycle pool, so the watcher and filters set here stay with
        // this row.
        holder.setIsRecyclable(false);
        holder.mName.setText(item.getText());
        holder.mMust.setVisibility((item.isRequired())?View.VISIBLE:View.GONE);

        // The watcher writes each edit into item.value, except in read-only mode when
        // isEnableChange is off or the text is the no-data placeholder.
        bindTextWatcher(holder.mInput, item, 0, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置不可编辑后就不再监听变化
                if(documentsHelper.isReadOnly() && (!item.isEnableChange || ApprovalNodeType.NODATA.getValue().equals(s.toString()))) return;
                // The counter shows the current length against max; for example, 12 characters
                // with max 200 show "12/200".
                holder.mSum.setText(s.toString().length() + "/" + item.getMax());
                item.setValue(s.toString());
            }
        });

        if (documentsHelper.isReadOnly()) {
            setEditable(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mSum.setVisibility(View.INVISIBLE);
            holder.mInput.setText(item.value());
            holder.mInput.scrollToEnd();
            setGrayText(holder.mName,documentsHelper.isReadOnly());
            // A non-empty value gets a tap-to-copy listener instead of the placeholder, and the
            // watcher's guard keeps the placeholder text out of item.value.
            if (TextUtils.isEmpty(holder.mInput.getText().toString()) || holder.mInput.getText().toString().equals("无")) {
                holder.mInput.setText(ApprovalNodeType.NODATA.getValue());
            } else {
                holder.mInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copy(holder.itemView.getContext(), item.value());
                        ToastUtils.show(item.getText() + "复制成功");
                    }
                });
            }
        } else {
            // A disabled field is made non-editable and gets the gray background and gray title
            // and text.
            setEditable(holder.mInput, !item.isDisable());
            holder.mLyContent.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
            setGrayText(holder.mName, item.isDisable());
            setGrayText(holder.mInput, item.isDisable());

            // A max of 0 means no length limit, so the counter is hidden and no filter is set.
            if (item.getMax() == 0) {
                holder.mSum.setVisibility(View.INVISIBLE);
            } else { //len有才有字数限制 以及计数器
                // The LengthFilter caps input at max characters, and the counter starts at "0/max"
                // until the watcher updates it.
                InputFilter[] filters = {new InputFilter.LengthFilter(item.getMax())};
                holder.mInput.setFilters(filters);
                holder.mSum.setText("0/" + item.getMax());
                holder.mSum.setVisibility(View.VISIBLE);
            }

            // The stored text is set after the filter, so TextView applies the LengthFilter to it
            // as well. A null value leaves the field as it is.
            if (item.getValue() != null) {
                holder.mInput.setText(item.valueOrEmpty());
            }
        }
        // Resetting refreshItem marks this item as handled for any pending refresh.
        item.refreshItem = -1;
    }

    /**
     * The five views are looked up by ButterKnife in the constructor, through the generated
     * MultilineInputDelegate$ViewHolder_ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.dmiv_name)
        public TextView mName;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dmiv_input)
        public MyEditTextView mInput;
        @BindView(R.id.dmiv_sum)
        public TextView mSum; //字数统计
        @BindView(R.id.ly_content)
        public View mLyContent;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }


}
