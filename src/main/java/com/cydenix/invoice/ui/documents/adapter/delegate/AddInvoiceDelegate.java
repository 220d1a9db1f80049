/*
 * Renders the invoice field of a document form as a nested invoice list, with an optional footer
 * row that opens the invoice picker. The nested BaseQuickAdapter is built on the first bind and
 * stored on the form item as quickAdapter, so later binds reattach it with its current data.
 * Invoices come from the item's stored list, converted through Gson, or from a pending dataEvent
 * when refreshItem is 2. After a list change the title count is rewritten and
 * documentsHelper.bindInvoices is called; the first-load path calls it only when the helper is
 * neither calculating nor read-only. In mode three the picker footer appears only for
 * approval-editable items, and a replenish entry may be shown.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateAddInvoiceBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.adapter.InvoiceBaseAdapter;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered through AutoService as an InjectInterface provider; isForViewType claims the form
 * items whose type resolves to INVOICE_TYPE.
 */
@AutoService(InjectInterface.class)
public class AddInvoiceDelegate extends BaseItemDelegate<FormDataJsonBean, AddInvoiceDelegate.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateAddInvoiceBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateAddInvoiceBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

    /**
     * Counts invoices in two buckets: index 0 holds the four VAT-style types checked against
     * Constant, and index 1 holds every other type, including a null type, because the constant is
     * the receiver of equals. A null list returns {0, 0}. For example, types [vatType, other,
     * vatElectronicType] give {2, 1}.
     */
    public static int[] countInvoiceTypes(List<InvoiceInfo> invoices) {
        int[] counts = new int[2]; // [0]=增值税发票, [1]=其他发票
        if (invoices == null) return counts;

        for (InvoiceInfo bean : invoices) {
            if (Constant.vatType.equals(bean.getType())
                    || Constant.electronicSpecialType.equals(bean.getType())
                    || Constant.vatElectronicType.equals(bean.getType())
                    || Constant.vatElectronicSpecialType.equals(bean.getType())) {
                counts[0]++;
            } else {
                counts[1]++;
            }
        }
        return counts;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean formDataJsonBean, int position) {
        String resolveType = BaseItemDelegate.resolveTypeConstant(formDataJsonBean.getType());
        return BaseItemDelegate.INVOICE_TYPE.equals(resolveType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateAddInvoiceBinding mBinding = DelegateAddInvoiceBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(mBinding.getRoot(), mBinding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Stops the RecyclerView from reusing this holder for another item, because the listeners
        // set below capture this holder and this item.
        holder.setIsRecyclable(false);
        boolean isRequired = item.isRequired(); // 组件是否必填
        holder.binding.mTvRequired.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        holder.binding.mTitle.setText(item.getText());
        holder.binding.mTaxControlLayout.setVisibility(item.isOpenTax() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter invoiceAdapter;
        // On the first bind, creates the adapter, its listeners and the footer, then stores the
        // adapter on the item so later binds keep its invoice data instead of starting from an
        // empty list.
        if (item.quickAdapter == null) {
            Context mContext = holder.binding.mInvoiceRecyclerView.getContext();
            holder.binding.mInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter starts with no data; the item's disabled flag and the mode-three flag
            // are passed so it can style its rows.
            invoiceAdapter = new InvoiceBaseAdapter(null, item.isDisable(), documentsHelper.isModeThree());
            holder.binding.mInvoiceRecyclerView.setAdapter(invoiceAdapter);
            invoiceAdapter.setOnItemClickListener((adapter, view, position1) -> {
                onInvoiceItemClick(mContext, item, adapter, view, position1);
            });
            invoiceAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> {
                onInvoiceChildClick(item, invoiceAdapter, holder, adapter, view, childPosition);
            });
            // The picker footer is added outside mode three, or in mode three only when the item
            // is approval-editable. A disabled item still gets the footer, but it is greyed and
            // half transparent, and onFooterClick ignores the tap.
            if (!documentsHelper.isModeThree() || item.isApprovalEditable()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.footer_connect_type_view, null);
                TextView mTextName = view.findViewById(R.id.tv_name);
                ImageView mImgIcon = view.findViewById(R.id.img_icon);
                mTextName.setText("票夹选择");
                setDarkOrGrayTextColor(mTextName, item.isDisable());
                mImgIcon.setImageResource(item.isDisable() ? R.mipmap.select_grey : R.mipmap.icon_select);
                view.setBackgroundColor(getColorById(
                        item.isDisable() ? R.color.common_bg_disable_gray : R.color.white));
                if (item.isDisable()) {
                    view.setAlpha(0.5f);
                }
                view.setOnClickListener(view1 -> onFooterClick(item, mContext, invoiceAdapter, view1));
                invoiceAdapter.addFooterView(view); // 增加Footer
            }
            item.quickAdapter = invoiceAdapter;
        } else {
            // Reuse path: attaches a new layout manager and the cached adapter. The child-click
            // listener is replaced because the old lambda captured the previous holder, whose
            // title it would update.
            holder.binding.mInvoiceRecyclerView.setLayoutManager(
                    new LinearLayoutManager(holder.binding.mInvoiceRecyclerView.getContext()));
            invoiceAdapter = (BaseQuickAdapter) item.quickAdapter;
            holder.binding.mInvoiceRecyclerView.setAdapter(invoiceAdapter);
            invoiceAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> {
                onInvoiceChildClick(item, invoiceAdapter, holder, adapter, view, childPosition);
            });
        }
        ((InvoiceBaseAdapter) invoiceAdapter).setInvoiceCheckInfos(documentsHelper.invoiceCheckInfos);
        // Once the adapter is chosen, both paths hand it the helper's invoiceCheckInfos and turn
        // off item animations on the list.
        ViewUtil.disableItemAnimator(holder.binding.mInvoiceRecyclerView);
        if (documentsHelper.isModeThree()) {
            // region 模式3：审批流程-发票组件
            holder.binding.mTvRequired.setVisibility(item.isApprovalEditable() && item.isRequired() ?
                    View.VISIBLE : View.GONE);
            // The Gson round trip turns whatever item.getList() holds into a new typed
            // List<InvoiceInfo>. A null list serializes to null and parses back to null, which
            // ListUtil.isEmpty then handles.
            String json = documentsHelper.gson.toJson(item.getList());
            List<InvoiceInfo> data = documentsHelper.gson.fromJson(json,
                    new TypeToken<List<InvoiceInfo>>() {
                    }.getType());
            // An empty list on a non-editable item hides the list and shows the no-data view. On
            // an editable item the list area stays visible so its footer can still be reached.
            if (ListUtil.isEmpty(data)) {
                if (!item.isApprovalEditable()) {
                    holder.binding.mInvoiceRvLayout.setVisibility(View.GONE);
                    holder.binding.mNoSelectData.setVisibility(View.VISIBLE);
                }
            } else {
                invoiceAdapter.setNewData(data);
                holder.binding.mTitle.setText("发票（" + data.size() + "张）");
            }
            holder.binding.mLyReplenishInvoice.setVisibility(View.GONE);
            // The replenish entry appears only when the template's getIsAddInvoice() is 1 and
            // eventTag is not ExpenseAccountActivity's simple name. A null eventTag is compared as
            // an empty string, so it passes this check.
            if (documentsHelper.isModeThree()
                    && documentsHelper.template.getIsAddInvoice() == 1
                    && !ExpenseAccountActivity.class.getSimpleName().equals(JavaUtils.nullToEmpty(documentsHelper.eventTag))) {
                holder.binding.mLyReplenishInvoice.setVisibility(View.VISIBLE);
            }
            holder.binding.mLyReplenishInvoice.setOnClickListener(view -> onReplenishClick(holder, view));
            // endregion
        } else if (item.frist == 0) {
            item.frist = 1;
            if (item.getList() != null) {
                String json = documentsHelper.gson.toJson(item.getList());
                List<InvoiceInfo> data = documentsHelper.gson.fromJson(json,
                        new TypeToken<List<InvoiceInfo>>() {
                        }.getType());
                invoiceAdapter.setNewData(data);
                holder.binding.mTitle.setText("发票（" + data.size() + "张）");
                // If either isCalculating or isReadOnly is set, the bindInvoices call is skipped
                // for this load and isReadOnly is cleared; isCalculating is cleared in every case
                // where a list was present.
                if (!documentsHelper.isCalculating && !documentsHelper.isReadOnly) {
                    documentsHelper.bindInvoices(data, item);
                } else {
                    documentsHelper.isReadOnly = false;
                }
                documentsHelper.isCalculating = false;
            }
        }
        // refreshItem 2 marks a pending result in dataEvent. An AddCostInfo goes to
        // applyAddCostInfo. A single InvoiceInfo replaces the entry with the same id in place, or
        // is appended if no entry matches: ids [A, B] with event B' give [A, B'], and with event C
        // give [A, B, C].
        if (item.refreshItem == 2) {
            if (item.dataEvent != null && item.dataEvent.data != null) {
                if (item.dataEvent.data instanceof AddCostInfo) {
                    AddCostInfo mAddCostInfo = (AddCostInfo) item.dataEvent.data;
                    applyAddCostInfo(mAddCostInfo, invoiceAdapter, holder, item);
                } else if (item.dataEvent.data instanceof InvoiceInfo) {
                    InvoiceInfo info = (InvoiceInfo) item.dataEvent.data;
                    List<InvoiceInfo> mList = invoiceAdapter.getData();
                    boolean isHave = false;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId().equals(info.getId())) {
                            mList.remove(i);
                            mList.add(i, info);
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) mList.add(info);
                    invoiceAdapter.setNewData(mList);
                    documentsHelper.bindInvoices(mList, item);
                }
            }
        }
        // Resetting to -1 ensures a pending event is applied only once, so a later rebind does not
        // merge it again.
        item.refreshItem = -1;
    }

    /**
     * An invoice whose claim status is Constant.undoneStatus opens the editor. Any other opens the
     * detail screen, which also receives the ids of every invoice in the list in list order. Both
     * screens get an AddCostInfo carrying the field's calcLocation, type and eventTag.
     */
    private void onInvoiceItemClick(Context context, FormDataJsonBean item, BaseQuickAdapter adapter,
                                    View view, int position1) {
        InvoiceInfo bean = (InvoiceInfo) adapter.getItem(position1);
        if (bean == null) return;
        if (Constant.undoneStatus.equals(bean.getClaimStatus())) {
            EditInvoiceActivity.startWithoutEnterType(context, new AddCostInfo(item.calcLocation,
                    item.getType(), documentsHelper.eventTag), bean, documentsHelper.userInfo);
        } else {
            ArrayList<String> list = new ArrayList<>();
            List<InvoiceInfo> invoiceInfos = adapter.getData();
            for (InvoiceInfo info : invoiceInfos) list.add(info.getId());
            InvoiceDetailActivity.launch(context, bean.getId(),
                    new AddCostInfo(item.calcLocation, item.getType(),
                            documentsHelper.eventTag), bean, Constant.optionSix,
                    documentsHelper.userInfo, null, false, list);
        }
    }

    /**
     * The row is removed through the adapter that reported the click, and the remaining data is
     * read from invoiceAdapter, which is the adapter this listener is set on. The title count and
     * bindInvoices are then updated from that remaining list. Disabled items ignore the click.
     */
    private void onInvoiceChildClick(FormDataJsonBean item, BaseQuickAdapter invoiceAdapter,
                                     ViewHolder holder, BaseQuickAdapter adapter, View view, int childPosition) {
        if (item.isDisable()) return;
        adapter.remove(childPosition);
        List<InvoiceInfo> mListData = invoiceAdapter.getData();
        holder.binding.mTitle.setText("发票（" + mListData.size() + "张）");
        documentsHelper.bindInvoices(mListData, item);
    }

    /**
     * The template id is passed as the bill id, together with the field's max count and isRadio
     * flag.
     */
    private void onFooterClick(FormDataJsonBean item, Context context, BaseQuickAdapter invoiceAdapter, View view) {
        if (item.isDisable()) return;
        openInvoiceSelector(item.calcLocation, item.getType(), documentsHelper.template.getId(),
                item.getMax(), item.getIsRadio(), context, invoiceAdapter);
    }

    /**
     * Builds a one-element CostListInfo list from the template's id and start time and opens the
     * replenish screen with it, the user info and 1.
     */
    private void onReplenishClick(ViewHolder holder, View view) {
        CostListInfo model = new CostListInfo();
        model.setId(documentsHelper.template.getId());
        model.setStartAt(documentsHelper.template.getStartAt());
        ArrayList<CostListInfo> mList = new ArrayList<>();
        mList.add(model);
        ReplenishInvoiceActivity.start(holder.itemView.getContext(), mList, documentsHelper.userInfo, 1);
    }

    /**
     * Page type 0 merges the incoming list into the current one; any other page type replaces the
     * adapter data with the incoming list.
     */
    private void applyAddCostInfo(AddCostInfo mAddCostInfo,
                                  BaseQuickAdapter invoiceAdapter,
                                  ViewHolder holder, FormDataJsonBean item) {
        // When the adapter is empty, every incoming invoice goes into mNewList and is inserted at
        // the front. Otherwise, each incoming invoice overwrites the entry with the same id, or is
        // appended at the end. For example, [A, B] merged with [B', C] gives [A, B', C].
        if (mAddCostInfo.getPageType() == 0) { // 默认都是添加
            List<InvoiceInfo> mNewList = new ArrayList<>();
            List<InvoiceInfo> mListData = invoiceAdapter.getData();
            if (mListData.size() == 0) {
                mNewList.addAll(mAddCostInfo.getList());
            } else {
                for (int i = 0; i < mAddCostInfo.getList().size(); i++) {
                    boolean isAdd = false;
                    InvoiceInfo bean = (InvoiceInfo) mAddCostInfo.getList().get(i);
                    for (int j = 0; j < mListData.size(); j++) {
                        if (mListData.get(j).getId().equals(bean.getId())) {
                            mListData.set(j, bean); // 覆盖原有数据 发票详情更新
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) mListData.add(bean);
                }
            }
            // mNewList is only filled when the adapter was empty, so inserting at index 0 makes
            // the incoming list the whole list.
            if (mNewList.size() > 0) mListData.addAll(0, mNewList); // 新添加的在前面
            invoiceAdapter.setNewData(mListData);
        } else {
            invoiceAdapter.setNewData(mAddCostInfo.getList());
        }
        // The title and bindInvoices read the adapter's data after setNewData, so both see the
        // merged or replaced list.
        List<InvoiceInfo> mList = invoiceAdapter.getData();
        holder.binding.mTitle.setText("发票（" + mList.size() + "张）");
        documentsHelper.bindInvoices(mList, item);
    }

    /**
     * Packs the adapter's current invoices, the field location, bill id, type, max, radio flag and
     * eventTag (as class name) into an AddCostInfo and opens InvoiceActivity in TYPE_SELECT mode.
     */
    private void openInvoiceSelector(int realLocation, String type,
                                     String billID, int max,
                                     int isRadio, Context context,
                                     BaseQuickAdapter invoiceAdapter) {
        ArrayList<InvoiceInfo> mListData = invoiceAdapter.getData() != null ?
                (ArrayList<InvoiceInfo>) invoiceAdapter.getData() : null;
        // Falls back to an empty list so setList never receives null.
        if (mListData == null) mListData = new ArrayList<>();
        AddCostInfo mCostInfo = new AddCostInfo();
        // 从记费用页面进入时，带上所选费用类型的最后一级
        if (JavaUtils.nullToEmpty(documentsHelper.eventTag).equals(RememberCostActivity.class.getSimpleName())) {
            // When opened from RememberCostActivity, scans the template fields for expense-type
            // fields. The last node of a field's selected path becomes the cost type id, so a path
            // [Travel, Taxi] gives Taxi's id. If several such fields are non-empty, the last one
            // wins.
            List<FormDataJsonBean> mList = documentsHelper.template.getFormDataJson();
            for (FormDataJsonBean bean : mList) {
                if (ConstantConfig.EXPENSETYPE.getValue().equals(bean.getType())) {
                    List<CostTypeTreeInfo> infos = (List<CostTypeTreeInfo>) bean.getValue();
                    if (!ListUtil.isEmpty(infos)) {
                        mCostInfo.setCostTypeId(infos.get(infos.size() - 1).getId());
                    }
                }
            }
        }
        mCostInfo.setLocation(realLocation);
        mCostInfo.setBillID(billID);
        mCostInfo.setType(type);
        mCostInfo.setList(mListData);
        mCostInfo.setMax(max);
        mCostInfo.setIsRadio(isRadio);
        mCostInfo.setClassName(documentsHelper.eventTag);
        InvoiceActivity.launchFull(context, InvoiceActivity.TYPE_SELECT, mCostInfo,
                documentsHelper.userInfo, true);
    }
}
