/*
 * Collects the views of the supplier_approve_details_bank_item layout into typed fields: a Fresco
 * SimpleDraweeView for the bank logo, a separator view, and text views for account, branch name,
 * bank name and a default marker. The inflate overloads build the tree and delegate to bind. bind
 * searches the six ids in order and returns a binding only when all are found, otherwise throwing
 * with the first missing id's name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SupplierApproveDetailsBankItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Cast to Fresco's SimpleDraweeView, so the layout must declare that class under img_bank_logo
     * or bind throws ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView imgBankLogo;

    /**
     * Plain View with no cast in bind, so any view class under line_bank_one is accepted.
     */
    @NonNull
    public final View lineBankOne;

    @NonNull
    public final TextView tvBankAccount;

    @NonNull
    public final TextView tvBankBranchName;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvDefault;

    private SupplierApproveDetailsBankItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull SimpleDraweeView imgBankLogo,
        @NonNull View lineBankOne,
        @NonNull TextView tvBankAccount,
        @NonNull TextView tvBankBranchName,
        @NonNull TextView tvBankName,
        @NonNull TextView tvDefault
    ) {
        this.rootView = rootView;
        this.imgBankLogo = imgBankLogo;
        this.lineBankOne = lineBankOne;
        this.tvBankAccount = tvBankAccount;
        this.tvBankBranchName = tvBankBranchName;
        this.tvBankName = tvBankName;
        this.tvDefault = tvDefault;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupplierApproveDetailsBankItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupplierApproveDetailsBankItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only shapes the root's layout params. Attaching is left to addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.supplier_approve_details_bank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupplierApproveDetailsBankItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first one missing.
        int id;
        // Example: if tv_bank_name is absent, the four lookups before it succeed, id stays at
        // tv_bank_name, and tv_default is never searched.
        missingId: {
            id = R.id.img_bank_logo;
            SimpleDraweeView imgBankLogo = (SimpleDraweeView) rootView.findViewById(id);
            if (imgBankLogo == null) {
                break missingId;
            }

            id = R.id.line_bank_one;
            View lineBankOne = rootView.findViewById(id);
            if (lineBankOne == null) {
                break missingId;
            }

            id = R.id.tv_bank_account;
            TextView tvBankAccount = (TextView) rootView.findViewById(id);
            if (tvBankAccount == null) {
                break missingId;
            }

            id = R.id.tv_bank_branch_name;
            TextView tvBankBranchName = (TextView) rootView.findViewById(id);
            if (tvBankBranchName == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = (TextView) rootView.findViewById(id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = (TextView) rootView.findViewById(id);
            if (tvDefault == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast throws ClassCastException
            // if the top view is not a ConstraintLayout.
            return new SupplierApproveDetailsBankItemBinding((ConstraintLayout) rootView,
                    imgBankLogo, lineBankOne, tvBankAccount, tvBankBranchName, tvBankName,
                    tvDefault);
        }
        // getResourceName turns the failing id into its package:type/entry name, which ends up in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
