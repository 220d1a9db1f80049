package com.cyvoto.doctor.common.image_support.imghandle.luban;

import java.io.File;

/**
 * Callback interface
 */
public interface OnCompressListener {
    /**
     * Fired when the compression is started
     */
    void onStart();

    /**
     * Fired when a compression returns successfully
     */
    void onSuccess(File file);

    /**
     * Fired when compression fails
     */
    void onError(Throwable e);
}
