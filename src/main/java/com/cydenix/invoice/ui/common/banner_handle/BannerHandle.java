/*
 * Routes a tapped banner to a screen chosen by its gotoType. onClickHandle drops null banners and
 * logged-out users and pulls bizId, url and companyId from the banner's key-value map. It then
 * walks one if-else chain that opens an activity, posts an IndexTabEvent to switch main tabs,
 * navigates an ARouter path, or starts a server call whose callback opens the page. Travel types
 * go through toBusinessTravel, which fetches a login URL and opens it in the web view. toRravel
 * and getTravelToken share Hawk keys: a pending trip type is stored while a token is fetched, then
 * replayed.
 */
package com.cydenix.invoice.ui.common.banner_handle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.CtripTravelInfo;
import com.cydenix.base.model.EnumMessageType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.mileage.MIleAgeSetting;
import com.cydenix.base.model.trip.TripUserInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.booking.BookingCenterActvity;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.OtherDocumentsActivity;
import com.cydenix.invoice.ui.documents.SelectDataTypeActivity;
import com.cydenix.invoice.ui.documents.repayment.RepaymentDetailsActivity;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.camera.TakePictureActivity;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.mailbox.MailboxListActivity;
import com.cydenix.invoice.ui.main.IndexTabEvent;
import com.cydenix.invoice.ui.main.MainActivity;
import com.cydenix.invoice.ui.me.setting.feedback.FeedBackDetailActivity;
import com.cydenix.invoice.ui.mileage.MileageDepartureActivity;
import com.cydenix.invoice.ui.mileage.view.MileageDialog;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.cydenix.invoice.ui.web.WebTripHomeActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerHandle {

    private static final String TAG = "BannerHandle";

    /**
     * Shows the loading indicator only when the context is a BaseActivity; both callbacks dismiss
     * it under the same check.
     */
    private void toBusinessTravel(final Context context, String type) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
        new BusinessServerApiImpl().travelLogin(null, type, new CallBack<String>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissLoading();
                }
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String data, String response, String msg) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissLoading();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The URL is read from the raw response JSON under ConstantConfig.DATA;
                    // optString gives an empty string when the key is missing, which the check
                    // below skips, so nothing opens.
                    String url = jsonObject.optString(ConstantConfig.DATA.getValue());
                   if (!TextUtils.isEmpty(url)){
                        // No headers are passed here, unlike toRravel, which sends the token
                        // header.
                        CommonWebViewActivity.startWithLocationAndType(context, url, 2, true, null);
                   }
                } catch (Exception e) {
                    // Any parse failure only prints the stack trace; the loading indicator was
                    // already dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Falls back to the /v3/home page for any type not listed below; for example, HOTEL with
     * domain D opens D + "/v3/hotel".
     */
    private void toRravel(Context context,String type) {
        TripUserInfo mUserInfo = (TripUserInfo) Hawk.get("LOCAL_KEY_TRIP_USER");
        // Without a stored trip user or token, the request is deferred: the type is saved, and
        // getTravelToken replays it once a token arrives.
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getToken()) ){
            // 存储无法自动跳转的行程页面
            Hawk.put("LOCAL_UN_HANDLE_TRIP",type);
            // 获取token
            getTravelToken(context);
            return;
        }
        String url = mUserInfo.getH5Domain() + "/v3/home";
        if (EnumMessageType.PLANE_TICKET.name().equals(type)) {
            url = mUserInfo.getH5Domain() + "/v3/flight";
        } else if (EnumMessageType.HOTEL.name().equals(type)) {
            url = mUserInfo.getH5Domain() + "/v3/hotel";
        } else if (EnumMessageType.USE_CAR.name().equals(type)) {
            url = mUserInfo.getH5Domain() + "/v3/car";
        } else if (EnumMessageType.TRAIN_TICKET.name().equals(type)) {
            url = mUserInfo.getH5Domain() + "/v3/train";
        }
        // Starts WebTripHomeActivity and then the web view, which carries the stored token as a
        // token request header.
        WebTripHomeActivity.start(context);
        HashMap<String,String> head = new HashMap<>();
        head.put("token",mUserInfo.getToken());
        CommonWebViewActivity.startWithLocationAndType(context, url, 2, true, head);
    }

    public void getTravelToken(Context context) {
        // Failures are ignored here, so a pending type under LOCAL_UN_HANDLE_TRIP stays stored
        // until a later successful fetch.
        new UserServerApiImpl().getTravelToken(new CallBack<TripUserInfo>() {
            @Override
            public void onFailed(int code, String response, String msg) {
            }

            @Override
            public void onSuccess(TripUserInfo data, String response, String msg) {
                // An empty token counts as failure: the user sees a toast and nothing is stored.
                if (TextUtils.isEmpty(data.getToken())) {
                    ToastUtils.show("网络异常,请稍后重试");
                } else {
                    // 存储 UserInfo
                    Hawk.put("LOCAL_KEY_TRIP_USER", data);
                    String type = (String) Hawk.get("LOCAL_UN_HANDLE_TRIP");
                    if (!TextUtils.isEmpty(type)){
                        // The pending type is deleted before toRravel runs, so the replay, which
                        // now finds the saved token, cannot loop back here, and a later fetch does
                        // not reopen the same page.
                        Hawk.delete("LOCAL_UN_HANDLE_TRIP");
                        // 跳转h5
                        toRravel(context,type);
                    }
                }

            }
        });
    }


    /**
     * 根据 banner 的跳转类型打开对应页面
     */
    public void onClickHandle(final Context context, BannerInfo bannerInfo) {
        // Nothing happens for a missing banner or for a user who is not logged in.
        if (bannerInfo == null) {
            return;
        }
        if (!Util.isLoggedIn(context)) {
            return;
        }
        // userInfo is read once and passed to the screens that take a user.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Map<String, String> kv = bannerInfo.getKv();
        // These stay null when the banner has no key-value map, and several branches pass them on
        // as they are.
        String bizId = null, gotoUrl = null, companyId = null;
        if (kv != null) {
            bizId = kv.get("bizId");
            gotoUrl = kv.get("url");
            companyId = kv.get("companyId");
        }
        // Branches compare gotoType with enum constant names; the first match wins, and a null or
        // unknown gotoType falls through every branch and does nothing.
        if (EnumMessageType.URL.name().equals(bannerInfo.getGotoType())) {
            // gotoUrl is null here when kv is missing; an empty params map is always passed.
            CommonWebViewActivity.startWithParams(context, gotoUrl, new HashMap<String, String>());
        } else if (EnumMessageType.DISCERN.name().equals(bannerInfo.getGotoType())) {
            // 识别发票，打开照相机
            TakePictureActivity.launch(context, Constant.optionOne, userInfo);
        } else if (EnumMessageType.EXPENSE.name().equals(bannerInfo.getGotoType())) {
            // 记一笔花
            RememberCostActivity.startWithUser(context, UserManager.getInstance().getUserInfo());
        } else if (EnumMessageType.BILL.name().equals(bannerInfo.getGotoType()) || EnumMessageType.APPLY.name().equals(bannerInfo.getGotoType())) {
            // 选择费单类型
            SelectDataTypeActivity.start(context);
        } else if (EnumMessageType.COST.name().equals(bannerInfo.getGotoType())) {
            // 跳转费用账户
            EventBus.getDefault().post(new IndexTabEvent(3));
            // The cast here is unchecked, unlike the other tab branches, so any context other than
            // MainActivity must be an Activity.
            if (!(context instanceof MainActivity)) {
                ((Activity) context).finish();
            }
        } else if (EnumMessageType.INVOICE_FOLDER.name().equals(bannerInfo.getGotoType())) {
            // 我的发票列表
            InvoiceActivity.launch(context, InvoiceActivity.TYPE_INVOICE_LIST, userInfo);
        } else if (EnumMessageType.INVOICE_TITLE.name().equals(bannerInfo.getGotoType())) {
            // 发票抬头管理
            ARouter.getInstance().build("/mine/CompanyTitleList").navigation();
        } else if (EnumMessageType.BANK_ACCOUNT.name().equals(bannerInfo.getGotoType())) {
            // 账户管理
            AccountListActivity.startSelect(context, null, userInfo);
        } else if (EnumMessageType.BILL_DETAIL.name().equals(bannerInfo.getGotoType()) || EnumMessageType.BUDGET_DETAIL.name().equals(bannerInfo.getGotoType())) {
            // 费用单详情，预算详情
            if (kv == null) {
                // Detail pages need the map; without it the tap is ignored.
                return;
            }
            // Bill and budget details open the same activity in DETAILS mode with the banner's
            // bizId and companyId.
            ExpenseAccountActivity.startWithCompany(context, "DETAILS", null, bizId, companyId, userInfo);
        } else if (EnumMessageType.FEEDBACK_DETAIL.name().equals(bannerInfo.getGotoType())) {
            // 反馈详情
            FeedBackDetailActivity.start(context, bizId);
        } else if (EnumMessageType.BILL_LIST_APPROVAL.name().equals(bannerInfo.getGotoType())) {
            // 费用单列表管理
            EventBus.getDefault().post(new IndexTabEvent(2));
            // This tab switch, like the one below, closes any Activity context other than
            // MainActivity.
            if (context instanceof Activity && !(context instanceof MainActivity))
                ((Activity) context).finish();
        } else if (EnumMessageType.MAIL_INVOICE.name().equals(bannerInfo.getGotoType())) {
            // 邮箱收件箱
            if (kv != null && kv.get("mail") != null) {
                // Opens the mailbox only when the map carries a mail value.
                MailboxListActivity.startWithEmail(context, kv.get("mail"));
            }
        } else if (EnumMessageType.BILL_LIST_CC.name().equals(bannerInfo.getGotoType())) {
            // 抄送列表
            EventBus.getDefault().post(new IndexTabEvent(4));
            if (context instanceof Activity && !(context instanceof MainActivity))
                ((Activity) context).finish();
        } else if (EnumMessageType.TRAVEL_BOOKING.name().equals(bannerInfo.getGotoType())) {
            // 跳转携程预订
            new BusinessServerApiImpl().getCtripTravelInfo(null, null, null, new CallBack<CtripTravelInfo>() {
                @Override
                public void onFailed(int code, String response, String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(CtripTravelInfo data, String response, String msg) {
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            CommonWebViewActivity.startWithParams(context, data.getUrl(), new HashMap<String, String>());
                        }
                    }
                }
            });
        } else if (EnumMessageType.BOOKING_CENTER.name().equals(bannerInfo.getGotoType())) {
            BookingCenterActvity.start(context);
        } else if (EnumMessageType.REPAYMENT_DETAIL.name().equals(bannerInfo.getGotoType())) {
            // 跳转还款
            RepaymentDetailsActivity.start(context, bizId);
        } else if (EnumMessageType.HOTEL.name().equals(bannerInfo.getGotoType())) {
            // Each travel type passes its own fixed code string to toBusinessTravel.
            toBusinessTravel(context, "3");
        } else if (EnumMessageType.PLANE_TICKET.name().equals(bannerInfo.getGotoType())) {
            toBusinessTravel(context, "2");
        } else if (EnumMessageType.TRADE_CARAVAN.name().equals(bannerInfo.getGotoType())) {
            toBusinessTravel(context, "1");
        } else if (EnumMessageType.TRAIN_TICKET.name().equals(bannerInfo.getGotoType())) {
            toBusinessTravel(context, "4");
        } else if (EnumMessageType.USE_CAR.name().equals(bannerInfo.getGotoType())) {
            toBusinessTravel(context, "5");
        } else if (EnumMessageType.PRIVATE_CAR_PUBLIC.name().equals(bannerInfo.getGotoType())) {
            //跳转到里程补录
            new BusinessServerApiImpl().getMileageRule(new CallBack<MIleAgeSetting>() {
                @Override
                public void onFailed(int code, String response, String msg) {
                    // Failure code 1000022 still carries the mileage settings under data in the
                    // response. They are parsed with Gson and stored under the same four Hawk keys
                    // as the success path, and then a MileageDialog opens for the unfinished
                    // record id instead of the departure screen.
                    if (1000022 == code) {
                        try {
                            String dataJson = (new JSONObject(response)).optString("data");
                            if (!TextUtils.isEmpty(dataJson)){
                                MIleAgeSetting mIleAgeSetting = new Gson().fromJson(dataJson, MIleAgeSetting.class);
                                Hawk.put("KEY_MILEAGE_CHANGE", mIleAgeSetting.getPrivateCarSetting().getAllowsChange());
                                Hawk.put("KEY_MILEAGE_LOCATION_CHANGE", mIleAgeSetting.getPrivateCarSetting().getAllowsAdjustment());
                                Hawk.put("KEY_MILEAGE_CHANGE_KM", mIleAgeSetting.getPrivateCarSetting().getDifferenceKm());
                                Hawk.put("KEY_MILEAGE_CHANGE_PERCENT", mIleAgeSetting.getPrivateCarSetting().getDifferencePercentum());
                                new MileageDialog(context,mIleAgeSetting.getUnOverRecord().getId()).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        // Any other failure shows the server message in a one-button alert.
                        new MyAlertDialog(context).create().reset()
                                .setMessage(msg).setPositiveButton("确定").show();
                    }
                }

                @Override
                public void onSuccess(MIleAgeSetting mIleAgeSetting, String response, String msg) {

                    // The four private-car settings are stored before MileageDepartureActivity
                    // starts, under the same keys that the 1000022 failure path writes.
                    Hawk.put("KEY_MILEAGE_CHANGE", mIleAgeSetting.getPrivateCarSetting().getAllowsChange());
                    Hawk.put("KEY_MILEAGE_LOCATION_CHANGE", mIleAgeSetting.getPrivateCarSetting().getAllowsAdjustment());
                    Hawk.put("KEY_MILEAGE_CHANGE_KM", mIleAgeSetting.getPrivateCarSetting().getDifferenceKm());
                    Hawk.put("KEY_MILEAGE_CHANGE_PERCENT", mIleAgeSetting.getPrivateCarSetting().getDifferencePercentum());

                    MileageDepartureActivity.start(context);
                }
            });

        } else if (EnumMessageType.ORG_LIST.name().equals(bannerInfo.getGotoType())) {
            //组织架构审核
            ARouter.getInstance().build("/mine/MemberReview").navigation();
        } else if (EnumMessageType.SUPPLY_DETAIL.name().equals(bannerInfo.getGotoType())) {
            //提交单据详情
            OtherDocumentsActivity.launch(context, bizId, bannerInfo.getGotoType());
        } else if (EnumMessageType.PROJECT_DETAIL.name().equals(bannerInfo.getGotoType())) {
            //提交单据详情
            if ("APPROVAL_NOTICE".equals(bannerInfo.getType()) || "URGE_NOTICE".equals(bannerInfo.getType())) {
                // Only APPROVAL_NOTICE and URGE_NOTICE banners open the document here, while
                // SUPPLY_DETAIL above opens it for every banner type.
                OtherDocumentsActivity.launch(context, bizId, bannerInfo.getGotoType());
            }

        } else if (EnumMessageType.INVOICE_DETAIL.name().equals(bannerInfo.getGotoType())) {
            //发票详情
            InvoiceDetailActivity.launchWithIdList(context, bizId, null, Constant.optionOne, userInfo, null);
        }

    }
}
