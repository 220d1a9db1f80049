/*
 * Captures a handwritten signature, saves it as a JPEG in the public Pictures folder, uploads it
 * and hands the resulting URL back to the caller. start() stores the caller's listener in a static
 * field before launching the screen. Save writes the pad's bitmap onto a white background, asks
 * the media scanner to index the file and queues an upload while the loading indicator shows. When
 * the upload completes, the local signature folder is deleted, the listener gets the URL and the
 * screen closes; a failed upload only hides the indicator and leaves the screen open.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.common.util.Logger;
import com.cydenix.components.image_support.imghandle.uploader.FileUploader;
import com.cydenix.components.image_support.imghandle.uploader.IFileUpload;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySignatureBinding;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignaturePadActivity extends BaseBindingActivity<ActivitySignatureBinding> implements View.OnClickListener{
    /**
     * Created in initView through setupUploader; uploadSignature relies on it already existing.
     */
    private FileUploader fileUploader;
    /**
     * Static so start() can hand it to the new instance; it stays set after the screen closes
     * until the next start() call replaces it.
     */
    private static OnSignatureImageListener signatureListener;

    /**
     * Static entry point used by the pad's listener; it only forwards to updateButtonState.
     */
    public static void setActionsEnabled(SignaturePadActivity activity, boolean enabled) {
        activity.updateButtonState(enabled);
    }

    /**
     * Save and Clear are toggled together, and their text colours switch to grey so the disabled
     * state is visible.
     */
    private void updateButtonState(boolean enabled) {
        viewBinding.saveBtn.setEnabled(enabled);
        viewBinding.saveBtn.setTextColor(ContextCompat.getColor(this, enabled ? R.color.white : R.color.common_btn_gray));
        viewBinding.clearBtn.setEnabled(enabled);
        viewBinding.clearBtn.setTextColor(ContextCompat.getColor(this, enabled ? R.color.common_font_blue : R.color.common_btn_gray));
    }

    private void setupUploader() {
        this.fileUploader = new FileUploader(new UpFileServerApiImpl());
        this.fileUploader.setListener(new IFileUpload.Listener() {
            @Override
            public void onStart(UploadTask task) {
                SignaturePadActivity.this.hideLoading();
            }

            @Override
            public void onProgress(UploadTask task) {
            }

            @Override
            public void onFailed(final UploadTask task) {
                SignaturePadActivity.this.hideLoading();
            }

            @Override
            public void onComplete(UploadTask task) {
                // Order matters: the folder is removed only once the upload has returned a URL,
                // and the listener runs before finish(). A null listener just skips the callback.
                SignaturePadActivity.this.hideLoading();
                Logger.log("onUploadSuccess " + task.getUrl());
                // Removes every file in the signature folder, not only the uploaded one, and then
                // the folder itself.
                deleteRecursively(getSignatureDir());
                if (SignaturePadActivity.getSignatureListener() != null) {
                    SignaturePadActivity.getSignatureListener().onSignatureImage(task.getUrl());
                }

                finish();
            }
        });
    }

    private static final String signatureDirName = "SignatureRHFiles";


    @Override
    public void initView(){

        getTitleBar().setVisibility(View.GONE);
        this.setupUploader();
        // Both buttons start disabled because the pad is empty; onSigned enables them and onClear
        // disables them again.
        this.updateButtonState(false);
        viewBinding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onClear() {
                SignaturePadActivity.setActionsEnabled(SignaturePadActivity.this, false);
            }

            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                SignaturePadActivity.setActionsEnabled(SignaturePadActivity.this, true);
            }
        });

        viewBinding.toolbarBack.setOnClickListener(this);
        viewBinding.clearBtn.setOnClickListener(this);
        viewBinding.saveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.toolbar_back){
            finish();
        } else if(i == R.id.clear_btn){
            // Clearing the pad fires onClear, which disables both buttons again.
            this.viewBinding.signaturePad.clear();
        } else if(i == R.id.save_btn){
            // Save is enabled only after onSigned, so the bitmap normally holds at least one
            // stroke.
            Bitmap signatureBitmap = this.viewBinding.signaturePad.getSignatureBitmap();
            if (this.saveSignature(signatureBitmap)) {
                Logger.d("Rick", "签名保存到图库中~");
            } else {
                // Duration 0 is Toast.LENGTH_SHORT; the message asks the user to check that
                // storage permission is granted.
                Toast.makeText(this, "无法存储签名图片,请检查文件存储权限是否开启！", 0).show();
            }
        }
    }

    /**
     * Broadcasts a scan request for the file so that gallery apps list it.
     */
    private void notifyMediaScanner(File file) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri fileUri = Uri.fromFile(file);
        mediaScanIntent.setData(fileUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * The listener is stored before the launch; opening the screen any other way leaves whatever
     * listener an earlier start() stored.
     */
    public static void start(Context cxt, OnSignatureImageListener listener) {
        signatureListener = listener;
        cxt.startActivity(new Intent(cxt, SignaturePadActivity.class));
    }

    public static SignaturePadActivity.OnSignatureImageListener getSignatureListener() {
        return signatureListener;
    }

    /**
     * The loading indicator shown here is hidden again by the uploader's listener.
     */
    private void uploadSignature(String filePath) {
        this.showLoading();
        UploadTask task = new UploadTask();
        task.setUploadPath(filePath);
        this.fileUploader.addTask(task);
    }

    /**
     * Returns true once the file is written and the upload is queued, so true does not mean the
     * upload succeeded. Only an IOException while writing, such as an unwritable Pictures folder,
     * turns the result into false.
     */
    public boolean saveSignature(Bitmap resultBitmaps) {
        boolean save = true;

        try {
            // The millisecond timestamp gives each save its own file name, such as
            // Signature_<millis>.jpg.
            File newPoint = new File(this.getSignatureDir(), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            this.writeBitmapToJpeg(resultBitmaps, newPoint);
            this.notifyMediaScanner(newPoint);
            this.uploadSignature(newPoint.getAbsolutePath());
        } catch (IOException e) {
            save = false;
            e.printStackTrace();
        }

        return save;
    }

    /**
     * Depth-first: files are deleted, subdirectories are recursed into, then the directory itself
     * is deleted, which only works once it is empty. A null, missing or non-directory path does
     * nothing, and exceptions are printed and swallowed.
     */
    public void deleteRecursively(File mDir) {
        if (mDir != null && mDir.exists() && mDir.isDirectory() && mDir.listFiles() != null) {
            try {
                for(File file : mDir.listFiles()) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        deleteRecursively(file);
                    }
                }

                mDir.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public File getSignatureDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SignatureRHFiles");
        // mkdirs() also returns false when the folder already exists, so the log line does not
        // mean failure; the File is returned either way.
        if (!file.mkdirs()) {
            Logger.d("SignatureFiles", "未创建目录");
        }

        return file;
    }

    public void writeBitmapToJpeg(Bitmap signBitmap, File dir) throws IOException {
        // A fresh ARGB_8888 bitmap of the signature's size receives the white fill and the
        // signature on top.
        Bitmap newBitmap = Bitmap.createBitmap(signBitmap.getWidth(), signBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        // JPEG has no alpha, so the signature is drawn onto a white background
        cv.drawColor(-1);
        cv.drawBitmap(signBitmap, 0.0F, 0.0F, null);
        OutputStream out = new FileOutputStream(dir);
        // JPEG quality 80 out of 100.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();

    }

    public interface OnSignatureImageListener {
        void onSignatureImage(String url);
    }
}
