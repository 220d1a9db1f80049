/*
 * Binds the item_comment layout, whose root is itself the TextView. No child lookup is needed, and
 * both fields refer to the same view. inflate creates that view, and bind only checks it for null
 * and casts it.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView commentTv;

    private ItemCommentBinding(@NonNull TextView rootView, @NonNull TextView commentTv) {
        this.rootView = rootView;
        this.commentTv = commentTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // There is no ID to report here, so a null root is rejected with a NullPointerException
        // whose message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The comment text view is the root itself, so setting text on commentTv changes the view
        // that getRoot returns. A root that is not a TextView fails this cast.
        TextView commentTv = (TextView) rootView;

        return new ItemCommentBinding((TextView) rootView, commentTv);
    }
}
