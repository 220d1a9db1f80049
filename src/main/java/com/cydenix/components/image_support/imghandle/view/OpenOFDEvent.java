/*
 * Plain event object that carries one public URL string, set once in the constructor.
 */
package com.cydenix.components.image_support.imghandle.view;

public class OpenOFDEvent {
    public String url;

    public OpenOFDEvent(String url) {
        this.url = url;
    }
}
