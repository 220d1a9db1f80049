/*
 * Wraps the inflated item_invoice layout, a LinearLayout root, and holds final references to
 * twelve child views, covering two image views, two layouts and eight text views. Both inflate
 * overloads hand the new view to bind. bind finds every child by ID in a fixed order and
 * constructs the holder only when all of them are present. The first missing view stops the search
 * and raises a NullPointerException that names its resource ID.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * ItemInvoiceBinding ViewBinding
 */
public final class ItemInvoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All view fields are final and set only by the private constructor, which only bind calls
     * after every lookup succeeded, so none of them is null.
     */
    @NonNull
    public final ImageView invoiceImgSelect;

    @NonNull
    public final LinearLayout invoiceLySelect;

    @NonNull
    public final ImageView itemInvoiceImgIcon;

    @NonNull
    public final FrameLayout itemInvoiceLyContent;

    @NonNull
    public final TextView itemInvoiceTvAmountTax;

    @NonNull
    public final TextView itemInvoiceTvBillingDate;

    @NonNull
    public final TextView itemInvoiceTvNumber;

    @NonNull
    public final TextView itemInvoiceTvSalesName;

    @NonNull
    public final TextView itemInvoiceTvSource;

    @NonNull
    public final TextView itemInvoiceTvState;

    @NonNull
    public final TextView itemInvoiceTvTag;

    @NonNull
    public final TextView tvReplenishBulustate;

    private ItemInvoiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView invoiceImgSelect, @NonNull LinearLayout invoiceLySelect,
            @NonNull ImageView itemInvoiceImgIcon, @NonNull FrameLayout itemInvoiceLyContent,
            @NonNull TextView itemInvoiceTvAmountTax, @NonNull TextView itemInvoiceTvBillingDate,
            @NonNull TextView itemInvoiceTvNumber, @NonNull TextView itemInvoiceTvSalesName,
            @NonNull TextView itemInvoiceTvSource, @NonNull TextView itemInvoiceTvState,
            @NonNull TextView itemInvoiceTvTag, @NonNull TextView tvReplenishBulustate) {
        this.rootView = rootView;
        this.invoiceImgSelect = invoiceImgSelect;
        this.invoiceLySelect = invoiceLySelect;
        this.itemInvoiceImgIcon = itemInvoiceImgIcon;
        this.itemInvoiceLyContent = itemInvoiceLyContent;
        this.itemInvoiceTvAmountTax = itemInvoiceTvAmountTax;
        this.itemInvoiceTvBillingDate = itemInvoiceTvBillingDate;
        this.itemInvoiceTvNumber = itemInvoiceTvNumber;
        this.itemInvoiceTvSalesName = itemInvoiceTvSalesName;
        this.itemInvoiceTvSource = itemInvoiceTvSource;
        this.itemInvoiceTvState = itemInvoiceTvState;
        this.itemInvoiceTvTag = itemInvoiceTvTag;
        this.tvReplenishBulustate = tvReplenishBulustate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the inflated layout itself rather than parent, which bind
        // needs. A non-null parent still provides layout params for the root.
        View root = inflater.inflate(R.layout.item_invoice, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the view that was not
        // found.
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below, while
        // the success path returns from inside the block.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first is
            // reported. For example, if both item_invoice_tv_state and item_invoice_tv_tag are
            // absent, the message names item_invoice_tv_state.
            id = R.id.invoice_img_select;
            ImageView invoiceImgSelect = rootView.findViewById(id);
            if (invoiceImgSelect == null) {
                break missingId;
            }
            id = R.id.invoice_ly_select;
            LinearLayout invoiceLySelect = rootView.findViewById(id);
            if (invoiceLySelect == null) {
                break missingId;
            }
            id = R.id.item_invoice_img_icon;
            ImageView itemInvoiceImgIcon = rootView.findViewById(id);
            if (itemInvoiceImgIcon == null) {
                break missingId;
            }
            id = R.id.item_invoice_ly_content;
            FrameLayout itemInvoiceLyContent = rootView.findViewById(id);
            if (itemInvoiceLyContent == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_amountTax;
            TextView itemInvoiceTvAmountTax = rootView.findViewById(id);
            if (itemInvoiceTvAmountTax == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_billingDate;
            TextView itemInvoiceTvBillingDate = rootView.findViewById(id);
            if (itemInvoiceTvBillingDate == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_number;
            TextView itemInvoiceTvNumber = rootView.findViewById(id);
            if (itemInvoiceTvNumber == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_salesName;
            TextView itemInvoiceTvSalesName = rootView.findViewById(id);
            if (itemInvoiceTvSalesName == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_source;
            TextView itemInvoiceTvSource = rootView.findViewById(id);
            if (itemInvoiceTvSource == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_state;
            TextView itemInvoiceTvState = rootView.findViewById(id);
            if (itemInvoiceTvState == null) {
                break missingId;
            }
            id = R.id.item_invoice_tv_tag;
            TextView itemInvoiceTvTag = rootView.findViewById(id);
            if (itemInvoiceTvTag == null) {
                break missingId;
            }
            id = R.id.tv_replenish_bulustate;
            TextView tvReplenishBulustate = rootView.findViewById(id);
            if (tvReplenishBulustate == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root class
            // throws ClassCastException.
            return new ItemInvoiceBinding((LinearLayout) rootView, invoiceImgSelect,
                    invoiceLySelect, itemInvoiceImgIcon, itemInvoiceLyContent,
                    itemInvoiceTvAmountTax, itemInvoiceTvBillingDate, itemInvoiceTvNumber,
                    itemInvoiceTvSalesName, itemInvoiceTvSource, itemInvoiceTvState,
                    itemInvoiceTvTag, tvReplenishBulustate);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, which makes
        // the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
