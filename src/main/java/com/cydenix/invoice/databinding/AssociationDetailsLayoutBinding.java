/*
 * Holds typed references to the eight child views of the association_details_layout layout, whose
 * root is a ConstraintLayout. A caller inflates the layout through either inflate method or passes
 * an inflated view to bind. bind looks up each required ID in a fixed order and returns the holder
 * only when every one is present. The first absent ID stops the lookups and is named in the thrown
 * exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class AssociationDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView associationDetails;

  /**
   * An ImageView separate from the TextView above; both must be present for bind to succeed.
   */
  @NonNull
  public final ImageView associationDetailsSelect;

  /**
   * Three LinearLayout containers are bound alongside the widgets they hold. Each is looked up by
   * its own ID, so each must exist even if callers only use its children.
   */
  @NonNull
  public final LinearLayout associationDetailsView;

  @NonNull
  public final TextView associationTitle;

  @NonNull
  public final LinearLayout associationTitleView;

  /**
   * Bound without an adapter or layout manager; the code that uses the binding supplies them.
   */
  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final TextView reimbursementAmount;

  @NonNull
  public final LinearLayout reimbursementLayout;

  private AssociationDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView associationDetails, @NonNull ImageView associationDetailsSelect,
      @NonNull LinearLayout associationDetailsView, @NonNull TextView associationTitle,
      @NonNull LinearLayout associationTitleView, @NonNull RecyclerView commonRecyclerview,
      @NonNull TextView reimbursementAmount, @NonNull LinearLayout reimbursementLayout) {
    this.rootView = rootView;
    this.associationDetails = associationDetails;
    this.associationDetailsSelect = associationDetailsSelect;
    this.associationDetailsView = associationDetailsView;
    this.associationTitle = associationTitle;
    this.associationTitleView = associationTitleView;
    this.commonRecyclerview = commonRecyclerview;
    this.reimbursementAmount = reimbursementAmount;
    this.reimbursementLayout = reimbursementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from that parent without
    // attaching it, so the layout's own root comes back.
    View root = inflater.inflate(R.layout.association_details_layout, parent, false);
    // A true attachToParent needs a non-null parent; a null one makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociationDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.association_details;
      TextView associationDetails = rootView.findViewById(id);
      if (associationDetails == null) {
        break missingId;
      }

      id = R.id.association_details_select;
      // The findViewById result is cast at assignment, so a non-ImageView under
      // association_details_select throws a ClassCastException rather than the missing-view error.
      ImageView associationDetailsSelect = rootView.findViewById(id);
      if (associationDetailsSelect == null) {
        break missingId;
      }

      id = R.id.association_details_view;
      LinearLayout associationDetailsView = rootView.findViewById(id);
      if (associationDetailsView == null) {
        break missingId;
      }

      id = R.id.association_title;
      TextView associationTitle = rootView.findViewById(id);
      if (associationTitle == null) {
        break missingId;
      }

      id = R.id.association_title_view;
      LinearLayout associationTitleView = rootView.findViewById(id);
      if (associationTitleView == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.reimbursement_amount;
      TextView reimbursementAmount = rootView.findViewById(id);
      if (reimbursementAmount == null) {
        break missingId;
      }

      id = R.id.reimbursement_layout;
      LinearLayout reimbursementLayout = rootView.findViewById(id);
      if (reimbursementLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups return a view. The cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new AssociationDetailsLayoutBinding((ConstraintLayout) rootView, associationDetails,
          associationDetailsSelect, associationDetailsView, associationTitle, associationTitleView,
          commonRecyclerview, reimbursementAmount, reimbursementLayout);
    }
    // For example, if association_title and reimbursement_layout are both absent, the checks stop
    // at association_title, the fourth lookup, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
