/*
 * Maps the select_supplier_item layout, whose top view is a FrameLayout, to typed fields: a
 * content layout, a selection image and its linear group, and text views for supplier code, title
 * and type. The inflate overloads create the tree and delegate to bind. bind looks up the six ids
 * in order and builds the object only when every one is present, otherwise throwing with the name
 * of the first missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class SelectSupplierItemBinding implements ViewBinding {
    /**
     * Typed FrameLayout, unlike the ConstraintLayout roots of the neighbouring item bindings. The
     * cast in bind throws ClassCastException if the layout's top view has another class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout icgtLyContent;

    @NonNull
    public final ImageView icgtSelect;

    @NonNull
    public final LinearLayout icgtSelectGroup;

    @NonNull
    public final TextView supplierCode;

    @NonNull
    public final TextView supplierTitle;

    @NonNull
    public final TextView supplierType;

    private SelectSupplierItemBinding(
        @NonNull FrameLayout rootView,
        @NonNull ConstraintLayout icgtLyContent,
        @NonNull ImageView icgtSelect,
        @NonNull LinearLayout icgtSelectGroup,
        @NonNull TextView supplierCode,
        @NonNull TextView supplierTitle,
        @NonNull TextView supplierType
    ) {
        this.rootView = rootView;
        this.icgtLyContent = icgtLyContent;
        this.icgtSelect = icgtSelect;
        this.icgtSelectGroup = icgtSelectGroup;
        this.supplierCode = supplierCode;
        this.supplierTitle = supplierTitle;
        this.supplierType = supplierType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectSupplierItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectSupplierItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only informs the root's layout params here. The addView below attaches the root
        // when requested and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.select_supplier_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectSupplierItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first one missing.
        int id;
        // Example: with supplier_code missing, the three lookups before it succeed, id stays at
        // supplier_code, and supplier_title and supplier_type are not searched.
        missingId: {
            id = R.id.icgt_ly_content;
            ConstraintLayout icgtLyContent = (ConstraintLayout) rootView.findViewById(id);
            if (icgtLyContent == null) {
                break missingId;
            }

            id = R.id.icgt_select;
            ImageView icgtSelect = (ImageView) rootView.findViewById(id);
            if (icgtSelect == null) {
                break missingId;
            }

            id = R.id.icgt_select_group;
            // icgt_select_group must be a LinearLayout; a view of another class here throws
            // ClassCastException instead of reaching the missing-id error.
            LinearLayout icgtSelectGroup = (LinearLayout) rootView.findViewById(id);
            if (icgtSelectGroup == null) {
                break missingId;
            }

            id = R.id.supplier_code;
            TextView supplierCode = (TextView) rootView.findViewById(id);
            if (supplierCode == null) {
                break missingId;
            }

            id = R.id.supplier_title;
            TextView supplierTitle = (TextView) rootView.findViewById(id);
            if (supplierTitle == null) {
                break missingId;
            }

            id = R.id.supplier_type;
            TextView supplierType = (TextView) rootView.findViewById(id);
            if (supplierType == null) {
                break missingId;
            }

            // All six views were found, and the root is cast to FrameLayout only now, after the
            // lookups.
            return new SelectSupplierItemBinding((FrameLayout) rootView, icgtLyContent, icgtSelect,
                    icgtSelectGroup, supplierCode, supplierTitle, supplierType);
        }
        // Converts the id of the first missing view into its package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
