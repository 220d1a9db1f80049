/*
 * Bottom-sheet dialog that shows a grid of ways to add invoices or costs and sends each choice to
 * a capture screen, passing the shared addCostInfo, the user and an option code taken from
 * costType. costType is fixed in the constructor and decides which buttons and footer views
 * appear. Direct choices launch an activity and dismiss at once. WeChat, Alipay and file choices
 * first make a server or permission round trip, and their results come back through EventBus
 * subscribers or the Alipay callback, which open a result list and then dismiss.
 */
package com.cydenix.invoice.ui.cost;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.cydenix.base.BaseDialogFragment;
import com.cydenix.base.BdApplication;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.enent.WechatAuthEvent;
import com.cydenix.base.model.ButtonTypeCostEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.wechat.AliSginInfo;
import com.cydenix.base.model.wechat.SignWechatInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogAddCostBottomBinding;
import com.cydenix.invoice.ui.file.FileSelectActivity;
import com.cydenix.invoice.ui.file.PickFileEvent;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.camera.TakePictureActivity;
import com.cydenix.invoice.ui.invoice.course.InvoiceCourseActivity;
import com.cydenix.invoice.ui.invoice.file.FileResultListActivity;
import com.cydenix.invoice.ui.invoice.input.InvoiceInputActivity;
import com.cydenix.invoice.ui.invoice.sms.InvoiceSmsCheckActivity;
import com.cydenix.invoice.ui.invoice.wechat.WechatCarInvoiceListActivity;
import com.cydenix.invoice.ui.mailbox.ocr.MailOcrActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.blankj.utilcode.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCostDialog extends BaseDialogFragment<DialogAddCostBottomBinding> {

    /**
     * Dialog modes passed as type. onButtonItemClick maps TYPE_CREATE to optionThree and
     * TYPE_INVOICE_ADD and TYPE_INVOICE_VIEW to optionTwo, while TYPE_INVOICE_EDIT falls through
     * to optionOne.
     */
    public static final int TYPE_CREATE = 1;
    public static final int TYPE_INVOICE_ADD = 2;
    public static final int TYPE_INVOICE_EDIT = 3;

    public static final int TYPE_INVOICE_VIEW = 4;

    /**
     * Created empty in the constructor and handed unchanged to each screen this dialog opens.
     */
    public AddCostInfo addCostInfo;
    private int costType;
    private UserInfo userInfo;
    private UserServerApiImpl userServerApi = new UserServerApiImpl();
    private BusinessServerApiImpl businessServerApi = new BusinessServerApiImpl();
    /**
     * Filled by setupButtons. Its order is the grid order, and the item click resolves positions
     * against it through the adapter.
     */
    private List<ButtonTypeCostEnum> buttonTypes = new ArrayList<>();

    /**
     * type should be one of the TYPE_ constants. Any other value keeps every button and the add
     * footer visible, and picks optionOne.
     */
    public AddCostDialog(@NonNull FragmentManager manager, int type, UserInfo userInfo) {
        super(manager);
        this.costType = type;
        this.userInfo = userInfo;
        addCostInfo = new AddCostInfo();
    }


    /**
     * 判断是否安装支付宝
     *
     * @param context
     * @return true 表示安装了支付宝
     */
    public static boolean isAlipayInstalled(Context context) {
        // Asks the package manager whether any activity handles the alipays scheme. A null
        // ComponentName means none does, so false is returned.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Fetches the invoice authorization URL from the server and passes it to startAlipayAuth. On
     * failure only the server message is shown, and the dialog stays open.
     */
    private void requestAlipayAuth() {
        businessServerApi.getInvoiceUrl(new CallBack<AliSginInfo>() {
            @Override
            public void onSuccess(AliSginInfo aliSginInfo, String response, String message) {
                startAlipayAuth(aliSginInfo.getInvoiceUrl());
            }

            @Override
            public void onFailed(int code, String response, String message) {
                ToastUtils.show(message);
            }
        });

    }

    /**
     * Gets a JS-SDK signature from the server, then sends WeChat a card-package request for
     * invoice cards with multi-select on. Nothing is returned here, and the dialog stays open
     * waiting for a result.
     */
    private void requestWechatCardSign() {
        userServerApi.getWechatJsSdkSign(new CallBack<SignWechatInfo>() {

            @Override
            public void onSuccess(SignWechatInfo signWechatInfo, String response, String message) {
                // 发票
                ChooseCardFromWXCardPackage.Req req =
                        new ChooseCardFromWXCardPackage.Req();
                req.appId = BdApplication.wxAppId; //腾讯提供此应用的appId
                req.cardType = "INVOICE";
                req.cardSign = signWechatInfo.getSignature();
                req.nonceStr = signWechatInfo.getNonceStr();
                req.timeStamp = signWechatInfo.getTimestamp();
                req.signType = "SHA1";
                req.canMultiSelect = "1";
                // checkArgs validates the request fields locally. If it fails, nothing is sent and
                // no message is shown.
                if (req.checkArgs()) {
                    BdApplication.getInstance2().getWxApi().sendReq(req);
                }
            }

            @Override
            public void onFailed(int code, String response, String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Picks the option code before dispatch: ADD or VIEW give optionTwo, CREATE gives optionThree,
     * and anything else, such as EDIT, keeps optionOne. For example, TYPE_CREATE with TAKEPICTURE
     * opens the camera screen with mode 0 and optionThree.
     */
    private void onButtonItemClick(BaseQuickAdapter adapter, View view, int position) {

        int optionPick = Constant.optionOne;
        if (costType == TYPE_INVOICE_ADD || costType == TYPE_INVOICE_VIEW) {
            optionPick = Constant.optionTwo;
        } else if (TYPE_CREATE == costType) {
            optionPick = Constant.optionThree;
        }

        // The adapter's list is buttonTypes, so position indexes into the order built in
        // setupButtons.
        ButtonTypeCostEnum type = (ButtonTypeCostEnum) adapter.getItem(position);
        switch (type) {
            case TAKEPICTURE:
                TakePictureActivity.launchWithParams(getContext(), addCostInfo, 0, optionPick, userInfo);
                // Each branch that opens a new screen calls dismiss() right after; the WeChat, Alipay
                // and file branches skip it because their results arrive later through events or
                // callbacks to this dialog.
                dismiss();
                break;
            case SCANINVOICE:
                // Same camera screen as TAKEPICTURE, told apart only by the third argument, 1
                // instead of 0.
                TakePictureActivity.launchWithParams(getContext(), addCostInfo, 1, optionPick, userInfo);
                dismiss();
                break;
            case WECHTINVOICE:
                // Returns before storing any state when the app is missing, so the dialog stays
                // open with only a toast.
                if (!AppUtils.isInstallApp(getContext(), "com.tencent.mm")) {
                    ToastUtils.show("未安装微信");
                    return;
                }
                // Stores the dialog type in a static field on Constant before the sign request.
                // The dialog stays open until a result event dismisses it.
                Constant.pendingCount = costType;
                requestWechatCardSign();
                break;
            case ALIPAYINVOICE:
                if (!isAlipayInstalled(getContext())) {
                    ToastUtils.show("未安装支付宝");
                    return;
                }
                Constant.pendingCount = costType;
                requestAlipayAuth();
                break;
            case MAIL:
                MailOcrActivity.start(getContext(), addCostInfo, optionPick, userInfo);
                dismiss();
                break;
            case INVOICE:
                // This item only exists for CREATE, VIEW and other non-add, non-edit types. VIEW
                // switches the list to plain selection, and every other type selects for adding a
                // cost.
                String listType = InvoiceActivity.TYPE_SELECT_ADD_COST;
                if (costType == TYPE_INVOICE_ADD || TYPE_INVOICE_VIEW == costType) {
                    listType = InvoiceActivity.TYPE_SELECT;
                }
                InvoiceActivity.launchWithCost(getContext(), listType, addCostInfo, userInfo);
                dismiss();
                break;
            case FILESELECT:
                // Shows a permission prompt first. The picker result comes back as a PickFileEvent
                // tagged with this class name.
                requestFileSelect();
                break;
            case SMS_INVOICE:
                InvoiceSmsCheckActivity.start(getContext());
                dismiss();
                break;
            case COURSE_XC:
                InvoiceCourseActivity.launch(getContext(), "TYPE_XC");
                dismiss();
                break;
            case COURSE_JD:
                InvoiceCourseActivity.launch(getContext(), "TYPE_JD");
                dismiss();
                break;
            case MANUAL_WRITE:
                InvoiceInputActivity.start(getContext(), addCostInfo, optionPick, userInfo);
                dismiss();
                break;
        }
    }


    /**
     * Requests all-files access, and only a full grant opens the picker, tagged with this class's
     * simple name so onPickFileEvent can match it. A permanent denial opens the app's permission
     * settings. An ordinary denial does nothing and leaves the dialog open.
     */
    private void requestFileSelect() {
        XXPermissions.with(getContext())
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            FileSelectActivity.start(getContext(), AddCostDialog.class.getSimpleName(), true);
                        }
                    }
                });


    }

    @Override
    public void initView() {
        // Builds the grid first, then sends both footer views through onButtonClick, which
        // branches on the view id.
        setupButtons();
        getMBinding().dacbAdd.setOnClickListener(this::onButtonClick);
        getMBinding().dacbCancel.setOnClickListener(this::onButtonClick);
    }

    private void setupButtons() {
        // Three columns, so the eleven entries, or ten when INVOICE is dropped, fill four rows.
        getMBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Every invoice mode (ADD, EDIT, VIEW) retitles the sheet and hides the add button and its
        // label, leaving only cancel. TYPE_CREATE keeps them.
        if (costType == TYPE_INVOICE_ADD || TYPE_INVOICE_EDIT == costType || costType == TYPE_INVOICE_VIEW) {
            getMBinding().dacbTitle.setText("添加发票");
            getMBinding().dacbAdd.setVisibility(View.GONE);
            getMBinding().dacbLabel.setVisibility(View.GONE);
        }

        buttonTypes.add(ButtonTypeCostEnum.TAKEPICTURE);
        // INVOICE is left out for EDIT and ADD but kept for VIEW and CREATE, so in those two modes
        // every later item sits one cell further on.
        if (TYPE_INVOICE_EDIT != costType && TYPE_INVOICE_ADD != costType) {
            buttonTypes.add(ButtonTypeCostEnum.INVOICE);
        }
        buttonTypes.add(ButtonTypeCostEnum.SCANINVOICE);
        buttonTypes.add(ButtonTypeCostEnum.MANUAL_WRITE);
        buttonTypes.add(ButtonTypeCostEnum.FILESELECT);
        buttonTypes.add(ButtonTypeCostEnum.MAIL);
        buttonTypes.add(ButtonTypeCostEnum.WECHTINVOICE);
        buttonTypes.add(ButtonTypeCostEnum.ALIPAYINVOICE);
        buttonTypes.add(ButtonTypeCostEnum.SMS_INVOICE);
        buttonTypes.add(ButtonTypeCostEnum.COURSE_JD);
        buttonTypes.add(ButtonTypeCostEnum.COURSE_XC);


        RecyclerView recyclerView = getMBinding().recyclerView;

        BaseQuickAdapter adapter = new BaseQuickAdapter<ButtonTypeCostEnum, BaseViewHolder>(R.layout.item_main_tag, buttonTypes) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ButtonTypeCostEnum item) {

                helper.setText(R.id.tag_img_name, item.getName());
                SimpleDraweeView iconView = (SimpleDraweeView) helper.getView(R.id.tag_img_icon);
                // Sets the icon to a 40dp square on every bind, converted to pixels for the
                // current screen density.
                iconView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(helper.itemView.getContext(), 40.0F),
                        DisplayUtil.dp2px(helper.itemView.getContext(), 40.0F)));
                ImageLoader.loadImageWhenSized("res://" + AddCostDialog.this.getContext().getPackageName() + "/" + item.getIcon(), iconView);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onButtonItemClick(adapter1, view, position));
    }

    /**
     * Add opens the remember-cost screen for the user before dismissing, and cancel only
     * dismisses. Other ids are ignored.
     */
    public void onButtonClick(View v) {

        switch (v.getId()) {
            case R.id.dacb_add:
                RememberCostActivity.startWithUser(getContext(), userInfo);
                dismiss();
                break;
            case R.id.dacb_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Runs on the main thread. An event whose typeName is not this class's simple name is ignored
     * and leaves the dialog open. A matching event opens the result list only when paths exist,
     * but dismisses in every case, including a null or empty list. Only ADD and VIEW are checked
     * here, so CREATE maps to optionOne, not optionThree as in onButtonItemClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickFileEvent(PickFileEvent pickFileEvent) {
        if (!AddCostDialog.class.getSimpleName().equals(pickFileEvent.getTypeName())) {
            return;
        }
        if (pickFileEvent.getPathList() != null && !pickFileEvent.getPathList().isEmpty()) {
            int optionPick = Constant.optionOne;
            if (costType == TYPE_INVOICE_ADD || TYPE_INVOICE_VIEW == costType) {
                optionPick = Constant.optionTwo;
            }
            // The raw ArrayList cast needs getPathList to hold an ArrayList at runtime, or it
            // throws ClassCastException.
            FileResultListActivity.launch(getContext(), addCostInfo, (ArrayList) pickFileEvent.getPathList(), optionPick, userInfo);
        }

        // dismissAllowingStateLoss does not throw when the event arrives after the host has saved
        // its state, where dismiss would.
        dismissAllowingStateLoss();
    }

    /**
     * A null, empty or literal "[]" payload counts as no selection and only dismisses. Otherwise
     * the JSON string goes to the list screen tagged WECHT, with the same option mapping as
     * onPickFileEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthEvent(WechatAuthEvent wechatAuthEvent) {
        if (!TextUtils.isEmpty(wechatAuthEvent.jsonInvoice) &&
                !wechatAuthEvent.jsonInvoice.equals("[]")) {
            int optionPick = Constant.optionOne;
            if (costType == TYPE_INVOICE_ADD || TYPE_INVOICE_VIEW == costType) {
                optionPick = Constant.optionTwo;
            }
            WechatCarInvoiceListActivity.start(getContext(), "WECHT", wechatAuthEvent.jsonInvoice, addCostInfo, userInfo, optionPick);
        }
        dismissAllowingStateLoss();
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the BottomDialog theme applies. The
        // suppression covers the style argument.
        setStyle(-1, R.style.BottomDialog);
        // Paired with unregister in onDestroy, so the subscribers keep receiving events while
        // picker or WeChat screens cover the dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the SDK open-auth task for invoices with the server's URL as its only parameter, and
     * the outcome goes to authCallback. It needs getActivity, so the dialog must still be attached
     * when the server replies.
     */
    public void startAlipayAuth(String url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", url);
        OpenAuthTask task = new OpenAuthTask(getActivity());
        task.execute("alipaysdk", OpenAuthTask.BizType.Invoice, params, authCallback);
    }

    /**
     * On OpenAuthTask.OK, reads the token from the bundle. If the token is non-empty, it opens the
     * list screen tagged ALIPAY, passing the token where the WeChat path passes JSON. Any other
     * end code is shown with its memo in a long toast. The dialog is dismissed either way.
     */
    private OpenAuthTask.Callback authCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int endCode, String resultStr, Bundle bundle) {
            if (endCode == OpenAuthTask.OK) {
                String codes = bundle.getString("token");
                int optionPick = Constant.optionOne;
                if (TYPE_INVOICE_ADD == costType || costType == TYPE_INVOICE_VIEW) {
                    optionPick = Constant.optionTwo;
                }
                if (!TextUtils.isEmpty(codes)) {
                    WechatCarInvoiceListActivity.start(getContext(), "ALIPAY", codes, addCostInfo, userInfo, optionPick);
                }
                dismissAllowingStateLoss();
            } else {
                String resultInfo = String.format("endCode=%d;memo=%s", endCode, resultStr);
                Toast.makeText(getContext(), resultInfo, Toast.LENGTH_LONG).show();
                dismissAllowingStateLoss();
            }
        }
    };
}
