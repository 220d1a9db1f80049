/*
 * Shows form fields whose type maps to the file group as one row of a RecyclerView form, and opens
 * SelectAttachmentActivity to choose attachments. isForViewType routes items here,
 * onCreateViewHolder inflates delegate_select_type_view, and onBindViewHolder fills that layout
 * from a FormDataJsonBean. The shared DocumentsHelper decides read-only mode and supplies the Gson
 * that turns the stored value into a List of Strings. In read-only mode the paths appear as a
 * view-only image grid of at most nine, with a toggle for the rest; otherwise the row shows a
 * count and opens the picker on tap. The item's frist and refreshItem fields carry state from one
 * bind to the next.
 */
package com.cydenix.invoice.ui.documents.adapter;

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
import com.cydenix.invoice.ui.documents.SelectAttachmentActivity;
import com.cyvoto.doctor.common.image_support.imghandle.view.ImagePickerRecyclerView;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import shared.common.support.lib.image.picker.entity.ImageEntity;
import shared.common.support.lib.image.picker.model.ImageItem;
import shared.invoice.core.form.helper.ApprovalNodeType;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import shared.invoice.core.form.helper.delegate.ItemDelegate;
import shared.invoice.core.util.ClickGuard;
import shared.invoice.core.util.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectFileDelegate extends ItemDelegate<FormDataJsonBean, SelectFileDelegate.ViewHolder> {
    /**
     * Shared form context: read-only flag, the eventTag put on each selection event, and the Gson
     * used to convert values.
     */
    private DocumentsHelper documentsHelper;

    public SelectFileDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_select_type_view, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // TYPE_FILE and getTypeGroup are inherited from ItemDelegate; an item is claimed only when
        // its type maps to the file group.
        return TYPE_FILE.equals(getTypeGroup(item.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Bind shows or hides groups and attaches listeners only in some branches and never resets
        // them, so recycling is turned off to keep one item's layout state from reaching another.
        holder.setIsRecyclable(false);
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Precedence reads as (readOnly && !isEnableChange) || isDisable: a read-only form
                // still lets a changeable item through, while a disabled item is always blocked.
                if (documentsHelper.isReadOnly() && !item.isEnableChange || item.isDisable())
                    return;
                // The tap is throttled through ClickGuard under the key "SelectFileDelegate"; a
                // rejected tap starts nothing.
                if (!ClickGuard.canClick("SelectFileDelegate"))
                    return;
                // The event carries the field's type, calcLocation, current value and the helper's
                // eventTag; subtype, the single-choice flag (isRadio == 1) and max are added
                // before the activity starts.
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getValue(), documentsHelper.eventTag);
                dataEvent.subType = item.getSubtype();
                dataEvent.singCheck = item.getIsRadio() == 1;
                dataEvent.parameterMap.put("max", item.getMax());
                SelectAttachmentActivity.start(holder.mName.getContext(), dataEvent);
            }
        };
        // All three name views get the label because the branches below decide which group stays
        // visible.
        holder.mName.setText(item.getText());
        holder.mName2.setText(item.getText());
        holder.mName3.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // Read-only branch: the input cannot be edited and the required mark is hidden; mImg
        // becomes INVISIBLE rather than GONE, so it keeps its space in the row.
        if (documentsHelper.isReadOnly()) {
            setEditable(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            applyDisabledStyle(holder.mName, documentsHelper.isReadOnly());
            applyDisabledStyle(holder.mName2, documentsHelper.isReadOnly());
            try {
                if (item.getValue() != null) {
                    if (item.getValue() instanceof List) {
                        // A Gson round trip (toJson, then fromJson with a List<String> TypeToken)
                        // turns any list into plain Strings; a conversion error lands in the catch
                        // below.
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        final List<String> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type);
                        // An empty list shows the LINE placeholder, the same as a null value or
                        // one that is not a list.
                        if (CollectionUtils.isEmpty(list)) {
                            holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                        } else {
                            // For a non-empty list the count goes into mInput, and only group2
                            // stays visible.
                            holder.mInput.setText(list.size() + "");
                            holder.mGroup1.setVisibility(View.GONE);
                            holder.mGroup2.setVisibility(View.VISIBLE);
                            holder.mGroup3.setVisibility(View.GONE);
                            // The preview is capped at nine entries: with 14 paths, indices 0 to 8
                            // are shown and the toggle below appears.
                            int size = list.size() > 9 ? 9 : list.size();
                            List<ImageEntity> imageItems = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                // Each path is used as both the URL and the source path, and every
                                // preview entry gets state 2.
                                ImageEntity imageEntity = new ImageItem();
                                imageEntity.setUrl(list.get(i));
                                imageEntity.setSrcPath(list.get(i));
                                imageEntity.setState(2);
                                imageItems.add(imageEntity);
                            }
                            holder.mImagepicker.setViewOnly(true);
                            holder.mImagepicker.setListImage(imageItems);
                            // The toggle exists only when there are more than nine paths; it
                            // starts collapsed, labelled 更多 with the count and the down icon.
                            if (list.size() > 9) {
                                holder.mMoreGroup.setVisibility(View.VISIBLE);
                                holder.mMoreLabel.setText("更多（" + list.size() + "）");
                                holder.mMoreImg.setImageResource(R.mipmap.down_o);
                                holder.mMoreGroup.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label text holds the toggle state: while it contains
                                        // 更多, a tap shows every path and switches to 收起 with the
                                        // up icon; otherwise it goes back to nine. With 14 paths:
                                        // 更多（14） shows 9, a tap gives 收起（14） with 14, and another
                                        // tap returns to 9.
                                        if (holder.mMoreLabel.getText().toString().contains("更多")) {
                                            holder.mMoreLabel.setText("收起（" + list.size() + "）");
                                            holder.mMoreImg.setImageResource(R.mipmap.up_o);
                                            int size = list.size();
                                            List<ImageEntity> imageItems = new ArrayList<>();
                                            for (int i = 0; i < size; i++) {
                                                ImageEntity imageEntity = new ImageItem();
                                                imageEntity.setUrl(list.get(i));
                                                imageEntity.setSrcPath(list.get(i));
                                                imageEntity.setState(2);
                                                imageItems.add(imageEntity);
                                            }
                                            holder.mImagepicker.setViewOnly(true);
                                            holder.mImagepicker.setListImage(imageItems);
                                        } else {
                                            holder.mMoreLabel.setText("更多（" + list.size() + "）");
                                            holder.mMoreImg.setImageResource(R.mipmap.down_o);
                                            int size = list.size() > 9 ? 9 : list.size();
                                            List<ImageEntity> imageItems = new ArrayList<>();
                                            for (int i = 0; i < size; i++) {
                                                ImageEntity imageEntity = new ImageItem();
                                                imageEntity.setUrl(list.get(i));
                                                imageEntity.setSrcPath(list.get(i));
                                                imageEntity.setState(2);
                                                imageItems.add(imageEntity);
                                            }
                                            holder.mImagepicker.setViewOnly(true);
                                            holder.mImagepicker.setListImage(imageItems);
                                        }
                                    }
                                });
                            }
                        }
                    } else
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                } else
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            } catch (Exception e) {
                // Any conversion failure ends with the placeholder text, so the row never keeps
                // stale text.
                e.printStackTrace();
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            // A disabled field on an editable form gets a grey background, greyed name and input,
            // and a hidden arrow.
            if (item.isDisable()) {
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                applyDisabledStyle(holder.mName, item.isDisable());
                applyDisabledStyle(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            // The count text written below comes after bindInput, so those setText calls take
            // precedence.
            bindInput(holder.mInput, item, 0);
            holder.mInput.setOnClickListener(itemClick);
            holder.itemView.setOnClickListener(itemClick);
            // frist is a once-per-item flag: the first bind converts the value to List<String> and
            // writes it back to the item; later binds skip this block.
            if (item.frist == 0) {
                item.frist = 1;
                // Entered when the item may change or already holds a value; a non-list value
                // shows 0, and a null value shows 0 only for a FILE-typed item.
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getValue() != null) {
                            if (item.getValue() instanceof List) {
                                Type type = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type);
                                item.setValue(list);
                                holder.mInput.setText(list.size() + "");
                            } else
                                holder.mInput.setText("0");
                        } else if (ApprovalNodeType.FILE.getValue().equals(item.getType())) {
                            holder.mInput.setText("0");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ApprovalNodeType.FILE.getValue().equals(item.getType())) {
                    holder.mInput.setText("0");
                }
            }
            // refreshItem 2 means dataEvent.data holds a new selection: it replaces the value and,
            // if it is a list, its size becomes the count.
            if (item.refreshItem == 2) {
                //刷新数据
                item.setValue(item.dataEvent.data);
                if (item.dataEvent.data instanceof List) {
                    holder.mInput.setText(((List) item.dataEvent.data).size() + "");
                }
            }
        }
        // Reset after every bind in both branches, so a selection result is applied only once.
        item.refreshItem = -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dstv_more_img)
        public ImageView mMoreImg;
        @BindView(R.id.dstv_more_label)
        public TextView mMoreLabel;
        @BindView(R.id.dstv_more_group)
        public LinearLayout mMoreGroup;

        @BindView(R.id.dstv_group3)
        public LinearLayout mGroup3;
        @BindView(R.id.dstv_recyclerview)
        public RecyclerView mRecyclerview;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.dstv_label)
        public EditText mInput;
        @BindView(R.id.dstv_name3)
        public TextView mName3;
        @BindView(R.id.dstv_name2)
        public TextView mName2;
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;
        @BindView(R.id.dstv_group2)
        public LinearLayout mGroup2;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_imagepicker)
        public ImagePickerRecyclerView mImagepicker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
