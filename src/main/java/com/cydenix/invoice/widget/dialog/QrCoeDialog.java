/*
 * A dialog showing a QR code with two actions: the clean view dismisses it, and the save view
 * writes the bundled qr_gzh image to the camera folder on external storage. Saving decodes the
 * resource into a Bitmap and writes it to a new file named with a random UUID. If the file then
 * exists, it broadcasts a media scan for the file and shows a success toast.
 */
package com.cydenix.invoice.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogQrCodeBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class QrCoeDialog extends AlertDialog {

    private DialogQrCodeBinding binding;

    public QrCoeDialog(@NonNull Context context) {
        // Both constructors apply DialogStyle; the second ignores themeResId.
        super(context, R.style.DialogStyle);
    }

    public QrCoeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dialogTvClean.setOnClickListener(this::onClick);
        binding.dialogTvSave.setOnClickListener(this::onClick);


    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.dialog_tv_clean:
                dismiss();
                break;
            case R.id.dialog_tv_save:
                // A random UUID name means each save creates a new file instead of overwriting an
                // earlier one.
                String imgPath = android.os.Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera" + File.separator
                        + UUID.randomUUID().toString() + ".jpg";
                saveBitmap(R.mipmap.qr_gzh, imgPath);
                // If saveBitmap could not create the file, the scan broadcast and the toast are
                // skipped without telling the user.
                if (!new File(imgPath).exists()) {
                    break;
                }
                //通知系统相册刷新
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(imgPath))));
                ToastUtils.show("保存成功");
                break;
            default:
                break;
        }
    }

    private void saveBitmap(int resId, String path) {
        Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), resId);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 has no effect; the bytes written are PNG
            // data.
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flush and close run in finally, so the stream is closed even if compress throws.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
