/*
 * Carries what a share action needs: the text fields of a page link or, when shareImage is true, a
 * picture in shareBitmap.
 */
package com.cydenix.base.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What to share: a page (url, title, content, thumbnail address) or a picture.
 */
public class ShareInfo implements Serializable {
    private String url;
    private String title;
    private String content;
    private String thumbnail;
    /**
     * Chooses between sharing the picture and sharing the page described by the text fields.
     */
    private boolean shareImage;
    /**
     * transient: Java serialization skips the bitmap, so a ShareInfo passed as Serializable
     * arrives with it null and it must be set again.
     */
    private transient Bitmap shareBitmap;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isShareImage() {
        return shareImage;
    }

    public void setShareImage(boolean shareImage) {
        this.shareImage = shareImage;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
}
