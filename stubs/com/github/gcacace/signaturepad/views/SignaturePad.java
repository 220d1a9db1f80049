// Stand-in for SignaturePad (com.github.gcacace:signature-pad): a view that draws touch strokes into a
// bitmap; getSignatureBitmap returns them on white, clear() wipes them; OnSignedListener is told when a
// stroke starts, when strokes exist and when the pad is cleared.
package com.github.gcacace.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mSignatureBitmap;
    private Canvas mSignatureBitmapCanvas;
    private boolean mIsEmpty = true;
    private float mLastX;
    private float mLastY;
    private OnSignedListener mOnSignedListener;

    /**
     * Unlike SignaturePad, the pen attributes from the layout are ignored, and strokes are always
     * black 3dp straight segments, where the library varies the width with drawing speed along
     * smoothed curves.
     */
    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mOnSignedListener = listener;
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    /** Wipes the strokes and tells the listener onClear. */
    public void clear() {
        mSignatureBitmap = null;
        mSignatureBitmapCanvas = null;
        setIsEmpty(true);
        invalidate();
    }

    /** The strokes drawn on a white bitmap of the view's size. */
    public Bitmap getSignatureBitmap() {
        ensureSignatureBitmap();
        Bitmap whiteBgBitmap = Bitmap.createBitmap(mSignatureBitmap.getWidth(), mSignatureBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBgBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mSignatureBitmap, 0, 0, null);
        return whiteBgBitmap;
    }

    private void ensureSignatureBitmap() {
        if (mSignatureBitmap == null) {
            mSignatureBitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            mSignatureBitmapCanvas = new Canvas(mSignatureBitmap);
        }
    }

    private void setIsEmpty(boolean newValue) {
        mIsEmpty = newValue;
        if (mOnSignedListener != null) {
            if (mIsEmpty) {
                mOnSignedListener.onClear();
            } else {
                mOnSignedListener.onSigned();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mOnSignedListener != null) {
                    mOnSignedListener.onStartSigning();
                }
                ensureSignatureBitmap();
                        mLastX = x;
                mLastY = y;
                // a tap draws a dot
                mSignatureBitmapCanvas.drawPoint(x, y, mPaint);
                break;
            case MotionEvent.ACTION_MOVE:
                ensureSignatureBitmap();
                mSignatureBitmapCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                ensureSignatureBitmap();
                mSignatureBitmapCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                        setIsEmpty(false);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSignatureBitmap != null) {
            canvas.drawBitmap(mSignatureBitmap, 0, 0, null);
        }
    }

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }
}
