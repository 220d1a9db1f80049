/*
 * Static helpers with no shared state: deep copy through Java serialization, clipboard copy,
 * dotted-version comparison, size formatting, APK install, a login gate, and small checks on text,
 * passwords, running services and query strings.
 */
package com.cydenix.base.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.UserManager;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.image_support.filedownload.FileDownLoadTask;
import com.cydenix.components.image_support.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用工具
 */
public class Util {

    /**
     * A deep copy made by serializing and reading back, so every object reached from src must be
     * Serializable. Null gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T src) {
        if (src == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(src);
            // Closing flushes the object stream's buffer, so the byte array read next holds the
            // complete data.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Both failures become an unchecked exception that keeps the cause, so callers need no
            // try block.
            throw new IllegalArgumentException("not serializable: " + src.getClass().getName(), e);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("已复制到剪贴板");
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); positive when
     * v1 is newer, negative when older, 0 when equal. A missing part counts as 0.
     */
    public static int compareVersion(String v1, String v2) {
        // Null or empty versions become zero parts, so compareVersion("", "0.0") returns 0.
        String[] a = TextUtils.isEmpty(v1) ? new String[0] : v1.trim().split("\\.");
        String[] b = TextUtils.isEmpty(v2) ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            // Example: "1.10" against "1.9" compares 1 with 1, then 10 with 9 and returns 1. "2"
            // against "2.0.1" pads with zeros and returns -1.
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parseVersionPart(String part) {
        // Only the leading digits are kept: "3-beta" gives 3 and "rc1" gives 0. A digit run too
        // large for an int makes parseInt throw NumberFormatException.
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 文件大小，如 512B、1.5KB、2.25MB
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        // Below 1024 the raw count is shown, so 512 gives "512B"; a negative size also lands here,
        // so -5 gives "-5B".
        if (size < 1024) return size + "B";
        // Example: 1536 / 1024.0 = 1.5, shown as "1.5KB". The #.## pattern rounds to two places
        // and drops trailing zeros.
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        // GB is the largest unit, so 2^41 bytes shows as "2048GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 安装下载完成的 apk
     */
    public static void installApk(Context context, FileDownLoadTask info) {
        File apk = new File(info.getSavePath());
        if (!apk.exists()) return;
        // FLAG_GRANT_READ_URI_PERMISSION below lets the app that handles the intent read this URI.
        Uri uri = FileUtils.getUriForFile(context, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * When nobody is signed in, opens the login page and returns false.
     */
    public static boolean isLoggedIn(Context context) {
        if (UserManager.getInstance().isLoggedIn()) return true;
        // The login page opens here, so on false the caller only has to stop its own work.
        ARouter.getInstance().build("/mine/login").navigation();
        return false;
    }

    /**
     * Null, or a value whose text is empty, counts as empty.
     */
    public static boolean isNotEmpty(Object value) {
        // Goes by toString, so a number such as 0 counts as not empty.
        return value != null && !TextUtils.isEmpty(value.toString());
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On newer Android this returns only the caller's own services. Integer.MAX_VALUE asks for
        // no limit on how many come back.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    /**
     * 6-20 位，必须同时包含字母和数字
     */
    public static boolean isValidPassword(String pwd) {
        // The lookaheads require at least one ASCII letter and one digit; the 6 to 20 length
        // counts any characters. So "abc123" passes and "abcdef" fails.
        return pwd != null && pwd.matches("^(?=.*[A-Za-z])(?=.*\\d).{6,20}$");
    }

    /**
     * "a=1&b=2" 解析为 Map；没有 "=" 的片段值为 ""。
     */
    public static Map<String, String> parseUrlParams(String query) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) return map;
        // Values are not URL-decoded, and a later duplicate key overwrites an earlier one, so
        // "a=1&a=2" gives a=2.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                // Splits at the first "=" only, so "k=a=b" maps k to "a=b".
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
