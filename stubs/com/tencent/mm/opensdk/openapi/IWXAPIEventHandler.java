// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): receives what
// IWXAPI.handleIntent reads out of the intent WeChat started the app's wxapi activity with.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
