/*
 * Static helpers for app storage: creating, deleting and checking directory trees, building paths
 * under the app's external files directory, queuing downloads through the shared
 * FileDownLoadManager, opening a folder in the system document picker, and extracting zip
 * archives. The download helpers return silently when write permission is denied or the input is
 * empty. Unzip keeps every entry inside the destination through canonical-path checks.
 */
package com.cydenix.base.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.common.util.MD5;
import com.cydenix.components.image_support.filedownload.FileDownLoadManager;
import com.cydenix.components.image_support.filedownload.FileDownLoadTask;
import com.cydenix.components.image_support.filedownload.FileDownloadMangerListener;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SDFileUtils {
	private static String AUDIO_DIR = "audio";
	private static String PICTURE_DIR = "picture";

	/**
	 * Throws so the class can only be used through its static methods.
	 */
	private SDFileUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * Returns the path unchanged whether or not mkdirs succeeds.
	 */
	public static String ensureDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return path;
	}

	/**
	 * Children are deleted before their directory, since a non-empty directory cannot be deleted;
	 * a directory that can't be listed is treated as empty.
	 */
	public static void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < childFiles.length; i++) {
				deleteRecursively(childFiles[i]);
			}
			file.delete();
		}
	}

	/**
	 * Walks the whole tree; file.list() returns null for an unreadable directory, which is then
	 * reported as false.
	 */
	public static boolean isTreeAccessible(File file) {
		if (file.isDirectory()) {
			String[] children = file.list();
			if (children == null) {
				return false;
			}
			for (int i = 0; i < children.length; i++) {
				if (!isTreeAccessible(new File(file, children[i]))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 缓存saplash图片
	 */
	public static void cacheSplashScreen(final BannerInfo splashScreen, Context context) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			return;
		}
		if (splashScreen == null) {
			return;
		}
		// The cached file is named by the MD5 of the icon URL, so the same URL always maps to the
		// same file.
		String savePath = MD5.encode(splashScreen.getIcon()) + ".jpg";
		// The banner is stored under "SplashScreen" only once its image has finished downloading;
		// until then each call queues the download, so a later call does the store.
		if (FileDownLoadManager.getDefaultInstance().getStatus(savePath) == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
			Hawk.put("SplashScreen", splashScreen);
		} else {
			FileDownLoadManager.getDefaultInstance().addTask(splashScreen.getIcon(), savePath, false, null);
		}
	}

	/**
	 * 下载文件
	 */
	public static void downloadFile(Context context, String url, FileDownloadMangerListener downloadListener) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			return;
		}
		if (TextUtils.isEmpty(url)) {
			return;
		}
		String subffix = null;
		if (url.contains(".")) {
			// The suffix runs from the last "." to the end, e.g. "a/b/report.pdf" gives ".pdf".
			subffix = url.substring(url.lastIndexOf("."));
		}
		String savePath;
		savePath = MD5.encode(url) + subffix;

		FileDownLoadManager manager = FileDownLoadManager.getDefaultInstance();
		// Sets the listener on the shared manager instance, replacing any listener set by an
		// earlier call.
		manager.setMangerListener(downloadListener);
		manager.addTask(url, savePath, false, null);
	}

	public static boolean fileExists(String strFile) {
		try {
			// Any exception while checking, such as a null path, reports the file as missing.
			File f = new File(strFile);
			if (!f.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static String getSubDirPath(Context context, String dir) {
		// Joins the external files path, the sub-directory name and a trailing separator; the
		// directory is not created here.
		return getExternalFilesPath(context) + File.separator + dir + File.separator;
	}

	public static String getRootDirectoryPath() {
		return Environment.getRootDirectory().getAbsolutePath();
	}

	/**
	 * The result always ends with a separator.
	 */
	public static String getExternalFilesPath(Context context) {
		return context.getExternalFilesDir(null).getPath() + File.separator;
	}

	public static String getTakePicDir(Context context) {
		return ensureDir(getSubDirPath(context, "take_pic"));
	}

	/**
	 * 返回外部存储是否存在。
	 *
	 * @return 如果为true说明存在，反之。
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public static void openAndroidDataFolder(Context context, String child) {
		if (TextUtils.isEmpty(child)) {
			return;
		}

		//如果是文件路径，取到父路径
		String tmpFile = "/storage/emulated/0/Android/data";
		// A value containing both "/" and "." is taken as a file path and cut back to its parent
		// directory.
		if (child.contains("/") && child.contains(".")) {
			child = child.substring(0, child.lastIndexOf("/"));
		}
		// Strips the shared-storage prefix so only the part under Android/data remains; each
		// non-empty segment is then appended after "%2F", the encoded "/". E.g.
		// "/storage/emulated/0/Android/data/pkg/files/a.txt" becomes "pkg/files" and ends the URI
		// with "primary%3AAndroid%2Fdata%2Fpkg%2Ffiles".
		child = child.replaceAll(tmpFile, "");
		String [] childArray = child.split("/");
		StringBuilder builder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
		for (String item:childArray){
			if (item.length() == 0){
				continue;
			}
			builder.append("%2F");
			builder.append(item);
		}

		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		// EXTRA_INITIAL_URI asks the document picker to open at that folder.
		intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(builder.toString()));
		context.startActivity(intent);
	}
    /***************************************************************************************************************************************
     * 同步解压文件
     *
     * @param dstPath 文件存放路径
     * @param srcFile  源文件名称
     */
    private static final int BUFFER_SIZE = 2048;

    public static boolean unzip(String dstPath, String srcFile) {

        try {
            ZipInputStream Zin = new ZipInputStream(new FileInputStream(srcFile));//输入源zip路径
            String Parent = dstPath; //输出路径（文件夹目录）
            // Canonical form of the destination, computed once and compared against each entry's
            // canonical path.
            String baseCanonical = new File(Parent + File.separator).getCanonicalPath();
            ZipEntry entry;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count = 0;
            while ((entry = Zin.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    String newFilePath = Parent + File.separator
                            + entry.getName();
                    // png 文件去掉扩展名
                    if (newFilePath.toLowerCase().contains(".png")) {
                        // Any path containing ".png" in any letter case loses its last extension,
                        // e.g. "img/a.PNG" becomes "img/a".
                        newFilePath = newFilePath.substring(0,
                                newFilePath.lastIndexOf('.'));
                    }
                    // Entries whose resolved path falls outside the destination, such as names
                    // with "../", are skipped.
                    if (!isInsideDir(baseCanonical, new File(newFilePath))) {
                        continue;
                    }
                    // Parent folders are created first, because a file entry may come before its
                    // directory entry.
                    new File(newFilePath).getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(newFilePath);
                    int oldCount = 0;
                    BufferedOutputStream Bout = new BufferedOutputStream(out,
                            BUFFER_SIZE);
                    while ((count = Zin.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        Bout.write(buffer, 0, count);
                        // Zero-length reads are counted; on the fifth one the file is closed and
                        // the whole extraction returns false.
                        if (count == 0) {
                            if (oldCount > 3) {
                                Bout.flush();
                                Bout.close();
                                return false;
                            }
                            oldCount++;
                        }
                    }
                    Bout.flush();
                    Bout.close(); // 关闭缓冲输出流
                } else {
                    File fileDirectory = new File(dstPath + File.separator
                            + entry.getName());
                    if (!isInsideDir(baseCanonical, fileDirectory)) {
                        continue;
                    }
                    // An existing directory at that path is removed only if it is empty, then the
                    // full directory chain is created.
                    fileDirectory.delete();
                    fileDirectory.mkdirs();
                }
            }
            Zin.close();//关闭
            // True only after every entry has been processed; any exception yields false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isInsideDir(String baseCanonical, File file) throws IOException {
        String path = file.getCanonicalPath();
        // The separator is appended so a sibling sharing the prefix doesn't match, e.g.
        // "/data/out2" is not inside "/data/out".
        String prefix = baseCanonical.endsWith(File.separator) ? baseCanonical : baseCanonical + File.separator;
        return path.equals(baseCanonical) || path.startsWith(prefix);
    }

    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            // Nothing is copied when oldPath does not exist; the copy streams through a 1444-byte
            // buffer.
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }
}
