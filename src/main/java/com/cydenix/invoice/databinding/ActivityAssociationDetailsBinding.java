/*
 * Gives typed access to the views of R.layout.activity_association_details: a bottom container, an
 * included bottom-button layout, a list and an included empty view. The inflate overloads create
 * the tree and delegate to bind. bind resolves each id in turn, wraps the two included layouts in
 * their own bindings, and builds the instance. A missing view ends binding with an exception
 * naming its id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;

public final class ActivityAssociationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Sub-binding for the included bottom-button layout; its child views are reached through this
   * object, not directly.
   */
  @NonNull
  public final CommonLayoutBottomBinding bottomLayoutBtn;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * Sub-binding for the included empty-state layout, found under empty_view.
   */
  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  private ActivityAssociationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CommonLayoutBottomBinding bottomLayoutBtn,
      @NonNull RecyclerView commonRecyclerview, @NonNull EmptyDefaultViewBinding emptyView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBtn = bottomLayoutBtn;
    this.commonRecyclerview = commonRecyclerview;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added to the parent solely in the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_association_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view. Example: if bottom_layout exists but bottom_layout_btn does not, the exception
    // names bottom_layout_btn.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_btn;
      View bottomLayoutBtn = rootView.findViewById(id);
      if (bottomLayoutBtn == null) {
        break missingId;
      }
      // Wrapping runs only once the included root exists; that layout's own bind checks its inner
      // views.
      CommonLayoutBottomBinding binding_bottomLayoutBtn = CommonLayoutBottomBinding.bind(bottomLayoutBtn);

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      return new ActivityAssociationDetailsBinding((ConstraintLayout) rootView, bottomLayout,
          binding_bottomLayoutBtn, commonRecyclerview, binding_emptyView);
    }
    // Resolves the failing numeric id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
