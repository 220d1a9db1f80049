/*
 * Shows the footer row of a detail section, whose button adds a detail row through
 * documentsHelper.addDetailRow. The row collapses to zero height and marks the item beHiden when
 * it is read-only during approval or disabled.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.DelegateDetailFootViewBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

@AutoService(InjectInterface.class)
public class DetailFootDelegate extends BaseItemDelegate<FormDataJsonBean, DetailFootDelegate.ViewHolder> {

	@Override
	public boolean isForViewType(FormDataJsonBean news, int position) {
		return DETAIL_FOOT_TYPE.equals(resolveTypeConstant(news.getType()));
	}

	@Override
	public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
		holder.setIsRecyclable(false);
		// Collapsed to height 0 instead of removed, and beHiden records on the item that the row
		// is hidden.
		if (documentsHelper.isApprovalMode() && !item.isApprovalEditable()) {
			setDarkOrGrayTextColor(holder.binding.ddfvLabel, item.isDisable());
			ViewUtil.setHeight(holder.itemView, 0);
			item.beHiden = true;
		} else {
			// A disabled row in edit mode is collapsed too, but it still gets its text and
			// listener below.
			if (item.isDisable()) {
				setDarkOrGrayTextColor(holder.binding.ddfvLabel, item.isDisable());
				ViewUtil.setHeight(holder.itemView, 0);
				item.beHiden = true;
			}

			holder.binding.ddfvLabel.setText(item.getBtn());
			holder.binding.ddfvImg.setVisibility(View.VISIBLE);

			holder.binding.markGroup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The disabled state is checked again when the button is clicked, so a change
					// made after binding still blocks adding rows.
					if (item.isDisable()) {
						return;
					}
					documentsHelper.addDetailRow(item);
				}
			});
		}

		// The travel footer part is always hidden in this row.
		holder.binding.llTravelFoot.setVisibility(View.GONE);
		item.refreshItem = -1;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		DelegateDetailFootViewBinding binding = DelegateDetailFootViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ViewHolder(binding.getRoot(), binding);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public DelegateDetailFootViewBinding binding;

		public ViewHolder(@NonNull View itemView, @NonNull DelegateDetailFootViewBinding binding) {
			super(itemView);
			this.binding = binding;
		}
	}
}
