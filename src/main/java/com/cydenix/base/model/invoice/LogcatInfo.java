package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * One log line: who did it (name), what (content), and when (time, epoch milliseconds as text).
 */
public class LogcatInfo implements Serializable {
    private String name;
    private String content;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
