/*
 * Renders one form field as a list of expense entries on a document, each showing its amount,
 * invoices, date, payer, cost-sharing split, association status and any warnings from
 * documentsHelper.billCheckInfos. The first bind builds a BaseQuickAdapter, wires its row-click
 * and delete handlers, and caches it on bean.quickAdapter; later binds reattach that adapter. Each
 * bind first loads data according to the mode and the bean.frist state. It then applies the change
 * named by bean.refreshItem and resets that flag to -1, so each pending change is applied once.
 * Mode three (documentsHelper.isModeThree()) adds an optional text-mode table and a
 * replenish-invoice entry, and hides the add and select buttons unless the field is
 * approval-editable.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateApprovalTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SelectCostActivity;
import com.cydenix.invoice.ui.documents.association.AssociationDetailsActivity;
import com.cydenix.invoice.ui.documents.association.AssociationListActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 被审批费用
 */
@AutoService(InjectInterface.class)
public class ApprovalDelegate extends BaseItemDelegate<FormDataJsonBean, ApprovalDelegate.ViewHolder> {

    /**
     * Belongs to the delegate instance, not to a holder or bean. Every bind that shows the mode
     * toggle resets it to false, and each toggle click flips it.
     */
    private boolean showTextMode;

    /**
     * Passes the adapter's current entries, cast to ArrayList, together with the user info and a
     * fixed 0 to the replenish screen.
     */
    private void onReplenishClick(final ViewHolder viewHolder, final BaseQuickAdapter adapter, View view) {
        ReplenishInvoiceActivity.start(viewHolder.itemView.getContext(), (ArrayList<CostListInfo>) adapter.getData(),
                documentsHelper.userInfo, 0);

    }

