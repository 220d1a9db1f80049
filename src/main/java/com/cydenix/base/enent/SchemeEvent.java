/*
 * Carries one file path in a public field that the constructor sets.
 */
package com.cydenix.base.enent;

public class SchemeEvent {

    public String filePath;
    public SchemeEvent(String path) {
        this.filePath= path;
    }
}
