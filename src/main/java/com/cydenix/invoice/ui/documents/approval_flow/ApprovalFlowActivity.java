/*
 * Lets the user review and fill in the approval route of a bill before submitting it. launch()
 * stores the form's DocumentsHelper in a static field and opens the screen with the route, and
 * initView() shows one FlowNodeAdapter row per node, each with its own grid of people. Adding
 * people goes through the organization picker, whose answer comes back as a SelectDataEvent and
 * rewrites that node's list. Submitting strips the add cells, checks that each non-CC node has
 * people, validates the form and sends the bill; when the screen stays open, the add cells are put
 * back. Leaving by back or the title icon clears the chosen route.
 */
package com.cydenix.invoice.ui.documents.approval_flow;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.BillFlowCheckDTOListBean;
import com.cydenix.base.model.documents.BillVoBillFlowDTO;
import com.cydenix.base.model.documents.FlowCountersignInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityApprovalFlowLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.isubmit.ISubmitInterface;
import com.cydenix.invoice.ui.isubmit.ISubmitInterfaceImpl;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalFlowActivity extends BaseBindingActivity<ActivityApprovalFlowLayoutBinding> implements View.OnClickListener {
    /**
     * Intent extra keys; launch() writes them and initView() reads them back.
     */
    private static final String EXTRA_BILL_FLOW = "BillVoBillFlowDTO";
    private static final String EXTRA_REEDIT_SUBMISSION="reeditSubmission";
    /**
     * Static so that the adapters can reach it; launch() must set it before the activity starts,
     * and it lives on after the activity finishes. A screen created without it (restored after the
     * process died) closes at once.
     */
    public static DocumentsHelper documentsHelper;
    /**
     * Nodes whose user list was changed on this screen, keyed by node type followed by node id; a
     * later change to the same node replaces its entry.
     */
    private HashMap<String, FlowCountersignInfo> countersignInfoMap = new HashMap<>();

    /**
     * Built in initView(); the submit failure callback passes server errors to it.
     */
    private ISubmitInterface submitInterface;
    /**
     * The FlowNodeAdapter over the route's nodes; it is null until initView(), which is why
     * submitApproval() and restoreAddCells() check it.
     */
    private BaseQuickAdapter adapter;
    /**
     * Taken from the reedit extra; when it equals the name of ButtonType.APPROVAL_EDIT the bill
     * goes to the update endpoint, otherwise to create.
     */
    private String reeditMode;//重新提交

    /**
     * These static getters let the adapters, which hold only the activity reference, reach its
     * private state.
     */
    public static HashMap getCountersignInfoMap(ApprovalFlowActivity activity) {
        return activity.countersignInfoMap;
    }

    public static BaseQuickAdapter getFlowAdapter(ApprovalFlowActivity activity) {
        return activity.adapter;
    }

    public static ISubmitInterface getSubmitInterface(ApprovalFlowActivity activity) {
        return activity.submitInterface;
    }

    /**
     * The helper must be set here before startActivity, because initView() reads it; the route
     * travels as a serialized extra.
     */
    public static void launch(Context context,DocumentsHelper documentsHelperTemp, BillVoBillFlowDTO billVoBillFlowDTO,String reeditSubmission) {
        documentsHelper = documentsHelperTemp;
        Intent intentShow = new Intent(context, ApprovalFlowActivity.class);
        intentShow.putExtra(EXTRA_BILL_FLOW, billVoBillFlowDTO);
        intentShow.putExtra(EXTRA_REEDIT_SUBMISSION,reeditSubmission);
        context.startActivity(intentShow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(SelectDataEvent event) {
        // Picker results for other screens arrive as the same event type, so only events naming
        // this class are handled, and only refreshType 2 with data changes a node.
        if (!ApprovalFlowActivity.class.getSimpleName().equals(event.className)) return;
        if (event.data != null && event.refreshType == 2) {
            Collection<UserInfo> selectList = (Collection<UserInfo>) event.data;
            // lposition is the node row's adapter position, taken when its add cell was tapped, so
            // it picks the node that asked.
            FlowCountersignInfo flowCountersignInfo = (FlowCountersignInfo) adapter.getData().get(event.lposition);
            // A node with no list gets a new one, which is stored back on the node further down.
            List<BillFlowCheckDTOListBean> entityUserList = flowCountersignInfo.getBillFlowCheckDTOList() == null ? new ArrayList<>() : flowCountersignInfo.getBillFlowCheckDTOList();
            entityUserList = entityUserList == null ? new ArrayList<>() : entityUserList;
            Iterator<BillFlowCheckDTOListBean> its = entityUserList.iterator();
            while (its.hasNext()) {
                BillFlowCheckDTOListBean biz = its.next();
                //移除未提交的内容
                if (biz.selectType == 2 || biz.selectType == 3) {
                    its.remove();
                }
            }
            // The picker returns the whole chosen set, so earlier choices (type 2) and the add
            // cell were dropped above and the result goes after the existing approvers. Example:
            // [A(type 1), B(type 2), add(type 3)] with {B, C} picked becomes [A], then [A, B, C],
            // then [A, B, C, add] below.
            for (UserInfo userInfo : selectList) {
                BillFlowCheckDTOListBean billFlowCheckDTOListBean = new BillFlowCheckDTOListBean();
                billFlowCheckDTOListBean.selectType = 2;
                billFlowCheckDTOListBean.setUserId(userInfo.getUserId());
                billFlowCheckDTOListBean.setCanDelUser(true);
                billFlowCheckDTOListBean.setUserDTO(userInfo);
                entityUserList.add(entityUserList.size(), billFlowCheckDTOListBean);
            }

            // The add cell always goes last, and only on nodes that allow adding.
            if (flowCountersignInfo.isCanAddUser()) {
                BillFlowCheckDTOListBean billFlowCheckDTOListBean = new BillFlowCheckDTOListBean();
                billFlowCheckDTOListBean.selectType = 3;
                entityUserList.add(billFlowCheckDTOListBean);
            }
            flowCountersignInfo.setBillFlowCheckDTOList(entityUserList);
            countersignInfoMap.put(flowCountersignInfo.getType() + flowCountersignInfo.getNodeId(), flowCountersignInfo);
            // The template receives the whole node list, not only this node.
            documentsHelper.template.setSubmitApprovalFlowList(adapter.getData());

            // The node's grid adapter exists only after its row was first bound; it is given the
            // updated list so the grid redraws.
            BaseQuickAdapter flowUserAdapter = (BaseQuickAdapter) flowCountersignInfo.quickAdapter;
            if (flowUserAdapter != null) {
                flowUserAdapter.setNewData(entityUserList);
            }
        }
    }

    /**
     * Stops with a toast at the first node left empty after stripping, unless it is a CC node; a
     * node that held only its add cell counts as empty. Nodes checked before that point are
     * already stripped, hence the restore.
     */
    public void submitApproval(){
        if (adapter != null) {
            List<FlowCountersignInfo> list = adapter.getData();
            for (FlowCountersignInfo flowInfo : list) {
                if (!ListUtil.isEmpty(flowInfo.getBillFlowCheckDTOList())) {
                    // Add cells are removed from the live lists here; restoreAddCells puts them
                    // back when the screen stays open for the user to fix the nodes.
                    Iterator<BillFlowCheckDTOListBean> its = flowInfo.getBillFlowCheckDTOList().iterator();
                    while (its.hasNext()) {
                        BillFlowCheckDTOListBean biz = its.next();
                        if (biz.selectType == 3) {
                            its.remove();
                        }
                    }
                }
                //验证选人的结果，抄送可以为空
                if (ListUtil.isEmpty(flowInfo.getBillFlowCheckDTOList()) && !ConstantConfig.CC.getValue().equals(flowInfo.getType())) {
                    ToastUtils.show(flowInfo.getTypeName() + "不能为空");
                    restoreAddCells();
                    return;
                }
            }
            // The template gets the lists without add cells, and these are what the server
            // receives.
            documentsHelper.template.setSubmitApprovalFlowList(list);
        }
        // Form validation runs after the route is stored; if it fails, nothing is sent and the add
        // cells come back.
        if (documentsHelper.validateForm(false)) {
            showLoadingDialog(false);
            // The bill goes out with AUDIT status and the current user and department as
            // originator.
            documentsHelper.submitData.setStatus(ConstantConfig.AUDIT.getValue());
            String submitUrl=ButtonType.APPROVAL_EDIT.name().equals(reeditMode)?"v1/bill/updateInfo":"v1/bill/create";
            documentsHelper.submitData.setOriginalId(documentsHelper.getUserId());
            documentsHelper.submitData.setOriginalDeptId(documentsHelper.getUserDepartmentId());
            Logger.d("Avery","提交内容："+documentsHelper.submitData.toString());
            // On success the screen posts a DocumentsEvent, opens the saved bill's detail screen
            // with the id and status the server returned, and finishes.
            new BusinessServerApiImpl().submitBill(submitUrl,documentsHelper.submitData, new CallBack<TemplateDataTypeInfo>() {
                @Override
                public void onSuccess(TemplateDataTypeInfo data, String code, String message) {
                    Logger.d("Avery","提交之后的实体类："+data.toString());
                    ApprovalFlowActivity.this.hideLoading();
                    ToastUtils.show("提交成功，您可以在\"单据-我的单据\"中查看详情");
                    EventBus.getDefault().post(new DocumentsEvent(2,true));

                    ExpenseAccountActivity.startDetailByStatus(ApprovalFlowActivity.this, "DETAILS",data.getStatus(), data.getId(),documentsHelper.userInfo);
                    ApprovalFlowActivity.this.finish();
                }

                @Override
                public void onFailed(int code, String msg, String message) {
                    ApprovalFlowActivity.this.hideLoading();
                    // Error handling itself is left to the submit interface built in initView().
                    getSubmitInterface(ApprovalFlowActivity.this).onSubmitError(code, msg, message);
                    // 500511 goes on to the budget screen, whose confirm resubmits from the
                    // expense screen with these same lists, so they stay without add cells.
                    if (code != 500511) {
                        restoreAddCells();
                    }
                }
            });
        } else {
            restoreAddCells();
        }
    }

    /**
     * Puts one add cell back at the end of each node that allows adding and has a list, then
     * redraws that node's grid. Nodes that still have one are skipped, so repeated calls add no
     * duplicates.
     */
    private void restoreAddCells() {
        if (adapter == null) return;
        for (Object item : adapter.getData()) {
            FlowCountersignInfo flowInfo = (FlowCountersignInfo) item;
            List<BillFlowCheckDTOListBean> users = flowInfo.getBillFlowCheckDTOList();
            if (!flowInfo.isCanAddUser() || users == null) continue;
            boolean hasAddCell = false;
            for (BillFlowCheckDTOListBean biz : users) {
                if (biz.selectType == 3) hasAddCell = true;
            }
            if (hasAddCell) continue;
            BillFlowCheckDTOListBean addCell = new BillFlowCheckDTOListBean();
            addCell.selectType = 3;
            users.add(addCell);
            BaseQuickAdapter flowUserAdapter = (BaseQuickAdapter) flowInfo.quickAdapter;
            if (flowUserAdapter != null) {
                flowUserAdapter.setNewData(users);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asad_sure: {
                // Taps that come too quickly after the last one are ignored, so a double tap does
                // not submit twice.
                if (!FastClickUtils.isNotFastClick("SelectApprovalFlowActivityConfirmBtn")) return;
                submitApproval();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back discards the route chosen here: the template's submit route is set to null and a
        // BillCheckEvent with null is posted before closing, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            documentsHelper.template.setSubmitApprovalFlowList(null);
            EventBus.getDefault().post(new BillCheckEvent(null));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLeftIconClickListener(View v) {
        super.onLeftIconClickListener(v);
        documentsHelper.template.setSubmitApprovalFlowList(null);
        EventBus.getDefault().post(new BillCheckEvent(null));
        finish();
    }

    @Override
    public void initView() {
        // The helper belongs to the form screen and cannot be restored; go back to the form.
        if (documentsHelper == null) {
            finish();
            return;
        }
        // The screen's @Subscribe methods receive events once it is registered.
        registerEventBus();
        initTitleBar();
        setTitleText("审批流程");
        // Needs the static helper, which was checked above.
        submitInterface=new ISubmitInterfaceImpl(documentsHelper,this);
        // A missing extra gives null, which selects the create endpoint.
        reeditMode=getIntent().getStringExtra(EXTRA_REEDIT_SUBMISSION);

        BillVoBillFlowDTO billVoBillFlowDTO = (BillVoBillFlowDTO) getIntent().getSerializableExtra(EXTRA_BILL_FLOW);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.aeaRecyclerview.setLayoutManager(layoutManager);

        // The rows are the route DTO's own FlowCountersignInfo objects, so changes to their user
        // lists are made on them in place.
        adapter = new FlowNodeAdapter(this, R.layout.approval_flow_item, billVoBillFlowDTO.getBillFlowDTOList());
        FlowNodeAdapter flowNodeAdapter = (FlowNodeAdapter) adapter;
        binding.aeaRecyclerview.setAdapter(flowNodeAdapter);
        binding.asadSure.setOnClickListener(this);
    }
}
