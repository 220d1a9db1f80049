/*
 * Wraps the inflated item_invoice_filter layout, a LinearLayout root, with a RecyclerView and a
 * title TextView. Both inflate overloads pass the new view to bind. bind finds the RecyclerView
 * first and then the title, and builds the holder only if both exist. Otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * ItemInvoiceFilterBinding ViewBinding
 */
public final class ItemInvoiceFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView invoiceFilterRecylerview;

    @NonNull
    public final TextView itemInvoiceTvTitle;

    private ItemInvoiceFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView invoiceFilterRecylerview, @NonNull TextView itemInvoiceTvTitle) {
        this.rootView = rootView;
        this.invoiceFilterRecylerview = invoiceFilterRecylerview;
        this.itemInvoiceTvTitle = itemInvoiceTvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated layout rather than parent. Attaching
        // happens by hand afterwards, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_invoice_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceFilterBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id still naming that view, so when both views
        // are missing only the RecyclerView's ID is reported.
        missingId: {
            id = R.id.invoice_filter_recylerview;
            RecyclerView invoiceFilterRecylerview = rootView.findViewById(id);
            if (invoiceFilterRecylerview == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_title;
            TextView itemInvoiceTvTitle = rootView.findViewById(id);
            if (itemInvoiceTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new ItemInvoiceFilterBinding((LinearLayout) rootView, invoiceFilterRecylerview,
                    itemInvoiceTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
