/*
 * Renders an associated-application field as a titled list of AssociatedDataInfo records, shown
 * through a BaseQuickAdapter. In edit mode the adapter is created on first bind and cached on
 * item.quickAdapter, so later binds keep its rows; in detail mode it is rebuilt on every bind. In
 * edit mode a footer opens NewSelectAssociatedActivity with a SelectDataEvent that carries the
 * current rows and filter parameters. The chosen rows come back on a later bind through
 * refreshItem == 2 and item.dataEvent, and deletions go through removeAndSync. Both paths call
 * syncValueFromData, which puts the id list in the item's value and the records in its list, then
 * pass the ids to DocumentsHelper.setConnectIds and refreshForm.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.associated.ApplicationMattersActivity;
import com.cydenix.invoice.ui.documents.associated.NewSelectAssociatedActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.documents.AssociatedDataInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import modules.approval.app.ui.documents.DocumentsHelper;
import modules.approval.app.ui.documents.adapter.ItemDelegate;
import modules.approval.app.util.CollectionUtils;
import modules.approval.app.widget.dialog.AlertDialogBuilder;
import modules.base.lib.common.util.TextFieldUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 关联申请(明细)
 */

public class ConnectDelegate extends ItemDelegate<FormDataJsonBean, ConnectDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;
    /**
     * Formats each row's getCreateAt() as year-month-day for the date column.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public ConnectDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_CONNECT.equals(ItemDelegate.getTypeKey(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // The holder is non-recyclable, so every bind gets a fresh holder and sets the layout
        // manager and adapter again.
        holder.setIsRecyclable(false);

        holder.mMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        BaseQuickAdapter quickAdapter;
        // A null item.quickAdapter means this is the first bind in edit mode, or any bind in
        // detail mode, because the adapter is cached only inside the edit-mode footer block.
        if (item.quickAdapter == null) {
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));

            quickAdapter = new BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>(R.layout.item_delegate_connect_type, null) {
                @Override
                public void convert(BaseViewHolder helper, final AssociatedDataInfo t) {

                    // The link to the application items shows only when getIsAssociation() is
                    // exactly 1; any other value hides it.
                    boolean isAttach = t.getIsAssociation() == 1;
                    helper.getView(R.id.attach_layout).setVisibility(isAttach ? View.VISIBLE : View.GONE);

                    helper.setText(R.id.idct_name, buildDisplayName(t))
                            .setText(R.id.idct_money, t.getNumberStr())
                            .setText(R.id.idct_date, dateFormat.format(t.getCreateAt()))
                            .setText(R.id.attach_title, "查看申请事项");

                    // In detail mode the delete button is hidden, the divider is shown and the row
                    // background is cleared. In edit mode delete is visible only while the field
                    // is enabled, and its clicks reach onItemChildClick below.
                    if (documentsHelper.isDetailMode()) {
                        helper.setGone(R.id.idct_delete, false)
                                .setGone(R.id.idat_line, true)
                                .setBackgroundRes(R.id.idct_group, 0);
                    } else {
                        helper.setGone(R.id.idct_delete, !item.isDisable())
                                .addOnClickListener(R.id.idct_delete);
                    }

                    helper.setOnClickListener(R.id.attach_layout, v -> ApplicationMattersActivity.start(v.getContext(), t.getId()));
                }
            };
            holder.mRecyclerView.setAdapter(quickAdapter);
            quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A disabled field ignores row taps. Otherwise the tap opens that record's
                    // details in the "DETAILS"/"CONNECT" mode, with the helper's detailsExtra.
                    if (item.isDisable()) {
                        return;
                    }
                    AssociatedDataInfo t = (AssociatedDataInfo) adapter.getItem(position);
                    ExpenseAccountActivity.startDetails(holder.mRecyclerView.getContext(), "DETAILS", "CONNECT", t.getId(), documentsHelper.detailsExtra);
                }
            });
            quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                private void removeItem(BaseQuickAdapter adapter, int position, AssociatedDataInfo t) {
                    removeAndSync(adapter, item, position, t);
                }

                private void confirmRemove(final View view, final BaseQuickAdapter adapter, final int position, final AssociatedDataInfo t) {
                    // If the helper reports details linked to this record's id, the user must
                    // confirm in a dialog first, because removing the record also removes the
                    // linked expense details. If not, the row is removed immediately.
                    if (documentsHelper.isDetailLinked(t.getId())) {
                        AlertDialogBuilder build = new AlertDialogBuilder(view.getContext());
                        build
                                .create()
                                .hideTitle().setMessage("申请明细已被关联，若删除关联申请将同步删除费用关联的明细数据")
                                .setPositiveButton("确定", v -> {
                                    removeItem(adapter, position, t);
                                })
                                .setNegativeButton("取消")
                                .show();
                    } else {
                        removeItem(adapter, position, t);
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (item.isDisable()) {
                        return;
                    }

                    // Reads the row from the adapter's data, and returns early when that data is
                    // empty.
                    List datas = adapter.getData();
                    if (CollectionUtils.isEmpty(datas)) {
                        return;
                    }

                    // Clears focus from the view the helper tracks before the list is changed.
                    documentsHelper.focusView.clearFocus();

                    AssociatedDataInfo t = (AssociatedDataInfo) datas.get(position);
                    confirmRemove(view, adapter, position, t);
                }
            });

            // The footer and the adapter cache exist only in edit mode, which is why detail mode
            // rebuilds the adapter each time.
            if (!this.documentsHelper.isDetailMode()) {
                View mFooterView = LayoutInflater.from(holder.mRecyclerView.getContext()).inflate(R.layout.footer_connect_type_view, null);
                TextView mTextView = (TextView) mFooterView.findViewById(R.id.tv_name);
                // The footer is active only when getFirst_button() is nonzero and the field is
                // enabled. For example, first_button 0 on an enabled field still grays the text,
                // the background and the icon, and the click does nothing.
                setDisabledStyle(mTextView, (item.getFirst_button() == 0) || item.isDisable());

                mFooterView.setBackgroundColor(getColor(((item.getFirst_button() != 0) && !item.isDisable()) ? R.color.white : R.color.common_bg_disable_gray));
                mFooterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((item.getFirst_button() != 0) && !item.isDisable()) {
                            // The event carries the field type, calcLocation, the adapter's
                            // current rows and the helper's selectTag. The parameter map adds the
                            // selection limits, bill and original ids, and the project and
                            // department ids the selection screen uses.
                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, quickAdapter.getData(), documentsHelper.selectTag);
                            dataEvent.subType = item.getSubtype();
                            dataEvent.parameterMap.put("limitAreaConnect", item.getLimitAreaConnect());
                            dataEvent.parameterMap.put("billId", documentsHelper.billInfo.getId());
                            dataEvent.parameterMap.put("originalId", documentsHelper.getOriginalId());
                            // Radio (single) selection is requested only when getIsRadio() equals
                            // 1.
                            dataEvent.parameterMap.put("isRadio", item.getIsRadio() == 1);
                            dataEvent.parameterMap.put("max", item.getMax());
                            dataEvent.parameterMap.put("limitConnect", item.getLimitConnect());
                            dataEvent.parameterMap.put("subType", item.getSubtype());
                            dataEvent.parameterMap.put("projectIds", documentsHelper.getProjectIds());
                            dataEvent.parameterMap.put("departmentIds", documentsHelper.getDepartmentIds());
                            NewSelectAssociatedActivity.start(holder.mName.getContext(), dataEvent);
                        }
                    }
                });
                quickAdapter.setFooterView(mFooterView);
                // The adapter is cached only here, after its footer is attached, so later
                // edit-mode binds reuse both the rows and the footer.
                item.quickAdapter = quickAdapter;

                // A disabled field also shows the footer at half opacity. The style call after
                // this repeats the active/inactive rule used above, and the icon switches between
                // the active and gray add images.
                if (item.isDisable()) {
                    mFooterView.setAlpha(0.5f);
                }
                setDisabledStyle(mTextView, ((item.getFirst_button() == 0) || item.isDisable()));
                TextFieldUtils.setDrawableLeft(mTextView.getContext(), mTextView, ((item.getFirst_button() != 0) && !item.isDisable()) ? R.mipmap.add_o : R.mipmap.add_o_g);
            }
        } else {
            // The cached adapter keeps its rows, so only a new layout manager is attached to this
            // fresh holder.
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
            quickAdapter = (BaseQuickAdapter) item.quickAdapter;
            holder.mRecyclerView.setAdapter(quickAdapter);
        }

        TextFieldUtils.setupList(holder.mRecyclerView);

        holder.mName.setText(item.getText());
        if (this.documentsHelper.isDetailMode()) {
            holder.mMust9.setVisibility(View.GONE);
            // Converts whatever element objects item.getList() holds into AssociatedDataInfo by
            // writing them to JSON and reading them back with Gson. A null or non-list value, an
            // empty result or a parse exception all hide the list and show the no-data label.
            try {
                if ((item.getList() != null) && (item.getList() instanceof List)) {
                    Type listType = new TypeToken<List<AssociatedDataInfo>>() {
                    }.getType();
                    List<AssociatedDataInfo> datas = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), listType);
                    if (CollectionUtils.isEmpty(datas)) {
                        holder.mRecyclerView.setVisibility(View.GONE);
                        holder.mNoSelectData.setVisibility(View.VISIBLE);
                    } else {
                        quickAdapter.setNewData(datas);
                    }
                } else {
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mNoSelectData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.mRecyclerView.setVisibility(View.GONE);
                holder.mNoSelectData.setVisibility(View.VISIBLE);
            }
        } else {
            // A frist value of 0 marks the first edit-mode bind. A non-null list is loaded as
            // saved, so an empty saved list does not fall back to the defaults. With no list, the
            // helper's defaultConnectList is written into the item, and details are requested only
            // for the first default's id.
            if (item.frist == 0) {
                item.frist = 1;
                try {
                    if ((item.getList() != null) && (item.getList() instanceof List)) {
                        Type listType = new TypeToken<List<AssociatedDataInfo>>() {
                        }.getType();
                        List<AssociatedDataInfo> datas = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), listType);
                        if (!CollectionUtils.isEmpty(datas)) {
                            quickAdapter.setNewData(datas);
                        }
                    } else if (!CollectionUtils.isEmpty(documentsHelper.defaultConnectList)) {
                        quickAdapter.setNewData(documentsHelper.defaultConnectList);
                        syncValueFromData(quickAdapter, item);
                        List<String> ids = new ArrayList<>();
                        ids.add(documentsHelper.defaultConnectList.get(0).getId());
                        documentsHelper.requestConnectDetails(ids, documentsHelper.billInfo.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (item.frist == 3) {
                item.frist = 1;
                if ((item.getList() != null) && (item.getList() instanceof List)) {
                    Type listType = new TypeToken<List<AssociatedDataInfo>>() {
                    }.getType();
                    List<AssociatedDataInfo> datas = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), listType);
                    if (!CollectionUtils.isEmpty(datas)) {
                        quickAdapter.setNewData(datas);
                    }
                }
            }

            // refreshItem 2 carries the result of the selection screen. Only beans marked select
            // are kept, so if 3 beans come back and 1 is selected, the list holds 1 row. The new
            // rows are then synced into the item and their ids pushed to the helper.
            if (item.refreshItem == 2) {
                List<AssociatedDataInfo> datas = new ArrayList<>();
                for (AssociatedDataInfo bean : (List<AssociatedDataInfo>) item.dataEvent.data) {
                    if (bean.select) {
                        datas.add(bean);
                    }
                }
                quickAdapter.setNewData(datas);

                syncValueFromData(quickAdapter, item);

                if (item.getValue() != null) {
                    Type reType = new TypeToken<List<String>>() {
                    }.getType();
                    // Reads the item's value back as a List<String> of ids through a Gson JSON
                    // round trip before handing it to the helper.
                    List<String> rs = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), reType);
                    documentsHelper.setConnectIds(rs);
                    documentsHelper.refreshForm();
                }
            }
        }

        item.refreshItem = -1;
    }

    /**
     * Builds "bill type name：order number". An order number longer than 9 characters keeps its
     * first 5 and last 4 characters with "......" between them, so a 12-character ABCDEFGHIJKL
     * becomes ABCDE......IJKL. A null order number leaves only the name and the colon.
     */
    private String buildDisplayName(AssociatedDataInfo associatedDataInfo) {
        String displayName = associatedDataInfo.getBillTypeName() + "：";
        if (associatedDataInfo.getOrderNo() != null) {
            int orderNoSize = associatedDataInfo.getOrderNo().length();
            if (orderNoSize > 9) {
                displayName += associatedDataInfo.getOrderNo().substring(0, 5) + "......" + associatedDataInfo.getOrderNo().substring(orderNoSize - 4, orderNoSize);
            } else {
                displayName += associatedDataInfo.getOrderNo();
            }
        }
        return displayName;
    }

    /**
     * Removes the row first and then syncs, so the ids sent to setConnectIds no longer include the
     * removed record. The helper then drops the details linked to the removed bean and refreshes
     * the form.
     */
    private void removeAndSync(BaseQuickAdapter quickAdapter, FormDataJsonBean item, int position, AssociatedDataInfo removedBean) {
        quickAdapter.remove(position);
        syncValueFromData(quickAdapter, item);

        if (item.getValue() != null) {
            Type reType = new TypeToken<List<String>>() {
            }.getType();
            List<String> rs = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), reType);
            documentsHelper.setConnectIds(rs);
            documentsHelper.removeConnectDetails(removedBean);
            documentsHelper.refreshForm();
        }
    }

    /**
     * Rewrites the item from the adapter. The value becomes the ids in row order, and the list is
     * set to the adapter's own data list, not a copy.
     */
    private void syncValueFromData(BaseQuickAdapter quickAdapter, FormDataJsonBean item) {
        List<AssociatedDataInfo> datas = quickAdapter.getData();

        List<String> ids = new ArrayList<>();
        for (AssociatedDataInfo bean : datas) {
            ids.add(bean.getId());
        }
        item.setValue(ids);
        item.setList(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_connect_type_view, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mark_must9)
        public TextView mMust9;
        @BindView(R.id.dctv_title)
        public TextView mName;
        @BindView(R.id.dctv_recyclerView)
        public RecyclerView mRecyclerView;
        @BindView(R.id.no_select_data)
        public TextView mNoSelectData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
