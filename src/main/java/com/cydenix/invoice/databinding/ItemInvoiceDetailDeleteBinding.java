/*
 * Wraps the inflated item_invoice_detail_delete layout, a LinearLayout root, with three children:
 * an image view, a text view and a plain view. Both inflate overloads pass the new view to bind.
 * bind locates each child by ID in a fixed order and returns the holder only when all three are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * ItemInvoiceDetailDeleteBinding ViewBinding
 */
public final class ItemInvoiceDetailDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvIndexTitle;

    /**
     * Declared as plain View, so the lookup accepts any view class with this ID.
     */
    @NonNull
    public final View viewLine;

    private ItemInvoiceDetailDeleteBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDelete, @NonNull TextView tvIndexTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvIndexTitle = tvIndexTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceDetailDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceDetailDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout itself rather than parent. Manual attaching
        // follows, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_invoice_detail_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceDetailDeleteBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break the exception message names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.tv_index_title;
            TextView tvIndexTitle = rootView.findViewById(id);
            if (tvIndexTitle == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new ItemInvoiceDetailDeleteBinding((LinearLayout) rootView, ivDelete, tvIndexTitle,
                    viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
