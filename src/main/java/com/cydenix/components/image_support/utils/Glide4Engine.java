package com.cydenix.components.image_support.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Image loading for the Matisse picker, built on Glide.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.D(context)
                .d(uri)
                .b(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).C())
                .q1(imageView);
    }

    @Override
    public void c(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.D(context)
                .x()
                .d(uri)
                .b(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).C())
                .q1(imageView);
    }

    @Override
    public void d(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.D(context)
                .u()
                .d(uri)
                .b(new RequestOptions()
                        .override(resize, resize)
                        .F0(placeholder)
                        .i())
                .q1(imageView);
    }

    @Override
    public void e(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        d(context, resize, placeholder, imageView, uri);
    }

    @Override
    public boolean b() {
        return true;
    }
}
