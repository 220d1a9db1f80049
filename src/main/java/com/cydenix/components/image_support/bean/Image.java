/*
 * Record for one image, holding its path, name and a time value, and equal to another Image when
 * their paths match.
 */
package com.cydenix.components.image_support.bean;

import android.text.TextUtils;

public class Image {
    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        // A non-Image argument throws ClassCastException here, which is logged, and the comparison
        // falls back to identity.
        try {
            Image other = (Image) o;
            return TextUtils.equals(this.path, other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
