/*
 * Describes one local file by path, name, size and change time. Every field has a getter and a
 * setter, with no checks.
 */
package com.cydenix.base.model.file;

import java.io.Serializable;

/**
 * A local file: path, name, size in bytes and last change in milliseconds.
 */
public class FileInfo implements Serializable {
    private String path;
    private String name;
    /**
     * A long, so sizes above 2 GB fit; it is 0 when never set.
     */
    private long fileSize;
    /**
     * Epoch milliseconds; it is 0 when never set.
     */
    private long time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
