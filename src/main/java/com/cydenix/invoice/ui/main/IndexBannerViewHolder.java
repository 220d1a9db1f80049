/*
 * Supplies the banner component with Fresco SimpleDraweeView pages inflated from
 * item_image_banner, then loads each page's picture from the icon URI of a BannerInfo. The banner
 * calls createImageView to build a page and displayImage to fill it.
 */
package com.cydenix.invoice.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.components.banner.loader.ImageLoaderInterface;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class IndexBannerViewHolder implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.item_image_banner, null);
        return simpleDraweeView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) imageView;
        // Any path that is not a BannerInfo leaves the view as it was.
        if(path instanceof BannerInfo){
            simpleDraweeView.setImageURI(((BannerInfo) path).getIcon());
        }
    }
}
