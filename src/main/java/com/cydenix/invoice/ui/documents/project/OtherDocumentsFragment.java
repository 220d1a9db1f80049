/*
 * Shows one project, supplier or customer record as a templated list, and lets the user act on it
 * through bottom buttons and floating previous/next arrows. refreshByType picks a loader from
 * documentsHelper's mode and documentsType. Each loader fetches a template, builds the bottom
 * buttons with setupBottomButtons, then fills the list through fillTemplateData. Button taps reach
 * onClick through view tags and turn into approval, withdraw, urge, save, submit or delete
 * requests. associatedDataList, position and pageIndex hold the paged list the arrows walk
 * through. initView registers the EventBus subscribers and must run first, since it creates
 * serverApi and documentsHelper, which every later call uses.
 */
package com.cydenix.invoice.ui.documents.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cydenix.base.BaseActivity;
import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.EnumMessageType;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.ApprovalNodeFuncInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.cydenix.base.model.supplier.CorrespondentLabelDTO;
import com.cydenix.base.model.supplier.PaymentAccountDTO;
import com.cydenix.base.model.supplier.MainFlowVO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.widget.MyLinearLayoutManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityOtherDocumentsBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentFinishEvent;
import com.cydenix.invoice.ui.documents.DocumentsDisagreeActivity;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.EnterApproveActivity;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.DelegateUtil;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他业务单据
 */
public class OtherDocumentsFragment extends BaseBindingFragment<ActivityOtherDocumentsBinding> implements View.OnClickListener {

    /**
     * Also the prefix of the two floating-window tags, which become this value plus "Float1" and
     * "Float2".
     */
    private static final String TAG = "OtherDocumentsFragment";
    private static final String KEY_TYPE = "type";
    private static final String KEY_FILTER_INFO = "FILTER_INFO";
    /**
     * Argument keys written by newInstance and read back once in initView; the two sides must use
     * the same constants.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_DOCUMENTS_TYPE = "documents_Type";
    private static final String KEY_PAGE_INDEX = "PARAM_PAGE_INDEX";
    private static final String KEY_LOADED_LIST = "PARAM_LOADED_LIST";
    private static final String KEY_TAB_TYPE = "PARAM_TAB_TYPE";
    private static final String KEY_ENTYPE = "ENTYPE";
    /**
     * Values for mode: DETAILS sets documentsHelper.itemCount2 to 3 in initView, and any other
     * value sets it to 1.
     */
    public static final String TYPE_DETAILS = "DETAILS";
    public static final String TYPE_ADD = "ADD";

    //单据 ID
    private String billId;
    /**
     * Chooses the loader in refreshByType, whether the header is hidden in fillTemplateData, and
     * which save path APPROVAL_SAVE takes. Navigating to a non-BILL associated item replaces it.
     */
    private String documentsType;

    // 单据类型 每个审批节点的 mark
    private String flowType;

    //业务辅助
    private DocumentsHelper documentsHelper;

    //业务服务实现类
    private BusinessServerApiImpl serverApi;

    //适配器
    private DecumentsAdapter adapter = new DecumentsAdapter();


    /**
     * Stays DETAILS unless the ENTYPE argument is non-empty, in which case that argument replaces
     * it.
     */
    private String mode = TYPE_DETAILS;
    private MyLinearLayoutManager layoutManager;
    //带过来的筛选条件
    private FilterDocumentInfo filterInfo;
    //首页tab类型
    private String tabType;

    //当前显示的账单在自己常用的账单中的位置
    public int position = 0;
    /**
     * 关联账单故此列表
     */
    public List<AssociatedDataInfo> associatedDataList;
    /**
     * 当前页码
     */
    public int pageIndex;
    /**
     * Kept so onClick can dismiss the overflow menu after one of its entries is tapped.
     */
    private BasePopupWindow popupWindow;
    /**
     * Looked up from R.id.empty_view in initView; both state methods do nothing while it is null.
     */
    private View emptyView;

