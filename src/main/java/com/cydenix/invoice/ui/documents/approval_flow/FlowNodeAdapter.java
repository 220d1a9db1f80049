/*
 * Binds each approval node as a row with its title, a required marker and a 4-column grid of
 * people. The grid's FlowUserAdapter is built on the first bind and cached on the node's
 * quickAdapter, which later binds and ApprovalFlowActivity reuse to redraw that grid.
 */
package com.cydenix.invoice.ui.documents.approval_flow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.BillFlowCheckDTOListBean;
import com.cydenix.base.model.documents.FlowCountersignInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlowNodeAdapter extends BaseQuickAdapter<FlowCountersignInfo, BaseViewHolder> {
    /**
     * Kept so that the per-user adapters can reach the activity's node adapter and changed-node
     * map.
     */
    final ApprovalFlowActivity activity;
    public FlowNodeAdapter(final ApprovalFlowActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FlowCountersignInfo flowCountersignInfo) {
        // Rows are never recycled, so each keeps its own views and nested grid.
        helper.setIsRecyclable(false);
        // The marker is shown when the node allows adding people and is not CC; otherwise it is
        // gone.
        helper.setGone(R.id.approval_flow_must, flowCountersignInfo.isCanAddUser() && !ConstantConfig.CC.getValue().equals(flowCountersignInfo.getType())).setText(R.id.approval_flow_title, flowCountersignInfo.getTypeName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.approval_flow_recyclerView);
        if (flowCountersignInfo.quickAdapter == null) {
            List<BillFlowCheckDTOListBean> list = flowCountersignInfo.getBillFlowCheckDTOList() == null ? new ArrayList<>() : flowCountersignInfo.getBillFlowCheckDTOList();
            // The add cell is appended once, on the first bind, to the node's own list; later
            // binds take the cached branch, so it is not added again.
            if (flowCountersignInfo.isCanAddUser()) {
                BillFlowCheckDTOListBean billFlowCheckDTOListBean = new BillFlowCheckDTOListBean();
                billFlowCheckDTOListBean.selectType = 3;
                list.add(billFlowCheckDTOListBean);
            }
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            FlowUserAdapter flowUserAdapter = new FlowUserAdapter(this, R.layout.view_approval_node_item, list, flowCountersignInfo, helper);
            recyclerView.setAdapter(flowUserAdapter);
            flowCountersignInfo.quickAdapter = flowUserAdapter;
        } else {
            // A rebind reuses the cached adapter with the same 4-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter((BaseQuickAdapter) flowCountersignInfo.quickAdapter);
        }
    }
}