    /**
     * Does nothing when the first button is 0 or the field is disabled. Otherwise it opens the
     * add-cost screen with an event of kind 4 that carries the default currency and the template's
     * invoice-check flag.
     */
    private void onAddClick(final FormDataJsonBean bean, final ViewHolder viewHolder, View view) {
        if (bean.getFirst_button() == 0 || bean.isDisable()) return;
        SelectDataEvent dataEvent = new SelectDataEvent(bean.getType(), bean.calcLocation, 4,
                documentsHelper.eventTag);

        // In mode three, or for a bean that isNotAddedInModeFour reports true for, the event
        // carries both the template id and its templateId. In every other case only delId is set,
        // and it holds the template id. The same rule recurs in onSelectClick and in the row-click
        // handler.
        if (documentsHelper.isModeThree() || documentsHelper.isNotAddedInModeFour(bean)) {
            dataEvent.id = documentsHelper.template.getId();
            dataEvent.delId = documentsHelper.template.getTemplateId();
        } else {
            dataEvent.delId = documentsHelper.template.getId();
        }
        dataEvent.data = documentsHelper.getCurrencyOrDefault();
        dataEvent.invoiceCheck = documentsHelper.template.isInvoiceCheck();
        // After the early return above, this choice depends only on currentKey. The screen mode is
        // 7 when currentKey equals APPROVAL_EDIT's name, and 4 otherwise.
        if (bean.getFirst_button() == 0 || !ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey)) {
            RememberCostActivity.startWithSelectData(viewHolder.binding.mDatv2Title.getContext(), dataEvent, 4, documentsHelper.userInfo);
        } else {
            RememberCostActivity.startWithSelectData(viewHolder.binding.mDatv2Title.getContext(), dataEvent, 7, documentsHelper.userInfo);
        }
    }

    /**
     * Returns early when the second button is 0 or the field is disabled. Otherwise the event
     * hands the adapter's current entries to the chooser along with the type and calcLocation.
     */
    private void onSelectClick(final FormDataJsonBean bean, final BaseQuickAdapter adapter, final ViewHolder viewHolder, View view) {
        if (bean.getSecond_button() == 0 || bean.isDisable()) return;
        SelectDataEvent event = new SelectDataEvent(bean.getType(), bean.calcLocation, adapter.getData(),
                documentsHelper.eventTag);

        if (documentsHelper.isModeThree() || documentsHelper.isNotAddedInModeFour(bean)) {
            event.id = documentsHelper.template.getId();
            event.delId = documentsHelper.template.getTemplateId();
        } else {
            event.delId = documentsHelper.template.getId();
        }
        SelectCostActivity.start(viewHolder.binding.mDatv2Title.getContext(), event, documentsHelper.userInfo);
    }

    /**
     * Thin wrapper over ContextCompat.getColor that turns a color resource id into a packed color
     * int.
     */
    public int resolveColor(Context ctx, int color) {
        return ContextCompat.getColor(ctx, color);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Claims an item only when its type resolves to APPROVAL_TYPE.
        return BaseItemDelegate.APPROVAL_TYPE.equals(BaseItemDelegate.resolveTypeConstant(item.getType()));
    }

    /**
     * 更新选择的ID列表
     * @param adapter  适配器
     * @param bean  数据类
     */
    private void updateSelectedIds(BaseQuickAdapter adapter, FormDataJsonBean bean){
        // Ids are added in adapter order, so value and list stay aligned by position. An entry
        // without an id takes the placeholder "-1": the ids "a", empty and "b" become "a", "-1",
        // "b".
        List<CostListInfo> newData = adapter.getData();
        List<String> ids = new ArrayList<>();
        for (CostListInfo temp : newData) {
            if(!TextUtils.isEmpty(temp.getId())) {
                ids.add(temp.getId());
            } else {
                ids.add("-1");
            }
        }
        bean.setValue(ids);
        bean.setList(newData);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder viewHolder, int position, final FormDataJsonBean bean) {
        // Keeps this holder out of RecyclerView's recycling pool, so its tagged table rows and
        // listeners are not handed to another position.
        viewHolder.setIsRecyclable(false);
        viewHolder.binding.markMust9.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        // 被审批 - 费用 列表
        final BaseQuickAdapter adapter;
        // The adapter is created once per bean and stored in bean.quickAdapter. Later binds take
        // the else branch and reattach the same adapter, so the entries and their listeners carry
        // over.
        if (bean.quickAdapter == null) {
            viewHolder.binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.binding.mRecyclerView.getContext()));
            adapter = new BaseQuickAdapter<CostListInfo, BaseViewHolder>(R.layout.item_delegate_approval_type, null) {

                @Override
                public void convert(BaseViewHolder helper, CostListInfo item) {
                    View attachLayout = helper.getView(R.id.attach_layout);
                    TextView attachTitle = (TextView) attachLayout.findViewById(R.id.attach_title);
                    ImageView attachIcon = (ImageView)attachLayout.findViewById(R.id.attach_icon);
                    TextView cost_super = helper.getView(R.id.tv_warning);
                    // Scans every check whose billApprovalItemId equals this entry's id. A later
                    // match overwrites an earlier one, so the last matching check decides the
                    // warning.
                    List<BillCheckInfoDTO> billCheckInfos = documentsHelper.billCheckInfos;
                    String warning = null;
                    if (!ListUtil.isEmpty(billCheckInfos))
                        for (BillCheckInfoDTO billCheckInfoDTO : billCheckInfos) {
                            if (!TextUtils.isEmpty(billCheckInfoDTO.getBillApprovalItemId()) && billCheckInfoDTO.getBillApprovalItemId().equals(item.getId())) {
                                // A cost overrun shows "typeName:tips". A supplier mismatch shows
                                // only the tips and also copies its invoice-check list onto the
                                // entry. The row-click handler later puts that list into the edit
                                // event.
                                if (ConstantConfig.COST_OVERRUN.name().equals(billCheckInfoDTO.getType())) {
                                    warning = billCheckInfoDTO.getTypeName() + ":" + billCheckInfoDTO.getTips();
                                } else if (ConstantConfig.SUPPLIER_NOT_MATCH.name().equals(billCheckInfoDTO.getType())) {
                                    warning = billCheckInfoDTO.getTips();
                                    if (!ListUtil.isEmpty(billCheckInfoDTO.getInvoiceCheckInfoDTOS())) {
                                        item.setInvoiceCheckInfoDTOS(billCheckInfoDTO.getInvoiceCheckInfoDTOS());
                                    }
                                }
                            }
                        }
                    // The warning view is reset before it is set again, because item views are
                    // reused across entries. An entry with no warning must not keep another
                    // entry's text.
                    cost_super.setVisibility(View.GONE);
                    cost_super.setText("");

                    if (!TextUtils.isEmpty(warning)) {
                        cost_super.setVisibility(View.VISIBLE);
                        cost_super.setText(warning);
                    }
                    // An isAssociation value of 1 shows the amber unlinked notice, and its icon is
                    // hidden in mode three. A value of 2 shows the gray linked notice. Any other
                    // value hides the whole block.
                    if (item.getIsAssociation() == 1) { // 未关联
                        attachLayout.setVisibility(View.VISIBLE);
                        attachLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.backgroud_f4f4f4_4dp));
                        attachTitle.setText("未关联申请明细，不会核减申请占用金额");
                        attachTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7a52c));
                        attachIcon.setVisibility(documentsHelper.isModeThree() ? View.GONE : View.VISIBLE);
                    } else if (item.getIsAssociation() == 2) { // 已关联
                        attachLayout.setVisibility(View.VISIBLE);
                        attachLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.backgroud_ebf9f8_4dp));
                        attachTitle.setText("已关联申请明细");
                        attachTitle.setTextColor(ContextCompat.getColor(mContext, R.color.common_font_gray));
                    } else {
                        attachLayout.setVisibility(View.GONE);
                    }
                    RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                    // In BaseViewHolder.setGone the second argument means visible. The separator
                    // line is therefore shown only when the entry has cost shares, matching the
                    // nested list.
                    recyclerView.setVisibility(ListUtil.isEmpty(item.getCostShareList()) ? View.GONE : View.VISIBLE);
                    helper.setGone(R.id.mBillLine, !ListUtil.isEmpty(item.getCostShareList()));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // A fresh nested adapter is built on every convert, bound to this entry's own
                    // cost-share list.
                    BaseQuickAdapter costShareAdapter = new BaseQuickAdapter<SaveCostSharingInfo, BaseViewHolder>(R.layout.delegate_cost_sharing_item, item.getCostShareList()) {
                        @Override
                        public void convert(@NonNull BaseViewHolder baseViewHolder, SaveCostSharingInfo costShareInfo) {
                            // Joins person, department and project, adding four spaces after each
                            // of the first two that is present. For example, person "A", no
                            // department and project "P" give "A    P".
                            StringBuilder sb = new StringBuilder();
                            if (costShareInfo.getPerson() != null) {
                                sb.append(costShareInfo.getPerson().getName());
                                sb.append("    ");
                            }
                            if (costShareInfo.getDept() != null) {
                                sb.append(costShareInfo.getDept().getDepartmentName());
                                sb.append("    ");
                            }
                            if(!TextUtils.isEmpty(costShareInfo.getProjectName())){
                                sb.append(costShareInfo.getProjectName());
                            }
                            // Shows the original-currency amount when present, and otherwise the
                            // share amount, formatted with the share's currency code and rate. The
                            // ratio gets a "%" suffix.
                            baseViewHolder.setText(R.id.cost_sharing_item_title, sb)
                                    .setText(R.id.cost_sharing_item_price, CurrencyUtils.formatAmountWithRate(costShareInfo.getCurrencyCode(), TextUtils.isEmpty(costShareInfo.getOriginalCurrencyAmount()) ? costShareInfo.getShareAmount() : costShareInfo.getOriginalCurrencyAmount(), costShareInfo.getCurrencyRate()))
                                    .setText(R.id.cost_sharing_item_proportion, costShareInfo.getShareRatio() + "%");
                        }
                    };
                    recyclerView.setAdapter(costShareAdapter);

                    // 申请明细
                    attachLayout.setOnClickListener(v -> {
                        onAssociationClick(item, bean, v);
                    });

                    String start = "";
                    // startAt holds epoch milliseconds as a string. It is parsed and shown as
                    // yyyy-MM-dd, and an empty value leaves the date blank.
                    if (!TextUtils.isEmpty(item.getStartAt())) {
                        start = TimeUtils.millis2String(Long.parseLong(item.getStartAt()), "yyyy-MM-dd");
                    }

                    // 发票数量
                    int invoicCount = item.getElectronicCount() + item.getPaperCount();

                    // 费用价格大字体
                    StringBuilder price = CurrencyUtils.buildAmountText(item.getCurrencyCode(), item.getOriginalCurrencyAmount(), item.getCurrencyRate());
                    // buildAmountText may return two lines. Everything from the first newline to
                    // the end is drawn smaller and gray with no underline.
                    int index = price.indexOf("\n");

                    SpannableString styledText = new SpannableString(price.toString());
                    if (index >= 0) {
                        // The ClickableSpan is used only for updateDrawState styling. Its onClick
                        // is empty, so tapping the text does nothing.
                        styledText.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(viewHolder.itemView.getContext().getResources().getColor(R.color.common_font_gray));
                                ds.setTextSize(DisplayUtil.dp2px(mContext, 12.0F));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {

                            }
                        }, index, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    ImageLoader.loadImage(item.getExpenseTypeIcon(), (SimpleDraweeView) helper.getView(R.id.irdv_head));
                    // The invoice count is shown only when it is above zero. The time text then
                    // gets a "｜" prefix to separate it from the count, and otherwise shows the
                    // bare date.
                    helper.setText(R.id.mBillNumber, invoicCount + "发票")
                            .setGone(R.id.mBillNumber, invoicCount > 0)
                            .setText(R.id.idat_name, item.getExpenseTypeName())
                            .setText(R.id.mBillPrice, styledText)
                            .setText(R.id.mBillTime, invoicCount > 0 ? "｜" + start : start)
                            .setText(R.id.idat_reason, item.getReason())
                            .setGone(R.id.idat_reason, !TextUtils.isEmpty(item.getReason()))
                            .setGone(R.id.mBillCompanyPay, item.getCompanyPay() || "RH_TRAVEL".equals(item.getSource()))
                            .setText(R.id.mBillCompanyPay, item.getCompanyPay() ? "企业已付" : "个人支付")
                            .setGone(R.id.mImgXCIcon, "CTRIP".equals(item.getSource()) || "RH_TRAVEL".equals(item.getSource()));
                    // In mode three the delete button appears, and gets a child-click listener,
                    // only when the field is approval-editable. In other modes it appears whenever
                    // the field is not disabled. Clicks reach the OnItemChildClickListener
                    // registered below.
                    if (documentsHelper.isModeThree()) {
                        helper.setGone(R.id.idat_delete, bean.isApprovalEditable());
                        if (bean.isApprovalEditable())
                            helper.addOnClickListener(R.id.idat_delete);
                    } else {
                        helper.setGone(R.id.idat_delete, !bean.isDisable()).addOnClickListener(R.id.idat_delete);
                    }
                    // The travel icon defaults to the business-travel image and is switched to the
                    // CTRIP logo for that source. The view is visible only for the CTRIP and
                    // RH_TRAVEL sources.
                    ImageView mImgXCIcon = helper.getView(R.id.mImgXCIcon);
                    mImgXCIcon.setImageResource(R.mipmap.icon_shanglv);
                    if ("CTRIP".equals(item.getSource())) {
                        mImgXCIcon.setImageResource(R.mipmap.logo_xc);
                    }
                }

                // Here bean is the cost entry and item is the form field. Mode three only opens
                // details for an entry already linked (isAssociation 2). Other modes open the
                // association list with an event of kind 6, the helper, its joined subconnect
                // values and the entry.
                private void onAssociationClick(final CostListInfo bean, final FormDataJsonBean item, View v) {
                    if (documentsHelper.isModeThree()) {
                        if (bean.getIsAssociation() == 2)
                            AssociationDetailsActivity.start(mContext, bean);
                    } else {
                        SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation,
                                6, documentsHelper.eventTag);
                        AssociationListActivity.start(mContext, dataEvent, documentsHelper,
                                documentsHelper.joinSubconnectValues(), bean);
                    }
                }
            };
            viewHolder.binding.mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Row clicks are ignored once the template status is EXPIRED.
                    if (ConstantConfig.EXPIRED.getValue().equals(documentsHelper.template.getStatus())) {
                        return;
                    }
                    final CostListInfo item = (CostListInfo) adapter.getItem(position);
                    SelectDataEvent dataEvent = new SelectDataEvent(bean.getType(), bean.calcLocation, item,
                            5, documentsHelper.eventTag);
                    // lposition carries the clicked row index. The refreshItem 5 branch writes a
                    // returned entry back at bean.dataEvent.lposition.
                    dataEvent.lposition = position;
                    if (documentsHelper.isModeThree() || documentsHelper.isNotAddedInModeFour(bean)) {
                        dataEvent.id = documentsHelper.template.getId();
                        dataEvent.delId = documentsHelper.template.getTemplateId();
                    } else {
                        dataEvent.delId = documentsHelper.template.getId();
                    }
                    dataEvent.invoiceCheckInfoDTOS = item.getInvoiceCheckInfoDTOS();
                    dataEvent.invoiceCheck = documentsHelper.template.isInvoiceCheck();
                    // Opens the entry in mode 6 only when the first button is on, currentKey is
                    // APPROVAL_EDIT and the field is approval-editable. Every other case opens it
                    // in mode 8.
                    if (bean.getFirst_button() != 0 && ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey) && bean.isApprovalEditable()) {
                        RememberCostActivity.launch(viewHolder.binding.mRecyclerView.getContext(),
                                6, item.getId(), documentsHelper.userInfo,
                                null, dataEvent, true, null, null);
                    } else {
                        RememberCostActivity.launch(viewHolder.binding.mRecyclerView.getContext(),
                                8, item.getId(), documentsHelper.userInfo,
                                null, dataEvent, true, null, null);
                    }
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the delete view is registered for child clicks, so this handler removes
                    // a row. A disabled field ignores it.
                    if (bean.isDisable()) {
                        return;
                    }
                    // The shared form list loses focus before the row is removed.
                    documentsHelper.recyclerView.clearFocus();
                    List<CostListInfo> newData = adapter.getData();
                    CostListInfo temp = newData.get(position);
                    // Any association tied to the entry's id is dropped first. Entries without an
                    // id have nothing to unlink.
                    if (temp != null && !TextUtils.isEmpty(temp.getId())) {
                        documentsHelper.removeAssociationByCostId(temp.getId());
                    }
                    // newData is the adapter's own list, so after remove it already lacks the
                    // deleted row. The ids and totals are recomputed from the shortened list.
                    adapter.remove(position);
                    refreshValues(ApprovalDelegate.this, adapter, bean);
                    documentsHelper.updateApprovalTotals(newData, bean);
                }
            });
            bean.quickAdapter = adapter;
        } else {
            // Each bind still sets a fresh LayoutManager on this holder's RecyclerView before
            // attaching the cached adapter.
            viewHolder.binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.binding.mRecyclerView.getContext()));
            adapter = (BaseQuickAdapter) bean.quickAdapter;
            viewHolder.binding.mRecyclerView.setAdapter(adapter);
        }
        viewHolder.binding.mDatv2Title.setText(bean.getText());
        if (documentsHelper.isModeThree()) {
            // In mode three the required mark, first set at the top of the method, shows only when
            // the field is both approval-editable and required. The buttons show only when the
            // field is editable.
            viewHolder.binding.markMust9.setVisibility(bean.isApprovalEditable() && bean.isRequired() ? View.VISIBLE : View.GONE);
            viewHolder.binding.mLyBttton.setVisibility(bean.isApprovalEditable() ? View.VISIBLE : View.GONE);
            if (ConstantConfig.EXPIRED.getValue().equals(documentsHelper.template.getStatus())) {
                viewHolder.binding.mRecyclerView.setBackgroundColor(resolveColor(viewHolder.binding.mDatv2Title.getContext(), R.color.common_bg_gray_white));
            }

            try {
                // bean.getList() is round-tripped through Gson with a List<CostListInfo> type
                // token, so its elements come back as CostListInfo objects whatever type they had.
                if (bean.getList() != null && bean.getList() instanceof List) {
                    Type listType = new TypeToken<List<CostListInfo>>() {
                    }.getType();
                    List<CostListInfo> associationInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), listType);
                    if (!ListUtil.isEmpty(associationInfos)) {
                        adapter.setNewData(associationInfos);
                        // The list/text toggle is offered only for more than one entry. Each bind
                        // starts again in list mode, with the table hidden.
                        if (associationInfos.size() > 1) {
                            showTextMode = false;
                            viewHolder.binding.mDatv2Title2.setText("切换列表模式");
                            viewHolder.binding.mDatv2Title2.setVisibility(View.VISIBLE);
                            viewHolder.binding.mDatv2Title2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showTextMode = !showTextMode;
                                    if (showTextMode) {
                                        viewHolder.binding.mDatv2Title2.setText("切换文本模式");
                                        viewHolder.binding.mRecyclerView.setVisibility(View.GONE);
                                        viewHolder.binding.mTableLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolder.binding.mDatv2Title2.setText("切换列表模式");
                                        viewHolder.binding.mRecyclerView.setVisibility(View.VISIBLE);
                                        viewHolder.binding.mTableLayout.setVisibility(View.GONE);
                                    }
                                }
                            });
                            viewHolder.binding.mRecyclerView.setVisibility(View.VISIBLE);
                            viewHolder.binding.mTableLayout.setVisibility(View.GONE);
                            // In mode three the text-mode table rows are inflated only on the
                            // first bind of each holder, guarded by a tag on the table, because
                            // addView appends and a rebind would otherwise duplicate every row.
                            if (viewHolder.binding.mTableLayout.getTag() == null) {
                                // The tag on the table marks its rows as built, and frist is set
                                // to 1 here as well.
                                viewHolder.binding.mTableLayout.setTag(bean);
                                bean.frist = 1;
                                for (int i = 0, len = associationInfos.size(); i < len; i++) {
                                    final CostListInfo info = associationInfos.get(i);
                                    View view = LayoutInflater.from(viewHolder.binding.mRecyclerView.getContext()).inflate(R.layout.item_delegate_approval_type2, null);
                                    TextView idat2_label1 = view.findViewById(R.id.idat2_label1);
                                    TextView idat2_label2 = view.findViewById(R.id.idat2_label2);
                                    TextView idat2_label3 = view.findViewById(R.id.idat2_label3);
                                    TextView idat2_label4 = view.findViewById(R.id.idat2_label4);
                                    TextView idat2_label5 = view.findViewById(R.id.idat2_label5);
                                    TextView idat2_label6 = view.findViewById(R.id.idat2_label6);
                                    TextView idat2_label7 = view.findViewById(R.id.idat2_label7);
                                    TextView idat2_label8 = view.findViewById(R.id.idat2_label8);
                                    TextView idat2_label9 = view.findViewById(R.id.idat2_label9);
                                    // Each table row shows a 1-based index, the type name, the
                                    // formatted amount, the electronic, paper and enclosure
                                    // counts, a date range, the city and the reason.
                                    idat2_label1.setText(String.valueOf(i + 1));
                                    idat2_label2.setText(info.getExpenseTypeName());
                                    idat2_label3.setText(CurrencyUtils.formatAmountWithRate(info.getCurrencyCode(), info.getOriginalCurrencyAmount(), info.getCurrencyRate()));
                                    idat2_label4.setText(String.valueOf(info.getElectronicCount()));
                                    idat2_label5.setText(String.valueOf(info.getPaperCount()));
                                    idat2_label6.setText(String.valueOf(info.getEnclosureCount()));
                                    // The date falls back to the LINE placeholder. When only the
                                    // end is present it reads placeholder + " ~ " + end, and when
                                    // both are present it reads start + " ~ " + end.
                                    String date = ConstantConfig.LINE.getValue();
                                    if (!TextUtils.isEmpty(info.getStartAt())) {
                                        date = TimeUtils.millis2String(Long.parseLong(info.getStartAt()), "yyyy-MM-dd");
                                    }

                                    if (!TextUtils.isEmpty(info.getEndAt())) {
                                        date = date + " ~ " + TimeUtils.millis2String(Long.parseLong(info.getEndAt()), "yyyy-MM-dd");
                                    }
                                    idat2_label7.setText(date);
                                    if (info.getCity() != null) {
                                        // Commas in the city are shown as slashes: "A,B" becomes
                                        // "A/B". A null city or reason shows the LINE placeholder.
                                        idat2_label8.setText(info.getCity().replaceAll(",", "/"));
                                    } else {
                                        idat2_label8.setText(ConstantConfig.LINE.getValue());
                                    }
                                    if (info.getReason() != null) {
                                        idat2_label9.setText(info.getReason());
                                    } else {
                                        idat2_label9.setText(ConstantConfig.LINE.getValue());
                                    }
                                    viewHolder.binding.mTableLayout.addView(view);
                                }
                            }
                        }
                    } else {
                        // With no entries, a non-list value, or a parse failure, a field that is
                        // not approval-editable shows the empty-state view instead of the list.
                        if (!bean.isApprovalEditable()) {
                            viewHolder.binding.mRecyclerView.setVisibility(View.GONE);
                            viewHolder.binding.noSelectData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (!bean.isApprovalEditable()) {
                        viewHolder.binding.mRecyclerView.setVisibility(View.GONE);
                        viewHolder.binding.noSelectData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!bean.isApprovalEditable()) {
                    viewHolder.binding.mRecyclerView.setVisibility(View.GONE);
                    viewHolder.binding.noSelectData.setVisibility(View.VISIBLE);
                }
            }
            documentsHelper.init();
            viewHolder.binding.mLyReplenishInvoice.setVisibility(View.GONE);
            // The replenish-invoice entry is hidden first and shown only when the template's
            // isAddInvoice equals 1. Its click listener is set either way.
            if (documentsHelper.template.getIsAddInvoice() == 1) {
                viewHolder.binding.mLyReplenishInvoice.setVisibility(View.VISIBLE);
            }
            viewHolder.binding.mLyReplenishInvoice.setOnClickListener(v -> onReplenishClick(viewHolder, adapter, v));
        } else {
            // frist is 0 on the first load and 3 for a reload. Either case sets it back to 1 at
            // once, so a failure in the try is not retried on later binds.
            if (bean.frist == 0) {
                bean.frist = 1;
                try {
                    viewHolder.binding.mLyBttton.setVisibility(View.VISIBLE);
                    // When the bean already holds a list, it becomes the adapter data and
                    // bean.dataEvent. Totals are updated unless isNotAddedInModeFour reports true
                    // for the bean.
                    if (bean.getList() != null && bean.getList() instanceof List) {
                        Type listType = new TypeToken<List<CostListInfo>>() {
                        }.getType();
                        List<CostListInfo> approveCosts = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), listType);
                        if (!ListUtil.isEmpty(approveCosts)) {
                            bean.dataEvent = new SelectDataEvent(bean.getType(), bean.calcLocation,
                                    approveCosts, documentsHelper.eventTag);
                            adapter.setNewData(approveCosts);
                            if (!documentsHelper.isNotAddedInModeFour(bean)) {
                                documentsHelper.updateApprovalTotals(approveCosts, bean);
                            }
                        }
                    } else {
                        // Without a bean list, documentsHelper.costList is used instead, and the
                        // ids and totals are recomputed from it. An empty costList leaves the
                        // adapter untouched.
                        if (!ListUtil.isEmpty(documentsHelper.costList)) {
                            bean.dataEvent = new SelectDataEvent(bean.getType(), bean.calcLocation,
                                    documentsHelper.costList, documentsHelper.eventTag);
                            adapter.setNewData(documentsHelper.costList);
                            updateSelectedIds(adapter, bean);
                            documentsHelper.updateApprovalTotals(adapter.getData(), bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.frist == 3) {
                // A frist value of 3 reloads the entries from the bean's list without recomputing
                // ids or totals.
                bean.frist = 1;
                if (bean.getList() != null && bean.getList() instanceof List) {
                    Type listType = new TypeToken<List<CostListInfo>>() {
                    }.getType();
                    List<CostListInfo> approveCosts = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), listType);
                    if (!ListUtil.isEmpty(approveCosts)) {
                        adapter.setNewData(approveCosts);
                    }
                }
            }

        }
        // refreshItem 2 replaces the whole list with the list in bean.dataEvent.data and then
        // syncs the ids, the helper's cost list and the totals.
        if (bean.refreshItem == 2) {
            List<CostListInfo> newData = (List<CostListInfo>) bean.dataEvent.data;
            adapter.setNewData(newData);
            updateSelectedIds(adapter, bean);
            documentsHelper.refreshCostList(bean, adapter);
            documentsHelper.updateApprovalTotals(newData, bean);
        } else if (bean.refreshItem == 4) {
            // refreshItem 4 appends the single entry in dataEvent.data. Outside APPROVAL_EDIT it
            // also turns the select button on. dataEvent.data is then replaced by the full list.
            if (!ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey)) {
                bean.setSecond_button(1);
            }
            CostListInfo newData = (CostListInfo) bean.dataEvent.data;
            List<CostListInfo> newDatas = adapter.getData();
            newDatas.add(newDatas.size(), newData);

            bean.dataEvent.data = newDatas;
            adapter.notifyDataSetChanged();
            updateSelectedIds(adapter, bean);
            documentsHelper.refreshCostList(bean, adapter);
            documentsHelper.updateApprovalTotals(newDatas, bean);
        } else if (bean.refreshItem == 5) {
            // refreshItem 5 writes the edited entry back at lposition. A null entry leaves the
            // list unchanged, but ids and totals are still recomputed.
            CostListInfo newData = (CostListInfo) bean.dataEvent.data;
            List<CostListInfo> newDatas = adapter.getData();
            if (newData != null) {
                documentsHelper.refreshAssociation(newData);
                newDatas.set(bean.dataEvent.lposition, newData);
            }
            bean.dataEvent.data = newDatas;
            adapter.notifyDataSetChanged();
            updateSelectedIds(adapter, bean);
            documentsHelper.updateApprovalTotals(newDatas, bean);
            // After the write-back, any association keyed by the edited entry's id is removed.
            if (newData != null && !TextUtils.isEmpty(newData.getId())) {
                documentsHelper.removeAssociationByCostId(newData.getId());
            }
        } else if (bean.refreshItem == 6) {
            // refreshItem 6 recomputes isAssociation only for entries whose id matches the
            // returned entry. The value is 2 if any stored association has that costId, and 1
            // otherwise, including when there are no associations at all.
            if (bean.dataEvent != null && bean.dataEvent.data instanceof CostListInfo) {
                CostListInfo costInfo = (CostListInfo) bean.dataEvent.data;
                List<CostListInfo> datas = adapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    CostListInfo temp = datas.get(i);
                    if (costInfo.getId().equals(temp.getId())) {
                        if (!ListUtil.isEmpty(documentsHelper.associations)) {
                            boolean isAssociation = false;
                            for (DocumentsSubmitData.Association tempAssociation : documentsHelper.associations) {
                                if (tempAssociation.costId.equals(temp.getId())) {
                                    isAssociation = true;
                                }
                            }
                            temp.setIsAssociation(isAssociation ? 2 : 1);
                        } else {
                            temp.setIsAssociation(1);
                        }
                    }
                }
                bean.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
        // A mode-three field that is not approval-editable stops here with its buttons left
        // hidden. refreshItem is still cleared so the change is not applied twice.
        if (documentsHelper.isModeThree() && !bean.isApprovalEditable()) {
            bean.refreshItem = -1;
            return;
        }
        viewHolder.binding.mLyBttton.setVisibility(View.VISIBLE);
        // The second argument is true when the button is inactive, meaning its button flag is 0 or
        // the field is disabled. The add icon and select icon below follow the same rule.
        setBlueOrGrayTextColor(viewHolder.binding.mTvSelect, bean.getSecond_button() == 0 || bean.isDisable());
        setBlueOrGrayTextColor(viewHolder.binding.mTvAdd, (bean.getFirst_button() == 0) || bean.isDisable());
        if (bean.isDisable()) {
            // 1F * 5 / 10 gives 0.5, so both button areas are drawn at half opacity when the field
            // is disabled.
            viewHolder.binding.mTvSelectLayout.setAlpha(1F * 5 / 10);
            viewHolder.binding.mTvAddLayout.setAlpha(1F * 5 / 10);
        }
        viewHolder.binding.mTvSelectLayout.setVisibility(View.VISIBLE);
        // The select button is shown again on each bind and hidden only for the addTpmApproval
        // mode.
        if ("addTpmApproval".equals(bean.getMode())) {
            viewHolder.binding.mTvSelectLayout.setVisibility(View.GONE);
        }
        viewHolder.binding.mTvAddImg.setImageResource((bean.getFirst_button() == 0) || bean.isDisable() ? R.mipmap.add_o_g : R.mipmap.add_o);
        // A second button of 0 labels the select action as having no usable costs.
        viewHolder.binding.mTvSelect.setText(bean.getSecond_button() == 0 ? "无可用费用" : "选择费用");
        viewHolder.binding.mTvSelectImg.setImageResource(bean.getSecond_button() == 0 || bean.isDisable() ? R.mipmap.select_grey : R.mipmap.icon_select);
        // Listeners are rebound on every bind so they capture the current bean, adapter and
        // holder.
        viewHolder.binding.mTvAddLayout.setOnClickListener(addView -> onAddClick(bean, viewHolder, addView));
        viewHolder.binding.mTvSelectLayout.setOnClickListener(selectView -> onSelectClick(bean, adapter, viewHolder, selectView));
        // Clearing refreshItem marks the pending change as applied.
        bean.refreshItem = -1;
    }

    /**
     * Static entry point that lets the child-click handler, and any caller holding a delegate
     * instance, resync the bean's ids and list from the adapter.
     */
    public static void refreshValues(ApprovalDelegate approvalDelegate, BaseQuickAdapter adapter, FormDataJsonBean bean) {
        approvalDelegate.updateSelectedIds(adapter, bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToParent false, because RecyclerView attaches the item view itself.
        DelegateApprovalTypeViewBinding binding = DelegateApprovalTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Holds the view binding so every bind reaches the layout's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateApprovalTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateApprovalTypeViewBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
