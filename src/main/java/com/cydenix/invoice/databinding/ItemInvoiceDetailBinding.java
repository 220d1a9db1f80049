/*
 * Wraps the inflated item_invoice_detail layout, a LinearLayout root, with four children: two text
 * views, an image view and a plain view. Both inflate overloads pass the new view to bind. bind
 * resolves each child by ID in turn and builds the holder only if all four exist. Otherwise it
 * throws a NullPointerException that names the first ID it could not find.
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
 * ItemInvoiceDetailBinding ViewBinding
 */
public final class ItemInvoiceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemInvoiceDetailTvContent;

    @NonNull
    public final TextView itemInvoiceDetailTvTitle;

    @NonNull
    public final ImageView itemInvoiceDetailViewLine;

    /**
     * Typed as plain View, so any widget class carrying the view_line ID satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private ItemInvoiceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemInvoiceDetailTvContent, @NonNull TextView itemInvoiceDetailTvTitle,
            @NonNull ImageView itemInvoiceDetailViewLine, @NonNull View viewLine) {
        this.rootView = rootView;
        this.itemInvoiceDetailTvContent = itemInvoiceDetailTvContent;
        this.itemInvoiceDetailTvTitle = itemInvoiceDetailTvTitle;
        this.itemInvoiceDetailViewLine = itemInvoiceDetailViewLine;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout rather than parent, which bind needs.
        // Attaching is done manually below, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_invoice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw, leaving id set to the missing
        // view's ID; the success path returns from inside.
        missingId: {
            id = R.id.item_invoice_detail_tv_content;
            TextView itemInvoiceDetailTvContent = rootView.findViewById(id);
            if (itemInvoiceDetailTvContent == null) {
                break missingId;
            }
            id = R.id.item_invoice_detail_tv_title;
            TextView itemInvoiceDetailTvTitle = rootView.findViewById(id);
            if (itemInvoiceDetailTvTitle == null) {
                break missingId;
            }
            id = R.id.item_invoice_detail_view_line;
            ImageView itemInvoiceDetailViewLine = rootView.findViewById(id);
            if (itemInvoiceDetailViewLine == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new ItemInvoiceDetailBinding((LinearLayout) rootView, itemInvoiceDetailTvContent,
                    itemInvoiceDetailTvTitle, itemInvoiceDetailViewLine, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
