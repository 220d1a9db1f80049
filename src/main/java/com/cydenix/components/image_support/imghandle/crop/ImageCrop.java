/*
 * Uses BaseCrop's queued compression unchanged, and only remembers the last info passed to crop.
 */
package com.cydenix.components.image_support.imghandle.crop;

import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;

public class ImageCrop extends BaseCrop {
    private ImageUploadInfo uploadInfo;

    @Override
    public void crop(ImageUploadInfo imageUploadInfo) {
        super.crop(imageUploadInfo);
        uploadInfo = imageUploadInfo;
    }
}
