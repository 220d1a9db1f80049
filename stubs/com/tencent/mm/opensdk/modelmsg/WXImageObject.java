// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk): an image, kept as JPEG bytes.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }

    @Override
    public int type() {
        return 2;
    }

    @Override
    public boolean checkArgs() {
        // This stub sets no upper size limit, unlike the OpenSDK, which rejects oversized image
        // data.
        return imageData != null && imageData.length > 0;
    }
}
