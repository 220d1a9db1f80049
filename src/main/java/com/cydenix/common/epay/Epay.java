/*
 * Starts a WeChat payment with the WeChat open SDK. pay records the caller's class name in a
 * static field and, for TYPE_WECHAT, calls payWithWeChat. That method creates and registers the
 * API with the order's app id and checks that WeChat is installed. If it is, sendPayRequest copies
 * the server-signed order fields into a PayReq and sends it. Otherwise it shows a toast and sends
 * nothing.
 */
package com.cydenix.common.epay;

import android.content.Context;

import com.cydenix.common.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Epay {

    public String tag = Epay.class.getSimpleName();
    private IWXAPI wxApi;
    private Context context;
    /**
     * Static and overwritten on every pay call, so only the most recent caller's name is kept;
     * PayEvent also carries a className.
     */
    public static String className;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_WECHAT = 1;

    private OnPayResultCallBack payResultCallBack = null;



    public Epay(Context context) {
        this.context = context;
    }

    // 发送支付请求
    private void sendPayRequest(PayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerId();  // 商家id（向微信申请的partnerId）
        req.prepayId = payInfo.getPrepayId();    // 预支付订单号
        req.nonceStr = payInfo.getNonceStr();    // 随机字符串
        req.timeStamp = payInfo.getTimeStamp();  // 时间戳
        req.packageValue = "Sign=WXPay";     // 暂填写固定值Sign=WXPay
        req.sign = payInfo.getSign();            // 签名
        wxApi.sendReq(req);
    }


    /**
     * 微信支付
     *
     * @param type 支付类型本地标识
     */
    public void pay(PayInfo info, final String payInfo, String className, int type) {
        // Stored before the switch, so it is updated even for TYPE_DEFAULT, which performs no
        // payment.
        Epay.className = className;
        switch (type) {
            case TYPE_DEFAULT:
                break;
            case TYPE_WECHAT:
                payWithWeChat(info);
        }
    }

    public void setPayResultCallBack(OnPayResultCallBack payResultCallBack) {
        this.payResultCallBack = payResultCallBack;
    }

    /**
     * 微信支付
     */
    public void payWithWeChat(PayInfo info) {
        // A new API object is created and registered with the order's app id on each payment,
        // replacing the previous one.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(info.getAppid());
        boolean isInstall = wxApi.isWXAppInstalled();
        if (!isInstall) {
            ToastUtils.show("未安装微信");
        } else {
            sendPayRequest(info);
        }
    }

    public interface OnPayResultCallBack {
        void onResult(final int type, final String txt);
    }
}
