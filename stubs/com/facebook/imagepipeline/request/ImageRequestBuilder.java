// Stand-in for Fresco (com.facebook.fresco): builds an ImageRequest.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {
    private Uri mSourceUri;
    private ResizeOptions mResizeOptions;

    private ImageRequestBuilder() {
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder().setSource(uri);
    }

    public ImageRequestBuilder setSource(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        mSourceUri = uri;
        return this;
    }

    public Uri getSourceUri() {
        return mSourceUri;
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        mResizeOptions = resizeOptions;
        return this;
    }

    public ResizeOptions getResizeOptions() {
        return mResizeOptions;
    }

    /**
     * Skips Fresco's URI checks, so a res URI without a numeric id only fails when it is loaded.
     */
    public ImageRequest build() {
        return new ImageRequest(this);
    }
}
