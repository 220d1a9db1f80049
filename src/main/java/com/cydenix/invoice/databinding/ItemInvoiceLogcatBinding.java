/*
 * Wraps the inflated item_invoice_logcat layout, a LinearLayout root, with three TextViews. Both
 * inflate overloads pass the new view to bind. bind resolves the views in the order commit, name
 * and time, and returns the holder only if all three exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
 * ItemInvoiceLogcatBinding ViewBinding
 */
public final class ItemInvoiceLogcatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView invoiceLogcatTvCommit;

    @NonNull
    public final TextView invoiceLogcatTvName;

    @NonNull
    public final TextView invoiceLogcatTvTime;

    private ItemInvoiceLogcatBinding(@NonNull LinearLayout rootView,
            @NonNull TextView invoiceLogcatTvCommit, @NonNull TextView invoiceLogcatTvName,
            @NonNull TextView invoiceLogcatTvTime) {
        this.rootView = rootView;
        this.invoiceLogcatTvCommit = invoiceLogcatTvCommit;
        this.invoiceLogcatTvName = invoiceLogcatTvName;
        this.invoiceLogcatTvTime = invoiceLogcatTvTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceLogcatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceLogcatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout itself rather than parent. Attaching is done by
        // hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_invoice_logcat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceLogcatBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes any failed lookup to the throw below, with id set to that
        // view's ID, while the success path returns from inside.
        missingId: {
            id = R.id.invoice_logcat_tv_commit;
            TextView invoiceLogcatTvCommit = rootView.findViewById(id);
            if (invoiceLogcatTvCommit == null) {
                break missingId;
            }
            id = R.id.invoice_logcat_tv_name;
            TextView invoiceLogcatTvName = rootView.findViewById(id);
            if (invoiceLogcatTvName == null) {
                break missingId;
            }
            id = R.id.invoice_logcat_tv_time;
            TextView invoiceLogcatTvTime = rootView.findViewById(id);
            if (invoiceLogcatTvTime == null) {
                break missingId;
            }

            return new ItemInvoiceLogcatBinding((LinearLayout) rootView, invoiceLogcatTvCommit,
                    invoiceLogcatTvName, invoiceLogcatTvTime);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
