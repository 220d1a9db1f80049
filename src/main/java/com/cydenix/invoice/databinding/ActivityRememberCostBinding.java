/*
 * Binds the activity_remember_cost layout, a LinearLayout root with two container groups and two
 * text views, and keeps each as a final field. inflate creates the view tree without attaching it,
 * adds it to the parent only on request, and passes the root to bind. bind looks up the four IDs
 * in order and throws at the first missing one; only when all are present does it create the
 * binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityRememberCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arcBottomGroup;

  @NonNull
  public final LinearLayout arcLayoutGroup;

  @NonNull
  public final TextView arcSave;

  @NonNull
  public final TextView arcSaveSubmit;

  private ActivityRememberCostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arcBottomGroup, @NonNull LinearLayout arcLayoutGroup,
      @NonNull TextView arcSave, @NonNull TextView arcSaveSubmit) {
    this.rootView = rootView;
    this.arcBottomGroup = arcBottomGroup;
    this.arcLayoutGroup = arcLayoutGroup;
    this.arcSave = arcSave;
    this.arcSaveSubmit = arcSaveSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRememberCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRememberCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so this returns the layout root; the separate addView then
    // attaches it when asked. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remember_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRememberCostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each findViewById, id is updated so a break carries the failing ID out of the block.
    // For example, if arc_save is missing, both groups are found and the message names arc_save,
    // without checking arc_save_submit.
    missingId: {
      id = R.id.arc_bottom_group;
      LinearLayout arcBottomGroup = rootView.findViewById(id);
      if (arcBottomGroup == null) {
        break missingId;
      }

      id = R.id.arc_layout_group;
      LinearLayout arcLayoutGroup = rootView.findViewById(id);
      if (arcLayoutGroup == null) {
        break missingId;
      }

      id = R.id.arc_save;
      TextView arcSave = rootView.findViewById(id);
      if (arcSave == null) {
        break missingId;
      }

      id = R.id.arc_save_submit;
      TextView arcSaveSubmit = rootView.findViewById(id);
      if (arcSaveSubmit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityRememberCostBinding((LinearLayout) rootView, arcBottomGroup,
          arcLayoutGroup, arcSave, arcSaveSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
