/*
 * Mutable holder of an image name, a title, a target action and a class name, with the same
 * fields, constructor and accessors as LeftActionEvent but as a separate type.
 */
package com.cydenix.base.enent;

/**
 * 通知外部class
 */

public class RightActionEvent {

    private String imgName;
    private String titleName;
    private String targetAction;
    private String className;

    /**
     * Copies all four arguments without checks, so each getter returns exactly what was passed,
     * including null or empty values.
     */
    public RightActionEvent(String imgName, String titleName, String targetAction, String className) {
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
