/*
 * Holds one trip entry's name, start date, remarks, file paths and upload infos. It is
 * Serializable so it can be passed between components, and as a MultiItemEntity it can feed a
 * multi-type list adapter.
 */
package com.cydenix.invoice.widget.layout.process;

import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProcessBean  implements Serializable, MultiItemEntity {
    private String name;
    private String startDate;
    private String remarks;

    /**
     * fileList and imageUploadInfoList stay null until their setters run, since the constructor
     * sets only name and startDate.
     */
    private List<String> fileList;

    private List<ImageUploadInfo> imageUploadInfoList;

    public ProcessBean(String name, String startDate) {
        this.name = name;
        this.startDate = startDate;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public List<ImageUploadInfo> getImageUploadInfoList() {
        return imageUploadInfoList;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;


    }

    public void setImageUploadInfoList(List<ImageUploadInfo> imageUploadInfoList) {
        this.imageUploadInfoList = imageUploadInfoList;

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int getItemType() {
        // Every instance reports item type 0, so the adapter sees a single layout type for all
        // beans.
        return 0;
    }
}
