// Stand-in for utilcode 1.3.x (com.blankj:utilcode): decodes an image file to a Bitmap.
package com.blankj.utilcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {
    private ImageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) return null;
        return BitmapFactory.decodeFile(filePath);
    }
}
