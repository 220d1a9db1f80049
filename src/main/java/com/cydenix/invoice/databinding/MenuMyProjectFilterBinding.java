/*
 * Gives typed access to thirteen child views of the menu_my_project_filter layout: five EditTexts,
 * a RecyclerView, three containers, three TextViews and an ImageView. The inflate overloads create
 * the tree and delegate to bind, which resolves the ids one by one in declaration order. Only when
 * all thirteen are found does bind build the instance around the ConstraintLayout root. The first
 * missing id ends binding with a NullPointerException naming it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Every view reference is final and non-null once constructed, so callers can attach listeners and
 * adapters to them without null checks.
 */
public final class MenuMyProjectFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mmdfClean;

    @NonNull
    public final TextView mmdfConfirm;

    @NonNull
    public final EditText mmdfDate1;

    @NonNull
    public final EditText mmdfDate2;

    @NonNull
    public final EditText mmdfDate3;

    @NonNull
    public final EditText mmdfDate4;

    /**
     * Held as NestedScrollView, while mmdf_group2 is only a View and mmdf_group3 a LinearLayout.
     * Each lookup's declared type must match the layout, or bind fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollView mmdfGroup1;

    @NonNull
    public final View mmdfGroup2;

    @NonNull
    public final LinearLayout mmdfGroup3;

    @NonNull
    public final TextView mmdfReset;

    @NonNull
    public final EditText mmdfSearch;

    /**
     * bind only locates this list and sets nothing on it.
     */
    @NonNull
    public final RecyclerView mmdsRecyclerview;

    @NonNull
    public final TextView mmdsTitle;

    /**
     * Private; assigns the thirteen views exactly as bind passes them, in the same order as the
     * fields.
     */
    private MenuMyProjectFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mmdfClean, @NonNull TextView mmdfConfirm, @NonNull EditText mmdfDate1, @NonNull EditText mmdfDate2, @NonNull EditText mmdfDate3, @NonNull EditText mmdfDate4, @NonNull NestedScrollView mmdfGroup1, @NonNull View mmdfGroup2, @NonNull LinearLayout mmdfGroup3, @NonNull TextView mmdfReset, @NonNull EditText mmdfSearch, @NonNull RecyclerView mmdsRecyclerview, @NonNull TextView mmdsTitle) {
        this.rootView = rootView;
        this.mmdfClean = mmdfClean;
        this.mmdfConfirm = mmdfConfirm;
        this.mmdfDate1 = mmdfDate1;
        this.mmdfDate2 = mmdfDate2;
        this.mmdfDate3 = mmdfDate3;
        this.mmdfDate4 = mmdfDate4;
        this.mmdfGroup1 = mmdfGroup1;
        this.mmdfGroup2 = mmdfGroup2;
        this.mmdfGroup3 = mmdfGroup3;
        this.mmdfReset = mmdfReset;
        this.mmdfSearch = mmdfSearch;
        this.mmdsRecyclerview = mmdsRecyclerview;
        this.mmdsTitle = mmdsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuMyProjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to derive LayoutParams for the
        // root. The caller attaches the returned root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuMyProjectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. Attachment is left to the branch below, so root
        // stays the layout's own ConstraintLayout for bind.
        View root = inflater.inflate(R.layout.menu_my_project_filter, parent, false);
        // If the flag is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuMyProjectFilterBinding bind(@NonNull View rootView) {
        int id;
        // All thirteen lookups share one exit. Each assigns id first, so a break carries the
        // failing id out of the block and the return below is skipped.
        missingId: {
            id = R.id.mmdf_clean;
            ImageView mmdfClean = rootView.findViewById(id);
            if (mmdfClean == null) {
                break missingId;
            }

            id = R.id.mmdf_confirm;
            TextView mmdfConfirm = rootView.findViewById(id);
            if (mmdfConfirm == null) {
                break missingId;
            }

            id = R.id.mmdf_date1;
            EditText mmdfDate1 = rootView.findViewById(id);
            if (mmdfDate1 == null) {
                break missingId;
            }

            id = R.id.mmdf_date2;
            EditText mmdfDate2 = rootView.findViewById(id);
            if (mmdfDate2 == null) {
                break missingId;
            }

            id = R.id.mmdf_date3;
            EditText mmdfDate3 = rootView.findViewById(id);
            // Example: mmdf_date1 and mmdf_date2 are found but mmdf_date3 is absent. The break
            // here leaves id as R.id.mmdf_date3, the message names it, and mmdf_date4 through
            // mmds_title are never looked up.
            if (mmdfDate3 == null) {
                break missingId;
            }

            id = R.id.mmdf_date4;
            EditText mmdfDate4 = rootView.findViewById(id);
            if (mmdfDate4 == null) {
                break missingId;
            }

            id = R.id.mmdf_group1;
            NestedScrollView mmdfGroup1 = rootView.findViewById(id);
            if (mmdfGroup1 == null) {
                break missingId;
            }

            id = R.id.mmdf_group2;
            View mmdfGroup2 = rootView.findViewById(id);
            if (mmdfGroup2 == null) {
                break missingId;
            }

            id = R.id.mmdf_group3;
            LinearLayout mmdfGroup3 = rootView.findViewById(id);
            if (mmdfGroup3 == null) {
                break missingId;
            }

            id = R.id.mmdf_reset;
            TextView mmdfReset = rootView.findViewById(id);
            if (mmdfReset == null) {
                break missingId;
            }

            id = R.id.mmdf_search;
            EditText mmdfSearch = rootView.findViewById(id);
            if (mmdfSearch == null) {
                break missingId;
            }

            id = R.id.mmds_recyclerview;
            RecyclerView mmdsRecyclerview = rootView.findViewById(id);
            if (mmdsRecyclerview == null) {
                break missingId;
            }

            id = R.id.mmds_title;
            TextView mmdsTitle = rootView.findViewById(id);
            if (mmdsTitle == null) {
                break missingId;
            }

            // Reached only with all thirteen views non-null. The cast requires the layout root to
            // be a ConstraintLayout.
            return new MenuMyProjectFilterBinding((ConstraintLayout) rootView, mmdfClean, mmdfConfirm, mmdfDate1, mmdfDate2, mmdfDate3, mmdfDate4, mmdfGroup1, mmdfGroup2, mmdfGroup3, mmdfReset, mmdfSearch, mmdsRecyclerview, mmdsTitle);
        }
        // getResourceName maps the int id back to its package:type/entry name so the message
        // points to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
