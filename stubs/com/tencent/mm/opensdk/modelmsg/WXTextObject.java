// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): a text to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    public WXTextObject() {
    }

    public WXTextObject(String text) {
        this.text = text;
    }

    @Override
    public boolean checkArgs() {
        return text != null && text.length() > 0;
    }

    @Override
    public int type() {
        return 1;
    }
}
