/*
 * Handles callbacks from the Tencent XG push receiver. A notification tap is routed in one of
 * three ways: into an open web page's JavaScript, into BannerHandle from the current screen, or
 * stored locally with the app then launched. A shown notification posts a WaitNumEvent on the
 * default EventBus. The registration, tag, attribute and account callbacks either log their name
 * or do nothing.
 */
package com.cydenix.invoice.receiver;

import android.app.Activity;
import android.content.Context;

import com.cydenix.base.BdApplication;
import com.cydenix.base.databinding.FragmentCommonWebViewBinding;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.cydenix.base.web.CommonWebViewActivity;
import com.cydenix.base.web.CommonWebViewFragment;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PushReceiver extends XGPushBaseReceiver {

    public static boolean enabled = true;

    // 消息被点击
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Both arguments are used later, so a missing one ends handling early.
        if (context == null || message == null) {
            return;
        }
        // Only tap actions are handled; a dismissed notification falls into an empty branch.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            handleClickedMessage(context, message);
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {

        }
    }

    /**
     * If a web page is open, the payload goes to its JavaScript. Otherwise it is handled in the
     * app from its current screen, or stored and the app launched when WebMainActivity is not running.
     */
    private void handleClickedMessage(final Context context, final XGPushClickedResult message) {
        final String customContent = message.getCustomContent();
        // The payload is parsed once as a BannerInfo for the two in-app paths; the raw string is
        // kept for the web path.
        BannerInfo bannerInfo = new Gson().fromJson(customContent, BannerInfo.class);
        for (Activity activity : BdApplication.getInstance().getActivities()) {
            // The first web activity found ends handling even when its fragment is null, so the
            // banner paths below are not tried.
            if (activity instanceof CommonWebViewActivity) {
                final CommonWebViewFragment fragment = ((CommonWebViewActivity) activity).webFragment;
                if (fragment != null) {
                    final String jsArgument = toJsArgument(customContent);
                    // WebView calls must run on the UI thread, and the receiver is not guaranteed
                    // to be on it.
                    activity.runOnUiThread(() -> ((FragmentCommonWebViewBinding) fragment.binding)
                            .webView
                            .loadUrl("javascript:messagePushBlock(" + jsArgument + ")"));
                }
                // Returning here means the web page alone receives the payload.
                return;
            }
        }
        if (BdApplication.getInstance().getActivityByName(WebMainActivity.class.getSimpleName()) != null) {
            List<Activity> screens = BdApplication.getInstance().getActivities();
            // The last entry of the tracked activity list is used as the context for handling the
            // banner.
            new BannerHandle().onClickHandle(screens.get(screens.size() - 1), bannerInfo);
        } else {
            // When WebMainActivity is not running, the banner is stored under this key before the
            // app is launched.
            Hawk.put("LOCAL_UN_HANDLE_BANNER", bannerInfo);
            AppUtils.launchApp(context, BdApplication.getInstance().getPackageName());
        }
    }

    /**
     * Turns the payload into a JSON literal that can be embedded as a JavaScript argument, or
     * "null" when Gson yields no element, for example for a null input.
     */
    private static String toJsArgument(String customContent) {
        Gson gson = new Gson();
        JsonElement element = gson.fromJson(customContent, JsonElement.class);
        String json = element == null ? "null" : gson.toJson(element);
        return json.replace("%", "\\u0025");
    }

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        LogUtils.e(getClass().getName(), "onNotifactionShowedResult");
        String customContent = xgPushShowedResult.getCustomContent();
        BannerInfo bannerInfo = new Gson().fromJson(customContent, BannerInfo.class);
        // Posted for every shown notification, whatever its payload.
        EventBus.getDefault().post(new WaitNumEvent());
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        LogUtils.e(getClass().getName(), "onTextMessage");
    }

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        LogUtils.e(getClass().getName(), "onRegisterResult");

    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        LogUtils.e(getClass().getName(), "onUnregisterResult");

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        LogUtils.e(getClass().getName(), "onSetTagResult");

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        LogUtils.e(getClass().getName(), "onDeleteTagResult");

    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

}