    //封装底部按钮
    private void setupBottomButtons(TemplateDataTypeInfo templateDataInfo) {
        // Builds the bottom bar from the template's button ids. Ids this screen never shows are
        // removed first. At most two text buttons plus an overflow icon are added, and each view
        // is tagged with its ButtonType for onClick.
        final List<String> btnIdList = templateDataInfo.getButtonList();
        //没有按钮隐藏底部按钮组
        if (ListUtil.isEmpty(btnIdList)) {
            mBinding.mBottomGroup.removeAllViews();
            mBinding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        // Print, download, pay and pay-detail actions are never offered on this screen, so their
        // ids are dropped before counting.
        if (btnIdList.contains("PRINT")) {
            btnIdList.remove("PRINT");
        }
        if (btnIdList.contains("DOWNLOAD")) {
            btnIdList.remove("DOWNLOAD");
        }
        if (btnIdList.contains("PAY")) {
            btnIdList.remove("PAY");
        }
        if (btnIdList.contains("PAY_DETAIL")) {
            btnIdList.remove("PAY_DETAIL");
        }
        // Removing those four ids can leave nothing, for example a list of only PRINT, so
        // emptiness is checked again and the bar hidden.
        if (ListUtil.isEmpty(btnIdList)) {
            mBinding.mBottomGroup.removeAllViews();
            mBinding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        Logger.d("Morgan", "按钮：" + btnIdList.toString());

        mBinding.mBottomGroup.setVisibility(View.VISIBLE);
        mBinding.mBottomGroup.removeAllViews();
        if (ListUtil.isEmpty(btnIdList)) {
            mBinding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        final List<String> temp = new ArrayList<>();
        // With more than two ids, the overflow icon comes first, followed by the first two ids.
        // For [APPROVAL, UN_APPROVAL, CANCEL], temp becomes [MORE_BTN, APPROVAL, UN_APPROVAL] and
        // CANCEL can only be reached through the menu. The menu receives the whole remaining id
        // list, including the two already shown.
        if (btnIdList.size() > 2) {
            /**添加前两个按钮及更多按钮按钮*/
            temp.add(ButtonType.MORE_BTN.name());
            temp.add(btnIdList.get(0));
            temp.add(btnIdList.get(1));
        } else {
            temp.addAll(btnIdList);
        }
        for (int i = 0; i < temp.size(); i++) {
            String text = temp.get(i);
            ButtonType btnType;
            try {
                // An id with no matching ButtonType constant makes valueOf throw, and that entry
                // is skipped without a view.
                btnType = ButtonType.valueOf(text);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            }
            if (ButtonType.MORE_BTN.name().equals(text)) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.morebox_dot);
                mBinding.mBottomGroup.addView(imageView);
                // The layout params are read after addView because the LinearLayout assigns its
                // own LinearLayout.LayoutParams when the child is added; before that the cast
                // would have nothing to act on.
                LinearLayout.LayoutParams linearparams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                linearparams.height = DisplayUtil.dp2px(getContext(), 32);
                linearparams.width = DisplayUtil.dp2px(getContext(), 50);

                imageView.setTag(btnType);
                // The overflow icon does not go through onClick. Its listener opens the popup menu
                // directly with the full id list.
                imageView.setOnClickListener(v -> showButtonPopup(btnIdList, v));
            } else {
                TextView mTextView = (TextView) View.inflate(getContext(), R.layout.function_button, null);
                mTextView.setText(btnType.getName());
                mBinding.mBottomGroup.addView(mTextView);
                LinearLayout.LayoutParams linearparams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
                linearparams.height = DisplayUtil.dp2px(getContext(), 32);
                // Only the third entry of a three-entry bar gets weight 2. In [MORE_BTN, APPROVAL,
                // UN_APPROVAL], the icon has fixed width, APPROVAL gets weight 1 and UN_APPROVAL
                // gets weight 2.
                linearparams.weight = (temp.size() > 2 && i == 2) ? 2 : 1;
                // A child count of 1 right after adding means this text button is the bar's first
                // child and needs no left gap. When the overflow icon is present, every text
                // button gets a 10dp gap.
                if (mBinding.mBottomGroup.getChildCount() == 1) {
                    linearparams.leftMargin = DisplayUtil.dp2px(getContext(), 0);
                } else {
                    linearparams.leftMargin = DisplayUtil.dp2px(getContext(), 10);
                }

                //设置默认背景、文字颜色
                mTextView.setBackgroundResource(R.drawable.button_bg23);
                mTextView.setTextColor(getResColor(R.color.common_font_blue));

                //是否高亮
                if (templateDataInfo.getButtonLight() != null && !templateDataInfo.getButtonLight().isEmpty()) {
                    if (templateDataInfo.getButtonLight().contains(text)) {
                        mTextView.setBackgroundResource(R.drawable.button_bg22);
                        mTextView.setTextColor(getResources().getColor(R.color.android_white));
                    }
                }

                // onClick reads this tag back as a ButtonType to decide what the tap does.
                mTextView.setTag(btnType);
                mTextView.setOnClickListener(this);
            }
        }
    }

    /**
     * Fragments are re-created by the framework through a public no-argument constructor;
     * newInstance passes every value through the argument bundle instead.
     */
    public OtherDocumentsFragment() {
    }

    /**
     * 催办 撤销 操作
     */
    private void showConfirmDialog(String msg, String type) {
        // The confirm button runs the action named by type, and the cancel button only closes the
        // dialog. BILL_CANCEL and BILL_WITHDRAW both call cancelBill and differ only in the
        // success wording.
        new MyAlertDialog(getContext()).create().reset().setMessage(msg)
                .setPositiveButton("确定", v -> {
                    switch (type) {
                        case "BILL_URGING": /**催办*/
                            urgeBill();
                            break;
                        case "BILL_CANCEL": /**取消作废*/
                            cancelBill("取消作废");
                            break;
                        case "BILL_WITHDRAW": /**撤销*/
                            cancelBill("撤销");
                            break;
                        default:
                            break;
                    }
                }).setNegativeButton("取消")
                .show();
    }

    /**
     * 审批通过，驳回
     */
    private void openApproveActivity(EnterApproveActivity.UpdateType updateType, ArrayList<BillCheckInfoDTO> checkDTOList) {
        // Opens the approve screen for the current billId and flowType, passing filterInfo along
        // so that screen keeps the same list context.
        EnterApproveActivity.startWithBeansAndFlow(getContext(), false, checkDTOList, billId, updateType, false, UserManager.getInstance().getUserInfo(), flowType, filterInfo, null);
    }

    /**
     * 催办
     */
    private void urgeBill() {
        showLoading();
        // flowType comes from the last template whose main flow info was read in fillTemplateData,
        // so urging depends on a detail having been loaded first.
        serverApi.urgeBill(billId, flowType, new CallBack<String>() {

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(String result, String response, String msg) {
                hideLoading();
                showToast("催办成功");
            }
        });
    }

    /**
     * 撤销
     */
    private void cancelBill(String desc) {
        showLoading();
        // Withdrawal uses the same withdrawFlow request for both the cancel-void and the withdraw
        // labels.
        serverApi.withdrawFlow(billId, flowType, new CallBack<String>() {

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                hideLoading();
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(String result, String response, String msg) {
                hideLoading();
                ToastUtils.show(desc + "成功");
                // This fragment also subscribes to DocumentsEvent, so the post reaches
                // onDocumentsEvent here too, and that handler calls refreshByType as well.
                EventBus.getDefault().post(new DocumentsEvent(5));
                // The loading indicator is shown again because the refresh that follows issues a
                // new request and hides it in its own callback.
                showLoading();
                refreshByType();
            }
        });
    }

    /**
     * 填充数据
     */
    private void fillTemplateData(TemplateDataTypeInfo data) {
        // Records flowType from the main flow, and for non-project types copies its header fields
        // (logo, template name, status, company, number, creation time, creator) onto the template
        // before binding.
        MainFlowVO mainInfo = data.getMainFlowInfo();
        if (mainInfo != null) {
            flowType = mainInfo.getType();
            if (!"PROJECT".equals(documentsType) && !EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)) {
                data.setIcon(mainInfo.getBillTemplateLogo());
                data.setBillTypeName(mainInfo.getBillTemplateName());
                data.setStatus(mainInfo.getStatus());
                data.setCompanyName(mainInfo.getCompanyName());
                data.setOrderNo(mainInfo.getBillNo());
                data.setCreateAt(mainInfo.getCreateAt());
                // Creator text joins the submitter name and department with " - ", for example a
                // submitter "Wang" in "Finance" becomes "Wang - Finance".
                data.setCreator(mainInfo.getSubmitUserName() + " - " + mainInfo.getDepartmentName());
            }
        }

        // 项目不需要状态组件视图
        data.isHideHeadView = "PROJECT".equals(documentsType) || EnumMessageType.PROJECT_DETAIL.name().equals(documentsType);

        // The list is filled through documentsHelper, which initView gave this fragment's adapter
        // and RecyclerView.
        documentsHelper.bindTemplate(data, false);
    }

