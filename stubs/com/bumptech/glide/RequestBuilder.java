// Stand-in for Glide (com.bumptech.glide): decodes the image at a Uri on a worker thread, scaled down to
// the override size, and shows it in the ImageView (the placeholder meanwhile).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {

    private final Context context;
    private Uri uri;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        // Sets the view's scale type, whereas Glide applies fitCenter or centerCrop to the decoded
        // bitmap itself.
        if (options.getScaleType() != null) {
            view.setScaleType(options.getScaleType());
        }
        view.setImageDrawable(options.getPlaceholder());
        view.setTag(uri);
        final Uri source = uri;
        new Thread(() -> {
            final Bitmap bitmap = decode(source);
            view.post(() -> {
                if (bitmap != null && source.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        }, "glide-load").start();
    }

    private Bitmap decode(Uri source) {
        if (source == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            int width = options.getOverrideWidth();
            int height = options.getOverrideHeight();
            int sample = 1;
            // Override only picks a power-of-two sample size, unlike Glide's exact resize: a
            // 4000×3000 image with override(500, 500) decodes at sample 4, about 1000×750.
            while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            decode.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, decode);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
