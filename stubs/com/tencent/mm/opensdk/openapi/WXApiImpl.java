// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): plain stand-in for
// WeChat itself. WeChat counts as installed when the package com.tencent.mm is; a request then gets
// the answer WeChat gives when the user agrees (sign-in: a new one-time auth code; share: sent; card
// package: no invoice cards chosen; payment: unpaid), delivered as WeChat does it: by starting the
// app's <package>.wxapi.WXEntryActivity (WXPayEntryActivity for payment) with the answer in the
// intent, which the activity reads with handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

final class WXApiImpl implements IWXAPI {
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;
    private String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId != null) {
            this.appId = appId;
        }
        return isWXAppInstalled();
    }

    @Override
    public void unregisterApp() {
        appId = null;
    }

    @Override
    public boolean isWXAppInstalled() {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs() || !isWXAppInstalled()) {
            return false;
        }
        BaseResp resp = answer(req);
        if (resp == null) {
            return false;
        }
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        String target = req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + target);
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("_wxapi_appid", appId);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return true; // WeChat took the request; the app has no activity to answer to
        }
        context.startActivity(intent);
        return true;
    }

    private static BaseResp answer(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = ((SendAuth.Req) req).state;
            return resp;
        } else if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            return resp;
        } else if (req instanceof ChooseCardFromWXCardPackage.Req) {
            ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.cardItemList = "[]";
            return resp;
        } else if (req instanceof PayReq) {
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "unpaid";
            resp.prepayId = ((PayReq) req).prepayId;
            return resp;
        }
        return null;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || intent.getExtras() == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        BaseResp resp;
        switch (extras.getInt("_wxapi_command_type", ConstantsAPI.COMMAND_UNKNOWN)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE:
                resp = new ChooseCardFromWXCardPackage.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }

    @Override
    public void detach() {
    }
}
