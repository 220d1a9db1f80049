// Stand-in for utilcode 1.3.x (com.blankj:utilcode): lists the files of a directory that a filter
// accepts, optionally walking its subdirectories.
package com.blankj.utilcode.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {
    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static List<File> listFilesInDirWithFilter(String dirPath, FilenameFilter filter, boolean isRecursive) {
        File dir = dirPath == null || dirPath.trim().length() == 0 ? null : new File(dirPath);
        if (dir == null || !dir.isDirectory()) return null;
        List<File> list = new ArrayList<>();
        listInto(dir, filter, isRecursive, list);
        return list;
    }

    private static void listInto(File dir, FilenameFilter filter, boolean isRecursive, List<File> list) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (filter.accept(file.getParentFile(), file.getName())) {
                list.add(file);
            }
            if (isRecursive && file.isDirectory()) {
                listInto(file, filter, true, list);
            }
        }
    }
}
