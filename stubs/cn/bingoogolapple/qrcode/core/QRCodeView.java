// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, the fork this app uses): the scanning view. No camera is opened: camera and
// spot calls only change its state. A camera preview frame handed to onPreviewFrame while
// spotting, or a picture handed to decodeQRCode, is decoded by the subclass and the text goes to
// the Delegate's onScanQRCodeSuccess, as a scan from the camera would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mSpotAble = false;
    private boolean mCameraStarted = false;
    private boolean mFlashlightOn = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupReader();
    }

    protected abstract void setupReader();

    protected abstract ScanResult processData(byte[] data, int width, int height, boolean isRetry);

    protected abstract ScanResult processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        stopSpot();
        mFlashlightOn = false;
        mCameraStarted = false;
    }

    public boolean isCameraStarted() {
        return mCameraStarted;
    }

    public void startSpot() {
        mSpotAble = true;
        startCamera();
        setOneShotPreviewCallback();
    }

    /** Asks for the next preview frame; with no camera open none comes. */
    protected void setOneShotPreviewCallback() {
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraStarted;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        ScanResult result = processData(data, size.width, size.height, false);
        if (result != null && result.result != null) {
            onPostParseData(result);
        }
    }

    /** Decodes a picture and tells the delegate what was found (null when nothing was). */
    public void decodeQRCode(final Bitmap bitmap) {
        // This decodes on the calling thread, unlike the library, which decodes in a background
        // task. Only the delegate call is posted.
        final ScanResult result = processBitmapData(bitmap);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result == null ? null : result.result);
                }
            }
        });
    }

    void onPostParseData(final ScanResult scanResult) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSpotAble && mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(scanResult.result);
                }
            }
        });
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