    /**
     * 删除项目
     */
    private void deleteProject() {
        showLoading();
        // On success, project lists elsewhere are told to refresh through ProjectListRefEvent, and
        // the host activity closes because the record no longer exists.
        serverApi.deleteProject(billId, new CallBack<String>() {

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(String result, String response, String msg) {
                hideLoading();
                showToast("删除成功");
                EventBus.getDefault().post(new ProjectListRefEvent());
                requireActivity().finish();
            }
        });
    }


    /**
     * 显示网络错误
     */
    private void showNetworkErrorState() {
        // The network error picture only appears while the list has no items. Otherwise the empty
        // view is hidden so already-loaded content stays visible.
        if (emptyView == null) {
            return;
        }
        if (adapter != null && adapter.getItemCount() <= 0 && emptyView != null) {
            ((ImageView) emptyView.findViewById(R.id.edv_img)).setImageResource(R.mipmap.pic_network);
            ((TextView) emptyView.findViewById(R.id.edv_txt)).setText("网络连接失败请检查你的网络设置或重新加载");

            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
            // The retry button repeats the same type-based load that failed.
            emptyView.findViewById(R.id.refreshBtn).setOnClickListener(v -> onRetryClicked(v));
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * nodata 视图切换
     */
    private void showEmptyState() {
        if (emptyView == null) {
            return;
        }
        // The no-data picture needs an empty adapter and also a bound template with no operation
        // log and no flow entries. If any of these holds content, or no template is bound yet, the
        // empty view is hidden.
        if (adapter != null && adapter.getItemCount() <= 0
                && emptyView != null && documentsHelper != null
                && documentsHelper.template != null && ListUtil.isEmpty(documentsHelper.template.getOperateLogList()) && ListUtil.isEmpty(documentsHelper.template.getBillFlowList())) {
            ((ImageView) emptyView.findViewById(R.id.edv_img)).setImageResource(R.mipmap.pic_nodata);
            ((TextView) emptyView.findViewById(R.id.edv_txt)).setText("暂无数据");

            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Packs every value into the argument bundle so it survives fragment re-creation. The list is
     * cast to Serializable, so a list type that is not Serializable fails here with
     * ClassCastException.
     */
    public static OtherDocumentsFragment newInstance(String id, String type, FilterDocumentInfo data,
                                                     String tabType, int position, List<AssociatedDataInfo> list, String entype) {
        OtherDocumentsFragment fragment = new OtherDocumentsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        args.putString(KEY_DOCUMENTS_TYPE, type);
        args.putSerializable(KEY_FILTER_INFO, data);
        args.putString(KEY_TAB_TYPE, tabType);
        args.putInt(KEY_PAGE_INDEX, position);
        args.putSerializable(KEY_LOADED_LIST, (Serializable) list);
        args.putString(KEY_ENTYPE, entype);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 单据列表查询，返回相关单据信息列表
     */
    private void loadAssociatedData() {
        // Without filter criteria there is nothing to page through, so no request is made.
        if (filterInfo == null) return;
        FilterDocumentInfo params = filterInfo;
        // Requests page pageIndex of the flow list with the filter's status, tab, apply-date
        // range, search key and template ids.
        serverApi.getFlowPageList(pageIndex, params.getStatus(), params.getTabType(), params.getApplyAtStart(),
                params.getApplyAtEnd(), params.getSearchKey(), params.getTemplateIds(),
                new CallBack<BaseListResponse<AssociatedDataInfo>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> pageData, String response, String msg) {
                        // Results arriving after the host is gone or closing are dropped, and
                        // pageIndex is left unchanged.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        pageIndex++;
                        List<AssociatedDataInfo> list = pageData.getContent();
                        // pageIndex was just incremented, so 1 means this was the first page: for
                        // example page 0 returns and the list is replaced, while page 1 returns
                        // with pageIndex 2 and is appended.
                        if (pageIndex <= 1) {
                            associatedDataList = list;
                        } else {
                            associatedDataList.addAll(list);
                        }
                        // Creates the floating arrows on the first non-empty result and refreshes
                        // their enabled state.
                        updateNavButtonsForList(pageData);
                    }

                    // Failures are ignored; pageIndex stays put, so the next trigger requests the
                    // same page again.
                    @Override
                    public void onFailed(int code, String result, String errorMsg) {

                    }
                });
    }

    /**
     * 加载供应商、客户表单模板
     */
    private void loadFormTemplate() {
        // Used for a new supplier or customer: fetches the blank form for documentsType, and the
        // only offered action is save.
        showProgress(false);

        serverApi.getCorrespondentTemplate(documentsType, new CallBack<List<FormDataJsonBean>>() {

            @Override
            public void onSuccess(List<FormDataJsonBean> data, String response, String msg) {
                hideLoading();
                // Loading is hidden before the finishing check so the indicator does not stay up
                // if the host is closing.
                if (getActivity().isFinishing()) return;
                TemplateDataTypeInfo templateData = new TemplateDataTypeInfo();
                // 默认按钮只有保存
                List<String> btnList = new ArrayList<>();
                btnList.add(ButtonType.APPROVAL_SAVE.name());
                templateData.setButtonList(btnList);
                templateData.setFormDataJson(data);

                // Buttons are built before binding so the bottom bar matches the template that is
                // about to be shown.
                setupBottomButtons(templateData);

                fillTemplateData(templateData);
                showEmptyState();

            }

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                showToast(errorMsg);
                showNetworkErrorState();
            }
        });
    }


    /**
     * 加载项目模板
     */
    private void loadProjectTemplate() {
        // Used for a new project: fetches the blank project template, and the bar offers save and
        // submit.
        showProgress(false);

        serverApi.getProjectTemplate(new CallBack<TemplateDataTypeInfo>() {

            @Override
            public void onSuccess(TemplateDataTypeInfo usualTypeInfo, String response, String msg) {
                hideLoading();
                if (getActivity().isFinishing()) return;
                List<String> btnList = new ArrayList<>();
                btnList.add(ButtonType.APPROVAL_SAVE.name());
                btnList.add(ButtonType.SUBMIT.name());
                usualTypeInfo.setButtonList(btnList);
                setupBottomButtons(usualTypeInfo);

                fillTemplateData(usualTypeInfo);
                showEmptyState();

            }

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                showToast(errorMsg);
                showNetworkErrorState();
            }
        });
    }

    /**
     * 刷新指定表单类型的视图
     */
    private void refreshByType() {
        // In mode three, existing records are loaded by billId: project types get the project
        // detail and supply types the correspondent detail. Otherwise blank templates are loaded:
        // PROVIDER or CUSTOMER get the form template and PROJECT the project template. Any other
        // combination, such as CUSTOMER in mode three, loads nothing.
        if (documentsHelper.isModeThree()) {
            if ("PROJECT".equals(documentsType) || EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)) {
                loadApprovalDetail();
            } else if ("SUPPLY".equals(documentsType) || EnumMessageType.SUPPLY_DETAIL.name().equals(documentsType)) {//供应商
                loadSupplyDetail();
            }
        } else {
            if ("PROVIDER".equals(documentsType) || "CUSTOMER".equals(documentsType)) { //供应商和客户信息
                loadFormTemplate();
            } else if ("PROJECT".equals(documentsType)) {//项目
                loadProjectTemplate();
            }
        }
    }

