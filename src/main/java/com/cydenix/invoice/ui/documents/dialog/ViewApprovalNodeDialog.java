/*
 * Shows the approvers or CC recipients of one document flow node as a grid in a full-width bottom
 * dialog. showNodes copies the flow list into the shared nodes list and fills the summary through
 * updateApprovalInfo. It may append a placeholder item with selectType 3 that acts as an "add"
 * button, then builds a fresh adapter. The adapter's close and add buttons post SelectDataEvent
 * through EventBus or open OrganizationActivity, and refreshNodes recomputes the summary after
 * local edits. filterContent keeps only selectType 0 to 2, so the placeholder is never counted as
 * a person.
 */
package com.cydenix.invoice.ui.documents.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.BillFlowCheckDTOListBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewApprovalNodeDialog extends Dialog {

    /**
     * One list instance is handed to each new adapter and also filled by showNodes and loadNodes.
     */
    private List<BillFlowCheckDTOListBean> nodes = new ArrayList<>();
    private ViewApprovalNodeAdapter adapter;
    private DocumentsHelper documentsHelper;
    private TextView titleView;
    /**
     * type is set by showNodes and read by the adapter's add handler. currentType, wayValName and
     * wayVal are stored by updateApprovalInfo so refreshNodes can replay the summary later.
     */
    private String type, nodeId, currentType, wayValName, wayVal;
    private SelectDataEvent selectDataEvent;
    private View approvalLayout;
    private TextView contentText, numberText;
    private RecyclerView recyclerView;

    public ViewApprovalNodeDialog(@NonNull Context context, DocumentsHelper documentsHelper) {
        // The private constructor already runs init. It runs again here after documentsHelper is
        // set, which only reapplies gravity and animation.
        this(context, R.style.DialogStyle);
        this.documentsHelper = documentsHelper;
        init();
    }

    private ViewApprovalNodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        Window window = this.getWindow();
        if (window != null) {
            // Bottom gravity plus the slide animation style give the bottom-sheet look; show()
            // then stretches the width.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Bottom_animation);
        }
    }

    /**
     * A null or empty input yields a new empty list. Items with selectType 3, or any other value,
     * are dropped.
     */
    private List<BillFlowCheckDTOListBean> filterContent(List<BillFlowCheckDTOListBean> flowList) {
        if (ListUtil.isEmpty(flowList)) return new ArrayList<>();
        List<BillFlowCheckDTOListBean> newFlowList = new ArrayList<>();
        for (BillFlowCheckDTOListBean dtoListBean : flowList) {
            if (dtoListBean.selectType == 0 || dtoListBean.selectType == 1 || dtoListBean.selectType == 2) {
                newFlowList.add(dtoListBean);
            }
        }
        return newFlowList;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Leaves the shared list empty after closing.
        if (null != nodes) {
            nodes.clear();
        }
    }

    /**
     * adapter must already exist, which means showNodes has run at least once. refreshNodes
     * recounts from the adapter's current data before the add placeholder is appended.
     */
    public void loadNodes(boolean isCanAddUser, List<BillFlowCheckDTOListBean> flowList) {
        nodes.clear();
        nodes.addAll(flowList);
        refreshNodes();
        if (isCanAddUser) {
            BillFlowCheckDTOListBean dtoListBean = new BillFlowCheckDTOListBean();
            dtoListBean.selectType = 3;
            nodes.add(dtoListBean);
        }
        adapter.setNewData(nodes);
    }

    public void refreshNodes() {
        // The null check makes this a no-op before the first showNodes.
        if (adapter != null)
            updateApprovalInfo(filterContent(adapter.getData()), currentType, wayValName, wayVal);
    }

    /**
     * The fields are saved before the early return, so a later refreshNodes uses the latest type
     * and rule even when this call hides the layout.
     */
    public void updateApprovalInfo(List<BillFlowCheckDTOListBean> flowList, String type, String wayValName, String wayVal) {
        this.currentType = type;
        this.wayValName = wayValName;
        this.wayVal = wayVal;
        if (ListUtil.isEmpty(filterContent(flowList))) {
            approvalLayout.setVisibility(View.GONE);
            return;
        }
        if (ConstantConfig.VERIFY.getValue().equals(type)) {
            approvalLayout.setVisibility(View.VISIBLE);
            // wayVal decides the wording, e.g. 3 counted people under AND gives "3人全部同意后单据通过". A
            // value other than AND or OR falls back to wayValName.
            if (ConstantConfig.AND.getValue().equals(wayVal))
                contentText.setText(filterContent(flowList).size() + "人全部同意后单据通过");
            else if (ConstantConfig.OR.getValue().equals(wayVal))
                contentText.setText(filterContent(flowList).size() + "人任意一人同意后单据通过");
            else contentText.setText(filterContent(flowList).size() + "人" + wayValName + "同意后单据通过");
            // Counts entries whose status is ADOPT. The text shows count/people, e.g. 2 approved
            // of 3 gives "2/3".
            int number = 0;
            for (BillFlowCheckDTOListBean dtoListBean : flowList) {
                if (ConstantConfig.ADOPT.getValue().equals(dtoListBean.getStatus())) {
                    number += 1;
                }
            }
            numberText.setText(number + "/" + filterContent(flowList).size());
        } else {
            if (ConstantConfig.CC.getValue().equals(type)) {
                approvalLayout.setVisibility(View.VISIBLE);
                contentText.setText("审批通过后抄送" + filterContent(flowList).size() + "人");
                // CC nodes show only the sentence, not a progress counter.
                numberText.setVisibility(View.GONE);
            } else {
                approvalLayout.setVisibility(View.GONE);
            }
        }
    }

    public void showNodes(List<BillFlowCheckDTOListBean> flowList, SelectDataEvent selectDataEvent, String title, String type, String wayValName, String wayVal, String nodeId) {
        // show() comes first because the first show triggers onCreate, which looks up titleView,
        // recyclerView and the summary views used below.
        this.show();
        titleView.setText(title);
        this.selectDataEvent = selectDataEvent;
        this.type = type;
        nodes.clear();
        nodes.addAll(flowList);
        this.nodeId = nodeId;
        updateApprovalInfo(flowList, type, wayValName, wayVal);
        // The add placeholder is appended after the summary is computed and only when the event
        // allows adding users.
        if (null != selectDataEvent && selectDataEvent.isCanAddUser) {
            BillFlowCheckDTOListBean dtoListBean = new BillFlowCheckDTOListBean();
            dtoListBean.selectType = 3;
            nodes.add(dtoListBean);
        }
        // A lone item, such as just the add placeholder, gets one column; otherwise the grid has
        // four.
        if (nodes.size() == 1)
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        else recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A new adapter is created on every call, wrapping the shared nodes list.
        adapter = new ViewApprovalNodeAdapter(nodes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_approval_node_dialog_layout);
        titleView = findViewById(R.id.view_approval_node_title);
        recyclerView = findViewById(R.id.approval_rv);
        approvalLayout = findViewById(R.id.view_approval_layout);
        contentText = findViewById(R.id.view_approval_content);
        numberText = findViewById(R.id.view_approval_number);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Stretches the dialog to the full display width after it is shown, when the window
        // attributes can be applied.
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
    }


    /**
     * An inner class, so its click handlers read the dialog's selectDataEvent, type, nodeId,
     * titleView and documentsHelper, and can call refreshNodes.
     */
    public class ViewApprovalNodeAdapter extends BaseQuickAdapter<BillFlowCheckDTOListBean, BaseViewHolder> {

        public ViewApprovalNodeAdapter(List<BillFlowCheckDTOListBean> data) {
            super(R.layout.view_approval_node_item, data);
        }

        @Override
        public void convert(@NonNull final BaseViewHolder holder, final BillFlowCheckDTOListBean item) {
            SimpleDraweeView headImg = holder.getView(R.id.item_approval_head_img);
            ImageView statusImg = holder.getView(R.id.item_statu_img);
            ImageView closeImg = holder.getView(R.id.item_close_icon);
            TextView nameText = holder.getView(R.id.item_approval_name);
            // Deletable items are switched to selectType 2 on the item itself. The add handler and
            // filterContent then treat them as removable people.
            if (item.isCanDelUser()) item.selectType = 2;
            if (item.selectType == 2) {//允许删除人
                closeImg.setVisibility(View.VISIBLE);
                statusImg.setVisibility(View.GONE);
                UserInfo userDTO = item.getUserDTO();
                if (null != userDTO) {
                    ImageLoader.loadImage(userDTO.getAvatar(), headImg);
                    nameText.setText(userDTO.getRealname());
                }
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete event is posted only when both the event and the user exist.
                        // The local removal below runs either way.
                        if (null != selectDataEvent && null != item.getUserDTO()) {
                            selectDataEvent.setDelId(item.getUserDTO().getId());
                            selectDataEvent.setOperationType("delete");
                            EventBus.getDefault().post(selectDataEvent);
                        }
                        // Removes the tapped item by its layout position, then refreshNodes
                        // recounts the summary and notifyDataSetChanged redraws the grid.
                        getData().remove(holder.getLayoutPosition());
                        refreshNodes();
                        notifyDataSetChanged();
                    }
                });
            } else if (item.selectType == 3) {//允许添加人
                headImg.setImageResource(R.mipmap.flow_add);
                nameText.setText("添加");
                headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects selectType 2 users without duplicates (compared by UserInfo
                        // equality) as the preselected list. selectType 1 item ids are joined as
                        // "id," pieces.
                        List<BillFlowCheckDTOListBean> data = getData();
                        List<UserInfo> userList = new ArrayList<>();
                        StringBuilder userBuilder = new StringBuilder();
                        for (BillFlowCheckDTOListBean dtoListBean : data) {
                            if (dtoListBean.selectType == 2) {
                                if (null == dtoListBean.getUserDTO()) continue;
                                UserInfo userInfo = dtoListBean.getUserDTO();
                                if (!userList.contains(userInfo))
                                    userList.add(userInfo);
                            } else if (dtoListBean.selectType == 1) {
                                userBuilder.append(dtoListBean.getId()).append(",");
                            }
                        }
                        selectDataEvent.setData(userList);
                        if (ConstantConfig.CC.getValue().equals(type)) {
                            if (userBuilder.length() > 0) {
                                // Drops the trailing comma, e.g. "a,b," becomes "a,b". A CC node
                                // sends these as wipeUserId; any other node sends its nodeId
                                // instead.
                                userBuilder.delete(userBuilder.length() - 1, userBuilder.length());
                                selectDataEvent.parameterMap.put("wipeUserId", userBuilder.toString());
                            }
                        } else selectDataEvent.parameterMap.put("nodeId", nodeId);
                        // The picker gets "1" for CC nodes and "0" otherwise, plus the template
                        // key, the user id and the filled event.
                        OrganizationActivity.startForTemplate(mContext, "v3/organization/flowOptionalTree", "添加" + titleView.getText(),
                                documentsHelper.getTemplateKey(), (ConstantConfig.CC.getValue().equals(type)) ? "1" : "0",
                                documentsHelper.getUserId(), selectDataEvent);
                    }
                });
                statusImg.setVisibility(View.GONE);
                closeImg.setVisibility(View.GONE);
            } else {
                // Read-only people (selectType 0, 1 or other) show no close button. A status icon
                // is shown when the status is one of the three known ones.
                closeImg.setVisibility(View.GONE);
                UserInfo userDTO = item.getUserDTO();
                if (null != userDTO) {
                    ImageLoader.loadImage(userDTO.getAvatar(), headImg);
                    nameText.setText(userDTO.getRealname());
                }
                if (ConstantConfig.AUDIT.getValue().equals(item.getStatus())) {
                    statusImg.setImageResource(R.mipmap.status_l_waiting);
                } else if (ConstantConfig.REFUSE.getValue().equals(item.getStatus())) {
                    statusImg.setImageResource(R.mipmap.status_l_wrong);
                } else if (ConstantConfig.ADOPT.getValue().equals(item.getStatus())) {
                    statusImg.setImageResource(R.mipmap.status_l_right);
                } else statusImg.setVisibility(View.GONE);
            }
        }
    }

}
