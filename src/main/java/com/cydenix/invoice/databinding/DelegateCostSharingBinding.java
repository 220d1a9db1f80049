/*
 * Binds the delegate_cost_sharing layout, rooted at a ConstraintLayout, to ten child views: four
 * TextViews, a nested ConstraintLayout, two LinearLayouts, an ImageView, a RecyclerView and a
 * SwitchButton. inflate creates the root and calls bind. bind looks up each ID in order and
 * constructs the binding only when all ten are present; otherwise it throws a NullPointerException
 * with the missing ID's resource name. The fields are public and final, so callers read views
 * straight from the binding once it exists.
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
import com.suke.widget.SwitchButton;

public final class DelegateCostSharingBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costHint;

  /**
   * A second ConstraintLayout, separate from rootView, found by R.id.cost_sharing_content_layout.
   */
  @NonNull
  public final ConstraintLayout costSharingContentLayout;

  @NonNull
  public final TextView costSharingTitle;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView editName;

  @NonNull
  public final TextView noSelectData;

  @NonNull
  public final LinearLayout noSelectDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwitchButton comes from the com.suke.widget package, not the Android framework, so its methods
   * are that library's.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * Private; bind is the only caller and passes views that were all checked non-null.
   */
  private DelegateCostSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView costHint, @NonNull ConstraintLayout costSharingContentLayout,
      @NonNull TextView costSharingTitle, @NonNull ImageView editIcon,
      @NonNull LinearLayout editLayout, @NonNull TextView editName,
      @NonNull TextView noSelectData, @NonNull LinearLayout noSelectDataLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.costHint = costHint;
    this.costSharingContentLayout = costSharingContentLayout;
    this.costSharingTitle = costSharingTitle;
    this.editIcon = editIcon;
    this.editLayout = editLayout;
    this.editName = editName;
    this.noSelectData = noSelectData;
    this.noSelectDataLayout = noSelectDataLayout;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCostSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCostSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so inflate returns the
    // layout's own root. Attaching is done by addView on the next lines.
    View root = inflater.inflate(R.layout.delegate_cost_sharing, parent, false);
    // A null parent with attachToParent true fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCostSharingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the ID that was not found.
    int id;
    // The ten lookups run in order. For example, if only recycler_view is missing, the first eight
    // pass and the ninth breaks to the error code with id equal to R.id.recycler_view.
    missingId: {
      id = R.id.cost_hint;
      TextView costHint = rootView.findViewById(id);
      if (costHint == null) {
        break missingId;
      }

      id = R.id.cost_sharing_content_layout;
      ConstraintLayout costSharingContentLayout = rootView.findViewById(id);
      if (costSharingContentLayout == null) {
        break missingId;
      }

      id = R.id.cost_sharing_title;
      TextView costSharingTitle = rootView.findViewById(id);
      if (costSharingTitle == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.no_select_data;
      TextView noSelectData = rootView.findViewById(id);
      if (noSelectData == null) {
        break missingId;
      }

      id = R.id.no_select_data_layout;
      LinearLayout noSelectDataLayout = rootView.findViewById(id);
      if (noSelectDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all ten lookups pass.
      return new DelegateCostSharingBinding((ConstraintLayout) rootView, costHint,
          costSharingContentLayout, costSharingTitle, editIcon, editLayout, editName, noSelectData,
          noSelectDataLayout, recyclerView, switchButton);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
