/*
 * Holds the inflated custom_split_line root, with no child views bound, behind the ViewBinding
 * interface; inflate loads it, optionally adds it to the parent, and passes it to bind.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;

import java.util.Objects;

public final class CustomSplitLineBinding implements ViewBinding {
    /**
     * Kept as plain View, so any root type is accepted.
     */
    @NonNull
    private final View rootView;

    private CustomSplitLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSplitLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSplitLineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.custom_split_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSplitLineBinding bind(@NonNull View rootView) {
        // With no children to find, the only check is that the root is non-null; a null root
        // throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        return new CustomSplitLineBinding(rootView);
    }
}
