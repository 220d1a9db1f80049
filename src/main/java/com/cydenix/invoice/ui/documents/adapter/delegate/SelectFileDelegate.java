/*
 * Renders one RecyclerView row for a form field whose type resolves to FILE_TYPE, showing how many
 * files are attached. In approval mode, a read-only field with files also gets a thumbnail grid of
 * up to nine entries and a toggle that shows all of them. Tapping an editable row builds a
 * SelectDataEvent from the item and launches SelectAttachmentActivity. When the item's refreshItem
 * is 2, the next bind copies dataEvent.data into the value and updates the count. Per-field state
 * such as frist, refreshItem and value lives on the FormDataJsonBean rather than on the holder, so
 * it survives rebinding.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SelectAttachmentActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoService writes a META-INF/services entry for InjectInterface, so ServiceLoader can find this
 * class without anything referencing it directly.
 */
@AutoService({InjectInterface.class})
public class SelectFileDelegate extends BaseItemDelegate<FormDataJsonBean, SelectFileDelegate.ViewHolder> {

    // Taps are ignored for disabled items and for repeat taps inside the FastClickUtils window
    // keyed by this class's name, so a double tap cannot open two pickers.
    private void openFileSelector(FormDataJsonBean item, SelectFileDelegate.ViewHolder holder, View view) {
        if (item.isDisable()) return;

        //过快的点击不执行跳转
        if (!FastClickUtils.isNotFastClick("SelectFileDelegate")) {
            return;
        }

        // The event carries the field's type, calcLocation, current value and the helper's
        // eventTag. An isRadio of 1 turns on single selection, and max goes into parameterMap
        // under the key "max".
        SelectDataEvent selectDataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getValue(), documentsHelper.eventTag);
        selectDataEvent.subType = item.getSubtype();
        selectDataEvent.singCheck = (item.getIsRadio() == 1);
        selectDataEvent.parameterMap.put("max", item.getMax());
        SelectAttachmentActivity.launchWithSelectData(holder.binding.dstvName.getContext(), selectDataEvent);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Claims an item only when resolveTypeConstant maps its raw type to FILE_TYPE.
        return FILE_TYPE.equals(resolveTypeConstant(item.getType()));
    }


    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Holders stay out of the recycle pool because this bind sets listeners, colors and group
        // visibility only in some branches, so a reused holder could keep another item's
        // leftovers.
        holder.setIsRecyclable(false);

        View.OnClickListener listener = v -> openFileSelector(item, holder, v);
        // All three name views get the same text because which group is visible varies, and only
        // the approval-mode grid path switches to group 2.
        holder.binding.dstvName.setText(item.getText());
        holder.binding.dstvName2.setText(item.getText());
        holder.binding.dstvName3.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // In approval mode the row is clickable only for approval-editable fields, and names are
        // grayed otherwise. The required mark set just above is overridden so it shows only when
        // the field is both editable and required.
        if (documentsHelper.isApprovalMode()) {

            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dstvName2, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);

            // Round-tripping the value through Gson coerces whatever list type it holds into
            // List<String>. Any failure falls to the catch, which shows the LINE placeholder for
            // read-only fields.
            try {
                if (item.getValue() != null) {
                    if (item.getValue() instanceof List) {
                        List<String> files = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), new TypeToken<List<String>>() {
                        }.getType());
                        // Editable fields only show the count. Read-only fields show the
                        // placeholder when the list is empty, and the count plus a thumbnail grid
                        // otherwise.
                        if (item.isApprovalEditable()) {
                            holder.binding.dstvLabel.setText(files.size() + "");
                        } else if (ListUtil.isEmpty(files)) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        } else {
                            holder.binding.dstvLabel.setText(files.size() + "");
                            holder.binding.dstvGroup1.setVisibility(View.GONE);
                            holder.binding.dstvGroup2.setVisibility(View.VISIBLE);
                            holder.binding.dstvGroup3.setVisibility(View.GONE);
                            final List<ImageUploadInfo> list = new ArrayList<>();
                            // The grid starts collapsed at nine entries. With 12 files, size is 9,
                            // and the toggle below shows the total of 12.
                            int size = files.size() > 9 ? 9 : files.size();
                            for (int i = 0; i < size; i++) {
                                ImageUploadInfo uploadTask = new ImageUploadInfo();
                                uploadTask.setUrl(files.get(i));
                                uploadTask.setSrcPath(files.get(i));
                                // Each entry uses the stored string as both URL and source path,
                                // and every entry gets state 2.
                                uploadTask.setState(2);
                                list.add(uploadTask);
                            }
                            holder.binding.dstvImagepicker.setDisabled(true);
                            holder.binding.dstvImagepicker.setListImage(list);

                            // The expand/collapse toggle appears only when there are more than
                            // nine files. With exactly nine, the grid already shows them all.
                            if (files.size() > 9) {
                                holder.binding.dstvMoreGroup.setVisibility(View.VISIBLE);
                                holder.binding.dstvMoreLabel.setText("\u66f4\u591a\uff08" + files.size() + "\uff09");
                                holder.binding.dstvMoreImg.setImageResource(R.mipmap.down_o);
                                holder.binding.dstvMoreGroup.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The toggle reads its own state from the label text. If
                                        // the label still holds the prefix written while
                                        // collapsed, it rebuilds the grid with every file and
                                        // swaps the label and arrow. Otherwise it collapses back
                                        // to the first nine.
                                        if (holder.binding.dstvMoreLabel.getText().toString().contains("\u66f4\u591a")) {
                                            holder.binding.dstvMoreLabel.setText("\u6536\u8d77\uff08" + files.size() + "\uff09");
                                            holder.binding.dstvMoreImg.setImageResource(R.mipmap.up_o);
                                            final List<ImageUploadInfo> list = new ArrayList<>();
                                            for (int i = 0; i < files.size(); i++) {
                                                ImageUploadInfo uploadTask = new ImageUploadInfo();
                                                uploadTask.setUrl(files.get(i));
                                                uploadTask.setSrcPath(files.get(i));
                                                uploadTask.setState(2);
                                                list.add(uploadTask);
                                            }
                                            holder.binding.dstvImagepicker.setDisabled(true);
                                            holder.binding.dstvImagepicker.setListImage(list);
                                        } else {
                                            holder.binding.dstvMoreLabel.setText("\u66f4\u591a\uff08" + files.size() + "\uff09");
                                            holder.binding.dstvMoreImg.setImageResource(R.mipmap.down_o);
                                            final List<ImageUploadInfo> list = new ArrayList<>();
                                            int size = files.size() > 9 ? 9 : files.size();
                                            for (int i = 0; i < size; i++) {
                                                ImageUploadInfo uploadTask = new ImageUploadInfo();
                                                uploadTask.setUrl(files.get(i));
                                                uploadTask.setSrcPath(files.get(i));
                                                uploadTask.setState(2);
                                                list.add(uploadTask);
                                            }
                                            holder.binding.dstvImagepicker.setDisabled(true);
                                            holder.binding.dstvImagepicker.setListImage(list);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // A value that is not a List is treated the same as a missing value.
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
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            // Outside approval mode, only disabled items have their background, text colors and
            // arrow changed. Enabled items keep the layout defaults, which non-recycled holders
            // never lose.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            bindEditText(holder.binding.dstvLabel, item, 0);
            // Listeners are attached even for disabled items, because openFileSelector returns
            // early when isDisable is true.
            holder.binding.dstvLabel.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);

            // frist works as a once-only flag stored on the item, so the initial count text is
            // written on the first bind and skipped on later binds.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getValue() != null) {
                            if (item.getValue() instanceof List) {
                                // The normalized List<String> is stored back into the value so
                                // later readers see that type. For example, three stored paths
                                // show "3".
                                List<String> fff = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), new TypeToken<List<String>>() {
                                }.getType());
                                item.setValue(fff);
                                holder.binding.dstvLabel.setText(fff.size() + "");
                            } else {
                                holder.binding.dstvLabel.setText("0");
                            }
                        } else {
                            // A null value on a FILE-typed field starts at a count of 0.
                            if (ConstantConfig.FILE.getValue().equals(item.getType())) {
                                holder.binding.dstvLabel.setText("0");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ConstantConfig.FILE.getValue().equals(item.getType())) {
                    holder.binding.dstvLabel.setText("0");
                }
            }
        }

        // A refreshItem of 2 means a picker result is waiting in dataEvent. It replaces the value,
        // and if the result is a List its size becomes the label.
        if (item.refreshItem == 2) {//文件刷新
            item.setValue(item.dataEvent.data);
            if (item.dataEvent.data instanceof List) {
                holder.binding.dstvLabel.setText(((List) item.dataEvent.data).size() + "");
            }
        }
        // Resetting to -1 after every bind makes a pending result apply exactly once.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated through view binding, and its root becomes the holder's itemView.
        DelegateSelectTypeViewBinding binding = DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    // Holds the generated binding so bind code reaches every view by field instead of by
    // findViewById.
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);//这里注意使用ViewBing中的Root
            binding = mBinding;
        }
    }
}
