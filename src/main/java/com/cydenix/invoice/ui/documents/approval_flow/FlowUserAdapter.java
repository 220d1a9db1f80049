/*
 * Draws one person cell in a node's grid, chosen by selectType: 2 is a person picked on this
 * screen who can be removed, 3 is the add cell, and other values show an existing approver with a
 * status icon. Removing a person writes back through the shared node (info) and the activity's
 * static state, so the template's submit route follows the change. The add cell opens the
 * organization picker, whose result returns to ApprovalFlowActivity.onSelectDataEvent for the node
 * at the outer row's position.
 */
package com.cydenix.invoice.ui.documents.approval_flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.BillFlowCheckDTOListBean;
import com.cydenix.base.model.documents.FlowCountersignInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlowUserAdapter extends BaseQuickAdapter<BillFlowCheckDTOListBean, BaseViewHolder> {
    private final FlowNodeAdapter nodeAdapter;
    private final FlowCountersignInfo info;
    /**
     * Holder of the node's row in the outer list; its position tells the activity which node a
     * picker result belongs to.
     */
    private final BaseViewHolder holder;

    public FlowUserAdapter(final FlowNodeAdapter nodeAdapter, int layoutResId, List<BillFlowCheckDTOListBean> list, final FlowCountersignInfo info, final BaseViewHolder helper) {
        super(layoutResId, list);
        this.nodeAdapter = nodeAdapter;
        this.info = info;
        this.holder = helper;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, BillFlowCheckDTOListBean biz) {
        // Cells are not recycled, so the click listeners set here stay with their own item.
        helper.setIsRecyclable(false);
        SimpleDraweeView flowHead = (SimpleDraweeView) helper.getView(R.id.item_approval_head_img);
        ImageView approvalResult = (ImageView) helper.getView(R.id.item_statu_img);
        ImageView close = (ImageView) helper.getView(R.id.item_close_icon);
        TextView nameTxt = (TextView) helper.getView(R.id.item_approval_name);
        // A user flagged deletable is switched to type 2 on the bean itself, so it renders as
        // removable and is replaced by the next picker result like any other choice.
        if (biz.isCanDelUser()) {
            biz.selectType=2;
        }

        if (biz.selectType == 2) {
            close.setVisibility(View.VISIBLE);
            approvalResult.setVisibility(View.GONE);

            UserInfo userInfo = biz.getUserDTO();
            if (userInfo != null) {
                ImageLoader.loadImage(userInfo.getAvatar(), flowHead);
                nameTxt.setText(userInfo.getRealname());
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the cell's current position from this node's list, then records
                    // the node as changed and pushes the full route to the template before
                    // redrawing.
                    getData().remove(helper.getAdapterPosition());
                    ApprovalFlowActivity.getCountersignInfoMap(nodeAdapter.activity).put(info.getType() + info.getNodeId(), info);
                    ApprovalFlowActivity.documentsHelper.template.setSubmitApprovalFlowList(ApprovalFlowActivity.getFlowAdapter(nodeAdapter.activity).getData());
                    notifyDataSetChanged();
                }
            });
        } else if (biz.selectType == 3) {
            flowHead.setImageResource(R.mipmap.flow_add);
            nameTxt.setText("添加");
            flowHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick("SelectApprovalFlowActivity")) return;
                    // Type 2 users become the picker's preselection, without repeats; ids of type
                    // 0 and 1 users are joined with commas. Example: approvers with ids 7 and 9
                    // give "7,9," and the trailing comma is cut to leave "7,9".
                    Iterator<BillFlowCheckDTOListBean> its = getData().iterator();
                    List<UserInfo> selectList = new ArrayList<>();
                    StringBuilder sb=new StringBuilder();
                    while (its.hasNext()) {
                        BillFlowCheckDTOListBean biz = its.next();
                        if (biz.getUserDTO() != null) {
                            UserInfo userInfo = biz.getUserDTO();
                            if (biz.selectType == 2) {
                                if (!selectList.contains(userInfo))selectList.add(userInfo);
                            }else if (biz.selectType ==1||biz.selectType ==0) {
                                sb.append(userInfo.getUserId()).append(",");
                            }
                        }
                    }
                    SelectDataEvent selectDataEvent = new SelectDataEvent(ApprovalFlowActivity.class.getSimpleName());
                    selectDataEvent.setLposition(holder.getAdapterPosition());
                    selectDataEvent.setRefreshType(2);
                    // VERIFY and CASHIER nodes pass a limit of 20, all others 100.
                    if (ConstantConfig.VERIFY.getValue().equals(info.getType())||ConstantConfig.CASHIER.getValue().equals(info.getType())) {
                        selectDataEvent.setApproverLimit(20);
                    } else {
                        selectDataEvent.setApproverLimit(100);
                    }
                    selectDataEvent.setData(selectList);
                    // CC nodes send the joined ids as wipeUserId, and only when there are any;
                    // other nodes send their nodeId instead.
                    if (ConstantConfig.CC.getValue().equals(info.getType())){
                        if (sb.length()>0){
                            sb.delete(sb.length() - 1, sb.length());
                            selectDataEvent.parameterMap.put("wipeUserId", sb.toString());
                        }
                    }else {
                        selectDataEvent.parameterMap.put("nodeId", info.getNodeId());
                    }
                    // The flag is "1" for CC nodes and "0" for others, passed with the bill id, a
                    // title of "添加" plus the node's type name, the template key and the current
                    // user id.
                    OrganizationActivity.startWithBill(mContext, "v3/organization/flowOptionalTree", info.getBillId(), "添加"+info.getTypeName(), ApprovalFlowActivity.documentsHelper.getTemplateKey(), ConstantConfig.CC.getValue().equals(info.getType()) ? "1" : "0", ApprovalFlowActivity.documentsHelper.getUserId(), MatchTypeEnum.DEFAULT, selectDataEvent);
                }
            });
            // The add cell shows neither a status icon nor a close icon.
            approvalResult.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        } else {
            // Existing approvers cannot be removed here; AUDIT, REFUSE and ADOPT each get their
            // own icon, and any other status hides it.
            close.setVisibility(View.GONE);
            UserInfo userInfo = biz.getUserDTO();
            if (userInfo != null) {
                ImageLoader.loadImage(userInfo.getAvatar(), flowHead);
                nameTxt.setText(userInfo.getRealname());
            }
            if (ConstantConfig.AUDIT.getValue().equals(biz.getStatus())) {
                approvalResult.setImageResource(R.mipmap.status_l_waiting);
            } else if (ConstantConfig.REFUSE.getValue().equals(biz.getStatus())) {
                approvalResult.setImageResource(R.mipmap.status_l_wrong);
            } else if (ConstantConfig.ADOPT.getValue().equals(biz.getStatus())) {
                approvalResult.setImageResource(R.mipmap.status_l_right);
            } else {
                approvalResult.setVisibility(View.GONE);
            }
        }
    }
}
