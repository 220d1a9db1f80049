package com.cydenix.components.image_support;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the system's image picker for a result: one picture (single) or up to count pictures
 * (multi), optionally offering the camera as well. The picked pictures come back as the result
 * Intent's Uris.
 */
public class MultiImageSelector {

    /**
     * Defaults: a multi pick of up to 9 pictures, with the camera offered.
     */
    private boolean multi = true;
    private int count = 9;
    private boolean showCamera = true;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /**
     * The most pictures a multi pick asks for; pickers that cannot limit the count return more,
     * and the caller keeps what it can take.
     */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when multi is set and count is above 1, so count(1)
        // gives a single pick.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi && count > 1);
        Intent intent = pick;
        if (showCamera) {
            // The chooser lists the camera next to the pickers. A null title leaves the system's
            // default title.
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
