/*
 * Binds the inflated item_image_picker2 layout to typed fields: three ImageViews and two
 * SimpleDraweeViews under a FrameLayout root. The inflate overloads load the layout, attach it to
 * a parent only on request, and delegate to bind. bind resolves the five IDs in declaration order
 * and throws a NullPointerException with the resource name of the first one absent; otherwise it
 * builds the binding around the root cast to FrameLayout.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemImagePicker2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemPickerClose;

    @NonNull
    public final ImageView itemPickerFrame;

    @NonNull
    public final SimpleDraweeView itemPickerImg;

    @NonNull
    public final SimpleDraweeView itemPickerMask;

    @NonNull
    public final ImageView itemPickerRetry;

    private ItemImagePicker2Binding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView itemPickerClose,
            @NonNull ImageView itemPickerFrame,
            @NonNull SimpleDraweeView itemPickerImg,
            @NonNull SimpleDraweeView itemPickerMask,
            @NonNull ImageView itemPickerRetry
    ) {
        this.rootView = rootView;
        this.itemPickerClose = itemPickerClose;
        this.itemPickerFrame = itemPickerFrame;
        this.itemPickerImg = itemPickerImg;
        this.itemPickerMask = itemPickerMask;
        this.itemPickerRetry = itemPickerRetry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePicker2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePicker2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching; addView below does it instead and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_picker2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePicker2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its ID before the null check, so a break leaves id at the first
        // missing ID and control reaches the throw after the block; success returns from inside.
        missingId:
        {
            id = R.id.item_picker_close;
            ImageView itemPickerClose = rootView.findViewById(id);
            if (itemPickerClose == null) {
                break missingId;
            }

            id = R.id.item_picker_frame;
            ImageView itemPickerFrame = rootView.findViewById(id);
            if (itemPickerFrame == null) {
                break missingId;
            }

            id = R.id.item_picker_img;
            // findViewById's result is cast to SimpleDraweeView on assignment, so a view of
            // another class under this ID throws ClassCastException rather than the missing-ID
            // error.
            SimpleDraweeView itemPickerImg = rootView.findViewById(id);
            if (itemPickerImg == null) {
                break missingId;
            }

            id = R.id.item_picker_mask;
            SimpleDraweeView itemPickerMask = rootView.findViewById(id);
            if (itemPickerMask == null) {
                break missingId;
            }

            id = R.id.item_picker_retry;
            ImageView itemPickerRetry = rootView.findViewById(id);
            if (itemPickerRetry == null) {
                break missingId;
            }

            // The FrameLayout cast of the root happens only once all five lookups have passed.
            return new ItemImagePicker2Binding(
                    (FrameLayout) rootView,
                    itemPickerClose,
                    itemPickerFrame,
                    itemPickerImg,
                    itemPickerMask,
                    itemPickerRetry
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
