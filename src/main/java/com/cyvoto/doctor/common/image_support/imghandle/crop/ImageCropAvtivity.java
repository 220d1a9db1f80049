/*
 * Shows a picked image behind a fixed square frame and lets the user drag and pinch it, then crops
 * the part under the frame into a temporary JPEG. `initViews` reads the source path and output
 * width from the launching intent, shows the bitmap, and after the first layout sizes the frame
 * and fits the image to it. The touch listener edits the `ImageView`'s matrix. The toolbar action
 * reads that matrix back, maps the frame into bitmap pixels, crops, scales, writes the file and
 * returns its path as the result.
 */
package com.cyvoto.doctor.common.image_support.imghandle.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvoto.doctor.common.R;
import com.cyvoto.doctor.common.base.BaseActivity;

import lib.app.core.common.util.TextFieldUtils;
import lib.storage.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launching intent must carry EXTRA_IMAGE_PATH; the same key is reused for the cropped file's
 * path in the result.
 */
public class ImageCropAvtivity extends BaseActivity {

    public static String EXTRA_IMAGE_PATH = "imagePath";
    public static String EXTRA_IMAGE_WIDTH = "imageWidth";

    /**
     * 被裁剪的图片路径
     */
    private String imagePath;
    private Bitmap originalBitmap;
    public static Bitmap cachedBitmap;
    public ImageView cropImageView;
    public ImageView cropFrameView;
    public int outputWidth;
    public int outputHeight;

