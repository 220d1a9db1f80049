/*
 * Renders a form item whose resolved type is the approval type as a nested list of CostListInfo
 * cost entries, with add and select buttons and budget tips underneath. The BaseQuickAdapter for
 * each FormDataJsonBean is built on its first bind and cached on the bean, so later binds reattach
 * the same data and listeners. onBindViewHolder branches on DocumentsHelper.isViewMode(): view
 * mode shows read-only rows and an optional table view, while edit mode applies pending changes
 * signalled through the bean's frist and refreshItem fields and then resets refreshItem to -1.
 * syncBean copies the adapter data back into the bean, and documentsHelper.saveItems stores it.
 * Budget tips are redrawn on every bind and whenever DocumentsHelper calls onCostBudgetChanged.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectCostActivity;
import com.cydenix.invoice.ui.documents.association.AssociationDetailsActivity;
import com.cydenix.invoice.ui.documents.association.AssociationListActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.cost.CostListInfo;
import com.briletec.model.documents.CostBillBudgetBean;
import com.briletec.model.documents.DocumentsSubmitData;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import f.d.a.d.h.DocumentsHelper;
import f.d.a.d.h.l2.ItemDelegate;
import f.d.a.d.h.ApprovalNodeType;
import f.d.a.e.CollectionUtils;
import f.e.a.a.i.ApprovalMode;
import f.e.a.a.l.DimensionUtils;
import f.e.a.a.l.LogUtils2;
import f.e.a.a.l.TextFieldUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One delegate instance binds every approval item, so its fields (listMode, costBudgetLayout) hold
 * state for the most recently bound row, not per item.
 */
public class ApprovalDelegate extends ItemDelegate<FormDataJsonBean, ApprovalDelegate.ViewHolder> implements DocumentsHelper.CostBudgetListener {
    private DocumentsHelper documentsHelper;
    /**
     * Set at the end of each bind to that holder's ll_costBudget; it stays null until the first
     * bind, and renderCostBudget returns early on null.
     */
    private LinearLayout costBudgetLayout;

