/*
 * Image view that clips its image to a rounded rectangle with 6dp corners. onDraw renders the
 * normal image into an offscreen bitmap, paints an opaque rounded rectangle into a second bitmap,
 * then draws the image over it with SRC_IN so only pixels inside the rectangle survive, and copies
 * the result to the screen.
 */
package com.cyvoto.doctor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.shared.core.base.util.DimensionUtils;

@SuppressLint("AppCompatCustomView")
public class CustomRangImageView extends ImageView {

    public CustomRangImageView(Context context) {
        super(context);
    }

    public CustomRangImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor stores context, which onDraw passes to DimensionUtils.
        this.context = context;
    }


    private Context context;

    @Override
    public void onDraw(Canvas canvas) {

        if(getWidth() == 0)
            return;

        int width = getWidth();
        int height = getHeight();
        int radius = DimensionUtils.dpToPx(context, 6.0F);


        // Both bitmaps are allocated at view size on every draw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(bitmap);
        super.onDraw(myCanvas);

        Bitmap maskedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(maskedBitmap);
        maskedCanvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setARGB(255, 0, 0, 255);

        maskedCanvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // SRC_IN keeps the mask's alpha and takes color from the source bitmap, so neither the
        // blue mask color nor the green set next shows in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setARGB(255, 0, 255, 0);
        maskedCanvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(maskedBitmap, 0, 0, new Paint());

    }

}
