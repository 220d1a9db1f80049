// Stand-in for Fresco (com.facebook.fresco): an ImageView that loads the URI it is given.
// res:// URIs show the resource whose id is the last path segment; file://, content:// and asset://
// URIs are decoded on the spot; http(s) URIs are fetched with OkHttp off the main thread and shown
// on the main thread, unless the view was given something else meanwhile. A request's ResizeOptions
// decode the image down to about that size.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike Fresco, which decodes every image off the main thread and keeps images in memory and disk
 * caches, this stub caches nothing, fetches http(s) images anew each time and decodes file,
 * content and asset images on the calling thread.
 */
public class SimpleDraweeView extends ImageView {
    private static final String TAG = "SimpleDraweeView";
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * Only holds the rounding it is given: unlike Fresco, the shown image is never rounded.
     */
    private final GenericDraweeHierarchy mHierarchy = new GenericDraweeHierarchy();
    private DraweeController mController;
    /** Bumped by every new image, so a late network answer for an older one is dropped. */
    private int mGeneration;

    /**
     * Works without Fresco.initialize, unlike Fresco, whose SimpleDraweeView throws when it was
     * not initialized.
     */
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return mHierarchy;
    }

    public DraweeController getController() {
        return mController;
    }

    public void setController(DraweeController draweeController) {
        mController = draweeController;
        int generation = ++mGeneration;
        ImageRequest request = draweeController instanceof PipelineDraweeController
                ? ((PipelineDraweeController) draweeController).getImageRequest() : null;
        if (request == null) {
            super.setImageDrawable(null);
        } else {
            load(request.getSourceUri(), request.getResizeOptions(), generation);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(uri == null ? null : Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).build())
                .build());
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }

    @Override
    public void setImageResource(int resId) {
        mController = null;
        mGeneration++;
        super.setImageResource(resId);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        mController = null;
        mGeneration++;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mController = null;
        mGeneration++;
        super.setImageBitmap(bm);
    }

    private void load(final Uri uri, final ResizeOptions resize, final int generation) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        try {
            switch (scheme) {
                case "res":
                    super.setImageResource(Integer.parseInt(uri.getLastPathSegment()));
                    return;
                case "file":
                    try (InputStream in = new FileInputStream(uri.getPath())) {
                        show(decode(readAll(in), resize), uri);
                    }
                    return;
                case "content":
                    try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                        show(decode(readAll(in), resize), uri);
                    }
                    return;
                case "asset":
                    try (InputStream in = getContext().getAssets().open(uri.getPath().substring(1))) {
                        show(decode(readAll(in), resize), uri);
                    }
                    return;
                case "http":
                case "https":
                    super.setImageDrawable(null);
                    NETWORK.execute(() -> fetch(uri, resize, generation));
                    return;
                default:
                    Log.w(TAG, "Unsupported uri scheme! Uri is: " + uri);
                    super.setImageDrawable(null);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Failed to load " + uri + ": " + e);
            super.setImageDrawable(null);
        }
    }

    private void fetch(final Uri uri, ResizeOptions resize, final int generation) {
        Bitmap bitmap = null;
        try (Response response = client().newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                bitmap = decode(body.bytes(), resize);
            } else {
                Log.w(TAG, "Failed to fetch " + uri + ": HTTP " + response.code());
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Failed to fetch " + uri + ": " + e);
        }
        final Bitmap result = bitmap;
        MAIN.post(() -> {
            if (generation == mGeneration && result != null) {
                show(result, uri);
            }
        });
    }

    private void show(Bitmap bitmap, Uri uri) {
        if (bitmap == null) {
            Log.w(TAG, "Cannot decode " + uri);
        }
        // ImageView.setImageBitmap goes through this view's setImageDrawable, which drops the
        // controller, so the drawable is set on ImageView directly.
        super.setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static Bitmap decode(byte[] data, ResizeOptions resize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (Fresco.getConfig() != null) {
            options.inPreferredConfig = Fresco.getConfig().getBitmapConfig();
        }
        if (resize != null && resize.width > 0 && resize.height > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= resize.width && bounds.outHeight / (sample * 2) >= resize.height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
