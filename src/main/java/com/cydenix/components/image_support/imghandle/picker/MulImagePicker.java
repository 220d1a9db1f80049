/*
 * Multi-image picker that opens a gallery chooser or the system camera from the attached activity
 * and reports chosen file paths to the listener. pickImage asks for storage read permission and,
 * once it is granted, opens the Matisse gallery with the current maxCount and requestCode.
 * capturePhoto checks the storage-write permission and then the camera permission, creates an
 * output file and starts the camera with captureRequestCode. The host must pass its activity
 * results to onActivityResult. That method matches the two request codes and either delivers paths
 * or deletes the prepared file when a capture is cancelled.
 */
package com.cydenix.components.image_support.imghandle.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.R;
import com.cydenix.components.image_support.MultiImageSelector;
import com.cydenix.components.image_support.utils.FileUtils;
import com.cydenix.components.image_support.utils.Glide4Engine;
import com.cydenix.components.image_support.utils.PermissionsUtil;
import com.blankj.utilcode.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MulImagePicker
        extends BasePicker {
    /**
     * Used for both the storage and the camera permission requests. capturePhoto only asks for a
     * missing permission and then returns, so capture needs another call after the permission is
     * granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 110;

    /**
     * Output file that is created just before the camera starts. It is read back when the capture
     * result arrives.
     */
    public File photoFile = null;


    /**
     * Opens Matisse for images only. It uses numbered selection up to maxCount, an in-gallery
     * camera entry that saves through the given FileProvider authority, and Glide thumbnails at
     * 0.85 scale, and it starts for requestCode. It returns null as Unit so the lambdas in
     * pickImage can return it.
     */
    private Unit buildMatisse() {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxCount)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.cydenix.invoice.fileProvider"))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
        return null;
    }


    private Unit showPermissionToast() {

        ToastUtils.show(activity.getString(R.string.mis_permission_rationale));
        return null;
    }

    /**
     * If the system says a rationale should be shown, a dialog appears first and the permission is
     * requested only when the user presses OK. Otherwise the permission is requested directly. The
     * method needs API 23 because Activity.requestPermissions exists only from M on.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissionWithRationale(final String permission, String rationale,
                                                final int requestCode) {
        if (activity.shouldShowRequestPermissionRationale(
                permission)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface,
                                                    final int i) {
                                    activity.requestPermissions(
                                            new String[]{permission},
                                            requestCode);
                                }
                            })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Matisse.obtainPathResult pulls the selected file paths out of the returned intent.
            // They go to the listener as paths, with no Uri list.
            List<String> select = Matisse.obtainPathResult(data);
            listener.onImagesPicked(null, select);
            return;
        }
        // For a capture, the camera wrote the picture to photoFile through EXTRA_OUTPUT, so the
        // path comes from the field and not from data.
        if (requestCode == captureRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                // Capture was not completed: remove the prepared output file
                if (photoFile != null && photoFile.exists()) {
                    // photoFile is cleared only when the delete succeeds.
                    if (photoFile.delete()) {
                        photoFile = null;
                    }
                }
                return;
            }

            if (photoFile != null) {
                List<String> list = new ArrayList<>();
                list.add(photoFile.getAbsolutePath());
                listener.onImagesPicked(null, list);
            }
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void takePhoto(Activity activity) {
        capturePhoto(activity);
    }

    @Override
    public void openSelector() {
        // Both branches open MultiImageSelector without its camera tile and pass maxCount. They
        // differ only in the selection mode.
        if (singleMode) {
            MultiImageSelector.create().single().count(maxCount).showCamera(false).start(activity, requestCode);
        } else {
            MultiImageSelector.create().multi().count(maxCount).showCamera(false).start(activity, requestCode);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void pickImage() {
        // Only read-storage permission is requested. The success lambda opens Matisse and the
        // error lambda shows a toast.
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionsUtil.INSTANCE.requestPermissionsWithErrorCallback(activity,
                list,
                () -> openMatisse(),
                () -> showPermissionRationale());
    }


    public Unit openMatisse() {
        return buildMatisse();
    }


    public Unit showPermissionRationale() {
        return showPermissionToast();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void capturePhoto(Activity activity) {
        // Permissions are checked one at a time, and each call requests at most one missing
        // permission. For example, with neither permission granted, the first call requests
        // storage, the second requests camera and the third opens the camera.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    activity.getString(R.string.mis_permission_rationale_write_storage),
                    PERMISSION_REQUEST_CODE);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissionWithRationale(Manifest.permission.CAMERA,
                        "相机权限", PERMISSION_REQUEST_CODE);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The method continues only when some activity can handle ACTION_IMAGE_CAPTURE.
                // Otherwise the call does nothing.
                ComponentName componentName =
                        takePictureIntent.resolveActivity(Utils.getContext()
                                .getPackageManager());
                if (componentName != null) {
                    try {
                        // An IOException is only logged, and the existence check below then
                        // decides whether to launch the camera.
                        photoFile = FileUtils.createImageFile(Utils.getContext());
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    if (photoFile != null && photoFile.exists()) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(photoFile));
                            activity.startActivityForResult(takePictureIntent,
                                    captureRequestCode);
                        } else {
                            Uri photoUri = FileUtils.getUriForFile(activity, photoFile);
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            activity.startActivityForResult(takePictureIntent,
                                    captureRequestCode);
                        }
                    } else {
                        Toast.makeText(activity, R.string.mis_error_image_not_exist,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
