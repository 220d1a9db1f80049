// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): the message a share
// sends (title, description, thumbnail and one media object).
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {

    public interface IMediaObject {
        boolean checkArgs();

        int type();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
        this(null);
    }

    public WXMediaMessage(IMediaObject object) {
        mediaObject = object;
    }
}
