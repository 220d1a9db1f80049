// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, the fork this app uses): the scan box drawn over the camera preview: a
// 200 dp square 90 dp below the top (the library's defaults); only its geometry is kept.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    private final int mRectHeight;
    private final int mTopOffset;
    private boolean mOnlyDecodeScanBoxArea;
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
        mRectHeight = BGAQRCodeUtil.dp2px(context, 200);
        mTopOffset = BGAQRCodeUtil.dp2px(context, 90);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        mOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return mOnlyDecodeScanBoxArea;
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
    }

    /** The y of the scan box's bottom edge in this view. */
    public int getScanBottom() {
        return mTopOffset + mRectHeight;
    }
}
