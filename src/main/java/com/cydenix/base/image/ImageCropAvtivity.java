/*
 * Lets the user pan and pinch-zoom a picture under a fixed square frame, then saves the framed
 * region as a JPEG and returns its path. initView reads the source path and output size from the
 * launching Intent, shows the picture, and on first layout sizes the frame and fits the picture to
 * it. TouchListener rewrites the image matrix on each gesture event. onRightIconClickListener
 * inverts that matrix to find the frame's position in source pixels, crops a freshly decoded copy
 * of the file, and finishes with RESULT_OK. The crop maths relies on the displayed bitmap and the
 * re-decoded one having the same pixel size.
 */
package com.cydenix.base.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.ActivityImageCropAvtivityBinding;
import com.cydenix.common.global.Global;
import com.cydenix.common.util.ViewUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropAvtivity extends BaseBindingActivity<ActivityImageCropAvtivityBinding> {
    /**
     * Used twice: decoded for display in initView and decoded again for the crop.
     */
    private String imagePath; // 从外界进来的图片路径
    private Bitmap bitmap; 

    /**
     * maxSize comes from IMAGE_WIDTH_EXTRA and defaults to 300 pixels.
     */
    public int maxHeight , maxSize;
    public static Bitmap sourceBitmap;
    /**
     * The same key names the incoming source path and the outgoing result path.
     */
    public static String IMAGE_PATH_EXTRA = "imagePath";

    public static String IMAGE_WIDTH_EXTRA = "imageWidth";


    /**
     * Maps the frame back through the current image matrix. With MTRANS_X -50, scale 2 and frame
     * left 100, x = (100 - -50) / 2 = 75, and a 400-pixel frame covers 200 source pixels. Only
     * MSCALE_X is read, because drag and zoom scale both axes alike and never rotate.
     */
    @Override
    public void onRightIconClickListener(View view) {
        super.onRightIconClickListener(view);
        // 获取缩放后图片的 Matrix
        Matrix imgMatrix = binding.cropImageView.getImageMatrix();
        float[] values = new float[9];
        imgMatrix.getValues(values);
        // 获取裁剪框的位置和大小
        int cropFrameLeft = binding.cropFrameView.getLeft();
        int cropFrameTop = binding.cropFrameView.getTop();
        int cropFrameSize = binding.cropFrameView.getWidth();
        // 计算裁剪框在原图中的位置和大小
        float scale = values[Matrix.MSCALE_X];
        int x = (int) ((cropFrameLeft - values[Matrix.MTRANS_X]) / scale);
        int y = (int) ((cropFrameTop - values[Matrix.MTRANS_Y]) / scale);
        // 从原图中裁剪出选定区域的图片
        FileInputStream is = null;
        try {
            is = new FileInputStream(imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // RGB_565 stores two bytes per pixel rather than four; the width and height are unchanged,
        // so the coordinates taken from the display matrix still apply.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap original = BitmapFactory.decodeStream(is, null, options);
        // The crop size is the frame size in source pixels, clamped so that it does not run past
        // the right or bottom edge. When x is negative, the start is clamped to 0 and the width is
        // reduced by the same amount.
        int cropWidth = (int) Math.min(original.getWidth() - Math.max(0, x), cropFrameSize / scale + Math.min(0, x));
        int cropHeight = (int) Math.min(original.getHeight() - Math.max(0, y), cropFrameSize / scale + Math.min(0, y));
        // With an 800-pixel-wide source, x = 700 and a 200-pixel frame, the width becomes min(800
        // - 700, 200) = 100.
        Bitmap croppedImg = Bitmap.createBitmap(original, Math.max(0, x), Math.max(0, y), cropWidth, cropHeight);
        // 缩放图片
        if (cropWidth > maxSize || cropWidth > maxHeight) {
            // The result is forced to a maxSize-by-maxSize square.
            croppedImg = Bitmap.createScaledBitmap(croppedImg, maxSize, maxSize, false);
        }

        // 将裁剪后的图片输出到新的文件路径
        String newFilePath = Global.getFilePath("tmp") + "/avatar.jpg.tmp";
        // The output always goes to the same temporary file, so each crop overwrites the one
        // before.
        try (FileOutputStream out = new FileOutputStream(new File(newFilePath))) {
            croppedImg.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 将新的文件路径作为结果返回
        Intent resultIntent = new Intent();
        // The caller reads the cropped file's path from the result Intent under IMAGE_PATH_EXTRA.
        resultIntent.putExtra(IMAGE_PATH_EXTRA, newFilePath);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void initView() {
        // Without a path the screen stays empty, with no title action and no touch handling.
        maxSize = getIntent().getIntExtra(IMAGE_WIDTH_EXTRA, 300);
        imagePath = getIntent().getStringExtra(IMAGE_PATH_EXTRA);
        if (imagePath == null) {
            return;
        }
        getTitleBar().setMainTitleRightText("使用");
        getTitleBar().setListener(this);
        binding.cropImageView.setOnTouchListener(new TouchListener());
        bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return;
        }
        binding.cropImageView.setImageBitmap(bitmap);
        ViewUtil.setBackground(binding.cropFrameView, 3, 0, "#000000", null);
        // The view has no size until layout, so the frame size and initial matrix are computed in
        // the first layout pass that reports a non-zero width.
        binding.cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.cropImageView.getWidth() == 0) {
                    return;
                }
                // The frame side is two thirds of the view width, so a 900-pixel-wide view gets a
                // 600-pixel frame.
                int frameSize = binding.cropImageView.getWidth() * 2 / 3;
                ViewUtil.setSize(binding.cropFrameView, frameSize, frameSize);
                int srcWidth = bitmap.getWidth();
                int srcHeight = bitmap.getHeight();
                if (srcWidth != 0 && srcHeight != 0) {
                    Matrix matrix = binding.cropImageView.getImageMatrix();
                    // Centres the picture first, then scales it about the view's centre so that it
                    // stays centred.
                    matrix.setTranslate((binding.cropImageView.getWidth() - srcWidth) / 2, (binding.cropImageView.getHeight() - srcHeight) / 2);
                    float xScale;
                    // Scales so the shorter side matches the frame. A 1200x800 picture in a 600
                    // frame gets 600/800 = 0.75, which makes it 900x600, so the frame always lies
                    // over picture pixels.
                    if (srcWidth > srcHeight) {
                        xScale = frameSize * 1f / srcHeight;
                    } else {
                        xScale = frameSize * 1f / bitmap.getWidth();
                    }
                    matrix.postScale(xScale, xScale,
                            binding.cropImageView.getWidth() / 2,
                            binding.cropImageView.getHeight() / 2);
                    binding.cropImageView.setImageMatrix(matrix);
                }
                // After the first real layout the listener removes itself on API 16 and up, so
                // later layouts do not undo the user's pan and zoom.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.cropImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Every gesture is applied to a snapshot of the matrix taken when the gesture began, not added
     * to the previous move, so rounding errors do not build up.
     */
    public final class TouchListener implements View.OnTouchListener {
        private static final int MODE_DRAG = 1;
        private static final int MODE_ZOOM = 2;
        private int mode = 0; // 当前模式
        private PointF startPoint = new PointF(); // 开始触摸的点
        private Matrix matrix = new Matrix(); // 当前矩阵
        private Matrix savedMatrix = new Matrix(); // 保存的矩阵
        /**
         * The finger spacing when the zoom began; each move divides the new spacing by it.
         */
        private float oldDistance; // 两个手指在触摸事件中的距离
        private PointF midPoint;

        private TouchListener() {}

        /**
         * Needs at least two pointers. Fingers at (0,0) and (30,40) give 50.
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        private PointF midPoint(MotionEvent event) {
            float x = (event.getX(1) + event.getX(0)) / 2;
            float y = (event.getY(1) + event.getY(0)) / 2;
            return new PointF(x, y);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_MASK removes the pointer index bits, so a second finger arrives as
            // ACTION_POINTER_DOWN.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: // 单点触控
                    mode = MODE_DRAG;
                    savedMatrix.set(binding.cropImageView.getImageMatrix());
                    matrix.set(savedMatrix);
                    startPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: // 多点触控
                    oldDistance = spacing(event);
                    // Below 10 pixels the fingers are treated as one point, so there is no zoom
                    // and no division by a near-zero spacing.
                    if (oldDistance > 10f) {
                        mode = MODE_ZOOM;
                        midPoint = midPoint(event);
                        savedMatrix.set(binding.cropImageView.getImageMatrix());
                    }
                    break;
                case MotionEvent.ACTION_UP: // 手指离开屏幕
                case MotionEvent.ACTION_POINTER_UP: // 手指离开屏幕(多点)
                    // Once a finger lifts, further moves are ignored until the next ACTION_DOWN,
                    // so the finger left on screen does not drag.
                    mode = 0;
                    break;
                case MotionEvent.ACTION_MOVE: // 手指在屏幕上移动该动作会被多次触发
                    if (mode == MODE_DRAG) {
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    } else if (mode == MODE_ZOOM) {
                        float newDistance = spacing(event);
                        // With a start spacing of 100 and a new spacing of 150, the scale is 1.5
                        // about the starting midpoint.
                        if (newDistance > 10f) {
                            float scale = newDistance / oldDistance;
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
            }
            // Also runs for up and pointer events, where it reapplies the last matrix unchanged.
            binding.cropImageView.setImageMatrix(matrix);
            return true;
        }
    }

    /**
     * Returns the displayed bitmap, which is null before initView decodes it or when decoding
     * fails.
     */
    public static Bitmap getBitmap(ImageCropAvtivity activity) {
        return activity.bitmap;
    }
}
