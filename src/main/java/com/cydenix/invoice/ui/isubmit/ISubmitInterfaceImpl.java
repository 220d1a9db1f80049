/*
 * Turns a failed bill submission into the matching follow-up in the host activity. onSubmitError
 * branches on the numeric code, reads the response's data field and parses it with the helper's
 * Gson, then opens a screen, re-renders budget checks or shows a dialog. Some dialog buttons
 * change documentsHelper.submitData and resubmit through refreshParentActivity, which calls
 * submitBill or submitApproval depending on the host type. setReeditSubmission must run before a
 * 500509 error for its value to reach the approval flow screen.
 */
package com.cydenix.invoice.ui.isubmit;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.model.documents.BillVoBillFlowDTO;
import com.cydenix.base.model.documents.CcUserListBean;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.RepeatDocumentsActivity;
import com.cydenix.invoice.ui.documents.RepeatPersionnelActivity;
import com.cydenix.invoice.ui.documents.approval_flow.ApprovalFlowActivity;
import com.cydenix.invoice.ui.documents.budget.SelectOccupyBudgetActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ISubmitInterfaceImpl implements ISubmitInterface {
    private final AppCompatActivity activity;
    /**
     * Null until setReeditSubmission is called; passed unchanged to ApprovalFlowActivity.
     */
    private String reeditSubmission;
    private final DocumentsHelper documentsHelper;

    public ISubmitInterfaceImpl(DocumentsHelper documentsHelper, AppCompatActivity activity) {
        this.documentsHelper = documentsHelper;
        this.activity = activity;
    }

    @Override
    public void setReeditSubmission(String reeditSubmission) {
        this.reeditSubmission = reeditSubmission;
    }

    /**
     * 根据错误码处理提交失败
     */
    @Override
    public void onSubmitError(int code, String response, final String msg) {
        // In the branches that read BillVoBillFlowDTO, a missing data field gives an empty string
        // from optString. Gson returns null for that string, and the resulting
        // NullPointerException falls into a catch that only prints it, so the user sees nothing.
        if (code == 500511) {
            try {
                List<BudgetCheckDetailVO> occupyBudgetCheckList = new ArrayList();
                List<BudgetCheckDetailVO> budgetCheckDetailList = new ArrayList();
                String dataStr = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
                BillVoBillFlowDTO billFlow = documentsHelper.gson.fromJson(dataStr, new TypeToken<BillVoBillFlowDTO>() {
                }.getType());
                // Collects both lists from every check info, skipping empty ones. With two infos
                // holding 2 details and 1 check, then 0 details and 3 checks, the results hold 2
                // details and 4 checks.
                for (BillCheckInfoDTO checkInfoDTO : billFlow.getBillCheckInfoList()) {
                    if (!ListUtil.isEmpty(checkInfoDTO.getBudgetCheckDetailList())) {
                        budgetCheckDetailList.addAll(checkInfoDTO.getBudgetCheckDetailList());
                    }
                    List<BudgetCheckDetailVO> list = checkInfoDTO.getBudgetCheckList();
                    if (!ListUtil.isEmpty(list)) {
                        occupyBudgetCheckList.addAll(list);
                    }
                }
                setAllDetailsCheckList(budgetCheckDetailList);
                // The helper's approver flag is the default; the bill's own flag wins only when
                // the server sent one.
                boolean isHasApprover = documentsHelper.hasApprover();
                if (billFlow.getBillVO() != null && billFlow.getBillVO().isHasApprover() != null) {
                    isHasApprover = billFlow.getBillVO().isHasApprover();
                }
                // The occupy list, not the detail list, goes to the selection screen together with
                // the approver flag.
                SelectOccupyBudgetActivity.start(activity, occupyBudgetCheckList, isHasApprover);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (code == 500510) {
            try {
                String data = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
                BillVoBillFlowDTO billFlow = documentsHelper.gson.fromJson(data, new TypeToken<BillVoBillFlowDTO>() {
                }.getType());
                if (billFlow.getBillVO() != null && billFlow.getBillVO().isHasApprover() != null) {
                    // Updates the helper only when the server sent a flag, so a missing value
                    // keeps the earlier one.
                    documentsHelper.setHasApprover(billFlow.getBillVO().isHasApprover());
                }
                List<BillCheckInfoDTO> list = billFlow.getBillCheckInfoList();
                // Budget checks are re-rendered only when the host is ExpenseAccountActivity.
                if (activity instanceof ExpenseAccountActivity) {
                    ((ExpenseAccountActivity) activity).renderBudgetCheck(list, true);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (code == 500509) {
            try {
                String dataStr = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
                BillVoBillFlowDTO billFlow = documentsHelper.gson.fromJson(dataStr, new TypeToken<BillVoBillFlowDTO>() {
                }.getType());
                // Opens the approval flow first, then still re-renders budget checks on the
                // current host.
                ApprovalFlowActivity.launch(activity, documentsHelper, billFlow, reeditSubmission);
                List<BillCheckInfoDTO> list = billFlow.getBillCheckInfoList();
                if (activity instanceof ExpenseAccountActivity) {
                    ((ExpenseAccountActivity) activity).renderBudgetCheck(list, true);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (code == 500904) {
            try {
                final String dataStr = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
                // The raw data string is passed on unparsed to the repeat documents screen.
                new MyAlertDialog(activity).create().reset()
                        .setMessage(msg)
                        .setPositiveButton("查看重复申请单", view -> onViewRepeatDocument(dataStr, view))
                        .setNegativeButton("我知道了")
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 500903) {
            try {
                final String dataStr = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
                // Parsed before the dialog is built, so the list is ready when the user asks to
                // see the repeated people.
                Type type = new TypeToken<List<CcUserListBean>>() {
                }.getType();
                List<CcUserListBean> itemList = documentsHelper.gson.fromJson(dataStr, type);
                // The positive button filters repeated people and resubmits; the negative button
                // opens the repeated people list.
                new MyAlertDialog(activity).create().reset()
                        .setMessage(msg)
                        .setPositiveButton("过滤后提交", this::onFilterRepeatUsersClick)
                        .setNegativeButton("查看重复人", v -> onViewRepeatPersionnelClick(itemList, v))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 500905) {
            // Shows the same dialog as the earlier repeat-document branch, but only JSONException
            // is caught here.
            try {
                final String dataStr = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
                new MyAlertDialog(activity).create().reset()
                        .setMessage(msg)
                        .setPositiveButton("查看重复申请单", view -> onViewRepeatDocumentNotice(dataStr, view))
                        .setNegativeButton("我知道了")
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (code == 500801) {
            // Confirming sets the control level to FORBID and resubmits.
            new MyAlertDialog(activity).create().reset()
                    .setMessage(msg)
                    .setPositiveButton("确定", this::onForbidControlClick)
                    .setNegativeButton("取消")
                    .show();
        } else if (code == 500802) {
            // Information only; no submission state changes.
            new MyAlertDialog(activity).create().reset()
                    .setMessage(msg)
                    .setPositiveButton("我知道了")
                    .show();
        } else if (code == 500804) {
            showDepartmentWarning(msg, response);
        } else if (code == 500803) {
            showUserWarning(msg, response);
        } else {
            // Any other code just shows the server message as a toast.
            ToastUtils.show(msg);
        }
    }

    /**
     * This handler and onViewRepeatDocumentNotice open the same screen with the unparsed data
     * string.
     */
    private void onViewRepeatDocument(final String dataStr, View view) {
        RepeatDocumentsActivity.start(activity, dataStr);
    }

    private void onFilterRepeatUsersClick(View view) {
        //过滤重复人员后重新提交
        documentsHelper.submitData.setRemoveRepeatUser(true);
        refreshParentActivity();

    }

    private void onViewRepeatPersionnelClick(final List<CcUserListBean> itemList, View view) {
        RepeatPersionnelActivity.start(activity, itemList);
    }

    private void onViewRepeatDocumentNotice(final String dataStr, View view) {
        //查看重复申请单
        RepeatDocumentsActivity.start(activity, dataStr);
    }

    private void onForbidControlClick(View view) {
        documentsHelper.submitData.setControlLevelType(ConstantConfig.FORBID.getValue());
        refreshParentActivity();

    }

    @Override
    public void showUserWarning(String msg, String response) {
        // The dialog is shown before parsing, so it appears even when the user list cannot be
        // read.
        new MyAlertDialog(activity).create().reset()
                .setMessage(msg)
                .setPositiveButton("我知道了")
                .show();
        try {
            // Reads the literal key "data" and parses it with a fresh Gson. Only JSONException is
            // caught, so a malformed list lets Gson's unchecked exception reach the caller.
            String dataStr = new JSONObject(response).optString("data");
            List<String> list = new Gson().fromJson(dataStr, new TypeToken<List<String>>() {
            }.getType());
            // A null or empty list marks nobody.
            if (list != null && !list.isEmpty()) {
                documentsHelper.markWarningUsers(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDepartmentWarning(String msg, String response) {
        // Same as showUserWarning, but reads the key from ConstantConfig.DATA and marks
        // departments instead of users.
        new MyAlertDialog(activity).create().reset()
                .setMessage(msg)
                .setPositiveButton("我知道了")
                .show();
        try {
            String dataStr = new JSONObject(response).optString(ConstantConfig.DATA.getValue());
            List<String> list = new Gson().fromJson(dataStr, new TypeToken<List<String>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {
                documentsHelper.markWarningDepartments(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an ExpenseAccountActivity host stores the list; other hosts ignore it.
     */
    public void setAllDetailsCheckList(List<BudgetCheckDetailVO> allDetailsCheckList) {
        if (activity instanceof ExpenseAccountActivity) {
            ((ExpenseAccountActivity) activity).budgetCheckVOList = allDetailsCheckList;
        }
    }

    /**
     * Resubmits through the host: submitBill on ExpenseAccountActivity, submitApproval on
     * ApprovalFlowActivity, and nothing on any other activity.
     */
    public void refreshParentActivity() {
        if (activity instanceof ExpenseAccountActivity) {
            ((ExpenseAccountActivity) activity).submitBill();
        } else if (activity instanceof ApprovalFlowActivity) {
            ((ApprovalFlowActivity) activity).submitApproval();
        }
    }
}
