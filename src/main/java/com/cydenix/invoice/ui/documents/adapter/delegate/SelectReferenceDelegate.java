/*
 * A RecyclerView delegate renders one single-choice reference field of a form. It claims items
 * whose resolved type is REFERENCE_FILE_TYPE and inflates a select-row layout. On bind it fills
 * the name, hint and required mark, then picks approval-mode or normal-mode display, taking the
 * label text from the item's valueItem or by matching its value to an option id. A tap opens
 * RadioSelectActivity with a SelectDataEvent. A later bind with refreshItem set to 2 writes the
 * picked ItemsBean back into the item.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 单选关联项的表单条目
 */

@AutoService({InjectInterface.class})
public class SelectReferenceDelegate extends BaseItemDelegate<FormDataJsonBean, SelectReferenceDelegate.ViewHolder> {

    // Matches on the type string after resolveTypeConstant maps it, not on the raw item type.
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        String type = resolveTypeConstant(item.getType());
        return BaseItemDelegate.REFERENCE_FILE_TYPE.equals(type);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Keeps this holder out of the recycle pool, so state set only on some branches (gray
        // colors, listeners, label text) is not carried over to another item.
        holder.setIsRecyclable(false);
        // Ignores taps on disabled items and rapid repeats keyed by this class name. The event
        // carries the type, calcLocation, current selection and the helper's eventTag, so the
        // result can be routed back to this item.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isDisable()) {
                    return;
                }
                if (!FastClickUtils.isNotFastClick("SelectReferenceDelegate")) {
                    return;
                }
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.itemsBean, documentsHelper.eventTag);
                // The cast requires getItems() to return an ArrayList at runtime, otherwise it
                // throws ClassCastException.
                RadioSelectActivity.start(v.getContext(), item.getText(), dataEvent, (ArrayList<ItemsBean>) item.getItems());
            }
        };
        holder.binding.dstvName.setText(item.getText());
        holder.binding.dstvLabel.setHint(item.getPlaceholder());
        TextView markMust = holder.binding.markMust;
        // Default required mark; approval mode overrides it below.
        markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // 审批模式下仅在审批可编辑时允许选择
        if (documentsHelper.isApprovalMode()) {
            // Listeners are attached only for approval-editable rows, so read-only rows never open
            // the selector.
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(onClickListener);
                holder.itemView.setOnClickListener(onClickListener);
            }
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            try {
                if (item.getValueItem() != null) {
                    Gson gson = documentsHelper.gson;
                    // Serialising and parsing back turns whatever object getValueItem holds into
                    // an ItemsBean, whatever its runtime type.
                    ItemsBean bean = gson.fromJson(gson.toJson(item.getValueItem()), ItemsBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                        item.itemsBean = bean;
                        holder.binding.dstvLabel.setText(bean.getValue());
                    } else if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                } else if (item.getValue() != null) {
                    // Here value holds the id of the chosen option. For example, value "3" with
                    // options of ids 1, 2, 3 shows option 3's text; with no match the label is
                    // left as it was.
                    if (!ListUtil.isEmpty(item.getItems())) {
                        String value = item.value();
                        // This fixed marker string counts as no selection.
                        if (!"无".equals(value)) {
                            Iterator<ItemsBean> iterator = item.getItems().iterator();
                            while (iterator.hasNext()) {
                                ItemsBean bean = iterator.next();
                                if (value.equals(bean.getId())) {
                                    item.itemsBean = bean;
                                    holder.binding.dstvLabel.setText(bean.getValue());
                                    break;
                                }
                            }
                        } else if (!item.isApprovalEditable()) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        }
                    } else if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                } else if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }


            } catch (Exception e) {
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            // Gray background, gray text and hidden arrow are applied only when disabled; enabled
            // rows keep the layout defaults.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(!item.isDisable() ? View.VISIBLE : View.GONE);
            }
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.dstvLabel.setOnClickListener(onClickListener);
            holder.itemView.setOnClickListener(onClickListener);
            // Resolves the stored value only on the item's first bind; the flag is set first, so
            // later binds skip this and rely on what it and the selection result stored on the
            // item.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValueItem() != null) {
                    Gson gson = documentsHelper.gson;
                    ItemsBean bean = gson.fromJson(gson.toJson(item.getValueItem()), ItemsBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                        holder.binding.dstvLabel.setText(bean.getValue());
                        item.itemsBean = bean;
                    } else {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                } else {
                    // Unlike the approval branch, there is no marker check and no LINE fallback;
                    // with no match or no options the label keeps its hint.
                    if (item.getValue() != null && !ListUtil.isEmpty(item.getItems())) {
                        String value = item.value();
                        Iterator<ItemsBean> iterator = item.getItems().iterator();
                        while (iterator.hasNext()) {
                            ItemsBean bean = iterator.next();
                            if (value.equals(bean.getId())) {
                                holder.binding.dstvLabel.setText(bean.getValue());
                                item.itemsBean = bean;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Applies a selection returned from the selector. The bean becomes itemsBean and
        // valueItem, its text is shown, and its id becomes the value. A change to the project
        // field also notifies documentsHelper.
        if (item.refreshItem == 2 && item.dataEvent != null) {
            Object result = item.dataEvent.data;
            if (result instanceof ItemsBean) {
                ItemsBean bean = (ItemsBean) result;
                item.itemsBean = bean;
                item.setValueItem(bean);
                holder.binding.dstvLabel.setText(bean.getValue());
                item.setValue(item.itemsBean.getId());
                if(ConstantConfig.PROJECTID.getValue().equals(item.getKeyName())){
                    documentsHelper.onProjectChanged();
                }
            }
        }
        // Cleared on every bind so the same result is not applied again on later binds.
        item.refreshItem = -1;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself.
        DelegateSelectTypeViewBinding binding = DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    // Holds the generated binding so bind code reaches views without lookups.
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
