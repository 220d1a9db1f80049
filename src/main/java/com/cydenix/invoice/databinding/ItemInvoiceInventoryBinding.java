/*
 * Wraps the inflated item_invoice_inventory layout, a LinearLayout root, with four TextViews. Both
 * inflate overloads hand the new view to bind. bind looks up the views in the order amount, name,
 * tax and tax rate, and builds the holder only if all four are found. The first one missing ends
 * the search with a NullPointerException that names its ID.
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

/**
 * ItemInvoiceInventoryBinding ViewBinding
 */
public final class ItemInvoiceInventoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView invoiceInventoryTvAmount;

    @NonNull
    public final TextView invoiceInventoryTvName;

    @NonNull
    public final TextView invoiceInventoryTvTax;

    @NonNull
    public final TextView invoiceInventoryTvTaxRate;

    /**
     * Private, so instances come only from bind after all four lookups succeeded, which guarantees
     * non-null fields.
     */
    private ItemInvoiceInventoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView invoiceInventoryTvAmount, @NonNull TextView invoiceInventoryTvName,
            @NonNull TextView invoiceInventoryTvTax, @NonNull TextView invoiceInventoryTvTaxRate) {
        this.rootView = rootView;
        this.invoiceInventoryTvAmount = invoiceInventoryTvAmount;
        this.invoiceInventoryTvName = invoiceInventoryTvName;
        this.invoiceInventoryTvTax = invoiceInventoryTvTax;
        this.invoiceInventoryTvTaxRate = invoiceInventoryTvTaxRate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated layout instead of parent, while a
        // non-null parent still supplies layout params. Manual attaching follows, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_invoice_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceInventoryBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and reaches the throw with id holding the ID that was not
        // found; the success path returns from inside the block.
        missingId: {
            id = R.id.invoice_inventory_tv_amount;
            TextView invoiceInventoryTvAmount = rootView.findViewById(id);
            if (invoiceInventoryTvAmount == null) {
                break missingId;
            }
            id = R.id.invoice_inventory_tv_name;
            TextView invoiceInventoryTvName = rootView.findViewById(id);
            if (invoiceInventoryTvName == null) {
                break missingId;
            }
            id = R.id.invoice_inventory_tv_tax;
            TextView invoiceInventoryTvTax = rootView.findViewById(id);
            if (invoiceInventoryTvTax == null) {
                break missingId;
            }
            // Checked last, so it is reported only when the other three views were all found.
            id = R.id.invoice_inventory_tv_taxRate;
            TextView invoiceInventoryTvTaxRate = rootView.findViewById(id);
            if (invoiceInventoryTvTaxRate == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new ItemInvoiceInventoryBinding((LinearLayout) rootView,
                    invoiceInventoryTvAmount, invoiceInventoryTvName, invoiceInventoryTvTax,
                    invoiceInventoryTvTaxRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
