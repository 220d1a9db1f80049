/*
 * Passes each intent, from onCreate or onNewIntent, to the app's WeChat API, which calls back
 * onReq or onResp; the activity finishes after either, or at once when the intent is not handled.
 * Only sign-in and card-package responses are posted on the default EventBus.
 */
package com.cydenix.invoice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cydenix.base.BdApplication;
import com.cydenix.base.enent.WechatAuthEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：WeChat starts it with its answer; sign-in and card-package answers go out as a
 * WechatAuthEvent (code = the auth code, or the error code such as "-2" when the user cancelled).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!BdApplication.getInstance().getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatAuthEvent event = new WechatAuthEvent();
        if (resp instanceof SendAuth.Resp) {
            event.type = WechatAuthEvent.TYPE.binding;
            event.code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : String.valueOf(resp.errCode);
            EventBus.getDefault().post(event);
        } else if (resp instanceof ChooseCardFromWXCardPackage.Resp) {
            event.type = WechatAuthEvent.TYPE.invoice;
            // Here code always holds the error code as text, success included, and jsonInvoice
            // gets the card list only on ERR_OK.
            event.code = String.valueOf(resp.errCode);
            event.jsonInvoice = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((ChooseCardFromWXCardPackage.Resp) resp).cardItemList : null;
            EventBus.getDefault().post(event);
        }
        // Any other response type posts nothing but still closes the activity.
        finish();
    }
}
