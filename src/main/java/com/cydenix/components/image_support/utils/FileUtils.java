/*
 * Static helpers that choose where images and cache files go, classify paths by extension, and
 * build shareable file URIs. createImageFile and getCacheDirectory both fall back from external
 * storage to the app's internal cache when storage is unmounted or a directory is missing.
 * getSubCacheDir builds on getDefaultCacheDir. Each is*File check uses the same pattern: take the
 * text from the last dot to the end, lower-case it and compare it with a fixed list.
 */
package com.cydenix.components.image_support.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    private static final String IMAGE_PREFIX = "IMG_";
    private static final String JPG_SUFFIX = ".jpg";

    private static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Tries the public DCIM directory, then DCIM/Camera, then the app cache. createTempFile puts a
     * generated number between IMG_ and .jpg, such as IMG_123456.jpg, so repeated calls do not
     * overwrite each other.
     */
    public static File createImageFile(Context context) throws IOException {
        File pictureFileDir;
        String state = Environment.getExternalStorageState();
        if (!TextUtils.equals(Environment.MEDIA_MOUNTED, state)) {
            pictureFileDir = getCacheDirectory(context, true);
        } else if (!(pictureFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).exists()) {
            pictureFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
            if (!pictureFileDir.exists()) {
                pictureFileDir = getCacheDirectory(context, true);
            }
        }
        return File.createTempFile(IMAGE_PREFIX, JPG_SUFFIX, pictureFileDir);
    }

    /**
     * The match includes the dot and ignores case, so "Report.PDF" matches ".pdf". Only the last
     * dot counts: "a.pdf.jpg" yields ".jpg", and "dir.v2/file" yields ".v2/file", which matches
     * nothing. Empty paths and paths without a dot return false.
     */
    public static boolean isDocumentFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String[] suffix = {".pdf", ".doc", ".docx", ".wps", ".ppt", ".pptx",
                ".txt", ".xlsb", ".xls", ".csv", ".htm", ".xltx", ".xlt",".xlsm", ".xlsb",
                ".mht", ".xltm", ".xml", ".prn", ".dif", ".slk", ".xlam", ".xla", ".xlsx", ".ods", ".ofd"};
        int dotInd = path.lastIndexOf(".");
        if (dotInd < 0) {
            return false;
        }
        String extension = path.substring(dotInd, path.length()).toLowerCase();
        for (int i = 0; i < suffix.length; i++) {
            if (suffix[i].equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same last-dot, case-insensitive check against the single extension .ofd.
     */
    public static boolean isOfdFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String[] suffix = {".ofd"};
        int dotInd = path.lastIndexOf(".");
        if (dotInd < 0) {
            return false;
        }
        String extension = path.substring(dotInd, path.length()).toLowerCase();
        for (int i = 0; i < suffix.length; i++) {
            if (suffix[i].equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check, accepting either .pdf or .ofd.
     */
    public static boolean isPdfOrOfdFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String[] suffix = {".pdf", ".ofd"};
        int dotInd = path.lastIndexOf(".");
        if (dotInd < 0) {
            return false;
        }
        String extension = path.substring(dotInd, path.length()).toLowerCase();
        for (int i = 0; i < suffix.length; i++) {
            if (suffix[i].equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only jpg, jpeg, png and jfif count; gif, webp and other image extensions return false.
     */
    public static boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String[] suffix = {".jpg", ".jpeg", ".png", ".jfif"};
        int dotInd = path.lastIndexOf(".");
        if (dotInd < 0) {
            return false;
        }
        String extension = path.substring(dotInd, path.length()).toLowerCase();
        for (int i = 0; i < suffix.length; i++) {
            if (suffix[i].equals(extension)) {
                return true;
            }
        }
        return false;
    }

    public static File getDefaultCacheDir(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Uses the external app cache only when preferExternal is set, storage is mounted and write
     * permission is granted. Otherwise, or if that directory cannot be made, it returns
     * context.getCacheDir, with a hard-coded /data/data/<package>/cache/ path as the last resort.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        // Starting as an empty string means any caught failure below leaves the state unequal to
        // MEDIA_MOUNTED.
        String externalStorageState = "";
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // treated as unmounted; the internal cache is used
        } catch (IncompatibleClassChangeError e) {
            // treated as unmounted; the internal cache is used
        }
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // This last-resort path is only built here, never created on disk.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;

    }

    /**
     * Builds <external storage>/Android/data/<package>/cache by hand and returns null when the
     * directory cannot be created, which makes the caller fall back to the internal cache.
     */
    private static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // .nomedia tells the Android media scanner to skip this directory; it is written
                // only when the directory is newly created.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                // the directory is usable without the marker file
            }
        }
        return appCacheDir;
    }

    /**
     * mkdir makes only the last level, so it fails if rootDir itself is missing. On failure the
     * root cache directory is returned instead of the module folder, and the caller cannot tell
     * which one it got.
     */
    public static File getSubCacheDir(Context context, String module) {
        File rootDir = getDefaultCacheDir(context);
        File resultDir = new File(rootDir, module);
        if (resultDir.exists()) {
            return resultDir;
        } else {
            boolean mkRet = resultDir.mkdir();
            if (mkRet) {
                return resultDir;
            } else {
                return rootDir;
            }
        }
    }

    /**
     * 获得文件的Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String packageName = context.getPackageName();
            String authority = new StringBuilder(packageName).append(".fileProvider").toString();
            imageUri = FileProvider.getUriForFile(context, authority, file);
        } else {// 老版本
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; if it is not granted, getCacheDirectory uses the
     * internal cache.
     */
    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(WRITE_STORAGE_PERMISSION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
