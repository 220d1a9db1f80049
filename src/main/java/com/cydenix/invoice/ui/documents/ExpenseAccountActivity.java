/*
 * Shows one bill (document) in a form list and runs every action on it: viewing, saving,
 * submitting, approving, voiding, deleting and invoice collection. The static launchers pack
 * intent extras, and initView reads them into fields and the shared DocumentsHelper. initViews
 * then calls loadTemplateDetail when helper.isModeThree() holds, otherwise findFlowBillDetail.
 * Each server result is bound through the helper into the RecyclerView adapter, and the bottom
 * buttons are built from its button list and dispatched in onClick by their ButtonType tag.
 * EventBus subscribers reload or patch the form, and floating prev/next buttons page through a
 * filtered list held in loadedList.
 */
package com.cydenix.invoice.ui.documents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cydenix.base.BaseActivity;
import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.ExpenseRefreshEvent;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.ApprovalNodeFuncInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.TotalCountEvent;
import com.cydenix.base.model.documents.budget.BillCheckEvent;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.base.model.documents.budget.BudgetOccupyVO;
import com.cydenix.base.model.documents.budget.BudgetRemarkInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.BNKeyBoardManager;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.widget.MyLinearLayoutManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityExpenseAccountBinding;
import com.cydenix.invoice.ui.cost.CostEvent;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.budget.BudgetActivity;
import com.cydenix.invoice.ui.documents.budget.BudgetNetWorkActivity;
import com.cydenix.invoice.ui.documents.utils.DelegateUtil;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.ui.invoice.comfirm.InvoiceConfirmActivity;
import com.cydenix.invoice.ui.invoice.detail.SendEmailDialog;
import com.cydenix.invoice.ui.isubmit.ISubmitInterface;
import com.cydenix.invoice.ui.isubmit.ISubmitInterfaceImpl;
import com.cydenix.invoice.ui.receipts.ReceiptsDeleteDialog;
import com.cydenix.invoice.util.FastClickUtils;
import com.cydenix.invoice.widget.BudgetRiskDialog;
import com.cydenix.invoice.widget.TipPopupWindow;
import com.google.gson.reflect.TypeToken;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.yyydjk.library.DropDownMenu;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单据详情
 */
public class ExpenseAccountActivity extends BaseActivity implements DocumentsHelper.OnCostBudgetLis, View.OnClickListener {

    public static final String TAG = "ExpenseAccountActivity";
    /**
     * 类型
     */
    private static final String ENTREY_TYPE = "ENTREY_TYPE";
    /**
     * Intent extra keys. Each launcher must write under the same key that initView reads, or the
     * value comes back as null, false or 0.
     */
    private static final String ASSOCIATED_INFO = "ASSOCIATED_INFO";
    private static final String FILTER_INFO = "FILTER_INFO";
    private static final String PARAM_TAB_TYPE = "PARAM_TAB_TYPE";
    /**
     * The field names type, id and pageStatus are also extra keys. Parameters and locals with the
     * same names, such as the id parameter of showConfirmDialog or the local Type in onClick, hide
     * these constants inside their scope.
     */
    private static final String type = "type";
    private static final String id = "id";
    private static final String pageStatus = "pageStatus";
    private static final String isShowButton = "isShowButton";
    private static final String isShowNextBtn = "isShowNextBtn";
    private static final String isHideRepaymentHistory = "isHideRepaymentHistory";
    private static final String PARAM_PAGE_INDEX = "PARAM_PAGE_INDEX";
    private static final String PARAM_LOADED_LIST = "PARAM_LOADED_LIST";

    /**
     * 报销单（申请单详情）
     */
    public final static String DETAILS = "DETAILS";

    /**
     * 差旅单
     */
    public final static String TRAVEL = "TYPE_TRAVEL";
    /**
     * 费用列表
     */
    public final static String LISTCOST = "LISTCOST";
    /**
     * 费用
     */
    public final static String COST = "COST";
    /**
     * 申请单
     */
    public final static String COMMON = "COMMON";
    /**
     * 请假
     */
    public final static String LEAVE = "LEAVE";
    /**
     * 对公支付
     */
    public final static String PUBLIC_PAYMENT = "PUBLIC_PAYMENT";
    /**
     * 合同回款
     */
    public final static String CELL_CONTRACT_COLLECTION = "CELL_CONTRACT_COLLECTION";
    /**
     * 合同开票
     */
    public final static String CELL_CONTRACT_INVOICE = "CELL_CONTRACT_INVOICE";
    /**
     * 合同付款
     */
    public final static String CELL_CONTRACT_PAYMENT = "CELL_CONTRACT_PAYMENT";
    /**
     * Action ids passed through showConfirmDialog to onBillActionClick. They pick the request sent
     * after the user confirms.
     */
    public final static String BILL_URGING_TYPE = "BILL_URGING";
    public final static String BILL_CANCEL_TYPE = "BILL_CANCEL";
    public final static String BILL_WITHDRAW_TYPE = "BILL_WITHDRAW";
    public final static String BILL_DELETE_TYPE = "BILL_DELETE";
    /**
     * Inflated in onCreate and set as the content root. Every view access in this class goes
     * through it.
     */
    private ActivityExpenseAccountBinding binding;
    //布局管理
    private MyLinearLayoutManager layoutManager;
    /**
     * The same adapter instance is handed to the helper in initView and filled by it. Its item
     * count decides whether the empty view appears.
     */
    private DecumentsAdapter adapter = new DecumentsAdapter();
    //单据帮助类
    private DocumentsHelper helper = new DocumentsHelper(this);
    //网络接口
    private BusinessServerApiImpl mApi;
    //关联数据
    private AssociatedDataInfo associatedInfo;
    /**
     * billId stays null for PUBLIC_PAYMENT and the three contract types: the payment variant keeps
     * the launcher's id in paymentId, and the contract variants use contractItem instead. billId
     * is replaced after a save, by ExpenseRefreshEvent and by prev/next navigation.
     */
    private String billType, billId, tabType, paymentId;
    private ReasonDialog recallReasonDialog;
    private MailboxDialog mail;
    private ApproveDisagreeDialog approval;
    private BNKeyBoardManager keyBoardManager;
    /**
     * Copied from the result's getCodeStatus() in applyStatus. While it equals 2, the keyboard
     * listener leaves the bottom button group alone, and applyStatus hides the leave-message box.
     */
    private int codeStatus;
    /**
     * leaveMessage holds either the approval comment read from mLeaveMsg or the void reason typed
     * in ReasonDialog. It is sent to EnterApproveActivity only for AGREE, and to failBill when
     * voiding.
     */
    private String approvalType, leaveMessage;
    //当前动作
    private String currentAction = null;
    /**
     * The overflow menu opened by the "more" icon. onClick dismisses it before handling any tagged
     * view.
     */
    private BasePopupWindow popupWindow;
    //权限是否显示按钮
    private boolean showButton = true;
    //是否显示导航栏按钮
    private boolean shouNextBtn;
    //类型
    private String entryType;
    //列表筛选
    private FilterDocumentInfo filterInfo;
    //是否保存后就关闭
    private boolean finishAfterSave = false;
    //空布局
    private View emptyView;
    //当前索引
    public int currentIndex = 0;
    //分页
    public int pageIndex;
    //列表数据
    public List<AssociatedDataInfo> loadedList;
    //前后导航栏按钮
    private ImageView start, end;
    //外部接口
    public ISubmitInterface submitInterface;
    //网络接口
    private InvoiceServerApiImpl invoiceApi = new InvoiceServerApiImpl();
    //费用关联的合同
    private BillContractItemVO contractItem;
    //预算
    private BudgetRiskDialog dialog;

    /**
     * Views handed to mDropDownMenu.setDropDownMenu0. initDropDownMenu adds the BudgetRiskDialog
     * view as its only entry.
     */
    private List<View> childLists = new ArrayList<>();
    //是否有费用
    private boolean isHaveCost;
    //状态
    private String mStatus;
    /**
     * Read from the intent only when billType is DETAILS.
     */
    private String mCompanyId;
    /**
     * Extra budget check entries. onBillCheck appends them to the event's list before the list
     * goes into submitData.
     */
    public List<BudgetCheckDetailVO> budgetCheckVOList;
    /**
     * Random tags of the two floating buttons, generated when they are created and used in
     * onDestroy to dismiss them.
     */
    private String mStartFloatTag;
    //标签
    private String mEndFloatTag;
    /**
     * One-shot global layout listener that snapshots the form hash after an approval-edit load has
     * been laid out.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    //键盘是否显示
    private boolean isKeyboardShown;
    //提交按钮
    private TextView mSubmitBtn;
    //详情是否已经加载过
    private boolean isLoad = false;

    /**
     * 详情页面
     *
     * @param context          上下文
     * @param billDetailsType  DETAIL ： 单据      TYPE_TRAVEL ： 差旅     LISTCOST : 费用列表         COST ： 费用
     * @param pageStatus       单据状态。 在单据情况下有用，用于控制单据的显示逻辑
     * @param billId           singleDetailId
     * @param isShowButton     是否显示按钮
     * @param shouNextBtn      shouNextBtn
     * @param originalUserInfo 数据提供者
     * @param type             type
     * @param info             info
     */

    public static void startWithFilter(Context context, String billDetailsType, String pageStatus, String billId, boolean isShowButton, boolean shouNextBtn, UserInfo originalUserInfo, String type, FilterDocumentInfo info) {
        // Delegates with a null tab type. reloadList then loads no navigation list, so no
        // prev/next buttons appear unless a list was passed in some other way.
        startWithTab(context, billDetailsType, pageStatus, billId, isShowButton, shouNextBtn, originalUserInfo, type, info, null);
    }

    public static void startWithTab(Context context, String billDetailsType, String pageStatus, String billId, boolean isShowButton, boolean shouNextBtn, UserInfo originalUserInfo, String type, FilterDocumentInfo info, String tabType) {
        // Starts from page 0 with no preloaded list. When a tab type is given, reloadList fetches
        // the first page after the detail starts loading.
        startWithPage(context, billDetailsType, pageStatus, billId, isShowButton, shouNextBtn, originalUserInfo, type, info, tabType, 0, null);
    }

