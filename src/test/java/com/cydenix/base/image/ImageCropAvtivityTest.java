/*
 * Runs the crop activity end to end under Robolectric with native graphics, so real bitmaps are
 * drawn, compressed and decoded. The test writes a two-colour JPEG to the cache directory and
 * starts the activity with the file path and a target width. It then taps the picture without
 * dragging, presses the title bar's right button and reads the result intent that the finishing
 * activity leaves. Colour checks on the decoded result use loose thresholds because JPEG
 * compression shifts pixel values.
 */
package com.cydenix.base.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Cropping a picture: the crop screen shows the picture under its square frame, and "使用" hands
 * back a square JPEG of the requested size cut from the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropAvtivityTest {

    @Test
    public void cropAPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 600x400 picture, red on the left half and blue on the right.
        Bitmap source = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                source.setPixel(x, y, x < 300 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the two halves close to pure red and blue after decoding, and the
            // thresholds below allow for the loss that remains.
            source.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        Intent intent = new Intent(context, ImageCropAvtivity.class);
        intent.putExtra(ImageCropAvtivity.IMAGE_PATH_EXTRA, file.getPath());
        // Only a width is passed, yet a 200x200 result is expected below, so the output height
        // follows this one value.
        intent.putExtra(ImageCropAvtivity.IMAGE_WIDTH_EXTRA, 200);
        ImageCropAvtivity activity = Robolectric.buildActivity(ImageCropAvtivity.class, intent).setup().visible().get();
        // Runs whatever the activity queued on the main thread during setup, so the views are
        // settled before they are read or touched.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("使用", activity.getTitleBar().getRightBtn().getText().toString());
        // Touching the picture without moving it leaves it where it is.
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point (100,100), 50 ms apart, with no move event between them,
        // so any drag handling sees zero displacement.
        activity.binding.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.binding.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        activity.getTitleBar().getRightBtn().performClick();
        // Lets any work that the click queued on the main thread finish before the result code and
        // intent are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String croppedPath = shadow.getResultIntent().getStringExtra(ImageCropAvtivity.IMAGE_PATH_EXTRA);
        assertNotNull(croppedPath);
        assertTrue(activity.isFinishing());
        Bitmap cropped = BitmapFactory.decodeFile(croppedPath);
        assertNotNull(cropped);
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // The frame starts centred over the picture, so the cut holds both halves.
        int left = cropped.getPixel(20, 100);
        int right = cropped.getPixel(180, 100);
        assertTrue("left is red: " + Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue("right is blue: " + Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 60);
    }
}
