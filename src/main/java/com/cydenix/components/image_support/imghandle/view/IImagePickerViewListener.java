/*
 * Callback contract for an image picker view. Most methods report an event with the affected
 * ImageUploadInfo items: clicks, retries, upload failures, finished uploads, new selections, list
 * changes, reorders or removals. isSingleSelect is the only member that returns a value.
 */
package com.cydenix.components.image_support.imghandle.view;

import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;

import java.util.List;

public interface IImagePickerViewListener {

    void onImageClicked(ImageUploadInfo info);

    void onImageRetry(ImageUploadInfo info);

    void onImageUploadFailed(ImageUploadInfo info);

    void onImagesUploaded(List<ImageUploadInfo> imageList);

    void onImagesSelected(List<ImageUploadInfo> imageList);

    void onImageListChanged(List<ImageUploadInfo> imageList);

    void onImagesReordered(List<ImageUploadInfo> newFormat);

    void onItemRemoved(List<ImageUploadInfo> infoList, int position);

    boolean isSingleSelect();
}
