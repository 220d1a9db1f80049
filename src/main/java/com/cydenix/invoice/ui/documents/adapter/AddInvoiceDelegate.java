/*
 * Shows an invoice-attachment form item: a nested RecyclerView of InvoiceInfo rows, electronic and
 * paper counters, and an "add invoice" footer. The inner BaseQuickAdapter is built on the first
 * bind and stored in the bean's quickAdapter, so rows, footer and listeners carry over to later
 * binds. convert loads the initial list from getList, either on every read-only bind or on the
 * first editable bind. It then merges results that arrive on dataEvent with refreshItem 2, either
 * as an AddCostInfo batch or as a single InvoiceInfo. Edits reach the form through
 * documentsHelper.notifyDataChanged, and deletions are also posted on EventBus as an
 * InvoiceListEvent.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.AddCostDialog;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.cost.CostTypeTreeInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.invoice.AddCostInfo;
import com.briletec.model.invoice.InvoiceInfo;

import base.app.main.ui.documents.DocumentsHelper;
import base.app.main.ui.documents.ApprovalNodeType;
import base.app.main.ui.documents.adapter.ItemDelegate;
import base.app.main.ui.event.InvoiceListEvent;
import base.app.main.util.CollectionUtils;
import base.common.core.library.util.LogUtils2;
import base.common.core.library.util.TextFieldUtils;
import base.common.data.config.constant.ExtraKeys;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddInvoiceDelegate extends ItemDelegate<FormDataJsonBean, AddInvoiceDelegate.ViewHolder> {
    /**
     * Shared form helper: the read-only flag, Gson instance, className, requestCode, documentInfo
     * and refresh flags.
     */
    private DocumentsHelper documentsHelper;

    public AddInvoiceDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    /**
     * Returns {electronic, other}. An invoice counts as electronic when its type equals one of the
     * four ExtraKeys electronic constants. Example: three invoices, two with electronic types and
     * one with any other type, give {2, 1}; a null list gives {0, 0}.
     */
    public static int[] countInvoiceTypes(List<InvoiceInfo> list) {
        int[] countArr = new int[2];
        if (list == null) {
            return countArr;
        }
        for(InvoiceInfo invoiceInfo : list){
            if(ExtraKeys.ELECTRONIC_TYPE_FIRST.equals(invoiceInfo.getType()) || ExtraKeys.ELECTRONIC_TYPE_SECOND.equals(invoiceInfo.getType()) || ExtraKeys.ELECTRONIC_TYPE_THIRD.equals(invoiceInfo.getType()) || ExtraKeys.ELECTRONIC_TYPE_FOURTH.equals(invoiceInfo.getType())){
                countArr[0] = countArr[0] + 1;
            }else {
                countArr[1] = countArr[1] + 1;
            }
        }
        return countArr;
    }
    /**
     * Applies an AddCostInfo result to the adapter, then refreshes the counters and notifies the
     * helper.
     */
    private void updateInvoiceList(AddCostInfo addCostInfo, final BaseQuickAdapter baseQuickAdapter, ViewHolder viewHolder, FormDataJsonBean formDataJsonBean) {
        boolean z;
        List<InvoiceInfo> arrayList;
        // pageType 0 merges into the current rows; any other pageType replaces them with the
        // incoming list.
        if (addCostInfo.getPageType() == 0) {
            arrayList = new ArrayList<>();
            List<InvoiceInfo> data = baseQuickAdapter.getData();
            // When the adapter is empty, the whole incoming list is copied into arrayList and
            // later inserted at the front, which here is the same as appending it.
            if (data.size() == 0) {
                arrayList.addAll(addCostInfo.getList());
            } else {
                // Each incoming invoice replaces the row with the same id, or is appended.
                // Example: rows [A, B] plus incoming [B', C] give [A, B', C].
                for (int i = 0; i < addCostInfo.getList().size(); i++) {
                    InvoiceInfo invoiceInfo = (InvoiceInfo) addCostInfo.getList().get(i);
                    int size = data.size();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= size) {
                            z = false;
                            break;
                        }
                        InvoiceInfo invoiceInfo2 = data.get(i2);
                        LogUtils2.d("Milo", "info1 : " + invoiceInfo.getId() + " , info2 : " + invoiceInfo2.getId());
                        // equals is called on the existing row's id, so every row must have a
                        // non-null id here.
                        if (invoiceInfo2.getId().equals(invoiceInfo.getId())) {
                            data.set(i2, invoiceInfo);
                            z = true;
                            break;
                        }
                        i2++;
                    }
                    if (!z) {
                        data.add(invoiceInfo);
                    }
                }
            }
            if (arrayList.size() > 0) {
                data.addAll(0, arrayList);
            }
            LogUtils2.d("Milo", "size : " + data.size());
            // data is the adapter's own list, changed in place; setNewData hands it back so the
            // adapter redraws.
            baseQuickAdapter.setNewData(data);
        } else {
            arrayList = addCostInfo.getList();
            baseQuickAdapter.setNewData(arrayList);
        }
        // The list is re-read from the adapter so that both branches count and report exactly what
        // is shown.
        arrayList = baseQuickAdapter.getData();
        int[] countInvoiceTypes = countInvoiceTypes(arrayList);
        viewHolder.mNumber1.setText(countInvoiceTypes[0] + "张电票");
        viewHolder.mNumber2.setText(countInvoiceTypes[1] + "张纸票");
        documentsHelper.notifyDataChanged(arrayList, formDataJsonBean);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean formDataJsonBean, int position) {
        // Claims the items whose type maps to INVOICE_TYPE.
        return ItemDelegate.INVOICE_TYPE.equals(ItemDelegate.typeOf(formDataJsonBean.getType()));

    }

    @Override
    public void convert(final ViewHolder viewHolder, final int position, final FormDataJsonBean formDataJsonBean) {
        BaseQuickAdapter baseQuickAdapter;
        //复用一些View需要
        viewHolder.setIsRecyclable(false);
        // The holder is also kept out of reuse, so each bind gets a fresh holder that must be
        // wired again.
        viewHolder.mTvRequired.setVisibility(formDataJsonBean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.mTitle.setText(formDataJsonBean.getText());
        // The adapter is built once per bean. Its listeners capture this first holder and its
        // context, which is why the delete handler looks up the current holder.
        if (formDataJsonBean.quickAdapter == null) {
            final Context context = viewHolder.mInvoiceRecyclerView.getContext();
            viewHolder.mInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            //RecyclerView设置Adapter
            final InvoiceBaseAdapter invoiceBaseAdapter = new InvoiceBaseAdapter(null, formDataJsonBean.isDisable(), documentsHelper.isReadOnly());
            viewHolder.mInvoiceRecyclerView.setAdapter(invoiceBaseAdapter);

            //RecyclerView发票item点击事件
            invoiceBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                    InvoiceInfo invoiceInfo = (InvoiceInfo) adapter.getItem(itemPosition);
                    if (invoiceInfo == null) {
                        return;
                    }
                    // Invoices whose claim status is editable open the edit screen; all others
                    // open the detail view. Both carry calcLocation, type, className and
                    // requestCode, so the result can find its way back to this item.
                    if (ExtraKeys.CLAIM_STATUS_EDITABLE.equals(invoiceInfo.getClaimStatus())) {
                        EditInvoiceActivity.launch(context, new AddCostInfo(formDataJsonBean.calcLocation, formDataJsonBean.getType(), getDocumentsHelper(AddInvoiceDelegate.this).className), invoiceInfo, getDocumentsHelper(AddInvoiceDelegate.this).requestCode);
                        return;
                    }
                    InvoiceDetailActivity.launch(context, invoiceInfo.getId(),  new AddCostInfo(formDataJsonBean.calcLocation, formDataJsonBean.getType(), getDocumentsHelper(AddInvoiceDelegate.this).className), invoiceInfo, ExtraKeys.DETAIL_FROM_DOCUMENT, getDocumentsHelper(AddInvoiceDelegate.this).requestCode, null);

                }
            });

            //RecyclerView发票删除click事件
            invoiceBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                    // Child clicks are the delete action; disabled items ignore them.
                    if (formDataJsonBean.isDisable()) {
                        return;
                    }
                    // The row may now be shown by a newer holder than the captured one, so the
                    // holder is found from the clicked view. The captured holder is used only if
                    // that lookup fails.
                    ViewHolder current = findBoundHolder(view);
                    if (current == null) {
                        current = viewHolder;
                    }
                    // After removal, the counters, the helper and the EventBus subscribers all
                    // receive the adapter's updated list.
                    adapter.remove(itemPosition);
                    List<InvoiceInfo> data = invoiceBaseAdapter.getData();
                    int[] countInvoiceTypes = countInvoiceTypes(data);
                    current.mNumber1.setText(countInvoiceTypes[0] + "张电票");
                    current.mNumber2.setText(countInvoiceTypes[1] + "张纸票");
                    getDocumentsHelper(AddInvoiceDelegate.this).notifyDataChanged(data, formDataJsonBean);
                    EventBus.getDefault().post(new InvoiceListEvent(data));
                }
            });
            //添加发票按钮
            if (!documentsHelper.isReadOnly()) {
                final View inflate = LayoutInflater.from(context).inflate(R.layout.footer_connect_type_view, null);
                final TextView textView = (TextView) inflate.findViewById(R.id.tv_name);
                textView.setText("添加发票");
                setDisableStyle(textView, formDataJsonBean.isDisable());
                TextFieldUtils.setDrawable(textView.getContext(), textView, formDataJsonBean.isDisable() ? R.mipmap.add_o_g : R.mipmap.add_o);
                inflate.setBackgroundColor(getColor(formDataJsonBean.isDisable() ? R.color.common_bg_disable_gray : R.color.white));
                if (formDataJsonBean.isDisable()) {
                    inflate.setAlpha(0.5f);
                }
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (formDataJsonBean.isDisable()) {
                            return;
                        }
                        // The document id is passed as the bill id, along with the item's max
                        // count and isRadio flag, to the add-cost dialog.
                        AddInvoiceDelegate.launchAddCostDialog(AddInvoiceDelegate.this, formDataJsonBean.calcLocation, formDataJsonBean.getType(), getDocumentsHelper(AddInvoiceDelegate.this).documentInfo.getId(), formDataJsonBean.getMax(), formDataJsonBean.getIsRadio(), context, invoiceBaseAdapter);
                    }
                });
                invoiceBaseAdapter.addFooterView(inflate);
            }
            baseQuickAdapter = invoiceBaseAdapter;
            formDataJsonBean.quickAdapter = baseQuickAdapter;
        } else {
            // Later binds reuse the stored adapter but need a new LayoutManager, because a
            // LayoutManager can be attached to only one RecyclerView.
            RecyclerView recyclerView = viewHolder.mInvoiceRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            baseQuickAdapter = (BaseQuickAdapter) formDataJsonBean.quickAdapter;
            viewHolder.mInvoiceRecyclerView.setAdapter(baseQuickAdapter);
        }
        TextFieldUtils.setupRecyclerView(viewHolder.mInvoiceRecyclerView);
        // Read-only mode reloads the list on every bind. The Gson round trip turns whatever
        // getList holds into InvoiceInfo objects. An empty list hides the rows and shows the
        // no-data view.
        if (documentsHelper.isReadOnly()) {
            viewHolder.mTvRequired.setVisibility(View.GONE);
            List list = (List) documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getList()), new TypeToken<List<InvoiceInfo>>() {
            }.getType());
            if (CollectionUtils.isEmpty(list)) {
                viewHolder.rvLayout.setVisibility(View.GONE);
                viewHolder.mNoSelectData.setVisibility(View.VISIBLE);
            } else {
                baseQuickAdapter.setNewData(list);
                int[] countInvoiceTypes = countInvoiceTypes(list);
                viewHolder.mNumber1.setText(countInvoiceTypes[0] + "张电票");
                viewHolder.mNumber2.setText(countInvoiceTypes[1] + "张纸票");
            }
        } else if (formDataJsonBean.frist == 0) {
            formDataJsonBean.frist = 1;
            if (formDataJsonBean.getList() != null) {
                List list2 = (List) documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getList()), new TypeToken<List<InvoiceInfo>>() {
                }.getType());
                baseQuickAdapter.setNewData(list2);
                int[] countInvoiceTypes2 = countInvoiceTypes(list2);
                viewHolder.mNumber1.setText(countInvoiceTypes2[0] + "张电票");
                viewHolder.mNumber2.setText(countInvoiceTypes2[1] + "张纸票");
                // Either flag skips this notification. pendingRefresh is used up here and
                // suppressRefresh is cleared just after; e.g. suppress true gives no notify and
                // leaves both false.
                if (documentsHelper.suppressRefresh || documentsHelper.pendingRefresh) {
                    documentsHelper.pendingRefresh = false;
                } else {
                    documentsHelper.notifyDataChanged(list2, formDataJsonBean);
                }
                documentsHelper.suppressRefresh = false;
            }
        }
        // Results are applied only when the event and its data are present: an AddCostInfo goes
        // through the batch merge, a single InvoiceInfo through the replace-or-append below.
        if (formDataJsonBean.refreshItem == 2 && formDataJsonBean.dataEvent != null && formDataJsonBean.dataEvent.data != null) {
            LogUtils2.d("Milo", "adapter 刷新的地方 : " + formDataJsonBean.refreshItem + " , position : " + formDataJsonBean.dataEvent.position);
            Object obj = formDataJsonBean.dataEvent.data;
            if (obj instanceof AddCostInfo) {
                updateInvoiceList((AddCostInfo) obj, baseQuickAdapter, viewHolder, formDataJsonBean);
            } else if (obj instanceof InvoiceInfo) {
                InvoiceInfo invoiceInfo = (InvoiceInfo) obj;
                List<InvoiceInfo> data2 = baseQuickAdapter.getData();
                int size2 = data2.size();
                boolean z = false;
                for (int i2 = 0; i2 < size2; i2++) {
                    InvoiceInfo invoiceInfo2 = data2.get(i2);
                    LogUtils2.d("Milo", "info1 : " + invoiceInfo.getId() + " , info2 : " + invoiceInfo2.getId());
                    if (invoiceInfo2.getId().equals(invoiceInfo.getId())) {
                        // Removing and re-adding at the same index replaces the row in place, so
                        // row order is kept.
                        data2.remove(i2);
                        data2.add(i2, invoiceInfo);
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    data2.add(invoiceInfo);
                }
                baseQuickAdapter.setNewData(data2);
                documentsHelper.notifyDataChanged(data2, formDataJsonBean);
            }
        }
        // The result is consumed so a later bind does not apply it again.
        formDataJsonBean.refreshItem = -1;
    }

    /**
     * Builds the AddCostInfo for the dialog from the adapter's current rows, so already chosen
     * invoices go along. getData is cast to ArrayList, so the adapter's list must be one; a null
     * list becomes a new empty one.
     */
    private void showAddCostDialog(int location, String type, String billID, int max, int isRadio, Context context, BaseQuickAdapter baseQuickAdapter) {
        ArrayList arrayList = baseQuickAdapter.getData() != null ? (ArrayList) baseQuickAdapter.getData() : null;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        AddCostInfo addCostInfo = new AddCostInfo();
        // From the remember-cost screen, the cost type comes from the form's expense-type item,
        // using the last element of its value list. If several such items have values, the last
        // one found wins.
        if (documentsHelper.className.equals(RememberCostActivity.class.getSimpleName())) {
            for (FormDataJsonBean formDataJsonBean : documentsHelper.documentInfo.getFormDataJson()) {
                if (ApprovalNodeType.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                    List list = (List) formDataJsonBean.getValue();
                    if (!CollectionUtils.isEmpty(list)) {
                        addCostInfo.setCostTypeId(((CostTypeTreeInfo) list.get(list.size() - 1)).getId());
                    }
                }
            }
        }
        addCostInfo.setLocation(location);
        addCostInfo.setBillID(billID);
        addCostInfo.setType(type);
        addCostInfo.setList(arrayList);
        addCostInfo.setMax(max);
        addCostInfo.setIsRadio(isRadio);
        addCostInfo.setClassName(documentsHelper.className);
        // context must be an AppCompatActivity to reach its fragment manager; the dialog gets the
        // helper's requestCode for its result.
        AddCostDialog.newInstance(addCostInfo, 2, documentsHelper.requestCode).show(((AppCompatActivity) context).getSupportFragmentManager(), "AddCostDialog");
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false; RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.delegate_add_invoice, viewGroup, false));
    }

    /**
     * Row views bound by ButterKnife. rvLayout wraps the invoice list and is hidden in favour of
     * mNoSelectData when a read-only list is empty.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ircf_invoice_recyclerview)
        public RecyclerView mInvoiceRecyclerView;
        @BindView(R.id.no_select_data)
        public View mNoSelectData;
        @BindView(R.id.ircf_number1)
        public TextView mNumber1;
        @BindView(R.id.ircf_number2)
        public TextView mNumber2;
        @BindView(R.id.ircf_title)
        public TextView mTitle;
        @BindView(R.id.invoice_tv_required)
        public TextView mTvRequired;
        @BindView(R.id.invoice_rv_layout)
        public View rvLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Static accessor so the anonymous listeners can reach this delegate's helper.
     */
    public static DocumentsHelper getDocumentsHelper(AddInvoiceDelegate delegate) {
        return delegate.documentsHelper;
    }

    /**
     * Walks up from the clicked view, testing each RecyclerView ancestor's holder for the child on
     * the path. The inner invoice list is met first, but its holder is not this ViewHolder type,
     * so the walk goes on to the outer form list. It returns null if no such ancestor is found.
     */
    private static ViewHolder findBoundHolder(View view) {
        View child = view;
        while (child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            if (parent instanceof RecyclerView) {
                RecyclerView.ViewHolder holder = ((RecyclerView) parent).getChildViewHolder(child);
                if (holder instanceof ViewHolder) {
                    return (ViewHolder) holder;
                }
            }
            child = parent;
        }
        return null;
    }
    /**
     * Static bridge that lets the footer's anonymous listener call the private showAddCostDialog.
     */
    public static void launchAddCostDialog(AddInvoiceDelegate delegate, int  location, String type, String billID, int max, int isRadio, Context context, BaseQuickAdapter quickAdapter){
        delegate.showAddCostDialog(location,  type, billID, max, isRadio, context, quickAdapter);
    }
}
