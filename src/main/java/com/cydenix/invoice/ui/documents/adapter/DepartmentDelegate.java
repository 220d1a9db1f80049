/*
 * Shows a department-picker form field and hands the selection off to DepartmentTreeActivity.
 * Items whose normalized type equals TYPE_DEPARTMENT come here. A tap builds a SelectDataEvent
 * carrying the helper's event tag and id, the item's position and its current departments. When
 * refreshItem is 2, the bind applies a List found in the item's dataEvent. The item's list holds
 * the selected DepartmentTreeInfo entries and its value holds their ids, while the input shows the
 * comma-joined names that fillNamesCollectIds produces. In read-only mode the row only displays
 * those names, or ApprovalNodeType.LINE's value when there are none.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.DepartmentTreeActivity;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.documents.DepartmentTreeInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import shared.invoice.app.ui.documents.ApprovalNodeType;
import shared.invoice.app.ui.documents.DocumentsHelper;
import shared.invoice.app.ui.documents.adapter.ItemDelegate;
import shared.invoice.app.util.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DepartmentDelegate extends ItemDelegate<FormDataJsonBean, DepartmentDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;

    public DepartmentDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        // The holder is marked non-recyclable, so the listener and styles set here stay with this
        // item's view.
        holder.setIsRecyclable(false);
        holder.mName.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read-only forms and disabled items ignore taps.
                if (documentsHelper.isReadOnly()) {
                    return;
                }
                if (item.isDisable()) {
                    return;
                }
                //选中，跳转到部门树选择页面
                SelectDataEvent selectDataEvent = new SelectDataEvent(documentsHelper.eventTag);
                selectDataEvent.position = item.calcLocation;
                // The current list is round-tripped through Gson JSON, so the activity receives a
                // new List of DepartmentTreeInfo converted from whatever element objects the item
                // held. With no list, data stays unset.
                if (item.getList() != null) {
                    selectDataEvent.data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList())
                            , new TypeToken<List<DepartmentTreeInfo>>() {
                            }.getType());    //复合数据
                }
                //单选或多选
                selectDataEvent.singCheck = item.getIsRadio() == 1;
                //是否是申请人的部门树
                selectDataEvent.setIsOwnerDepart(item.getIsOwnerDepart() == 1);
                selectDataEvent.id = documentsHelper.getEventId();
                DepartmentTreeActivity.start(holder.mInput.getContext(), selectDataEvent);
            }
        };
        if (documentsHelper.isReadOnly()) {
            setInputEnabled(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setDisabledStyle(holder.mName, documentsHelper.isReadOnly());
            // Non-list values take the placeholder branch. Lists are converted through JSON into
            // DepartmentTreeInfo before their names are shown.
            if (item.getList() != null && item.getList()instanceof List) {
                Type type = new TypeToken<List<DepartmentTreeInfo>>() {
                }.getType();
                List<DepartmentTreeInfo> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                // An empty converted list shows ApprovalNodeType.LINE's value instead of an empty
                // field.
                if (CollectionUtils.isEmpty(list)) {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                } else {

                    this.fillNamesCollectIds(list, holder.mInput);
                }
            } else {
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            if (item.isDisable()) {
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDisabledStyle(holder.mName, item.isDisable());
                setDisabledStyle(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }


            // The hint is set only in editable mode. Read-only rows show names or the placeholder
            // instead.
            setInputHint(holder.mInput, item, 0);

            // Only the input receives the listener, so taps elsewhere on mGroup1 do nothing.
            holder.mInput.setOnClickListener(onClickListener);

            // On the first editable bind only, the names are seeded from the stored list. The
            // returned ids are discarded here, so value is left as stored.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getList() != null && item.getList()instanceof List) {
                    Type type = new TypeToken<List<DepartmentTreeInfo>>() {
                    }.getType();
                    List<DepartmentTreeInfo> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);

                    this.fillNamesCollectIds(list, holder.mInput);
                }
            }
            // refreshItem 2: apply the departments delivered by dataEvent
            if (item.refreshItem == 2) {
                if (item.dataEvent != null && item.dataEvent.data != null) {
                    // Only a List payload is applied. It is cast unchecked, so every element must
                    // be a DepartmentTreeInfo, or the loop in fillNamesCollectIds throws
                    // ClassCastException.
                    if (item.dataEvent.data instanceof List) {
                       List<DepartmentTreeInfo> content = (List<DepartmentTreeInfo>) item.dataEvent.data;
                        // The joined names become the display and the collected ids become the
                        // value. The same list replaces the item's list, so the next tap sends it
                        // to the picker again.
                        item.setValue( this.fillNamesCollectIds(content,  holder.mInput));
                        item.setList(content);
                    }
                }
            }
        }
        // refreshItem is reset to -1 so later binds skip the dataEvent branch.
        item.refreshItem = -1;
    }

    //收集并返回ids
    private List<String> fillNamesCollectIds(List<DepartmentTreeInfo> data, EditText mInput) {
        // Joins names with commas and collects ids in the same order. For example, entries (Sales,
        // 7) and (HR, 9) give the text "Sales,HR" and ids [7, 9]. An empty list clears the text
        // and returns an empty list.
        List<String> ids = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (DepartmentTreeInfo datum : data) {
            names.append(datum.getName()).append(",");
            ids.add(datum.getId());
        }
        // Removes the trailing comma. Each entry adds one comma, so the length check only skips an
        // empty list.
        if (names.length() > 0) {
            names.delete(names.length() - 1, names.length());
        }
        mInput.setText(names.toString());
        return ids;
    }

    @Override
    public DepartmentDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_delegate_layout, parent, false);
        DepartmentDelegate.ViewHolder viewHolder = new DepartmentDelegate.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_DEPARTMENT.equals(normalizeType(news.getType()));
    }


    /**
     * Row views are bound by ButterKnife from layout ids in the constructor. The EditText mInput
     * comes from the dstv_label id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mark_must)
        public TextView mMust;

        @BindView(R.id.dstv_name)
        public TextView mName;

        @BindView(R.id.dstv_label)
        public EditText mInput;

        @BindView(R.id.dstv_img)
        public ImageView mImg;

        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
