/*
 * Read-only screen listing the bills linked to one cost entry, with the amount each of their cost
 * items reimburses. start() puts the CostListInfo into the Intent, and initView reads it back,
 * builds a two-level list (one outer row per linked bill, each holding a nested list of that
 * bill's cost items) and requests the bills for the entry's id. A successful reply replaces the
 * outer adapter's data, and a failure shows the server message as a toast. Unlike
 * AssociationListActivity, the rows have no selection handling and the bottom button bar is
 * hidden.
 */
package com.cydenix.invoice.ui.documents.association;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.cost.AssociationLinkedDetailsInfo;
import com.cydenix.base.model.cost.AssocictionLinkedCostItem;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityAssociationDetailsBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 关联明细，查看明细页
 */
public class AssociationDetailsActivity extends BaseBindingActivity<ActivityAssociationDetailsBinding> {

    /**
     * Extra key written by start() and read back by initView for the cost entry.
     */
    private static final String KEY_COST_INFO = "costInfo";
    /**
     * Cost entry whose id is sent to getAssociationList; it is read from the Intent in initView,
     * so it stays null until that runs.
     */
    private CostListInfo costInfo;
    private BaseQuickAdapter mainAdapter;
    /**
     * Reassigned on every outer-row bind, so it refers only to the nested adapter of the row bound
     * last.
     */
    private BaseQuickAdapter itemAdapter;

    /**
     * Callers must pass the cost entry here, because initView reads it by the same key and
     * dereferences it to get the id.
     */
    public static void start(Context context, CostListInfo costInfo) {
        Intent intent = new Intent(context, AssociationDetailsActivity.class);
        intent.putExtra(KEY_COST_INFO, costInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleText("查看关联明细");
        binding.bottomLayoutBtn.getRoot().setVisibility(View.GONE);
        costInfo = (CostListInfo) getIntent().getSerializableExtra(KEY_COST_INFO);
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The outer adapter starts with no data; rows appear only after loadLinkedDetails calls
        // setNewData.
        binding.commonRecyclerview.setAdapter(mainAdapter = new BaseQuickAdapter<AssociationLinkedDetailsInfo, BaseViewHolder>(R.layout.association_details_layout, null) {
            @Override
            public void convert(BaseViewHolder helper, AssociationLinkedDetailsInfo item) {
                // Row holders are not recycled, so each bill keeps the nested RecyclerView and
                // adapter built for it rather than showing another bill's.
                helper.setIsRecyclable(false);
                LinearLayout detailsView = helper.getView(R.id.association_details_view);
                ImageView selectView = helper.getView(R.id.association_details_select);
                LinearLayout reimbursementLayout = helper.getView(R.id.reimbursement_layout);
                // The select icon is hidden and the reimbursement block is shown, because this
                // screen only displays totals.
                selectView.setVisibility(View.GONE);
                reimbursementLayout.setVisibility(View.VISIBLE);
                // The subtitle joins bill type name, order number and user name with " | ". For
                // example, type T, order 7 and user U give T | 7 | U.
                StringBuilder detailsTitle = new StringBuilder().append(item.getBillTypeName())
                        .append(" | ").append(item.getOrderNo()).append(" | ").append(item.getUserName());
                helper.setText(R.id.association_title, item.getRemark())
                        .setText(R.id.association_details, detailsTitle)
                        .setText(R.id.reimbursement_amount, ConstantConfig.CNY.getValue() + item.getAmount());
                RecyclerView recyclerView = helper.getView(R.id.common_recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new nested adapter is built on each bind, over this bill's own cost list.
                itemAdapter = new BaseQuickAdapter<AssocictionLinkedCostItem, BaseViewHolder>(R.layout.association_item_layout, item.getCostList()) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, AssocictionLinkedCostItem item) {
                        helper.setIsRecyclable(false);
                        helper.setGone(R.id.item_not_reimbursed, false)
                                .setGone(R.id.item_select_icon, false)
                                .setGone(R.id.item_not_reimbursed_price, false);
                        ImageLoader.loadImage(item.getIcon(), (SimpleDraweeView) helper.getView(R.id.item_icon));
                        // Each cost item shows its expense type name and its reimbursed amount
                        // under the fixed label 本次报销金额.
                        helper.setText(R.id.item_title, item.getExpenseTypeName())
                                .setText(R.id.item_application_amount, "本次报销金额")
                                .setText(R.id.item_application_amount_price, ConstantConfig.CNY.getValue() + item.getReimbursedAmount());
                    }
                };
                recyclerView.setAdapter(itemAdapter);
            }
        });
        mainAdapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(context));
        loadLinkedDetails(costInfo.getId());
    }

    private void loadLinkedDetails(String costTabId) {
        // The bill ids are passed as an empty string, so the request is keyed only by the cost
        // entry id; AssociationListActivity also passes its bill ids.
        new BusinessServerApiImpl().getAssociationList("", costTabId, new CallBack<List<AssociationLinkedDetailsInfo>>() {
            @Override
            public void onSuccess(List<AssociationLinkedDetailsInfo> data, String msgCode, String message) {
                // Loading is hidden before the isFinishing check, so the indicator is dismissed
                // even when the reply arrives while the screen closes; the adapter is then left
                // untouched.
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                // Replaces the whole list; when no bills come back, the empty view set in initView
                // is what shows.
                mainAdapter.setNewData(data);
            }

            @Override
            public void onFailed(int code, String msgCode, String message) {
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                ToastUtils.show(message);
            }
        });
    }
}
