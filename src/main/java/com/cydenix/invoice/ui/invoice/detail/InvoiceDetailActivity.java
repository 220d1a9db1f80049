/*
 * Shows one invoice fetched from the server and lets the user act on it. setupContent reads the
 * launch extras and creates the server API, then loadPage requests the invoice by invoiceId and
 * hands the result to applyInvoice. applyInvoice turns the invoice into a field map for the
 * controller's list, binds the header views, and builds the bottom action bar from the button list
 * the server sends. Every button, whether inline or in the overflow popup, routes its action
 * string through performAction. When an id list is passed, two floating arrows step through it by
 * swapping invoiceId and calling loadPage again. EventBus events can redraw the page or close it.
 */
package com.cydenix.invoice.ui.invoice.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.component.activity.SBActivity;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.email.MailVoucherInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityInvoiceDetailBinding;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent;
import com.cydenix.invoice.ui.invoice.detail.adapter.PhotoAdapter;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemData;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;
import com.cydenix.invoice.ui.invoice.verify.VerifyCationDetailActivity;
import com.cydenix.invoice.ui.invoice.verify.VerifyEvent;
import com.cydenix.invoice.ui.mailbox.detail.MailDetailActivity;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.blankj.utilcode.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.smartrefresh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票详情
 */
public class InvoiceDetailActivity extends SBActivity implements View.OnClickListener {

    private ActivityInvoiceDetailBinding binding;
    /**
     * Extra keys shared by launch and setupContent; renaming one side leaves the other reading
     * nothing. The "AddCostInfo" key is a bare literal in both places and must also stay in step.
     */
    private static final String invoiceIdKey = "invoice_id";
    private static final String jsonInfoKey = "JSON_INFO";
    private static final String enterTypeKey = "enterype";
    private static final String mailInfoKey = "MAILINFO";
    private static final String showBottomKey = "SHOW_BOTTOM";
    private static final String idListKey = "ID_LIST";
    /**
     * Starts as the id from the intent and is overwritten by each loaded invoice's id and by
     * prev/next navigation, so it always names the invoice being requested or shown.
     */
    private String invoiceId;
    private UserInfo user;
    private AddCostInfo addCostInfo;
    private InvoiceServerApiImpl serverApi;
    /**
     * Set from the intent in setupContent and replaced by bindInvoiceFields after each load;
     * performAction, onClick and the event handlers read it.
     */
    private InvoiceInfo invoice;
    private List<InvoiceItemInfo> itemList;
    /**
     * Invoice fields keyed by their JSON names, produced in applyInvoice by a Gson round trip.
     */
    private Map invoiceMap;
    private MailVoucherInfo mailInfo;
    /**
     * Defaults to -1 when the extra is absent; it is sent with the detail request, passed to the
     * editor, and compared with Constant.optionSix in onInvoiceEvent.
     */
    private int entryType;
    private static final String billInfoKey = "BILLINFO";

    /**
     * Ordered invoice ids for the prev/next arrows; setupContent replaces a missing list with an
     * empty one, so it is never null afterwards.
     */
    private ArrayList<String> idList;
    /**
     * Both stay null when idList is empty, because initFloatNav returns before creating them;
     * updateNavButtons checks for that.
     */
    private ImageView prevButton, nextButton;