    /**
     * Creates the two floating arrow windows only once, when the list has items and neither arrow
     * exists yet. Their click handlers keep the pageData of the call that created them, while
     * every call still updates the arrow state with the current page's last flag.
     */
    private void updateNavButtonsForList(BaseListResponse<AssociatedDataInfo> pageData) {
        if (!ListUtil.isEmpty(associatedDataList) && navLeftImage == null && navRightImage == null) {
            // Both arrows sit 85dp plus 46dp above the screen bottom, the left one 10dp from the
            // left edge and the right one 10dp plus 46dp in from the right edge. Dragging is
            // bounded by a 10dp inset on top and sides and 20dp at the bottom.
            int width = DisplayUtil.getScreenWidth(getActivity());
            int height = DisplayUtil.getScreenHeight(getActivity());
            int moveSize10 = DisplayUtil.dp2px(getContext(), 10);
            //左侧向左移动按钮
            View leftFloatView = LayoutInflater.from(getContext()).inflate(R.layout.move_layout, null);
            navLeftImage = leftFloatView.findViewById(R.id.move_img);
            navLeftImage.setImageResource(R.mipmap.nav_left_2);
            navLeftImage.setOnClickListener(v -> navigatePrevious(pageData, v));
            EasyFloat.with(getActivity())
                    .setLayout(leftFloatView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setSidePattern(SidePattern.RESULT_LEFT)
                    .setLocation(moveSize10, height - DisplayUtil.dp2px(getContext(), 85) - DisplayUtil.dp2px(getContext(), 46))
                    .setBorder(moveSize10, moveSize10, width - moveSize10, height - moveSize10 - moveSize10)
                    .setTag(TAG + "Float1")
                    .show();
            //右侧向右移动按钮
            View rightFloatView = LayoutInflater.from(getContext()).inflate(R.layout.move_layout, null);
            navRightImage = rightFloatView.findViewById(R.id.move_img);
            navRightImage.setImageResource(R.mipmap.nav_right_2);
            navRightImage.setOnClickListener(v -> navigateNext(pageData, v));
            EasyFloat.with(getActivity())
                    .setLayout(rightFloatView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setSidePattern(SidePattern.RESULT_RIGHT)
                    .setLocation(width - moveSize10 - DisplayUtil.dp2px(getContext(), 46), height - DisplayUtil.dp2px(getContext(), 85) - DisplayUtil.dp2px(getContext(), 46))
                    .setBorder(moveSize10, moveSize10, width - moveSize10, height - moveSize10 - moveSize10)
                    .setTag(TAG + "Float2")
                    .show();
        }
        // Runs even when the arrows already exist, so a newly appended page can enable the right
        // arrow.
        updateNavButtons(pageData.isLast());
    }

    /**
     * 加载项目信息
     */
    private void loadApprovalDetail() {
        // Loads an existing project. An approval status of 0 marks it editable: the bar is
        // replaced with save, submit and delete, and itemCount2 becomes 4. Any other status keeps
        // the server's buttons.
        showProgress(false);

        serverApi.getProjectDetail(billId, new CallBack<TemplateDataTypeInfo>() {

            @Override
            public void onSuccess(TemplateDataTypeInfo usualTypeInfo, String response, String msg) {
                hideLoading();
                if (getActivity().isFinishing()) return;
                if (usualTypeInfo.getApprovalStatus() == 0) {//可编辑
                    documentsHelper.itemCount2 = 4;
                    List<String> btnList = new ArrayList<>();
                    btnList.add(ButtonType.APPROVAL_SAVE.name());
                    btnList.add(ButtonType.SUBMIT.name());
                    btnList.add(ButtonType.DELETE.name());
                    usualTypeInfo.setButtonList(btnList);
                }

                setupBottomButtons(usualTypeInfo);

                fillTemplateData(usualTypeInfo);
                showEmptyState();
            }

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                showToast(errorMsg);
                showNetworkErrorState();

            }
        });
    }

    /**
     * 加载供应商信息
     */
    private void loadSupplyDetail() {
        // Loads an existing supplier and keeps the button list the server returned.
        showProgress(false);

        serverApi.getCorrespondentDetail(billId, new CallBack<TemplateDataTypeInfo>() {

            @Override
            public void onSuccess(TemplateDataTypeInfo usualTypeInfo, String response, String msg) {
                hideLoading();
                if (getActivity().isFinishing()) {
                    return;
                }
                setupBottomButtons(usualTypeInfo);

                fillTemplateData(usualTypeInfo);

                showEmptyState();
            }

            @Override
            public void onFailed(int code, String result, String errorMsg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                showToast(errorMsg);
                showNetworkErrorState();
            }
        });
    }

    /**
     * 网络异常点击刷新
     */
    private void onRetryClicked(View v) {
        refreshByType();
    }

    /**
     * 切换到上一个账单（导航栏）
     */
    private void navigatePrevious(final BaseListResponse<AssociatedDataInfo> pageData, View v) {
        // Stops at the first item. Otherwise the index moves back, is stored in filterInfo for the
        // next screen, and billId follows the new item.
        if (position <= 0) return;
        position--;
        filterInfo.setPosition(position);
        AssociatedDataInfo info = associatedDataList.get(position);
        billId = info.getBillId();
        // A null or BILL type is an expense bill that this fragment cannot show, so the expense
        // screen opens and this host closes. Other types are reloaded in place under the new
        // documentsType.
        if (info.getType() == null || "BILL".equals(info.getType())) {
            ExpenseAccountActivity.startWithTab(getContext(), TYPE_DETAILS, info.getStatus(),
                    info.getBillId(), true, true, UserManager.getInstance().getUserInfo(), "", filterInfo, tabType);
            getActivity().finish();
        } else {
            documentsType = info.getType();
            refreshByType();
        }
        updateNavButtons(pageData.isLast());
    }

    /**
     * 切换到下一个账单（导航栏）
     */
    private void navigateNext(final BaseListResponse<AssociatedDataInfo> pageData, View v) {
        // Stops at the last loaded item: with 5 items, position 4 does nothing. Later pages arrive
        // through the prefetch in updateNavButtons.
        if (position >= associatedDataList.size() - 1) return;
        position++;
        filterInfo.setPosition(position);
        AssociatedDataInfo info = associatedDataList.get(position);
        billId = info.getBillId();
        if (info.getType() == null || "BILL".equals(info.getType())) {
            ExpenseAccountActivity.startWithTab(getContext(), TYPE_DETAILS, info.getStatus(),
                    info.getBillId(), true, true, UserManager.getInstance().getUserInfo(), "", filterInfo, tabType);
            getActivity().finish();
        } else {
            documentsType = info.getType();
            refreshByType();
        }
        updateNavButtons(pageData.isLast());
    }

    /**
     * 确认删除项目
     */
    private void onDeleteConfirmed(View v) {
        deleteProject();
    }

    /**
     * 更多按钮点击
     */
    private void showButtonPopup(List<String> buttonList, View v) {
        // A new popup is built on each tap and kept so onClick can dismiss it. Passing this
        // fragment as listener routes menu taps into onClick.
        popupWindow = new BasePopupWindow(getContext());
        popupWindow.showStringMenu(popupWindow, getContext(), v, buttonList, OtherDocumentsFragment.this);
    }

    @Override
    public void onClick(final View v) {
        // Views without a tag are not bottom-bar buttons and are ignored. The tag is otherwise
        // cast to ButtonType, so only ButtonType tags may reach this method.
        if (v.getTag() == null) return;
        if (popupWindow != null) popupWindow.dismiss();
        ButtonType btnType = (ButtonType) v.getTag();
        switch (btnType) {
            case APPROVAL://通过
                // Each approval action has its own fast-click key, so a quick second tap on the
                // same action is dropped while a different action still goes through.
                if (!FastClickUtils.isNotFastClick("BTN_APPROVAL")) return;
                approve(EnterApproveActivity.UpdateType.AGREE, null);
                break;
            case UN_APPROVAL://驳回
                if (!FastClickUtils.isNotFastClick("UN_BTN_APPROVAL")) return;
                approve(EnterApproveActivity.UpdateType.OPPOSE, null);
                break;
            case ADD_APPROVAL://加签
                if (!FastClickUtils.isNotFastClick("ADD_APPROVAL")) return;
                approve(null, "Countersign");
                break;
            case TRANSFER_APPROVAL://转审
                if (!FastClickUtils.isNotFastClick("TRANSFER_APPROVAL")) return;
                approve(null, "Transfer");
                break;
            case CANCEL://撤销
                // Both withdraw and withdraw-for-retrial use the BILL_WITHDRAW path; only the
                // confirmation text differs.
                showConfirmDialog("确认撤销该笔单据申请？", "BILL_WITHDRAW");
                break;
            case URGING://催办
                showConfirmDialog("确定对当前审批人进行催办提醒？", "BILL_URGING");
                break;
            case CANCEL_RETRIAL://撤销重审
                showConfirmDialog("确认撤销重审此申请？", "BILL_WITHDRAW");
                break;
            case APPROVAL_SAVE: //保存
                // For projects, save is a draft save through submitDocument(false). Every other
                // type saves as a correspondent.
                if ("PROJECT".equals(documentsType) || EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)) {
                    submitDocument(false);
                    break;
                }
                saveCorrespondent();
                break;
            case DELETE: // 删除项目
                new MyAlertDialog(requireContext()).create().reset().setMessage("是否删除该项目")
                        .setPositiveButton("删除", v1 -> onDeleteConfirmed(v1))
                        .setNegativeButton("取消")
                        .show();
                break;
            case SUBMIT:
                // Submit always goes through the project save request with mode 1, whatever
                // documentsType is.
                submitDocument(true);
                break;
            default:
                break;
        }
    }


