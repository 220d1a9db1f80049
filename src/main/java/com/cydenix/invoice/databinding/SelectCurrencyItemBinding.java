/*
 * Exposes the views of the select_currency_item layout as typed fields: a content layout, a check
 * image, and text views for the rate and the title. Both inflate overloads build the view tree and
 * end in bind, and bind can also be called on a tree inflated elsewhere. bind searches the four
 * ids in a fixed order and constructs the object only when every one is found, so a returned
 * binding never holds a null view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class SelectCurrencyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView currencyCheck;

    @NonNull
    public final TextView currencyRate;

    @NonNull
    public final TextView currencyTitle;

    private SelectCurrencyItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView currencyCheck,
        @NonNull TextView currencyRate,
        @NonNull TextView currencyTitle
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.currencyCheck = currencyCheck;
        this.currencyRate = currencyRate;
        this.currencyTitle = currencyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCurrencyItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Handing inflate the parent with false lets the root get layout params suited to that
        // parent, while this method decides on attaching. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_currency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCurrencyItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.currency_check;
            ImageView currencyCheck = (ImageView) rootView.findViewById(id);
            if (currencyCheck == null) {
                break missingId;
            }

            id = R.id.currency_rate;
            TextView currencyRate = (TextView) rootView.findViewById(id);
            if (currencyRate == null) {
                break missingId;
            }

            id = R.id.currency_title;
            TextView currencyTitle = (TextView) rootView.findViewById(id);
            if (currencyTitle == null) {
                break missingId;
            }

            return new SelectCurrencyItemBinding((ConstraintLayout) rootView, contentLayout,
                    currencyCheck, currencyRate, currencyTitle);
        }
        // getResourceName turns the id of the first missing view into its full package:type/entry
        // name, e.g. one ending in id/currency_rate, which reads better in the message than the
        // raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
