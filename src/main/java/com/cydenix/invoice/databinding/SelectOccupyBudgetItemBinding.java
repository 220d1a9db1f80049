/*
 * Binds the thirteen identified views of the select_occupy_budget_item layout to typed fields:
 * seven text views for amounts, price, title and a flag, a checkbox in a frame layout, a content
 * layout, and three views kept as plain View. inflate builds the tree, attaches it to a parent on
 * request and passes it to bind, which can also be called on an existing tree. bind resolves the
 * ids one by one and stops at the first that is absent, so the private constructor only ever
 * receives non-null views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class SelectOccupyBudgetItemBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot for adding to a view hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView budgetItemAvailableAmount;

    @NonNull
    public final TextView budgetItemAvailableAmountText;

    @NonNull
    public final TextView budgetItemOccupyAmount;

    @NonNull
    public final TextView budgetItemOccupyAmountText;

    @NonNull
    public final TextView budgetItemPrice;

    /**
     * Typed as plain View because bind casts nothing here, so whatever view class the layout uses
     * under budget_item_status is accepted.
     */
    @NonNull
    public final View budgetItemStatus;

    @NonNull
    public final TextView budgetItemTitle2;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final FrameLayout mCheckLayout;

    @NonNull
    public final ConstraintLayout mClyContent;

    @NonNull
    public final TextView mExceedStandardFlag;

    /**
     * Like budgetItemStatus, mLine and mLine1 are looked up without a cast and accept any view
     * class.
     */
    @NonNull
    public final View mLine;

    @NonNull
    public final View mLine1;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null.
     */
    private SelectOccupyBudgetItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView budgetItemAvailableAmount,
        @NonNull TextView budgetItemAvailableAmountText,
        @NonNull TextView budgetItemOccupyAmount,
        @NonNull TextView budgetItemOccupyAmountText,
        @NonNull TextView budgetItemPrice,
        @NonNull View budgetItemStatus,
        @NonNull TextView budgetItemTitle2,
        @NonNull CheckBox cbCheck,
        @NonNull FrameLayout mCheckLayout,
        @NonNull ConstraintLayout mClyContent,
        @NonNull TextView mExceedStandardFlag,
        @NonNull View mLine,
        @NonNull View mLine1
    ) {
        this.rootView = rootView;
        this.budgetItemAvailableAmount = budgetItemAvailableAmount;
        this.budgetItemAvailableAmountText = budgetItemAvailableAmountText;
        this.budgetItemOccupyAmount = budgetItemOccupyAmount;
        this.budgetItemOccupyAmountText = budgetItemOccupyAmountText;
        this.budgetItemPrice = budgetItemPrice;
        this.budgetItemStatus = budgetItemStatus;
        this.budgetItemTitle2 = budgetItemTitle2;
        this.cbCheck = cbCheck;
        this.mCheckLayout = mCheckLayout;
        this.mClyContent = mClyContent;
        this.mExceedStandardFlag = mExceedStandardFlag;
        this.mLine = mLine;
        this.mLine1 = mLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectOccupyBudgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectOccupyBudgetItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is given to inflate only for layout params. Attaching is done by addView
        // below when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.select_occupy_budget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectOccupyBudgetItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first one missing.
        int id;
        // Example: if budget_item_price is absent, the four lookups before it succeed, id is left
        // at budget_item_price, and the eight ids after it are never searched.
        missingId: {
            id = R.id.budget_item_available_amount;
            TextView budgetItemAvailableAmount = (TextView) rootView.findViewById(id);
            if (budgetItemAvailableAmount == null) {
                break missingId;
            }

            id = R.id.budget_item_available_amount_text;
            TextView budgetItemAvailableAmountText = (TextView) rootView.findViewById(id);
            if (budgetItemAvailableAmountText == null) {
                break missingId;
            }

            id = R.id.budget_item_occupy_amount;
            TextView budgetItemOccupyAmount = (TextView) rootView.findViewById(id);
            if (budgetItemOccupyAmount == null) {
                break missingId;
            }

            id = R.id.budget_item_occupy_amount_text;
            TextView budgetItemOccupyAmountText = (TextView) rootView.findViewById(id);
            if (budgetItemOccupyAmountText == null) {
                break missingId;
            }

            id = R.id.budget_item_price;
            TextView budgetItemPrice = (TextView) rootView.findViewById(id);
            if (budgetItemPrice == null) {
                break missingId;
            }

            id = R.id.budget_item_status;
            // No cast, so this step fails only when the id is absent from the tree.
            View budgetItemStatus = rootView.findViewById(id);
            if (budgetItemStatus == null) {
                break missingId;
            }

            id = R.id.budget_item_title2;
            TextView budgetItemTitle2 = (TextView) rootView.findViewById(id);
            if (budgetItemTitle2 == null) {
                break missingId;
            }

            id = R.id.cb_check;
            // A view under cb_check that is not a CheckBox makes this cast throw
            // ClassCastException rather than break to the error below.
            CheckBox cbCheck = (CheckBox) rootView.findViewById(id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.m_check_layout;
            FrameLayout mCheckLayout = (FrameLayout) rootView.findViewById(id);
            if (mCheckLayout == null) {
                break missingId;
            }

            id = R.id.mClyContent;
            ConstraintLayout mClyContent = (ConstraintLayout) rootView.findViewById(id);
            if (mClyContent == null) {
                break missingId;
            }

            id = R.id.mExceedStandardFlag;
            TextView mExceedStandardFlag = (TextView) rootView.findViewById(id);
            if (mExceedStandardFlag == null) {
                break missingId;
            }

            id = R.id.mLine;
            View mLine = rootView.findViewById(id);
            if (mLine == null) {
                break missingId;
            }

            id = R.id.mLine1;
            View mLine1 = rootView.findViewById(id);
            if (mLine1 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new SelectOccupyBudgetItemBinding((ConstraintLayout) rootView,
                    budgetItemAvailableAmount, budgetItemAvailableAmountText,
                    budgetItemOccupyAmount, budgetItemOccupyAmountText, budgetItemPrice,
                    budgetItemStatus, budgetItemTitle2, cbCheck, mCheckLayout, mClyContent,
                    mExceedStandardFlag, mLine, mLine1);
        }
        // The int id left by the failing step is turned into its full resource name, so the
        // exception message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
