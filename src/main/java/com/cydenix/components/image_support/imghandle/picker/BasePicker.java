/*
 * Base class that stores what every picker needs to launch a chooser and report back: the host
 * activity, the request codes, the selection limit, single or multi mode and the result listener.
 * Concrete pickers read these fields when they start activities and when they match results.
 * attach must be called before any launch, because the stored activity and request code are used
 * then.
 */
package com.cydenix.components.image_support.imghandle.picker;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public abstract class BasePicker implements IImagePicker {

    public Activity activity;
    public int requestCode;
    /**
     * Request code for camera capture. It is kept separate from requestCode so that
     * onActivityResult can tell a capture result from a gallery result.
     */
    public int captureRequestCode = 0x64;
    public int maxCount = 9;
    public Listener listener;
    public boolean singleMode = false;

    public BasePicker() {
    }

    @Override
    public void attach(Activity activity, int resultCode) {
        this.activity = activity;
        this.requestCode = resultCode;
    }


    @Override
    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    @Override
    public void setMaxCount(int pics) {
        this.maxCount = pics;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void deliverPaths(List<String> path) {
        // Sends paths only, with a null Uri list. If no listener is set, nothing happens.
        if (listener != null) {
            listener.onImagesPicked(null, path);
        }
    }

    /**
     * Does nothing by default. Subclasses that start activities override this to turn the activity
     * result into a listener call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
