package com.cydenix.components.banner.listener;

/**
 * Click on a banner page; position is the index in the image list.
 */
public interface OnBannerListener {
    /**
     * The end copies of a looping banner report their real index.
     */
    void OnBannerClick(int position);
}