    /**
     * 提交单据
     */
    private void submitDocument(boolean isSubmit) {
        // Nothing is sent unless validateForm passes for the given strictness. Mode is 1 for
        // submit and 0 for save.
        if (documentsHelper.validateForm(isSubmit)) {
            showProgress(false);
            String customData = documentsHelper.submitData.getCustomData();
            int mode = isSubmit ? 1 : 0;
            serverApi.saveProject(mode, billId, customData, new CallBack<String>() {

                @Override
                public void onFailed(int code, String result, String errorMsg) {
                    hideLoading();
                    showToast(errorMsg);
                }

                @Override
                public void onSuccess(String result, String response, String msg) {
                    hideLoading();
                    EventBus.getDefault().post(new ProjectListRefEvent());
                    // The server message is shown unless it is empty or the literal text "null".
                    // In that case submit shows the add-success text and save shows the
                    // save-success text, so a null message after a save gives the save-success
                    // text.
                    showToast(TextUtils.isEmpty(msg) || msg.equals("null") ? isSubmit ? "添加成功" : "保存成功" : msg);
                    getActivity().finish();
                }
            });
        }
    }

    private void updateNavButtons(boolean lastPage) {
        // Does nothing until the floating arrows exist, which only happens after a non-empty list
        // page.
        if (navLeftImage == null || navRightImage == null) {
            return;
        }
        if (position > 0) {
            navLeftImage.setImageResource(R.mipmap.nav_left_1);
            navLeftImage.setEnabled(true);
        } else {
            navLeftImage.setImageResource(R.mipmap.nav_left_2);
            navLeftImage.setEnabled(false);
        }
        // The right arrow is enabled only when another loaded item follows. With 20 items at
        // position 19 it is disabled.
        if (position < associatedDataList.size() - 1 && associatedDataList.size() > 1) {
            navRightImage.setImageResource(R.mipmap.nav_right_1);
            navRightImage.setEnabled(true);
        } else {
            navRightImage.setImageResource(R.mipmap.nav_right_2);
            navRightImage.setEnabled(false);
        }
        //当需要朝右移动时加载数据,且不为最后一页
        if (position >= associatedDataList.size() - 1 && !lastPage) {
            if ("APPLY".equals(tabType)) {
                loadApplyList();
            } else {
                loadAssociatedData();
            }
        }
    }

