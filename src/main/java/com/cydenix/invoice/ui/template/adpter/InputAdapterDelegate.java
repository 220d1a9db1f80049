/*
 * Renders items of type "text" or "number" as a title plus an EditText and keeps the item's value
 * in step with typing. Each bind attaches a fresh TextWatcher bound to the current item and keeps
 * it in the EditText's tag. This lets the next bind of the same recycled view find and detach the
 * old watcher.
 */
package com.cydenix.invoice.ui.template.adpter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.template.TemplateInfo;

import base.app.core.ui.template.delegate.ViewTypeDelegate;

public class InputAdapterDelegate extends ViewTypeDelegate<TemplateInfo, InputAdapterDelegate.InputViewHolder> {


    @Override
    public boolean onTypeMatch(TemplateInfo data, int position) {
        return "text".equals(data.getType()) || "number".equals(data.getType());
    }

    @Override
    public InputViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_input, parent, false);
        return new InputViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InputViewHolder holder, int position, final TemplateInfo data) {
        // a recycled view still carries the watcher of its previous item
        if (holder.mEdRight.getTag() instanceof TextWatcher) {
            EditText mEdRight = holder.mEdRight;
            mEdRight.removeTextChangedListener((TextWatcher) mEdRight.getTag());
        }
        holder.mEdRight.setHint(data.getPlaceholder());
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // field neither writes into the previous item nor echoes back into this one.
        holder.mEdRight.setText(data.getString());
        holder.mTvTitle.setText(data.getLeftTitle());
        // Every change stores the full text as a String, including an empty string when the field
        // is cleared; "number" items are stored as text too.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                data.setValue(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        holder.mEdRight.addTextChangedListener(watcher);
        // The tag is the only handle to this watcher, and the check at the top of the next bind
        // reads it to detach it.
        holder.mEdRight.setTag(watcher);
    }

    public class InputViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_right)
        public EditText mEdRight;
        @BindView(R.id.item_tv_title)
        public TextView mTvTitle;

        public InputViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
