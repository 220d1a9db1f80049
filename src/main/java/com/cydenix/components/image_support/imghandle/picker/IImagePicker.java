/*
 * Contract for an image picker driven by a host activity. A caller configures it with attach and
 * the setters, launches it with pickImage, takePhoto or openSelector, and then forwards the
 * activity result to onActivityResult so that the Listener receives Uris or file paths.
 */
package com.cydenix.components.image_support.imghandle.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public interface IImagePicker {
    void takePhoto(Activity activity);

    void openSelector();

    interface Listener {
        void onImagesPicked(List<Uri> files, List<String> filePaths);
    }

    void attach(Activity activity, int resultCode);

    void setSingleMode(boolean singleMode);

    void setMaxCount(int maxCount);

    void setListener(Listener listener);

    void pickImage();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void deliverPaths(List<String> path);
}