    public ApprovalDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
        // Registering here means budget updates from DocumentsHelper reach onCostBudgetChanged for
        // as long as the helper keeps this listener.
        this.documentsHelper.addListener(this);

    }

    public int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * True while the table view is shown instead of the recycler list; it is reset to false on
     * each view-mode bind that has more than one entry.
     */
    private boolean listMode=false;

    @Override
    public void onCostBudgetChanged(List<CostBillBudgetBean> billBudgetBeanList) {
        // The passed list is ignored; renderCostBudget rereads documentsHelper.budgetModel, so
        // both paths draw from the same source.
        renderCostBudget(costBudgetLayout);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Calling equals on the constant keeps this false rather than throwing when resolveType
        // returns null.
        boolean rs = APPROVAL_TYPE.equals(resolveType(news.getType()));
        return rs;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        LogUtils2.d("费控预算", "ApprovalDelegate --> " + documentsHelper.budgetModel.getCostBillBudgetBeanList());
        // Keeps the holder out of the recycle pool, so its per-item listeners, table rows and
        // visibility changes are not carried over to another item.
        holder.setIsRecyclable(false);
        // The required marker is set from the item first; view mode hides it again further down.
        holder.mMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter quickAdapter;
        // A null quickAdapter means this bean has never been bound, so the adapter and its
        // listeners are created once and stored on the bean at the end of this branch.
        if (item.quickAdapter == null) {
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
            quickAdapter = new BaseQuickAdapter<CostListInfo, BaseViewHolder>(R.layout.item_delegate_approval_type, null) {
                @Override
                public void convert(BaseViewHolder helper, CostListInfo costInfo) {
                    //关联明细 控件
                    View attachLayout = helper.getView(R.id.attach_layout);
                    TextView attachTitle = attachLayout.findViewById(R.id.attach_title);
                    ImageView attachIcon = attachLayout.findViewById(R.id.attach_icon);

                    // Association state codes: 1 shows the grey "not associated" hint, with its
                    // icon only in edit mode; 2 shows the blue "associated" hint; any other value
                    // hides the row.
                    if (costInfo.getIsAssociation() == 1) { //未关联
                        attachLayout.setVisibility(View.VISIBLE);
                        attachLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.backgroud_f4f4f4_4dp));
                        attachTitle.setText("未关联申请明细，不会核减申请占用金额");
                        attachTitle.setTextColor(ContextCompat.getColor(mContext,R.color.common_font_dark_black));
                        attachIcon.setVisibility(documentsHelper.isViewMode()?View.GONE:View.VISIBLE);
                    } else if (costInfo.getIsAssociation() == 2) {
                        attachLayout.setVisibility(View.VISIBLE);
                        attachLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.backgroud_ebf9f8_4dp));
                        attachTitle.setText("已关联申请明细");
                        attachTitle.setTextColor(ContextCompat.getColor(mContext,R.color.common_bg_blue));
                    } else {
                        attachLayout.setVisibility(View.GONE);
                    }
                    // The click listener is attached whatever the state; handleAssociationClick
                    // decides what a tap does.
                    attachLayout.setOnClickListener(v -> handleAssociationClick(costInfo, item, v));
                    // The date text is "start" or "start ~ end", with both values parsed as epoch
                    // milliseconds; with only an end date the text starts with " ~ ". A
                    // non-numeric value throws NumberFormatException.
                    String s1 = "";
                    String s2 = "";
                    if (!TextUtils.isEmpty(costInfo.getStartAt())) {
                        s1 = TimeUtils.millis2String(Long.parseLong(costInfo.getStartAt()), "yyyy-MM-dd");
                    }
                    if (!TextUtils.isEmpty(costInfo.getEndAt())) {
                        s2 += " ~ " + TimeUtils.millis2String(Long.parseLong(costInfo.getEndAt()), "yyyy-MM-dd");
                    } else {
                        s2 += "";
                    }
                    s1 += s2;
                    // BaseViewHolder.setGone(id, visible) shows the view when the flag is true, so
                    // each ticket and attachment label appears only when its count is above zero.
                    helper.setText(R.id.idat_name, costInfo.getExpenseTypeName())
                            .setText(R.id.idat_money, "￥" + NumberDelegate.formatAmount("" + costInfo.getAmount()))
                            .setText(R.id.idat_date, s1)
                            .setText(R.id.idat_reason, TextUtils.isEmpty(costInfo.getReason()) ? "事由：无" : costInfo.getReason())
                            .setText(R.id.idat_label1, costInfo.getElectronicCount() + " 电票")
                            .setText(R.id.idat_label2, costInfo.getPaperCount() + " 纸票")
                            .setText(R.id.idat_label3, costInfo.getEnclosureCount() + " 附件")
                            .setGone(R.id.idat_label1, costInfo.getElectronicCount() > 0)
                            .setGone(R.id.idat_label2, costInfo.getPaperCount() > 0)
                            .setGone(R.id.idat_label3, costInfo.getEnclosureCount() > 0);
                    helper.setGone(R.id.idat_tv_company, costInfo.getCompanyPay());
                    // In view mode the delete button is hidden, the row background is cleared and
                    // each row shows a divider except the last, whose divider is hidden.
                    if (documentsHelper.isViewMode()) {
                        helper.setGone(R.id.idat_delete, false)
                                .setGone(R.id.idat_line, true)
                                .setBackgroundRes(R.id.idat_group, 0);
                        // Reads the adapter cached on the bean to learn the list size; this local
                        // shadows the outer quickAdapter variable.
                        BaseQuickAdapter quickAdapter = (BaseQuickAdapter) item.quickAdapter;
                        if (!CollectionUtils.isEmpty(quickAdapter.getData())) {
                            if (helper.getAdapterPosition() == quickAdapter.getData().size() - 1) {
                                helper.setGone(R.id.idat_line, false);
                            }
                        }
                    } else {
                        // In edit mode the delete button shows unless the item is disabled, and
                        // its taps go to the OnItemChildClickListener registered below.
                        helper.setGone(R.id.idat_delete, !item.isDisable())
                                .addOnClickListener(R.id.idat_delete);
                    }
                }

                // In edit mode any tap opens the association list with event code 6. In view mode
                // only entries with state 2 open the association details; other taps do nothing.
                private void handleAssociationClick(CostListInfo item, FormDataJsonBean data, View view) {
                    if (!documentsHelper.isViewMode()) {
                        /*关联 更新*/
                        SelectDataEvent dataEvent = new SelectDataEvent(data.getType(), data.calcLocation, 6, documentsHelper.eventType);
                        AssociationListActivity.start(mContext, dataEvent, documentsHelper, documentsHelper.getAssociationTag(), item);
                    } else {
                        if (item.getIsAssociation() == 2) { //已关联跳到关联详情
                            AssociationDetailsActivity.start(mContext, item);
                        }
                    }
                }
            };
            holder.mRecyclerView.setAdapter(quickAdapter);
            quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Row taps are ignored in view mode when the approval status equals the
                    // EXPIRED value.
                    if (documentsHelper.isViewMode() && ApprovalNodeType.EXPIRED.getValue().equals(documentsHelper.approvalInfo.getStatus())) {
                        return;
                    }
                    CostListInfo clistInfo = (CostListInfo) adapter.getItem(position);
                    SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, clistInfo, 5, documentsHelper.eventType);
                    // Records the tapped row index on the event together with event code 5.
                    dataEvent.lposition = position;
                    // In edit mode on a non-template item only delId is set, to the approval id.
                    // Otherwise id carries the approval id and delId the template id.
                    if (!documentsHelper.isViewMode() && !documentsHelper.isTemplateItem(item)) {
                        dataEvent.delId = documentsHelper.approvalInfo.getId();
                    } else {
                        dataEvent.id = documentsHelper.approvalInfo.getId();
                        dataEvent.delId = documentsHelper.approvalInfo.getTemplateId();
                    }
                    // The editable cost screen (code 5) opens only when first_button is nonzero
                    // and approvalMode is APPROVAL_EDIT; every other tap opens the entry by its id
                    // with code 8.
                    if (item.getFirst_button() != 0 && ApprovalMode.APPROVAL_EDIT.name().equals(documentsHelper.approvalMode)) {
                        RememberCostActivity.start(holder.mName.getContext(), dataEvent, 5, documentsHelper.approvalId);
                    } else {
                        RememberCostActivity.startWithId(holder.mRecyclerView.getContext(), 8, clistInfo.getId(), documentsHelper.approvalId, null, dataEvent, true);
                    }
                }
            });
            quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Input focus is cleared before the row is removed from the list.
                    documentsHelper.inputView.clearFocus();
                    // This is the adapter's own list, so after adapter.remove it no longer holds
                    // the row and saveItems receives the shortened list.
                    List data = adapter.getData();
                    CostListInfo item1 = (CostListInfo) data.get(position);
                    //移除数据
                    //回调更新选择费用清单
                    if (item1 != null && !TextUtils.isEmpty(item1.getId())) {
                        documentsHelper.removeCostItem(item1.getId());
                    }
                    adapter.remove(position);
                    // Writes the remaining ids and entries back into the bean before they are
                    // saved.
                    syncBean(adapter, item);
                    documentsHelper.saveItems(data, item);
                }
            });

            item.quickAdapter = quickAdapter;
        } else {
            // On later binds a new LayoutManager is created and the cached adapter is attached to
            // this holder's RecyclerView, so existing rows and listeners are kept.
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
            quickAdapter = (BaseQuickAdapter) item.quickAdapter;
            holder.mRecyclerView.setAdapter(quickAdapter);

        }
        holder.mName.setText(item.getText());
        // View mode hides the add/select bar and overrides the required marker set above.
        if (documentsHelper.isViewMode()) {
            holder.mLyBttton.setVisibility(View.GONE);
            holder.mMust9.setVisibility(View.GONE);
            if (ApprovalNodeType.EXPIRED.getValue().equals(documentsHelper.approvalInfo.getStatus())) {

                holder.mRecyclerView.setBackgroundColor(getColor(holder.mName.getContext(), R.color.common_bg_gray_white));
            }
            try {
                // The list is serialised and parsed again with Gson to turn whatever object list
                // the bean holds into typed CostListInfo entries.
                if (item.getList() != null && item.getList() instanceof List) {
                    Type type = new TypeToken<List<CostListInfo>>() {
                    }.getType();
                    List<CostListInfo> data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    if (!CollectionUtils.isEmpty(data)) {
                        quickAdapter.setNewData(data);
                        // The list/table toggle appears only when there is more than one entry.
                        if (data.size() > 1) {
                            // Each bind restarts in list mode with the recycler shown and the
                            // table hidden.
                            listMode = false;
                            holder.mName2.setText("切换列表模式");
                            holder.mName2.setVisibility(View.VISIBLE);
                            holder.mName2.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     // Each tap flips between the recycler and the table
                                                                     // and sets the button label to the other mode.
                                                                     listMode = !listMode;
                                                                     if (listMode) {
                                                                         holder.mName2.setText("切换文本模式");
                                                                         holder.mRecyclerView.setVisibility(View.GONE);
                                                                         holder.mTableLayout.setVisibility(View.VISIBLE);
                                                                     } else {
                                                                         holder.mName2.setText("切换列表模式");
                                                                         holder.mRecyclerView.setVisibility(View.VISIBLE);
                                                                         holder.mTableLayout.setVisibility(View.GONE);
                                                                     }
                                                                 }
                                                             }
                            );
                            holder.mRecyclerView.setVisibility(View.VISIBLE);
                            holder.mTableLayout.setVisibility(View.GONE);
                            // Rows added by an earlier bind are removed before the rows are appended.
                            for (int c = holder.mTableLayout.getChildCount() - 1; c >= 0; c--) {
                                if (holder.mTableLayout.getChildAt(c).getTag(R.layout.item_delegate_approval_type2) != null) {
                                    holder.mTableLayout.removeViewAt(c);
                                }
                            }
                            // Adds one table row per entry, numbered from 1, with name, amount,
                            // ticket and attachment counts, dates, city and reason. A missing
                            // date, city or reason shows the LINE value instead.
                            for (int i = 0, d = data.size(); i < d; i++) {
                                CostListInfo data1 = data.get(i);
                                View childAt = LayoutInflater.from(holder.mRecyclerView.getContext()).inflate(R.layout.item_delegate_approval_type2, null);
                                TextView label1 = (TextView) childAt.findViewById(R.id.idat2_label1);
                                TextView label2 = (TextView) childAt.findViewById(R.id.idat2_label2);
                                TextView label3 = (TextView) childAt.findViewById(R.id.idat2_label3);
                                TextView label4 = (TextView) childAt.findViewById(R.id.idat2_label4);
                                TextView label5 = (TextView) childAt.findViewById(R.id.idat2_label5);
                                TextView label6 = (TextView) childAt.findViewById(R.id.idat2_label6);
                                TextView label7 = (TextView) childAt.findViewById(R.id.idat2_label7);
                                TextView label8 = (TextView) childAt.findViewById(R.id.idat2_label8);
                                TextView label9 = (TextView) childAt.findViewById(R.id.idat2_label9);
                                label1.setText((i + 1) + "");
                                label2.setText(data1.getExpenseTypeName());
                                label3.setText("￥" + NumberDelegate.formatAmount(data1.getAmount()));
                                label4.setText(data1.getElectronicCount() + "");
                                label5.setText(data1.getPaperCount() + "");
                                label6.setText(data1.getEnclosureCount() + "");
                                // With an end date but no start date the text becomes the LINE
                                // value followed by " ~ " and the end date.
                                String des = ApprovalNodeType.LINE.getValue();
                                if (!TextUtils.isEmpty(data1.getStartAt())) {
                                    des = TimeUtils.millis2String(Long.parseLong(data1.getStartAt
                                            ()), "yyyy-MM-dd");
                                }
                                if (!TextUtils.isEmpty(data1.getEndAt())) {
                                    des = des + " ~ " + TimeUtils.millis2String(Long.parseLong(data1.getEndAt()), "yyyy-MM-dd");
                                }
                                label7.setText(des);
                                if (data1.getCity() != null) {
                                    // Commas in the city become slashes, so "A,B" is shown as
                                    // "A/B".
                                    label8.setText(data1.getCity().replaceAll(",", "/"));
                                } else {
                                    label8.setText(ApprovalNodeType.LINE.getValue());
                                }
                                if (data1.getReason() != null) {
                                    label9.setText(data1.getReason());
                                } else {
                                    label9.setText(ApprovalNodeType.LINE.getValue());
                                }
                                // The tag is what the removal loop above looks for; table children
                                // without it are left in place.
                                childAt.setTag(R.layout.item_delegate_approval_type2, Boolean.TRUE);
                                holder.mTableLayout.addView(childAt);
                            }
                        }
                    } else {
                        // An empty list or a missing list hides the recycler and shows the empty
                        // placeholder.
                        holder.mRecyclerView.setVisibility(View.GONE);
                        holder.noSelectData.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.noSelectData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.mRecyclerView.setVisibility(View.GONE);
                holder.noSelectData.setVisibility(View.VISIBLE);
            }
            // View mode refreshes the budget on every bind; the edit branch does not call it here.
            documentsHelper.refreshBudget();
        } else {
            // frist 0 marks the first edit-mode bind. It is set to 1 before loading, so a load
            // that throws is not retried on later binds. The value 3 asks for a reload of the
            // bean's list without saving.
            if (item.frist == 0) {
                item.frist = 1;
                try {
                    holder.mLyBttton.setVisibility(View.VISIBLE);
                    if (item.getList() != null && item.getList() instanceof List) {
                        Type type = new TypeToken<List<CostListInfo>>() {
                        }.getType();
                        List<CostListInfo> data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                        if (!CollectionUtils.isEmpty(data)) {
                            // The loaded list is recorded in item.dataEvent and shown; template
                            // items are not saved at this point.
                            item.dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, data, documentsHelper.eventType);
                            quickAdapter.setNewData(data);
                            if (!documentsHelper.isTemplateItem(item)) {
                                documentsHelper.saveItems(data, item);
                            }
                        }
                    } else if (!CollectionUtils.isEmpty(documentsHelper.defaultList)) {
                        item.dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, documentsHelper.defaultList, documentsHelper.eventType);
                        quickAdapter.setNewData(documentsHelper.defaultList);
                        syncBean(quickAdapter, item);
                        List data = quickAdapter.getData();
                        documentsHelper.saveItems(data, item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (item.frist == 3) {
                item.frist = 1;
                if (item.getList() != null && item.getList() instanceof List) {
                    Type type = new TypeToken<List<CostListInfo>>() {
                    }.getType();
                    List<CostListInfo> data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    if (!CollectionUtils.isEmpty(data)) {
                        quickAdapter.setNewData(data);
                    }
                }
            }
            if (item.refreshItem == 2) { //替换整个列表
                List<CostListInfo> data = (List<CostListInfo>) item.dataEvent.data;
                quickAdapter.setNewData(data);
                syncBean(quickAdapter, item);
                documentsHelper.updateSubmitData(item, quickAdapter);
                documentsHelper.saveItems(data, item);

            } else if (item.refreshItem == 4) { //在列表头部插入一条费用
                // Outside APPROVAL_EDIT mode, inserting an entry sets second_button to 1, which
                // enables the select button further down.
                if (!ApprovalMode.APPROVAL_EDIT.name().equals(documentsHelper.approvalMode)) {
                    item.setSecond_button(1);
                }
                CostListInfo cinfo = (CostListInfo) item.dataEvent.data;
                List<CostListInfo> data = quickAdapter.getData();
                // The new entry goes into the adapter's own list at index 0, and the whole list is
                // redrawn and saved.
                data.add(0, cinfo);
                item.dataEvent.data = data;
                quickAdapter.notifyDataSetChanged();
                syncBean(quickAdapter, item);
                documentsHelper.updateSubmitData(item, quickAdapter);
                documentsHelper.saveItems(data, item);

            } else if (item.refreshItem == 5) { //替换指定位置的费用
                // Code 5 replaces the entry at dataEvent.lposition, which must be a valid index
                // into the current list. If data is null the list stays unchanged but is still
                // synced and saved.
                CostListInfo od = (CostListInfo) item.dataEvent.data;
                List<CostListInfo> data = quickAdapter.getData();
                if (od != null) {
                    documentsHelper.updateCostInfo(od);
                    data.set(item.dataEvent.lposition, od);
                }
                item.dataEvent.data = data;
                quickAdapter.notifyDataSetChanged();
                syncBean(quickAdapter, item);

                documentsHelper.saveItems(data, item);
                // The replaced entry's id is reported to removeCostItem, the same as for a delete.
                if (od != null && !TextUtils.isEmpty(od.getId())) {
                    //回调更新选择费用清单
                    documentsHelper.removeCostItem(od.getId());

                }
            } else if (item.refreshItem == 6) { //更新关联状态
                // Code 6 updates only the entry whose id matches dataEvent.data. It gets 2 if any
                // association's costId equals that id and 1 otherwise, including when there are no
                // associations. For example, with associations for "a" only, entry "a" becomes 2
                // and entry "b" becomes 1.
                if (item.dataEvent != null) {
                    if (item.dataEvent.data instanceof CostListInfo) {
                        CostListInfo que = (CostListInfo) item.dataEvent.data;
                        List<CostListInfo> data = quickAdapter.getData();
                        for (CostListInfo info : data) {
                            if(que.getId().equals(info.getId())){
                                if (!CollectionUtils.isEmpty(documentsHelper.associations)) {
                                     int i=1;
                                    for (DocumentsSubmitData.Association association : documentsHelper.associations) {
                                        if (association.costId.equals(info.getId())) {
                                            i=2;
                                        }
                                    }
                                    info.setIsAssociation(i);
                                }
                                else{
                                    info.setIsAssociation(1);
                                }
                            }
                        }
                        // Ids do not change here, so only the list is written back and syncBean is
                        // not needed.
                        item.setList(data);
                        quickAdapter.notifyDataSetChanged();
                    }
                }
            }
            if (!documentsHelper.isViewMode()) {
                holder.mLyBttton.setVisibility(View.VISIBLE);
                // Select is enabled only when second_button is nonzero and the item is not
                // disabled, and add only when first_button is nonzero. A disabled item dims both
                // buttons to half opacity.
                setButtonEnabled(holder.mTvSelect, item.getSecond_button() != 0 && !item.isDisable());
                setButtonEnabled(holder.mTvAdd, item.getFirst_button() != 0 && !item.isDisable());
                if (item.isDisable()) {
                    holder.mTvSelect.setAlpha(0.5f);
                    holder.mTvAdd.setAlpha(0.5f);
                }
                TextFieldUtils.setLeftDrawable(holder.mTvAdd.getContext(), holder.mTvAdd, item.getFirst_button() != 0 && !item.isDisable() ? R.mipmap.add_o : R.mipmap.add_o_g);
                // With second_button 0 the select label reads "no cost available" instead of
                // "select cost".
                holder.mTvSelect.setText(item.getSecond_button() == 0 ? "无可用费用" : "选择费用");
                TextFieldUtils.setRightDrawable(holder.mTvSelect.getContext(), holder.mTvSelect, item.getSecond_button() != 0 && !item.isDisable() ? R.mipmap.more_l : R.mipmap.more_g);
                holder.mTvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener repeats the enable check, so a tap on a disabled add button
                        // does nothing. Enabled taps open the cost screen with code 4.
                        if (item.getFirst_button() != 0 && !item.isDisable()) {
                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, 4, documentsHelper.eventType);
                            if (!documentsHelper.isViewMode() && !documentsHelper.isTemplateItem(item)) {
                                dataEvent.delId = documentsHelper.approvalInfo.getId();
                            } else {
                                dataEvent.id = documentsHelper.approvalInfo.getId();
                                dataEvent.delId = documentsHelper.approvalInfo.getTemplateId();
                            }
                            RememberCostActivity.start(holder.mName.getContext(), dataEvent, 4, documentsHelper.approvalId);
                        }
                    }
                });
                holder.mTvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSecond_button() != 0 && !item.isDisable()) {
                            // The current adapter list goes into the event, so the picker starts
                            // from the entries already chosen.
                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, quickAdapter.getData(), documentsHelper.eventType);
                            if (!documentsHelper.isViewMode() && !documentsHelper.isTemplateItem(item)) {
                                dataEvent.delId = documentsHelper.approvalInfo.getId();
                            } else {
                                dataEvent.id = documentsHelper.approvalInfo.getId();
                                dataEvent.delId = documentsHelper.approvalInfo.getTemplateId();
                            }
                            SelectCostActivity.start(holder.mName.getContext(), dataEvent, documentsHelper.approvalId);
                        }

                    }
                });
            }
        }
        // Resetting to -1 stops the same change from being applied again on the next bind.
        item.refreshItem = -1;
        // The last bound holder's budget layout becomes the target for later onCostBudgetChanged
        // redraws.
        costBudgetLayout = holder.ll_costBudget;
        renderCostBudget(costBudgetLayout);

    }

    /**
     * Rebuilds the tips from scratch. One row is added for each check entry of a COST module that
     * has non-empty tips, as "typeName：tips". For example, two such entries give two rows, the
     * second with a 5dp top margin. With no rows, or no budget list at all, the layout is hidden.
     */
    private void renderCostBudget(LinearLayout costBudgetLayout) {
        if (costBudgetLayout == null)
            return;
        costBudgetLayout.removeAllViews();
        List<CostBillBudgetBean> billBudgetBeans = documentsHelper.budgetModel.getCostBillBudgetBeanList();
        LogUtils2.d("费控预算", " --> item:\n" + billBudgetBeans);
        if (billBudgetBeans == null || billBudgetBeans.size() <= 0) {
            costBudgetLayout.setVisibility(View.GONE);
            return;
        }

        for (CostBillBudgetBean costBudgetItem : billBudgetBeans) {
            if (!ApprovalNodeType.TOTAL.getValue().equals(costBudgetItem.module) && ApprovalNodeType.COST.getValue().equals(costBudgetItem.module)) {
                for (CostBillBudgetBean.BillCheckInfoDTOSBean checkInfo : costBudgetItem.billCheckInfoDTOS) {
                    if (!TextUtils.isEmpty(checkInfo.tips)) {
                        View childView = View.inflate(costBudgetLayout.getContext(), R.layout.item_outofmoney, null);
                        costBudgetLayout.addView(childView);
                        TextView tv_des = childView.findViewById(R.id.tv_des);
                        tv_des.setText(checkInfo.typeName + "：" + checkInfo.tips);
                        // A child count of at least 2 means the row just added is not the first,
                        // so it is spaced from the one above.
                        if (costBudgetLayout.getChildCount() >= 2) {
                            LinearLayout.LayoutParams pmSon = (LinearLayout.LayoutParams) costBudgetLayout.getChildAt(costBudgetLayout.getChildCount() - 1).getLayoutParams();
                            pmSon.topMargin = DimensionUtils.dp2px(costBudgetLayout.getContext(), 5.0f);
                        }
                    }
                }
            }
        }
        if (costBudgetLayout.getChildCount() == 0) {
            costBudgetLayout.setVisibility(View.GONE);
        }else {
            costBudgetLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets the bean's value to the entry ids in adapter order and its list to the adapter data.
     * For example, entries with ids "a" and "b" give the value ["a", "b"], and an entry without an
     * id adds null.
     */
    private void syncBean(BaseQuickAdapter adapter, FormDataJsonBean item) {
        List<CostListInfo> data = adapter.getData();
        List<String> ids = new ArrayList<>();
        for (CostListInfo datum : data) {
            ids.add(datum.getId());
        }
        item.setValue(ids);
        item.setList(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated against the parent for layout parameters but not attached; RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_approval_type_view, parent, false);
        return new ViewHolder(itemView);
    }


    /**
     * The holder for delegate_approval_type_view; every field below is filled by ButterKnife in
     * the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.datv2_title)
        public TextView mName;
        @BindView(R.id.datv2_title2)
        public TextView mName2;
        @BindView(R.id.mark_must9)
        public TextView mMust9;
        @BindView(R.id.datv2_recyclerView)
        public RecyclerView mRecyclerView;
        @BindView(R.id.no_select_data)
        public View noSelectData;
        @BindView(R.id.fatv_ly_bttton)
        public LinearLayout mLyBttton;
        @BindView(R.id.fatv_add)
        public TextView mTvAdd;
        @BindView(R.id.fatv_select)
        public TextView mTvSelect;
        @BindView(R.id.datv2_tablelayout)
        public TableLayout mTableLayout;
        @BindView(R.id.ll_costBudget)
        public LinearLayout ll_costBudget;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to run before any field is read, because every view field is null until
            // it does.
            ButterKnife.bind(this, itemView);
        }
    }
}
