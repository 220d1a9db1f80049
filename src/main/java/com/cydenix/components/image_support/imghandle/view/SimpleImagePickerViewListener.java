/*
 * Abstract adapter for the picker listener. It gives five callbacks empty bodies and makes
 * isSingleSelect return false. Subclasses therefore need to implement only onImagesUploaded,
 * onImagesSelected and onImagesReordered.
 */
package com.cydenix.components.image_support.imghandle.view;

import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;

import java.util.List;

public abstract class SimpleImagePickerViewListener implements IImagePickerViewListener {

    @Override
    public void onImageListChanged(List<ImageUploadInfo> imageList) {

    }

    @Override
    public void onImageClicked(ImageUploadInfo info) {

    }

    @Override
    public void onImageRetry(ImageUploadInfo info) {

    }

    @Override
    public void onItemRemoved(List<ImageUploadInfo> infoList, int position) {

    }

    @Override
    public void onImageUploadFailed(ImageUploadInfo info) {

    }

    @Override
    public boolean isSingleSelect() {
        return false;
    }
}
