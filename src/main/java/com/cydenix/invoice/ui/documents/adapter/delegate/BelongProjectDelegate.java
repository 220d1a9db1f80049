/*
 * Renders the owning-project form field as a tappable row that opens BelongProjectActivity to pick
 * a project. A chosen ProjectVO comes back through dataEvent with refreshItem 2; it is stored as
 * valueItem and its id as value. In mode three, clicks are wired only for approval-editable items,
 * and the required mark and arrow follow that flag. Otherwise the row is always clickable, and the
 * saved project name is loaded once per item under the frist guard. Both paths turn valueItem into
 * a ProjectVO by a Gson round trip before reading its name.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.project.ProjectVO;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.BelongProjectDelegateBinding;
import com.cydenix.invoice.ui.documents.BelongProjectActivity;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

/**
 * Registered through AutoService as an InjectInterface provider; isForViewType claims the items
 * whose type resolves to PROJECT_TYPE.
 */
@AutoService(InjectInterface.class)
public class BelongProjectDelegate extends BaseItemDelegate<FormDataJsonBean, BelongProjectDelegate.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public BelongProjectDelegateBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull BelongProjectDelegateBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

    @Override
    public boolean isForViewType(FormDataJsonBean formDataJsonBean, int position) {
        String resolveType = BaseItemDelegate.resolveTypeConstant(formDataJsonBean.getType());
        return BaseItemDelegate.PROJECT_TYPE.equals(resolveType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        BelongProjectDelegateBinding mBinding = BelongProjectDelegateBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding.getRoot(), mBinding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // One listener serves both the label and the whole row. It delegates to onProjectClick,
        // which ignores the tap when the item is disabled.
        View.OnClickListener onClickListener = view -> {
            onProjectClick(item, view);
        };
        holder.binding.dstvName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        if (documentsHelper.isModeThree()) {
            // region 审批流程
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(onClickListener);
                holder.itemView.setOnClickListener(onClickListener);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isModeThree());
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(!item.isApprovalEditable() ? View.GONE : View.VISIBLE);
            // A stored project without a name shows the dash placeholder, whether or not the item
            // is editable.
            if (item.getValueItem() != null) {
                ProjectVO project = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()),
                        ProjectVO.class);
                if (project != null && !TextUtils.isEmpty(project.getName())) {
                    holder.binding.dstvLabel.setText(project.getName());
                } else {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            } else {
                // With no stored project, an editable item keeps what bindEditText put in the
                // label; a non-editable one shows the dash.
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
            // endregion
        } else {
            // region 费用申请
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(
                        item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.dstvLabel.setOnClickListener(onClickListener);
            holder.itemView.setOnClickListener(onClickListener);
            // Only the first bind of this item copies the stored project name into the label.
            // frist is set to 1 first, so later binds skip this step.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValueItem() != null) {
                    ProjectVO project = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()),
                            ProjectVO.class);
                    if (project != null && !TextUtils.isEmpty(project.getName())) {
                        holder.binding.dstvLabel.setText(project.getName());
                    }
                }
            }
            // endregion
        }
        // A pending ProjectVO result updates the label, valueItem and value together. Other data
        // types are ignored, and the reset to -1 at the end ensures the result is applied only
        // once.
        if (item.refreshItem == 2) {
            if (item.dataEvent != null && item.dataEvent.data != null) {
                if (item.dataEvent.data instanceof ProjectVO) {
                    ProjectVO project = (ProjectVO) item.dataEvent.data;
                    holder.binding.dstvLabel.setText(project.getName());
                    item.setValueItem(project);
                    item.setValue(project.getId());
                }
            }
        }
        item.refreshItem = -1;
    }

    /**
     * Taps on disabled items and rapid repeat taps (throttled by FastClickUtils under this key)
     * are dropped. companyId is the template's company only when currentKey equals APPROVAL_EDIT's
     * name; otherwise it is null.
     */
    private void onProjectClick(FormDataJsonBean item, View view) {
        if (item.isDisable()) return;
        if (!FastClickUtils.isNotFastClick("BelongProjectDelegate")) return; // 快速点击
        String companyId = ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey) ?
                documentsHelper.template.getCompanyId() : null;
        // The event carries the field type, location, itemsBean and eventTag, plus a ProjectVO
        // copy of the current selection as its data.
        SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation,
                item.itemsBean, documentsHelper.eventTag);
        dataEvent.data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()),
                ProjectVO.class);
        BelongProjectActivity.start(view.getContext(), companyId, dataEvent);
    }
}
