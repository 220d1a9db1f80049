/*
 * Wraps the tool_bar_title_layout layout, which exposes no child views: the root view serves both
 * as getRoot and as toolbarTitleView. inflate builds the tree and passes it to bind, which only
 * checks the root for null before wrapping it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ToolBarTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final View toolbarTitleView;

    private ToolBarTitleLayoutBinding(@NonNull View rootView, @NonNull View toolbarTitleView) {
        this.rootView = rootView;
        this.toolbarTitleView = toolbarTitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarTitleLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.tool_bar_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarTitleLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check makes a null root fail here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToolBarTitleLayoutBinding(rootView, rootView);
    }
}
