/*
 * Shows a department-choice field of a dynamic form as a RecyclerView row. Tapping an enabled row
 * starts DepartmentTreeActivity with a SelectDataEvent that carries the current selection, the
 * row's calcLocation, single- or multi-choice mode and the user id. When the item is later bound
 * with refreshItem 2 and a list in dataEvent, fillDepartmentInput shows the names; the ids become
 * the value and the list replaces the item's list. Edit mode fills the field from the stored list
 * only on first bind, while approval mode refills it on every bind.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DepartmentDelegateLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DepartmentTreeActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@AutoService(InjectInterface.class)
public class DepartmentDelegate extends BaseItemDelegate<FormDataJsonBean, DepartmentDelegate.ViewHolder> {

	/**
	 * Builds the selection request; disabled items ignore taps.
	 */
	private void openDepartmentTree(final FormDataJsonBean item, final ViewHolder holder, View v) {
		if (item.isDisable()) {
			return;
		}
		SelectDataEvent selectDataEvent = new SelectDataEvent(documentsHelper.eventTag);
		selectDataEvent.position = item.calcLocation;
		if (item.getList() != null) {
			// Turns whatever getList() holds into a new List<UserInfo> by serializing it and
			// parsing it back through gson, so the tree gets a typed copy of the current
			// selection.
			selectDataEvent.data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), new TypeToken<List<UserInfo>>() {
			}.getType());
		}
		// isRadio 1 means single choice; any other value allows several departments.
		selectDataEvent.singCheck = item.getIsRadio() == 1;
		selectDataEvent.parameterMap.put("isOwnerDepart", item.getIsOwnerDepart());
		selectDataEvent.id = documentsHelper.getUserId();
		selectDataEvent.type = DEPARTMENT_TYPE;

		DepartmentTreeActivity.start(holder.binding.dstvLabel.getContext(), selectDataEvent);
	}

	/**
	 * Joins the department names with commas into the input and returns their ids in the same
	 * order. For example, [A (id 1), B (id 2)] shows "A,B" and returns ["1", "2"]; an empty list
	 * shows "" and returns an empty list.
	 */
	private List<String> fillDepartmentInput(List<UserInfo> list, EditText mInput) {
		List<String> ids = new ArrayList<>();
		StringBuilder depName = new StringBuilder();
		for (UserInfo userInfo : list) {
			depName.append(userInfo.getName()).append(",");
			ids.add(userInfo.getId());
		}
		// Removes the trailing comma; this is skipped when nothing was appended.
		if (depName.length() > 0) {
			depName.delete(depName.length() - 1, depName.length());
		}
		mInput.setText(depName.toString());
		return ids;
	}

	@Override
	public boolean isForViewType(FormDataJsonBean news, int position) {
		return DEPARTMENT_TYPE.equals(resolveTypeConstant(news.getType()));
	}

	@Override
	public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
		holder.setIsRecyclable(false);
		holder.binding.dstvName.setText(item.getText());
		holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

		OnClickListener clickListener = v -> openDepartmentTree(item, holder, v);

		if (documentsHelper.isApprovalMode()) {
			if (item.isApprovalEditable()) {
				// Both the label and the whole row open the tree, but only for approval-editable
				// items.
				holder.binding.dstvLabel.setOnClickListener(clickListener);
				holder.itemView.setOnClickListener(clickListener);
			}
			bindEditText(holder.binding.dstvLabel, item, 0);
			holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
			holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
			setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
			// A missing or non-list value shows the dash placeholder on read-only fields; editable
			// ones stay empty.
			if (item.getList() == null || !(item.getList() instanceof List)) {
				if (!item.isApprovalEditable()) {
					holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
				}
			} else {
				Type departmentListType = new TypeToken<List<UserInfo>>() {
				}.getType();
				List<UserInfo> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), departmentListType);
				if (ListUtil.isEmpty(list)) {
					if (!item.isApprovalEditable()) {
						holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
					}
				} else {
					fillDepartmentInput(list, holder.binding.dstvLabel);
				}
			}
		} else {
			// Disabled styling is applied only to disabled items. The listeners are still attached
			// below, but openDepartmentTree returns early for them.
			if (item.isDisable()) {
				holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
				setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
				setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());

				holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
			}
			bindEditText(holder.binding.dstvLabel, item, 0);
			holder.binding.dstvLabel.setOnClickListener(clickListener);
			holder.itemView.setOnClickListener(clickListener);

			// Fills from the stored list only on the item's first bind, so a later selection shown
			// in the field is not overwritten by a rebind.
			if (item.frist == 0) {
				item.frist = 1;
				if (item.getList() != null && item.getList() instanceof List) {
					Type departmentListType = new TypeToken<List<UserInfo>>() {
					}.getType();
					List<UserInfo> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), departmentListType);
					fillDepartmentInput(list, holder.binding.dstvLabel);
				}
			}
		}
		if (item.refreshItem == 2) {
			// Stores the ids as the value and the chosen UserInfo list as the item's list, so the
			// next tree opening starts from this selection.
			if (item.dataEvent != null && item.dataEvent.data != null && item.dataEvent.data instanceof List) {
				List<UserInfo> list = (List<UserInfo>) item.dataEvent.data;
				List<String> ids = fillDepartmentInput(list, holder.binding.dstvLabel);
				item.setValue(ids);
				item.setList(list);
			}
		}
		// Clears the refresh request so the returned selection is applied only once.
		item.refreshItem = -1;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		DepartmentDelegateLayoutBinding binding = DepartmentDelegateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ViewHolder(binding.getRoot(), binding);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public DepartmentDelegateLayoutBinding binding;

		public ViewHolder(@NonNull View itemView, @NonNull DepartmentDelegateLayoutBinding binding) {
			super(itemView);
			this.binding = binding;
		}
	}
}
