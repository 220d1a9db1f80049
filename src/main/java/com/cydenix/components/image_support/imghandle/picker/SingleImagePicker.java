/*
 * Single-image picker that opens the system ACTION_PICK chooser for any image type. It returns the
 * chosen item's content Uri, not a file path, to the listener. Camera capture and the custom
 * selector do nothing in this class.
 */
package com.cydenix.components.image_support.imghandle.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SingleImagePicker extends BasePicker {

    public SingleImagePicker() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Both a listener and a result intent are needed. The list holds just data.getData(),
            // which can itself be null.
            if (listener != null && data != null) {
                List<Uri> list = new ArrayList<>();
                list.add(data.getData());
                listener.onImagesPicked(list, null);
            }
        }
    }

    @Override
    public void pickImage() {

        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void takePhoto(Activity activity) {

    }

    @Override
    public void openSelector() {
    }
}