    /**
     * Both arrows are null until the first non-empty page; being non-null together marks the
     * floats as created.
     */
    private ImageView navLeftImage;
    private ImageView navRightImage;

    @Override
    public void initView() {
        // Registration here is balanced by unregister in onDestroy. The handlers below only
        // receive events between those two calls.
        EventBus.getDefault().register(this);
        /**需要将activity class传递给DocumentsHelper处理*/
        documentsHelper = new DocumentsHelper((BaseActivity) getActivity());
        documentsHelper.userInfo = UserManager.getInstance().getUserInfo();
        // onSelectDataEvent compares events against this same class name, which is how helper
        // edits find their way back to this fragment.
        documentsHelper.eventTag = JavaUtils.getClassName(this);

        billId = getArguments().getString(KEY_ID);

        documentsType = getArguments().getString(KEY_DOCUMENTS_TYPE);

        filterInfo = (FilterDocumentInfo) getArguments().getSerializable(KEY_FILTER_INFO);
        tabType = getArguments().getString(KEY_TAB_TYPE);
        pageIndex = getArguments().getInt(KEY_PAGE_INDEX, 0);
        String entype = getArguments().getString(KEY_ENTYPE);
        // An empty or missing ENTYPE argument keeps the default DETAILS mode.
        if (!TextUtils.isEmpty(entype)) mode = entype;
        associatedDataList = (List<AssociatedDataInfo>) getArguments().getSerializable(KEY_LOADED_LIST);
        View footerView = getView().findViewById(R.id.empty_view);
        emptyView = footerView;
        serverApi = new BusinessServerApiImpl();

        if (TYPE_DETAILS.equals(mode)) {
            documentsHelper.itemCount2 = 3;
        } else {
            documentsHelper.itemCount2 = 1;
        }
        //筛选条件中
        if (filterInfo != null) {
            // Resumes at the index stored in the filter, so navigation continues from where the
            // list screen left off.
            position = filterInfo.getPosition();
        }

        layoutManager = new MyLinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        mBinding.mRecyclerView.setLayoutManager(layoutManager);
        mBinding.mRecyclerView.setAdapter(adapter);
        // Turning off change animations lets updated rows rebind in place instead of cross-fading.
        if (mBinding.mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The helper needs the child fragment manager, adapter and RecyclerView before delegates
        // are injected and before any template is bound.
        documentsHelper.fragmentManager = getChildFragmentManager();
        documentsHelper.adapter = adapter;
        documentsHelper.recyclerView = mBinding.mRecyclerView;

        /** 显示loading */
        showLoading();

        // Delegates are attached to the adapter only after the helper is fully wired, since they
        // are handed the helper.
        DelegateUtil.injectDelegates(adapter, documentsHelper);

        /**获取模板数据*/
        refreshByType();
        /**获取第一个账单和下个账单的相关信息列表*/
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(final SelectDataEvent event) {
        // Events carry the class name of their target; events addressed to other screens are
        // ignored.
        String className = JavaUtils.getClassName(this);
        if (!className.equals(event.className)) return;
        switch (event.refreshType) {
            // Refresh types 2 and 4 first clear focus from the list before the data update.
            case 2:
            case 4:
                mBinding.mRecyclerView.clearFocus();
                break;
        }
        // Positions at or beyond the adapter's item count refer to data outside the list rows,
        // which the helper handles as main item data; smaller positions update that row.
        if (event.position >= documentsHelper.adapter.getItemCount()) {//附加属性 和 底部信息
            documentsHelper.refreshMainItemData(event);
        } else {
            documentsHelper.refreshItemAt(event);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initView, so no event handler runs on a
        // destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 供应商提交信息
     */
    public void saveCorrespondent() {
        // Validates strictly, marks the submit data for audit with the current user and
        // department, then turns the form's JSON into a correspondent object and sends it with
        // addCorrespondent.
        if (documentsHelper.validateForm(true)) {
            showProgress(false);
            documentsHelper.submitData.setStatus(ConstantConfig.AUDIT.getValue());
            documentsHelper.submitData.setOriginalId(documentsHelper.getUserId());
            documentsHelper.submitData.setOriginalDeptId(documentsHelper.getUserDepartmentId());

            String customData = documentsHelper.submitData.getCustomData();

            CorrespondentDetailVO detailVO = new CorrespondentDetailVO();
            // customData is a JSON array of form fields. Each entry's keyName chooses the
            // correspondent field, keynames without a branch are skipped, and null values leave
            // the field unset.
            List<FormDataJsonBean> list = documentsHelper.gson.fromJson(customData, new TypeToken<List<FormDataJsonBean>>() {
            }.getType());
            // The category is documentsType, so supplier and customer records are told apart here.
            detailVO.setCategory(documentsType);
            detailVO.setAddType(1);
            detailVO.setDepartmentId(UserManager.getInstance().getUserInfo().getDepartmentId());

            for (FormDataJsonBean formDataJsonBean : list) {

                if ("correspondentName".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setCorrespondentName(formDataJsonBean.getValue().toString());


                } else if ("correspondentCategory".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setTypeId(formDataJsonBean.getValue().toString());

                } else if ("taxCode".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setTaxCode(formDataJsonBean.getValue().toString());

                } else if ("currency".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null) {
                        // Field values arrive as generic JSON structures, so they are written back
                        // to JSON and read again as the concrete type; for currency only the id is
                        // kept.
                        CurrencyInfo currency = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getValue()), CurrencyInfo.class);
                        if (currency != null) detailVO.setCurrencySettingId(currency.getId());
                    }

                } else if ("payTerms".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setRelationUnitPaymentId(formDataJsonBean.getValue().toString());

                } else if ("taxRate".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setTaxRateId(formDataJsonBean.getValue().toString());

                } else if ("visibleRange".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setVisibleRange(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getValue()), int.class));

                } else if ("address".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setAddress(formDataJsonBean.getValue().toString());

                } else if ("registerPhone".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setRegisterPhone(formDataJsonBean.getValue().toString());

                } else if ("contact".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setContact(formDataJsonBean.getValue().toString());

                } else if ("contactPhone".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setContactPhone(formDataJsonBean.getValue().toString());

                } else if ("externalCode".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setExternalCode(formDataJsonBean.getValue().toString());

                } else if ("label".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setLabels(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getValue()), new TypeToken<List<CorrespondentLabelDTO>>() {
                        }.getType()));

                } else if ("remark".equals(formDataJsonBean.getKeyName())) {
                    if (formDataJsonBean.getValue() != null)
                        detailVO.setRemark(formDataJsonBean.getValue().toString());

                } else if ("bankAccount".equals(formDataJsonBean.getKeyName())) { //多个
                    if (formDataJsonBean.getList() != null) {
                        List<BankCardInfo> cardInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getList()), new TypeToken<List<BankCardInfo>>() {
                        }.getType());
                        //对于供应商信息，当添加银行卡的时候，id值消除
                        for (BankCardInfo infoDTO : cardInfos) {
                            infoDTO.setId("");
                        }
                        detailVO.setBankAccounts(cardInfos);
                    }

                } else if ("payAccount".equals(formDataJsonBean.getKeyName())) {//单个
                    if (formDataJsonBean.getVo() != null) {
                        // A single pay account sets both the full account object and its id as the
                        // company bank account id.
                        detailVO.setPaymentAccountDTO(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getVo()), PaymentAccountDTO.class));
                        detailVO.setCompanyBankAccountId(formDataJsonBean.getVo().getId());
                    }
                }

            }

            serverApi.addCorrespondent(detailVO,
                    new CallBack<TemplateDataTypeInfo>() {

                        @Override
                        public void onFailed(int code, String result, String errorMsg) {
                            hideLoading();
                            showToast(errorMsg);
                        }

                        @Override
                        public void onSuccess(TemplateDataTypeInfo templeteData, String response, String msg) {
                            // On success the server's message is shown as is and the host activity
                            // closes.
                            hideLoading();
                            showToast(msg);
                            getActivity().finish();
                        }
                    });
        }
    }

    /**
     * 单据已完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentFinishEvent(final DocumentFinishEvent event) {
        // Any finish event closes the host activity, unless it is already closing.
        if (getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    /**
     * 获取指定筛选条件下，单据列表项
     */
    public void loadData() {
        // Starting from page 0 makes the first response replace whatever list came in through the
        // arguments. With no tabType nothing is fetched and the argument list stays as it is.
        pageIndex = 0;
        if (!TextUtils.isEmpty(tabType)) {
            if ("APPLY".equals(tabType)) {
                loadApplyList();
            } else {
                loadAssociatedData();
            }
        }
    }

    public void loadApplyList() {
        // Same paging rules as loadAssociatedData, but uses the bill list request, which also
        // takes the audit-date range.
        if (filterInfo == null) return;
        FilterDocumentInfo params = filterInfo;
        serverApi.getBillPageList(pageIndex, params.getStatus(),
                params.getTabType(), params.getApplyAtStart(),
                params.getApplyAtEnd(),
                params.getAuditAtStart(),
                params.getAuditAtEnd(),
                params.getSearchKey(),
                "",
                params.getTemplateIds(),
                null, new CallBack<BaseListResponse<AssociatedDataInfo>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> pageVO, String response, String msg) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        pageIndex++;
                        List<AssociatedDataInfo> billList = pageVO.getContent();
                        if (pageIndex <= 1) {
                            associatedDataList = billList;
                        } else {
                            associatedDataList.addAll(billList);
                        }
                        updateNavButtonsForList(pageVO);
                    }

                    @Override
                    public void onFailed(int code, String result, String errorMsg) {

                    }
                });
    }

    //请求流程 获取审批 handle
    public void approve(EnterApproveActivity.UpdateType type, String checkType) {
        // Asks the server for the current node's options, then routes: if isAll and an
        // approve/reject type is given, the disagree screen opens with Agree or Reject. A
        // non-empty checkType (Countersign or Transfer) opens the same screen with that code.
        showProgress(false);
        serverApi.getNodeFunc(billId, flowType, new CallBack<ApprovalNodeFuncInfo>() {
            @Override
            public void onFailed(int code, String result, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(ApprovalNodeFuncInfo data, String response, String msg) {
                hideLoading();
                if (getActivity().isFinishing()) return;
                ArrayList<BillCheckInfoDTO> listCheckInfoDTO = new ArrayList<>();
                if (data != null) {
                    if (data.isAll() && type != null) {
                        DocumentsDisagreeActivity.start(getContext(), flowType, false, data,
                                listCheckInfoDTO, billId, type == EnterApproveActivity.UpdateType.OPPOSE ? "Reject" : "Agree",
                                type, UserManager.getInstance().getUserInfo(), filterInfo, tabType);
                        return;
                    }
                    if (!TextUtils.isEmpty(checkType)) {//加签/转审
                        DocumentsDisagreeActivity.start(getContext(), flowType, false, data,
                                listCheckInfoDTO, billId, checkType, null, UserManager.getInstance().getUserInfo(), filterInfo, tabType);
                        return;
                    }
                }
                // Otherwise only approve/reject opens the approve screen, with an empty check
                // list. A countersign or transfer request with null node data does nothing.
                if (type != null) {
                    openApproveActivity(type, listCheckInfoDTO);
                }
            }
        });
    }

    /**
     * Any DocumentsEvent reloads the record, including the one cancelBill posts after a successful
     * withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentsEvent(DocumentsEvent event) {
        //重新获取数据
        refreshByType();
    }


}
