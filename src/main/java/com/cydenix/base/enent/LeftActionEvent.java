/*
 * Mutable holder of four strings (an image name, a title, a target action and a class name), all
 * set together by the single constructor and each replaceable by its own setter.
 */
package com.cydenix.base.enent;

/**
 * 通知外部class
 */

public class LeftActionEvent {

    private String imgName;
    private String titleName;
    private String targetAction;
    private String className;

    /**
     * Copies all four arguments without checks, so each getter returns exactly what was passed,
     * including null or empty values.
     */
    public LeftActionEvent(String imgName, String titleName, String targetAction, String className) {
        this.imgName = imgName;
        this.titleName = titleName;
        this.targetAction = targetAction;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public String getImgName() {
        return imgName;
    }

    public String getTargetAction() {
        return targetAction;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setClassName(String className) {
        this.className = className;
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
}