    public static void startWithPage(Context context, String billDetailsType, String pageStatus, String billId, boolean isShowButton, boolean shouNextBtn, UserInfo originalUserInfo, String type,
                                     FilterDocumentInfo info, String tabType, int pageIndex, List<AssociatedDataInfo> list) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(ExpenseAccountActivity.type, billDetailsType);
        intent.putExtra(id, billId);
        intent.putExtra(ExpenseAccountActivity.pageStatus, pageStatus);
        intent.putExtra(ExpenseAccountActivity.isShowButton, isShowButton);
        intent.putExtra(ExpenseAccountActivity.isShowNextBtn, shouNextBtn);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ENTREY_TYPE, type);
        intent.putExtra(FILTER_INFO, info);
        intent.putExtra(PARAM_TAB_TYPE, tabType);
        intent.putExtra(PARAM_PAGE_INDEX, pageIndex);
        // The list is stored through the Serializable overload, so the runtime list must be
        // serializable (an ArrayList, for example). A null list is accepted and read back as null.
        intent.putExtra(PARAM_LOADED_LIST, (Serializable) list);

        context.startActivity(intent);
    }


    /**
     * 详情页面
     *
     * @param context          上下文
     * @param billDetailsType  DETAIL ： 单据      TYPE_TRAVEL ： 差旅     LISTCOST : 费用列表         COST ： 费用
     * @param billId           singleDetailId
     * @param originalUserInfo 数据提供者
     */

    public static void startDetail(Context context, String billDetailsType, String billId, UserInfo originalUserInfo) {
        // Shows the bottom buttons and leaves the repayment flag false.
        startWithRepaymentFlags(context, billDetailsType, billId, originalUserInfo, true, false);
    }

    /**
     * 详情页面
     *
     * @param context                      上下文
     * @param billDetailsType              DETAIL ： 单据      TYPE_TRAVEL ： 差旅     LISTCOST : 费用列表         COST ： 费用
     * @param billId                       singleDetailId
     * @param originalUserInfo             数据提供者
     * @param isShowBottomBtn              是否显示底部按钮
     * @param isHideRepaymentRelationBlock 是否隐藏还款流水
     */

    public static void startWithRepaymentFlags(Context context, String billDetailsType, String billId, UserInfo originalUserInfo,
                                               boolean isShowBottomBtn, boolean isHideRepaymentRelationBlock) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billDetailsType);
        intent.putExtra(id, billId);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        intent.putExtra(isShowButton, isShowBottomBtn);
        // initView copies this flag into helper.isAssociationEnabled.
        intent.putExtra(isHideRepaymentHistory, isHideRepaymentRelationBlock);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 申请单代付
     *
     * @param context              context
     * @param billDetailsType      DETAIL ： 单据      TYPE_TRAVEL ： 差旅     LISTCOST : 费用列表         COST ： 费用
     * @param billId               singleDetailId
     * @param originalUserInfo     数据提供者
     * @param templateDataTypeInfo 单据信息
     */

    public static void startPublicPayment(Context context, String billDetailsType, String billId, UserInfo originalUserInfo, TemplateDataTypeInfo templateDataTypeInfo) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billDetailsType);
        intent.putExtra(id, billId);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        // initView stores this template as helper.sourceTemplate. Because billType is
        // PUBLIC_PAYMENT, the id extra lands in paymentId rather than billId.
        intent.putExtra(Constant.documentsInfoParamKey, templateDataTypeInfo);
        intent.putExtra(isShowButton, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 差旅
     *
     * @param travelBill associatedInfo
     * @param userInfo   数据提供者
     */
    public static void startTravel(Context context, String billType, String billId, AssociatedDataInfo travelBill, UserInfo userInfo) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, so callers start it from an Activity, as
        // onClick's TO_APPLY case does with mContext.
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billType);
        intent.putExtra(id, billId);
        intent.putExtra(ASSOCIATED_INFO, travelBill);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        context.startActivity(intent);
    }

    /**
     * 费用列表
     *
     * @param costList costList
     * @param userInfo 数据提供者
     */
    public static void startCostList(Context context, String billType, String costBillId, List<CostListInfo> costList, UserInfo userInfo) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billType);
        // The LISTCOST constant doubles as the extra key. initView passes the value to
        // helper.costList.addAll, so for LISTCOST the list must be non-null.
        intent.putExtra(LISTCOST, (Serializable) costList);
        intent.putExtra(id, costBillId);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        context.startActivity(intent);
    }

    /**
     * 费用
     *
     * @param cost     cost
     * @param userInfo 数据提供者
     */

    public static void startCost(Context context, String billType, String costBillId, CostListInfo cost, UserInfo userInfo) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billType);
        // initView adds this object to helper.costList as it is, even when it is null.
        intent.putExtra(COST, cost);
        intent.putExtra(id, costBillId);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        context.startActivity(intent);
    }

    /**
     * with company
     *
     * @param billDetailsType  DETAIL ： 单据      TYPE_TRAVEL ： 差旅     LISTCOST : 费用列表         COST ： 费用
     * @param pageStatus       单据状态。 在单据情况下有用，用于控制单据的显示逻辑
     * @param companyId        companyId
     * @param billId           singleDetailId
     * @param originalUserInfo 数据提供者
     */

    public static void startWithCompany(Context context, String billDetailsType, String pageStatus, String billId, String companyId, UserInfo originalUserInfo) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billDetailsType);
        intent.putExtra(id, billId);
        intent.putExtra(ExpenseAccountActivity.pageStatus, pageStatus);
        // The company id is read back only when billType is DETAILS.
        intent.putExtra(ConstantConfig.COMPANYID.getValue(), companyId);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 详情页面
     *
     * @param context context
     * @param type    DETAIL ： 单据      TYPE_TRAVEL ： 差旅     LISTCOST : 费用列表         COST ： 费用
     * @param billId  singleDetailId
     * @param info    info
     */
    public static void startDetailByStatus(Context context, String type, String pageStatus, String billId, UserInfo info) {
        // Passes a null company id. submitBill uses this launcher to reopen the saved bill with
        // its returned status.
        startWithCompany(context, type, pageStatus, billId, null, info);
    }

    /**
     * 请假
     *
     * @param billDetailsType  流程类型
     * @param billId           singleDetailId
     * @param leaveInfos       leaveInfos
     * @param select           select
     * @param originalUserInfo 数据提供者
     */
    public static void startLeave(Context context, String billDetailsType, String billId, List<LeaveTypeInfo> leaveInfos, int select, UserInfo originalUserInfo) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billDetailsType);
        intent.putExtra(id, billId);
        // initView reads these leave types and the selected index only when billType equals LEAVE,
        // into helper.leaveTypes and helper.itemCount.
        intent.putExtra(ConstantConfig.LEAVETYPEINFOS.getValue(), (Serializable) leaveInfos);
        intent.putExtra(ConstantConfig.SELECT.getValue(), select);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        context.startActivity(intent);
    }

    /**
     * 合同相关单据
     * @param context context
     * @param billType billType
     * @param originalUserInfo originalUserInfo
     * @param contractItem contractItem
     */
    public static void startForContract(Context context, String billType, UserInfo originalUserInfo, BillContractItemVO contractItem) {
        Intent intent = new Intent(context, ExpenseAccountActivity.class);
        intent.putExtra(type, billType);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        // No bill id is sent. findFlowBillDetail turns the contract billType into the request's
        // type, and initView shares the item through helper.contractItem.
        intent.putExtra(Constant.billContractItemParamKey, contractItem);
        intent.putExtra(ExpenseAccountActivity.isShowButton, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * View.setOnScrollChangeListener, used below, exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = 23)
    public void initViews() {
        mApi = new BusinessServerApiImpl();
        // Mode three loads a bill that already exists, in RESUBMIT page mode when the launch
        // status is WAIT. It also starts the navigation list. Any other mode loads a template to
        // fill in.
        if (helper.isModeThree()) {
            if (ConstantConfig.WAIT.getValue().equals(mStatus)) {
                loadTemplateDetail(ButtonType.RESUBMIT.name());
            } else {
                loadTemplateDetail(null);
            }
            reloadList();
        } else {
            findFlowBillDetail(false);
        }
        initBaseView();
        keyBoardManager = new BNKeyBoardManager();
        keyBoardManager.attach(this, binding.getRoot());
        // Hides the bottom button group while the soft keyboard is up and restores it, and
        // mBottomView, when the keyboard goes down.
        keyBoardManager.setKeyboardListener(new BNKeyBoardManager.KeyboardListener() {

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                // The group can be null here, for example if the listener fires during teardown.
                // Returning early avoids touching it.
                if (binding.mBottomGroup == null) {
                    return;
                }
                if (codeStatus != 2) {
                    // Restores the group only if onKeyboardShow hid it. A group that was GONE for
                    // other reasons stays GONE.
                    if (isKeyboardShown) {
                        binding.mBottomGroup.setVisibility(View.VISIBLE);
                    }
                    // Tag 0 is the marker that onKeyboardShow left when it hid mBottomView. The
                    // null check stops the int cast from failing on an untagged view.
                    if (binding.mBottomView.getTag()!=null&&(int) binding.mBottomView.getTag() == 0) {
                        binding.mBottomView.setVisibility(View.VISIBLE);
                    }
                    // With no saved scroll position, the list jumps to its last item. The call is
                    // posted so that it runs after the pending layout.
                    if (scrollState == 0) {
                        binding.mRecyclerView.post(() -> layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE));
                    }
                    // Resets both flags so that the next keyboard cycle starts clean.
                    keyboardState = 0;
                    scrollState = 0;
                }
                isKeyboardShown = false;
                // When the keyboard closes, the contract amount and the ratio field are kept in
                // step.
                adjustForKeyboard(keyboardHeight);
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (binding.mBottomGroup == null) {
                    return;
                }
                // keyboardState 1 arms the scroll listener below to catch the jump the keyboard
                // causes.
                if (codeStatus != 2) {
                    binding.mBottomGroup.setVisibility(View.GONE);
                    keyboardState = 1;
                }
                // Tag 0 tells onKeyboardHide that this view was visible before and must be shown
                // again.
                if (binding.mBottomView.getVisibility() == View.VISIBLE) {
                    binding.mBottomView.setTag(0);
                    binding.mBottomView.setVisibility(View.GONE);
                }
                isKeyboardShown = true;
            }
        });

        // While the keyboard is open, a jump from above 100 px to below 50 px counts as the page
        // snapping to the top. The old offset is saved and scrollState becomes 1. For example,
        // with oldScrollY 400 and scrollY 20, scrollY is set to 400.
        binding.mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (keyboardState == 1) {
                    if (scrollY < 50 && oldScrollY > 100) {
                        ExpenseAccountActivity.this.scrollY = oldScrollY;
                        scrollState = 1;
                        keyboardState = 0;
                    }
                }

                // As long as scrollState stays 1, every scroll event posts a scroll of the list to
                // its last item and of the scroll view back to the saved Y. onKeyboardHide clears
                // the flag.
                if (scrollState == 1) {
                    binding.mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);

                        }
                    });
                    binding.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.mScrollView.scrollTo(0, ExpenseAccountActivity.this.scrollY);
                        }
                    });
                }
            }
        });

        // Toggles the extra totals panel and flips the arrow icon to match.
        binding.mTestIcon.setOnClickListener(v -> {
            if (binding.mBottomView2.getVisibility() == View.GONE) {
                binding.mBottomView2.setVisibility(View.VISIBLE);
                binding.mTestIcon.setImageResource(R.mipmap.icon_more_down_blue);
            } else {
                binding.mBottomView2.setVisibility(View.GONE);
                binding.mTestIcon.setImageResource(R.mipmap.icon_more_up_blue);
            }
        });

    }

    /**
     * Scroll view offset saved by the scroll listener and restored while scrollState is 1.
     */
    public int scrollY = 0;

    public int keyboardState = 0;//0表示键盘已关闭，1表示键盘已打开

    public int scrollState = 0;//1表示需要恢复滚动位置


    /**
     * Runs only when the focused MONEY or NUMBER item has subtype CELL_CONTRACT and inputFocusFlag
     * set. It converts the contract sub-amount into a return rate, or the reverse, against
     * helper.getContractAmount(). The result is written into the sibling row at
     * getFormDataJson().get(realLocation).getData().get(countLocation).
     */
    public void adjustForKeyboard(int keyboardHeight) {
        if (helper != null) {
            FormDataJsonBean formDataJsonBean = helper.findFocusedItem(new String[]{ConstantConfig.MONEY.getValue(), ConstantConfig.NUMBER.getValue()});
            if (formDataJsonBean == null || !ConstantConfig.CELL_CONTRACT.getValue().equals(formDataJsonBean.getSubtype()) || !formDataJsonBean.inputFocusFlag) {
                return;
            }

            //金额到百分比
            if (ConstantConfig.MONEY.getValue().equals(formDataJsonBean.getType()) && ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(formDataJsonBean.getKeyName())) {
                String value = formDataJsonBean.valueOrEmpty();
                String amountCount = helper.getContractAmount();
                String amountRatio = DocumentsUtils.amountToRatio(value, amountCount);
                // realLocation and countLocation must both be non-negative to index the form rows.
                // This branch checks that before it reads the row.
                if (formDataJsonBean.realLocation >= 0 && formDataJsonBean.countLocation >= 0) {
                    List<FormDataJsonBean> bean = helper.template.getFormDataJson().get(formDataJsonBean.realLocation).getData().get(formDataJsonBean.countLocation);
                    helper.setContractReturnRate(bean, amountRatio);
                }
                //百分比到金额
            } else if (ConstantConfig.NUMBER.getValue().equals(formDataJsonBean.getType()) && ConstantConfig.RETURNRATE.getValue().equals(formDataJsonBean.getKeyName())) {
                String value = formDataJsonBean.valueOrEmpty();
                String amountCount = helper.getContractAmount();
                String amountRatio = DocumentsUtils.ratioToAmount(value, amountCount);
                // This branch indexes the same row without a negative check, so realLocation and
                // countLocation must already point at a valid row.
                List<FormDataJsonBean> bean = helper.template.getFormDataJson().get(formDataJsonBean.realLocation).getData().get(formDataJsonBean.countLocation);
                helper.setContractSubAmount(bean, amountRatio);
            }
        }
    }

    /**
     * 转费用
     *
     * @param billNo  billNo
     * @param mLoanId mLoanId
     */
    public void convertCosts(List<String> billNo, String mLoanId) {
        // Turns the listed bills into cost entries on the server, then reloads the detail with a
        // null page type so that the new costs show.
        showLoading();
        mApi.generateCosts(
                billNo,
                mLoanId,
                helper.userInfo.getId(),
                new CallBack<List<CostListInfo>>() {
                    @Override
                    public void onSuccess(List<CostListInfo> costListInfos, String traceId, String msg) {
                        dismissLoading();
                        // The response can arrive after the screen has begun closing. Stopping
                        // here avoids binding views of a finishing Activity.
                        if (isFinishing()) {
                            return;
                        }
                        loadTemplateDetail(null);
                    }

                    @Override
                    public void onFailed(int errCode, String traceId, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 审批
     *
     * @param batchEnum batchEnum
     */
    public void approve(EnterApproveActivity.UpdateType batchEnum, String batchTagType) {
        // Fetches the node's permitted functions before deciding where approval goes. With
        // nodeFuncInfo.isAll() and an AGREE/OPPOSE batchEnum, it opens DocumentsDisagreeActivity
        // tagged "Agree" or "Reject". A non-empty batchTagType (Countersign/Transfer) opens the
        // same screen with that tag. Otherwise a non-null batchEnum opens EnterApproveActivity.
        showLoadingDialog(false);
        mApi.getNodeFunc(billId, null, new CallBack<ApprovalNodeFuncInfo>() {
            @Override
            public void onSuccess(ApprovalNodeFuncInfo nodeFuncInfo, String traceId, String msg) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                // Copies the template's bill check list so that the next screens get their own
                // list object.
                ArrayList<BillCheckInfoDTO> billCheckInfoList = new ArrayList<>();
                if (nodeFuncInfo != null) {
                    if (!ListUtil.isEmpty(helper.template.getBillCheckInfoList())) {
                        billCheckInfoList.addAll(helper.template.getBillCheckInfoList());
                    }
                    // Leaves APPROVAL_EDIT mode once approval starts, so that later submits go
                    // back to the create endpoint.
                    if (ButtonType.APPROVAL_EDIT.name().equals(currentAction)) {
                        currentAction = null;
                    }
                    if (nodeFuncInfo.isAll() && batchEnum != null) {
                        DocumentsDisagreeActivity.startWithoutMainFlow(ExpenseAccountActivity.this, helper.hasApprover(), nodeFuncInfo, billCheckInfoList, billId,
                                batchEnum == EnterApproveActivity.UpdateType.OPPOSE ? "Reject" : "Agree",
                                batchEnum, helper.userInfo,filterInfo,tabType);
                        return;
                    } else if (!TextUtils.isEmpty(batchTagType)) {
                        DocumentsDisagreeActivity.startWithoutMainFlow(ExpenseAccountActivity.this, helper.hasApprover(), nodeFuncInfo, billCheckInfoList, billId, batchTagType, batchEnum, helper.userInfo,filterInfo,tabType);
                        return;
                    }
                }

                // Reached when isAll() is false, or nodeFuncInfo is null, with a non-null
                // batchEnum. A null batchEnum with no tag ends here without opening anything.
                if (batchEnum != null) {
                    approvalType = null;
                    openApproveDialog(batchEnum, billCheckInfoList);
                }

            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Passes the bill's id and check list. The comment typed in mLeaveMsg goes along only when
     * agreeing.
     */
    private void openApproveDialog(EnterApproveActivity.UpdateType batchEnum, ArrayList<BillCheckInfoDTO> billCheckInfoList) {
        String billNo = helper.template.getId();
        EnterApproveActivity.startWithBeans(mContext, helper.hasApprover(), billCheckInfoList,
                billNo, batchEnum, false, helper.userInfo,filterInfo,
                batchEnum == EnterApproveActivity.UpdateType.AGREE ? leaveMessage : null);
    }

    /**
     * Loads an existing bill. pageType is null for a plain view, "SAVE" after saving, or the
     * RESUBMIT/APPROVAL_EDIT name for edit modes. The result drives the buttons, the form binding
     * through applyStatus, the title and, when the bill is approval-editable, the edit-detection
     * snapshot.
     */
    private void loadTemplateDetail(final String pageType) {
        showLoadingDialog(false);
        mApi.getBillDetail(billId, pageType, helper.getUserId(), entryType, new CallBack<TemplateDataTypeInfo>() {

            @Override
            public void onSuccess(TemplateDataTypeInfo result, String traceId, String msg) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                // Tells ReceiptsDeleteDialog whether to offer deleting the linked costs.
                isHaveCost = result.isHasCost();
                // Hides the totals area until onTotalCount fills it. INVISIBLE keeps its space in
                // the layout.
                binding.mBottomView.setVisibility(View.INVISIBLE);
                binding.mBottomView2.setVisibility(View.GONE);
                binding.mTestIcon.setImageResource(R.mipmap.icon_more_up_blue);
                // Only travel bills build associatedInfo. The TO_APPLY button uses it and does
                // nothing without it.
                if (ConstantConfig.TRAVEL.getValue().equals(result.getBillType())) {
                    associatedInfo = new AssociatedDataInfo();
                    associatedInfo.setId(result.getId());
                    associatedInfo.setOrderNo(result.getOrderNo());
                    associatedInfo.setBillTypeName(result.getBillTypeName());
                    associatedInfo.setNumberStr(result.getNumberStr());
                    associatedInfo.setCreateAt(result.getCreateAt());
                }
                // Buttons are rebuilt on every load, because the allowed actions depend on the
                // bill's current state.
                buildBottomButtons(result);
                // In either edit mode the form is bound with WAIT status, which applyStatus treats
                // as editable (itemCount2 4, anchorIndex -1). The title text is not reset in this
                // branch.
                if (ButtonType.RESUBMIT.name().equals(currentAction) || ButtonType.APPROVAL_EDIT.name().equals(currentAction)){
                    String status = ConstantConfig.WAIT.getValue();
                    applyStatus(status, result);
                    showNoDataView();
                }else {
                    setTitleText(result.getBillTypeName());
                    String status = result.getStatus();
                    // Leave bills need balances before binding. If that request fails, the error is
                    // shown and the form is bound without them.
                    if (ConstantConfig.LEAVE.getValue().equals(result.getBillType())) {
                        mApi.getLeaveBalanceList(helper.getUserId(),new CallBack<List<LeaveTypeInfo>>() {
                            @Override
                            public void onSuccess(List<LeaveTypeInfo> leaveTypes, String traceId, String msg) {
                                helper.leaveTypes = leaveTypes;
                                // This callback runs after the synchronous code below has already
                                // set the result's template and bound the title. Calling
                                // bindTitleInfo here again refreshes the header after the late
                                // form binding.
                                applyStatus(status, result);
                                bindTitleInfo(result);
                                showNoDataView();
                            }

                            @Override
                            public void onFailed(int errCode, String traceId, String msg) {
                                showToast(msg);
                                applyStatus(status, result);
                                bindTitleInfo(result);
                                showNoDataView();
                            }
                        });
                    }else {
                        applyStatus(status, result);
                        showNoDataView();
                    }

                }

                TemplateDataTypeInfo templateBean;
                // A data provider returned by the server replaces the user passed at launch, so
                // later requests act for that user.
                if (result.getOriginalUserDTO() != null) {
                    helper.userInfo = result.getOriginalUserDTO();
                }
                helper.applyCostAssociations(result);
                // Builds a disabled header template from the bill's own fields. bindTitleInfo then
                // shows the type name and icon but makes the header not clickable.
                templateBean = new TemplateDataTypeInfo();
                templateBean.setIcon(result.getIcon());
                templateBean.setCategory(result.getCategory());
                templateBean.setDisable(true);
                templateBean.setId(result.getId());
                templateBean.setName(result.getBillTypeName());
                templateBean.setType(result.getType());
                result.setTemplate(templateBean);
                bindTitleInfo(result);
                //已保存的单据提交人不可编辑
                if ("SAVE".equals(pageType)) {
                    List<FormDataJsonBean> formDataJsonBeans = helper.template.getFormDataJson();
                    for (FormDataJsonBean bean : formDataJsonBeans) {
                        if (ConstantConfig.SUBMITTER.getValue().equals(bean.getType())) {
                            // Disables the submitter field at the bean, user and template levels,
                            // then redraws only that row at its calcLocation.
                            helper.itemCount2 = 4;
                            bean.setDisable(true);
                            bean.setUserDisable(true);
                            if (bean.getTemplate() != null) {
                                bean.getTemplate().setDisable(true);
                            }
                            adapter.notifyItemChanged(bean.calcLocation);
                        }
                    }
                }
                // An approver who may edit is put into APPROVAL_EDIT mode. A layout listener waits
                // for the freshly bound form to finish layout and then records its hash. The
                // APPROVAL button compares against that hash to see whether fields changed.
                if (helper.isApprovalEditable()) {
                    currentAction = ButtonType.APPROVAL_EDIT.name();
                    helper.currentKey = currentAction;

                    // Removes the listener of a previous load, so that only one snapshot listener
                    // is registered at a time.
                    if (listener != null) {
                        binding.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    }
                    // Re-arms onLayoutReady so that it snapshots this load's form once.
                    isLoad = false;
                    listener = () -> onLayoutReady();
                    binding.mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

                }
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                // Checks isFinishing before any view work, so a closed screen only drops the
                // result.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast(msg);
                // The network error view replaces the page only when nothing has been bound yet.
                // Retry repeats the same pageType.
                if (adapter != null && adapter.getItemCount() <= 0) {
                    ((ImageView) emptyView.findViewById(R.id.edv_img)).setImageResource(R.mipmap.pic_network);
                    ((TextView) emptyView.findViewById(R.id.edv_txt)).setText("网络连接失败请检查你的网络设置或重新加载");
                    emptyView.findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
                    emptyView.findViewById(R.id.refreshBtn).setOnClickListener(v -> loadTemplateDetail(pageType));
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // This one server error code also closes the screen after the toast.
                if (errCode == 500507) {
                    finish();
                }
            }
        });
    }

    /**
     * Runs on every global layout until it has fired once. isLoad stops further passes that are
     * already queued from taking a new snapshot.
     */
    private void onLayoutReady() {
        if (isLoad) {
            return;
        }
        isLoad = true;
        // Hashes the Gson JSON of the current form rows into helper.approvalTotal. onClick's
        // APPROVAL case recomputes the same hash and compares the two.
        helper.approvalTotal = helper.hashJson(helper.exposeGson.toJson(helper.template.getFormDataJson()));
        binding.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Fills the header with the template name and icon. The header is visible only outside mode
     * three. When the template is enabled, a click opens SelectDataTypeActivity with
     * helper.eventTag, and the choice returns through onSelectData.
     */
    private void bindTitleInfo(TemplateDataTypeInfo result) {
        if (result == null) {
            binding.billdTitle.getRoot().setVisibility(View.GONE);
            return;
        }
        if (!helper.isModeThree()) {
            binding.billdTitle.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.billdTitle.getRoot().setVisibility(View.GONE);
        }

        TemplateDataTypeInfo templateInfo = result.getTemplate();
        if (templateInfo != null) {
            binding.billdTitle.documentTypeName.setText(templateInfo.getName());
            ImageLoader.loadImage(templateInfo.getIcon(), binding.billdTitle.documentTypeHeadImg);
        } else {
            binding.billdTitle.documentTypeLayout.setVisibility(View.GONE);
        }

        // A missing template counts as disabled: the chevron is hidden and no click listener is
        // set.
        boolean templateDisabled = templateInfo != null ? templateInfo.isDisable() : true;
        binding.billdTitle.documentTypeImg.setVisibility(templateDisabled ? View.GONE : View.VISIBLE);
        binding.billdTitle.documentTypeLayout.setOnClickListener(templateDisabled ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the mode and the template's disabled flag again at click time, since both
                // can change after binding.
                if (helper.isModeThree() || templateInfo.isDisable()) return;
                if (helper.isModeFour()){
                    return;
                }
                // The event carries the helper's tag and user id, so the selection screen can
                // return its choice to this screen through onSelectData.
                SelectDataEvent event = new SelectDataEvent(helper.eventTag);
                event.id = helper.getUserId();
                event.type = "APPROVAL";
                SelectDataTypeActivity.startWithEvent(ExpenseAccountActivity.this, event);
            }
        });
    }

    /**
     * Saves the bill as a draft. prepareSubmitData fills helper.submitData, or returns false and
     * the save stops. The data is posted to the create endpoint with WAIT status and the acting
     * user and department.
     */
    private void saveBill() {
        if (!helper.prepareSubmitData()) {
            return;
        }

        showLoading();
        helper.submitData.setStatus(ConstantConfig.WAIT.getValue());
        helper.submitData.setOriginalId(helper.getUserId());
        helper.submitData.setOriginalDeptId(helper.getUserDepartmentId());
        mApi.submitBill("v1/bill/create", helper.submitData, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo result, String traceId, String msg) {
                dismissLoading();
                ToastUtils.show("保存成功，您可在首页-单据中查看详情");
                if (helper.template != null) {
                    helper.template.setId(result.getId());
                    helper.template.setTemplateId(result.getTemplateId());
                }
                // The returned id becomes billId, so the reload with "SAVE" and later actions
                // address the saved bill instead of the template.
                helper.submitData.setId(result.getId());
                billId = result.getId();
                loadTemplateDetail("SAVE");
                // This screen is subscribed as well, so onDocumentsEvent may reload the detail
                // once more when helper.isModeThree() holds.
                EventBus.getDefault().post(new DocumentsEvent(1));
                if (LISTCOST.equals(billType)) {
                    EventBus.getDefault().post(new CostEvent(2));
                }
                if (finishAfterSave) {
                    finish();
                }
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                // Two server error codes open department or user warnings through submitInterface.
                // Any other failure shows the server message.
                if (errCode == 500804) {
                    submitInterface.showDepartmentWarning(msg, traceId);
                } else if (errCode == 500803) {
                    submitInterface.showUserWarning(msg, traceId);
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * 构建底部按钮组
     */
    private void buildBottomButtons(TemplateDataTypeInfo result) {
        // Builds the bottom bar from result.getButtonList(). PRINT, DOWNLOAD, PAY and PAY_DETAIL
        // are removed from that list itself, not from a copy. With more than two buttons left, the
        // bar shows a "more" icon plus the first two, and the icon's menu gets the whole filtered
        // list.
        List<String> buttonList = result.getButtonList();

        if (ListUtil.isEmpty(buttonList)) {
            binding.mBottomGroup.removeAllViews();
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        //去掉不在底部显示的按钮
        buttonList.remove("PRINT");
        buttonList.remove("DOWNLOAD");
        buttonList.remove("PAY");
        buttonList.remove("PAY_DETAIL");
        // Hides the bar when the launcher turned buttons off, or when nothing is left after the
        // filtering.
        if (!showButton || ListUtil.isEmpty(buttonList)) {
            binding.mBottomGroup.removeAllViews();
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        Logger.d("Alex", "按钮：" + buttonList.toString());
        binding.mBottomGroup.setVisibility(View.VISIBLE);
        binding.mBottomGroup.removeAllViews();
        if (ListUtil.isEmpty(buttonList)) {
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        List<String> newButtonList = new ArrayList<>();
        // Example: [SUBMIT, DELETE, SAVE] becomes [MORE_BTN, SUBMIT, DELETE]. The menu behind MORE
        // still lists all three.
        if (buttonList.size() > 2) {
            newButtonList.add(ButtonType.MORE_BTN.name());
            newButtonList.add(buttonList.get(0));
            newButtonList.add(buttonList.get(1));
        } else {
            newButtonList.addAll(buttonList);
        }

        for (int i = 0; i < newButtonList.size(); i++) {
            String key = newButtonList.get(i);
            // APPROVAL_EDIT never becomes a bottom button, but it still counts in newButtonList's
            // size, which the weights below use.
            if (ButtonType.APPROVAL_EDIT.getKey().equals(key)) {
                continue;
            }
            ButtonType buttonType;
            // Server keys that are not ButtonType constants are skipped instead of failing the
            // whole bar.
            try {
                buttonType = ButtonType.valueOf(key);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            }

            if (ButtonType.MORE_BTN.name().equals(key)) {
                ImageView more = new ImageView(this);
                more.setImageResource(R.mipmap.morebox_dot);
                binding.mBottomGroup.addView(more);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) more.getLayoutParams();
                params.height = DisplayUtil.dp2px(mContext, 32);
                params.width = DisplayUtil.dp2px(mContext, 50);
                more.setTag(buttonType);
                more.setOnClickListener(v -> showMorePopup(buttonList, v));
                // The collect-invoice tip shows only outside CONNECT/LOAN launch status. It is
                // posted so that the icon has been laid out when the tip anchors to it.
                if (!(ConstantConfig.CONNECT.getValue().equals(mStatus) || ConstantConfig.LOAN.getValue().equals(mStatus))) {
                    if (buttonList.contains(ButtonType.CONFIRM_COLLECT_INVOICE.name())) {
                        more.post(() -> showCollectTip(more));
                    }
                }
            } else {

                TextView button = (TextView) View.inflate(mContext, R.layout.function_button, null);
                button.setText(buttonType.getName());
                binding.mBottomGroup.addView(button);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                params.height = DisplayUtil.dp2px(mContext, 32);

                // With three entries, the button at index 2 gets weight 2 and the one at index 1
                // gets weight 1, so the last shown button is twice as wide.
                if (newButtonList.size() > 2) {
                    params.weight = 1;
                    if (i == 2) {
                        params.weight = 2;
                    }

                } else {
                    params.weight = 1;
                }

                // Only the first child in the group has no left margin. All later ones are spaced
                // 10 dp apart.
                if (binding.mBottomGroup.getChildCount() == 1) {
                    params.leftMargin = DisplayUtil.dp2px(mContext, 0);
                } else {
                    params.leftMargin = DisplayUtil.dp2px(mContext, 10);
                }

                button.setBackgroundResource(R.drawable.button_bg23);
                button.setTextColor(getResColor(R.color.common_font_blue));
                // Keys that the server lists in buttonLight are drawn as filled buttons. All
                // others keep the outlined style.
                if (result.getButtonLight() != null && !result.getButtonLight().isEmpty()) {
                    if (result.getButtonLight().contains(key)) {
                        button.setBackgroundResource(R.drawable.button_bg22);
                        button.setTextColor(getResources().getColor(R.color.android_white));
                    }
                }

                // onClick reads this tag as the action to run.
                button.setTag(buttonType);
                button.setOnClickListener(this::onClick);
                // Kept so that onBudgetLoaded can disable submitting when a budget rule forbids
                // it.
                if (ButtonType.SUBMIT.equals(buttonType)) {
                    mSubmitBtn = button;
                }
            }
        }

    }

    private void showCollectTip(ImageView more) {
        TipPopupWindow tipPopupWindow = new TipPopupWindow(mContext);
        tipPopupWindow.showTip(tipPopupWindow, this, more, "点击此处可以进行收票操作");
    }

    /**
     * The popup receives this activity as its click listener, so menu picks also go through
     * onClick, which dismisses the popup first.
     */
    private void showMorePopup(List buttonList, View v) {
        popupWindow = new BasePopupWindow(mContext);
        popupWindow.showStringMenu(popupWindow, this, v, buttonList, this);
    }

    /**
     * Dispatches on the ButtonType stored in the view's tag, so untagged views are ignored.
     * Several cases pass through FastClickUtils with their own key, so a double tap cannot send
     * two requests.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        ButtonType buttonType = (ButtonType) v.getTag();
        switch (buttonType) {
            case PREDETERMINE:
                predetermine(helper.template.getId());
                break;
            case DELETE:
                // The dialog reports whether the linked costs should be deleted too. The callback
                // returns null to satisfy its return type.
                new ReceiptsDeleteDialog(getBaseFragmentManager(), isHaveCost, isDeleteCost -> {
                    deleteBill(isDeleteCost);
                    return null;
                }).initDialog();
                break;
            case SAVE:
                if (!FastClickUtils.isNotFastClick("expense_save")) {
                    return;
                }
                saveBill();
                break;
            case APPROVAL_SAVE:
            // APPROVAL_SAVE and SUBMIT share one path. If unlinked cost details need a warning,
            // checkUnrelatedDetail shows it and submitting waits for its confirm button.
            case SUBMIT:
                if (!FastClickUtils.isNotFastClick("expense_submit")) {
                    return;
                }
                if (checkUnrelatedDetail()) {
                    return;
                }
                submitWithReconfirm(false);
                break;
            case APPROVAL:
                if (!FastClickUtils.isNotFastClick("BTN_APPROVAL")) {
                    return;
                }
                //单据信息有被修改时，先提交修改
                if (!helper.hashJson(helper.exposeGson.toJson(helper.template.getFormDataJson())).equals(helper.approvalTotal)) {

                    if (checkUnrelatedDetail()) {
                        return;
                    }
                    submitWithReconfirm( false);
                    return;
                }

                // With no edits, the typed comment is captured now and approval goes straight
                // ahead.
                leaveMessage = binding.mLeaveMsg.getText().toString();
                approve(EnterApproveActivity.UpdateType.AGREE, null);
                break;
            case UN_APPROVAL:
                if (!FastClickUtils.isNotFastClick("UN_BTN_APPROVAL")) {
                    return;
                }
                approve(EnterApproveActivity.UpdateType.OPPOSE, null);
                break;
            case ADD_APPROVAL:
                // Countersign and transfer pass no batchEnum, so approve sends them to
                // DocumentsDisagreeActivity with their tag.
                approve(null, "Countersign");
                break;
            case TRANSFER_APPROVAL:
                approve(null, "Transfer");
                break;
            case CANCEL:
                documentsCancel();
                break;
            case CANCEL_TO_VOID:
                cancelToVoid();
                break;
            case URGING:
                documentsUrging();
                break;
            case TO_VOID:
                if (!FastClickUtils.isNotFastClick("TO_VOID_BTN")) {
                    return;
                }
                // The ReasonDialog reports action 2 with the typed reason. The reason is kept in
                // leaveMessage and the loading shown here is dismissed by applyToVoid's callbacks.
                recallReasonDialog = new ReasonDialog(this, null, 1, new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int actionType, Object info) {
                        if (actionType == 2) {
                            leaveMessage = (String) info;
                            showLoading();
                            applyToVoid();
                        }
                    }
                });
                recallReasonDialog.show();
                break;
            case RESUBMIT:
                if (!FastClickUtils.isNotFastClick("expense_resubmit")) {return;}
                // currentAction is set before loading, so loadTemplateDetail binds the bill as
                // editable WAIT data.
                currentAction = ButtonType.RESUBMIT.name();
                helper.currentKey = currentAction;
                loadTemplateDetail(ButtonType.RESUBMIT.name());
                break;
            case APPROVAL_EDIT:
                if (!FastClickUtils.isNotFastClick("expense_approval_edit")) {return;}
                currentAction = ButtonType.APPROVAL_EDIT.name();
                helper.currentKey = currentAction;
                loadTemplateDetail(ButtonType.APPROVAL_EDIT.name());
                break;
            case TO_APPLY:
                // associatedInfo exists only after a TRAVEL bill was loaded, or when a travel
                // launch passed one. Otherwise the button does nothing.
                AssociatedDataInfo info = associatedInfo;
                if (info != null) {
                    startTravel(mContext, TRAVEL, null, info, helper.userInfo);
                }
                break;
            case TO_COST:
                if (!FastClickUtils.isNotFastClick("expense_to_cost")) { return; }
                List<String> idList = new ArrayList<>();
                idList.add(helper.template.getId());
                convertCosts(idList, null);
                break;
            case CANCEL_RETRIAL:
                showConfirmDialog("确认撤销重审此申请？", BILL_WITHDRAW_TYPE);
                break;
            case SEND_EMAIL:
                SendEmailDialog sendEmailDialog = SendEmailDialog.newInstance(helper.template.getId(), "documentsPage");
                sendEmailDialog.show(getBaseFragmentManager(), "SendEmailDialog");
                break;
            case COMPLETE_COLLECT_INVOICE:
                completeCollect();
                break;
            case CONFIRM_COLLECT_INVOICE:
                // Finds the first APPROVAL-type field that carries a list. The list is
                // round-tripped through Gson into typed CostListInfo objects, and the confirm
                // screen opens only if that list is non-empty. The labeled break stops the search
                // after the first such field, even when that field's list is empty.
                List<CostListInfo> addInvoiceList = null;
                loop:
                for (FormDataJsonBean bean : helper.template.getFormDataJson()) {
                    if (ConstantConfig.APPROVAL.getValue().equals(bean.getType())) {
                        if (bean.getList() != null && bean.getList() instanceof List) {
                            Type type = new TypeToken<List<CostListInfo>>() {
                            }.getType();
                            addInvoiceList = helper.gson.fromJson(helper.gson.toJson(bean.getList()), type);
                            if (!ListUtil.isEmpty(addInvoiceList)) {
                                InvoiceConfirmActivity.launch(mContext, (ArrayList<CostListInfo>) addInvoiceList);
                            }
                            break loop;
                        }
                    }
                }
                break;
            case BUDGET_ENFORCEMENT:
                BudgetNetWorkActivity.start(this,billId,helper.hasApprover());
                break;
            // Puts the bill's company on helper.userInfo and opens a contract screen with null
            // user info. That screen's initView then falls back to UserManager's current user.
            case APPLICATION_TO_COLLECTION:
                //申请回款
                helper.userInfo.setCompanyId(helper.template.getCompanyId());
                helper.userInfo.setCompanyName(helper.template.getCompanyName());
                ExpenseAccountActivity.startForContract(this, ExpenseAccountActivity.CELL_CONTRACT_COLLECTION, null, helper.template.getBillContractItemVO());
                break;
            case APPLICATION_TO_INVOICING:
                //申请开票
                helper.userInfo.setCompanyId(helper.template.getCompanyId());
                helper.userInfo.setCompanyName(helper.template.getCompanyName());
                ExpenseAccountActivity.startForContract(this, ExpenseAccountActivity.CELL_CONTRACT_INVOICE, null, helper.template.getBillContractItemVO());
                break;
            case APPLICATION_TO_PAYMENT:
                //申请付款
                helper.userInfo.setCompanyId(helper.template.getCompanyId());
                helper.userInfo.setCompanyName(helper.template.getCompanyName());
                // The template's id goes out as the bill id. The new screen stores it in paymentId
                // because its type is PUBLIC_PAYMENT.
                ExpenseAccountActivity.startPublicPayment(this, ExpenseAccountActivity.PUBLIC_PAYMENT, helper.template.getId(), null, helper.template);
                break;
            case CONTRACT_PAYMENT:
                //合同付款
                helper.userInfo.setCompanyId(helper.template.getCompanyId());
                helper.userInfo.setCompanyName(helper.template.getCompanyName());
                ExpenseAccountActivity.startForContract(this, ExpenseAccountActivity.CELL_CONTRACT_PAYMENT, null, helper.template.getBillContractItemVO());
                break;
            default:
                break;
        }

    }

    /**
     * The id parameter hides the class's id key constant here and only carries one of the BILL_*
     * action ids.
     */
    private void showConfirmDialog(String message, String id) {
        new MyAlertDialog(this).create().reset().setMessage(message).setPositiveButton("确定", v -> {
            onBillActionClick(id, v);
        }).setNegativeButton("取消").show();
    }

    /**
     * 提交审核
     */
    public void submitBill() {
        if (!helper.validateForm(true)) {
            return;
        }
        showLoadingDialog(false);
        helper.submitData.setStatus(ConstantConfig.AUDIT.getValue());

        String requestUrl;

        if (currentAction != null && ButtonType.APPROVAL_EDIT.name().equals(currentAction)) {
            requestUrl = "v1/bill/updateInfo";
        } else {
            requestUrl = "v1/bill/create";
        }

        helper.submitData.setOriginalId(helper.getUserId());
        helper.submitData.setOriginalDeptId(helper.getUserDepartmentId());

        Logger.d("Alex", "提交内容：" + helper.submitData.toString());

        mApi.submitBill(requestUrl, helper.submitData, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo result, String traceId, String msg) {
                Logger.d("Alex", "提交之后的实体类：" + result.toString());
                dismissLoading();
                String text = "提交成功，您可以在\"单据-我的单据\"中查看详情";
                if (ButtonType.APPROVAL_EDIT.name().equals(currentAction)) {
                    text = "保存成功";
                }
                // The approval-edit branch returns before the toast below, so the text chosen
                // above is never shown.
                if (ButtonType.APPROVAL_EDIT.name().equals(currentAction)) {
                    currentAction = null;
                    EventBus.getDefault().post(new DocumentsEvent(2));
                    if (LISTCOST.equals(billType)) {
                        EventBus.getDefault().post(new CostEvent(2));
                    }
                    leaveMessage = binding.mLeaveMsg.getText().toString();
                    approve(EnterApproveActivity.UpdateType.AGREE, null);
                    return;
                }
                ToastUtils.show(text);
                EventBus.getDefault().post(new DocumentsEvent(2));
                if (LISTCOST.equals(billType)) {
                    EventBus.getDefault().post(new CostEvent(2));
                }
                // Opening a fresh detail screen on the returned id and status, then finishing,
                // leaves only the submitted bill's view on the back stack.
                startDetailByStatus(ExpenseAccountActivity.this, ExpenseAccountActivity.DETAILS, result.getStatus(), result.getId(), helper.userInfo);
                finish();
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                // Failure handling is passed to submitInterface, which is told which edit mode was
                // active.
                submitInterface.setReeditSubmission(currentAction);
                submitInterface.onSubmitError(errCode, traceId, msg);
            }
        });
    }


    /**
     * Cancel-void and withdraw send the same withdrawFlow request and differ only in the success
     * toast.
     */
    private void onBillActionClick(String id, View v) {
        if (BILL_URGING_TYPE.equals(id)) {
            // 发送提醒消息
            urge();
        } else if (BILL_CANCEL_TYPE.equals(id)) {
            // 取消作废
            cancelOrWithdraw("取消作废");
        } else if (BILL_WITHDRAW_TYPE.equals(id)) {
            // 撤销
            cancelOrWithdraw("撤销");
        }
    }


    /**
     * Order matters. EventBus is registered first, the extras fill the fields and the helper, and
     * the adapter delegates are injected before initViews starts any load. initDropDownMenu
     * creates the BudgetRiskDialog that renderBudgetCheck's click handlers use.
     */
    @Override
    @SuppressLint("NewApi")
    public void initView() {
        // The screen's @Subscribe methods receive events once it is registered.
        registerEventBus();

        emptyView = findViewById(R.id.empty_view);

        submitInterface = new ISubmitInterfaceImpl(helper, this);

        Intent intent = getIntent();
        billType = intent.getStringExtra(type);
        tabType = intent.getStringExtra(PARAM_TAB_TYPE);
        entryType = intent.getStringExtra(ENTREY_TYPE);
        // PUBLIC_PAYMENT keeps the id extra as paymentId and the contract types take their item.
        // Only the other types set billId from the id extra.
        if (PUBLIC_PAYMENT.equals(billType)) {
            paymentId = intent.getStringExtra(id);
        } else if (CELL_CONTRACT_COLLECTION.equals(billType) ||
                CELL_CONTRACT_INVOICE.equals(billType) ||
                CELL_CONTRACT_PAYMENT.equals(billType)) {
            contractItem = (BillContractItemVO) intent.getSerializableExtra(Constant.billContractItemParamKey);
            helper.contractItem = contractItem;
        } else {
            billId = intent.getStringExtra(id);
        }
        //筛选查询的过滤条件
        filterInfo = (FilterDocumentInfo) intent.getSerializableExtra(FILTER_INFO);
        Logger.d("Alex", "id ---> " + billId);
        // Buttons default to shown when the launcher did not pass the flag.
        showButton = intent.getBooleanExtra(ExpenseAccountActivity.isShowButton, true);

        shouNextBtn = intent.getBooleanExtra(ExpenseAccountActivity.isShowNextBtn, false);

        pageIndex = intent.getIntExtra(PARAM_PAGE_INDEX, 0);

        loadedList = (List<AssociatedDataInfo>) intent.getSerializableExtra(PARAM_LOADED_LIST);


        TemplateDataTypeInfo templateDataTypeInfo = (TemplateDataTypeInfo) getIntent().getSerializableExtra(Constant.documentsInfoParamKey);
        UserInfo originalUserInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        // Without a passed provider, the logged-in user from UserManager acts as the data
        // provider.
        if (originalUserInfo == null) {
            originalUserInfo = UserManager.getInstance().getUserInfo();
        }

        if (filterInfo != null) {
            // The list screen's selected position becomes the starting index for prev/next
            // navigation.
            currentIndex = filterInfo.getPosition();
        }

        helper.sourceTemplate = templateDataTypeInfo;
        helper.isAssociationEnabled = intent.getBooleanExtra(ExpenseAccountActivity.isHideRepaymentHistory, false);
        // A random key that matches TotalCountEvent.classToken to this screen. For example,
        // Math.random() 0.5 gives 100000 × (4.5 + 1), which becomes "550000.0".
        helper.itemKey = String.valueOf(100000 * ((Math.random() * 9) + 1));

        helper.userInfo = originalUserInfo;

        // itemCount2 defaults to 1 and is raised to 3 for DETAILS. applyStatus and
        // loadTemplateDetail change it again later.
        helper.itemCount2 = 1;
        if (LEAVE.equals(billType)) {
            helper.leaveTypes = (List<LeaveTypeInfo>) intent.getSerializableExtra(ConstantConfig.LEAVETYPEINFOS.getValue());
            helper.itemCount = intent.getIntExtra(ConstantConfig.SELECT.getValue(), 0);
        } else if (DETAILS.equals(billType)) {
            helper.itemCount2 = 3;
            mStatus = intent.getStringExtra(pageStatus);
            mCompanyId = intent.getStringExtra(ConstantConfig.COMPANYID.getValue());
        } else if (TRAVEL.equals(billType)) {
            associatedInfo = (AssociatedDataInfo) intent.getSerializableExtra(ASSOCIATED_INFO);
            if (associatedInfo != null) {
                helper.associatedData.add(associatedInfo);
            }
        } else if (COST.equals(billType)) {
            //单条费用
            CostListInfo cost = (CostListInfo) intent.getSerializableExtra(COST);
            helper.costList.add(cost);
        } else if (LISTCOST.equals(billType)) {
            //费用列表
            List<CostListInfo> costList = (List<CostListInfo>) intent.getSerializableExtra(LISTCOST);
            helper.costList.addAll(costList);
        }

        // The same billId goes to the helper as billNo in mode three and as clickBillId otherwise.
        if (helper.isModeThree()) {
            helper.billNo = billId;
        } else {
            helper.clickBillId = billId;
        }

        layoutManager = new MyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);

        // Turning off change animations keeps rows from cross-fading on every notifyItemChanged
        // during form edits.
        if (binding.mRecyclerView.getItemAnimator() != null) {
            SimpleItemAnimator animator = (SimpleItemAnimator) binding.mRecyclerView.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
        }
        helper.fragmentManager = getBaseFragmentManager();
        helper.adapter = adapter;
        helper.recyclerView = binding.mRecyclerView;

        // The loading dialog stays up until the first detail request returns.
        showLoading();
        DelegateUtil.injectDelegates(adapter, helper);
        initViews();
        helper.addCostBudgetListener(this);
        initDropDownMenu();
    }


    /**
     * Sets submitData's reconfirm flag before submitting. BudgetRiskDialog's confirm action passes
     * true, and the normal buttons pass false.
     */
    private void submitWithReconfirm( boolean needConfirm) {
        helper.submitData.setReconfirm(needConfirm);
        submitBill();
    }


    /**
     * Withdraws the approval flow of the loaded bill. DocumentsEvent(5) makes the list screens
     * refresh, and through onDocumentsEvent this screen too.
     */
    private void cancelOrWithdraw(final String title) {
        showLoading();
        mApi.withdrawFlow(helper.template.getId(), null, new CallBack<String>() {
            @Override
            public void onSuccess(String result, String traceId, String msg) {
                dismissLoading();
                ToastUtils.show(title + "成功");
                EventBus.getDefault().post(new DocumentsEvent(5));
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 申请作废
     */
    private void applyToVoid() {
        // Sends the void request with leaveMessage as its reason. The reason dialog is closed only
        // on success, so after a failure the user can try again without retyping.
        mApi.failBill(helper.template.getId(), leaveMessage, new CallBack<String>() {
            @Override
            public void onSuccess(String result, String traceId, String msg) {
                dismissLoading();
                if (recallReasonDialog != null) {
                    recallReasonDialog.dismiss();
                }
                ToastUtils.show("申请作废成功");
                EventBus.getDefault().post(new DocumentsEvent(4));
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                ToastUtils.show(msg);
                dismissLoading();
            }
        });
    }

    private void cancelToVoid() {
        showConfirmDialog("确认取消作废？", BILL_CANCEL_TYPE);
    }

    /**
     * 单据撤销
     */
    private void documentsCancel() {
        //撤销需要询问
        showConfirmDialog("确认撤销该笔单据申请？", BILL_WITHDRAW_TYPE);
    }

    /**
     * 单据催办
     */
    private void documentsUrging() {
        showConfirmDialog("确定对当前审批人进行催办提醒？", BILL_URGING_TYPE);
    }

    /**
     * Unlike most actions, urging uses the billId field rather than helper.template's id.
     */
    private void urge() {
        showLoading();
        mApi.urgeBill(billId, null, new CallBack<String>() {
            @Override
            public void onSuccess(String result, String traceId, String msg) {
                dismissLoading();
                showToast("催办成功");
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 检查费用明细是否未全部关联
     *
     * @return true表示未关联，需弹框提示
     */
    private boolean checkUnrelatedDetail() {
        // Returns true when costs are not linked to application details. The shown dialog's
        // confirm button calls submitBill directly, so submitData keeps whatever reconfirm flag it
        // last had.
        boolean hasAlert = helper.isNoCostAssociated();
        if (hasAlert) {
            new MyAlertDialog(this).create().reset().setMessage("未关联申请明细，不会核减申请占用金额").setPositiveButton("确定", v -> {
                onCheckDialogConfirm(v);
            }).show();
        }
        return hasAlert;
    }

    private void onCheckDialogConfirm(View v) {
        submitBill();
    }

    /**
     * Completes a reservation for the given bill and then reloads the detail to show its new
     * state.
     */
    private void predetermine(String billId) {
        showLoading();
        mApi.finishReserve(billId, new CallBack<String>() {
            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String s, String traceId, String msg) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                loadTemplateDetail(null);
            }
        });
    }

    /**
     * 完成收票确认
     */
    private void completeCollect() {
        showLoading();
        // Asks whether the invoice amounts cover the bill total. An explicit false gives the plain
        // confirmation, while true or a null result gives the warning that invoices total less
        // than the bill.
        mApi.checkInvoiceAmount(billId, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result, String traceId, String msg) {
                dismissLoading();
                MyAlertDialog alertDialog = new MyAlertDialog(ExpenseAccountActivity.this).create().reset();
                if (result != null && !result) {
                    alertDialog.setMessage("确定完成收票后，员工将无法继续补录发票，是否确定？");
                } else {
                    alertDialog.setMessage("当前所有发票金额小于单据总金额，完成收票后，员工将无法继续补录发票，是否确定？");
                }
                alertDialog.setPositiveButton("确定", v -> finishCollectInvoice()).setNegativeButton("取消").show();
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Marks invoice collection finished, then reloads so that the buttons reflect the new state.
     */
    private void finishCollectInvoice() {
        showLoading();
        invoiceApi.completeAddInvoice(billId, new CallBack<String>() {
            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String s, String traceId, String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast("完成收票");
                loadTemplateDetail(null);
            }
        });
    }


    /**
     * Picks the display state before binding. A CONNECT or LOAN launch status overrides the bill's
     * own status, hides the bottom bar and uses anchorIndex 6. WAIT gives editable settings. Any
     * other status uses the server code as anchorIndex. The custom form JSON and bill type are
     * then copied into the fields that helper.bindTemplate reads, and budget risks are rendered
     * without opening the dialog.
     */
    private void applyStatus(String status, TemplateDataTypeInfo result) {
        if (ConstantConfig.CONNECT.getValue().equals(mStatus) || ConstantConfig.LOAN.getValue().equals(mStatus)) {
            codeStatus = result.getCodeStatus();
            helper.anchorIndex = 6;
            helper.itemCount2 = 3;
            if (binding.mBottomGroup != null) {
                binding.mBottomGroup.setVisibility(View.GONE);
            }

        } else if (ConstantConfig.WAIT.getValue().equals(status)) {
            helper.itemCount2 = 4;
            helper.anchorIndex = -1;
        } else {
            codeStatus = result.getCodeStatus();
            helper.anchorIndex = result.getCodeStatus();
            helper.itemCount2 = 3;
            int statusCode = result.getCodeStatus();
            if (statusCode != 0) {
                switch (statusCode) {
                    case 1:
                    case 3:
                        break;
                    // Code 2 hides the leave-message input. Codes 1 and 3 change nothing extra.
                    case 2:
                        binding.mLeaveMsg.setVisibility(View.GONE);

                        break;
                    default:
                        break;
                }
            }
        }
        result.setFormDataJson(result.getCustomDataJson());
        result.setType(result.getBillType());
        helper.bindTemplate(result, false);
        renderBudgetCheck(result.getBillCheckInfoList(), false);

    }


    /**
     * Sorts the bill check entries into normal, budget (mLowerList), unoccupied-budget, over-apply
     * (beyondList) and budget-overrun lists, and counts the risk lines. More than one shows a
     * clickable summary, exactly one shows that message inline, and zero hides the banner. With
     * show true, the risk dialog also opens at once in forced state.
     */
    public void renderBudgetCheck(List<BillCheckInfoDTO> billCheckInfoList, boolean show) {
        if (!ListUtil.isEmpty(billCheckInfoList)) {
            List<BillCheckInfoDTO> normalList = new ArrayList<>();
            List<BillCheckInfoDTO> mLowerList = new ArrayList<>();
            List<BillCheckInfoDTO> noBudgetList = new ArrayList<>();
            List<BillCheckInfoDTO> applyOverList = new ArrayList<>();
            List<BillCheckInfoDTO> beyondList = new ArrayList<>();
            // The deep copy is kept before the loop below rewrites tips and remark lists on the
            // original entries.
            helper.billCheckInfos = Util.deepCopy(billCheckInfoList);
            boolean mGuardType = false;
            boolean isStaff = false;
            boolean isFB = false;
            boolean hasData = false;
            for (BillCheckInfoDTO list : billCheckInfoList) {
                if (!TextUtils.isEmpty(list.getBillApprovalItemId())) {
                    hasData = true;
                }
                // COST and TOTAL entries marked as overrun or not overrun get one remark,
                // "【typeName】tips", and count as budget lines. OVER_APPLY goes to beyondList.
                // Other entries without an approval item id, except supplier mismatches, count as
                // normal.
                if ("COST".equals(list.getModule()) || "TOTAL".equals(list.getModule())) {
                    if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(list.getType()) || ConstantConfig.BUDGET_NOT_OVERRUN.getValue().equals(list.getType())) {
                        BudgetRemarkInfo info = new BudgetRemarkInfo();
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(list.getTypeName())) {
                            builder.append("【" + list.getTypeName() + "】");
                        }
                        if (!TextUtils.isEmpty(list.getTips())) {
                            builder.append(list.getTips());
                        }
                        info.setRemark(builder.toString());
                        List<BudgetRemarkInfo> remarkInfos = new ArrayList<>();
                        remarkInfos.add(info);
                        list.setBudgetRemarkList(remarkInfos);
                        mLowerList.add(list);
                    } else if (ConstantConfig.OVER_APPLY.getValue().equals(list.getType())) {
                        beyondList.add(list);
                    } else if (!ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(list.getType())
                            && TextUtils.isEmpty(list.getBillApprovalItemId())) {
                        normalList.add(list);
                    }
                } else if ("BUDGET".equals(list.getModule())) {
                    mLowerList.add(list);
                } else if ("UNOCCUPIED_BUDGET".equals(list.getModule())) {
                    noBudgetList.add(list);
                }
                // Any FORBID entry switches the dialog and the drop-down menu into forbid state.
                if (ConstantConfig.FORBID.getValue().equals(list.getLevelType())) {
                    mGuardType = true;
                }

                // Budget-overrun entries are also collected for BudgetActivity, which the
                // single-message link opens.
                if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(list.getType())) {
                    applyOverList.add(list);
                }

                // Only the first cost-overrun entry with an item id and the first supplier
                // mismatch reach the code below. The continue statements drop later duplicates, so
                // three mismatches still add one beyondList line.
                if (ConstantConfig.COST_OVERRUN.getValue().equals(list.getType()) && !TextUtils.isEmpty(list.getBillApprovalItemId())) {
                    if (isStaff) {
                        continue;
                    }
                    isStaff = true;
                }
                if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(list.getType())) {
                    if (isFB) {
                        continue;
                    }
                    isFB = true;
                }
                // Once any entry has an approval item id, the APPROVAL rows are redrawn so their
                // amounts show the travel-standard marks.
                if (hasData) {
                    //有差标的，需要把金额重新显示
                    for (FormDataJsonBean bean : helper.template.getFormDataJson()) {
                        if (ConstantConfig.APPROVAL.getValue().equals(bean.getType())) {
                            adapter.notifyItemChanged(bean.calcLocation);
                        }
                    }
                }
                if (ConstantConfig.COST_OVERRUN.getValue().equals(list.getType())) {
                    if (!TextUtils.isEmpty(list.getBillApprovalItemId())) {
                        list.setTips("差旅超标：已在费用上标记，请注意");
                        normalList.add(list);
                    }
                } else if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(list.getType())) {
                    list.setTips("供应商名称和销方名称不匹配");
                    beyondList.add(list);
                }
            }

            // Example: one normal entry, one over-apply entry, an unoccupied-budget entry with two
            // cost type names and a budget entry with one remark give 1 + 1 + 2 + 1 = 5.
            int itemCount = normalList.size() + beyondList.size();
            if (!ListUtil.isEmpty(noBudgetList)) {
                for (BillCheckInfoDTO bean : noBudgetList) {
                    itemCount += bean.getCostTypeNameList().size();
                }
            }

            if (!ListUtil.isEmpty(mLowerList)) {
                for (BillCheckInfoDTO info : mLowerList) {
                    if (!ListUtil.isEmpty(info.getBudgetRemarkList())) {
                        itemCount += info.getBudgetRemarkList().size();
                    }
                }
            }

            if (itemCount > 1) {
                // The count is padded with spaces. For a one-digit count, " 5 " is 3 characters
                // long and sits right after the 3-character prefix.
                String digit = " " + itemCount + " ";
                String viewText = "单据有" + digit + "处风险 - 点击查看";
                SpannableString spannableString = new SpannableString(viewText);
                // Colors the count red without an underline. Its empty onClick leaves the tap to
                // the spans alone.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.common_bg_brght_red));
                        ds.setUnderlineText(false);

                    }
                }, 3, digit.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // The link covers the last four characters: it starts 6 characters after the
                // count, so with " 5 " it spans offsets 12 to 16 of the 16-character text. Tapping
                // it opens the risk dialog in non-forced state and hides the floating navigation.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        dialog.updateForceState(false);
                        dialog.setBillCheckList(billCheckInfoList);
                        binding.mDropDownMenu.showMenu0();
                        if (start != null) {
                            start.setVisibility(View.GONE);
                        }
                        if (end != null) {
                            end.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.common_bg_blue));
                        ds.setUnderlineText(true);
                    }
                }, digit.length() + 3 + 6, digit.length() + 3 + 6 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                binding.mBudgetDes.setMovementMethod(LinkMovementMethod.getInstance());
                binding.mBudgetDes.setText(spannableString);
                binding.mBudgetDes.setTextColor(getResColor(R.color.color_646c84));
                ViewUtil.setLeftDrawable(mContext, binding.mBudgetDes, R.mipmap.icon_warning_fill_blue);
                binding.mBudgetDes.setAutoLinkMask(Linkify.WEB_URLS);

                binding.mBudgetView.setVisibility(View.VISIBLE);

                if (show) {
                    dialog.updateForceState(true);
                    dialog.showForbidState(mGuardType);
                    dialog.setHasApprover(helper.hasApprover());
                    binding.mDropDownMenu.setForbidFlag(mGuardType);
                    dialog.setBillCheckList(billCheckInfoList);
                    binding.mDropDownMenu.showMenu0();
                    if (start != null) {
                        start.setVisibility(View.GONE);
                    }
                    if (end != null) {
                        end.setVisibility(View.GONE);
                    }
                }
            } else if (itemCount == 1) {
                if (!ListUtil.isEmpty(noBudgetList)) {
                    StringBuilder sb = new StringBuilder();
                    BillCheckInfoDTO billCheckInfoDTO = noBudgetList.get(0);
                    // The message uses only the first cost type name of the first
                    // unoccupied-budget entry.
                    String budgetTips = "【" + billCheckInfoDTO.getCostTypeNameList().get(0) + "】" + billCheckInfoDTO.getTypeName();
                    String forbidStr = "";
                    if (ConstantConfig.FORBID.getValue().equals(billCheckInfoDTO.getLevelType())) {
                        forbidStr = "【禁止提交】";

                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_r);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                    } else {

                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_y);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    sb.append(budgetTips).append(forbidStr);
                    binding.mBudgetDes.setText(sb);
                }

                if (!ListUtil.isEmpty(mLowerList)) {
                    BillCheckInfoDTO info = mLowerList.get(0);
                    List<BudgetRemarkInfo> remarkInfoList = info.getBudgetRemarkList();
                    BudgetRemarkInfo remarkInfo = remarkInfoList.get(0);
                    StringBuilder builder = new StringBuilder();
                    String remark = remarkInfo.getRemark();
                    builder.append(remark);
                    String forbid = "";
                    if (ConstantConfig.FORBID.getValue().equals(info.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_r);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        forbid = "【禁止提交】";
                    } else {
                        forbid = "";
                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_y);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    builder.append(forbid);
                    builder.append("  ");

                    builder.append("\n");
                    builder.append("  ");
                    String look = "查看预算超标 >";
                    builder.append(look);

                    SpannableString spannableString = new SpannableString(builder.toString());
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BudgetActivity.launch(ExpenseAccountActivity.this, applyOverList, helper.hasApprover());

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.common_bg_blue));
                            ds.setUnderlineText(true);
                        }
                    }, remark.length() + forbid.length() + 2 + 1 + 2, remark.length() + forbid.length() + 2 + 1 + 2 + look.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    binding.mBudgetDes.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.mBudgetDes.setAutoLinkMask(Linkify.WEB_URLS);
                    binding.mBudgetDes.setText(spannableString);
                }

                if (!ListUtil.isEmpty(normalList)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    BillCheckInfoDTO checkInfo = normalList.get(0);
                    String tips = "";
                    if (!TextUtils.isEmpty(checkInfo.getTips())) {
                        tips = checkInfo.getTips();
                    }
                    StringBuilder append = stringBuilder.append(tips);
                    String forbidTips = "";
                    if (ConstantConfig.FORBID.getValue().equals(checkInfo.getLevelType())) {
                        forbidTips = "【禁止提交】";

                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_r);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                    } else {

                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_y);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    append.append(forbidTips);
                    binding.mBudgetDes.setText(stringBuilder);

                }

                if (!ListUtil.isEmpty(beyondList)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    BillCheckInfoDTO checkInfo = beyondList.get(0);
                    String tips = "";
                    if (!TextUtils.isEmpty(checkInfo.getTips())) {
                        tips = checkInfo.getTips();
                    }
                    StringBuilder append = stringBuilder.append(tips);
                    String forbidTips = "";
                    if (ConstantConfig.FORBID.getValue().equals(checkInfo.getLevelType())) {
                        forbidTips = "【禁止提交】";
                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_r);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                    } else {
                        ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.status_l_warning_y);
                        binding.mBudgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    append.append(forbidTips);
                    binding.mBudgetDes.setText(stringBuilder);

                }

                binding.mBudgetView.setVisibility(View.VISIBLE);
                if (show) {
                    dialog.updateForceState(true);
                    dialog.showForbidState(mGuardType);
                    binding.mDropDownMenu.setForbidFlag(mGuardType);
                    dialog.setBillCheckList(billCheckInfoList);
                    dialog.setHasApprover(helper.hasApprover());
                    binding.mDropDownMenu.showMenu0();
                    if (start != null) {
                        start.setVisibility(View.GONE);
                    }
                    if (end != null) {
                        end.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.mBudgetView.setVisibility(View.GONE);
            }

        } else {

            // With no check entries, "no risk" appears only for a user with approval rights on a
            // bill that is not cancelled. Otherwise the banner keeps its previous state.
            if (helper.hasApprover() && !ConstantConfig.CANCEL.value.equals(helper.template.getStatus())) {
                //有审批权限
                ViewUtil.setLeftDrawable(this, binding.mBudgetDes, R.mipmap.mail_right);
                binding.mBudgetDes.setTextColor(getResources().getColor(R.color.color_646c84));
                binding.mBudgetDes.setText("单据无风险");
                binding.mBudgetView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated after the base onCreate and handed to setContentViewWithRoot as
        // the screen's root.
        binding = ActivityExpenseAccountBinding.inflate(getLayoutInflater());
        setContentViewWithRoot(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On teardown the adapter delegates are notified and the helper's edit key and cost
        // associations are cleared. Both floating buttons are dismissed by their tags.
        DelegateUtil.notifyAdapterChanged(adapter);
        if (helper != null) {
            helper.currentKey = null;
            helper.clearAssociations();
        }
        EasyFloat.dismiss(mStartFloatTag);
        EasyFloat.dismiss(mEndFloatTag);
    }

    /**
     * Handles only events addressed to this class. A non-empty id replaces billId, and
     * "RefreshExpenseData" reloads the template with the item list reset. onSelectData posts this
     * event after a template type is picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpenseRefresh(ExpenseRefreshEvent event) {
        if (event == null || !JavaUtils.getClassName(this).equals(event.className)) {
            return;
        }
        if (!TextUtils.isEmpty(event.getId())) {
            billId = event.getId();
        }
        if ("RefreshExpenseData".equals(event.getKey())) {
            findFlowBillDetail(true);
        }
    }

    /**
     * Loads a template for a new bill. The request type is "travel", "APPLICATION_DETAIL", the
     * contract billType itself, "PAYMENT_CONTRACT", or null for other types. With isCreate true,
     * the helper's items are reset before the new template is loaded.
     */
    private void findFlowBillDetail(boolean isCreate) {
        String mType = null;
        if (TRAVEL.equals(billType)) {
            mType = "travel";
        } else if (PUBLIC_PAYMENT.equals(billType)) {
            mType = "APPLICATION_DETAIL";
        } else if (CELL_CONTRACT_INVOICE.equals(billType) || CELL_CONTRACT_COLLECTION.equals(billType)) {
            mType = billType;
        } else if (CELL_CONTRACT_PAYMENT.equals(billType)) {
            mType = "PAYMENT_CONTRACT";
        }
        showLoadingDialog(false);
        mApi.getTemplateDetail(
                billId,
                paymentId,
                helper.getUserId(),
                helper.getUserDepartmentId(),
                mType,
                new CallBack<TemplateDataTypeInfo>()

                {
                    @Override
                    public void onSuccess(TemplateDataTypeInfo result, String traceId, String msg) {
                        dismissLoading();
                        if (isFinishing()) {
                            return;
                        }
                        setTitleText(result.getName());
                        if (isCreate) {
                            helper.resetItems();
                        }
                        helper.loadTemplate(result);
                        buildBottomButtons(result);
                        bindTitleInfo(result);
                        showNoDataView();
                    }

                    @Override
                    public void onFailed(int errCode, String traceId, String msg) {
                        dismissLoading();
                        showToast(msg);
                        // Payment, collection and invoice screens fall back to the no-data view.
                        // Other types get the network error view with a retry button.
                        if (PUBLIC_PAYMENT.equals(billType)  ||
                                CELL_CONTRACT_COLLECTION.equals(billType) ||
                                CELL_CONTRACT_INVOICE.equals(billType)) {
                            showNoDataView();
                        } else {
                            showNetworkErrorView();
                        }
                    }
                }
        );
    }


    /**
     * 刷新详情
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTravelProcessed(TravelSingleProcessActivity event) {
        // Any such event reloads the current bill as a plain view.
        loadTemplateDetail(null);
    }

    /***
     * 选择数据后刷新单据
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectData(SelectDataEvent event) {
        // Drops selections meant for another screen class.
        if (!JavaUtils.getClassName(this).equals(event.className)) {
            return;
        }
        if (event.data instanceof TemplateDataTypeInfo) {
            TemplateDataTypeInfo templateDataTypeInfo = (TemplateDataTypeInfo) event.data;
            binding.billdTitle.documentTypeName.setText(templateDataTypeInfo.getName());
            ImageLoader.loadImage(templateDataTypeInfo.getIcon(), binding.billdTitle.documentTypeHeadImg);
            // A newly picked template type is announced as an ExpenseRefreshEvent. This screen
            // receives it itself and reloads the template for the new id.
            EventBus.getDefault().post(new ExpenseRefreshEvent("RefreshExpenseData", templateDataTypeInfo.getId(), event.className));
        }
        Logger.d("Alex", "SelectDataEvent : " + event.toString());
        if (event.refreshType == 2 || event.refreshType == 4) {
            binding.mRecyclerView.clearFocus();
        }
        //刷新单据字段
        if (event.position >= helper.adapter.getItemCount()) {
            helper.refreshMainItemData(event);
            return;
        }

        // When travel applications are linked, the ids of the TRAVEL bills among them are
        // collected and their cost lists loaded for the current template.
        if (ConstantConfig.SUBCONNECT.getValue().equals(event.type) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(event.subType)) {
            List<AssociatedDataInfo> dataList = (List<AssociatedDataInfo>) event.data;
            if (dataList != null && !dataList.isEmpty()) {
                List<String> billNoList = new ArrayList<>();

                for (int i = 0; i < dataList.size(); i++) {
                    AssociatedDataInfo info = dataList.get(i);
                    if (ConstantConfig.TRAVEL.name().equals(info.getBillType())) {
                        billNoList.add(info.getId());
                    }
                }
                helper.loadCostListsByBill(billNoList, helper.template.getId());

            }
        }
        helper.refreshItemAt(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceEvent info) {
        Logger.d("Alex", "adapter 的 Activity : " + info.toString());
        AddCostInfo costInfo = info.addCostInfo;
        // Only cost info addressed to this class is used. It is rewrapped as a SelectDataEvent so
        // the same row update path as onSelectData runs.
        if (costInfo != null && JavaUtils.getClassName(this).equals(info.addCostInfo.getClassName())) {
            SelectDataEvent selectDataEvent = new SelectDataEvent(costInfo.getType(), costInfo.getLocation(), costInfo, helper.eventTag);
            helper.refreshItemAt(selectDataEvent);
        }
    }

    /**
     * Prepares the budget occupation list for submitting. Unchecked occupation entries are removed
     * in place from the event's own lists, budgetCheckVOList is appended, and the result goes into
     * submitData. A null list clears it. isSubmitFlag then submits right away without
     * reconfirming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillCheck(BillCheckEvent event) {

        if (event != null) {
            if (event.getBudgetCheckVOList() != null) {
                List<BudgetCheckDetailVO> budgetCheckVOS = event.getBudgetCheckVOList();

                //把没有占用到的排除
                Iterator<BudgetCheckDetailVO> iterator = budgetCheckVOS.iterator();
                while (iterator.hasNext()) {
                    BudgetCheckDetailVO detailVO = iterator.next();
                    Iterator<BudgetOccupyVO> occupyVOIterator = detailVO.getBudgetOccupy().iterator();
                    while (occupyVOIterator.hasNext()) {
                        BudgetOccupyVO occupyVO = occupyVOIterator.next();
                        if (!occupyVO.isCheck) {
                            occupyVOIterator.remove();
                        }
                    }
                }

                if (!ListUtil.isEmpty(budgetCheckVOList)) {
                    budgetCheckVOS.addAll(budgetCheckVOList);
                }

                helper.submitData.setBudgetCheckList(budgetCheckVOS);


            } else {
                helper.submitData.setBudgetCheckList(null);
            }

            //提交数据
            if (event.isSubmitFlag) {
                submitWithReconfirm(false);
            }
        }
    }

    /**
     * 刷新对应的单据
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentsEvent(DocumentsEvent event) {
        // In mode three any documents event reloads the bill, including events this screen posts
        // itself. The close flag finishes the screen after that reload has started.
        if (helper.isModeThree()) {
            loadTemplateDetail(null);
        }
        if (event != null && event.closeExpenseAccountActivity) {
            finish();
        }
    }



    /**
     * Applies only when classToken equals helper.itemKey. A *Visibility flag set to true hides
     * that amount, and a *Refresh flag set to true leaves it untouched. The toggle icon is hidden
     * once the reimbursed, offset and paid amounts are all hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalCount(TotalCountEvent event) {
        if (event != null && event.classToken != null && event.classToken.equals(helper.itemKey)) {
            boolean hideBottom = event.mBaoXiaoVisibility && event.mHeXiaoVisibility && event.mYiFuVisibility;
            if (binding.mBottomView2.getVisibility() == View.VISIBLE) {
                binding.mBottomView2.setVisibility(hideBottom ? View.GONE : View.VISIBLE);
            }
            binding.mTestIcon.setVisibility(hideBottom ? View.GONE : View.VISIBLE);


            if (!event.mYingFuRefresh) {
                binding.mYingFu.setText(event.mYingFu);
                binding.mYingFuText.setText(TextUtils.isEmpty(event.mYingFuText) ? "应付总额" : event.mYingFuText);

                binding.mYingFu.setVisibility(event.mYingFuVisibility ? View.GONE : View.VISIBLE);
                binding.mYingFuText.setVisibility(event.mYingFuVisibility ? View.GONE : View.VISIBLE);
            }
            if (!event.mBaoXiaoRefresh) {
                binding.mBaoXiao.setText(event.mBaoXiao);
                binding.mBaoXiaoText.setText(TextUtils.isEmpty(event.mBaoXiaoText) ? "报销金额" : event.mBaoXiaoText);

                binding.mBaoXiao.setVisibility(event.mBaoXiaoVisibility ? View.GONE : View.VISIBLE);
                binding.mBaoXiaoText.setVisibility(event.mBaoXiaoVisibility ? View.GONE : View.VISIBLE);
            }

            if (!event.mHeXiaoRefresh) {
                binding.mHeXiao.setText(event.mHeXiao);
                binding.mHeXiaoText.setText(TextUtils.isEmpty(event.mHeXiaoText) ? "核销金额" : event.mHeXiaoText);

                binding.mHeXiao.setVisibility(event.mHeXiaoVisibility ? View.GONE : View.VISIBLE);
                binding.mHeXiaoText.setVisibility(event.mHeXiaoVisibility ? View.GONE : View.VISIBLE);
            }

            if (!event.mYiFuRefresh) {
                // The paid amount is shown with a leading minus sign, since it is taken off the
                // total.
                binding.mYiFu.setText("-" + event.mYiFu);
                binding.mYiFuText.setText(TextUtils.isEmpty(event.mYiFuText) ? "企业已付" : event.mYiFuText);

                binding.mYiFu.setVisibility(event.mYiFuVisibility ? View.GONE : View.VISIBLE);
                binding.mYiFuText.setVisibility(event.mYiFuVisibility ? View.GONE : View.VISIBLE);
            }
            // Remit status 2 shows partial payment and 1 shows paid. Any other value shows unpaid,
            // with the other background.
            if (helper.template.isNeedPay()) {
                binding.mZhiFuState.setVisibility(View.VISIBLE);
                if (helper.template.getRemitStatus() == 2) {
                    binding.mZhiFuState.setText("部分支付请核查");
                    binding.mZhiFuState.setBackgroundResource(R.drawable.button_bg1);
                } else if (helper.template.getRemitStatus() == 1) {
                    binding.mZhiFuState.setText("已支付请核查");
                    binding.mZhiFuState.setBackgroundResource(R.drawable.button_bg1);
                } else {
                    binding.mZhiFuState.setText("未支付");
                    binding.mZhiFuState.setBackgroundResource(R.drawable.button_bg20);
                }
            } else {
                binding.mZhiFuState.setVisibility(View.GONE);
            }
            // This undoes the INVISIBLE set in loadTemplateDetail, unless the keyboard is up, in
            // which case onKeyboardHide shows the view later.
            if (!isKeyboardShown) {
                binding.mBottomView.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * The first FORBID budget disables the submit button and stops the loop. Otherwise every other
     * entry re-enables it. Example: [warning, FORBID] leaves it disabled. Nothing happens when no
     * SUBMIT button was built.
     */
    @Override
    public void onBudgetLoaded(List<CostBillBudgetBean> budgets) {
        if (mSubmitBtn == null) {
            return;
        }
        if (budgets != null && budgets.size() != 0) {
            for (CostBillBudgetBean bean : budgets) {
                if (ConstantConfig.FORBID.getValue().equals(bean.levelType)) {
                    mSubmitBtn.setAlpha(0.3f);
                    mSubmitBtn.setEnabled(false);
                    return;
                } else {
                    mSubmitBtn.setAlpha(1f);
                    mSubmitBtn.setEnabled(true);
                }
            }
        } else {
            mSubmitBtn.setAlpha(1f);
            mSubmitBtn.setEnabled(true);
        }
    }

    /**
     * 显示无数据页面
     */
    private void showNoDataView() {
        if (emptyView == null) {
            return;
        }
        // The no-data view appears only when the adapter is empty and the template has neither
        // operation logs nor flow records. In every other case the empty view is hidden.
        if (adapter != null && adapter.getItemCount() <= 0 && helper != null && helper.template != null
                && ListUtil.isEmpty(helper.template.getOperateLogList()) && ListUtil.isEmpty(helper.template.getBillFlowList())) {
            ((ImageView) emptyView.findViewById(R.id.edv_img)).setImageResource(R.mipmap.pic_nodata);
            ((TextView) emptyView.findViewById(R.id.edv_txt)).setText("暂无数据");
            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
    }
    /**
     * 显示网络异常页面
     */
    private void showNetworkErrorView() {
        if (emptyView == null) {
            return;
        }
        // A page that already has rows keeps them and hides the empty view, instead of covering
        // them with the error.
        if (adapter == null || adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }

        ((ImageView) emptyView.findViewById(R.id.edv_img)).setImageResource(R.mipmap.pic_network);
        ((TextView) emptyView.findViewById(R.id.edv_txt)).setText("网络连接失败请检查你的网络设置或重新加载");
        emptyView.findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.refreshBtn).setOnClickListener(this::retryLoad);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载
     *
     * @param view view
     */
    private void retryLoad(View view) {
        // Retrying repeats the template load without resetting items.
        findFlowBillDetail(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentDialogEvent(final DocumentDialogEvent event) {
        // Events without template info are ignored. Any other one reloads the bill.
        if (event.templateInfo == null) {
            return;
        }
        loadTemplateDetail(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentFinishEvent(final DocumentFinishEvent event) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * Fetches the page at pageIndex with the list screen's filters and then moves pageIndex on.
     * When the counter reaches 1, the fetched page replaces loadedList, and later pages are
     * appended to it. Failures are silent, and navigation keeps the items it already has.
     */
    public void loadNextPage() {
        if (filterInfo == null) {
            return;
        }
        mApi.getBillPageList(
                pageIndex,
                filterInfo.getStatus(),
                filterInfo.getTabType(),
                filterInfo.getApplyAtStart(),
                filterInfo.getApplyAtEnd(),
                filterInfo.getAuditAtStart(),
                filterInfo.getAuditAtEnd(),
                filterInfo.getSearchKey(),
                "",
                filterInfo.getTemplateIds(),
                null,
                new CallBack<BaseListResponse<AssociatedDataInfo>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> result, String traceId, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        pageIndex++;
                        List<AssociatedDataInfo> newList = result.getContent();

                        if (pageIndex <= 1) {
                            loadedList = newList;
                        } else {
                            loadedList.addAll(newList);
                        }
                        showFloatNavigation(result);
                    }

                    @Override
                    public void onFailed(int errCode, String traceId, String msg) {
                    }
                }
        );
    }

    /**
     * Restarts paging from page 0. The APPLY tab uses the bill list endpoint, any other non-empty
     * tab the flow list endpoint, and an empty tab loads nothing.
     */
    public void reloadList() {
        pageIndex = 0;
        if (!TextUtils.isEmpty(tabType)) {
            if ("APPLY".equals(tabType)) {
                loadNextPage();
            } else {
                loadFilteredPage();
            }
        }
    }

    private void loadFilteredPage() {
        if (filterInfo == null) {
            return;
        }
        mApi.getFlowPageList(
                pageIndex,
                filterInfo.getStatus(),
                filterInfo.getTabType(),
                filterInfo.getApplyAtStart(),
                filterInfo.getApplyAtEnd(),
                filterInfo.getSearchKey(),
                filterInfo.getTemplateIds(),
                new CallBack<BaseListResponse<AssociatedDataInfo>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> result, String traceId, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        pageIndex++;
                        List<AssociatedDataInfo> newList = result.getContent();

                        if (pageIndex <= 1) {
                            loadedList = newList;
                        } else {
                            loadedList.addAll(newList);
                        }
                        showFloatNavigation(result);
                    }

                    @Override
                    public void onFailed(int errCode, String traceId, String msg) {
                    }
                }
        );
    }


    /**
     * Creates the two floating buttons once, after the first non-empty page. They sit 85 + 46 dp
     * above the bottom edge, 10 dp in from the sides. Their click handlers keep the result of that
     * first page, and later calls only update the buttons' state.
     */
    private void showFloatNavigation(BaseListResponse<AssociatedDataInfo> result) {
        if (!ListUtil.isEmpty(loadedList) && start == null && end == null) {
            int screenWidth = DisplayUtil.getScreenWidth(this);
            int screenHeight = DisplayUtil.getScreenHeight(this);
            int margin = DisplayUtil.dp2px(this, 10);
            View startView = LayoutInflater.from(this).inflate(R.layout.move_layout, null);
            start = startView.findViewById(R.id.move_img);
            start.setImageResource(R.mipmap.nav_left_2);
            start.setOnClickListener(v -> goPrevious(result, v));
            EasyFloat.Builder builder = EasyFloat.with(this)
                    .setLayout(startView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY).setSidePattern(SidePattern.RESULT_LEFT)//设置吸附方向
                    .setTag(generateStartFloatTag())
                    .setLocation(margin, screenHeight - DisplayUtil.dp2px(this, 85) - DisplayUtil.dp2px(this, 46));
            builder.setBorder(margin, margin, screenWidth - margin, screenHeight - margin - margin).show();

            View endView = LayoutInflater.from(this).inflate(R.layout.move_layout, null);
            end = endView.findViewById(R.id.move_img);
            end.setImageResource(R.mipmap.nav_right_2);
            end.setOnClickListener(v -> goNext(result, v));
            EasyFloat.with(this)
                    .setLayout(endView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY).setSidePattern(SidePattern.RESULT_RIGHT)//设置吸附方向
                    .setTag(generateEndFloatTag())
                    .setLocation(screenWidth - margin - DisplayUtil.dp2px(this, 46), screenHeight - DisplayUtil.dp2px(this, 85) - DisplayUtil.dp2px(this, 46))
                    .setBorder(margin, margin, screenWidth - margin, screenHeight - margin - margin).show();
        }

        updateNavButtons(result.isLast());
    }

    private String generateEndFloatTag() {
        // Example: Math.random() 0.5 gives (4.5 + 1) × 10000, so the tag becomes
        // "ExpenseAccountActivity55000.0". onDestroy dismisses by this tag.
        mEndFloatTag = "ExpenseAccountActivity" + ((Math.random() * 9 + 1) * 10000);
        return mEndFloatTag;
    }

    private String generateStartFloatTag() {
        mStartFloatTag = "ExpenseAccountActivity" + ((Math.random() * 9 + 1) * 10000);
        return mStartFloatTag;
    }

    /**
     * Enables "previous" past index 0, and "next" before the last loaded item when more than one
     * is loaded. Reaching the last loaded item on a page that is not the last starts a prefetch.
     * Example: with 10 items loaded and currentIndex 9, the next page is requested. Its success
     * handler appends the items and calls back here through showFloatNavigation.
     */
    private void updateNavButtons(boolean last) {
        if (!ListUtil.isEmpty(loadedList) && start != null && end != null) {
            if (currentIndex > 0) {
                start.setImageResource(R.mipmap.nav_left_1);
                start.setEnabled(true);
            } else {
                start.setImageResource(R.mipmap.nav_left_2);
                start.setEnabled(false);
            }

            if (currentIndex < loadedList.size() - 1 && loadedList.size() > 1) {
                end.setImageResource(R.mipmap.nav_right_1);
                end.setEnabled(true);
            } else {
                end.setImageResource(R.mipmap.nav_right_2);
                end.setEnabled(false);
            }

            if (currentIndex >= loadedList.size() - 1 && !last) {
                if ("APPLY".equals(tabType)) {
                    loadNextPage();
                } else {
                    loadFilteredPage();
                }
            }
        }
    }


    private void goPrevious(final BaseListResponse<AssociatedDataInfo> result, View v) {
        // filterInfo is set whenever the buttons exist, since loading the list needs it, so
        // setPosition below is reached only with a filter.
        if (currentIndex <= 0) {
            return;
        }
        currentIndex--;
        filterInfo.setPosition(currentIndex);
        AssociatedDataInfo bean = loadedList.get(currentIndex);
        billId = bean.getBillId();
        // Plain bills, with a null type or "BILL", reload in place. Other types open
        // OtherDocumentsActivity with the same paging state and close this screen.
        if (bean.getType() == null || "BILL".equals(bean.getType())) {
            currentAction = null;
            loadTemplateDetail(null);
        } else {
            OtherDocumentsActivity.launchWithPage(this, billId, bean.getType(), filterInfo, tabType, pageIndex, loadedList);
            finish();
        }

        updateNavButtons(result.isLast());
    }

    private void goNext(final BaseListResponse<AssociatedDataInfo> result, View v) {
        // The "next" button is disabled at the last loaded item. This check also covers a tap that
        // arrives before the state is updated.
        if (currentIndex >= loadedList.size() - 1) {
            return;
        }
        currentIndex++;
        filterInfo.setPosition(currentIndex);
        AssociatedDataInfo bean = loadedList.get(currentIndex);
        billId = bean.getBillId();
        if (bean.getType() == null || "BILL".equals(bean.getType())) {
            currentAction = null;
            loadTemplateDetail(null);
        } else {
            OtherDocumentsActivity.launchWithPage(this, billId, bean.getType(), filterInfo, tabType, pageIndex, loadedList);
            finish();
        }
        updateNavButtons(result.isLast());
    }

    /**
     * 添加相关视图
     */
    private void initDropDownMenu() {
        //添加预算警告布局
        dialog = new BudgetRiskDialog(this, binding.mDropDownMenu, new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int actionType, Object info) {
                if (actionType == 1) {
                    submitWithReconfirm( true);
                } else if (actionType == 2) {
                    helper.submitData.setBudgetCheckList(null);
                }
            }
        });
        childLists.add(dialog.getView());
        binding.mDropDownMenu.setDropDownMenu0(childLists);
        binding.mDropDownMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {

            @Override
            public void onClickMenu(View view, String data) {
                if (!TextUtils.isEmpty(data)) {
                    switch (data) {
                        case "CLOSE":
                            helper.submitData.setBudgetCheckList(null);
                            break;
                        default:
                            break;
                    }
                }
                if (start != null && end != null) {
                    start.setVisibility(View.VISIBLE);
                    end.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 删除单据
     *
     * @param needDeleteCost 是否需要删除费用
     */
    private void deleteBill(boolean needDeleteCost) {
        // Deletes the loaded bill, and its costs too when needDeleteCost is set. On success the
        // lists are told through DocumentsEvent(3) and the screen closes.
        showLoading();
        mApi.deleteBill(helper.template.getId(), needDeleteCost, new CallBack<String>() {
            @Override
            public void onSuccess(String result, String traceId, String msg) {
                dismissLoading();
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new DocumentsEvent(3));
                finish();
            }

            @Override
            public void onFailed(int errCode, String traceId, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
    }

}
