/*
 * Loads images into Fresco SimpleDraweeViews. loadImage sets a URI directly and falls back to a
 * bundled default mipmap when the URL is empty. loadImageWhenSized waits until the view has a
 * measured size, then passes that size to loadResizedImage. loadResizedImage builds an image
 * request with resize options, so the image is decoded near the view's size.
 */
package com.cydenix.common;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {
    public ImageLoader() {
    }

    public static void loadImage(String imgUrl, SimpleDraweeView view) {
        if (!TextUtils.isEmpty(imgUrl)) {
            view.setImageURI(imgUrl);
        } else {
            view.setImageURI("res://mipmap/" + R.mipmap.ico_default);
        }
    }

    public static void loadImageWhenSized(final String imageUrl, final SimpleDraweeView draweeView) {
        // A view that has not been laid out reports 0. SizeUtils.forceGetViewSize defers the load
        // until a size is available, so resize options are not built from zero.
        if (draweeView.getWidth() == 0 || draweeView.getHeight() == 0) {
            SizeUtils.forceGetViewSize(draweeView, new SizeUtils.onGetSizeListener() {
                @Override
                public void onGetSize(View view) {
                    ImageLoader.loadResizedImage(imageUrl, draweeView, view.getWidth(), view.getHeight());
                }
            });
        } else {
            ImageLoader.loadResizedImage(imageUrl, draweeView, draweeView.getWidth(), draweeView.getHeight());
        }
    }

    /**
     * 加载重拉伸图片
     */
    public static synchronized void loadResizedImage(final String url, final SimpleDraweeView draweeView, int width, int height) {
        // Without a usable size the URL is set plainly with no resize options; concatenating with
        // "" turns a null url into the text "null".
        if (width == 0 || height == 0) {
            LogUtils.e("tag", "width:" + width + " height:" + height);
            draweeView.setImageURI(Uri.parse("" + url));
        } else {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("" + url))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request);
            draweeView.setController((PipelineDraweeController) controller.build());
        }
    }


}
