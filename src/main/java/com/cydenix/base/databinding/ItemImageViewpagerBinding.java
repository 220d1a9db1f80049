/*
 * Binds the item_image_viewpager layout, whose whole content is one PhotoDraweeView root. The
 * holder therefore exposes only getRoot, and bind performs no ID lookups. inflate creates the view
 * and passes it to bind, which checks it for null and casts it.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ItemImageViewpagerBinding implements ViewBinding {
    @NonNull
    private final PhotoDraweeView rootView;

    private ItemImageViewpagerBinding(@NonNull PhotoDraweeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PhotoDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageViewpagerBinding bind(@NonNull View rootView) {
        // With nothing to look up, the only check is for a null root, reported by parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new ItemImageViewpagerBinding((PhotoDraweeView) rootView);
    }
}
