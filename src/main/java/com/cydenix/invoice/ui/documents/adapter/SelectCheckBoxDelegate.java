/*
 * Shows a checkbox-type form field in a RecyclerView row: the field label, and the display values
 * of the selected options joined by commas. In read-only mode the stored id list is matched
 * against item.getItems(). A failure or empty value shows the ApprovalNodeType.LINE placeholder
 * instead. In editable mode, a click on the row or the input launches CheckBoxSelectActivity with
 * a SelectDataEvent holding the current ids. A later bind with refreshItem equal to 2 copies the
 * ids from item.dataEvent into the item's value and the text. The frist flag limits default-value
 * display to the first bind, and refreshItem is reset to -1 at the end of every bind.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.CheckBoxSelectActivity;
import com.cyvoto.doctor.common.image_support.imghandle.view.ImagePickerRecyclerView;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.ItemsBean;
import com.briletec.model.documents.SelectDataEvent;

import f.d.a.d.h.DocumentsHelper;
import f.d.a.d.h.l2.ItemDelegate;
import f.d.a.d.h.ApprovalNodeType;
import f.d.a.e.ClickGuard;
import f.d.a.e.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectCheckBoxDelegate extends ItemDelegate<FormDataJsonBean, SelectCheckBoxDelegate.ViewHolder> {
    /**
     * Shared by every row this delegate binds; supplies the read-only flag, the Gson instance used
     * for value conversion, and the eventTag put into each SelectDataEvent.
     */
    private DocumentsHelper documentsHelper;

    public SelectCheckBoxDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The same layout is inflated by SelectCityDelegate; this holder binds more of its views,
        // such as the three label groups.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_select_type_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Claims only entries whose type maps to TYPE_CHECKBOX through typeOf.
        return TYPE_CHECKBOX.equals(typeOf(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final FormDataJsonBean item) {
        // Keeps this holder out of the recycle pool, so the visibility changes and click listeners
        // set below are not carried over to another position.
        holder.setIsRecyclable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                //在readOnly的情况下,不允许点击;
                if (documentsHelper.isReadOnly() && !item.isEnableChange || item.isDisable()) {
                    return;
                }
                // The ClickGuard key is the class name, so every checkbox row shares one key.
                if (!ClickGuard.check(SelectCheckBoxDelegate.class.getSimpleName())) {
                    return;
                }
                //获取最新的值
                try {
                    Type type1 = new TypeToken<List<String>>() {
                    }.getType();

                    // Serializing getValue() and parsing the JSON back as List<String> turns
                    // whatever object the value holds into a list of id strings.
                    List<String> values = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type1);
                    // A null or empty parse result leaves an empty list, so the picker always
                    // receives a non-null, mutable copy of the ids.
                    List<String> strings = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(values)) {
                        strings = new ArrayList<>(values);
                    }
                    SelectDataEvent event = new SelectDataEvent(item.getType(), item.calcLocation, strings, documentsHelper.eventTag);
                    // Any exception in this block, including one from the cast of getItems() to
                    // ArrayList, is caught and dropped, and the click then opens nothing.
                    CheckBoxSelectActivity.launch(holder.mName.getContext(), item.getText(), event, (ArrayList<ItemsBean>) item.getItems());
                } catch (Exception e) {

                }
            }
        };
        // All three label views get the same text, because which group is visible varies.
        holder.mName.setText(item.getText());
        holder.mName2.setText(item.getText());
        holder.mName3.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // Read-only branch: the input cannot be edited, and the required marker shown just above
        // is hidden again.
        if (documentsHelper.isReadOnly()) {
            //只读
            setEditable(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setTextEnabled(holder.mName, documentsHelper.isReadOnly());
            try {
                if (item.getValue() != null) {
                    if (item.getValue() instanceof List) {
                        Type type1 = new TypeToken<List<String>>() {
                        }.getType();

                        List<String> values = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type1);
                        if (CollectionUtils.isEmpty(values)) {
                            holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                        } else {
                            //只能是LIST
                            holder.mGroup1.setVisibility(View.VISIBLE);
                            holder.mGroup2.setVisibility(View.GONE);
                            holder.mGroup3.setVisibility(View.GONE);
                            StringBuilder builder = new StringBuilder();
                            // With no items, the input text is left as it was.
                            if (!CollectionUtils.isEmpty(item.getItems())) {
                                // Ids are taken in the stored order. The first bean with an equal
                                // id is marked and its value appended with a comma. Ids with no
                                // bean are skipped. Example: values ["3","1"] and items
                                // (1,"Red"),(3,"Blue") give "Blue,Red,", trimmed to "Blue,Red".
                                for (String strs : values) {
                                    //遍历values,找到相同的值,设置到bean中;
                                    for (ItemsBean bean : item.getItems()) {
                                        if (strs.equals(bean.getId())) {
                                            // The flag is set on the bean inside item.getItems(),
                                            // so it stays after this bind.
                                            bean.select2 = true;
                                            builder.append(bean.getValue() + ",");
                                            break;
                                        }
                                    }
                                }
                                // Removes the trailing comma. If no id matched, the builder is
                                // empty and the input shows an empty string, not the placeholder.
                                if (builder.length() > 0) {
                                    builder.delete(builder.length() - 1, builder.length());
                                }
                                holder.mInput.setText(builder.toString());
                            }
                        }
                    } else {
                        // Values that are not a List, such as a single string, show the
                        // placeholder.
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    }
                } else {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                }
            } catch (Exception e) {
                // Conversion failures also fall back to the placeholder.
                e.printStackTrace();
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }

        } else {
            //禁用处理
            if (item.isDisable()) {
                // This runs only when isDisable() is true, so each ternary here takes its disabled
                // branch: gray background and hidden arrow.
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setTextEnabled(holder.mName, item.isDisable());
                setTextEnabled(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            //光标
            bindInputView(holder.mInput, item, InputType.TYPE_NULL);
            holder.mInput.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
            //第一次展示的时候,设置默认值;
            if (item.frist == 0) {
                // Set before any parsing, so a later bind skips this default fill even if the
                // conversion below throws.
                item.frist = 1;
                //判断是否是联动启用
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        //设置默认值
                        if (item.getValue() != null) {
                            Type type1 = new TypeToken<List<String>>() {
                            }.getType();
                            if (item.getValue() instanceof List) {
                                List<String> values = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type1);
                                if (values.size() != 0) {
                                    //显示第一行,不显示No可用的选项
                                    holder.mGroup1.setVisibility(View.VISIBLE);
                                    holder.mGroup2.setVisibility(View.GONE);
                                    holder.mGroup3.setVisibility(View.GONE);
                                    StringBuilder builder = new StringBuilder();
                                    if (!CollectionUtils.isEmpty(item.getItems())) {
                                        // Same matching as the read-only branch: stored order,
                                        // first bean per id, select2 set, trailing comma removed.
                                        for (String strs : values) {
                                            //遍历values,找到相同的
                                            for (ItemsBean bean : item.getItems()) {
                                                if (strs.equals(bean.getId())) {
                                                    bean.select2 = true;
                                                    builder.append(bean.getValue());
                                                    builder.append(",");
                                                    break;
                                                }
                                            }
                                        }
                                        if (builder.length() > 0) {
                                            builder.delete(builder.length() - 1, builder.length());
                                        }
                                        holder.mInput.setText(builder.toString());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //2 刷新数据
            if (item.refreshItem == 2) {
                SelectDataEvent dataEvent = item.dataEvent;
                // A missing event or a non-List payload leaves the value and text unchanged.
                if (dataEvent != null && dataEvent.data instanceof List) {
                    List<String> values = (List<String>) dataEvent.data;
                    List<ItemsBean> items = item.getItems();
                    StringBuilder builder = new StringBuilder();
                    for (String strs : values) {
                        //遍历values,找到相同的
                        for (ItemsBean bean : items) {
                            if (strs.equals(bean.getId())) {
                                builder.append(bean.getValue());
                                builder.append(",");
                            }
                        }
                    }
                    // The raw id list becomes the item's value, including ids that matched no
                    // bean.
                    item.setValue(values);
                    if (builder.length() > 0) {
                        builder.delete(builder.length() - 1, builder.length());
                    }
                    holder.mInput.setText(builder.toString());
                }
            }
        }
        //所有标志复原
        item.refreshItem = -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.dstv_label)
        public EditText mInput;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_imagepicker)
        public ImagePickerRecyclerView mImagepicker;
        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;
        @BindView(R.id.dstv_name2)
        public TextView mName2;
        @BindView(R.id.dstv_recyclerview)
        public RecyclerView mRecyclerview;
        @BindView(R.id.dstv_group2)
        public LinearLayout mGroup2;
        @BindView(R.id.dstv_more_label)
        public TextView mMoreLabel;
        @BindView(R.id.dstv_more_img)
        public ImageView mMoreImg;
        @BindView(R.id.dstv_more_group)
        public LinearLayout mMoreGroup;
        @BindView(R.id.dstv_name3)
        public TextView mName3;
        @BindView(R.id.dstv_group3)
        public LinearLayout mGroup3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
