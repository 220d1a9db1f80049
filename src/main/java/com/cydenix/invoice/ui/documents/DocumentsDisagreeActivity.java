/*
 * Runs the approval action screen for one bill in one of four modes: agree, reject, transfer to
 * another approver, or countersign, which adds approvers before or after the current one. The
 * launch extras pick the mode, and setupForState lays out the screen and binds the commit button
 * to the matching submit method. Selections build up in fields and view tags: users delivered by
 * SelectDataEvent, the reject node and person, attachments, quick-reason labels, the typed reason
 * and the hand-signature URL. Each submit joins labels and typed text into the reason, validates,
 * sends one BusinessServerApiImpl request, and on success saves the signature, posts
 * DocumentsEvent and then finishes or offers the next bill. Separately, renderBillChecks turns the
 * bill's check results into budget, cost and check risk lists plus a summary banner, first from
 * the launch list and again after getBillCheck returns.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.data.RequestBillApprovalBean;
import com.cydenix.base.model.documents.ApprovalNodeFuncInfo;
import com.cydenix.base.model.documents.BillFlowAdoptListInfo;
import com.cydenix.base.model.documents.SelectApproveEvent;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.SignatureImgInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetRemarkInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityDocumentsDisagreeBinding;
import com.cydenix.invoice.ui.documents.budget.BudgetActivity;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Much of the state lives in view tags rather than fields. imageSignatureImg's tag is the
 * signature URL, and null means unsigned. rejectSelectText's tag is the chosen reject-to person as
 * a UserInfo. dstvLabel's tag is the id of the last reject node picked, and continueNextCheck's
 * tag is the keep-signature flag. Submissions read these tags directly, so any code that changes
 * the signature image or the picked person must update its tag in the same step.
 */
public class DocumentsDisagreeActivity extends BaseBindingActivity<ActivityDocumentsDisagreeBinding> {

    /**
     * Extra keys shared by start and initPageData. A key that differs between the two sides reads
     * back as null, or as false for the boolean extra.
     */
    private static final String KEY_PAGE_STATE = "page_state";
    private static final String KEY_BILL_ID = "billid";
    private static final String KEY_COST_BILL_LIST = "CostBillList";
    private static final String KEY_APPROVAL_NODE_FUNC_INFO = "ApprovalNodeFuncInfo";
    private static final String KEY_UPDATE_TYPE = "updateType";
    private static final String KEY_HAS_APPROVER = "hasApprover";
    private static final String KEY_MAIN_FLOW_TYPE = "MAIN_FLOW_TYPE";
    private static final String KEY_FILTER_INFO = "FILTER_INFO";
    private static final String KEY_TAB_TYPE = "PARAM_TAB_TYPE";

    private BusinessServerApiImpl api;

    /**
     * Creates the API object before initPageData, because setupForState, which initPageData calls,
     * already issues requests through it (reject nodes, reason labels). initPageData must run
     * before initEvent, since renderBillChecks reads costBills, updateType and hasApprover, which
     * initPageData fills from the extras.
     */
    @Override
    public void initView() {
        api = new BusinessServerApiImpl();
        initPageData();
        initEvent();
    }

