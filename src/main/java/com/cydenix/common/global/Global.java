/*
 * Holds the app's external files base path and screen density as static state. getFilePath runs
 * init lazily, using the utility library's context, and creates the requested directory when it
 * does not exist.
 */
package com.cydenix.common.global;

import android.content.Context;

import com.blankj.utilcode.utils.Utils;

import java.io.File;

public class Global {

    public static float density = 1f;
    private static String basePath;

    public static String getFilePath(String path) {
        // Lazy init depends on Utils.init having run, which BaseApplication.onCreate does.
        if (basePath == null) {
            init(Utils.getContext());
        }
        String dir = basePath + path;
        File file = new File(dir);
        if (!file.exists()) {
            // mkdir creates only the last path segment, so a path with several missing levels is
            // not created.
            file.mkdir();
        }
        return dir;
    }

    public static void init(Context context) {
        // The base path ends with a separator, so getFilePath appends the relative path directly.
        basePath = context.getExternalFilesDir(null).getPath() + File.separator;
        File cacheDir = new File(basePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        density = context.getResources().getDisplayMetrics().density;
    }
}
