/*
 * Wraps the activity_other_documents layout, whose root must be a ConstraintLayout. It exposes its
 * required children, two of which are included sub-layouts held as their own binding objects
 * rather than raw views. inflate creates the layout unattached, optionally adds it to a parent,
 * and hands it to bind. bind finds each child by ID in a fixed order and throws
 * NullPointerException naming the first one absent. If all are found, it passes them to the
 * private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;

public final class ActivityOtherDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aeaBottomGroup1;

  /**
   * Holds the binding built from the view with ID billd_title, not the view itself; its children
   * are reached through this object.
   */
  @NonNull
  public final CreateBillTitleBinding billdTitle;

  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final LinearLayout mBottomGroup;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView mScrollView;

  private ActivityOtherDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aeaBottomGroup1, @NonNull CreateBillTitleBinding billdTitle,
      @NonNull EmptyDefaultViewBinding emptyView, @NonNull LinearLayout mBottomGroup,
      @NonNull RecyclerView mRecyclerView, @NonNull NestedScrollView mScrollView) {
    this.rootView = rootView;
    this.aeaBottomGroup1 = aeaBottomGroup1;
    this.billdTitle = billdTitle;
    this.emptyView = emptyView;
    this.mBottomGroup = mBottomGroup;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand only when asked, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_other_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.aea_bottom_group1;
      // Typed as plain View, so any widget with this ID satisfies the lookup; only its absence
      // fails.
      View aeaBottomGroup1 = rootView.findViewById(id);
      if (aeaBottomGroup1 == null) {
        break missingId;
      }

      id = R.id.billd_title;
      View billdTitle = rootView.findViewById(id);
      if (billdTitle == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own bind, and the wrapper is kept for
      // the constructor. This happens before empty_view is looked up, so whatever that bind does
      // on failure comes before the checks that follow.
      CreateBillTitleBinding binding_billdTitle = CreateBillTitleBinding.bind(billdTitle);

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Same pattern for the empty_view include, bound through a binding class from the components
      // package.
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.mBottomGroup;
      LinearLayout mBottomGroup = rootView.findViewById(id);
      if (mBottomGroup == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      return new ActivityOtherDocumentsBinding((ConstraintLayout) rootView, aeaBottomGroup1,
          binding_billdTitle, binding_emptyView, mBottomGroup, mRecyclerView, mScrollView);
    }
    // Reached only by a break, with id still set to the lookup that returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