    /**
     * Enforces the 500-character reason limit, shows check results, loads the saved signature when
     * the node allows hand signing, registers for selection events and binds clicks.
     */
    private void initEvent() {
        mBinding.reasonSigningEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again; on that second pass the length is
                // exactly 500, so only the counter updates and there is no loop. Example: pasting
                // text that reaches 520 characters keeps the first 500, moves the cursor to the
                // end and shows 500/500.
                if (mBinding.reasonSigningEdit.getText().length() > 500) {
                    showToast("最多只能输入500字");
                    String current = mBinding.reasonSigningEdit.getText().toString().substring(0, 500);
                    mBinding.reasonSigningEdit.setText(current);
                    mBinding.reasonSigningEdit.setSelection(current.length());
                }
                // Runs after every edit, including the truncating pass, so the counter always
                // matches the field.
                mBinding.reasonSigningSum.setText(mBinding.reasonSigningEdit.getText().length() + "/500");
            }
        });
        // Renders the launch-supplied list at once so the panel is filled while getBillCheck runs.
        // loadBillChecks re-renders only on a non-empty server answer, so an empty or failed reply
        // leaves this first rendering in place.
        renderBillChecks();
        loadBillChecks();
        if (approvalNodeFuncInfo != null && approvalNodeFuncInfo.isApprovalHandSign())
            loadSignatureImage();
        // The @Subscribe handlers onSelectApproveEvent and onSelectDataEvent receive events only
        // once this registration has happened.
        registerEventBus();
        bindClickListeners();
    }

    /**
     * Sends taps on every listed view to click, which switches on the view id. A view added here
     * also needs a matching case there, or its taps do nothing.
     */
    private void bindClickListeners() {
        KotlinExtensionsKt.setOnClickListeners(new View[]{
                mBinding.jointlySignLayout,
                mBinding.orSignLayout,
                mBinding.approveBeforeMe,
                mBinding.approveBeforeMeText,
                mBinding.approveAfterMe,
                mBinding.approveAfterMeText,
                mBinding.fileLabel,
                mBinding.continueNextCheck,
                mBinding.continueNextCheckText,
                mBinding.autographBtn,
                mBinding.rejectDesigneeCheck,
                mBinding.clearBtn,
                mBinding.rejectText,
                mBinding.dstvImg2,
                mBinding.rejectSelectText,
                mBinding.imageSignatureImg
        }, view -> {
            // The listener is a function type that returns a value, so the lambda returns null
            // after dispatching.
            click(view);
            return null;
        });
    }

    /**
     * Id of the bill under approval; every request and picker launch sends it.
     */
    private String billId;
    private ApprovalNodeFuncInfo approvalNodeFuncInfo;
    /**
     * Supplies the status sent by submitReject and submitAgree. It decides whether the reject
     * reason is required (OPPOSE) and whether an invoice review can disable the commit button
     * (AGREE).
     */
    private EnterApproveActivity.UpdateType updateType;
    /**
     * Read from the extras. When the check list is empty, true shows the no-risk line; the value
     * is also passed on to BudgetActivity.
     */
    public boolean hasApprover = false;
    /**
     * Check results. The list starts as the launch list, and loadBillChecks replaces its contents
     * in place.
     */
    private ArrayList<BillCheckInfoDTO> costBills;
    /**
     * Users chosen for countersign or transfer; onSelectDataEvent replaces the whole list.
     * Countersign sends every id in it, while transfer sends only the first.
     */
    private List<UserInfo> selectedUsers = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit, so no text from an earlier attempt that was blocked
     * carries over.
     */
    private String reasonText;
    /**
     * Chosen order radio; setupForState resets it to true. Countersign sends 1 for true and 2 for
     * false, whereas reject and agree send retrialType 2 for true and 1 for false.
     */
    private boolean approveBeforeMe = true;
    /**
     * Toggled by the reject-to-person check box. It is sent as assignerFlag and decides whether
     * submitReject demands a picked person.
     */
    private boolean rejectAssigner = false;
    /**
     * true = 并签
     * false = 或签
     * */
    private boolean countersign = true;
    /**
     * Null when the screen was started through startWithoutMainFlow; every request passes it on
     * unchanged.
     */
    private String mainFlowType;
    private UserInfo userInfo;

    /**
     * filterInfo and tabType are only handed on to the next bill's screen when the user continues
     * from the success dialog.
     */
    private FilterDocumentInfo filterInfo;
    private String tabType;


    /**
     * The extras written here are the only inputs to initPageData. The keys must match on both sides,
     * and serializable values are cast back on read.
     */
    public static void start(Context context, String mainFlowType, boolean hasApprover, ApprovalNodeFuncInfo approvalNodeFuncInfo, ArrayList<BillCheckInfoDTO> costBills, String billId, String pageState, EnterApproveActivity.UpdateType updateType, UserInfo userInfo, FilterDocumentInfo filterInfo, String tabType) {
        Intent intent = new Intent(context, DocumentsDisagreeActivity.class);
        intent.putExtra(KEY_PAGE_STATE, pageState);
        intent.putExtra(KEY_BILL_ID, billId);
        intent.putExtra(KEY_UPDATE_TYPE, updateType);
        intent.putExtra(KEY_COST_BILL_LIST, costBills);
        intent.putExtra(KEY_HAS_APPROVER, hasApprover);
        intent.putExtra(KEY_MAIN_FLOW_TYPE, mainFlowType);
        intent.putExtra(KEY_APPROVAL_NODE_FUNC_INFO, approvalNodeFuncInfo);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra(KEY_FILTER_INFO, filterInfo);
        intent.putExtra(KEY_TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    /**
     * 跳转当前页
     */
    public static void startWithoutMainFlow(Context context, boolean hasApprover, ApprovalNodeFuncInfo approvalNodeFuncInfo, ArrayList<BillCheckInfoDTO> costBills, String billId, String pageState, EnterApproveActivity.UpdateType updateType, UserInfo userInfo, FilterDocumentInfo filterInfo, String tabType) {
        // Same launch with a null main flow type. If the success dialog later offers another bill,
        // that bill's own type, not this null, picks the next screen.
        start(context, null, hasApprover, approvalNodeFuncInfo, costBills, billId, pageState, updateType, userInfo, filterInfo, tabType);
    }

    private void initPageData() {
        String pageState = getIntent().getStringExtra(KEY_PAGE_STATE);
        billId = getIntent().getStringExtra(KEY_BILL_ID);
        mainFlowType = getIntent().getStringExtra(KEY_MAIN_FLOW_TYPE);
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        updateType = (EnterApproveActivity.UpdateType) getIntent().getSerializableExtra(KEY_UPDATE_TYPE);
        costBills = (ArrayList<BillCheckInfoDTO>) getIntent().getSerializableExtra(KEY_COST_BILL_LIST);
        filterInfo = (FilterDocumentInfo) getIntent().getSerializableExtra(KEY_FILTER_INFO);
        tabType = getIntent().getStringExtra(KEY_TAB_TYPE);
        hasApprover = getIntent().getBooleanExtra(KEY_HAS_APPROVER, false);
        approvalNodeFuncInfo = (ApprovalNodeFuncInfo) getIntent().getSerializableExtra(KEY_APPROVAL_NODE_FUNC_INFO);
        setupForState(pageState);
        // Set after setupForState, so all four modes share this commit label.
        mBinding.includeBottom.commonBottomTvCommit.setText("确认");
    }


    /**
     * Attachment entries returned by SelectAttachmentActivity. Each submit serialises them with
     * Gson as a JSON array, so an empty list is sent as [].
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Selected quick-reason labels, each stored with a trailing semicolon. As a TreeSet it drops
     * duplicates and iterates in String order, not in tap order: tapping B; then A; builds A;B;.
     */
    private TreeSet<String> rejectRemarks = new TreeSet<>();

    /**
     * Single dispatcher for the views bound in bindClickListeners; ids not listed here are
     * ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.jointly_sign_layout:
                setCountersign(true);
                break;
            case R.id.or_sign_layout:
                setCountersign(false);
                break;
            case R.id.approve_before_me:
            case R.id.approve_before_me_text:
                setApproveBeforeMe(true);
                break;
            case R.id.approve_after_me_text:
            case R.id.approve_after_me:
                setApproveBeforeMe(false);
                break;
            case R.id.file_label:
                SelectAttachmentActivity.launchWithCallback(this, fileList, new SelectAttachmentActivity.OnSelectedFile() {
                    @Override
                    public void onFilesSelected(ArrayList<String> selectedFileList) {
                        // A null result keeps the previous selection. Otherwise the list is
                        // replaced and the label shows the count; for example, three files show 3.
                        if (selectedFileList != null) {
                            fileList.clear();
                            fileList.addAll(selectedFileList);
                            mBinding.fileLabel.setText(String.valueOf(fileList.size()));
                        }
                    }
                });
                break;
            case R.id.continue_next_check:
            case R.id.continue_next_check_text:
                //保存下次下次继续签字
                boolean tag = false;
                // The tag holds the keep-signature choice: null on the first tap becomes true, and
                // each later tap flips it. saveSignature reads the same tag and treats null as
                // false.
                if (mBinding.continueNextCheck.getTag() != null) {
                    tag = (boolean) mBinding.continueNextCheck.getTag();
                    mBinding.continueNextCheck.setTag(!tag);
                } else
                    mBinding.continueNextCheck.setTag(true);
                tag = (boolean) mBinding.continueNextCheck.getTag();
                mBinding.continueNextCheck.setImageResource(tag ? R.mipmap.icon_done : R.mipmap.select_normal);
                break;

            case R.id.autograph_btn:
            case R.id.image_signature_img:
                // The returned URL goes into the image's tag. The submit checks read that tag for
                // a required hand signature, and it is sent as the imageUrl.
                SignaturePadActivity.start(this, new SignaturePadActivity.OnSignatureImageListener() {
                    @Override
                    public void onSignatureImage(String url) {
                        ImageLoader.loadImage(url, mBinding.imageSignatureImg);
                        mBinding.imageSignatureImg.setTag(url);
                        refreshSignatureButtonText();
                    }
                });
                break;
            case R.id.clear_btn:
                // Clearing both the image and the tag makes the submit checks treat the signature
                // as missing. Until a new signature is made, submissions send an empty imageUrl.
                mBinding.imageSignatureImg.setImageResource(0);
                mBinding.imageSignatureImg.setTag(null);
                refreshSignatureButtonText();
                break;

            case R.id.reject_designee_check:
            case R.id.reject_text:
                // Ticking adds the picked person's name to the restart text. Unticking restores
                // the node-only text; the person stays in rejectSelectText's tag.
                rejectAssigner = !rejectAssigner;

                mBinding.rejectDesigneeCheck.setImageResource(rejectAssigner ? R.mipmap.icon_done : R.mipmap.select_normal);
                if (rejectAssigner)
                    refreshApproveBeforeText();
                else if (selectedFlow != null)
                    mBinding.approveBeforeMeText.setText("重审时，从“" + selectedFlow.getFlowName() + "”节点开始审批");
                break;
            case R.id.dstv_img2:
            case R.id.reject_select_text:
                // The person picker opens only while the reject-to-person box is ticked. It is
                // offered the selected node's custom user list, or null when no node is chosen
                // yet.
                if (rejectAssigner) {
                    List customUserList = null;
                    if (selectedFlow != null)
                        customUserList = selectedFlow.getCustomUserList();
                    SelectApprovePersonnelActivity.launch(this, "驳回到指定人", billId, true, false, customUserList);
                } else
                    ToastUtils.show("请先勾选“驳回到指定人”");
                break;
        }
    }

    //是否并签
    private void setCountersign(boolean flag) {
        // The flag becomes the AND or OR mode sent by submitEndorsement. The two check icons are
        // always set opposite to each other.
        this.countersign = flag;
        mBinding.jointlySignCheck.setImageResource(flag ? R.mipmap.icon_done : R.mipmap.select_normal);
        mBinding.orSignCheck.setImageResource(flag ? R.mipmap.select_normal : R.mipmap.icon_done);
    }

    /**
     * Updates both radio rows together, so exactly one shows as checked and highlighted with its
     * illustration visible.
     */
    private void setApproveBeforeMe(boolean beforeFlag) {
        this.approveBeforeMe = beforeFlag;
        mBinding.approveBeforeMe.setImageResource(beforeFlag ? R.mipmap.icon_done : R.mipmap.select_normal);
        mBinding.approveBeforeMeRv.setVisibility(beforeFlag ? View.VISIBLE : View.GONE);
        mBinding.approveBeforeMeText.setTextColor(ContextCompat.getColor(this, beforeFlag ? R.color.common_bg_blue : R.color.common_font_dark_black));

        mBinding.approveAfterMe.setImageResource(beforeFlag ? R.mipmap.select_normal : R.mipmap.icon_done);
        mBinding.approveAfterMeRv.setVisibility(beforeFlag ? View.GONE : View.VISIBLE);
        mBinding.approveAfterMeText.setTextColor(ContextCompat.getColor(this, beforeFlag ? R.color.common_font_dark_black : R.color.common_bg_blue));
    }


    /**
     * Configures the screen for one PageState value and binds the commit button to that mode's
     * submit. The signature area appears only when the node allows hand signing, and its required
     * marker only when signing is mandatory. A null state throws NullPointerException at the
     * String switch; an unknown value leaves the commit button with no submit listener.
     */
    public void setupForState(String state) {
        if (approvalNodeFuncInfo != null) {
            mBinding.imageSignatureLayout.setVisibility(approvalNodeFuncInfo.isApprovalHandSign() ? View.VISIBLE : View.GONE);
            mBinding.imageSignatureMust.setVisibility(approvalNodeFuncInfo.isApprovalHandSignRequired() ? View.VISIBLE : View.GONE);
        }
        refreshSignatureButtonText();

        // Resets the order to before-me in every mode; agree mode, which hides the choice, sends
        // that default.
        setApproveBeforeMe(true);
        switch (state) {
            // Countersign shows the AND/OR options, the endorser picker and both order choices.
            // Commit runs submitEndorsement.
            case PageState.COUNTERSIGN:
                initBottomTitle("加签审批");
                initRejectLabels();
                mBinding.jointlySignLayout.setVisibility(View.VISIBLE);
                mBinding.orSignLayout.setVisibility(View.VISIBLE);
                mBinding.dstvGroup1.setVisibility(View.VISIBLE);
                mBinding.dstvName.setText("选择加签人");
                mBinding.dstvLabel.setText("请选择");
                mBinding.titleHint.setText("当此单据你无法决策时，可通过【加签审批】进行处理，若因编辑单据导致审批流程发生变化将按照新的审批流进行依次审批。");

                String leftApprove = "审批顺序";
                mBinding.approvalSequence.setText(leftApprove);
                mBinding.approveBeforeMeText.setText("在我之前，审批此单据");
                mBinding.approveBeforeDes.setVisibility(View.GONE);
                mBinding.approveBeforeMeRv.setImageResource(R.mipmap.editflow_pic3);

                mBinding.approveAfterMeText.setText("在我之后，审批此单据（我同意之后还需TA同意）");
                mBinding.approveAfterDes.setVisibility(View.GONE);
                mBinding.approveAfterMeRv.setImageResource(R.mipmap.editflow_pic4);
                mBinding.reasonSigning.setText("加签原因");
                mBinding.reasonSigningEdit.setHint("必填：请输入审批留言，限500字，9张附件内");
                mBinding.includeBottom.commonBottomTvCommit.setOnClickListener(this::onEndorseClick);
                mBinding.dstvLabel.setOnClickListener(v -> openEndorserPicker(state, v));
                break;
            // Reject loads the node list, which preselects the first node. The node picker and the
            // restart-order choice appear only when the node allows overrule. This branch reads
            // approvalNodeFuncInfo directly, so a launch into reject mode must supply it.
            case PageState.REJECT:
                //驳回
                initBottomTitle("驳回审批");
                mBinding.titleHint.setText("若因编辑单据导致审批流程发生变化将按照新的审批流进行依次审批。");
                loadAdoptFlowList();
                initRejectLabels();

                mBinding.jointlySignLayout.setVisibility(View.GONE);
                mBinding.orSignLayout.setVisibility(View.GONE);
                mBinding.dstvGroup1.setVisibility(approvalNodeFuncInfo.isApprovalOverrule() ? View.VISIBLE : View.GONE);
                mBinding.approvalSequenceLayout.setVisibility(approvalNodeFuncInfo.isApprovalOverrule() ? View.VISIBLE : View.GONE);
                mBinding.dstvName.setText("驳回到指定节点");
                mBinding.dstvLabel.setText("请选择");
                mBinding.approvalSequence.setText("请选择驳回后重审的路径");
                mBinding.approveBeforeMeText.setText("重审时，从“提交人”节点开始审批");
                mBinding.approveBeforeDes.setText("被驳回的节点审批通过后将依次审批，已审批通过的节点需重新审批");
                mBinding.approveBeforeMeRv.setImageResource(R.mipmap.editflow_pic2);
                mBinding.approveAfterMeText.setText("重审时，从当前节点开始审批");
                mBinding.approveAfterDes.setText("被驳回的节点审批通过后将直接由你审批，中间已通过的节点无需再次审批");
                mBinding.approveAfterMeRv.setImageResource(R.mipmap.editflow_pic1);
                mBinding.reasonSigning.setText("重审原因");
                mBinding.reasonSigningEdit.setHint("请输入审批留言，文字限制500字，9张附件内");
                mBinding.includeBottom.commonBottomTvCommit.setOnClickListener(this::onRejectClick);
                mBinding.dstvLabel.setOnClickListener(v -> showRejectNodeDialog(v));
                break;
            // Agree hides the picker, the order choice and the required-reason marker. No reason
            // labels are fetched, so the reason is only the typed text.
            case PageState.AGREE:
                //审批单据
                initBottomTitle("审批");
                mBinding.titleHint.setVisibility(View.GONE);
                mBinding.jointlySignLayout.setVisibility(View.GONE);
                mBinding.orSignLayout.setVisibility(View.GONE);
                mBinding.dstvGroup1.setVisibility(View.GONE);
                mBinding.approvalSequenceLayout.setVisibility(View.GONE);
                mBinding.reasonSigningMust.setVisibility(View.GONE);
                mBinding.reasonSigning.setText("留言");
                mBinding.reasonSigningEdit.setHint("请输入留言，文字限制500字");
                mBinding.includeBottom.commonBottomTvCommit.setOnClickListener(this::onAgreeClick);
                break;
            // Transfer shows the person picker but no order or AND/OR choice. Commit runs
            // submitForward.
            case PageState.TRANSFER:
                initBottomTitle("转交审批");
                initRejectLabels();
                mBinding.dstvName.setText("选择转交人");
                mBinding.dstvLabel.setText("请选择");
                mBinding.titleHint.setText("当此单据你无法决策时，可通过【转交审批】进行处理，若因编辑单据导致审批流程发生变化将按照新的审批流进行依次审批。");
                mBinding.jointlySignLayout.setVisibility(View.GONE);
                mBinding.orSignLayout.setVisibility(View.GONE);
                mBinding.dstvGroup1.setVisibility(View.VISIBLE);
                mBinding.approvalSequenceLayout.setVisibility(View.GONE);
                mBinding.reasonSigning.setText("转交原因");
                mBinding.reasonSigningEdit.setHint("必填：请输入审批留言，限500字，9张附件内");
                mBinding.includeBottom.commonBottomTvCommit.setOnClickListener(this::onTransferClick);
                mBinding.dstvLabel.setOnClickListener(v -> openTransferPicker(state, v));
                break;
        }
    }

    private void onEndorseClick(View view) {
        submitEndorsement();
    }

    /**
     * Opens the organization tree with the current selection and a cap of 20 approvers. The
     * subscriber onSelectDataEvent is where a SelectDataEvent result replaces selectedUsers.
     */
    private void openEndorserPicker(String state, View view) {
        SelectDataEvent data = new SelectDataEvent(DocumentsHelper.class.getName());
        data.setType(state);
        data.setRefreshType(2);
        data.data = selectedUsers;
        data.setApproverLimit(20);
        OrganizationActivity.startForType(mContext, "v3/organization/organizationTree", "2", billId, "选择加签人员", null, "4", false, MatchTypeEnum.DEFAULT, data);
    }

    /**
     * Checks run in order: node info present, not a repeated tap, at least one endorser when the
     * node has endorsement enabled, a non-empty reason, and a signature when hand signing is both
     * enabled and required. Each failure shows a toast and returns before the loading dialog
     * appears.
     */
    private void submitEndorsement() {
        if (approvalNodeFuncInfo == null)
            return;
        if (!FastClickUtils.isNotFastClick("submitEndorsement_BTN_PAGE"))
            return;

        if (approvalNodeFuncInfo.isApprovalEndorsement() && ListUtil.isEmpty(selectedUsers)) {
            showToast("请选择加签人");
            return;
        }

        // The reason is the selected labels in sorted order followed by the typed text: labels A;
        // and B; with typed x give A;B;x. Either part may be empty; if both are, the toast below
        // blocks the submit.
        reasonText = null;
        if (!ListUtil.isEmpty(rejectRemarks)) {
            for (String string : rejectRemarks) {
                if (reasonText != null) {
                    reasonText += string;
                } else {
                    reasonText = string;
                }
            }
        }
        String reason = mBinding.reasonSigningEdit.getText().toString();
        if (!TextUtils.isEmpty(reason)) {
            if (!TextUtils.isEmpty(reasonText)) {
                reasonText += reason;
            } else {
                reasonText = reason;
            }
        }

        if (TextUtils.isEmpty(reasonText)) {
            showToast("请输入加签原因");
            return;
        }

        if (approvalNodeFuncInfo.isApprovalHandSign() && approvalNodeFuncInfo.isApprovalHandSignRequired()) {
            if (mBinding.imageSignatureImg.getTag() == null) {
                showToast("请填写影像签名");
                return;
            }
        }
        showLoadingDialog(false);

        // Collects only user ids. The list stays empty when the node does not require endorsers
        // and none were chosen.
        List<String> mIds = new ArrayList<>();
        if (!ListUtil.isEmpty(selectedUsers)) {
            for (UserInfo user : selectedUsers) {
                mIds.add(user.getUserId());
            }
        }
        // The first argument is 1 for before me and 2 for after me. An unsigned page sends the
        // signature as an empty string.
        api.addVerify(approveBeforeMe ? 1 : 2, billId, new Gson().toJson(fileList), mBinding.imageSignatureImg.getTag() == null ? "" : (String) mBinding.imageSignatureImg.getTag(), reasonText, mIds, countersign ? "AND" : "OR", mainFlowType, new CallBack<Object>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object o, String response, String msg) {
                Logger.d("Rick", "转交成功" + o);
                dismissLoading();
                saveSignature((String) mBinding.imageSignatureImg.getTag());
                ToastUtils.show("操作成功");
                EventBus.getDefault().post(new DocumentsEvent(5));
                finish();
            }
        });
    }

    private void onTransferClick(View view) {
        submitForward();
    }

    /**
     * Same picker as for countersign, but with no approver cap. Transfer later uses only the first
     * selected user.
     */
    private void openTransferPicker(String state, View view) {
        SelectDataEvent data = new SelectDataEvent(DocumentsHelper.class.getName());
        data.setType(state);
        data.setRefreshType(2);
        data.data = selectedUsers;
        OrganizationActivity.startForType(mContext, "v3/organization/organizationTree", "2", billId, "选择转交人", null, "1", true, MatchTypeEnum.DEFAULT, data);
    }

    private void submitForward() {
        // Runs the same checks and reason building as submitEndorsement, but missing node info or
        // a repeated tap skips the whole body without a toast.
        if (null != approvalNodeFuncInfo && FastClickUtils.isNotFastClick("forwardApprove_BTN_PAGE")) {

            if (approvalNodeFuncInfo.isApprovalForward() && ListUtil.isEmpty(selectedUsers)) {
                showToast("请选择转交人");
                return;
            }
            reasonText = null;
            if (!ListUtil.isEmpty(rejectRemarks)) {
                for (String string : rejectRemarks) {
                    if (reasonText != null) {
                        reasonText += string;
                    } else {
                        reasonText = string;
                    }
                }
            }
            String reason = mBinding.reasonSigningEdit.getText().toString();
            if (!TextUtils.isEmpty(reason)) {
                if (!TextUtils.isEmpty(reasonText)) {
                    reasonText += reason;
                } else {
                    reasonText = reason;
                }
            }

            if (TextUtils.isEmpty(reasonText)) {
                showToast("请输入转交原因");
                return;
            }
            if (approvalNodeFuncInfo.isApprovalHandSign() && approvalNodeFuncInfo.isApprovalHandSignRequired()) {
                if (mBinding.imageSignatureImg.getTag() == null) {
                    showToast("请填写影像签名");
                    return;
                }
            }
            showLoadingDialog(false);
            // The recipient is the first selected user's id, or an empty string when none is
            // selected and the node does not require one.
            api.referralBill(billId, new Gson().toJson(fileList), mBinding.imageSignatureImg.getTag() == null ? "" : (String) mBinding.imageSignatureImg.getTag(), reasonText, ListUtil.isEmpty(selectedUsers) ? "" : selectedUsers.get(0).getUserId(), mainFlowType, new CallBack<Boolean>() {
                @Override
                public void onFailed(int code, String response, String msg) {
                    dismissLoading();
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(Boolean aBoolean, String response, String msg) {
                    Logger.d("Rick", "转交成功" + aBoolean);
                    dismissLoading();
                    saveSignature((String) mBinding.imageSignatureImg.getTag());
                    ToastUtils.show("操作成功");
                    EventBus.getDefault().post(new DocumentsEvent(5));
                    finish();
                }
            });
        }
    }

    private void onRejectClick(View view) {
        submitReject();
    }

    private void onAgreeClick(View view) {
        submitAgree();
    }

    private List<BillFlowAdoptListInfo> flowList;
    private BillFlowAdoptListInfo selectedFlow;

    /**
     * Fetches the nodes the bill can be rejected to and preselects the first, so a reject can be
     * submitted without opening the node dialog. The isFinishing check stops the reply from
     * touching views after the screen has started closing.
     */
    private void loadAdoptFlowList() {
        api.getFlowAdoptList(billId, mainFlowType, new CallBack<List<BillFlowAdoptListInfo>>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<BillFlowAdoptListInfo> billFlowAdoptListInfo, String response, String msg) {
                if (isFinishing())
                    return;
                flowList = billFlowAdoptListInfo;
                if (!ListUtil.isEmpty(billFlowAdoptListInfo)) {
                    selectedFlow = billFlowAdoptListInfo.get(0);
                    mBinding.dstvLabel.setText(selectedFlow.getFlowName());
                    mBinding.approveBeforeMeText.setText("重审时，从“" + selectedFlow.getFlowName() + "”节点开始审批");
                    // For an APPLY first node, the after-me option is disabled and greyed.
                    // approveBeforeMe keeps its reset value of true.
                    if ("APPLY".equals(selectedFlow.getType())) {
                        mBinding.approveAfterMe.setEnabled(false);
                        mBinding.approveAfterMeText.setEnabled(false);
                        mBinding.approveAfterMe.setImageResource(R.mipmap.select_false);
                    }
                }
            }
        });
    }


    /**
     * Stores the signature URL on the server after a successful submit, together with the keep
     * flag from continueNextCheck's tag (null counts as false). Errors are ignored, so the submit
     * result stands either way. The URL is null when nothing was signed.
     */
    private void saveSignature(String tag) {
        api.createSignatureImage(tag, mBinding.continueNextCheck.getTag() != null && (boolean) mBinding.continueNextCheck.getTag(), new CallBack<Boolean>() {
            @Override
            public void onFailed(int code, String response, String msg) {

            }

            @Override
            public void onSuccess(Boolean aBoolean, String response, String msg) {
                Logger.d("Rick", "签名文件保存成功～" + aBoolean);
            }
        });
    }

    /**
     * Re-fetches the checks and replaces costBills' contents only when the reply is non-empty,
     * then renders again.
     */
    private void loadBillChecks() {
        api.getBillCheck(billId, mainFlowType, new CallBack<ArrayList<BillCheckInfoDTO>>() {
            @Override
            public void onFailed(int code, String response, String msg) {

            }

            @Override
            public void onSuccess(ArrayList<BillCheckInfoDTO> checkInfoList, String response, String msg) {
                if (!ListUtil.isEmpty(checkInfoList)) {
                    costBills.clear();
                    costBills.addAll(checkInfoList);
                    renderBillChecks();
                }
            }
        });
    }


    /**
     * BUDGET_OVERRUN entries shown by BudgetActivity. The same list object is handed to that
     * screen and cleared at the start of each render.
     */
    private List<BillCheckInfoDTO> budgetBeans = new ArrayList<>();

    /**
     * Sorts costBills into groups, turns each group into BudgetRemarkInfo rows for the cost,
     * budget and check lists, then fills the banner. It shows a red count for two or more risks,
     * the single risk's text for one, the invoice review text alone when only a review exists, and
     * the no-risk line when the list is empty and hasApprover is true.
     */
    private void renderBillChecks() {
        if (!ListUtil.isEmpty(costBills)) {
            List<BillCheckInfoDTO> costList = new ArrayList<>();
            List<BillCheckInfoDTO> overMoneyList = new ArrayList<>();
            List<BillCheckInfoDTO> checkList = new ArrayList<>();
            List<BillCheckInfoDTO> unOccupyList = new ArrayList<>();
            budgetBeans.clear();
            boolean hasCost = false;
            boolean hasSupplier = false;
            boolean hasInvoiceReview = false;
            boolean invoiceForbidden = false;
            for (BillCheckInfoDTO dto : costBills) {
                // COST and TOTAL entries: budget results get a one-row remark 【typeName】tips and
                // go to the budget list, OVER_APPLY goes to checks, and other types without a bill
                // item id go to cost. SUPPLIER_NOT_MATCH entries and those with an item id are
                // left for the pass below.
                if ("COST".equals(dto.getModule()) || "TOTAL".equals(dto.getModule())) {
                    if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(dto.getType()) || ConstantConfig.BUDGET_NOT_OVERRUN.getValue().equals(dto.getType())) {
                        BudgetRemarkInfo remarkInfo = new BudgetRemarkInfo();
                        StringBuilder remarksb = new StringBuilder();
                        if (!TextUtils.isEmpty(dto.getTypeName()))
                            remarksb.append("【" + dto.getTypeName() + "】");
                        if (!TextUtils.isEmpty(dto.getTips()))
                            remarksb.append(dto.getTips());
                        remarkInfo.setRemark(remarksb.toString());
                        List<BudgetRemarkInfo> remarkInfos = new ArrayList<>();
                        remarkInfos.add(remarkInfo);
                        dto.setBudgetRemarkList(remarkInfos);
                        overMoneyList.add(dto);
                    } else if (ConstantConfig.OVER_APPLY.getValue().equals(dto.getType())) {
                        checkList.add(dto);
                    } else if (!ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(dto.getType()) && TextUtils.isEmpty(dto.getBillApprovalItemId())) {
                        costList.add(dto);
                    }
                } else if ("BUDGET".equals(dto.getModule())) {
                    overMoneyList.add(dto);
                } else if ("UNOCCUPIED_BUDGET".equals(dto.getModule())) {
                    unOccupyList.add(dto);
                } else if ("INVOICE_REVIEW".equals(dto.getModule())) {
                    // Each review entry overwrites the review row's text, so the row shows the
                    // last one. Any review entry sets hasInvoiceReview.
                    mBinding.mInvoiceReviewLayout.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(dto.getTips());
                    // A FORBID invoice review disables submission, but only when updateType is
                    // AGREE; see setCommitEnabled. A later non-FORBID review entry does not enable
                    // it again.
                    if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                        stringBuilder.append("【禁止提交】");
                        invoiceForbidden = true;
                        setCommitEnabled(false);
                        mBinding.mInvoiceReviewIcon.setImageResource(R.mipmap.status_l_warning_r);
                        mBinding.mInvoiceReviewContent.setTextColor(mBinding.mInvoiceReviewContent.getResources().getColor(R.color.common_bg_brght_red));
                    } else {
                        setCommitEnabled(!invoiceForbidden);
                        mBinding.mInvoiceReviewIcon.setImageResource(R.mipmap.status_l_warning_y);
                        mBinding.mInvoiceReviewContent.setTextColor(mBinding.mInvoiceReviewContent.getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    mBinding.mInvoiceReviewContent.setText(stringBuilder);
                    hasInvoiceReview = true;
                }

                // Every BUDGET_OVERRUN entry, from any module, is collected for the budget detail
                // screen. This field is cleared at the start of each render.
                if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(dto.getType())) {
                    budgetBeans.add(dto);
                }
                // Only the first COST_OVERRUN entry with a bill item id is kept, with a fixed tip;
                // later ones skip the rest of this iteration. budgetBeans has already been updated
                // above, so the continue does not affect it.
                if (ConstantConfig.COST_OVERRUN.getValue().equals(dto.getType()) && !TextUtils.isEmpty(dto.getBillApprovalItemId())) {
                    if (hasCost)
                        continue;
                    hasCost = true;
                }
                // Likewise, only the first SUPPLIER_NOT_MATCH entry reaches the check list, and a
                // fixed tip replaces the server's.
                if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(dto.getType())) {
                    if (hasSupplier)
                        continue;
                    hasSupplier = true;
                }
                if (ConstantConfig.COST_OVERRUN.getValue().equals(dto.getType()) && !TextUtils.isEmpty(dto.getBillApprovalItemId())) {
                    dto.setTips("差旅超标：已在费用上标记，请注意");
                    costList.add(dto);
                } else if (ConstantConfig.SUPPLIER_NOT_MATCH.getValue().equals(dto.getType())) {
                    dto.setTips("供应商名称和销方名称不匹配");
                    checkList.add(dto);
                }
            }
            // One row per cost type name: names X and Y with type name T give two rows, 【X】T and
            // 【Y】T, both carrying the entry's level. These entries then join the budget list.
            if (!ListUtil.isEmpty(unOccupyList)) {
                for (BillCheckInfoDTO dto : unOccupyList) {
                    List<BudgetRemarkInfo> remarkInfoList = new ArrayList<>();
                    for (String costTypeName : dto.getCostTypeNameList()) {
                        BudgetRemarkInfo remarkInfo = new BudgetRemarkInfo();
                        remarkInfo.setRemark("【" + costTypeName + "】" + dto.getTypeName());
                        remarkInfo.setControlLevelType(dto.getLevelType());
                        remarkInfo.setControlLevelTypeName(dto.getLevelTypeName());
                        remarkInfoList.add(remarkInfo);
                    }
                    dto.setBudgetRemarkList(remarkInfoList);
                }
                overMoneyList.addAll(unOccupyList);
            }
            if (!ListUtil.isEmpty(costList)) {
                // Cost rows use each entry's tip, or an empty text when there is none, and take
                // the entry's level.
                List<BudgetRemarkInfo> remarkInfoList = new ArrayList<>();
                for (BillCheckInfoDTO dto : costList) {
                    BudgetRemarkInfo remarkInfo = new BudgetRemarkInfo();
                    StringBuilder remarksb = new StringBuilder();
                    if (!TextUtils.isEmpty(dto.getTips()))
                        remarksb.append(dto.getTips());
                    remarkInfo.setRemark(remarksb.toString());
                    remarkInfo.setControlLevelType(dto.getLevelType());
                    remarkInfo.setControlLevelTypeName(dto.getLevelTypeName());
                    remarkInfoList.add(remarkInfo);
                }
                mBinding.mTvCostHint.setText("费用管控：" + remarkInfoList.size() + "条");
                mBinding.mRvCost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder> quickAdapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, remarkInfoList) {
                    @Override
                    public void convert(@androidx.annotation.NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                        TextView remark = helper.getView(R.id.tv_des);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(item.getRemark());
                        if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                            stringBuilder.append("【禁止提交】");
                            ViewUtil.setLeftDrawable(mContext, remark, R.mipmap.status_l_warning_r);
                            remark.setTextColor(remark.getResources().getColor(R.color.common_bg_brght_red));
                        } else {
                            ViewUtil.setLeftDrawable(mContext, remark, R.mipmap.status_l_warning_y);
                            remark.setTextColor(remark.getResources().getColor(R.color.common_bg_orange_yellow));
                        }
                        remark.setText(stringBuilder);
                    }
                };
                mBinding.mRvCost.setAdapter(quickAdapter);
            }
            if (!ListUtil.isEmpty(overMoneyList)) {
                // The budget list shows each entry's remark rows, so its count is rows, not
                // entries: one BUDGET entry with three remarks counts 3.
                List<BudgetRemarkInfo> remarkInfoList = new ArrayList<>();
                for (BillCheckInfoDTO dto : overMoneyList) {
                    if (!ListUtil.isEmpty(dto.getBudgetRemarkList()))
                        remarkInfoList.addAll(dto.getBudgetRemarkList());
                }
                mBinding.mTvBudgetHint.setText("预算管控：" + remarkInfoList.size() + "条");
                mBinding.mRvBudget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder> quickAdapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, remarkInfoList) {
                    @Override
                    public void convert(@androidx.annotation.NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                        TextView remark = helper.getView(R.id.tv_des);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(item.getRemark());
                        if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                            stringBuilder.append("【禁止提交】");
                            ViewUtil.setLeftDrawable(mContext, remark, R.mipmap.status_l_warning_r);
                            remark.setTextColor(remark.getResources().getColor(R.color.common_bg_brght_red));
                        } else {
                            ViewUtil.setLeftDrawable(mContext, remark, R.mipmap.status_l_warning_y);
                            remark.setTextColor(remark.getResources().getColor(R.color.common_bg_orange_yellow));
                        }
                        remark.setText(stringBuilder);
                    }
                };
                mBinding.mRvBudget.setAdapter(quickAdapter);
            }
            if (!ListUtil.isEmpty(checkList)) {
                // Check rows show the tip as is, so the fixed supplier tip set above appears here.
                List<BudgetRemarkInfo> remarkInfoList = new ArrayList<>();
                for (BillCheckInfoDTO dto : checkList) {
                    BudgetRemarkInfo remarkInfo = new BudgetRemarkInfo();
                    remarkInfo.setRemark(dto.getTips());
                    remarkInfo.setControlLevelType(dto.getLevelType());
                    remarkInfo.setControlLevelTypeName(dto.getLevelTypeName());
                    remarkInfoList.add(remarkInfo);
                }
                mBinding.mTvCheckHint.setText("校验管控：" + remarkInfoList.size() + "条");
                mBinding.mRvCheck.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder> quickAdapter = new BaseQuickAdapter<BudgetRemarkInfo, BaseViewHolder>(R.layout.item_outofmoney, remarkInfoList) {
                    @Override
                    public void convert(@androidx.annotation.NonNull BaseViewHolder helper, BudgetRemarkInfo item) {
                        TextView remark = helper.getView(R.id.tv_des);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(item.getRemark());
                        if (ConstantConfig.FORBID.getValue().equals(item.getControlLevelType())) {
                            stringBuilder.append("【禁止提交】");
                            ViewUtil.setLeftDrawable(mContext, remark, R.mipmap.status_l_warning_r);
                            remark.setTextColor(remark.getResources().getColor(R.color.common_bg_brght_red));
                        } else {
                            ViewUtil.setLeftDrawable(mContext, remark, R.mipmap.status_l_warning_y);
                            remark.setTextColor(remark.getResources().getColor(R.color.common_bg_orange_yellow));
                        }
                        remark.setText(stringBuilder);
                    }
                };
                mBinding.mRvCheck.setAdapter(quickAdapter);
            }
            // Each section hides when its group is empty. The budget-detail link depends on
            // budgetBeans, not on the budget list.
            setBudgetVisibility(ListUtil.isEmpty(overMoneyList) ? View.GONE : View.VISIBLE);
            setCostVisibility(ListUtil.isEmpty(costList) ? View.GONE : View.VISIBLE);
            setCheckVisibility(ListUtil.isEmpty(checkList) ? View.GONE : View.VISIBLE);
            setBudgetButtonVisibility(ListUtil.isEmpty(budgetBeans) ? View.GONE : View.VISIBLE);
            // The click reads budgetBeans when tapped, so it always shows the latest render.
            mBinding.mTvShowBudget.setOnClickListener(v -> {
                BudgetActivity.launch(this, budgetBeans, hasApprover);
            });
            // The risk count is cost entries plus check entries plus every budget remark row.
            // Example: one cost entry, no checks and a budget entry with two rows give 3, and an
            // invoice review makes it 4. With only a review, countNo stays 0 and the last branch
            // shows it.
            int countNo = costList.size() + checkList.size();
            if (!ListUtil.isEmpty(overMoneyList)) {
                for (BillCheckInfoDTO dto : overMoneyList) {
                    if (!ListUtil.isEmpty(dto.getBudgetRemarkList()))
                        countNo += dto.getBudgetRemarkList().size();
                }
            }
            //发票预审多一个计数
            if (countNo > 0) {
                countNo += hasInvoiceReview ? 1 : 0;
            }
            // With two or more risks, the banner shows the count in a red, non-underlined span.
            // The span starts at index 3, after the three-character prefix, and covers the padded
            // number: for 12, the text is space-12-space, four characters, so the span runs from 3
            // to 7. The detail panel starts open and mImgClick toggles it.
            if (countNo > 1) {
                String sizeStr = " " + countNo + " ";
                SpannableString spanStr = new SpannableString("单据有" + sizeStr + "处风险，请注意！");
                ClickableSpan txtclick = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.common_bg_brght_red));
                        ds.setUnderlineText(false);    //去掉超链接显示的下划线
                    }
                };
                spanStr.setSpan(txtclick, 3, sizeStr.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mBinding.budgetDes.setText(spanStr);
                mBinding.budgetView.setVisibility(View.VISIBLE);
                mBinding.mImgClick.setOnClickListener(v -> {
                    if (mBinding.mLayoutHint.getVisibility() == View.VISIBLE) {
                        mBinding.mLayoutHint.setVisibility(View.GONE);
                        mBinding.mImgClick.setImageResource(R.mipmap.ic_up_gray);
                    } else {
                        mBinding.mLayoutHint.setVisibility(View.VISIBLE);
                        mBinding.mImgClick.setImageResource(R.mipmap.ic_down_gray2);
                    }
                });
                mBinding.mLayoutHint.setVisibility(View.VISIBLE);
                mBinding.mImgClick.setImageResource(R.mipmap.ic_down_gray2);
            } else if (countNo == 1) {
                if (!ListUtil.isEmpty(unOccupyList)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    BillCheckInfoDTO billCheckInfoDTO = unOccupyList.get(0);
                    String budgetMsg = "【" + billCheckInfoDTO.getCostTypeNameList().get(0) + "】" + billCheckInfoDTO.getTypeName();
                    if (ConstantConfig.FORBID.getValue().equals(billCheckInfoDTO.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_r);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        budgetMsg += "【禁止提交】";
                    } else {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_y);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    stringBuilder.append(budgetMsg);
                    mBinding.budgetDes.setText(stringBuilder);
                }
                // Shows the first budget row followed by a link to the budget detail. The FORBID
                // check here reads the entry's level, not the row's.
                if (!ListUtil.isEmpty(overMoneyList) && !ListUtil.isEmpty(overMoneyList.get(0).getBudgetRemarkList())) {
                    BillCheckInfoDTO billCheckInfoDTO = overMoneyList.get(0);
                    BudgetRemarkInfo remarkInfoList = billCheckInfoDTO.getBudgetRemarkList().get(0);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(remarkInfoList.getRemark());
                    String forbidTip;
                    if (ConstantConfig.FORBID.getValue().equals(billCheckInfoDTO.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_r);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        forbidTip = "【禁止提交】";
                    } else {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_y);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                        forbidTip = "";
                    }
                    stringBuilder.append(forbidTip).append("  ").append("\n").append("  ").append("查看预算超标 >");
                    SpannableString spanStr = new SpannableString(stringBuilder.toString());
                    ClickableSpan txtclick = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            BudgetActivity.launch(DocumentsDisagreeActivity.this, budgetBeans, hasApprover);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.common_bg_blue));
                            ds.setUnderlineText(true);
                        }
                    };
                    // 链接从 "查看预算超标 >" 开始，共 8 个字符
                    int linkStart = remarkInfoList.getRemark().length() + forbidTip.length() + 5;
                    // Worked example: a 10-character remark with the 6-character forbid suffix
                    // gives linkStart 10+6+5 = 21. The five are the two spaces, the newline and
                    // the next two spaces, so the span covers 21 to 29, the end of the text.
                    spanStr.setSpan(txtclick, linkStart, linkStart + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // LinkMovementMethod is what lets the ClickableSpan respond to taps.
                    mBinding.budgetDes.setMovementMethod(LinkMovementMethod.getInstance());
                    mBinding.budgetDes.setAutoLinkMask(Linkify.WEB_URLS);
                    mBinding.budgetDes.setText(spanStr);
                }
                if (!ListUtil.isEmpty(costList)) {
                    BillCheckInfoDTO billCheckInfoDTO = costList.get(0);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(!TextUtils.isEmpty(billCheckInfoDTO.getTips()) ? billCheckInfoDTO.getTips() : "");
                    if (ConstantConfig.FORBID.getValue().equals(billCheckInfoDTO.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_r);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        stringBuilder.append("【禁止提交】");
                    } else {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_y);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    mBinding.budgetDes.setText(stringBuilder);
                }
                if (!ListUtil.isEmpty(checkList)) {
                    BillCheckInfoDTO billCheckInfoDTO = checkList.get(0);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(!TextUtils.isEmpty(billCheckInfoDTO.getTips()) ? billCheckInfoDTO.getTips() : "");
                    if (ConstantConfig.FORBID.getValue().equals(billCheckInfoDTO.getLevelType())) {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_r);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                        stringBuilder.append("【禁止提交】");
                    } else {
                        ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_y);
                        mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                    }
                    mBinding.budgetDes.setText(stringBuilder);
                }
                mBinding.budgetView.setVisibility(View.VISIBLE);
                mBinding.mImgClick.setVisibility(View.GONE);
            } else {
                // No counted risk: the banner shows only the invoice review texts, joined with no
                // separator, and the icon and colour follow the last review entry. With no review
                // either, the banner is hidden.
                if (hasInvoiceReview) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (BillCheckInfoDTO dto : costBills) {
                        if ("INVOICE_REVIEW".equals(dto.getModule())) {
                            String budgetMsg = dto.getTips();
                            if (ConstantConfig.FORBID.getValue().equals(dto.getLevelType())) {
                                ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_r);
                                mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
                                budgetMsg += "【禁止提交】";
                            } else {
                                ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.status_l_warning_y);
                                mBinding.budgetDes.setTextColor(getResources().getColor(R.color.common_bg_orange_yellow));
                            }
                            stringBuilder.append(budgetMsg);
                        }
                    }
                    mBinding.budgetDes.setText(stringBuilder);
                    mBinding.budgetView.setVisibility(View.VISIBLE);
                    mBinding.mImgClick.setVisibility(View.GONE);
                } else
                    mBinding.budgetView.setVisibility(View.GONE);
            }
        } else {
            // Empty check list: with hasApprover the banner shows the no-risk line; otherwise the
            // banner is left as it was.
            if (hasApprover) {
                ViewUtil.setLeftDrawable(this, mBinding.budgetDes, R.mipmap.mail_right);
                mBinding.budgetDes.setTextColor(getResources().getColor(R.color.color_646c84));
                mBinding.budgetDes.setText("单据无风险");
                mBinding.budgetView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The budget section also owns the line2 divider, which hides with it.
     */
    private void setBudgetVisibility(int visibility) {
        mBinding.mTvBudgetHint.setVisibility(visibility);
        mBinding.mRvBudget.setVisibility(visibility);
        mBinding.line2.setVisibility(visibility);
    }

    private void setBudgetButtonVisibility(int visibility) {
        mBinding.mTvShowBudget.setVisibility(visibility);
    }

    private void setCheckVisibility(int visibility) {
        mBinding.mTvCheckHint.setVisibility(visibility);
        mBinding.mRvCheck.setVisibility(visibility);
    }

    private void setCostVisibility(int visibility) {
        mBinding.mTvCostHint.setVisibility(visibility);
        mBinding.mRvCost.setVisibility(visibility);
    }

    // 仅在同意审批时，根据发票预审结果启用或禁用提交按钮
    private void setCommitEnabled(boolean enabled) {
        // In any other update type the button is left untouched, so an invoice review cannot block
        // those modes.
        if (updateType == EnterApproveActivity.UpdateType.AGREE) {
            mBinding.includeBottom.commonBottomTvCommit.setClickable(enabled);
            mBinding.includeBottom.commonBottomTvCommit.setEnabled(enabled);
            mBinding.includeBottom.commonBottomTvCommit.setAlpha(enabled ? 1.0F : 0.5F);
        }
    }


    /**
     * Prefills a signature saved earlier. An empty URL or a failure leaves the image and tag
     * unset, so a required signature must be drawn.
     */
    private void loadSignatureImage() {
        api.getSignatureImage(new CallBack<SignatureImgInfo>() {
            @Override
            public void onFailed(int code, String response, String msg) {

            }

            @Override
            public void onSuccess(SignatureImgInfo imgInfo, String response, String msg) {
                if (imgInfo != null && !TextUtils.isEmpty(imgInfo.getImageUrl())) {
                    ImageLoader.loadImage(imgInfo.getImageUrl(), mBinding.imageSignatureImg);
                    mBinding.imageSignatureImg.setTag(imgInfo.getImageUrl());
                    refreshSignatureButtonText();
                }
            }
        });
    }

    /**
     * The button reads sign when the tag is null and re-sign otherwise, in blue or red. It is
     * called after every tag change so the label matches the state.
     */
    private void refreshSignatureButtonText() {
        if (mBinding.imageSignatureImg != null) {
            mBinding.autographBtn.setText(mBinding.imageSignatureImg.getTag() == null ? "签名" : "重签");
            mBinding.autographBtn.setTextColor(ContextCompat.getColor(this, mBinding.imageSignatureImg.getTag() == null ? R.color.common_bg_blue : R.color.red_ff3d3d));
        }
    }

    /**
     * Shows the quick-reason labels and fills them from the server, hiding the view when the list
     * is null or empty. A failure only logs, leaving the view visible but empty.
     */
    private void initRejectLabels() {
        mBinding.mLbvText.setVisibility(View.VISIBLE);
        api.getRefuseTexts(new CallBack<List<String>>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                Logger.d(EnterApproveActivity.UpdateType.class.getName(), "拒绝文案 --> \n" + response);
            }

            @Override
            public void onSuccess(List<String> stringList, String response, String msg) {
                Logger.d(EnterApproveActivity.UpdateType.class.getName(), "拒绝文案 --> \n" + response);
                if (stringList != null && stringList.size() > 0)
                    mBinding.mLbvText.setLabels(stringList);
                else
                    mBinding.mLbvText.setVisibility(View.GONE);
            }
        });
        mBinding.mLbvText.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The semicolon is appended here so the labels stay separated once the submit
                // methods concatenate them. Removal builds the same text, so deselecting a label
                // finds its entry.
                String text = label.getText().toString() + ";";
                if (isSelect)
                    rejectRemarks.add(text);
                else
                    rejectRemarks.remove(text);
            }
        });
    }

    /**
     * Keeps only the first user as the reject-to person and stores the UserInfo in
     * rejectSelectText's tag, where submitReject reads its id. An empty list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectApproveEvent(SelectApproveEvent event) {
        if (event != null) {
            List<UserInfo> users = event.getList();
            if (!ListUtil.isEmpty(users)) {
                UserInfo userInfo = users.get(0);
                mBinding.rejectSelectText.setText(userInfo.getRealname());
                mBinding.rejectSelectText.setTag(userInfo);
                refreshApproveBeforeText();
            }
        }
    }

    /**
     * Replaces the whole selection. Names are joined with commas and the trailing comma removed,
     * so two users show as A,B; an empty result shows the please-choose text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(SelectDataEvent event) {
        if (event != null) {
            selectedUsers.clear();
            Collection<UserInfo> data = (Collection<UserInfo>) event.data;
            selectedUsers.addAll(data);
            if (!ListUtil.isEmpty(selectedUsers)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (UserInfo info : selectedUsers) {
                    stringBuilder.append(info.getRealname());
                    stringBuilder.append(",");
                }
                if (stringBuilder.length() > 0)
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                mBinding.dstvLabel.setText(stringBuilder);
            } else {
                mBinding.dstvLabel.setText("请选择");
            }
        }
    }

    /**
     * Builds the restart text from the selected node's name, adding a dash and the picked person's
     * name when one exists; node N with person P shows N-P. Without a selected node nothing
     * changes.
     */
    private void refreshApproveBeforeText() {
        String append = "";
        if (mBinding.rejectSelectText.getTag() != null) {
            append = "-" + ((UserInfo) mBinding.rejectSelectText.getTag()).getRealname();
        }
        if (null != selectedFlow)
            mBinding.approveBeforeMeText.setText("重审时，从“" + selectedFlow.getFlowName() + append + "”节点开始审批");
    }

    /**
     * Checks run in order: node info, repeated tap, then, when overrule is allowed, a selected
     * node and, if the reject layout is shown and the box is ticked, a picked person. The reason
     * is required only for OPPOSE, and the signature follows the same rule as the other modes.
     */
    private void submitReject() {
        if (approvalNodeFuncInfo == null)
            return;
        if (!FastClickUtils.isNotFastClick("rejectSubmit_BTN_PAGE"))
            return;
        if (approvalNodeFuncInfo.isApprovalOverrule()) {
            if (selectedFlow == null) {
                showToast("请选择驳回到指定的节点");
                return;
            }
            if (mBinding.rejectLayout.getVisibility() == View.VISIBLE) {
                if (rejectAssigner) {
                    if (mBinding.rejectSelectText.getTag() == null) {
                        showToast("请选择驳回到指定的人");
                        return;
                    }
                }
            }
        }
        reasonText = null;
        if (!ListUtil.isEmpty(rejectRemarks)) {
            for (String string : rejectRemarks) {
                if (reasonText != null) {
                    reasonText += string;
                } else {
                    reasonText = string;
                }
            }
        }
        String reason = mBinding.reasonSigningEdit.getText().toString();
        if (!TextUtils.isEmpty(reason)) {
            if (!TextUtils.isEmpty(reasonText)) {
                reasonText += reason;
            } else {
                reasonText = reason;
            }
        }

        if (updateType.equals(EnterApproveActivity.UpdateType.OPPOSE) && TextUtils.isEmpty(reasonText)) {
            showToast("请输入重审原因");
            return;
        }

        if (approvalNodeFuncInfo.isApprovalHandSign() && approvalNodeFuncInfo.isApprovalHandSignRequired()) {
            if (mBinding.imageSignatureImg.getTag() == null) {
                showToast("请填写影像签名");
                return;
            }
        }
        // retrialType is 2 for before me and 1 for after me; userId and nodeId fall back to empty
        // strings. The status comes from updateType, so updateType must be non-null by this point.
        RequestBillApprovalBean approvalBean = new RequestBillApprovalBean();
        approvalBean.reason = reasonText;
        approvalBean.fileJson = new Gson().toJson(fileList);
        approvalBean.status = updateType.getStatus();
        approvalBean.billId = billId;
        approvalBean.retrialType = approveBeforeMe ? 2 : 1;
        approvalBean.imageUrl = mBinding.imageSignatureImg.getTag() == null ? "" : (String) mBinding.imageSignatureImg.getTag();
        approvalBean.assignerFlag = rejectAssigner;
        approvalBean.userId = mBinding.rejectSelectText.getTag() == null ? "" : ((UserInfo) mBinding.rejectSelectText.getTag()).getUserId();
        approvalBean.nodeId = null != selectedFlow ? selectedFlow.getNodeId() : "";
        approvalBean.mainFlowType = mainFlowType;
        showLoading();
        // UpdateCallBack handles the result, including the dialogs for server codes 500801 and
        // 500802.
        api.approveFlow(approvalBean, new UpdateCallBack());
    }

    /**
     * Agree needs no reason or selection; only the signature rule can block it. The reason is
     * built before the node-info check, so when node info is missing it is dropped and the method
     * returns silently.
     */
    private void submitAgree() {
        if (!FastClickUtils.isNotFastClick("agreeSubmit_BTN_PAGE"))
            return;

        reasonText = null;
        if (!ListUtil.isEmpty(rejectRemarks)) {
            for (String string : rejectRemarks) {
                if (reasonText != null) {
                    reasonText += string;
                } else {
                    reasonText = string;
                }
            }
        }
        String reason = mBinding.reasonSigningEdit.getText().toString();
        if (!TextUtils.isEmpty(reason)) {
            if (!TextUtils.isEmpty(reasonText)) {
                reasonText += reason;
            } else {
                reasonText = reason;
            }
        }

        if (approvalNodeFuncInfo == null)
            return;
        if (approvalNodeFuncInfo.isApprovalHandSign() && approvalNodeFuncInfo.isApprovalHandSignRequired()) {
            if (mBinding.imageSignatureImg.getTag() == null) {
                showToast("请填写影像签名");
                return;
            }
        }
        // Builds the same request as submitReject. In agree mode the reject fields keep their
        // defaults: retrialType 2, assignerFlag false, empty nodeId and userId.
        RequestBillApprovalBean approvalBean = new RequestBillApprovalBean();
        approvalBean.reason = reasonText;
        approvalBean.fileJson = new Gson().toJson(fileList);
        approvalBean.status = updateType.getStatus();
        approvalBean.billId = billId;
        approvalBean.retrialType = approveBeforeMe ? 2 : 1;
        approvalBean.imageUrl = mBinding.imageSignatureImg.getTag() == null ? "" : (String) mBinding.imageSignatureImg.getTag();
        approvalBean.assignerFlag = rejectAssigner;
        approvalBean.userId = mBinding.rejectSelectText.getTag() == null ? "" : ((UserInfo) mBinding.rejectSelectText.getTag()).getUserId();
        approvalBean.nodeId = null != selectedFlow ? selectedFlow.getNodeId() : "";
        approvalBean.mainFlowType = mainFlowType;
        showLoadingDialog(false);
        api.approveFlow(approvalBean, new UpdateCallBack());
    }


    /**
     * Opens the node list with the current choice marked. The listener below runs for each pick
     * and keeps all dependent state in step.
     */
    private void showRejectNodeDialog(View view) {
        new SelectRejectNodeDialog(this, selectedFlow, flowList)
                .showWithListener(new SelectRejectNodeDialog.PushSelectRateLis() {
                    @Override
                    public void onNodeSelected(BillFlowAdoptListInfo billFlowAdoptListInfo) {
                        selectedFlow = billFlowAdoptListInfo;
                        mBinding.dstvLabel.setText(billFlowAdoptListInfo.getFlowName());
                        // dstvLabel's tag holds the previously chosen node id. Picking a different
                        // node clears the picked person; on the first pick the tag is null, so
                        // nothing is cleared.
                        if (mBinding.dstvLabel.getTag() != null && !billFlowAdoptListInfo.getId().equals((String) mBinding.dstvLabel.getTag())) {
                            mBinding.rejectSelectText.setTag(null);
                            mBinding.rejectSelectText.setText("请选择");
                        }
                        refreshApproveBeforeText();
                        mBinding.dstvLabel.setTag(billFlowAdoptListInfo.getId());
                        // Reject-to-person is offered only for VERIFY nodes, and submitReject
                        // checks for a picked person only while this layout is visible.
                        if ("VERIFY".equals(billFlowAdoptListInfo.getType())) {
                            mBinding.rejectLayout.setVisibility(View.VISIBLE);
                        } else
                            mBinding.rejectLayout.setVisibility(View.GONE);
                        // An APPLY node forces before-me and disables after-me, setting the flag,
                        // icon and text colours directly. Any other node re-enables after-me and
                        // shows its icon unchecked.
                        if ("APPLY".equals(selectedFlow.getType())) {
                            mBinding.approveAfterMe.setEnabled(false);
                            mBinding.approveAfterMeText.setEnabled(false);
                            mBinding.approveAfterMe.setImageResource(R.mipmap.select_false);
                            approveBeforeMe = true;
                            mBinding.approveBeforeMe.setImageResource(R.mipmap.icon_done);
                            mBinding.approveBeforeMeText.setTextColor(ContextCompat.getColor(DocumentsDisagreeActivity.this, approveBeforeMe ? R.color.common_bg_blue : R.color.common_font_dark_black));
                            mBinding.approveAfterMeText.setTextColor(ContextCompat.getColor(DocumentsDisagreeActivity.this, approveBeforeMe ? R.color.common_font_dark_black : R.color.common_bg_blue));
                        } else {
                            mBinding.approveAfterMe.setEnabled(true);
                            mBinding.approveAfterMeText.setEnabled(true);
                            mBinding.approveAfterMe.setImageResource(R.mipmap.select_normal);
                        }
                    }
                });
    }


    /**
     * Shared result handler for the approveFlow requests made by submitReject and submitAgree.
     */
    public class UpdateCallBack extends CallBack<TemplateDataTypeInfo> {
        private UpdateCallBack() {
        }

        @Override
        public void onFailed(int code, final String response, String msg) {
            dismissLoading();
            // Loading is dismissed first in every case. Code 500801 opens a confirm dialog whose
            // OK runs submitReject again, 500802 only informs, and any other code shows the
            // message as a toast.
            if (code == 500801) {
                new MyAlertDialog(DocumentsDisagreeActivity.this)
                        .create()
                        .reset()
                        .setMessage(msg)
                        .setPositiveButton("确定", v -> onRetryClick(v))
                        .setNegativeButton("取消")
                        .show();
            } else if (code == 500802) {
                new MyAlertDialog(DocumentsDisagreeActivity.this)
                        .create()
                        .reset()
                        .setMessage(msg)
                        .setPositiveButton("我知道了")
                        .show();
            } else
                ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(final TemplateDataTypeInfo typeInfo, String response, String msg) {
            dismissLoading();
            saveSignature((String) mBinding.imageSignatureImg.getTag());
            // Posts a refresh event and passes the response on through DocumentDialogEvent before
            // deciding how to leave.
            EventBus.getDefault().post(new DocumentsEvent(5));
            EventBus.getDefault().post(new DocumentDialogEvent(typeInfo));
            // When the response reports bills still to approve, a non-cancelable dialog offers to
            // continue; otherwise the screen closes with a toast.
            if (null != typeInfo && typeInfo.getCountNo() > 0) {
                new MyAlertDialog(mContext).create().reset()
                        .setTitle("审核完成！")
                        .setMessage("还剩" + typeInfo.getCountNo() + "份单据未审批，是否继续？")
                        .setCancelable(false)
                        .setPositiveButton("继续审批", v -> onContinueClick(typeInfo, v))
                        .setNegativeButton("取消", v -> onCancelClick(v))
                        .show();
            } else {
                ToastUtils.show("操作成功");
                finish();
            }
        }

        private void onRetryClick(View view) {
            submitReject();
        }

        private void onContinueClick(final TemplateDataTypeInfo typeInfo, View v) {
            // Posts DocumentFinishEvent, then opens the next bill. A null or BILL main flow type
            // opens the expense screen in detail mode with the current user; any other type opens
            // the other-documents screen. filterInfo and tabType are passed on unchanged.
            EventBus.getDefault().post(new DocumentFinishEvent());

            boolean isNormalFlow = typeInfo.getMainFlowType() == null || "BILL".equals(typeInfo.getMainFlowType());
            if (isNormalFlow) {
                ExpenseAccountActivity.startWithTab(mContext, "DETAILS", typeInfo.getStatus(), typeInfo.getBillId(), true, true, UserManager.getInstance().getUserInfo(), "", filterInfo, tabType);
            } else {
                OtherDocumentsActivity.launchWithTab(mContext, typeInfo.getBillId(), typeInfo.getMainFlowType(), filterInfo, tabType);
            }
            finish();
        }

        private void onCancelClick(View v) {
            finish();
        }
    }


    /**
     * Mode values written under KEY_PAGE_STATE. As interface fields they are constant Strings,
     * which the switch in setupForState needs for its case labels.
     */
    public interface PageState {
         String AGREE = "Agree";
         String REJECT = "Reject";
         String TRANSFER = "Transfer";
         String COUNTERSIGN = "Countersign";
    }
}
