// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk): makes the app's link to WeChat. The WeChat app is
// not there: isWXAppInstalled is false unless a test says otherwise (setTestWXAppInstalled), and
// sendReq keeps the request (getLastTestReq) and sends it only when WeChat counts as installed
// and the request is complete; nothing answers it, so a payment stays unpaid. WeChat's answer
// comes as an Intent whose extras hold BaseResp.toBundle; handleIntent turns it back into the
// response and hands it to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    private static boolean wxAppInstalled = false;
    private static BaseReq lastReq;

    private WXAPIFactory() {
    }

    /** Test hook: whether the WeChat app counts as installed. */
    public static void setTestWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    /** Test hook: the last request any link was asked to send, or null. */
    public static BaseReq getLastTestReq() {
        return lastReq;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature and context are ignored here. The real SDK checks WeChat's signing when
        // checkSignature is true.
        return new Api(appId);
    }

    private static final class Api implements IWXAPI {

        private String appId;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) {
                this.appId = appId;
            }
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            return wxAppInstalled && req != null && req.checkArgs();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null || !extras.containsKey("wx_command_type")) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt("wx_command_type")) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp(extras);
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp(extras);
                    break;
                case ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE:
                    resp = new ChooseCardFromWXCardPackage.Resp(extras);
                    break;
                // A payment answer gives false here. The real SDK hands it to onResp as a PayResp.
                default:
                    return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
