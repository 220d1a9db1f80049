/*
 * Coordinates picking, compressing or cropping, and uploading images, and reports each stage to
 * one optional listener. Activity results go to the picker and the crop step. The picker calls
 * back into onImagesPicked, which builds one ImageUploadInfo per picked item, records it in
 * uploadInfos by id, and hands each one to the crop step (or straight to onCropped if there is
 * none). onCropped queues the info on the uploader when autoUpload is set. The uploader's
 * callbacks are matched back to their info by task id. The setters register this handler as each
 * collaborator's listener, so swapping a collaborator keeps the chain intact.
 */
package com.cydenix.components.image_support.imghandle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import com.cydenix.common.network_engine.UpFileServerApi;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.crop.IImageCrop;
import com.cydenix.components.image_support.imghandle.crop.ImageCrop;
import com.cydenix.components.image_support.imghandle.picker.IImagePicker;
import com.cydenix.components.image_support.imghandle.picker.MulImagePicker;
import com.cydenix.components.image_support.imghandle.uploader.FileUploader;
import com.cydenix.components.image_support.imghandle.uploader.IFileUpload;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.components.image_support.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageHandler implements
        IImagePicker.Listener,
        IImageCrop.Listener,
        IFileUpload.Listener {
    /**
     * Passed to the picker and the crop step when they are set, so it must be assigned before
     * either setter runs.
     */
    private Activity activity;
    public String tag;
    /**
     * 开始选择图片请求码
     */
    private int imageRequestCode = 5000;
    /**
     * 开始裁剪图片请求码
     */
    public int cropRequestCode = 5001;

    /**
     * 是否自动上传图片
     */
    public boolean autoUpload = true;

    public IImagePicker imagePicker;
    public IImageCrop imageCrop;
    public IFileUpload fileUploader;
    /**
     * Keyed by the id of each info created in onImagesPicked; onComplete and onFailed find the
     * info again through the uploaded task's id.
     */
    public Map<String, ImageUploadInfo> uploadInfos = new HashMap();

    public ImageHandler(Activity activity, UpFileServerApi fileServerApi) {
        init(activity, fileServerApi);
    }

    public ImageHandler(Activity activity, int imageRequestCode, int cropRequestCode, UpFileServerApi fileServerApi) {
        // The picker code lands in imageRequestCode and the crop code in cropRequestCode.
        this.imageRequestCode = imageRequestCode;
        this.cropRequestCode = cropRequestCode;
        // init runs after the codes are stored because setImagePicker and setImageCrop pass the
        // current codes on; calling it first would register the defaults 5000 and 5001.
        init(activity, fileServerApi);
    }

    /**
     * With inJustDecodeBounds set, only the header is read and no bitmap is allocated; if the file
     * cannot be decoded, outWidth and outHeight are left at -1.
     */
    private Rect readImageBounds(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        return new Rect(0, 0, opts.outWidth, opts.outHeight);
    }

    /**
     * activity is assigned first because each setter below passes it to its collaborator.
     */
    private void init(Activity activity, UpFileServerApi fileServerApi) {
        this.activity = activity;
        setImagePicker(new MulImagePicker());
        setImageCrop(new ImageCrop());
        setFileUploader(new FileUploader(fileServerApi));
    }

    @Override
    public void onCropped(ImageUploadInfo info) {
        if (listener != null) {
            listener.onCropDone(true, info);
        }
        if (autoUpload) {
            if (fileUploader != null && info != null) {
                fileUploader.addTask(info);
            }
        }
    }

    @Override
    public void onStart(UploadTask task) {
        task.setProgress(100);
        onProgress(task);
    }

    @Override
    public void onProgress(UploadTask task) {
        if (listener != null) {
            listener.onProgress(task.id, task.getProgress());
        }
    }

    @Override
    public void onComplete(UploadTask task) {
        if (listener != null) {
            ImageUploadInfo img = uploadInfos.get(task.id);
            if (img != null) {
                listener.onUploadResult(true, img);
            }
        }
    }

    @Override
    public void onFailed(UploadTask task) {
        if (listener != null) {
            ImageUploadInfo img = uploadInfos.get(task.id);
            if (img != null) {
                listener.onUploadResult(false, img);
            }
        }
    }

    @Override
    public void onImagesPicked(List<Uri> uris, List<String> paths) {
        List<ImageUploadInfo> imageInfos = new ArrayList<>();

        if (uris != null) {
            for (Uri uri : uris) {
                ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                imageUploadInfo.setSrcUri(uri);
                uploadInfos.put(imageUploadInfo.getId(), imageUploadInfo);
                imageInfos.add(imageUploadInfo);
            }
        } else {
            for (String p : paths) {
                ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                imageUploadInfo.setSrcPath(p);
                uploadInfos.put(imageUploadInfo.getId(), imageUploadInfo);
                if (FileUtils.isImageFile(p)) {
                    Rect rect = readImageBounds(p);
                    // Dimensions are stored as strings, for example a 1080x1920 photo gives "1080"
                    // and "1920".
                    imageUploadInfo.setWidth(String.valueOf(rect.width()));
                    imageUploadInfo.setHeight(String.valueOf(rect.height()));
                }
                FileInputStream in = null;
                try {
                    // available() on a fresh stream is used as the file size; the stream is closed
                    // afterwards and any failure just leaves size and name unset.
                    in = new FileInputStream(new File(p));
                    imageUploadInfo.setSize(String.valueOf(in.available()));
                    // The name is the text after the last slash, for example "/sdcard/a/b.jpg"
                    // gives "b.jpg"; a path with no slash gives lastIndexOf -1 plus 1, which is 0,
                    // so the whole path is used.
                    imageUploadInfo.setFileName(p.substring(p.lastIndexOf("/") + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                imageInfos.add(imageUploadInfo);
            }
        }

        // The listener gets the full list before any crop or upload starts.
        if (listener != null) {
            listener.onImagesSelected(true, imageInfos);
        }


        // With a BaseCrop-based crop step, only the first info is processed at once; the rest wait
        // in its shared queue and are cropped one by one as each finishes.
        for (ImageUploadInfo info : imageInfos) {
            if (imageCrop != null) {
                imageCrop.crop(info);
            } else {
                // With no crop step, each info goes straight to onCropped and, if autoUpload is
                // set, to the upload.
                onCropped(info);
            }
        }
    }

    /**
     * 用过的回调：
     * onActivityResult --> onImagesPicked --> (onCropped)
     * --> onProgress --> onComplete and onUploadResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches both collaborators. ImageAvatarCrop acts only on its own request
        // code, so the crop and picker codes must differ.
        if (imagePicker != null)
            imagePicker.onActivityResult(requestCode, resultCode, data);
        if (imageCrop != null)
            imageCrop.onActivityResult(requestCode, resultCode, data);
    }

    public void selectPaths(List<String> paths) {
        if (imagePicker != null) {
            imagePicker.deliverPaths(paths);
        }
    }

    /**
     * For each image, the callbacks arrive in this order: onImagesSelected, onCropDone,
     * onProgress, then onUploadResult.
     */
    public interface IImagHandlerListener {
        void onImagesSelected(boolean success, List<ImageUploadInfo> infos);

        void onProgress(String id, int percent);

        void onUploadResult(boolean success, ImageUploadInfo info);

        void onCropDone(boolean success, ImageUploadInfo imageUploadInfo);
    }

    private IImagHandlerListener listener;

    public void setListener(IImagHandlerListener listener) {
        this.listener = listener;
    }

    /**
     * A null crop step is allowed; onImagesPicked then skips cropping. A non-null one is
     * initialised with the current activity and cropRequestCode, so later changes to that public
     * field reach it only if it is set again.
     */
    public void setImageCrop(IImageCrop imageCrop) {
        this.imageCrop = imageCrop;
        if (this.imageCrop == null) return;
        this.imageCrop.setListener(this);
        this.imageCrop.init(activity, cropRequestCode);
    }

    /**
     * Requires a non-null picker, since it is dereferenced at once.
     */
    public void setImagePicker(IImagePicker imagePicker) {
        this.imagePicker = imagePicker;
        imagePicker.setListener(this);
        imagePicker.attach(activity, imageRequestCode);
    }

    public void setImageRequestCode(int imageRequestCode) {
        this.imageRequestCode = imageRequestCode;
        // The picker is re-attached so it uses the new code; assigning the field alone would not
        // reach it.
        imagePicker.attach(activity, imageRequestCode);
    }

    /**
     * Requires a non-null uploader, since its listener is set at once.
     */
    public void setFileUploader(IFileUpload imageUpload) {
        this.fileUploader = imageUpload;
        this.fileUploader.setListener(this);
    }

    public void setUploadApi(UpFileServerApi upApi) {
        // Does nothing when no uploader is set.
        if (fileUploader != null)
            fileUploader.setUploadApi(upApi);
    }
}
