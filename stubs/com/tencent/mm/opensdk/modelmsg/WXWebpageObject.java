// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): a link to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }

    @Override
    public boolean checkArgs() {
        return webpageUrl != null && webpageUrl.length() > 0;
    }

    @Override
    public int type() {
        return 5;
    }
}
