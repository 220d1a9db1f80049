/*
 * Renders a loan field of a document form as a title, a required mark and a nested RecyclerView of
 * LoanDataInfo rows. In editable mode, a footer under the rows opens SelectLoanActivity. In
 * editable mode the inner BaseQuickAdapter is built on the first bind and cached on
 * item.quickAdapter, so later binds reattach the same rows and footer. Rows reach the adapter from
 * item.getList() on the first bind, from item.dataEvent when refreshItem is 2, or by deletion.
 * Each of these paths hands the rows to documentsHelper.updateLoanData, except a first-bind load
 * for a saved document, and writeAdapterData copies the ids and rows back into the item.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.SelectLoanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.LoanDataInfo;
import com.briletec.model.documents.SelectDataEvent;

import app.invoice.approval.ui.documents.DocumentsHelper;
import app.invoice.approval.ui.documents.delegate.ItemDelegate;
import app.invoice.approval.utils.CollectionUtils;
import app.common.base.lib.utils.TextFieldUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanDelegate extends ItemDelegate<FormDataJsonBean, LoanDelegate.ViewHolder> {
    /**
     * Formats each row's borrow time, taken through Long.valueOf as a millisecond timestamp, as a
     * yyyy-MM-dd date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DocumentsHelper documentsHelper;

    public LoanDelegate(DocumentsHelper helper){
        this.documentsHelper = helper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // This delegate handles the item only when its type maps to TYPE_LOAN.
        return TYPE_LOAN.equals(getDelegateType(item.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_loan_type_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Keeps this holder out of the recycle pool, so the nested list and footer set up below
        // stay with this one row.
        holder.setIsRecyclable(false);

        holder.mMust9.setVisibility((item.isRequired())?View.VISIBLE:View.GONE);

        final BaseQuickAdapter quickAdapter;
        // A null cache means this item has never been bound in editable mode, so the adapter, its
        // listeners and the footer are built here.
        if (item.quickAdapter == null) {
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
            quickAdapter = new BaseQuickAdapter<LoanDataInfo, BaseViewHolder>(R.layout.item_delegate_loan_type, null) {

                @Override
                public void convert(BaseViewHolder helper, LoanDataInfo loanInfo) {
                    // Each row shows the deduction name, borrow order number, borrow date and
                    // amount, whatever the mode.
                    helper.setText(R.id.idlt_name, loanInfo.getDeductionName())
                            .setText(R.id.idlt_order, loanInfo.getBillBorrowOrderNo())
                            .setText(R.id.idlt_date, dateFormat.format(Long.valueOf(loanInfo.getBorrowTime())))
                            .setText(R.id.idlt_huankuan_statu, "￥" + loanInfo.getAmount());
                    if (documentsHelper.isReadOnly()) {
                        //隐藏删除按钮，并在待还款处展示借款金额
                        helper.setGone(R.id.idlt_delete, false)
                                .setGone(R.id.idlt_line, true)
                                .setGone(R.id.idlt_jiekuan_group, false)
                                .setGone(R.id.idlt_jiekuan_statu2, true)
                                .setText(R.id.idlt_huankuan, "借款金额：￥" + loanInfo.getBorrowAmount())
                                .setBackgroundRes(R.id.idlt_group, 0);
                    } else {
                        // setGone(id, true) shows the view, so the delete button appears only when
                        // the field is not disabled, and addOnClickListener routes its taps to the
                        // child-click listener below.
                        helper.setGone(R.id.idlt_delete, !item.isDisable())
                                .setGone(R.id.idlt_jiekuan_statu2, false)
                                .setGone(R.id.idlt_jiekuan_group, true)
                                .setText(R.id.idlt_jiekuan, "借款金额：￥" + loanInfo.getBorrowAmount())
                                .setText(R.id.idlt_huankuan, "待还款金额：￥" + loanInfo.getOutstandingAmount())
                                .addOnClickListener(R.id.idlt_delete);
                    }
                }
            };
            holder.mRecyclerView.setAdapter(quickAdapter);
            // 设置查看详情父控件点击事件
            quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping anywhere on a row opens that loan in ExpenseAccountActivity in
                    // DETAILS mode, using the row's own id.
                    LoanDataInfo loanDataInfo = (LoanDataInfo)adapter.getItem(position);
                    ExpenseAccountActivity.start(holder.mRecyclerView.getContext(), "DETAILS", loanDataInfo.getId(), documentsHelper.userInfo);
                }
            });

            quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    documentsHelper.rootView.clearFocus();
                    // After the row is removed, the item and the helper are updated with the rows
                    // that remain; removing one of three rows leaves two ids in the item's value.
                    adapter.remove(position);
                    writeAdapterData(adapter, item);
                    documentsHelper.updateLoanData(adapter.getData(), item);
                }
            });

            // The footer exists only in editable mode, and the adapter is cached only here, so
            // every read-only bind builds a new adapter.
            if (!documentsHelper.isReadOnly()) {
                View footerView = LayoutInflater.from(holder.mRecyclerView.getContext()).inflate(R.layout.footer_loan_type_view, null);
                final TextView textView = footerView.findViewById(R.id.loan_textview);
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A field whose first_button is 0 or that is disabled ignores footer taps,
                        // matching the gray styling set below.
                        if (item.getFirst_button() == 0 || item.isDisable()) return;
                        String selectId;
                        // The selection screen gets the saved document's id when hasSavedDocument
                        // is true for this item, and an empty id otherwise.
                        if (documentsHelper.isReadOnly()
                                || documentsHelper.hasSavedDocument(item)) {
                            selectId = documentsHelper.documentInfo.getId();
                        } else {
                            selectId = "";
                        }
                        // The event carries the item type, its calcLocation, the rows already in
                        // the adapter and the helper's selectExtra.
                        SelectLoanActivity.start(holder.mName.getContext(), new SelectDataEvent(item.getType(), item.calcLocation, quickAdapter.getData(), documentsHelper.selectExtra),
                                selectId, documentsHelper.userInfo);
                    }
                });
                quickAdapter.setFooterView(footerView);
                item.quickAdapter = quickAdapter;

                // The footer is white with the normal add icon only when first_button is nonzero
                // and the field is enabled. Otherwise it gets the gray background, gray text and
                // gray icon, and a disabled field is also drawn at half alpha.
                footerView.setBackgroundColor(getColor((item.getFirst_button() != 0) && !item.isDisable()?R.color.white:R.color.common_bg_disable_gray));
                if (item.isDisable()) footerView.setAlpha(0.5f);
                //如果按钮状态为不可用，则为灰色ui
                setGrayText(textView, item.getFirst_button() == 0||item.isDisable());
                TextFieldUtils.setDrawableLeft(textView.getContext(), textView, (item.getFirst_button() != 0) && !item.isDisable()?R.mipmap.add_o:R.mipmap.add_o_g);
            }
        } else {
            // The cached adapter keeps its rows and footer, but this RecyclerView still needs its
            // own LinearLayoutManager.
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
            quickAdapter = (BaseQuickAdapter) item.quickAdapter;
            holder.mRecyclerView.setAdapter(quickAdapter);
        }

        holder.mName.setText(item.getText());
        TextFieldUtils.disableNestedScroll(holder.mRecyclerView);

        // With hasLoan 0 the row stays in the list but is squeezed to zero height, and beHiden
        // records that it is hidden.
        if (item.getHasLoan() == 0) {
            TextFieldUtils.setHeight(holder.itemView, 0);//隐藏自己
            item.beHiden = true;
        }

        //只读状态下不展示必填星
        if (documentsHelper.isReadOnly()) {
            holder.mMust9.setVisibility(View.GONE);
            // In read-only mode the stored list goes through a Gson round trip with a
            // List<LoanDataInfo> TypeToken, so whatever objects it holds are read back as
            // LoanDataInfo. A null, non-list or empty list, or any exception during conversion,
            // hides the rows and shows the no_select_data label instead.
            try {
                if (item.getList() != null && item.getList() instanceof List) {
                    Type type = new TypeToken<List<LoanDataInfo>>(){}.getType();
                    List<LoanDataInfo> dataInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    if (!CollectionUtils.isEmpty(dataInfos)) {
                        quickAdapter.setNewData(dataInfos);
                    } else {
                        holder.mRecyclerView.setVisibility(View.GONE);
                        holder.mNoSelectData.setVisibility(View.VISIBLE);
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
            // frist works as a once-flag, so the stored list is loaded into the adapter only on
            // the first editable bind. The helper is told about these rows only when the document
            // has not been saved, and a conversion failure is logged and leaves the adapter empty.
            if (item.frist == 0) {
                item.frist = 1;
                try {
                    if (item.getList() != null && item.getList() instanceof List) {
                        Type type = new TypeToken<List<LoanDataInfo>>() {
                        }.getType();
                        List<LoanDataInfo> dataInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                        if (!CollectionUtils.isEmpty(dataInfos)) {
                            quickAdapter.setNewData(dataInfos);
                            if (!documentsHelper.hasSavedDocument(item)) {
                                documentsHelper.updateLoanData(dataInfos,item);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // refreshItem 2 replaces the rows with the selection carried in item.dataEvent.
            // refreshItem 3 keeps the current rows but re-sends them to the helper, writes them
            // into the item and redraws.
            if (item.refreshItem == 2) {
                List<LoanDataInfo> data = (List<LoanDataInfo>) item.dataEvent.data;
                documentsHelper.updateLoanData(data,item);
                quickAdapter.setNewData(data);
                writeAdapterData(quickAdapter, item);
            } else if (item.refreshItem == 3) {
                List<LoanDataInfo> data = quickAdapter.getData();
                documentsHelper.updateLoanData(data,item);
                writeAdapterData(quickAdapter, item);
                quickAdapter.notifyDataSetChanged();
            }
        }


        // Resetting refreshItem stops a later bind of the same item from repeating a refresh.
        item.refreshItem = -1;
    }

    /**
     * The four views are looked up by ButterKnife in the constructor, through the generated
     * LoanDelegate$ViewHolder_ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dltv_recyclerView)
        public RecyclerView mRecyclerView;
        @BindView(R.id.dltv_title)
        public TextView mName;
        @BindView(R.id.no_select_data)
        public TextView mNoSelectData;
        @BindView(R.id.mark_must9)
        public TextView mMust9;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Copies the adapter's current rows into the item: value gets the ids in row order and list
     * gets the rows themselves. For example, rows with ids "a" and "b" give the value ["a", "b"].
     */
    private void writeAdapterData(BaseQuickAdapter quickAdapter, FormDataJsonBean item){
        List<LoanDataInfo> dataInfos = quickAdapter.getData();
        List<String> ids = new ArrayList<>();
        for (LoanDataInfo info : dataInfos)
            ids.add(info.getId());
        item.setValue(ids);
        item.setList(dataInfos);
    }


}
