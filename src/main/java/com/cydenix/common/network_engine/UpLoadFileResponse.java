/*
 * Serializable result of a file upload, with a file path, a URL and a location field.
 */
package com.cydenix.common.network_engine;

import java.io.Serializable;

public class UpLoadFileResponse implements Serializable {

    private String filepath; // 文件路径
    private String url;
    private String location;

    public String getFilepath() {
        return filepath;
    }

    /**
     * Returns the same value as getFilepath.
     */
    public String getFullpath() {
        return filepath;
    }

    public String getUrl() {
        return url;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only url and filepath; location is left out.
        return "UpLoadFileResponse{" +
                "url='" + url + '\'' +
                "filepath='" + filepath + '\'' +
                '}';
    }
}
