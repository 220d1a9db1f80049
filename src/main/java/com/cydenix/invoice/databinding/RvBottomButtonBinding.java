/*
 * Binds the rv_bottom_button layout. inflate builds the view tree, then bind resolves its six
 * child views by ID in declaration order and wraps them together with the LinearLayout root. A
 * missing view stops binding at that lookup and raises a NullPointerException naming the absent
 * resource. A root that is not a LinearLayout fails the final cast.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class RvBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchSelection;

  @NonNull
  public final LinearLayout batchSelectionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView editName;

  /**
   * Private, so every instance comes from bind after all six lookups have returned non-null views.
   */
  private RvBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView batchSelection,
      @NonNull LinearLayout batchSelectionLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView dstvImg, @NonNull ImageView editIcon, @NonNull TextView editName) {
    this.rootView = rootView;
    this.batchSelection = batchSelection;
    this.batchSelectionLayout = batchSelectionLayout;
    this.bottomLayout = bottomLayout;
    this.dstvImg = dstvImg;
    this.editIcon = editIcon;
    this.editName = editName;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so inflate returns the new root itself. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static RvBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the first view not found; views
    // after it are not checked.
    missingId: {
      id = R.id.batch_selection;
      TextView batchSelection = rootView.findViewById(id);
      if (batchSelection == null) {
        break missingId;
      }

      id = R.id.batch_selection_layout;
      LinearLayout batchSelectionLayout = rootView.findViewById(id);
      if (batchSelectionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // ImageView type is enforced when the findViewById result is assigned, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      id = R.id.dstv_img;
      ImageView dstvImg = rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      return new RvBottomButtonBinding((LinearLayout) rootView, batchSelection,
          batchSelectionLayout, bottomLayout, dstvImg, editIcon, editName);
    }
    // Reached only by break. The numeric ID is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
