/*
 * Wraps the inflated item_imagepick layout, a LinearLayout root, with its single
 * ImagePickerRecyclerView child so callers can reach that view without searching for it again.
 * Both inflate overloads pass the new view to bind. bind looks the child up by ID, throws when it
 * is absent and otherwise builds the holder.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;

/**
 * ItemImagepickBinding ViewBinding
 */
public final class ItemImagepickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImagePickerRecyclerView imagepickRecycler;

    private ItemImagepickBinding(@NonNull LinearLayout rootView,
            @NonNull ImagePickerRecyclerView imagepickRecycler) {
        this.rootView = rootView;
        this.imagepickRecycler = imagepickRecycler;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagepickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagepickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout rather than parent, while a non-null
        // parent still supplies layout params for the root. Attaching is then done by hand, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_imagepick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagepickBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches rootView and its descendants, so the recycler may sit at any
            // depth under the root.
            ImagePickerRecyclerView imagepickRecycler = rootView.findViewById(R.id.imagepick_recycler);
            if (imagepickRecycler == null) {
                id = R.id.imagepick_recycler;
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root class
            // throws ClassCastException here.
            return new ItemImagepickBinding((LinearLayout) rootView, imagepickRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
