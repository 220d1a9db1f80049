/*
 * Shows the detail screen for a project or supply document, lets the user act on it through bottom
 * buttons, and steps through neighbouring documents from a filtered list. initView reads the
 * extras that launchWithPage writes and connects the RecyclerView, adapter and DocumentsHelper. It
 * then loads the current document and reloads the neighbour list. A detail response goes to
 * renderBottomButtons and to fillHeader, which records flowType and hands the template to the
 * helper; approve, urge and cancelBill later reuse billId and flowType. Each page result grows
 * associatedDataList and drives two floating prev/next buttons, which updateNavButtons keeps in
 * step with position.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.EnumMessageType;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.documents.ApprovalNodeFuncInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.supplier.MainFlowVO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.widget.MyLinearLayoutManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityOtherDocumentsBinding;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.DelegateUtil;
import com.cydenix.invoice.util.FastClickUtils;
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
 * Acts as the click listener for the inline bottom buttons and for the items of the "more" popup
 * menu, so every action is dispatched through onClick by the ButtonType tag on the clicked view.
 */
public class OtherDocumentsActivity extends BaseBindingActivity<ActivityOtherDocumentsBinding>
        implements View.OnClickListener {

    private static final String TAG = "OtherDocumentsActivity";
    private static final String KEY_TYPE = "type";
    /**
     * Intent extra keys: launchWithPage writes each of the following values under these keys and
     * initView reads them back, so the two sides must change together.
     */
    private static final String KEY_FILTER_INFO = "FILTER_INFO";
    private static final String KEY_ID = "id";
    private static final String KEY_DOCUMENTS_TYPE = "documents_Type";
    private static final String KEY_PAGE_INDEX = "PARAM_PAGE_INDEX";
    private static final String KEY_LOADED_LIST = "PARAM_LOADED_LIST";
    private static final String KEY_TAB_TYPE = "PARAM_TAB_TYPE";

    /**
     * Also passed to ExpenseAccountActivity when navigation lands on an item that is a plain bill.
     */
    public static final String DETAILS_TYPE = "DETAILS"; // 单据详情类型

    private String billId; // 单据ID
    private String tabType; // 为 "APPLY" 时加载申请列表
    /**
     * Number of the next page to request. Each successful page load increments it and reloadList
     * resets it to 0, so a result that arrives while it is 0 replaces associatedDataList instead
     * of appending to it.
     */
    public int pageIndex;
    /**
     * May be null when the screen is launched without a preloaded list; position is an index into
     * it.
     */
    public List<AssociatedDataInfo> associatedDataList; // 关联数据
    private BasePopupWindow popupWindow;
    private MyLinearLayoutManager layoutManager;
    private DecumentsAdapter adapter = new DecumentsAdapter();
    /**
     * Gets its fragment manager, adapter and RecyclerView in initView, before
     * DelegateUtil.injectDelegates and the first load use it.
     */
    private DocumentsHelper helper = new DocumentsHelper(this); // Documents逻辑帮助类
    private String documentsType; // 单据类型
    /**
     * Never reassigned in this class, so initView always takes the DETAILS_TYPE branch and sets
     * itemCount2 to 3.
     */
    private String defaultDocType = DETAILS_TYPE;
    /**
     * Index of the shown document within associatedDataList. It is seeded from filterInfo and
     * written back to filterInfo on every step, so the next screen opened with that filter resumes
     * at the same index.
     */
    public int position = 0;
    private FilterDocumentInfo filterInfo; // 筛选的参数信息
    private BusinessServerApiImpl serverApi;
    /**
     * Null until fillHeader sees a main flow in a detail response; approve, urge and cancelBill
     * send whatever value it holds at that moment.
     */
    private String flowType;
    private View emptyView;
    /**
     * Both stay null until showNavigationFloats builds the floats, and that null check is what
     * limits the floats to being built once.
     */
    private ImageView prevButton;
    private ImageView nextButton;

    /**
     * Picks the detail request from documentsType, accepting both the short code and the
     * EnumMessageType name. Any other type, or an unavailable helper, sends no request. Runs on
     * start, on retry, after each in-place step, after a withdraw and on every DocumentsEvent.
     */
    private void loadByDocumentType() {
        if (helper.isAvailable()) {
            if ("PROJECT".equals(documentsType) ||
                    EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)) {
                loadProjectDetail();
            } else if ("SUPPLY".equals(documentsType) ||
                    EnumMessageType.SUPPLY_DETAIL.name().equals(documentsType)) {
                loadSupplyDetail();
            }
        }
    }

    /**
     * Builds the two floating navigation buttons once and then refreshes their state for every
     * page result. Each 46dp button has its bottom edge 85dp above the screen bottom: on a
     * 1920px-high screen at density 3 that gives y = 1920 - 255 - 138 = 1527. The next button sits
     * 30 + 138px in from the right edge.
     */
    private void showNavigationFloats(BaseListResponse<AssociatedDataInfo> pageList) {
        int width = DisplayUtil.getScreenWidth(this);
        int height = DisplayUtil.getScreenHeight(this);
        int offset = DisplayUtil.dp2px(this, 10);
        // 处理左右导航
        if (!ListUtil.isEmpty(associatedDataList) && prevButton == null && nextButton == null) {
            View prevView = LayoutInflater.from(this).inflate(R.layout.move_layout, null);
            prevButton = prevView.findViewById(R.id.move_img);
            prevButton.setImageResource(R.mipmap.nav_left_2);
            prevButton.setOnClickListener(v -> onPrevClick(pageList, v));
            // 上一条
            EasyFloat.with(this)
                    .setLayout(prevView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setSidePattern(SidePattern.RESULT_LEFT)
                    .setTag("OtherDocumentsActivityFloat1")
                    .setLocation(offset, height - DisplayUtil.dp2px(this, 85) - DisplayUtil.dp2px(this, 46))
                    .setBorder(offset, offset, width - offset, height - offset - offset)
                    .show();

            View nextView = LayoutInflater.from(this).inflate(R.layout.move_layout, null);
            nextButton = nextView.findViewById(R.id.move_img);
            nextButton.setImageResource(R.mipmap.nav_right_2);
            nextButton.setOnClickListener(v -> onNextClick(pageList, v));
            // 下一条
            EasyFloat.with(this)
                    .setLayout(nextView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setSidePattern(SidePattern.RESULT_RIGHT)
                    .setTag("OtherDocumentsActivityFloat2")
                    .setLocation(width - offset - DisplayUtil.dp2px(this, 46), height - DisplayUtil.dp2px(this, 85) - DisplayUtil.dp2px(this, 46))
                    .setBorder(offset, offset, width - offset, height - offset - offset)
                    .show();
        }
        // Runs for the first page as well, so reaching the end of the loaded items can already
        // trigger the next page request here.
        if (prevButton != null && nextButton != null) {
            updateNavButtons(pageList.isLast());
        }
    }

    /**
     * 加载项目单据
     */
    private void loadProjectDetail() {
        // 默认加载状态
        showProgress(false);
        // On success the loading indicator is dismissed before the finishing check. Buttons are
        // rendered first, then fillHeader sets flowType and binds the template, and showEmptyView
        // runs last so its check of the adapter and helper.template sees the state after binding.
        serverApi.getProjectDetail(billId, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo result, String url, String message) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                callRenderBottomButtons(OtherDocumentsActivity.this, result);
                callFillHeader(OtherDocumentsActivity.this, result);
                callShowEmptyView(OtherDocumentsActivity.this);
            }

            @Override
            public void onFailed(int code, String url, String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast(message);
                // Shows the network-error state only when nothing is displayed yet; see
                // showNetworkError.
                callShowNetworkError(OtherDocumentsActivity.this);
            }
        });
    }

    /**
     * 加载进销存单据
     */
    private void loadSupplyDetail() {
        // 默认加载状态
        showProgress(false);
        // Same flow as loadProjectDetail, but requests the supply document through
        // getCorrespondentDetail.
        serverApi.getCorrespondentDetail(billId, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo result, String url, String message) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                callRenderBottomButtons(OtherDocumentsActivity.this, result);
                callFillHeader(OtherDocumentsActivity.this, result);
                callShowEmptyView(OtherDocumentsActivity.this);
            }

            @Override
            public void onFailed(int code, String url, String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast(message);
                callShowNetworkError(OtherDocumentsActivity.this);
            }
        });
    }

    /**
     * Views without a tag are ignored, and any open "more" popup is closed before acting. The four
     * approval actions are guarded against repeated taps by key. The other actions only ask for
     * confirmation, and the request is sent from the dialog's positive button.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        ButtonType type = (ButtonType) v.getTag();
        switch (type) {
            case APPROVAL:
                // 同意
                if (!FastClickUtils.isNotFastClick("BTN_APPROVAL")) {
                    return;
                }
                approve(EnterApproveActivity.UpdateType.AGREE, null);
                break;
            case UN_APPROVAL:
                // 拒绝
                if (!FastClickUtils.isNotFastClick("UN_BTN_APPROVAL")) {
                    return;
                }
                approve(EnterApproveActivity.UpdateType.OPPOSE, null);
                break;
            case ADD_APPROVAL:
                // 加签
                if (!FastClickUtils.isNotFastClick("ADD_APPROVAL")) {
                    return;
                }
                // Countersign and transfer pass no UpdateType, only an approval type string, which
                // approve forwards to DocumentsDisagreeActivity.
                approve(null, "Countersign");
                break;
            case TRANSFER_APPROVAL:
                // 转交
                if (!FastClickUtils.isNotFastClick("TRANSFER_APPROVAL")) {
                    return;
                }
                approve(null, "Transfer");
                break;
            case CANCEL: {
                // 撤销
                showConfirmDialog("确认撤销该笔单据申请？", "BILL_WITHDRAW");
                break;
            }
            case URGING: {
                // 催办
                showConfirmDialog("确定对当前审批人进行催办提醒？", "BILL_URGING");
                break;
            }
            case CANCEL_RETRIAL: {
                // 撤销重审
                showConfirmDialog("确认撤销重审此申请？", "BILL_WITHDRAW");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Receives the whole filtered button list, including the two entries already shown inline.
     * This activity is passed as the listener, so a chosen item reaches onClick and needs a
     * ButtonType tag there.
     */
    private void showMoreMenu(final List data, View view) {
        popupWindow = new BasePopupWindow(mContext);
        popupWindow.showStringMenu(popupWindow, this, view, data, this);
    }

    /**
     * Reloads only the current document, not the neighbour list.
     */
    private void onRetryClick(View view) {
        loadByDocumentType();
    }

    /**
     * Does nothing at index 0. Otherwise it moves back one item and stores the index in
     * filterInfo. An item with no type or of type "BILL" opens in ExpenseAccountActivity, and this
     * screen finishes; any other type is reloaded in place. Either way updateNavButtons runs
     * afterwards.
     */
    private void onPrevClick(final BaseListResponse pageList, View v) {
        if (position <= 0) {
            return;
        }
        position--;
        filterInfo.setPosition(position);
        AssociatedDataInfo info = associatedDataList.get(position);
        this.billId = info.getBillId();
        // 无类型或 BILL 时打开报销单详情，否则按类型加载
        if (info.getType() == null || "BILL".equals(info.getType())) {
            ExpenseAccountActivity.startWithTab(this, DETAILS_TYPE, info.getStatus(), info.getBillId(), true, true, UserManager.getInstance().getUserInfo(), "", filterInfo, tabType);
            finish();
        } else {
            this.documentsType = info.getType();
            loadByDocumentType();
        }
        updateNavButtons(pageList.isLast());
    }

    private void onNextClick(final BaseListResponse pageList, View v) {
        // Stops at the last loaded index: with five loaded items and position 4, the tap is
        // ignored.
        if (position >= associatedDataList.size() - 1) {
            return;
        }
        position++;
        filterInfo.setPosition(position);
        AssociatedDataInfo info = associatedDataList.get(position);
        this.billId = info.getBillId();
        // 无类型或 BILL 时打开报销单详情，否则按类型加载
        if (info.getType() == null || "BILL".equals(info.getType())) {
            ExpenseAccountActivity.startWithTab(this, DETAILS_TYPE, info.getStatus(), info.getBillId(), true, true, UserManager.getInstance().getUserInfo(), "", filterInfo, tabType);
            finish();
        } else {
            this.documentsType = info.getType();
            loadByDocumentType();
        }
        updateNavButtons(pageList.isLast());
    }

    /**
     * Maps the confirm-dialog key to a request. BILL_CANCEL and BILL_WITHDRAW both call cancelBill
     * and differ only in the success toast text; keys not listed here are ignored.
     */
    private void onBottomButtonClick(final String type, View v) {
        if ("BILL_URGING".equals(type)) {
            // 催办
            urge();
        } else if ("BILL_CANCEL".equals(type)) {
            // 作废
            cancelBill("取消作废");
        } else if ("BILL_WITHDRAW".equals(type)) {
            // 撤销
            cancelBill("撤销");
        }
    }

    /**
     * 刷新左右按钮
     */
    private void updateNavButtons(boolean isLast) {
        // The previous button is enabled only when an earlier loaded item exists, so at position 0
        // it is dimmed and disabled.
        if (position > 0) {
            prevButton.setImageResource(R.mipmap.nav_left_1);
            prevButton.setEnabled(true);
        } else {
            prevButton.setImageResource(R.mipmap.nav_left_2);
            prevButton.setEnabled(false);
        }
        // The next button is enabled only when at least two items are loaded and position is not
        // the last index: with three items, positions 0 and 1 enable it and position 2 disables
        // it.
        if (associatedDataList.size() > 1 && position < associatedDataList.size() - 1) {
            nextButton.setImageResource(R.mipmap.nav_right_1);
            nextButton.setEnabled(true);
        } else {
            nextButton.setImageResource(R.mipmap.nav_right_2);
            nextButton.setEnabled(false);
        }
        // 已到已加载的最后一条且还有下一页时，自动加载下一页
        if (position >= associatedDataList.size() - 1 && !isLast) {
            // The APPLY tab pages through the bill list and every other tab through the flow list.
            // Each successful page calls back here through showNavigationFloats, so further pages
            // load only while the user is on the last loaded item and the server reports more
            // pages.
            if ("APPLY".equals(tabType)) {
                loadNextPage();
            } else {
                loadAssociatedPage();
            }
        }
    }

    /**
     * Builds the bottom bar from the template's button keys. The group is hidden when nothing
     * remains after the print, download and payment keys are removed from the list returned by
     * getButtonList.
     */
    private void renderBottomButtons(TemplateDataTypeInfo params) {
        // 过滤
        // 处理按钮
        List buttonList = params.getButtonList();
        if (ListUtil.isEmpty(buttonList)) {
            binding.mBottomGroup.removeAllViews();
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        // 移除打印、下载、支付相关按钮
        buttonList.remove("PRINT");
        buttonList.remove("DOWNLOAD");
        buttonList.remove("PAY");
        buttonList.remove("PAY_DETAIL");
        if (ListUtil.isEmpty(buttonList)) {
            binding.mBottomGroup.removeAllViews();
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        Logger.d("Milo", "按钮：" + buttonList.toString());
        binding.mBottomGroup.setVisibility(View.VISIBLE);
        binding.mBottomGroup.removeAllViews();
        if (ListUtil.isEmpty(buttonList)) {
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        List<String> subList = new ArrayList<String>();
        // More than two keys produce a "more" icon followed by the first two keys; the popup then
        // offers the full list. For example, [APPROVAL, UN_APPROVAL, URGING] becomes [MORE_BTN,
        // APPROVAL, UN_APPROVAL].
        if (buttonList.size() > 2) {
            subList.add(ButtonType.MORE_BTN.name());
            subList.add((String) buttonList.get(0));
            subList.add((String) buttonList.get(1));
        } else {
            subList.addAll(buttonList);
        }
        String key;
        ButtonType buttonType;
        for (int i = 0; i < subList.size(); i++) {
            key = subList.get(i);
            // A key that is not a ButtonType constant is skipped and gets no view. MORE_BTN is
            // always valid because its own name is used.
            try {
                buttonType = ButtonType.valueOf(key);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            }
            if (ButtonType.MORE_BTN.name().equals(key)) {
                View view = new ImageView(this);
                ((ImageView) view).setImageResource(R.mipmap.morebox_dot);
                binding.mBottomGroup.addView(view);
                // The params are read after addView so that the group has supplied them; the cast
                // relies on mBottomGroup giving LinearLayout.LayoutParams.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(mContext, 32);
                layoutParams.width = DisplayUtil.dp2px(mContext, 50);
                view.setTag(buttonType);
                // The icon gets its own lambda instead of this listener, so it opens the menu
                // rather than going through onClick.
                view.setOnClickListener(subV -> {
                    showMoreMenu(buttonList, subV);
                });
            } else {
                View view = View.inflate(mContext, R.layout.function_button, null);
                ((TextView) view).setText(buttonType.getName());
                binding.mBottomGroup.addView(view);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(mContext, 32);
                // With three entries the entry at index 2 gets weight 2 and the other text button
                // weight 1. In [MORE_BTN, APPROVAL, UN_APPROVAL], UN_APPROVAL therefore takes
                // twice APPROVAL's share, while the icon keeps its fixed 50dp width.
                layoutParams.weight = subList.size() > 2 && i == 2 ? 2 : 1;
                // The child count already includes this view, so only the first child in the group
                // gets no left margin.
                if (binding.mBottomGroup.getChildCount() == 1) {
                    layoutParams.leftMargin = DisplayUtil.dp2px(mContext, 0);
                } else {
                    layoutParams.leftMargin = DisplayUtil.dp2px(mContext, 10);
                }
                view.setBackgroundResource(R.drawable.button_bg23);
                ((TextView) view).setTextColor(getResColor(R.color.common_font_blue));
                // A key listed in getButtonLight switches from the outlined blue style to the
                // filled style with white text.
                if (params.getButtonLight() != null && !params.getButtonLight().isEmpty()) {
                    if (params.getButtonLight().contains(key)) {
                        view.setBackgroundResource(R.drawable.button_bg22);
                        ((TextView) view).setTextColor(getResources().getColor(R.color.android_white));
                    }
                }
                view.setTag(buttonType);
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * The type key is acted on only when the positive button is pressed; the negative button just
     * closes the dialog.
     */
    private void showConfirmDialog(String message, final String type) {
        new MyAlertDialog(this)
                .create()
                .reset()
                .setMessage(message)
                .setPositiveButton("确定", (v) -> {
                    onBottomButtonClick(type, v);
                })
                .setNegativeButton("取消")
                .show();
    }

    /**
     * {@link OtherDocumentsActivity}
     * 打开单据详情
     *
     * @param context       {@link Context}
     * @param id            {@link String}
     * @param documentsType {@link String}
     */
    public static void launch(Context context, String id, String documentsType) {
        launchWithTab(context, id, documentsType, null, null);
    }

    /**
     * With a null tab type, the reloadList call in initView requests no neighbour page.
     */
    public static void launchWithFilter(Context context, String id, String documentsType, FilterDocumentInfo info) {
        launchWithTab(context, id, documentsType, info, null);
    }

    /**
     * 查看带关联数据的详情
     */
    public static void launchWithTab(Context context, String id, String documentsType,
                                     FilterDocumentInfo info, String tabType) {
        // Starts with no preloaded list and pageIndex 0, so the first successful page becomes
        // associatedDataList.
        launchWithPage(context, id, documentsType, info, tabType, 0, null);
    }

    /**
     * The loaded list is cast to Serializable, so the runtime list passed in must implement it or
     * the cast throws ClassCastException; a null list is accepted.
     */
    public static void launchWithPage(Context context, String id, String documentsType,
                                      FilterDocumentInfo info, String tabType,
                                      int pageIndex, List<AssociatedDataInfo> loadedList) {
        Intent intent = new Intent(context, OtherDocumentsActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_DOCUMENTS_TYPE, documentsType);
        intent.putExtra(KEY_FILTER_INFO, info);
        intent.putExtra(KEY_TAB_TYPE, tabType);
        intent.putExtra(KEY_PAGE_INDEX, pageIndex);
        intent.putExtra(KEY_LOADED_LIST, (Serializable) loadedList);
        context.startActivity(intent);
    }

    /**
     * Opens the approval entry screen for the current billId and flowType, with filterInfo passed
     * along so the next screen keeps the list context.
     */
    private void approveWithList(EnterApproveActivity.UpdateType updateType, ArrayList<BillCheckInfoDTO> list) {
        EnterApproveActivity.startWithBeansAndFlow(mContext, false, list, billId, updateType, false, UserManager.getInstance().getUserInfo(), flowType, filterInfo, null);
    }


    /**
     * The following static methods only forward to private members of the given instance, so they
     * read and act on its state at the moment they are called.
     */
    public static void callRenderBottomButtons(OtherDocumentsActivity that, TemplateDataTypeInfo params) {
        that.renderBottomButtons(params);
    }

    public static void callFillHeader(OtherDocumentsActivity that, TemplateDataTypeInfo params) {
        that.fillHeader(params);
    }

    public static void callShowNavigationFloats(OtherDocumentsActivity that, BaseListResponse<AssociatedDataInfo> pageList) {
        that.showNavigationFloats(pageList);
    }

    public static void callShowEmptyView(OtherDocumentsActivity that) {
        that.showEmptyView();
    }

    public static void callShowNetworkError(OtherDocumentsActivity that) {
        that.showNetworkError();
    }

    /**
     * Read at call time, so approve's callback uses the billId and flowType current when the
     * response arrives, not those current when the request was sent.
     */
    public static String getFlowType(OtherDocumentsActivity that) {
        return that.flowType;
    }

    public static String getBillId(OtherDocumentsActivity that) {
        return that.billId;
    }

    public static FilterDocumentInfo getFilterInfo(OtherDocumentsActivity that) {
        return that.filterInfo;
    }

    public static String getTabType(OtherDocumentsActivity that) {
        return that.tabType;
    }

    public static void callApproveWithList(OtherDocumentsActivity that, EnterApproveActivity.UpdateType updateType, ArrayList<BillCheckInfoDTO> list) {
        that.approveWithList(updateType, list);
    }

    public static void callLoadByDocumentType(OtherDocumentsActivity that) {
        that.loadByDocumentType();
    }

    /**
     * 催办
     */
    private void urge() {
        // Sends the reminder for the current billId and flowType; a failure shows the server
        // message and a success shows a fixed toast.
        showLoading();
        serverApi.urgeBill(billId, flowType, new CallBack<String>() {
            @Override
            public void onFailed(int code, String url, String message) {
                dismissLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(String result, String url, String message) {
                dismissLoading();
                showToast("催办成功");
            }
        });
    }


    /**
     * 作废或撤销单据
     */
    private void cancelBill(final String msg) {
        // On success it posts DocumentsEvent(5) to other subscribers, then shows loading again and
        // reloads this document so the new status and buttons appear. The msg argument only
        // prefixes the success toast.
        showLoading();
        serverApi.withdrawFlow(billId, flowType, new CallBack<String>() {
            @Override
            public void onFailed(int code, String url, String message) {
                dismissLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(String result, String url, String message) {
                dismissLoading();
                ToastUtils.show(msg + "成功");
                EventBus.getDefault().post(new DocumentsEvent(5));
                showLoading();
                loadByDocumentType();
            }
        });
    }

    /**
     * Whenever a main flow is present, flowType is taken from it. For non-project types its fields
     * are copied into the header, with the creator shown as "submitter name - department name";
     * project types hide the header instead. Without a main flow the template is bound unchanged
     * and flowType keeps its earlier value.
     */
    private void fillHeader(TemplateDataTypeInfo info) {
        MainFlowVO mainFlowInfo = info.getMainFlowInfo();
        if (mainFlowInfo != null) {
            this.flowType = mainFlowInfo.getType();
            if (!"PROJECT".equals(documentsType)
                    && !EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)
            ) {
                info.setIcon(mainFlowInfo.getBillTemplateLogo());
                info.setBillTypeName(mainFlowInfo.getBillTemplateName());
                info.setStatus(mainFlowInfo.getStatus());
                info.setCompanyName(mainFlowInfo.getCompanyName());
                info.setOrderNo(mainFlowInfo.getBillNo());
                info.setCreateAt(mainFlowInfo.getCreateAt());
                info.setCreator(mainFlowInfo.getSubmitUserName() + " - " + mainFlowInfo.getDepartmentName());
            }
            info.isHideHeadView = "PROJECT".equals(documentsType)
                    || EnumMessageType.PROJECT_DETAIL.name().equals(documentsType);
        }
        helper.bindTemplate(info, false);
    }

    /**
     * The network image and retry button appear only while the adapter has no items; once content
     * exists the empty view is hidden, so a failed reload leaves the shown detail in place.
     */
    private void showNetworkError() {
        if (emptyView == null) {
            return;
        }
        if (adapter != null && adapter.getItemCount() <= 0 && emptyView != null) {
            ImageView pic = emptyView.findViewById(R.id.edv_img);
            pic.setImageResource(R.mipmap.pic_network);
            TextView txt = emptyView.findViewById(R.id.edv_txt);
            txt.setText("网络连接失败请检查你的网络设置或重新加载");
            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.refreshBtn).setOnClickListener(v -> onRetryClick(v));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * "No data" is shown only when the adapter is empty and the helper's template has neither
     * operate logs nor a bill flow list. Every other case, including a null template, hides the
     * view.
     */
    private void showEmptyView() {
        if (emptyView == null) {
            return;
        }
        if (adapter != null && adapter.getItemCount() <= 0 && helper != null) {
            TemplateDataTypeInfo info = helper.template;
            if (info != null && ListUtil.isEmpty(info.getOperateLogList()) && ListUtil.isEmpty(helper.template.getBillFlowList())) {
                ImageView pic = emptyView.findViewById(R.id.edv_img);
                pic.setImageResource(R.mipmap.pic_nodata);
                TextView txt = emptyView.findViewById(R.id.edv_txt);
                txt.setText("暂无数据");
                emptyView.findViewById(R.id.refreshBtn).setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Requires filterInfo. A failure is ignored and leaves pageIndex unchanged, so the next
     * trigger asks for the same page again.
     */
    private void loadAssociatedPage() {
        if (filterInfo == null) {
            return;
        }
        serverApi.getFlowPageList(pageIndex, filterInfo.getStatus(), filterInfo.getTabType(), filterInfo.getApplyAtStart(), filterInfo.getApplyAtEnd(), filterInfo.getSearchKey(), filterInfo.getTemplateIds(), new CallBack<BaseListResponse<AssociatedDataInfo>>() {
            @Override
            public void onFailed(int code, String url, String message) {

            }

            @Override
            public void onSuccess(BaseListResponse<AssociatedDataInfo> result, String url, String message) {
                if (isFinishing()) {
                    return;
                }
                pageIndex++;
                List<AssociatedDataInfo> loadList = result.getContent();
                // For example, a request for page 0 raises pageIndex to 1 and replaces the list;
                // the next request asks for page 1, raises it to 2 and appends.
                if (pageIndex <= 1) {
                    associatedDataList = loadList;
                } else {
                    associatedDataList.addAll(loadList);
                }
                callShowNavigationFloats(OtherDocumentsActivity.this, result);
            }
        });
    }

    /**
     * Resetting to 0 makes the next result replace the list instead of appending; with no tab
     * type, nothing is requested.
     */
    public void reloadList() {
        pageIndex = 0;
        if (!TextUtils.isEmpty(tabType)) {
            if ("APPLY".equals(tabType)) {
                loadNextPage();
            } else {
                loadAssociatedPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentsEvent(DocumentsEvent event) {
        loadByDocumentType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentFinishEvent(final DocumentFinishEvent event) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Override
    public void initView() {
        setTitleText("单据详情");
        this.billId = getIntent().getStringExtra(KEY_ID);
        this.documentsType = getIntent().getStringExtra(KEY_DOCUMENTS_TYPE);
        this.filterInfo = (FilterDocumentInfo) getIntent().getSerializableExtra(KEY_FILTER_INFO);
        this.tabType = getIntent().getStringExtra(KEY_TAB_TYPE);
        this.pageIndex = getIntent().getIntExtra(KEY_PAGE_INDEX, 0);
        this.associatedDataList = (List) getIntent().getSerializableExtra(KEY_LOADED_LIST);
        emptyView = findViewById(R.id.empty_view);
        serverApi = new BusinessServerApiImpl();
        // 处理itemCount
        if (defaultDocType.equals(DETAILS_TYPE)) {
            helper.itemCount2 = 3;
        } else {
            helper.itemCount2 = 1;
        }
        // 位置
        if (filterInfo != null) {
            position = filterInfo.getPosition();
        }

        // 处理列表
        layoutManager = new MyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        // Turning off change animations keeps rebound items from cross-fading when they are
        // updated in place.
        if (binding.mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        helper.fragmentManager = getSupportFragmentManager();
        helper.adapter = adapter;
        helper.recyclerView = binding.mRecyclerView;
        registerEventBus();
        showLoading();
        DelegateUtil.injectDelegates(adapter, helper);
        loadByDocumentType();
        reloadList();
    }

    /**
     * Same page bookkeeping as loadAssociatedPage, but it requests the bill list and also sends
     * the audit date range.
     */
    public void loadNextPage() {
        if (filterInfo == null) {
            return;
        }
        serverApi.getBillPageList(pageIndex, filterInfo.getStatus(), filterInfo.getTabType(), filterInfo.getApplyAtStart(), filterInfo.getApplyAtEnd(), filterInfo.getAuditAtStart(), filterInfo.getAuditAtEnd(), filterInfo.getSearchKey(), "", filterInfo.getTemplateIds(), null, new CallBack<BaseListResponse<AssociatedDataInfo>>() {
            @Override
            public void onFailed(int code, String url, String message) {

            }

            @Override
            public void onSuccess(BaseListResponse<AssociatedDataInfo> result, String url, String message) {
                if (isFinishing()) {
                    return;
                }
                pageIndex++;
                List<AssociatedDataInfo> loadList = result.getContent();
                if (pageIndex <= 1) {
                    associatedDataList = loadList;
                } else {
                    associatedDataList.addAll(loadList);
                }
                callShowNavigationFloats(OtherDocumentsActivity.this, result);
            }
        });
    }

    // 审批
    public void approve(EnterApproveActivity.UpdateType updateType, String approvalType) {
        // First fetches the node functions for the current billId and flowType. If the node needs
        // a full approval and an UpdateType is given, it opens DocumentsDisagreeActivity with
        // "Reject" for OPPOSE and "Agree" otherwise. A countersign or transfer type opens the same
        // screen with that type and no UpdateType. Otherwise an UpdateType goes straight to the
        // approval entry screen; with neither, nothing opens.
        showProgress(false);
        serverApi.getNodeFunc(billId, flowType, new CallBack<ApprovalNodeFuncInfo>() {
            @Override
            public void onSuccess(ApprovalNodeFuncInfo info, String url, String message) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                ArrayList<BillCheckInfoDTO> billCheckInfoDTOS = new ArrayList<>();
                if (info != null) {
                    if (info.isAll() && updateType != null) {
                        DocumentsDisagreeActivity.start(OtherDocumentsActivity.this, getFlowType(OtherDocumentsActivity.this), false, info, billCheckInfoDTOS, getBillId(OtherDocumentsActivity.this), updateType == EnterApproveActivity.UpdateType.OPPOSE ? "Reject" : "Agree", updateType, UserManager.getInstance().getUserInfo(), getFilterInfo(OtherDocumentsActivity.this), getTabType(OtherDocumentsActivity.this));
                        return;
                    } else if (!TextUtils.isEmpty(approvalType)) {
                        DocumentsDisagreeActivity.start(OtherDocumentsActivity.this, getFlowType(OtherDocumentsActivity.this), false, info, billCheckInfoDTOS, getBillId(OtherDocumentsActivity.this), approvalType, null, UserManager.getInstance().getUserInfo(), getFilterInfo(OtherDocumentsActivity.this), getTabType(OtherDocumentsActivity.this));
                        return;
                    }
                }
                if (updateType != null) {
                    // The list is always empty at this point, because neither branch above fills
                    // it.
                    callApproveWithList(OtherDocumentsActivity.this, updateType, billCheckInfoDTOS);
                }
            }

            @Override
            public void onFailed(int code, String url, String message) {

                dismissLoading();
                showToast(message);
            }
        });
    }
}
