package com.cydenix.components.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Makes the view of one banner page and shows one image item in it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * Called once per page, end copies included; null leaves that page out.
     */
    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
