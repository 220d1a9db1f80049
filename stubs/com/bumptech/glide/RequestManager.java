// Stand-in for Glide (com.bumptech.glide): starts loads for one context (a GIF is shown as its first
// frame).
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder(context);
    }

    /**
     * Unlike Glide, this gives a still bitmap rather than an animated GIF.
     */
    public RequestBuilder asGif() {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context).load(uri);
    }
}
