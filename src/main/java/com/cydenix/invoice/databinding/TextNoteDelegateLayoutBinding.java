/*
 * Holds the one TextView of the text_note_delegate_layout layout, whose top view is a
 * LinearLayout. inflate builds the tree and hands it to bind, which looks up textNoteView and
 * either returns the binding or throws naming that id.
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

public final class TextNoteDelegateLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textNoteView;

    private TextNoteDelegateLayoutBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView textNoteView
    ) {
        this.rootView = rootView;
        this.textNoteView = textNoteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextNoteDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextNoteDelegateLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only supplies layout params. Attaching is done by addView below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.text_note_delegate_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextNoteDelegateLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the one missing.
        int id;
        missingId: {
            id = R.id.textNoteView;
            TextView textNoteView = (TextView) rootView.findViewById(id);
            if (textNoteView == null) {
                break missingId;
            }

            // The root cast happens only after textNoteView was found; a root of another class
            // then throws ClassCastException.
            return new TextNoteDelegateLayoutBinding((LinearLayout) rootView, textNoteView);
        }
        // Only one lookup can fail here, so the message always names textNoteView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
