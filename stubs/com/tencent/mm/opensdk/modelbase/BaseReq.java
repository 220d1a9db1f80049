// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * Unlike the SDK's BaseReq, this one has no toBundle or fromBundle.
 */
public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();
}
