/*
 * Renders a multi-select form field as a label showing the chosen options, and opens
 * CheckBoxSelectActivity on tap so the choice can be changed. The field's value is a list of
 * option ids. When the field is shown, each id is matched against item.getItems() and the matching
 * option values are joined with commas. Approval mode three redraws the label from the value on
 * every bind and accepts taps only on approval-editable fields, while the other modes fill the
 * label only on the first bind and grey out disabled fields. A picker result arrives in
 * item.dataEvent with refreshItem 2, replaces the value, and is consumed by resetting refreshItem
 * to -1.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.CheckBoxSelectActivity;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 单据表单-多选框
 */
@AutoService(InjectInterface.class)
public class SelectCheckBoxDelegate extends
        BaseItemDelegate<FormDataJsonBean, SelectCheckBoxDelegate.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Matches fields whose type resolves to the checkbox constant.
        return CHECKBOX_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // One listener serves both the label and the whole row. It ignores disabled fields and
        // debounces taps under this class's key.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isDisable()) {
                    return;
                }
                if (!FastClickUtils.isNotFastClick("SelectCheckBoxDelegate")) return;
                try {
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    // The current value is converted to string ids with a Gson round trip and
                    // copied into a new list, which is empty when there is no value, and the event
                    // carries that list.
                    List<String> ids = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), listType);
                    ArrayList<String> dataList = new ArrayList<>();
                    if (!ListUtil.isEmpty(ids)) {
                        dataList.addAll(ids);
                    }
                    SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, dataList, documentsHelper.eventTag);
                    // The options are cast to ArrayList for the launcher. Any exception while
                    // building the event or launching is swallowed, so the tap then does nothing.
                    CheckBoxSelectActivity.launch(holder.binding.dstvName.getContext(), item.getText(), dataEvent, (ArrayList<ItemsBean>) item.getItems());
                } catch (Exception e) {
                }
            }
        };
        // All three name views get the field text. Once ids are found, the value paths below show
        // group 1 and hide groups 2 and 3.
        holder.binding.dstvName.setText(item.getText());
        holder.binding.dstvName2.setText(item.getText());
        holder.binding.dstvName3.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // In approval mode three, taps are wired only for approval-editable fields. On fields that
        // are not editable, the name is greyed and both the required mark and the arrow are
        // hidden.
        if (this.documentsHelper.isModeThree()) {//审批模式三
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && this.documentsHelper.isModeThree());
            bindEditText(holder.binding.dstvLabel, item, 0);

            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);

            // In this mode the label is redrawn from the value on every bind.
            try {
                if (item.getValue() != null) {
                    if (item.getValue() instanceof List) {
                        Type listType = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> ids = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), listType);
                        // An empty id list shows the LINE placeholder, even on editable fields.
                        if (ListUtil.isEmpty(ids)) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        } else {
                            holder.binding.dstvGroup1.setVisibility(View.VISIBLE);
                            holder.binding.dstvGroup2.setVisibility(View.GONE);
                            holder.binding.dstvGroup3.setVisibility(View.GONE);
                            StringBuilder stringBuilder = new StringBuilder();
                            // Each id is matched to the first option with the same id, which is
                            // flagged select2, and that option's value is appended with a comma.
                            // Ids with no option are skipped. For ids [b, a] with options a→Red
                            // and b→Blue, the label reads Blue,Red once the trailing comma is cut.
                            // With no options at all, the label is not set.
                            if (!ListUtil.isEmpty(item.getItems())) {
                                for (String id : ids) {
                                    for (ItemsBean _item : item.getItems()) {
                                        if (id.equals(_item.getId())) {
                                            _item.select2 = true;
                                            stringBuilder.append(_item.getValue() + ",");
                                            break;
                                        }
                                    }
                                }
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                                }
                                holder.binding.dstvLabel.setText(stringBuilder.toString());
                            }
                        }
                    } else {
                        // A value that is not a list, or is null, leaves editable fields as they
                        // are and shows the LINE placeholder on read-only ones.
                        if (!item.isApprovalEditable()) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        }
                    }
                } else {
                    if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                }
            } catch (Exception e) {
                // A failure while reading the value is logged and handled the same way: read-only
                // fields get the LINE placeholder.
                e.printStackTrace();
                //设置值有问题
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }

        } else {
            // Outside mode three, disabled fields get a grey background, grey text and no arrow.
            // The listener is attached to every field and returns early for disabled ones.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            bindEditText(holder.binding.dstvLabel, item, 0);

            holder.binding.dstvLabel.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);

            // The label is filled from the value only on the first bind, when frist goes from 0 to
            // 1, and only if changes are enabled or a value exists. Later binds skip this block.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getValue() != null && item.getValue() instanceof List) {
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> ids = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), listType);
                            // This is the same id-to-option join as in mode three. Here an empty
                            // id list leaves the label unchanged, and any exception is only
                            // logged.
                            if (ids.size() != 0) {
                                holder.binding.dstvGroup1.setVisibility(View.VISIBLE);
                                holder.binding.dstvGroup2.setVisibility(View.GONE);
                                holder.binding.dstvGroup3.setVisibility(View.GONE);
                                StringBuilder stringBuilder = new StringBuilder();
                                if (!ListUtil.isEmpty(item.getItems())) {
                                    for (String id : ids) {
                                        for (ItemsBean _item : item.getItems()) {
                                            if (id.equals(_item.getId())) {
                                                _item.select2 = true;
                                                stringBuilder.append(_item.getValue());
                                                stringBuilder.append(",");
                                                break;
                                            }
                                        }
                                    }

                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                                    }
                                    holder.binding.dstvLabel.setText(stringBuilder.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // A picker result, meaning refreshItem 2 with a list in dataEvent, becomes the new value.
        // Unlike the bind paths, this join does not stop at the first match, so an id shared by
        // two options adds both values, and no select2 flags are set.
        if (item.refreshItem == 2) {
            if (item.dataEvent != null) {
                if (item.dataEvent.data instanceof List) {
                    List<String> ids = (List<String>) item.dataEvent.data;
                    List<ItemsBean> list = item.getItems();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String id : ids) {
                        for (ItemsBean _item : list) {
                            if (id.equals(_item.getId())) {
                                stringBuilder.append(_item.getValue());
                                stringBuilder.append(",");
                            }
                        }
                    }
                    item.setValue(ids);
                    if (stringBuilder.length() > 0) {
                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    }
                    holder.binding.dstvLabel.setText(stringBuilder.toString());
                }
            }
        }
        // Reset so that the picker result is applied only once.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The binding is inflated without attaching to the parent, because RecyclerView attaches
        // the item view itself.
        DelegateSelectTypeViewBinding binding =
                DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


}
