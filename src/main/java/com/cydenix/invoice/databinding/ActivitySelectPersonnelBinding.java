/*
 * Binds one inflated layout to sixteen typed child-view fields and a RelativeLayout root. Callers
 * get an instance from either inflate overload or directly from bind. bind resolves every view by
 * id in one fixed sequence, and a single missing id aborts the whole binding with an exception
 * naming that id. Fields are never reassigned, so they stay tied to the view tree that was bound.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;

public final class ActivitySelectPersonnelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView aspClean;

    @NonNull
    public final TextView aspCompany;

    @NonNull
    public final TextView aspNumber;

    @NonNull
    public final EditText aspSearch;

    @NonNull
    public final RelativeLayout aspSearchGroup;

    @NonNull
    public final TextView aspSure;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * A nested binding, not a View, so the included layout's children are reached through
     * emptyView rather than by searching this root again.
     */
    @NonNull
    public final EmptyDefaultViewBinding emptyView;

    @NonNull
    public final CheckBox mCbPersonnel;

    @NonNull
    public final LinearLayout mLlCompany;

    @NonNull
    public final HorizontalScrollView mLlCompanyScrollView;

    @NonNull
    public final RecyclerView mRlListContent;

    @NonNull
    public final RelativeLayout mRlPersonnel;

    @NonNull
    public final RelativeLayout mScrollViewLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, and only with references it has already checked for null; no other
     * path can build a partially bound object.
     */
    private ActivitySelectPersonnelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aspClean,
            @NonNull TextView aspCompany, @NonNull TextView aspNumber, @NonNull EditText aspSearch,
            @NonNull RelativeLayout aspSearchGroup, @NonNull TextView aspSure,
            @NonNull LinearLayout bottomLayout, @NonNull EmptyDefaultViewBinding emptyView,
            @NonNull CheckBox mCbPersonnel, @NonNull LinearLayout mLlCompany,
            @NonNull HorizontalScrollView mLlCompanyScrollView, @NonNull RecyclerView mRlListContent,
            @NonNull RelativeLayout mRlPersonnel, @NonNull RelativeLayout mScrollViewLayout,
            @NonNull LinearLayout topLayout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.aspClean = aspClean;
        this.aspCompany = aspCompany;
        this.aspNumber = aspNumber;
        this.aspSearch = aspSearch;
        this.aspSearchGroup = aspSearchGroup;
        this.aspSure = aspSure;
        this.bottomLayout = bottomLayout;
        this.emptyView = emptyView;
        this.mCbPersonnel = mCbPersonnel;
        this.mLlCompany = mLlCompany;
        this.mLlCompanyScrollView = mLlCompanyScrollView;
        this.mRlListContent = mRlListContent;
        this.mRlPersonnel = mRlPersonnel;
        this.mScrollViewLayout = mScrollViewLayout;
        this.topLayout = topLayout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root receives no layout parameters from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPersonnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deliberately left to the addView call below, so the parent only shapes
        // layout parameters here; when attachToParent is true, a null parent leads to a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_select_personnel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPersonnelBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved, so the exception after the block can name the failing
        // view.
        int id;
        // Lookups run in this order and stop at the first null. For example, if both mCbPersonnel
        // and tv_name are absent, only mCbPersonnel is reported.
        missingId: {
            id = R.id.asp_clean;
            // findViewById searches rootView and its descendants and returns the first match; the
            // assignment casts it to the declared type, so a view of another class under this id
            // raises a ClassCastException.
            ImageView aspClean = rootView.findViewById(id);
            if (aspClean == null) {
                break missingId;
            }

            id = R.id.asp_company;
            TextView aspCompany = rootView.findViewById(id);
            if (aspCompany == null) {
                break missingId;
            }

            id = R.id.asp_number;
            TextView aspNumber = rootView.findViewById(id);
            if (aspNumber == null) {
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

            // Field names are the resource ids in camel case: tv_name becomes tvName, while ids
            // already spelled in camel case, such as bottomLayout, are used unchanged.
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // Only the included layout's root is fetched here; EmptyDefaultViewBinding.bind on the
            // next line runs before the remaining lookups, so a failure inside it surfaces first.
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

            id = R.id.mCbPersonnel;
            CheckBox mCbPersonnel = rootView.findViewById(id);
            if (mCbPersonnel == null) {
                break missingId;
            }

            id = R.id.mLlCompany;
            LinearLayout mLlCompany = rootView.findViewById(id);
            if (mLlCompany == null) {
                break missingId;
            }

            id = R.id.mLlCompanyScrollView;
            HorizontalScrollView mLlCompanyScrollView = rootView.findViewById(id);
            if (mLlCompanyScrollView == null) {
                break missingId;
            }

            id = R.id.mRlListContent;
            RecyclerView mRlListContent = rootView.findViewById(id);
            if (mRlListContent == null) {
                break missingId;
            }

            id = R.id.mRlPersonnel;
            RelativeLayout mRlPersonnel = rootView.findViewById(id);
            if (mRlPersonnel == null) {
                break missingId;
            }

            id = R.id.mScrollViewLayout;
            RelativeLayout mScrollViewLayout = rootView.findViewById(id);
            if (mScrollViewLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast happens last, after all sixteen lookups have passed.
            return new ActivitySelectPersonnelBinding((RelativeLayout) rootView, aspClean, aspCompany,
                    aspNumber, aspSearch, aspSearchGroup, aspSure, bottomLayout, binding_emptyView,
                    mCbPersonnel, mLlCompany, mLlCompanyScrollView, mRlListContent, mRlPersonnel,
                    mScrollViewLayout, topLayout, tvName);
        }
        // Resolves the numeric id to its full resource name only on this failure path, so a
        // successful bind never pays for the string lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
