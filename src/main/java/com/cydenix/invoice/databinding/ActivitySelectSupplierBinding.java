/*
 * Binds one inflated layout to five typed child views under a LinearLayout root. The inflate
 * overloads inflate the layout and pass the result to bind. bind finds each view by id in order
 * and throws on the first id that is absent, so an instance exists only with all five fields set.
 * Two of the views use library types, SmartRefreshLayout and BNSearchView.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.search.BNSearchView;
import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

/**
 * 供应商列表界面
 */
public final class ActivitySelectSupplierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout asadBottomGroup;

    @NonNull
    public final TextView asadSure;

    @NonNull
    public final RecyclerView fmdtRecyclerview;

    @NonNull
    public final SmartRefreshLayout fmdtRefreshlayout;

    @NonNull
    public final BNSearchView lySearch;

    /**
     * Private, so bind is the only path in; every argument it receives was checked for null there.
     */
    private ActivitySelectSupplierBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout asadBottomGroup, @NonNull TextView asadSure,
            @NonNull RecyclerView fmdtRecyclerview, @NonNull SmartRefreshLayout fmdtRefreshlayout,
            @NonNull BNSearchView lySearch) {
        this.rootView = rootView;
        this.asadBottomGroup = asadBottomGroup;
        this.asadSure = asadSure;
        this.fmdtRecyclerview = fmdtRecyclerview;
        this.fmdtRefreshlayout = fmdtRefreshlayout;
        this.lySearch = lySearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSupplierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only provides layout parameters,
        // and attaching happens at addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_supplier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectSupplierBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup so the failure branch can report it after leaving
        // the labeled block.
        int id;
        missingId: {
            id = R.id.asad_bottom_group;
            RelativeLayout asadBottomGroup = rootView.findViewById(id);
            if (asadBottomGroup == null) {
                break missingId;
            }

            id = R.id.asad_sure;
            TextView asadSure = rootView.findViewById(id);
            if (asadSure == null) {
                break missingId;
            }

            id = R.id.fmdt_recyclerview;
            RecyclerView fmdtRecyclerview = rootView.findViewById(id);
            if (fmdtRecyclerview == null) {
                break missingId;
            }

            id = R.id.fmdt_refreshlayout;
            // Assigning the findViewById result to SmartRefreshLayout casts it, so a view of a
            // different class under this id throws a ClassCastException instead of the
            // missing-view error.
            SmartRefreshLayout fmdtRefreshlayout = rootView.findViewById(id);
            if (fmdtRefreshlayout == null) {
                break missingId;
            }

            id = R.id.ly_search;
            BNSearchView lySearch = rootView.findViewById(id);
            if (lySearch == null) {
                break missingId;
            }

            // The LinearLayout cast is made only once every lookup has passed.
            return new ActivitySelectSupplierBinding((LinearLayout) rootView, asadBottomGroup,
                    asadSure, fmdtRecyclerview, fmdtRefreshlayout, lySearch);
        }
        // Only reached by a break; the message ends with the first missing id in the order above,
        // such as id/asad_sure when the bottom group exists but that view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
