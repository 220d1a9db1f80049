/*
 * Shows form fields whose type maps to the partner group as one row for choosing people, and opens
 * SelectPersonnelActivity on tap. In read-only mode the item's list of TreeForProgramBean entries
 * appears as names joined by commas plus a four-column avatar grid. In edit mode the row shows the
 * names, stores the chosen user ids as the value and keeps the beans in listUser. DocumentsHelper
 * supplies read-only state, Gson, the select range, the document type and the current user; on the
 * first bind of an overtime document with nothing set, the current user is preselected.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectPersonnelActivity;
import com.cyvoto.doctor.common.image_support.imghandle.view.ImagePickerRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.UserInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;
import com.briletec.model.documents.TreeForProgramBean;

import shared.common.support.lib.loader.ImageLoader;
import shared.invoice.core.form.helper.ApprovalNodeType;
import shared.invoice.core.form.helper.DocumentsHelper;
import shared.invoice.core.form.helper.delegate.ItemDelegate;
import shared.invoice.core.util.ClickGuard;
import shared.invoice.core.util.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectPartnerDelegate extends ItemDelegate<FormDataJsonBean, SelectPartnerDelegate.ViewHolder> {
    /**
     * Shared form context: besides Gson, read-only state and eventTag, it provides the select
     * range, documentInfo and the current UserInfo.
     */
    private DocumentsHelper documentsHelper;

    public SelectPartnerDelegate(DocumentsHelper documentsHelper) {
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
        // TYPE_PARTNER and getTypeGroup are inherited from ItemDelegate; an item is claimed only
        // when its type maps to the partner group.
        return TYPE_PARTNER.equals(getTypeGroup(item.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Bind shows or hides groups and sets an adapter only in some branches and never resets
        // them, so recycling is turned off to keep that state from reaching another item.
        holder.setIsRecyclable(false);
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the file row, any read-only form blocks the tap whatever isEnableChange
                // says, and so does a disabled item.
                if (documentsHelper.isReadOnly() || item.isDisable())
                    return;
                if (!ClickGuard.canClick("SelectPartnerDelegate"))
                    return;
                // The title is 添加 plus the field label. The partner limit is passed as a string,
                // and the event carries listUser rather than the raw value, so the picker gets the
                // beans chosen so far. isRadio == 1 gives the single-choice flag.
                String title = "添加" + item.getText();
                SelectPersonnelActivity.startWithOptions(holder.mName.getContext(), title, item.getPartnerLimit() + "", "", documentsHelper.getSelectRange(), documentsHelper.documentInfo.getType(), new SelectDataEvent(item.getType(), item.calcLocation, item.listUser, documentsHelper.eventTag), documentsHelper.userInfo, item.getIsRadio() == 1, true);
            }
        };
        holder.mName.setText(item.getText());
        holder.mName2.setText(item.getText());
        holder.mName3.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // Read-only branch: no editing, no required mark, mImg INVISIBLE, and all three names
        // greyed.
        if (documentsHelper.isReadOnly()) {
            setEditable(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            applyDisabledStyle(holder.mName, documentsHelper.isReadOnly());
            applyDisabledStyle(holder.mName2, documentsHelper.isReadOnly());
            applyDisabledStyle(holder.mName3, documentsHelper.isReadOnly());
            try {
                // Only a non-empty List from getList() is rendered; null, a non-list or an empty
                // list shows the LINE placeholder.
                if (item.getList() != null && item.getList() instanceof List && ((List) item.getList()).size() != 0) {
                    Type type = new TypeToken<List<TreeForProgramBean>>() {
                    }.getType();
                    // A Gson round trip turns whatever getList() holds into TreeForProgramBean
                    // objects; a conversion error lands in the catch below.
                    List<TreeForProgramBean> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    if (CollectionUtils.isEmpty(list))
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    else {
                        // Names are joined with a one-character full-width comma, and the trailing
                        // one is then removed, so beans A and B give A，B.
                        StringBuilder sb = new StringBuilder();
                        for (TreeForProgramBean bean : list) {
                            sb.append(bean.realname + "，");
                        }
                        if (sb.length() > 0)
                            sb.delete(sb.length() - 1, sb.length());
                        //处理 其他布局（2和3）
                        holder.mInput.setText(sb.toString());
                        // For a non-empty list only group3 stays visible.
                        holder.mGroup1.setVisibility(View.GONE);
                        holder.mGroup2.setVisibility(View.GONE);
                        holder.mGroup3.setVisibility(View.VISIBLE);
                        // The grid puts four people per row; each cell shows realname and the
                        // avatar loaded by ImageLoader, and setGone(false) hides the delete view.
                        holder.mRecyclerview.setLayoutManager(new GridLayoutManager(holder.mRecyclerview.getContext(), 4));
                        holder.mRecyclerview.setAdapter(new BaseQuickAdapter<TreeForProgramBean, BaseViewHolder>(R.layout.item_flow_copy_to, list) {
                            @Override
                            public void convert(BaseViewHolder helper, TreeForProgramBean item) {
                                helper.setText(R.id.ifct_name, item.realname);
                                ImageLoader.load(item.avatar, (SimpleDraweeView) helper.getView(R.id.ifct_head));
                                helper.setGone(R.id.ifct_delete, false);
                            }
                        });
                        // The third label adds the headcount on a new line, so three people show
                        // the label, then (3人).
                        holder.mName3.setText(item.getText() + "\n(" + list.size() + "人)");
                    }
                } else
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            } catch (Exception e) {
                // Any conversion failure ends with the placeholder text.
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
            // The names written below come after bindInput, so they take precedence in mInput.
            bindInput(holder.mInput, item, 0);
            holder.mInput.setOnClickListener(itemClick);
            holder.itemView.setOnClickListener(itemClick);
            // frist is a once-per-item flag, so the setup from the stored list or the current user
            // runs only on the first bind.
            if (item.frist == 0) {
                item.frist = 1;
                // The check uses getValue(), but the names come from getList(); if getList() is
                // not a list, nothing here changes mInput.
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getList() != null && item.getList() instanceof List) {
                            Type type = new TypeToken<List<TreeForProgramBean>>() {
                            }.getType();
                            List<TreeForProgramBean> list = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                            StringBuilder sb = new StringBuilder();
                            for (TreeForProgramBean bean : list) {
                                sb.append(bean.realname + "，");
                            }
                            if (sb.length() > 0)
                                sb.delete(sb.length() - 1, sb.length());
                            // listUser keeps the converted beans so the picker opened by itemClick
                            // receives them.
                            item.listUser = list;
                            holder.mInput.setText(sb.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (documentsHelper.userInfo != null && ApprovalNodeType.OVERTIME.getValue().equals(documentsHelper.documentInfo.getType())) {
                    UserInfo userInfo = documentsHelper.userInfo;
                    List<TreeForProgramBean> list = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    TreeForProgramBean bean = new TreeForProgramBean();
                    bean.userId = userInfo.getId();
                    bean.name = userInfo.getName();
                    bean.realname = userInfo.getName();
                    bean.sysSelect = true;
                    bean.departmentId = userInfo.getDepartmentId();
                    bean.departmentName = userInfo.getDepartmentName();
                    ids.add(bean.userId);
                    list.add(bean);
                    holder.mInput.setText(bean.name);
                    item.setValue(ids);
                    item.listUser = list;
                }
            }
            // refreshItem 2 means dataEvent.data holds the new selection as TreeForProgramBean
            // objects: the ids become the value, the beans become listUser and the joined names
            // the text, e.g. A and B give A，B.
            if (item.refreshItem == 2) {
                //刷新数据
                List<String> ids = new ArrayList<>();
                Collection<TreeForProgramBean> list = (Collection<TreeForProgramBean>) item.dataEvent.data;
                StringBuilder sb = new StringBuilder();
                for (TreeForProgramBean bean : list) {
                    sb.append(bean.realname + "，");
                    ids.add(bean.userId);
                }
                if (sb.length() > 0)
                    sb.delete(sb.length() - 1, sb.length());
                item.setValue(ids);
                item.listUser = list;
                holder.mInput.setText(sb.toString());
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
