/*
 * Draws the header row of a trip-detail group: the item's text as the title, an edit icon when the
 * TravelProcessValue allows editing, and an edit-record link when the operation log is non-empty.
 * Tapping the icon sets the helper's refreshType to 4 and then opens TravelSingleProcessActivity
 * with the shared documentsHelper and this item. Tapping the record link opens a
 * ProcessEditRecordDialog listing the log entries. Both click handlers are attached only when
 * their view is visible.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.invoice.databinding.DelegateTravelSecondaryHeadBinding;
import com.cydenix.invoice.ui.documents.ProcessEditRecordDialog;
import com.cydenix.invoice.ui.documents.TravelSingleProcessActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

import java.util.List;

//次级头部 行程明细编辑
@AutoService(InjectInterface.class)
public class TravelSecondaryHeadDelegate extends BaseItemDelegate<FormDataJsonBean, TravelSecondaryHeadDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TRAVEL_SECONDARY_HEAD_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean news) {
        // The holder is kept from recycling, so the lambdas attached below stay tied to this item.
        holder.setIsRecyclable(false);

        holder.binding.ddhvTitle.setText(news.getText());

        // Assumes the item's value is a TravelProcessValue; any other type throws
        // ClassCastException.
        TravelProcessValue value = (TravelProcessValue) news.getValue();

        if (value.canEdit) {
            holder.binding.ddhvEditIcon.setVisibility(View.VISIBLE);
            holder.binding.ddhvEditIcon.setOnClickListener(view -> {
                onEditClick(news, view);
            });
        } else {
            holder.binding.ddhvEditIcon.setVisibility(View.GONE);
        }

        List<DocumentsReviseInfo> operateLogDTOList = value.operateLogDTOList;
        // A null or empty log hides the record link.
        if (operateLogDTOList != null && operateLogDTOList.size() > 0) {
            holder.binding.tvEditRecord.setVisibility(View.VISIBLE);
            holder.binding.tvEditRecord.setOnClickListener(view -> {
                ProcessEditRecordDialog dialog = new ProcessEditRecordDialog(view.getContext());
                dialog.showRecords(value.operateLogDTOList);
            });
        } else {
            holder.binding.tvEditRecord.setVisibility(View.GONE);
        }
    }


    //进行编辑
    private void onEditClick(final FormDataJsonBean item, View view) {
        // refreshType is set before the activity starts, so it is already on the helper handed to
        // the activity.
        documentsHelper.refreshType = 4;
        TravelSingleProcessActivity.start(view.getContext(), documentsHelper, item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        DelegateTravelSecondaryHeadBinding binding = DelegateTravelSecondaryHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public DelegateTravelSecondaryHeadBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateTravelSecondaryHeadBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
