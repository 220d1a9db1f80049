/*
 * Binds the item_image_picker2 layout, a FrameLayout cell with two drawee views for the image and
 * a mask plus three ImageViews for close, frame and retry. Callers get the holder through inflate,
 * which delegates to bind, or by calling bind on a cell view they already have. bind finds all
 * five children by ID, in the order close, frame, img, mask, retry. It builds the holder only when
 * every lookup succeeds.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemImagePicker2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemPickerClose;

    @NonNull
    public final ImageView itemPickerFrame;

    /**
     * A drawee view rather than a plain ImageView. The layout element under item_picker_img must
     * be of that type, or the typed lookup fails with ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView itemPickerImg;

    @NonNull
    public final SimpleDraweeView itemPickerMask;

    @NonNull
    public final ImageView itemPickerRetry;

    private ItemImagePicker2Binding(@NonNull FrameLayout rootView, @NonNull ImageView itemPickerClose,
            @NonNull ImageView itemPickerFrame, @NonNull SimpleDraweeView itemPickerImg,
            @NonNull SimpleDraweeView itemPickerMask, @NonNull ImageView itemPickerRetry) {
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePicker2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is a separate addView call,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_picker2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePicker2Binding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any of the five null checks jump straight to the shared error
        // path, with id set to the lookup that failed. For example, a layout lacking
        // item_picker_mask gets past three lookups and reports that name.
        missingId: {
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

            // Reached only when all five views were found. The root cast requires a FrameLayout at
            // the top of the layout.
            return new ItemImagePicker2Binding((FrameLayout) rootView, itemPickerClose, itemPickerFrame, itemPickerImg,
                    itemPickerMask, itemPickerRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