    public static Bitmap getOriginalBitmap(ImageCropAvtivity view) {
        return view.originalBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_image_crop_avtivity);
        ButterKnife.bind(this);
        cropImageView = (ImageView) findViewById(R.id.crop_imageView);
        cropFrameView = (ImageView) findViewById(R.id.crop_frame_view);
    }

    /**
     * Turns the frame position into source-bitmap pixels by inverting the image matrix's translate
     * and scale. Only MSCALE_X is read, so the matrix is assumed to scale X and Y equally.
     */
    @Override
    public void onRightIconClickListener(View view) {
        super.onRightIconClickListener(view);
        Matrix matrix = cropImageView.getImageMatrix();
        float[] floatValues = new float[9];
        matrix.getValues(floatValues);
        int left = cropFrameView.getLeft();
        int top = cropFrameView.getTop();
        final int cropFrameWidth = cropFrameView.getWidth();

        float scale = floatValues[Matrix.MSCALE_X];
        // Example: frame left 200, matrix translate -100, scale 0.5 gives (200 + 100) / 0.5 = 600
        // bitmap pixels.
        int bitmapLeft = (int) ((left - floatValues[Matrix.MTRANS_X]) / scale);
        int bitmapTop = (int) ((top - floatValues[Matrix.MTRANS_Y]) / scale);

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // RGB_565 decodes without alpha at two bytes per pixel, which halves memory for a
        // full-size photo.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The file is decoded again at full size, so its pixel coordinates match the matrix that
        // was fitted to originalBitmap's dimensions.
        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
        // Clamps the crop to the bitmap's right edge. Example: width 1000, left 600, frame 960
        // bitmap pixels gives min(400, 960) = 400. With left -50 it gives min(1000, 910) = 910.
        // The height on the next line uses the frame width because the frame is square.
        int cropWidth = (int) Math.min(bitmap.getWidth() - Math.max(0, bitmapLeft), cropFrameWidth / scale + Math.min(0, bitmapLeft));
        int cropHeight = (int) Math.min(bitmap.getHeight() - Math.max(0, bitmapTop), cropFrameWidth / scale + Math.min(0, bitmapTop));
        // Negative offsets, when the image sits inside the frame, are clamped to 0, and the crop
        // size is shrunk to match.
        Bitmap resized = Bitmap.createBitmap(bitmap, Math.max(0, bitmapLeft), Math.max(0, bitmapTop), cropWidth, cropHeight);
        // If the crop exceeds either output dimension, it is scaled to a square of outputWidth
        // pixels.
        if (cropWidth > outputWidth || cropWidth > outputHeight) {
            resized = Bitmap.createScaledBitmap(resized, outputWidth, outputWidth, false);
        }
        // The temp file has a fixed name, so each crop overwrites the previous one.
        String path = StoragePaths.getDir("tmp") + "/avatar.jpg.tmp";

        try {
            FileOutputStream ops = new FileOutputStream(new File(path));
            resized.compress(Bitmap.CompressFormat.JPEG, 90, ops);
            ops.flush();
            ops.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra(ImageCropAvtivity.EXTRA_IMAGE_PATH, path);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void initViews() {
        // Output width defaults to 300 when the caller sends none.
        outputWidth = getIntent().getIntExtra(EXTRA_IMAGE_WIDTH, 300);
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // Without a path the toolbar listener is never attached, so the crop action is not wired.
        if (imagePath == null) {
            return;
        }

        getToolbar().setMainTitleRightText("使用");
        getToolbar().setListener(this);

        cropImageView.setOnTouchListener(new ImageTouchListener());

        originalBitmap = BitmapFactory.decodeFile(imagePath);
        if (originalBitmap == null) {
            return;
        }
        cropImageView.setImageBitmap(originalBitmap);

        TextFieldUtils.setStrokeBackground(cropFrameView, 3, 0, "#000000", null);

        // Wait for cropImageView loaded
        cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early layout passes can report width 0; the listener stays registered until a
                // pass has a real size.
                if (cropImageView.getWidth() == 0) {
                    return;
                }

                // Resize cropFrameView
                int cropFrameWidth = cropImageView.getWidth() * 2 / 3;
                TextFieldUtils.setViewSize(cropFrameView, cropFrameWidth, cropFrameWidth);

                int originW = getOriginalBitmap(ImageCropAvtivity.this).getWidth();
                int originH = getOriginalBitmap(ImageCropAvtivity.this).getHeight();
                if (originW != 0 && originH != 0) {
                    Matrix matrix = cropImageView.getImageMatrix();
                    // Centers the unscaled bitmap in the view; integer division can leave it half
                    // a pixel off.
                    matrix.setTranslate((cropImageView.getWidth() - originW) / 2, (cropImageView.getHeight() - originH) / 2);

                    float scale;
                    // Scales so the shorter side exactly fills the frame. Example: 4000x3000 with
                    // frame 720 gives 720/3000 = 0.24, i.e. 960x720 on screen.
                    if (originW > originH) {
                        scale = (cropFrameWidth) * 1.0f / originH;
                    } else {
                        scale = cropFrameWidth * 1.0f / getOriginalBitmap(ImageCropAvtivity.this).getWidth();
                    }
                    // Scaling about the view center keeps the centered bitmap centered.
                    matrix.postScale(scale, scale, cropImageView.getWidth() / 2, cropImageView.getHeight() / 2);
                    cropImageView.setImageMatrix(matrix);
                }

                // Removal needs API 16; on older versions the listener stays and refits the image
                // on every layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    cropImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Drag and pinch operate on a working matrix rebuilt from savedMatrix, a snapshot taken at
     * gesture start, so each move applies the total offset or ratio since then instead of
     * compounding.
     */
    public final class ImageTouchListener implements View.OnTouchListener {
        private static final int MODE_DRAG = 0x1;
        private static final int MODE_ZOOM = 0x2;
        private int mode = 0;
        private PointF startPoint = new PointF();
        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        private float oldDist;
        private PointF midPoint;

        //触碰两点间距离
        private float spacing(MotionEvent event) {
            // Reads pointers 0 and 1, so it needs an event with at least two pointers.
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        //取手势中心点
        private PointF midPoint(MotionEvent event) {
            float x = event.getX(1) + event.getX(0);
            float y = event.getY(1) + event.getY(0);
            return new PointF(x / 2, y / 2);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int actionMask = event.getAction() & MotionEvent.ACTION_MASK;
            switch (actionMask) {
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    // Snapshots the matrix currently on the view so the drag starts from where the
                    // image is now.
                    savedMatrix.set(cropImageView.getImageMatrix());
                    matrix.set(savedMatrix);
                    startPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger stops both modes, so a remaining finger does not resume
                    // dragging with a stale start point.
                    mode = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    oldDist = spacing(event);
                    // Pointers closer than 10 px give an unstable ratio, so the midpoint and
                    // snapshot are only taken above that.
                    if (oldDist > 10) {
                        midPoint = midPoint(event);
                        savedMatrix.set(cropImageView.getImageMatrix());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    } else if (mode == MODE_ZOOM) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // Ratio against the starting spread, e.g. fingers moving from 100 to
                            // 150 px apart scale the saved matrix by 1.5.
                            float scale = newDist / oldDist;
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
            }
            // Applied after every event. Returning true keeps the following MOVE and UP events
            // coming to this listener.
            cropImageView.setImageMatrix(matrix);
            return true;
        }
    }
}
