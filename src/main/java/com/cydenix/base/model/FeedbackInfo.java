package com.cydenix.base.model;

import java.io.Serializable;

/**
 * A feedback entry and the reply to it; times in milliseconds.
 */
public class FeedbackInfo implements Serializable {
    private String content;
    private String reply;
    /**
     * Both stay 0 when never set.
     */
    private long createAt;
    private long updateAt;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }
}
