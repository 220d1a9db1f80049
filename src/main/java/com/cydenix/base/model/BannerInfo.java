package com.cydenix.base.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A banner, home tile, splash advert or message: what it shows (icon, title, content) and where a
 * tap leads (gotoType, one of EnumMessageType's names, with its parameters in kv).
 */
public class BannerInfo implements Serializable {
    /**
     * isRead is the only field this class lets callers change.
     */
    private String id;
    private String title;
    private String content;
    private String icon;
    private String gotoType;
    private String type;
    private String typeName;
    private String msgTime;
    /** 0 = unread */
    private int isRead;
    /**
     * Both stay 0 when never set.
     */
    private int width;
    private int height;
    /**
     * Null when never set. The keys depend on gotoType.
     */
    private Map<String, String> kv;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getGotoType() {
        return gotoType;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Map<String, String> getKv() {
        return kv;
    }
}
