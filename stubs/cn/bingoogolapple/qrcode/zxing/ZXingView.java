// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, the fork this app uses): the ZXing scanning view with the fork's picture
// taking. Frames and pictures are decoded with ZXing (com.google.zxing:core). startScanning marks
// the view as taking a picture and tells the TakeCallBack; with no camera open no frame is taken.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanResult;

public class ZXingView extends QRCodeView {

    public boolean scanning = false;
    private MultiFormatReader mMultiFormatReader;
    private TakeCallBack takeCallBack;

    public ZXingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void setupReader() {
        // The reader hints are fixed here (utf-8, TRY_HARDER, and every format, since no
        // POSSIBLE_FORMATS hint is given). The library instead builds them from the barcode type
        // set on the view.
        mMultiFormatReader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mMultiFormatReader.setHints(hints);
    }

    @Override
    protected ScanResult processData(byte[] data, int width, int height, boolean isRetry) {
        // The whole frame is always decoded, even when the scan box is set to decode only its own
        // area. The library crops the frame to the scan box in that case.
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    @Override
    protected ScanResult processBitmapData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private ScanResult decode(LuminanceSource source) {
        try {
            return new ScanResult(mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText());
        } catch (ReaderException e) {
            try {
                return new ScanResult(mMultiFormatReader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText());
            } catch (ReaderException e2) {
                return null;
            }
        } finally {
            mMultiFormatReader.reset();
        }
    }

    public void setTakeCallBack(TakeCallBack takeCallBack) {
        this.takeCallBack = takeCallBack;
    }

    /** Starts taking a picture; a second call while one is pending does nothing. */
    public void startScanning() {
        if (scanning) {
            return;
        }
        scanning = true;
        if (takeCallBack != null) {
            takeCallBack.onScanStart();
        }
        startSpot();
    }

    public interface TakeCallBack {

        void onScanStart();

        boolean onResultReceived(String imagePath);
    }
}
