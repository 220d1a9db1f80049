/*
 * Renders "money" items with the same input layout as text rows, using the same tag-held
 * TextWatcher swap on each bind. isInput decides whether the field can be edited. Each edit stores
 * the amount in the item, and an editable item with a non-empty linked collection then asks the
 * shared controller to update the items linked to it.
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

import base.app.core.ui.template.TemplateController;
import base.app.core.ui.template.delegate.ViewTypeDelegate;
import base.lib.common.android.util.EditTextUtils;

public class MoneyAdapterDelegate extends ViewTypeDelegate<TemplateInfo, MoneyAdapterDelegate.MoneyViewHolder> {
    /**
     * The controller shared with the activity; here only the watcher uses it, to request linked
     * updates.
     */
    public TemplateController templateController;


    public MoneyAdapterDelegate(TemplateController controller) {

        this.templateController = controller;
    }

    @Override
    public boolean onTypeMatch(TemplateInfo data, int position) {
        return "money".equals(data.getType());
    }

    @Override
    public MoneyViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_input, parent, false);
        return new MoneyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoneyViewHolder holder, int position, final TemplateInfo data) {
        // a recycled view still carries the watcher of its previous item
        if (holder.mEdRight.getTag() instanceof TextWatcher) {
            EditText mEdRight = holder.mEdRight;
            mEdRight.removeTextChangedListener((TextWatcher) mEdRight.getTag());
        }
        holder.mEdRight.setHint(data.getPlaceholder());
        // Set while no watcher is attached, so refilling a recycled field neither writes into the
        // previous item nor triggers a linked update.
        holder.mEdRight.setText(data.getString());
        holder.mTvTitle.setText(data.getLeftTitle());
        // isInput also gates the linked update in the watcher, so only editable money rows push
        // changes to the controller.
        EditTextUtils.setEditable(holder.mEdRight, data.isInput());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores the number 0, while any other text is stored as the
                // typed string, so the stored type differs between the two cases.
                if (s.length() == 0) {
                    data.setValue(0);
                } else {
                    data.setValue(s.toString());
                }
                // recalculate the items linked to this amount
                if (data.isInput() && data.getLinked() != null && !data.getLinked().isEmpty()) {
                    templateController.updateLinked(data);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        holder.mEdRight.addTextChangedListener(watcher);
        // Kept in the tag so the check at the top of the next bind can detach this watcher.
        holder.mEdRight.setTag(watcher);
    }

    public class MoneyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_right)
        public EditText mEdRight;
        @BindView(R.id.item_tv_title)
        public TextView mTvTitle;

        public MoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
