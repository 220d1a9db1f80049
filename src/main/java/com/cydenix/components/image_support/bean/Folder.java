/*
 * Record for one image folder (name, path, cover image and image list) whose equality depends only
 * on its path.
 */
package com.cydenix.components.image_support.bean;

import android.text.TextUtils;

import java.util.List;

public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        // Paths compare as text, with two nulls counting as equal; a non-Folder argument is caught
        // here and falls back to identity comparison.
        try {
            Folder other = (Folder) o;
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

}
