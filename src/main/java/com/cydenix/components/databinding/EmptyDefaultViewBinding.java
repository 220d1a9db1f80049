/*
 * Binds the inflated empty_default_view layout to typed fields for an ImageView and two TextViews
 * under a LinearLayout root. inflate loads the layout, optionally adds it to a parent, then calls
 * bind, which finds edv_img, edv_txt and refreshBtn in that order and throws a
 * NullPointerException with the first missing one's resource name.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;

public final class EmptyDefaultViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView edvImg;

    @NonNull
    public final TextView edvTxt;

    @NonNull
    public final TextView refreshBtn;

    private EmptyDefaultViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView edvImg,
            @NonNull TextView edvTxt,
            @NonNull TextView refreshBtn
    ) {
        this.rootView = rootView;
        this.edvImg = edvImg;
        this.edvTxt = edvTxt;
        this.refreshBtn = refreshBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyDefaultViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater does not attach here; a non-null parent only shapes the root's layout
        // params, and attachment follows through addView, which needs that parent to be non-null.
        View root = inflater.inflate(R.layout.empty_default_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyDefaultViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On break, id still holds the ID whose lookup returned null, so the message names that
        // view; a full match returns inside the block and skips the throw.
        missingId:
        {
            id = R.id.edv_img;
            ImageView edvImg = rootView.findViewById(id);
            if (edvImg == null) {
                break missingId;
            }

            id = R.id.edv_txt;
            TextView edvTxt = rootView.findViewById(id);
            if (edvTxt == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            TextView refreshBtn = rootView.findViewById(id);
            if (refreshBtn == null) {
                break missingId;
            }

            // The LinearLayout cast is applied only after the three lookups pass.
            return new EmptyDefaultViewBinding(
                    (LinearLayout) rootView,
                    edvImg,
                    edvTxt,
                    refreshBtn
            );
        }
        // Converts the failing int ID to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
