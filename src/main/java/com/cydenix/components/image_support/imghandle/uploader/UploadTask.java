/*
 * Holds one upload's state: the local path to send, an optional source path it came from, the
 * resulting object name and URL, progress, and a state code from the STATE_ constants. Ids come
 * from a static counter, so each task created in the process gets a distinct numeric string.
 * Setting the state may delete the upload file, and cancel stops the OSS transfer held in
 * ossAsyncTask.
 */
package com.cydenix.components.image_support.imghandle.uploader;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.cydenix.common.util.MyUtil;

import java.io.File;
import java.io.Serializable;

public class UploadTask implements Serializable{
    public final static int STATE_PRE = 0;
    public final static int STATE_ING = 1;
    public final static int STATE_COM = 2;
    public final static int STATE_FAILED = 3;
    public final static int STATE_CANCEL = 4;

    public enum TYPE {
        IMAGE,
        VOICE,
    }

    public String id;
    private String name;
    private int state;
    private int progress;
    private String srcPath;
    private String uploadPath;
    private String url;
    private String fullurl;
    /**
     * Config type passed to the uploader's config request unless changed.
     */
    private String uploadType = "editor";
    private TYPE type;

    public MyUtil.LoopHandler compressHandler;

    private boolean deleteOnUploaded;

    /**
     * Shared across all tasks and never reset, e.g. the first two tasks made get ids "0" and "1".
     */
    public static int increaseId;

    public OSSAsyncTask ossAsyncTask;

    private boolean hasRetry;

    public UploadTask(String path) {
        init();
        uploadPath = path;
    }

    public UploadTask() {
        init();
    }

    private void init() {
        id = "" + increaseId ++;
        state = STATE_PRE;
        deleteOnUploaded = false;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public int getState() {
        return state;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getUploadType() {
        return uploadType;
    }

    public boolean isDeleteOnUploaded() {
        return deleteOnUploaded;
    }

    public boolean isImageType() {
        return type == TYPE.IMAGE;
    }



    public void setImageType() {
        this.type = TYPE.IMAGE;
    }

    public void setDeleteOnUploaded(boolean deleteOnUploaded) {
        this.deleteOnUploaded = deleteOnUploaded;
    }

    public void setName(String val) {
        this.name = val;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSrcPath(String path) {
        this.srcPath = path;
    }

    public void setState(int state) {
        this.state = state;

        // By Java precedence this reads (deleteOnUploaded && complete) || cancelled: a finished
        // task's file is removed only when deleteOnUploaded is set, a cancelled task's file always
        // is, and neither is removed when the upload path is the source path itself.
        if (deleteOnUploaded && state == STATE_COM || state == STATE_CANCEL) {
            if (uploadPath != null && !uploadPath.equals(srcPath)) {
                new File(uploadPath).delete();
            }
        }
    }

    public void setUploadPath(String val) {
        uploadPath = val;
    }

    public void setUploadType(String type) {
        this.uploadType = type;
    }

    /**
     * True once a URL is set: for OSS uploads in the handler, for HTTP uploads in the success
     * callback.
     */
    public boolean isUploadComplete() {
        return getUrl() != null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasRetry() {
        return hasRetry;
    }

    public void setHasRetry(boolean hasRetry) {
        this.hasRetry = hasRetry;
    }

    /**
     * Only OSS uploads store a handle here, so for an HTTP upload or a task not yet started this
     * does nothing.
     */
    public void cancel() {
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
    }
}
