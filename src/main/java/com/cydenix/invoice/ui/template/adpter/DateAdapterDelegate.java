/*
 * Renders template items of type "date" as one CustomTemplateDateDialogView row. Binding copies
 * the item's title, placeholder and format onto the view and shows its current value. The dialog
 * listener writes the chosen string back into the same TemplateInfo, so the choice survives
 * recycling and is what the next bind displays.
 */
package com.cydenix.invoice.ui.template.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.CustomTemplateDateDialogView;
import com.briletec.model.template.TemplateInfo;

import base.app.core.ui.template.delegate.ViewTypeDelegate;

public class DateAdapterDelegate extends ViewTypeDelegate<TemplateInfo, DateAdapterDelegate.DateViewHolder> {


    @Override
    public boolean onTypeMatch(TemplateInfo data, int position) {
        return "date".equals(data.getType());
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_date, parent, false);
        return new DateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position, final TemplateInfo data) {
        holder.mLyTime.setLeftText(data.getLeftTitle());
        holder.mLyTime.setRightText(data.getPlaceholder());
        // The format string comes from the item, so each date row can use its own pattern.
        holder.mLyTime.setDateFromate(data.getFormate());
        // A null value clears whatever text the recycled view last showed.
        if (data.getValue() != null) {
            holder.mLyTime.setText(data.getValue().toString());
        } else {
            holder.mLyTime.setText("");
        }
        // A new listener is set on every bind, so a recycled view always writes into the item it
        // currently shows. Returning true accepts every selection without any range check.
        holder.mLyTime.setOnDialogLinstener(new CustomTemplateDateDialogView.OnDialogListener() {
            @Override
            public boolean onDateSelected(String value) {
                data.setValue(value);
                return true;
            }
        });
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound by id in the constructor through ButterKnife.bind, so it is non-null once the
         * holder exists.
         */
        @BindView(R.id.item_date_ly_time)
        public CustomTemplateDateDialogView mLyTime;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
