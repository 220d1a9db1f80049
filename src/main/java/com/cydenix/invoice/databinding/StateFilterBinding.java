/*
 * Holds the single RecyclerView of the state_filter layout, whose top view is a LinearLayout.
 * inflate builds the tree and passes it to bind, which finds the list by id and throws, naming the
 * id, if it is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * state_filter布局文件对应的实体类
 */

public final class StateFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by recycler_view anywhere under the root; a view of another class under that id fails
     * the cast in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private StateFilterBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateFilterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent supplies layout params only. Attaching happens through addView when requested,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.state_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateFilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the one missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast runs after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only once recycler_view has been found.
            return new StateFilterBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
