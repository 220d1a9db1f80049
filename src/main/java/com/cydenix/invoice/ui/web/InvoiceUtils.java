/*
 * Imports invoices from Alipay or WeChat and reports the result to a web page as a JSEvent on
 * EventBus, tagged with className and named addInvoiceFromZFBBlock or addInvoiceFromWXBlock. The
 * Alipay path checks the install, fetches an authorization URL, runs OpenAuthTask, and sends the
 * returned token to a batch query whose uuid starts polling. The WeChat path opens the
 * card-package chooser; the chosen cards come back through submitWechatCards, whose import call
 * returns the uuid to poll. A java.util.Timer polls once per second until a success or a failure
 * other than 502000. Shared singleton state (activity, enType, className, selectedCompanyId) is
 * overwritten on every getInstance call, and enType selects the branch that is polled.
 */
package com.cydenix.invoice.ui.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.cydenix.base.BaseActivity;
import com.cydenix.base.BdApplication;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.model.SignInvoiceInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.invoice.WechatCardInfo;
import com.cydenix.base.model.invoice.WechatCardInvoiceInfo;
import com.cydenix.base.model.wechat.AliSginInfo;
import com.cydenix.base.model.wechat.SignWechatInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.blankj.utilcode.utils.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class InvoiceUtils {

    /**
     * 云发票微信导入发票
     */
    public final static String WECHAT_EN_TYPE = "WECHT";
    /**
     * 支付宝导入发票
     */
    public final static String ALIPAY_EN_TYPE = "ALIPAY";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile InvoiceUtils mInstance;
    private Activity activity;
    private String className;
    private String enType;
    private String selectedCompanyId;
    /**
     * Non-null only while polling is active; startPolling refuses to start while either field is
     * set, and stopPolling or cancelPollingTasks clears both.
     */
    private Timer pollTimer;
    private TimerTask pollTask;
    private InvoiceServerApiImpl invoiceApi;

    /**
     * Calling this directly makes a separate object that does not share polling state with the
     * singleton.
     */
    public InvoiceUtils(Activity activity, String enType, String className) {
        this.activity = activity;
        this.enType = enType;
        this.className = className;
        invoiceApi = new InvoiceServerApiImpl();
    }

    /**
     * 支付宝授权结果回调
     */
    private OpenAuthTask.Callback authCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            // A result code of 9000 takes the branch that reads status and token from the bundle.
            // Any other code is shown in a long toast, and an empty list "[]" is posted so the
            // page can finish.
            if (resultCode == 9000) {
                String status = bundle.getString("status");
                // A status of "cancel" is reported to the page as an empty import.
                if ("cancel".equals(status)) { // 取消
                    EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, "[]"));
                } else {
                    String token = bundle.getString("token");
                    boolean isBaseActivity = activity instanceof BaseActivity;
                    // The auth token is sent as the query code together with the current user's
                    // id, which assumes UserManager already holds user info.
                    fetchSignedInvoices(token, UserManager.getInstance().getUserInfo().getUserId());
                }
            } else { // 其他状态值:
                // For example, resultCode 6001 with memo "m" gives the toast text
                // "endCode=6001;memo=m".
                String formatString = String.format("endCode=%d;memo=%s", resultCode, memo);
                Toast.makeText(activity, formatString, Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, "[]"));
            }
        }
    };

    /**
     * Only the first call creates the instance. Every call then overwrites activity, enType and
     * className, so results are reported to the most recent caller. For example, a WECHT call
     * followed by an ALIPAY call leaves enType as ALIPAY for any poll still running.
     */
    public static InvoiceUtils getInstance(Activity activity, String enType, String className) {
        if (mInstance == null) {
            synchronized (InvoiceUtils.class) {
                if (mInstance == null) {
                    mInstance = new InvoiceUtils(activity, enType, className);
                }
            }
        }
        mInstance.activity = activity;
        mInstance.enType = enType;
        mInstance.className = className;
        return mInstance;
    }

    /**
     * 批量查询签名发票
     */
    private void fetchSignedInvoices(String code, String userId) {
        // selectedCompanyId comes from the last startAlipayInvoicing or startWechatInvoicing call.
        invoiceApi.batchQueryInvoices(code, userId, selectedCompanyId, new CallBack<SignInvoiceInfo>() {
            @Override
            public void onFailed(int code, String data, String msg) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoading();
                }
                ToastUtils.show(msg);
                EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, "[]"));
            }

            @Override
            public void onSuccess(SignInvoiceInfo signInvoiceInfo, String data, String msg) {
                // The server uuid starts polling. An empty uuid makes startPolling return without
                // doing anything.
                startPolling(signInvoiceInfo.getUuid());
            }
        });
    }

    /**
     * 支付宝导入查询结果
     */
    private void fetchAlipayInvoices(String uuid) {
        invoiceApi.getAliPayResult(uuid, new CallBack<ArrayList<InvoiceInfo>>() {
            @Override
            public void onFailed(int code, String data, String msg) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoading();
                }
                // Loading is dismissed before the code check. Code 502000 leaves the timer
                // running, so the next tick queries again; any other code stops polling and
                // reports an empty list.
                if (502000 == code) {
                    // 502000在执行中,继续显示轮询进度框
                } else {
                    // 发生错误,停止轮询,弹出错误信息
                    stopPolling();
                    ToastUtils.show(msg);
                    EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, "[]"));
                }
            }

            @Override
            public void onSuccess(ArrayList<InvoiceInfo> aliInvoiceInfos, String data, String msg) {
                // 成功,停止轮询,回调
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoading();
                }
                Gson gson = new Gson();
                // The list is serialized to JSON for the page. An empty result serializes to "[]",
                // which the page sees the same way as a failure.
                String result = gson.toJson(aliInvoiceInfos);
                EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, result));
                stopPolling();
            }
        });
    }

    /**
     * 微信导入查询结果
     */
    private void fetchWechatInvoices(String uuid) {
        invoiceApi.getWechatImportResult(uuid, new CallBack<ArrayList<InvoiceInfo>>() {
            @Override
            public void onFailed(int code, String data, String msg) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoading();
                }
                if (502000 == code) {
                    // 502000在执行中,继续显示轮询进度框
                } else {
                    ToastUtils.show(msg);
                    stopPolling();
                    EventBus.getDefault().post(new JSEvent("addInvoiceFromWXBlock", className, "[]"));
                }
            }

            @Override
            public void onSuccess(ArrayList<InvoiceInfo> wechatInvoiceInfos, String data, String msg) {
                // 成功,停止轮询,回调
                stopPolling();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoading();
                }
                Gson gson = new Gson();
                String result = gson.toJson(wechatInvoiceInfos);
                EventBus.getDefault().post(new JSEvent("addInvoiceFromWXBlock", className, result));
            }
        });
    }

    /**
     * 实际调用微信接口,选择微信卡包中的发票
     */
    private void chooseWechatCard() {
        new UserServerApiImpl().getWechatJsSdkSign(new CallBack<SignWechatInfo>() {
            @Override
            public void onSuccess(SignWechatInfo signWechatInfo, String data, String msg) {
                // The signature, nonce and timestamp come from the server response. The app id and
                // the fixed card type, sign type and multi-select flag are set here.
                ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
                req.appId = BdApplication.wxAppId;
                req.cardType = "INVOICE";
                req.cardSign = signWechatInfo.getSignature(); // 签名由服务端生成
                req.nonceStr = signWechatInfo.getNonceStr();
                req.timeStamp = signWechatInfo.getTimestamp();
                req.signType = "SHA1";
                req.canMultiSelect = "1"; // 多选
                // If checkArgs fails, no request is sent and no event is posted.
                if (req.checkArgs()) {
                    BdApplication.getInstance2().getWxApi().sendReq(req);
                }
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 开始轮询接口
     */
    private void startPolling(final String uuid) {
        // An empty uuid gives nothing to poll.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // Allows only one poll at a time: a call made while a timer or task exists is ignored, so
        // the null checks below always find both fields empty.
        if (pollTimer != null || pollTask != null) {
            return;
        }
        if (null == pollTimer) {
            pollTimer = new Timer();
        }
        if (null == pollTask) {
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread. enType is read at each tick, not
                    // captured, and if it matches neither constant the tick does nothing.
                    if (WECHAT_EN_TYPE.equals(enType)) { // 微信导入方式
                        fetchWechatInvoices(uuid);
                    } else if (ALIPAY_EN_TYPE.equals(enType)) { // 支付宝导入方式
                        fetchAlipayInvoices(uuid);
                    }
                }
            };
        }
        // The first query runs after 100 ms and then every 1000 ms, for example at 0.1 s, 1.1 s
        // and 2.1 s, until stopPolling cancels it.
        pollTimer.schedule(pollTask, 100, 1000);
    }

    /**
     * 停止轮询接口
     */
    private void stopPolling() {
        // Cancelling and nulling both fields lets a later startPolling pass its guard.
        if (null != pollTimer) {
            if (null != pollTimer) {
                pollTimer.cancel();
                pollTimer = null;
            }
            if (null != pollTask) {
                pollTask.cancel();
                pollTask = null;
            }
        }
    }

    /**
     * Cancels the timer and task and clears the fields, so that a later startPolling can run.
     */
    public void cancelPollingTasks() {
        // Unlike stopPolling, this clears the task even when the timer is already null.
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * 判断设备是否安装支付宝
     */
    public boolean isAlipayInstalled() {
        // resolveActivity returns null when no installed app can handle this URI, which is read as
        // "not installed".
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        return componentName != null;
    }

    /**
     * 从支付宝导入发票
     *
     * @param selectCompanyId 所选公司Id
     */
    public void startAlipayInvoicing(String selectCompanyId) {
        // Stored before the install check, so the later batch query uses this company.
        this.selectedCompanyId = selectCompanyId;
        if (!isAlipayInstalled()) {
            ToastUtils.show("未安装支付宝");
            EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, "[]"));
            return;
        }
        launchAlipayAuth(activity);
    }

    /**
     * 从微信导入发票
     */
    public void startWechatInvoicing(String selectCompanyId) {
        this.selectedCompanyId = selectCompanyId;
        // Checks for the package name through AppUtils. If it is missing, an empty result is
        // posted at once.
        if (!AppUtils.isInstallApp(activity, "com.tencent.mm")) {
            ToastUtils.show("未安装微信");
            EventBus.getDefault().post(new JSEvent("addInvoiceFromWXBlock", className, "[]"));
            return;
        }
        chooseWechatCard();
    }

    /**
     * 获取授权地址并启动支付宝授权页面
     */
    private void launchAlipayAuth(final Activity activity) {
        // A failure to fetch the authorization URL is reported to the page as an empty Alipay
        // import.
        new BusinessServerApiImpl().getInvoiceUrl(new CallBack<AliSginInfo>() {
            @Override
            public void onSuccess(AliSginInfo aliAuthInfo, String data, String msg) {
                String url = aliAuthInfo.getInvoiceUrl();
                openAlipayAuth(activity, url);
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                ToastUtils.show(msg);
                EventBus.getDefault().post(new JSEvent("addInvoiceFromZFBBlock", className, "[]"));
            }
        });
    }

    /**
     * 调起阿里授权
     */
    public void openAlipayAuth(Activity activity, String authInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("url", authInfo);
        // authCallback receives the outcome and continues the flow into fetchSignedInvoices.
        new OpenAuthTask(activity).execute("alipaysdk", OpenAuthTask.BizType.Invoice, map, authCallback);
    }

    /**
     * 提交微信发票卡信息(wxCardJsonStr)
     */
    public void submitWechatCards(String wxCardJsonStr) {
        // A null input is reported as an empty WeChat import. An input of "[]" parses to an empty
        // list, and the import call is still made.
        if (wxCardJsonStr == null) {
            EventBus.getDefault().post(new JSEvent("addInvoiceFromWXBlock", className, "[]"));
            return;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic list type so that Gson can build
        // WechatCardInvoiceInfo elements.
        List<WechatCardInvoiceInfo> wechatCardInvoiceInfos = gson.fromJson(wxCardJsonStr, new TypeToken<List<WechatCardInvoiceInfo>>() {
        }.getType());
        List<WechatCardInfo> wechatCardInfos = new ArrayList<>();
        for (WechatCardInvoiceInfo wechatCardInvoiceInfo : wechatCardInvoiceInfos) {
            WechatCardInfo wechatCardInfo = new WechatCardInfo();
            // Copies the snake_case fields of each chosen card into the request model.
            wechatCardInfo.setCardId(wechatCardInvoiceInfo.getCard_id());
            wechatCardInfo.setEncryptCode(wechatCardInvoiceInfo.getEncrypt_code());
            wechatCardInfos.add(wechatCardInfo);
        }
        invoiceApi.importWechatInvoices(wechatCardInfos, UserManager.getInstance().getUserInfo().getUserId(), selectedCompanyId, new CallBack<String>() {
            @Override
            public void onFailed(int code, String data, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String uuid, String data, String msg) {
                // Polling follows the WeChat branch only if enType is still WECHAT_EN_TYPE when
                // the timer ticks.
                startPolling(uuid);
            }
        });
    }
}
