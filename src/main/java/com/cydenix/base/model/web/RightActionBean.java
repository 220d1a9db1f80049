/*
 * Serializable description of one right-side action entry: an image name, a title and a target
 * action string, set through setters.
 */
package com.cydenix.base.model.web;

import java.io.Serializable;

public class RightActionBean implements Serializable {
    private String imgName;
    private String titleName;
    private String targetAction;

    public String getImgName() {
        return imgName;
    }

    public String getTargetAction() {
        return targetAction;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setTargetAction(String targetAction) {
        this.targetAction = targetAction;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Includes all three fields in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "RightActionBean{" +
                "imgName='" + imgName + '\'' +
                ", titleName='" + titleName + '\'' +
                ", targetAction='" + targetAction + '\'' +
                '}';
    }
}
