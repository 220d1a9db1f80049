// Stand-in for Fresco (com.facebook.fresco): what to load (source URI) and at what size.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {
    private final Uri mSourceUri;
    private final ResizeOptions mResizeOptions;

    ImageRequest(ImageRequestBuilder builder) {
        mSourceUri = builder.getSourceUri();
        mResizeOptions = builder.getResizeOptions();
    }

    public Uri getSourceUri() {
        return mSourceUri;
    }

    public ResizeOptions getResizeOptions() {
        return mResizeOptions;
    }
}
