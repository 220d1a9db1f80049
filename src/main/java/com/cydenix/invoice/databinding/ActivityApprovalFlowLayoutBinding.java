/*
 * Holds typed references to the views of R.layout.activity_approval_flow_layout so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id, wraps the two included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. If any id is absent, binding stops
 * with an exception that names that id. All fields are final and set once, so a binding always
 * reflects the tree it was built from.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;

public final class ActivityApprovalFlowLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object in
   * mainLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aeaBottomGroup;

  @NonNull
  public final View aeaBottomGroup1;

  @NonNull
  public final RecyclerView aeaRecyclerview;

  @NonNull
  public final NestedScrollView aeaScrollview;

  @NonNull
  public final TextView asadSure;

  /**
   * Binding for the included title layout, built by CreateBillTitleBinding.bind from the view
   * found under billd_title rather than the raw view itself.
   */
  @NonNull
  public final CreateBillTitleBinding billdTitle;

  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  /**
   * Not looked up by id: bind casts the root view itself, so this always references the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ActivityApprovalFlowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aeaBottomGroup, @NonNull View aeaBottomGroup1,
      @NonNull RecyclerView aeaRecyclerview, @NonNull NestedScrollView aeaScrollview,
      @NonNull TextView asadSure, @NonNull CreateBillTitleBinding billdTitle,
      @NonNull EmptyDefaultViewBinding emptyView, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.aeaBottomGroup = aeaBottomGroup;
    this.aeaBottomGroup1 = aeaBottomGroup1;
    this.aeaRecyclerview = aeaRecyclerview;
    this.aeaScrollview = aeaScrollview;
    this.asadSure = asadSure;
    this.billdTitle = billdTitle;
    this.emptyView = emptyView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a non-null parent supply layout params without adding
    // the view. Attaching then happens only in the step below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_approval_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalFlowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id still
    // holds the first required view that was not found, and the message below names exactly that
    // one.
    missingId: {
      id = R.id.aea_bottom_group;
      LinearLayout aeaBottomGroup = rootView.findViewById(id);
      if (aeaBottomGroup == null) {
        break missingId;
      }

      id = R.id.aea_bottom_group1;
      View aeaBottomGroup1 = rootView.findViewById(id);
      if (aeaBottomGroup1 == null) {
        break missingId;
      }

      id = R.id.aea_recyclerview;
      RecyclerView aeaRecyclerview = rootView.findViewById(id);
      if (aeaRecyclerview == null) {
        break missingId;
      }

      id = R.id.aea_scrollview;
      NestedScrollView aeaScrollview = rootView.findViewById(id);
      if (aeaScrollview == null) {
        break missingId;
      }

      id = R.id.asad_sure;
      TextView asadSure = rootView.findViewById(id);
      if (asadSure == null) {
        break missingId;
      }

      id = R.id.billd_title;
      View billdTitle = rootView.findViewById(id);
      if (billdTitle == null) {
        break missingId;
      }
      // The included layout is wrapped only after its root view is found; its own bind then checks
      // that layout's children.
      CreateBillTitleBinding binding_billdTitle = CreateBillTitleBinding.bind(billdTitle);

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ActivityApprovalFlowLayoutBinding((ConstraintLayout) rootView, aeaBottomGroup,
          aeaBottomGroup1, aeaRecyclerview, aeaScrollview, asadSure, binding_billdTitle,
          binding_emptyView, mainLayout);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, so the
    // exception names a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
