package com.cydenix.components.image_support.imghandle.Bean;

import android.net.Uri;

import com.cydenix.components.image_support.imghandle.uploader.UploadTask;

/**
 * One picked picture or file on its way to the server: the upload task plus what the picker learnt
 * about the file.
 */
public class ImageUploadInfo extends UploadTask {
    /** Uri results from the picker; not kept when the info is copied by serialization. */
    private transient Uri srcUri;
    /**
     * Width, height and size are kept as text. Nothing here parses or checks them.
     */
    private String width;
    private String height;
    private String size;
    private String fileName;

    /**
     * setImageType() runs on every new info before any setter does.
     */
    public ImageUploadInfo() {
        setImageType();
    }

    /**
     * The id is the one held by the UploadTask fields.
     */
    public String getId() {
        return id;
    }

    public void setSrcUri(Uri srcUri) {
        this.srcUri = srcUri;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
