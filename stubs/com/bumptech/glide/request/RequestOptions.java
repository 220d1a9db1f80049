// Stand-in for Glide (com.bumptech.glide): the size, scaling, placeholder and priority of a load.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

public class RequestOptions {

    int overrideWidth = -1;
    int overrideHeight = -1;
    ImageView.ScaleType scaleType;
    Drawable placeholder;
    Priority priority = Priority.NORMAL;

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    /**
     * The priority is stored but never read in this stub, whereas Glide orders pending loads by
     * it.
     */
    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestOptions fitCenter() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public RequestOptions centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }
}
