// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk): a message to share: title, description, thumbnail
// and content object.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
        int type();

        boolean checkArgs();
    }

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    final boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs()
                && (thumbData == null || thumbData.length <= 65536);
    }
}
