/*
 * Renders the approval-flow footer of a document form as a horizontal list of flow nodes, and
 * keeps the node data in step with what the user picks. When an item is bound, either the
 * template's stored flow list is shown, or the flow is requested from the server through
 * loadFlowData, and applyFlowList puts the result into the adapter. Tapping a node's label or
 * avatar goes through openNodeSelector. Nodes with no people open an organization picker, and
 * nodes that have people open the approval-node dialog. Add and delete results come back through a
 * later bind of the same FormDataJsonBean with refreshItem set to 2, and that bind edits the node
 * held at dataEvent.lposition. changedNodes, allNodes, visibleNodes and allExpanded belong to the
 * delegate instance, so every item it binds shares them.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.BillFlowCheckDTOListBean;
import com.cydenix.base.model.documents.FlowCountersignInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ApprovalProcessLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.dialog.ViewApprovalNodeDialog;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@AutoService(InjectInterface.class)
public class ApprovalProcessDelegate extends BaseItemDelegate<FormDataJsonBean, ApprovalProcessDelegate.ViewHolder> {

    // 审批节点弹窗
    private ViewApprovalNodeDialog approvalNodeDialog;

    // 为 true 时隐藏已自动跳过的节点
    private boolean allExpanded;
    // 提交请求层
    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();

    /**
     * The dialog is built in a task posted to the main looper, so documentsHelper.activity is read
     * only after the constructor has returned. approvalNodeDialog stays null until that task runs.
     */
    public ApprovalProcessDelegate() {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(this::createApprovalDialog);
    }

    /**
     * A node counts as processed when its status is AUDIT, REFUSE or ADOPT. A null or unknown
     * status gives false, which selects the gray connector and the plain icons.
     */
    private boolean isStatusProcessed(FlowCountersignInfo item) {
        return ConstantConfig.AUDIT.getValue().equals(item.getStatus())
                || ConstantConfig.REFUSE.getValue().equals(item.getStatus())
                || ConstantConfig.ADOPT.getValue().equals(item.getStatus());
    }

    // 变更的节点信息
    private HashMap<String, FlowCountersignInfo> changedNodes = new HashMap<>();

    /**
     * 创建审批节点选择器
     */
    private void createApprovalDialog() {
        // The dialog is created once per delegate and reused by every node click and every
        // directDialog add.
        approvalNodeDialog = new ViewApprovalNodeDialog(documentsHelper.activity, documentsHelper);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Only form fields whose resolved type is FLOW_FOOTER_TYPE are bound by this delegate.
        return FLOW_FOOTER_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    /**
     * Keeps the view-binding so that binds can reach the title, the horizontal RecyclerView and
     * the expand button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ApprovalProcessLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull ApprovalProcessLayoutBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    /**
     * Nodes left after dropping those that are both hidden and ADOPT. The adapter shows this list
     * while allExpanded is true.
     */
    private List<FlowCountersignInfo> visibleNodes = new ArrayList<>(); // 显示的节点
    /**
     * Every node from the last flow result, shown after the user toggles the skipped nodes back
     * in.
     */
    private List<FlowCountersignInfo> allNodes = new ArrayList<>(); // 所有的节点

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ApprovalProcessLayoutBinding binding = ApprovalProcessLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean formData) {
        // The holder is marked non-recyclable so that its view is not handed to another position.
        holder.setIsRecyclable(false);
        BaseQuickAdapter quickAdapter;
        // The node adapter is cached on formData.quickAdapter, so later binds reuse it and keep
        // its node data instead of rebuilding it.
        if (formData.quickAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.binding.mTvApprovalTitle.getContext());
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            holder.binding.mRecyclerView.setLayoutManager(linearLayoutManager);
            // Uses the flag that applyFlowList set on an earlier load, if there was one.
            holder.binding.btnExpand.setVisibility(allExpanded ? View.VISIBLE : View.GONE);
            // Each row is one flow node. convert draws the connector line, icon, label and status,
            // and wires the clicks that open the selector.
            quickAdapter = new BaseQuickAdapter<FlowCountersignInfo, BaseViewHolder>(R.layout.approval_process_item, null) {
                @Override
                public void convert(@NonNull final BaseViewHolder viewHolder, final FlowCountersignInfo item) {
                    viewHolder.setIsRecyclable(false);
                    View leftLine = viewHolder.getView(R.id.left_line);
                    TextView approvalTag = viewHolder.getView(R.id.approval_tag);
                    ImageView dfcsStatuImg = viewHolder.getView(R.id.dfcs_statu_img);
                    SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.approval_head_img);

                    View textLayout = viewHolder.getView(R.id.text_layout);
                    View mustVerify = viewHolder.getView(R.id.mark_must);
                    // The required marker appears only on VERIFY nodes that let the user add
                    // people.
                    mustVerify.setVisibility(item.isCanAddUser() && ConstantConfig.VERIFY.getValue().equals(item.getType())
                            ? View.VISIBLE : View.GONE);

                    // The key joins type and node id as plain strings, for example type "a" with
                    // node id "12" gives "a12". The same form is used by the put calls in
                    // onBindItemViewHolder.
                    String nodeTypeKey = item.getType() + item.getNodeId(); // FlowCountersignInfo type字段对应于ConstantConfig类中相关常量
                    // 加载审批节点变动属性
                    FlowCountersignInfo changeInfo = changedNodes.get(nodeTypeKey);
                    // 自选审批节点数据回调自动处理刷新，只有刷新字段设置成1才能触发
                    if (changeInfo != null && formData.refreshItem == 1
                            && nodeTypeKey.equals(changeInfo.getType() + changeInfo.getNodeId())) {
                        // After a server reload with refreshItem 1, self-selected people recorded
                        // in changedNodes are carried over to the freshly returned node. This
                        // happens only when both the old and the new node allow adding users.
                        if (changeInfo.isCanAddUser() && item.isCanAddUser()) { // 可自选节点数据增量更新项
                            List<BillFlowCheckDTOListBean> historyData
                                    = changeInfo.getBillFlowCheckDTOList();
                            Iterator<BillFlowCheckDTOListBean> iterator = historyData.iterator();
                            List<BillFlowCheckDTOListBean> addItems = new ArrayList<>();
                            List<BillFlowCheckDTOListBean> currData = item.getBillFlowCheckDTOList();
                            while (iterator.hasNext()) {
                                BillFlowCheckDTOListBean next = iterator.next();
                                // Only selectType 2 entries (user-picked) are carried over. For
                                // example, if the old node had picked users A and B and the server
                                // returns A only, B is appended.
                                if (next.selectType == 2) {
                                    boolean isContainNameOfId = false;
                                    for (BillFlowCheckDTOListBean addTag : currData) {
                                        if (addTag.getUserDTO() != null
                                                && addTag.getUserDTO().getId().equals(next.getUserDTO().getId())) {
                                            isContainNameOfId = true;
                                            break;
                                        }
                                    }
                                    if (!isContainNameOfId) {
                                        addItems.add(next);
                                    }
                                }
                            }
                            // The submit list is updated only when something was actually
                            // appended.
                            if (!ListUtil.isEmpty(addItems)) {
                                item.getBillFlowCheckDTOList().addAll(addItems);
                                documentsHelper.template.setSubmitApprovalFlowList(getData());
                            }
                        }
                    }

                    // The first node gets a transparent 15dp left line, so no connector is drawn
                    // before it.
                    if (viewHolder.getLayoutPosition() == 0) {
                        leftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        ViewGroup.LayoutParams layoutParams = leftLine.getLayoutParams();
                        layoutParams.width = DisplayUtil.dp2px(mContext, 15);
                        leftLine.setLayoutParams(layoutParams);
                    } else if (viewHolder.getLayoutPosition() == getData().size() - 1
                            && ConstantConfig.CC.getValue().equals(item.getType())) {
                        // A CC node in the last position gets a 2dp dotted connector, solid when
                        // processed and gray otherwise.
                        ViewGroup.LayoutParams layoutParams = leftLine.getLayoutParams();
                        layoutParams.height = DisplayUtil.dp2px(mContext, 2);
                        leftLine.setLayoutParams(layoutParams);
                        // 抄送节点虚线显示
                        leftLine.setBackground(ContextCompat.getDrawable(mContext, isStatusProcessed(item)
                                ? R.drawable.shape_dotted_line : R.drawable.shape_dotted_gray_line));
                    } else {
                        // Every other node gets a 1dp connector, blue when processed and gray
                        // otherwise.
                        ViewGroup.LayoutParams layoutParams = leftLine.getLayoutParams();
                        layoutParams.height = DisplayUtil.dp2px(mContext, 1);
                        leftLine.setLayoutParams(layoutParams);
                        leftLine.setBackground(ContextCompat.getDrawable(mContext, isStatusProcessed(item)
                                ? R.color.common_bg_blue : R.color.common_font_gray));
                    }
                    // 提交人
                    if (ConstantConfig.APPLY.getValue().equals(item.getType())) {
                        // The submitter node shows the real name of the first entry's user when
                        // one is present.
                        simpleDraweeView.setImageResource(R.mipmap.flow_post2);
                        if (!ListUtil.isEmpty(item.getBillFlowCheckDTOList())
                                && item.getBillFlowCheckDTOList().get(0).getUserDTO() != null) {
                            approvalTag.setText(item.getBillFlowCheckDTOList().get(0).getUserDTO().getRealname());
                        }
                    } else if (ConstantConfig.CC.getValue().equals(item.getType())) { // 抄送人
                        simpleDraweeView.setImageResource(isStatusProcessed(item)
                                ? R.mipmap.flow_cc2 : R.mipmap.flow_cc);
                        // An empty CC node that allows adding shows a blue prompt to choose people
                        // instead of a name.
                        if (ListUtil.isEmpty(item.getBillFlowCheckDTOList()) && item.isCanAddUser()) {
                            approvalTag.setText("选择" + item.getTypeName());
                            approvalTag.setTextColor(ContextCompat.getColor(mContext, R.color.common_bg_blue));
                        } else {
                            // Two or more people give a count, for example 3 people give "抄送3人".
                            // One person gives that person's real name.
                            if (item.getBillFlowCheckDTOList() != null && item.getBillFlowCheckDTOList().size() > 1) {
                                approvalTag.setText("抄送" + item.getBillFlowCheckDTOList().size() + "人");
                            } else if (!ListUtil.isEmpty(item.getBillFlowCheckDTOList())
                                    && item.getBillFlowCheckDTOList().get(0).getUserDTO() != null) {
                                approvalTag.setText("抄送" + item.getBillFlowCheckDTOList().get(0).getUserDTO().getRealname());
                            }
                            approvalTag.setTextColor(ContextCompat.getColor(mContext, R.color.common_font_dark_black));
                        }
                    } else {// 审批节点或者其他节点 传阅
                        simpleDraweeView.setImageResource(isStatusProcessed(item)
                                ? R.mipmap.flow_pin2 : R.mipmap.flow_pin);
                        if (ListUtil.isEmpty(item.getBillFlowCheckDTOList()) && item.isCanAddUser()) {
                            approvalTag.setText("选择" + item.getTypeName());
                            approvalTag.setTextColor(ContextCompat.getColor(mContext, R.color.common_bg_blue));
                        } else {
                            // With several people the label is the count followed by the way name,
                            // for example 3 entries and way name X give "3人X".
                            if (item.getBillFlowCheckDTOList() != null && item.getBillFlowCheckDTOList().size() > 1) {
                                approvalTag.setText(item.getBillFlowCheckDTOList().size() + "人" + item.getWayValName());
                            } else if (!ListUtil.isEmpty(item.getBillFlowCheckDTOList())) {
                                UserInfo user = item.getBillFlowCheckDTOList().get(0).getUserDTO();
                                // For a single entry with no user attached, the way name is shown
                                // instead.
                                approvalTag.setText(user == null ? item.getWayValName() : user.getRealname());
                            }
                            approvalTag.setTextColor(ContextCompat.getColor(mContext, R.color.common_font_dark_black));
                        }
                    }
                    // Processed statuses pick a status image. Any other status hides the image.
                    if (ConstantConfig.AUDIT.getValue().equals(item.getStatus())) {
                        dfcsStatuImg.setImageResource(R.mipmap.status_l_waiting);
                    } else if (ConstantConfig.REFUSE.getValue().equals(item.getStatus())) {
                        dfcsStatuImg.setImageResource(R.mipmap.status_l_wrong);
                    } else if (ConstantConfig.ADOPT.getValue().equals(item.getStatus())) {
                        dfcsStatuImg.setImageResource(R.mipmap.status_l_right);
                    } else {
                        dfcsStatuImg.setVisibility(View.GONE);
                    }
                    viewHolder.setText(R.id.approval_name, item.getTypeName());

                    // The label and the avatar both open the selector for this node, using the
                    // row's current adapter position.
                    textLayout.setOnClickListener(new View.OnClickListener() {
                        // 点击审批节点、抄送节点
                        @Override
                        public void onClick(View v) {
                            openNodeSelector(mContext, viewHolder, formData, item);
                        }
                    });
                    simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                        // 点击审批节点、抄送节点
                        @Override
                        public void onClick(View v) {
                            openNodeSelector(mContext, viewHolder, formData, item);
                        }
                    });
                }
            };
            BaseQuickAdapter newAdapter = quickAdapter;
            holder.binding.btnExpand.setOnClickListener(view -> onExpandToggle(holder, newAdapter, view));
            holder.binding.mRecyclerView.setAdapter(quickAdapter);
            formData.quickAdapter = quickAdapter;
        } else {
            // Rebinding with a cached adapter only sets a new layout manager and reattaches the
            // existing adapter and expand listener.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.binding.mTvApprovalTitle.getContext());
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            holder.binding.mRecyclerView.setLayoutManager(linearLayoutManager);
            quickAdapter = (BaseQuickAdapter) formData.quickAdapter;
            BaseQuickAdapter cachedAdapter = quickAdapter;
            holder.binding.btnExpand.setOnClickListener(view -> onExpandToggle(holder, cachedAdapter, view));
            holder.binding.mRecyclerView.setAdapter(quickAdapter);
        }
        // Stays false while a reload with refreshItem 1 is pending, so that flag survives until
        // convert has merged the changed nodes.
        boolean refreshComplete = false;
        // In mode three the template's stored flow list is shown directly and no server request is
        // made.
        if (documentsHelper.isModeThree()) {
            applyFlowList(documentsHelper.template.getBillFlowList(), quickAdapter, holder);
            refreshComplete = true;
        } else {
            // frist marks that the initial flow request for this field has already been sent.
            if (formData.frist == 0) {
                formData.frist = 1;
                if (!documentsHelper.isModeThreeOrFour()) {
                    // Outside modes three and four the template id is taken from the record id
                    // before the flow is requested.
                    documentsHelper.flowSubmitData.templateId = documentsHelper.flowSubmitData.id;
                }
                loadFlowData(quickAdapter, holder,
                        documentsHelper.flowSubmitData.unitType,
                        documentsHelper.flowSubmitData.amount,
                        documentsHelper.flowSubmitData.billTemplateType,
                        documentsHelper.flowSubmitData.number,
                        documentsHelper.flowSubmitData.templateId,
                        documentsHelper.flowSubmitData.id);
            }
            // 为 1 时保留刷新标记，供节点数据返回后的列表绑定使用
            if (formData.refreshItem == 1) { // 自选审批类型发生变化刷新
                // Requests the flow again. Because refreshComplete stays false, refreshItem is
                // still 1 when the new nodes are bound and merged in convert.
                loadFlowData(quickAdapter, holder,
                        documentsHelper.flowSubmitData.unitType,
                        documentsHelper.flowSubmitData.amount,
                        documentsHelper.flowSubmitData.billTemplateType,
                        documentsHelper.flowSubmitData.number,
                        documentsHelper.flowSubmitData.templateId,
                        documentsHelper.flowSubmitData.id);
            } else {
                // 删除，添加节点都会回调此处进行刷新
                if (formData.refreshItem == 2) {
                    // 当前的内容项被删除了节点
                    if (!TextUtils.isEmpty(formData.dataEvent.getDelId())
                            && "delete".equals(formData.dataEvent.getOperationType())) {
                        // 找到更新的节点
                        FlowCountersignInfo curNode = (FlowCountersignInfo) quickAdapter.getData().get(formData.dataEvent.lposition);
                        // 删除相应的人员
                        Iterator<BillFlowCheckDTOListBean> iterator = curNode.getBillFlowCheckDTOList().iterator();
                        // Removes every entry whose user id matches delId, not just the first one.
                        while (iterator.hasNext()) {
                            BillFlowCheckDTOListBean next = iterator.next();
                            if (next.getUserDTO() != null && formData.dataEvent.getDelId().equals(next.getUserDTO().getId())) {
                                iterator.remove();
                            }
                        }
                        // Records the edited node so convert can find it by its type and node id
                        // key.
                        changedNodes.put(curNode.getType() + curNode.getNodeId(), curNode);
                        documentsHelper.template.setSubmitApprovalFlowList(quickAdapter.getData());
                    } else if ("add".equals(formData.dataEvent.getOperationType())) { // 添加节点
                        // 数据内容
                        Collection<UserInfo> data = (Collection<UserInfo>) formData.dataEvent.data;
                        // lposition is the node's index in the horizontal list, set by
                        // openNodeSelector from the clicked row.
                        FlowCountersignInfo curNode = (FlowCountersignInfo) quickAdapter.getData().get(formData.dataEvent.lposition);
                        List<BillFlowCheckDTOListBean> billFlowCheckDTOList = curNode.getBillFlowCheckDTOList();
                        // A node with no list gets a new one, which is attached back to the node
                        // further down.
                        if (billFlowCheckDTOList == null) {
                            billFlowCheckDTOList = new ArrayList<>();
                        }
                        // 移除之前自选的人员
                        Iterator<BillFlowCheckDTOListBean> iterator = billFlowCheckDTOList.iterator();
                        // Earlier self-selected people are dropped first, so the picker's result
                        // replaces them instead of adding to them.
                        while (iterator.hasNext()) {
                            if (iterator.next().selectType == 2) {
                                iterator.remove();
                            }
                        }
                        // Each picked user becomes a deletable selectType 2 entry appended at the
                        // end. Node states other than directJump and directDialog append nothing.
                        for (UserInfo user : data) {
                            BillFlowCheckDTOListBean nodeInfo = new BillFlowCheckDTOListBean();
                            nodeInfo.selectType = 2;
                            nodeInfo.setUserId(user.getUserId());
                            nodeInfo.setCanDelUser(true);
                            nodeInfo.setUserDTO(user);
                            if ("directJump".equals(formData.dataEvent.getNodeState())) { // 直接添加到末尾
                                billFlowCheckDTOList.add(billFlowCheckDTOList.size(), nodeInfo);
                            } else if ("directDialog".equals(formData.dataEvent.getNodeState())) { // 弹窗编辑节点
                                billFlowCheckDTOList.add(billFlowCheckDTOList.size(), nodeInfo);
                            }
                        }
                        // Needed when the list was created above, because otherwise the node would
                        // keep its null list.
                        curNode.setBillFlowCheckDTOList(billFlowCheckDTOList);
                        // 记录变动的节点到缓存，便于刷新列表
                        changedNodes.put(curNode.getType() + curNode.getNodeId(), curNode);
                        documentsHelper.template.setSubmitApprovalFlowList(quickAdapter.getData());
                        if ("directDialog".equals(formData.dataEvent.getNodeState())) { // 弹窗编辑节点
                            // Only dialog edits refresh the open dialog. The null check covers a
                            // bind that runs before the posted dialog creation.
                            if (approvalNodeDialog != null) {
                                approvalNodeDialog.loadNodes(
                                        formData.dataEvent.isCanAddUser,
                                        billFlowCheckDTOList
                                );
                            }
                        }
                        // 刷新直接跳转到添加项指定的位置
                        holder.binding.mRecyclerView.post(()
                                -> holder.binding.mRecyclerView.scrollToPosition(formData.dataEvent.lposition));
                    }
                }
                // 数据刷新完成
                refreshComplete = true;
            }
        }
        // Any bind that finishes without a pending reload sets refreshItem to -1, so a delete or
        // add event is applied only once.
        if (refreshComplete) { // 刷新完成后重置状态值
            formData.refreshItem = -1;
        }
    }

    /**
     * Builds the SelectDataEvent that describes the clicked node, then opens either the
     * organization picker or the node dialog. The event carries the node's position, type and
     * limits.
     */
    public void openNodeSelector(Context mContext, BaseViewHolder viewHolder, FormDataJsonBean formData, FlowCountersignInfo item) {
        // 打开审批节点选择器
        SelectDataEvent dataEvent = new SelectDataEvent(documentsHelper.eventTag);
        dataEvent.setAmount(documentsHelper.flowSubmitData.amount);
        dataEvent.setNumber(documentsHelper.flowSubmitData.number);
        // formData对应表单值
        dataEvent.setType(formData.getType());
        dataEvent.setId(item.getId());
        // 设置item在recycerLayout布局中的位置
        dataEvent.setLposition(viewHolder.getAdapterPosition());
        dataEvent.setPosition(documentsHelper.adapter.getPosition());
        dataEvent.setCanAddUser(item.isCanAddUser());
        // 类型全部设置成2 统一处理
        dataEvent.setRefreshType(2);
        // 审批节点最多20人，其他节点最多100人
        if (ConstantConfig.VERIFY.getValue().equals(item.getType())) {
            dataEvent.setApproverLimit(20);
        } else {
            dataEvent.setApproverLimit(100);
        }
        List<BillFlowCheckDTOListBean> billFlowCheckDTOList = item.getBillFlowCheckDTOList();
        // 曾经选择过的节点人员
        StringBuilder wipeUserId = new StringBuilder();
        if (!ListUtil.isEmpty(billFlowCheckDTOList)) {
            List<UserInfo> userSelect = new ArrayList<>();
            // Self-selected entries become preselected users for the picker. Entries with
            // selectType 0 or 1 only add their user id to the exclusion string.
            for (int i = 0; i < billFlowCheckDTOList.size(); i++) {
                BillFlowCheckDTOListBean billFlowCheckDTOListBean = item.getBillFlowCheckDTOList().get(i);
                if (billFlowCheckDTOListBean.selectType == 2) { // 自选人员，记录用户信息
                    UserInfo userInfo = new UserInfo();
                    userInfo.selectType = billFlowCheckDTOListBean.selectType;
                    userInfo.setUserId(billFlowCheckDTOListBean.getUserDTO().getId());
                    userInfo.setAvatar(billFlowCheckDTOListBean.getUserDTO().getAvatar());
                    userInfo.setRealname(billFlowCheckDTOListBean.getUserDTO().getRealname());
                    userSelect.add(userInfo);
                } else if (billFlowCheckDTOListBean.selectType == 1
                        || billFlowCheckDTOListBean.selectType == 0) {
                    UserInfo userDTO = billFlowCheckDTOListBean.getUserDTO();
                    if (userDTO != null) {
                        wipeUserId.append(userDTO.getId()).append(",");
                    }
                }
            }
            dataEvent.setData(userSelect);
        }
        // 抄送节点
        if (ConstantConfig.CC.getValue().equals(item.getType())) {
            if (wipeUserId.length() > 0) {
                // The trailing comma is removed, for example "7,9," becomes "7,9". Only CC nodes
                // send this exclusion, and other nodes send their nodeId instead.
                wipeUserId.delete(wipeUserId.length() - 1, wipeUserId.length());
                // 过滤已有人员，多个用逗号分隔
                dataEvent.parameterMap.put("wipeUserId", wipeUserId.toString());
            }
        } else {
            // 记录当前节点id
            dataEvent.parameterMap.put("nodeId", item.getNodeId());
        }
        // An empty node opens the picker only when it allows adding. Otherwise the click does
        // nothing.
        if (ListUtil.isEmpty(item.getBillFlowCheckDTOList())) {
            if (item.isCanAddUser()) { // 可添加人员
                dataEvent.setNodeState("directJump");
                // 选择自选节点人员，跳转到通讯录
                OrganizationActivity.startForTemplate(mContext,
                        "v3/organization/flowOptionalTree",
                        "添加" + item.getTypeName(), documentsHelper.getTemplateKey(),
                        // 抄送节点传 1，否则传 0
                        ConstantConfig.CC.getValue().equals(item.getType()) ?
                                "1" : "0",
                        documentsHelper.getUserId(),
                        dataEvent);
            }
        } else { // 已有节点人员，弹窗展示
            // directDialog tells the later add branch to append the picked users and reload the
            // dialog's node list.
            dataEvent.setNodeState("directDialog");
            approvalNodeDialog.showNodes(
                    item.getBillFlowCheckDTOList(),
                    dataEvent, item.getTypeName(),
                    item.getType(),
                    item.getWayValName(),
                    item.getWayVal(),
                    item.getNodeId()
            );
        }
    }

    /**
     * 加载审批节点数据
     */
    public void loadFlowData(final BaseQuickAdapter adapter, ViewHolder holder, String unitType, String amount, String billTemplateType, String number, String templateId, String id) {
        // The current form values are serialized into submitData first, so the flow request
        // carries the latest field data. isDraft is true only in the APPROVAL_EDIT state.
        documentsHelper.submitData.setCustomData(documentsHelper.exposeGson.toJson(documentsHelper.template.getFormDataJson()));
        // 是否为审批编辑状态
        boolean isDraft = ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey);
        serverApi.buildFlow(unitType, amount, billTemplateType, number,
                templateId, id,
                documentsHelper.getUserId(),
                documentsHelper.getUserDepartmentId(),
                documentsHelper.submitData.getCustomData(),
                isDraft,
                new CallBack<List<FlowCountersignInfo>>() {
                    @Override
                    public void onSuccess(List<FlowCountersignInfo> data, String response, String msg) {
                        // A successful response replaces the list and resets the expand state
                        // through applyFlowList.
                        applyFlowList(data, adapter, holder);
                    }

                    @Override
                    public void onFailed(int code, String response, String msg) {
                        // On failure only a toast is shown, and the adapter keeps its previous
                        // nodes.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 节点展开和收起
     */
    private void onExpandToggle(ViewHolder holder, BaseQuickAdapter quickAdapter, View view) {
        // True shows only the visible nodes with a label offering to expand. False shows every
        // node with a label offering to collapse the skipped ones.
        allExpanded = !allExpanded;
        holder.binding.btnExpand.setText(allExpanded ? "展开全部节点" : "收起自动跳过节点");
        ViewUtil.setRightDrawable(view.getContext(), holder.binding.btnExpand,
                allExpanded ? R.mipmap.icon_process_open : R.mipmap.icon_process_close);
        quickAdapter.setNewData(allExpanded ? visibleNodes : allNodes);
    }

    /**
     * 刷新列表
     */
    private void applyFlowList(List<FlowCountersignInfo> flowCountersignInfos, BaseQuickAdapter quickAdapter, ViewHolder holder) {
        // Both lists and the flag are reset on every load, so the state of an earlier flow does
        // not carry over.
        allNodes.clear();
        visibleNodes.clear();
        allExpanded = false;
        if (!ListUtil.isEmpty(flowCountersignInfos)) {
            allNodes.addAll(flowCountersignInfos);
            for (FlowCountersignInfo flowCountersignInfo : flowCountersignInfos) {
                // 收起节点时忽略已跳过的节点
                if (flowCountersignInfo.isHiddenNode()
                        && ConstantConfig.ADOPT.getValue().equals(flowCountersignInfo.getStatus())) {
                    // Any node that is both hidden and ADOPT sets the flag and is skipped. For
                    // example, 4 nodes with one of them hidden and adopted give 4 in allNodes and
                    // 3 in visibleNodes.
                    allExpanded = true;
                    continue;
                }
                visibleNodes.add(flowCountersignInfo);
            }
        }
        // The expand button appears only when at least one node was skipped.
        holder.binding.btnExpand.setVisibility(allExpanded ? View.VISIBLE : View.GONE);
        // With no skipped nodes the adapter receives the input list itself, which may be null or
        // empty.
        quickAdapter.setNewData(allExpanded ? visibleNodes : flowCountersignInfos);
        // The template's submit list is set to whatever the adapter now shows, which is the
        // collapsed list when nodes were skipped.
        documentsHelper.template.setSubmitApprovalFlowList(quickAdapter.getData());
    }
}
