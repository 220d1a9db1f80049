// Stand-in for Glide (com.bumptech.glide): the entry point, with(context) gives a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
