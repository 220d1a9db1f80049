/*
 * Camera preview view built on QRCodeView that saves frames as JPEG files instead of decoding
 * codes. startScanning sets the scanning flag and starts the preview. Each preview frame that
 * arrives while scanning is rotated and saved on an AsyncTask, and the saved path goes to the
 * TakeCallBack on the main thread. The callback's return value becomes the new scanning flag,
 * which decides whether later frames are captured.
 */
package com.cydenix.invoice.ui.invoice.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanResult;

import com.cydenix.base.util.SDFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZXingPreView extends QRCodeView {
    private Context context;
    public boolean scanning = false;
    public TakeCallBack takeCallBack;

    public ZXingPreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ZXingPreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void setupReader() {

    }

    /**
     * Returns no result. onPreviewFrame is overridden without calling super, so frames reach
     * saveFrameAsJpeg instead of this method.
     */
    @Override
    public ScanResult processData(byte[] data, int width, int height, boolean isRetry) {
        return null;
    }

    /**
     * Returns the JPEG path, or null when writing fails. data must be an NV21 frame of the preview
     * size: w*h luma bytes followed by w*h/2 interleaved chroma bytes.
     */
    public String saveFrameAsJpeg(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
        final int w = size.width;  //宽度
        final int h = size.height;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // 将 NV21 帧顺时针旋转 90 度：先旋转 Y 平面，再旋转交错的 VU 平面
            byte[] rawImage = new byte[data.length];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixel (x, y) lands in row x, column h-1-y of the h-wide result. With w=4 and
                    // h=2, pixel (1, 0) goes to index 3.
                    rawImage[x * h + h - y - 1] = data[y * w + x];
                }
            }

            int frameSize = w * h;
            for (int y = 0; y < h / 2; y++) {
                for (int x = 0; x < w; x += 2) {
                    // Each source V/U pair moves to rotated chroma row x/2, placed from the row's
                    // end. With w=4, h=2 and frameSize 8, the pair at source 10 goes to indexes 10
                    // and 11.
                    int target = x / 2 * h + frameSize + h - y * 2 - 1;
                    int source = frameSize + x + y * w;
                    rawImage[target - 1] = data[source];
                    rawImage[target] = data[source + 1];
                }
            }

            // Width and height are swapped because the frame was rotated, and the crop rectangle
            // swaps them to match. 80 is the JPEG quality.
            final YuvImage image = new YuvImage(rawImage, ImageFormat.NV21, h, w, null);
            image.compressToJpeg(new Rect(0, 0, size.height, size.width), 80, os);
            String path = SDFileUtils.getTakePicDir(context) + System.currentTimeMillis() + ".jpg";
            FileOutputStream out = new FileOutputStream(path);
            out.write(os.toByteArray());
            out.flush();
            out.close();
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void startScanning() {
        if (scanning) {
            return;
        }
        scanning = true;
        startSpot();
        setOneShotPreviewCallback();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!scanning) {
            return;
        }
        // Saving runs off the main thread and onPostExecute runs back on it. scanning stays true
        // while the save is in progress.
        new AsyncTask() {

            @Override
            public Object doInBackground(Object[] objects) {
                return saveFrameAsJpeg((byte[]) objects[0], (Camera) objects[1]);
            }

            @Override
            public void onPostExecute(Object o) {
                super.onPostExecute(o);
                if (takeCallBack != null) {
                    // The callback gets null when saving failed. Returning true keeps capturing;
                    // returning false, or having no callback, lets startScanning start again.
                    scanning = takeCallBack.onResultReceived((String) o);
                } else {
                    scanning = false;
                }
            }
        }.execute(data, camera);
    }

    public void setTakeCallBack(TakeCallBack takeCallBack) {
        this.takeCallBack = takeCallBack;
    }

    public interface TakeCallBack {
        void onScanStart();

        boolean onResultReceived(String result);
    }

    @Override
    public ScanResult processBitmapData(Bitmap bitmap) {
        return null;
    }
}
