/*
 * Contract for the step between picking and uploading: initialise it with an activity and a
 * request code, pass each info to crop, forward activity results, and receive each finished info
 * through Listener.onCropped.
 */
package com.cydenix.components.image_support.imghandle.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;

/**
 * 声明：用来处理各种图片的操作，比如裁剪
 */
public interface IImageCrop {
    interface Listener {
        void onCropped(ImageUploadInfo info);
    }

    void setListener(Listener listener);

    void init(Activity activity, int requestCode);

    void crop(ImageUploadInfo imageUploadInfo);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    String getPathFromUri(Uri uri);
}
