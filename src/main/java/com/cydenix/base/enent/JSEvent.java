/*
 * Mutable holder that pairs a JavaScript method name with a class name and an optional parameter
 * string; it has no behavior beyond its two constructors, getters and setters.
 */
package com.cydenix.base.enent;

/**
 * WebView加载javascript
 */

public class JSEvent {

    private String jsMethodName;
    private String className;
    /**
     * Stays null when the two-argument constructor is used, until setParam or the three-argument
     * constructor supplies it.
     */
    private String param;

    public JSEvent(String jsMethodName, String className) {
        this.jsMethodName = jsMethodName;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public String getJsMethodName() {
        return jsMethodName;
    }

    public String getParam() {
        return param;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setJsMethodName(String jsMethodName) {
        this.jsMethodName = jsMethodName;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public JSEvent(String jsMethodName, String className, String param) {
        this.jsMethodName = jsMethodName;
        this.className = className;
        this.param = param;
    }
}
