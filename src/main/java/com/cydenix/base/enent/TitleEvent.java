package com.cydenix.base.enent;

/**
 * A web page's title, sent to the page host whose tag is className.
 */
public class TitleEvent {
    private final String className;
    private final String title;

    /**
     * Both values are fixed at construction; this class has no setters.
     */
    public TitleEvent(String className, String title) {
        this.className = className;
        this.title = title;
    }

    public String getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }
}
