/*
 * Binds the invoice_input_detail layout: a LinearLayout root holding a content container, a
 * CardView and a title TextView. Both inflate overloads end in bind, which finds the three
 * children by ID in declaration order and stops at the first absent one. The returned holder keeps
 * direct references, so callers can reach contentView, cvEx or itemTitle without searching the
 * tree again.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class InvoiceInputDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found through the content_view ID. getRoot returns the outer root separately from this
     * container.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final CardView cvEx;

    @NonNull
    public final TextView itemTitle;

    private InvoiceInputDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
            @NonNull CardView cvEx, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.cvEx = cvEx;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvoiceInputDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceInputDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing false gives the root the parent's layout params without
        // attaching it. Attachment, if requested, happens through addView.
        View root = inflater.inflate(R.layout.invoice_input_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceInputDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: if both content_view and cv_ex were missing, id would
            // still hold content_view when the block is left, so that name is reported.
            id = R.id.content_view;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.cv_ex;
            CardView cvEx = rootView.findViewById(id);
            if (cvEx == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = rootView.findViewById(id);
            if (itemTitle == null) {
                break missingId;
            }

            return new InvoiceInputDetailBinding((LinearLayout) rootView, contentView, cvEx, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
