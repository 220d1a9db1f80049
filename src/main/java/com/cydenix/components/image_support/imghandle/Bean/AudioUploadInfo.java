/*
 * Upload task for an audio clip that counts as complete once a URL has been set, and that also
 * carries a duration set by callers.
 */
package com.cydenix.components.image_support.imghandle.Bean;

import com.cydenix.components.image_support.imghandle.uploader.UploadTask;

public class AudioUploadInfo extends UploadTask {
    private String path;
    private int duration;

    @Override
    public boolean isUploadComplete() {
        return getUrl() != null;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
