/*
 * Compresses images one at a time before upload. A static busy flag and a static queue are shared
 * by every instance of every subclass. crop queues the info while another one is in progress. An
 * info in state 4, or a non-image file, is passed straight through. Otherwise the file is
 * compressed asynchronously with Luban, and the original path is used if compression fails.
 * onCropFinished clears the flag, notifies the listener and starts the next queued info.
 * getPathFromUri resolves a content URI through the MediaStore DATA column.
 */
package com.cydenix.components.image_support.imghandle.crop;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydenix.common.BaseApplication;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.utils.FileUtils;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class BaseCrop implements IImageCrop {
    public Listener listener;
    public int requestCode;
    public static Queue<ImageUploadInfo> pendingQueue = new LinkedBlockingQueue<>();
    private static boolean isCropping = false;
    public Activity activity;

    public static class BaseCropEvent {

    }

    @Override
    public void init(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void crop(final ImageUploadInfo info) {
        // The info waits here until the current item finishes; onCropFinished polls it.
        if (isCropping) {
            pendingQueue.add(info);
            return;
        }
        // state 4: already uploaded, nothing to compress
        if (info.getState() == 4) {
            onCropFinished(info);
            return;
        }
        // The flag is set before the asynchronous compression starts, so any crop call made
        // meanwhile is queued rather than run in parallel.
        isCropping = true;
        if (!FileUtils.isImageFile(info.getSrcPath())) {
            // Non-image files are uploaded from their source path unchanged.
            info.setUploadPath(info.getSrcPath());
            onCropFinished(info);
            return;
        }
        Luban.with(BaseApplication.getInstance())
                .load(new File(info.getSrcPath()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        info.setUploadPath(file.getPath());
                        onCropFinished(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error the original file is uploaded instead.
                        info.setUploadPath(info.getSrcPath());
                        onCropFinished(info);
                    }
                }).launch();
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getPathFromUri(Uri uri) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
        // If the query returns no row, the method returns null.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCropFinished(ImageUploadInfo imageUploadInfo) {
        // The flag is cleared before the next item is polled, so the recursive crop call runs that
        // item instead of queuing it again.
        isCropping = false;
        if (listener != null) {
            listener.onCropped(imageUploadInfo);
        }
        if (pendingQueue.size() > 0) {
            crop(pendingQueue.poll());
        }
    }
}
