/*
 * Crops a picked image to a square with the system crop intent, writing the result to a
 * timestamped temp file. crop stores the info and launches the crop activity. A matching RESULT_OK
 * in onActivityResult sets the upload path to that file, marks the type "editor" and notifies the
 * listener. BaseCrop's queue and compression are not used. Only one info is held, so a second crop
 * before the result arrives replaces the first. On Android N and later, file URIs go through
 * FileProvider with the authority packId plus ".fileProvider".
 */
package com.cydenix.components.image_support.imghandle.crop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cydenix.common.global.Global;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.blankj.utilcode.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImageAvatarCrop extends BaseCrop {
    /**
     * Built from the same datetime and pattern as createTempUri, so the path read on the result is
     * the file the crop activity wrote to.
     */
    public String outputPath;
    private String packId;

    public ImageAvatarCrop(String packId) {
        this.packId = packId;
    }

    private Uri createTempUri(String datetime) {
        File tempFile = new File(Global.getFilePath("tmp") + "/" + datetime + ".jpg" + ".tmp");
        Uri corpUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            corpUri = FileProvider.getUriForFile(Utils.getContext(),
                    packId + ".fileProvider", tempFile);
        } else {
            corpUri = Uri.fromFile(tempFile);
        }
        return corpUri;
    }

    private Uri getUriForFile(String filePath) {
        Uri uri = null;
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    Utils.getContext(),
                    packId + ".fileProvider",
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Set by crop and read in onActivityResult; it holds only the most recent info.
     */
    private ImageUploadInfo uploadInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            // A cancelled crop does not return RESULT_OK, so no callback is made and the queue is
            // not advanced.
            if (resultCode == Activity.RESULT_OK) {
                String filePath = outputPath;
                uploadInfo.setUploadPath(filePath);
                uploadInfo.setUploadType("editor");
                if (listener != null) {
                    listener.onCropped(uploadInfo);
                }
            }
        }
    }

    @Override
    public void crop(ImageUploadInfo imageUploadInfo) {
        uploadInfo = imageUploadInfo;
        startCrop(imageUploadInfo.getSrcPath());
    }

    public void startCrop(String path) {
        try {
            // The timestamp resolves only to the second and uses the 12-hour hh field, so two
            // crops started in the same second share one output file.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
            String datetime = dateFormat.format(new Date());

            outputPath = Global.getFilePath("tmp") + "/" + datetime + ".jpg" + ".tmp";

            Uri corpUri = createTempUri(datetime);
            Intent corpIntent = new Intent("com.android.camera.action.CROP");
            corpIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            corpIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            File file = new File(path);
            // A missing source file ends the call silently, with no activity started and no
            // callback.
            if (!file.exists()) {
                return;
            }

            Uri photoUri = getUriForFile(path);

            corpIntent.setDataAndType(photoUri, "image/*");
            corpIntent.putExtra("crop", "true");
            // Equal aspect values request a square crop.
            corpIntent.putExtra("aspectX", 1);
            corpIntent.putExtra("aspectY", 1);
            corpIntent.putExtra(MediaStore.EXTRA_OUTPUT, corpUri);
            corpIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            corpIntent.putExtra("noFaceDetection", true); // no face detection
            // The cropped image is written to EXTRA_OUTPUT rather than returned as a bitmap in the
            // result intent.
            corpIntent.putExtra("return-data", false);

            List<ResolveInfo> resInfoList = Utils.getContext().getPackageManager()
                    .queryIntentActivities(corpIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Every activity that can handle the intent is granted read and write access to the
            // output URI, because whichever one the user picks must write the cropped image there.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                Utils.getContext().grantUriPermission(packageName, corpUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            activity.startActivityForResult(corpIntent, this.requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
