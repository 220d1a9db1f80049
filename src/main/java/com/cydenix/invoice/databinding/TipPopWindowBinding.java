/*
 * Wraps the tip_pop_window layout: its LinearLayout root, exposed also as popWindowLayout, and the
 * tv_content text view. inflate builds the tree and delegates to bind, which casts the root first
 * and then looks up tv_content, throwing with that id's name if it is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class TipPopWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root returned by getRoot, so changes made through either reference affect
     * one view.
     */
    @NonNull
    public final LinearLayout popWindowLayout;

    @NonNull
    public final TextView tvContent;

    private TipPopWindowBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout popWindowLayout,
        @NonNull TextView tvContent
    ) {
        this.rootView = rootView;
        this.popWindowLayout = popWindowLayout;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipPopWindowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only supplies layout params; attaching through addView needs a non-null parent.
        View root = inflater.inflate(R.layout.tip_pop_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipPopWindowBinding bind(@NonNull View rootView) {
        // The root view itself is the pop window layout.
        LinearLayout popWindowLayout = (LinearLayout) rootView;

        // The root cast above has already run, so a root that is not a LinearLayout throws
        // ClassCastException before tv_content is searched.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new TipPopWindowBinding((LinearLayout) rootView, popWindowLayout, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
