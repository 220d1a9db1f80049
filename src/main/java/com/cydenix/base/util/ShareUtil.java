/*
 * Shares images, text and web pages to a WeChat chat or the timeline through the OpenSDK. Each
 * share method fills a WXMediaMessage, wraps it in a SendMessageToWX request tagged with its own
 * transaction string, and sends it through the application's WeChat API object. When sending
 * fails, a runnable posted to the application's handler shows a toast whose text depends on
 * whether the WeChat package is installed. Web page shares download and shrink a thumbnail,
 * falling back to a bundled icon.
 */
package com.cydenix.base.util;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydenix.base.BdApplication;
import com.cydenix.base.R;
import com.cydenix.base.model.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareUtil {
    /**
     * Descending JPEG qualities, tried in turn while a downloaded thumbnail stays over 30 KB.
     */
    private static int[] THUMB_QUALITIES = {80, 60, 40, 20, 15, 10, 8, 5, 2};
    /**
     * Side length in pixels of the square thumbnail made for image shares.
     */
    private static final int THUMB_SIZE = 128;
    private static final String WX_MIN_PROGRAM_TRANSACTION = "com.briletec.invoice.share_to_wx_min_program";
    private static final String WEBPAGE_TRANSACTION = "com.briletec.invoice.share_webpage_to_wx";
    private static final String IMAGE_TRANSACTION = "com.briletec.invoice.share_image_to_wx";
    private static final String TEXT_TRANSACTION = "com.briletec.invoice.share_text_to_wx";
    private static final String IMAGE_SHARE_KEY = "share_image";

    /**
     * Encodes the bitmap as JPEG at the given quality (0 to 100) and returns the bytes; the pixel
     * dimensions are unchanged.
     */
    private static byte[] compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    private static byte[] downloadThumbnail(String imgUrl) throws IOException {
        // Appends an image-processing query that requests a 100 by 100 resize from the image
        // server.
        String orginUrl = imgUrl + "?x-oss-process=image/resize,w_100,h_100";
        URL url = null;
        url = new URL(orginUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.connect();
        InputStream is = conn.getInputStream();
        //返回200 表示成功
        byte[] thumb = new byte[0];
        // Any status other than 200 returns an empty array.
        if (conn.getResponseCode() == 200) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // The whole body is read into memory before any compression.
            while ((len = is.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            outStream.close();
            is.close();

            thumb = outStream.toByteArray();
            int origin = thumb.length;

            // Caps the quality: only qualities below 3,072,000 divided by the original byte count
            // are applied, so larger images start at lower qualities.
            int scalParam = 3072 * 1000 / origin;
            // Example: a 60,000-byte image gives scalParam 51, so 80 and 60 are passed over and 40
            // is applied; each later pass decodes the current bytes and compresses again, until
            // they are 30,720 bytes or less or the list ends.
            for (int i = 0; i < THUMB_QUALITIES.length; i++) {
                if (thumb.length > 30 * 1024) {
                    //对图片做压缩
                    if (THUMB_QUALITIES[i] < scalParam) {
                        //压缩图片质量
                        Bitmap bitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
                        thumb = compressBitmap(bitmap, THUMB_QUALITIES[i]);
                    }
                } else {
                    break;
                }
            }
        }
        return thumb;
    }

    /**
     * Stretches to 128 by 128 without keeping the aspect ratio.
     */
    public static Bitmap scaleThumbnail(Bitmap thumbBmp) {
        return Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE, THUMB_SIZE, true);
    }

    public static void shareImageToWx(Bitmap bitmap, boolean toSession) {
        // The full bitmap is the shared image; a scaled copy encoded at quality 100 is the
        // thumbnail.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        Bitmap thumb = scaleThumbnail(bitmap);
        message.thumbData = compressBitmap(thumb, 100);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = IMAGE_TRANSACTION;
        req.message = message;
        // toSession picks a chat session; otherwise the share goes to the timeline.
        if (toSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The send result is captured as final so the posted runnable can read it.
        final boolean sent = BdApplication.getInstance2().getWxApi().sendReq(req);
        BdApplication.getInstance2().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!sent) {
                    try {
                        // getPackageInfo throws NameNotFoundException when WeChat isn't installed,
                        // which selects the install prompt instead of the generic failure toast.
                        BdApplication.getInstance2().getApplicationContext().getPackageManager()
                                .getPackageInfo("com.tencent.mm", 0);
                        Toast.makeText(BdApplication.getInstance2().getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(BdApplication.getInstance2().getApplicationContext(), "分享失败,请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public static void shareTextToWx(String text, boolean toSession) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        // The text is also used as the message description.
        message.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TEXT_TRANSACTION;
        req.message = message;
        if (toSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        final boolean sent = BdApplication.getInstance2().getWxApi().sendReq(req);
        BdApplication.getInstance2().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!sent) {
                    try {
                        BdApplication.getInstance2().getApplicationContext().getPackageManager()
                                .getPackageInfo("com.tencent.mm", 0);
                        Toast.makeText(BdApplication.getInstance2().getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(BdApplication.getInstance2().getApplicationContext(), "分享失败,请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * When a thumbnail URL is set, this performs a blocking HTTP download on the calling thread.
     */
    public static void shareWebpageToWx(ShareInfo shareInfo, boolean toSession) throws IOException {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getContent();
        if (!TextUtils.isEmpty(shareInfo.getThumbnail())) {
            try {
                // A failed download falls back to the bundled default icon, as does a missing URL
                // below.
                msg.thumbData = downloadThumbnail(shareInfo.getThumbnail());
            } catch (IOException e) {
                e.printStackTrace();
                Bitmap bmp = BitmapFactory.decodeResource(BdApplication.getInstance2().getApplicationContext().getResources(), R.mipmap.share_icon_def);
                msg.thumbData = compressBitmap(bmp, 100);
            }
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(BdApplication.getInstance2().getApplicationContext().getResources(), R.mipmap.share_icon_def);
            msg.thumbData = compressBitmap(bmp, 100);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WEBPAGE_TRANSACTION;
        req.message = msg;
        if (toSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // Same failure handling as the image and text shares.
        final boolean sent = BdApplication.getInstance2().getWxApi().sendReq(req);
        BdApplication.getInstance2().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!sent) {
                    try {
                        BdApplication.getInstance2().getApplicationContext().getPackageManager()
                                .getPackageInfo("com.tencent.mm", 0);
                        Toast.makeText(BdApplication.getInstance2().getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(BdApplication.getInstance2().getApplicationContext(), "分享失败,请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
