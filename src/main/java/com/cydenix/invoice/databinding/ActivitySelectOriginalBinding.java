/*
 * Wraps one inflated layout and gives callers typed references to eight of its child views and to
 * its RelativeLayout root. Both inflate overloads lead into bind. bind looks up each view by id in
 * a fixed order and calls the private constructor only when every lookup succeeds. If a view is
 * not found, it throws a NullPointerException naming the first id that failed. The included empty
 * view is exposed as a nested EmptyDefaultViewBinding rather than as a bare View.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;

public final class ActivitySelectOriginalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView aspClean;

    @NonNull
    public final TextView aspCompany;

    @NonNull
    public final RecyclerView aspRecyclerview;

    @NonNull
    public final EditText aspSearch;

    @NonNull
    public final RelativeLayout aspSearchGroup;

    @NonNull
    public final TextView aspSure;

    /**
     * Built from the view found under R.id.empty_view, so that view's own children are reached
     * through this nested binding.
     */
    @NonNull
    public final EmptyDefaultViewBinding emptyView;

    @NonNull
    public final RelativeLayout originalBottomLayout;

    /**
     * Private, so only bind creates instances, and bind has already checked every argument for
     * null; this is what keeps each NonNull field true.
     */
    private ActivitySelectOriginalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aspClean,
            @NonNull TextView aspCompany, @NonNull RecyclerView aspRecyclerview, @NonNull EditText aspSearch,
            @NonNull RelativeLayout aspSearchGroup, @NonNull TextView aspSure,
            @NonNull EmptyDefaultViewBinding emptyView, @NonNull RelativeLayout originalBottomLayout) {
        this.rootView = rootView;
        this.aspClean = aspClean;
        this.aspCompany = aspCompany;
        this.aspRecyclerview = aspRecyclerview;
        this.aspSearch = aspSearch;
        this.aspSearchGroup = aspSearchGroup;
        this.aspSure = aspSure;
        this.emptyView = emptyView;
        this.originalBottomLayout = originalBottomLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectOriginalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout parameters and the view is
        // added explicitly below; when attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_select_original, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectOriginalBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. A failed lookup breaks out of the labeled block
        // with id still set, so the code after the block names exactly that view.
        int id;
        missingId: {
            id = R.id.asp_clean;
            ImageView aspClean = rootView.findViewById(id);
            if (aspClean == null) {
                break missingId;
            }

            id = R.id.asp_company;
            TextView aspCompany = rootView.findViewById(id);
            if (aspCompany == null) {
                break missingId;
            }

            id = R.id.asp_recyclerview;
            RecyclerView aspRecyclerview = rootView.findViewById(id);
            if (aspRecyclerview == null) {
                break missingId;
            }

            id = R.id.asp_search;
            EditText aspSearch = rootView.findViewById(id);
            if (aspSearch == null) {
                break missingId;
            }

            id = R.id.asp_search_group;
            RelativeLayout aspSearchGroup = rootView.findViewById(id);
            if (aspSearchGroup == null) {
                break missingId;
            }

            id = R.id.asp_sure;
            TextView aspSure = rootView.findViewById(id);
            if (aspSure == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // Fetched as a plain View because only the included layout's root is needed; the
            // nested bind call below resolves that layout's own children.
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

            id = R.id.original_bottom_layout;
            RelativeLayout originalBottomLayout = rootView.findViewById(id);
            if (originalBottomLayout == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root that is not a
            // RelativeLayout fails with a ClassCastException rather than the missing-view error.
            return new ActivitySelectOriginalBinding((RelativeLayout) rootView, aspClean, aspCompany,
                    aspRecyclerview, aspSearch, aspSearchGroup, aspSure, binding_emptyView,
                    originalBottomLayout);
        }
        // Reached only through a break. getResourceName turns the int id into package:type/entry
        // form, for example ending in id/asp_company when that was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