    /**
     * Packs every argument into the intent under the keys above. Null objects and a null id list
     * are accepted: setupContent reads them back as null, and it turns a null list into an empty
     * one.
     */
    public static void launch(Context context, String invoiceId, AddCostInfo addCostInfo, InvoiceInfo invoiceInfo, int entryType, UserInfo user, MailVoucherInfo mailInfo, boolean isBottom, ArrayList<String> idList) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra(invoiceIdKey, invoiceId);
        intent.putExtra(jsonInfoKey, invoiceInfo);
        intent.putExtra(enterTypeKey, entryType);
        intent.putExtra(Constant.originalUserInfoKey, user);
        intent.putExtra("AddCostInfo", addCostInfo);
        intent.putExtra(mailInfoKey, mailInfo);
        intent.putExtra(showBottomKey, isBottom);
        intent.putStringArrayListExtra(idListKey, idList);
        context.startActivity(intent);
    }

    /**
     * No mail, no id list and an empty AddCostInfo, so neither the floating arrows nor the
     * VIEW_MAIL action have anything to work with.
     */
    public static void launchSimple(Context context, String invoiceId, InvoiceInfo invoiceInfo, int entryType, UserInfo user) {
        launch(context, invoiceId, new AddCostInfo(), invoiceInfo, entryType, user, null, false, null);
    }

    /**
     * Passing mailInfo makes loadPage send flag "1" and gives the VIEW_MAIL action a mail to open.
     */
    public static void launchWithMail(Context context, String invoiceId, InvoiceInfo invoiceInfo, int entryType, UserInfo user, MailVoucherInfo mailInfo, ArrayList<String> idList) {
        launch(context, invoiceId, new AddCostInfo(), invoiceInfo, entryType, user, mailInfo, false, idList);
    }

    public static void launchWithIdList(Context context, String invoiceId, InvoiceInfo invoiceInfo, int entryType, UserInfo user, ArrayList<String> idList) {
        launch(context, invoiceId, new AddCostInfo(), invoiceInfo, entryType, user, null, false, idList);
    }

    public static void launchWithBottom(Context context, String invoiceId, InvoiceInfo invoiceInfo, int entryType, UserInfo user, boolean showBottom, ArrayList<String> idList) {
        launch(context, invoiceId, new AddCostInfo(), invoiceInfo, entryType, user, null, showBottom, idList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceDetailBinding.inflate(getLayoutInflater());
        setContentViewWithRoot(binding.getRoot());
        registerEventBus();
    }

    @Override
    public SBBaseLoader getLoader() {
        return new InvoiceDetailLoader();
    }

    @Override
    public int getRootId() {
        return R.id.invoice_detail_ly_content;
    }

    /**
     * The index argument is ignored; the request uses whatever invoiceId currently holds, which is
     * how prev/next navigation reloads a different invoice. It depends on serverApi, mailInfo and
     * entryType, which setupContent sets.
     */
    @Override
    public void loadPage(int index) {
        showLoading();
        // Flag "1" is sent only for invoices opened with mail information; otherwise null is
        // passed.
        String flag = mailInfo != null ? "1" : null;
        serverApi.getInvoiceDetail(invoiceId, flag, entryType, new CallBack<InvoiceInfo>() {
            @Override
            public void onSuccess(InvoiceInfo data, String resultCode, String msg) {
                // The loading indicator is dismissed before the finishing check so it is closed
                // even when the result is thrown away.
                dismissLoading();
                // Skips binding once the activity is closing, since applyInvoice touches views.
                if (isFinishing()) {
                    return;
                }
                applyInvoice(data);
            }

            @Override
            public void onFailed(int errCode, String resultCode, String msg) {
                // On failure the page keeps whatever invoice it showed before, and the message
                // goes to the controller.
                dismissLoading();
                controller.finishRefresh(msg);
            }
        });
    }

    @Override
    public void setupContent() {
        setPageTitle("发票详情");
        invoiceId = getIntent().getStringExtra(invoiceIdKey);
        user = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");
        invoice = (InvoiceInfo) getIntent().getSerializableExtra(jsonInfoKey);
        mailInfo = (MailVoucherInfo) getIntent().getSerializableExtra(mailInfoKey);
        // -1 marks a launch without an entry type.
        entryType = getIntent().getIntExtra(enterTypeKey, -1);
        idList = getIntent().getStringArrayListExtra(idListKey);
        // Normalised to an empty list so the indexOf and size calls in navigation never see null.
        if (idList == null) idList = new ArrayList<>();
        markDataLoaded();
        controller.setRefreshEnabled(false);
        controller.setEmptyView(null);
        serverApi = new InvoiceServerApiImpl();
        // Attachment thumbnails are laid out three per row.
        binding.invoiceDetailRecyclerviewAttachment.setLayoutManager(new GridLayoutManager(this, 3));

        // Head and foot views are handed to the controller before attach so they wrap the item
        // list it displays.
        controller.setHeadView(binding.invoiceDetailLyHead);
        controller.setFootView(binding.invoiceDetailLyFoot);

        controller.attach(this);
        // Must run after idList is read above, since it decides from idList whether to create the
        // arrows.
        initFloatNav();

        //查看验证详情
        binding.invoiceDetailLyError.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The error banner opens verification details only when the invoice has verification logs,
        // the same condition that shows the "more" hint in bindInvoiceFields.
        if (view.getId() == R.id.invoice_detail_ly_error) {
            if (invoice.getVerifyLogDTOList() != null && !invoice.getVerifyLogDTOList().isEmpty()) {
                VerifyCationDetailActivity.start(context, invoice);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These tags must match the ones set in initFloatNav; dismissing a tag that was never
        // shown, as when idList was empty, is a normal case here.
        EasyFloat.dismiss("floatLeft");
        EasyFloat.dismiss("floatRight");
    }

    /**
     * A null invoice leaves the current display untouched.
     */
    private void applyInvoice(InvoiceInfo invoice) {
        if (invoice == null) {
            return;
        }
        binding.invoiceDetailLyRoot.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        // Taking the id from the response keeps navigation indexed by the id of the invoice
        // actually shown.
        invoiceId = invoice.getId();
        // Serialising to JSON and parsing back into a LinkedTreeMap gives a map keyed by JSON
        // field names for InvoiceItemData; Gson parses numbers in such a map as Double.
        invoiceMap = gson.fromJson(gson.toJson(invoice), LinkedTreeMap.class);
        itemList = InvoiceItemData.getPrintItems(invoice.getType(), invoiceMap);
        controller.replaceData(itemList);

        // Binding comes before the buttons because it stores the invoice that performAction later
        // reads.
        bindInvoiceFields(invoice);

        buildBottomButtons(invoice);
    }

    private void bindInvoiceFields(InvoiceInfo invoice) {
        this.invoice = invoice;
        // Every optional view is first reset to hidden, then shown only if this invoice needs it,
        // so nothing is left over from a previously shown invoice.
        binding.invoiceDetailLyError.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(invoice.getReason())) {
            binding.invoiceDetailLyError.setVisibility(View.VISIBLE);
            binding.invoiceDetailTvError.setText(invoice.getReason());
            // The banner colour is applied only when an entry status exists; Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            if (invoice.getEntryStatus() != null && !TextUtils.isEmpty(invoice.getColour())) {
                binding.invoiceDetailLyError.setBackgroundColor(Color.parseColor(invoice.getColour()));
            }
        }

        binding.invoiceDetailTvMore.setVisibility(View.GONE);
        if (this.invoice.getVerifyLogDTOList() != null && !this.invoice.getVerifyLogDTOList().isEmpty()) {
            binding.invoiceDetailTvMore.setVisibility(View.VISIBLE);
        }

        //验证失败原因
        if (!TextUtils.isEmpty(this.invoice.getReason()) && this.invoice.getEntryStatus() != null) {
            if (Constant.toBeConfirmedStatus.equals(this.invoice.getEntryStatus()) ||
                    Constant.unsubmittedStatus.equals(this.invoice.getEntryStatus())) {
                ViewUtil.clearDrawables(binding.invoiceDetailTvError);
            } else {
                ViewUtil.setLeftDrawable(context, binding.invoiceDetailTvError, R.mipmap.icon_tips_worng);
            }

            if (!TextUtils.isEmpty(this.invoice.getColour())) {
                binding.invoiceDetailTvError.setBackgroundColor(Color.parseColor(this.invoice.getColour()));
            }

            binding.invoiceDetailTvError.setText(this.invoice.getReason());
            binding.invoiceDetailTvError.setVisibility(View.VISIBLE);
        }
        //其他descPic
        binding.invoiceDetailTvDesc.setText(invoice.getTitle());
        binding.invoiceDetailLyAttachment.setVisibility(View.GONE);
        if (invoice.getAttachments() != null && !invoice.getAttachments().isEmpty()) {
            binding.invoiceDetailLyAttachment.setVisibility(View.VISIBLE);
            PhotoAdapter adapter = new PhotoAdapter(context, invoice.getAttachments());
            binding.invoiceDetailRecyclerviewAttachment.setAdapter(adapter);
        }

        binding.invoiceDetailImgFlag.setVisibility(View.GONE);
        // VAT and all-electronic invoices use the title header image and show the flag only when
        // checkStatus is 1 and the type is not bcType; every other kind uses the plain icon and
        // never shows the flag.
        if (Constant.vatType.equals(invoice.getKind()) || Constant.allElectronicType.equals(invoice.getKind())) {
            if (invoice.getCheckStatus() == 1 && !Constant.bcType.equals(invoice.getType())) {
                binding.invoiceDetailImgFlag.setVisibility(View.VISIBLE);
            }
            binding.invoiceDetailImgFapiao.setImageResource(R.mipmap.fapiao_title);
        } else {
            binding.invoiceDetailImgFapiao.setImageResource(R.mipmap.fapiao_icon);
        }

        //提交种状态标识
        binding.invoiceDetailTvState.setVisibility(View.VISIBLE);
        binding.invoiceDetailTvState.setText(invoice.getClaimStatusText());
        // Each known claim status gets its own left icon; both unbound statuses share one icon,
        // and an unknown status clears the icon so an earlier one does not linger.
        if (Constant.unboundCostStatus.equals(invoice.getClaimStatus()) || Constant.unboundBillStatus.equals(invoice.getClaimStatus())) {
            ViewUtil.setLeftDrawable(Utils.getContext(), binding.invoiceDetailTvState, R.mipmap.icon_list_connct);
        } else if (Constant.undoneStatus.equals(invoice.getClaimStatus())) {
            ViewUtil.setLeftDrawable(Utils.getContext(), binding.invoiceDetailTvState, R.mipmap.icon_list_money);
        } else if (Constant.doingStatus.equals(invoice.getClaimStatus())) {
            ViewUtil.setLeftDrawable(Utils.getContext(), binding.invoiceDetailTvState, R.mipmap.icon_list_ing);
        } else if (Constant.doneStatus.equals(invoice.getClaimStatus())) {
            ViewUtil.setLeftDrawable(Utils.getContext(), binding.invoiceDetailTvState, R.mipmap.icon_list_complete);
        } else {
            binding.invoiceDetailTvState.setCompoundDrawables(null, null, null, null);
        }

        // An unverified VAT invoice (checkStatus other than 1) of a type other than bcType hides
        // the claim state label entirely, overriding the visibility set above.
        if (invoice.getCheckStatus() != 1 && invoice.getKind().equals("VAT") && !Constant.bcType.equals(invoice.getType())) {
            binding.invoiceDetailTvState.setVisibility(View.GONE);
        }

        // An empty source or forwarder leaves the label's current text unchanged.
        if (!TextUtils.isEmpty(invoice.getInvoiceSourceText())) {
            binding.tvSource.setText("来源:" + invoice.getInvoiceSourceText());
        }

        if (!TextUtils.isEmpty(invoice.getForwarder())) {
            binding.tvForward.setText("转发人:" + invoice.getForwarder());
        }

        // Runs after every bind so the arrows reflect the invoiceId just loaded.
        updateNavButtons();
    }

    private void buildBottomButtons(InvoiceInfo invoice) {
        // Clearing first keeps a reload from stacking a second set of buttons; with no button
        // content the bar stays empty.
        binding.invoiceDetailLyCommit.removeAllViews();
        if (invoice.getButtonContent() != null) {
            List<InvoiceInfo.ButtonItemClass> buttonList = invoice.getButtonContent().getButtons();
            // show a 'more' button when there are more than two buttons
            if (buttonList.size() > 2) {
                // subList returns views backed by buttonList, so the popup reads the server's list
                // directly.
                List<InvoiceInfo.ButtonItemClass> leftList = buttonList.subList(0, 2);
                List<InvoiceInfo.ButtonItemClass> rightList = buttonList.subList(2, buttonList.size());
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.mipmap.morebox_dot);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The side margins of 16 are raw pixels, while height and width are converted from
                // 32 dp and 50 dp.
                layoutParams.setMargins(16, 0, 16, 0);
                layoutParams.height = DisplayUtil.dp2px(context, 32);
                layoutParams.width = DisplayUtil.dp2px(context, 50);
                binding.invoiceDetailLyCommit.addView(imageView, layoutParams);
                for (InvoiceInfo.ButtonItemClass buttonItem : leftList) {
                    TextView buttonView = (TextView) LayoutInflater.from(this).inflate(R.layout.btn_invoice_bottom, binding.invoiceDetailLyCommit, false);
                    buttonView.setText(buttonItem.getName());
                    // In this branch warn and highlight are exclusive: a button that is both gets
                    // red text on the default background.
                    if (buttonItem.isWarn()) {
                        buttonView.setTextColor(ContextCompat.getColor(this, R.color.common_bg_brght_red));
                    } else if (buttonItem.isHighlight()) {
                        buttonView.setBackgroundResource(R.drawable.button_bg_7ab1f9);
                        buttonView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    buttonView.setOnClickListener(v -> onMoreButtonClick(buttonItem, v));
                    // Zero width with weight 1 splits the remaining row width evenly between the
                    // two inline buttons.
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, DensityUtil.dp2px(40.0F));
                    buttonParams.weight = 1;
                    int margin = DensityUtil.dp2px(8.0F);
                    buttonParams.setMargins(margin, margin, margin, margin);
                    binding.invoiceDetailLyCommit.addView(buttonView, buttonParams);
                }
                // The remaining buttons are captured here and turned into menu items only when the
                // dot is tapped.
                imageView.setOnClickListener(v -> showMorePopup(rightList, v));
            } else {
                for (InvoiceInfo.ButtonItemClass buttonItem : buttonList) {
                    TextView buttonView = (TextView) LayoutInflater.from(this).inflate(R.layout.btn_invoice_bottom, binding.invoiceDetailLyCommit, false);
                    buttonView.setText(buttonItem.getName());
                    // Here both styles can apply, and warn runs second, so a button that is both
                    // gets the highlight background with red text instead of white.
                    if (buttonItem.isHighlight()) {
                        buttonView.setBackgroundResource(R.drawable.button_bg_7ab1f9);
                        buttonView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (buttonItem.isWarn()) {
                        buttonView.setTextColor(ContextCompat.getColor(this, R.color.common_bg_brght_red));
                    }
                    buttonView.setOnClickListener(v -> onBottomButtonClick(buttonItem, v));
                    // Added without explicit params, the button keeps the layout params that
                    // inflate generated from the container.
                    binding.invoiceDetailLyCommit.addView(buttonView);
                }
            }
        }
    }

    /**
     * The view argument is unused; only the button's action string matters.
     */
    private void onMoreButtonClick(InvoiceInfo.ButtonItemClass buttonItem, View view) {
        performAction(buttonItem.getAction());
    }

    private void showMorePopup(List rightList, View view) {
        BasePopupWindow popupWindow = new BasePopupWindow(this);
        ArrayList<BasePopupWindow.NameTypeItem> arrayList = new ArrayList<>();
        // Each overflow button becomes a menu item whose type is the action string, so a selection
        // goes through the same performAction path as an inline button.
        for (InvoiceInfo.ButtonItemClass item : (List<InvoiceInfo.ButtonItemClass>) rightList) {
            BasePopupWindow.NameTypeItem nameTypeItem = new BasePopupWindow.NameTypeItem();
            nameTypeItem.setName(item.getName());
            nameTypeItem.setType(item.getAction());
            arrayList.add(nameTypeItem);
        }
        popupWindow.showNameTypeMenu(popupWindow, this, view, arrayList, new BasePopupWindow.OnClickType() {
            @Override
            public void onItemClick(String type) {
                performAction(type);
                popupWindow.dismiss();
            }
        });
    }

    private void onBottomButtonClick(InvoiceInfo.ButtonItemClass buttonItem, View view) {
        performAction(buttonItem.getAction());
    }

    /**
     * Dispatches the server's action codes; an unrecognised code does nothing.
     */
    private void performAction(String action) {
        if ("DELETE".equals(action)) {
            trackEvent(UmengUtil.DETAIL_DELETE);
            // Deletion runs only from the dialog's positive button; cancelling leaves the invoice
            // untouched.
            new MyAlertDialog(this).create().reset().setMessage("是否删除发票")
                    .setPositiveButton("删除", v -> onDeleteConfirmed(v))
                    .setNegativeButton("取消").show();
        } else if ("EDIT".equals(action)) {
            if (invoice != null) {
                EditInvoiceActivity.start(context, addCostInfo, invoice, entryType, user);
            }
        } else if ("VIEW_COST".equals(action)) {
            // The cost page opens only when the invoice is linked to a cost id.
            if (!TextUtils.isEmpty(invoice.getCostId())) {
                RememberCostActivity.start(context, RememberCostActivity.TYPE_CODE_8, invoice.getCostId(), user);
            }
        } else if ("VIEW_BILL".equals(action)) {
            ExpenseAccountActivity.startDetailByStatus(context, "DETAILS", null, invoice.getBillId(), user);
        } else if ("VIEW_MAIL".equals(action)) {
            // Only launches that passed mail information can open the mail detail.
            if (mailInfo == null) return;
            MailDetailActivity.start(context, mailInfo);
        } else if ("BIND_COST".equals(action) || "IMPORT_FOLDER".equals(action)) {
            if (invoice != null) {
                // An unverified VAT invoice is sent for verification first; otherwise the invoice
                // goes to the cost page as a one-item list and this page closes.
                if (invoice.getCheckStatus() != 1 && invoice.getKind().equals("VAT")) {
                    verifyInvoice();
                } else {
                    List<InvoiceInfo> list = new ArrayList<>();
                    list.add(invoice);
                    RememberCostActivity.startWithInvoices(context, list, user);
                    finish();
                }
            }
        } else if ("FORWARD".equals(action)) {
            // The picker receives the current user's id and a company id list, filled from the
            // company object, else from the company id string, else left empty.
            ArrayList<String> userIdList = new ArrayList<>();
            userIdList.add(user.getUserId());
            ArrayList<String> companyIdList = new ArrayList<>();
            if (user.getCompany() != null) {
                companyIdList.add(user.getCompany().getId());
            } else if (!TextUtils.isEmpty(user.getCompanyId())) {
                companyIdList.add(user.getCompanyId());
            }
            OrganizationActivity.startWithListIds(this, "选择转发人", "v3/organization/organizationUserByUserControl", "COMPANY_PEOPLE", userIdList, null, companyIdList, true, true, null, v -> onTransferSelected(v));
        }
    }

    private void onDeleteConfirmed(View view) {
        deleteInvoice();
    }

    /**
     * Deletes only the current invoiceId, wrapped in a one-element list.
     */
    private void deleteInvoice() {
        ArrayList<String> list = new ArrayList<>();
        list.add(invoiceId);
        showLoading();
        serverApi.deleteUserInvoices(list, new CallBack<String>() {
            @Override
            public void onFailed(int errCode, String resultCode, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String data, String resultCode, String msg) {
                dismissLoading();
                showToast("删除成功");
                // Sends the deleted invoice to listeners as a TYPE_2 refresh; this page's own
                // onRefreshEvent also matches it by id.
                EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_2, invoice));
                finish();
            }
        });
    }

    /**
     * indexOf returns 0 for the first id and -1 for an absent one, and both stop here. With idList
     * [a, b, c] and invoiceId b, index 1 moves to a.
     */
    private void showPrevInvoice(View v) {
        int index = idList.indexOf(invoiceId);
        if (index <= 0) return;
        // invoiceId is switched before the request, so if loading fails it already holds the new
        // id while the old invoice stays on screen.
        invoiceId = idList.get(index - 1);
        loadPage(0);
    }

    private void showNextInvoice(View v) {
        int index = idList.indexOf(invoiceId);
        // An absent id gives -1, which passes this check for any non-empty list: with three ids,
        // -1 >= 2 is false, so the first id is loaded.
        if (index >= idList.size() - 1) return;
        invoiceId = idList.get(index + 1);
        loadPage(0);
    }

    private void initFloatNav() {
        // With no id list, no arrows are created and both button fields stay null.
        if (ListUtil.isEmpty(idList)) return;
        int screenWidth = DisplayUtil.getScreenWidth(this);
        int screenHeight = DisplayUtil.getScreenHeight(this);
        int margin = DisplayUtil.dp2px(this, 10);

        View moveLayout = LayoutInflater.from(this).inflate(R.layout.move_layout, null);
        prevButton = moveLayout.findViewById(R.id.move_img);
        prevButton.setImageResource(R.mipmap.nav_left_2);
        prevButton.setOnClickListener(v -> showPrevInvoice(v));
        // Left arrow at x = margin and y = screen height minus 85 dp minus 46 dp. On a 1920 px
        // tall screen at density 3 that is 1920 - 255 - 138 = 1527, with x = 30. The drag border
        // is inset by one margin, plus a second margin at the bottom.
        EasyFloat.with(this).setLayout(moveLayout).setShowPattern(ShowPattern.CURRENT_ACTIVITY).setSidePattern(SidePattern.RESULT_LEFT).setTag("floatLeft").setLocation(margin, screenHeight - DisplayUtil.dp2px(this, 85) - DisplayUtil.dp2px(this, 46)).setBorder(margin, margin, screenWidth - margin, screenHeight - margin - margin).show();

        // The layout is inflated a second time because each floating window needs its own view
        // tree.
        moveLayout = LayoutInflater.from(this).inflate(R.layout.move_layout, null);
        nextButton = moveLayout.findViewById(R.id.move_img);
        nextButton.setImageResource(R.mipmap.nav_right_2);
        nextButton.setOnClickListener(v -> showNextInvoice(v));
        // Right arrow x = screen width minus margin minus 46 dp, e.g. 1080 - 30 - 138 = 912 at
        // density 3, at the same height as the left arrow.
        EasyFloat.with(this).setLayout(moveLayout).setShowPattern(ShowPattern.CURRENT_ACTIVITY).setSidePattern(SidePattern.RESULT_RIGHT).setTag("floatRight").setLocation(screenWidth - margin - DisplayUtil.dp2px(this, 46), screenHeight - DisplayUtil.dp2px(this, 85) - DisplayUtil.dp2px(this, 46)).setBorder(margin, margin, screenWidth - margin, screenHeight - margin - margin).show();
        // The arrows start with the disabled images; this call applies the real state for the
        // invoiceId from the intent.
        updateNavButtons();
    }

    private void updateNavButtons() {
        if (prevButton == null || nextButton == null) return;
        // One id or none leaves nothing to step to, so both arrows are hidden.
        if (ListUtil.isEmpty(idList) || idList.size() == 1) {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            return;
        }
        int index = idList.indexOf(invoiceId);
        // An invoice missing from the list hides both arrows, although showNextInvoice would still
        // move to the first id.
        if (index == -1) {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            // Ends of the list show the "_2" images and disable the arrow; inner positions show
            // "_1" and enable it. With three ids and index 2, prev is enabled and next is
            // disabled.
            if (index <= 0) {
                prevButton.setImageResource(R.mipmap.nav_left_2);
                prevButton.setEnabled(false);
            } else {
                prevButton.setImageResource(R.mipmap.nav_left_1);
                prevButton.setEnabled(true);
            }
            if (index >= idList.size() - 1) {
                nextButton.setImageResource(R.mipmap.nav_right_2);
                nextButton.setEnabled(false);
            } else {
                nextButton.setImageResource(R.mipmap.nav_right_1);
                nextButton.setEnabled(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceEvent event) {
        // The event's contents are ignored; only pages opened with entry type optionSix close.
        if (entryType == Constant.optionSix) finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(InvoiceRefreshEvent event) {
        // Only TYPE_2 events for the invoice on screen close the page; TYPE_1 has an empty branch,
        // and other types such as TYPE_3 are ignored.
        if (event.getType() == InvoiceRefreshEvent.TYPE_2) {
            if (event.getInvoiceInfo() == null) {
                return;
            }
            if (event.getInvoiceInfo().getId().equals(invoice.getId())) {
                finish();
            }
        } else if (event.getType() == InvoiceRefreshEvent.TYPE_1) {
            //添加
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyEvent(VerifyEvent event) {
        InvoiceInfo info = event.invoiceInfo;
        if (info != null) {
            // Redraws from the invoice carried by the event, without a server request.
            applyInvoice(info);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the controller to refresh every time the page returns to the foreground, for
        // example after coming back from the editor.
        controller.onRefresh();
    }

    @Override
    public void onRightIconClickListener(View icon) {
        super.onRightIconClickListener(icon);


    }

    private void transferInvoice(UserInfo mUserInfo) {
        showLoading();
        // Uses the chosen user's company id and user id with the id of the invoice currently
        // shown.
        serverApi.transmitInvoice(mUserInfo.getCompanyId(), invoice.getId(), mUserInfo.getUserId(), new CallBack<Object>() {
            @Override
            public void onFailed(int errCode, String resultCode, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object data, String resultCode, String msg) {
                dismissLoading();
                ToastUtils.show("转发成功");
                // TYPE_3 carries no invoice, and this page's own onRefreshEvent ignores it.
                EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_3, null));
                finish();
            }
        });
    }

    private void onTransferSelected(List users) {
        // Only the first selected user is used; an empty or null selection does nothing.
        if (ListUtil.isEmpty(users)) return;
        UserInfo mUserInfo = (UserInfo) users.get(0);
        if (mUserInfo != null) {
            transferInvoice(mUserInfo);
        }
    }

    private void verifyInvoice() {
        List<String> ids = new ArrayList<>();
        ids.add(invoice.getId());
        showLoadingMessage(false, "查验中");
        // Verification sends a one-element id list along with the user's getId value.
        serverApi.checkMailInvoices(ids, user.getId(), new CallBack<List<InvoiceInfo>>() {
            @Override
            public void onSuccess(List<InvoiceInfo> data, String resultCode, String msg) {
                // When the page is finishing it returns before dismissing the loading indicator.
                if (isFinishing()) return;
                dismissLoading();
                // 添加了发票要刷新
                EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_3, null));
                // The verified results open in the OCR result list in optionThree mode, and this
                // page stays open behind it.
                OcrResultListActivity.start(context, null, (ArrayList) data, Constant.optionThree, user);
            }

            @Override
            public void onFailed(int errCode, String resultCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
