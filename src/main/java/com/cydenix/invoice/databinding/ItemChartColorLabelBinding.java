/*
 * Binds the item_chart_color_label layout, a LinearLayout holding a TextView and a plain View.
 * bind resolves tv_label and then v_label, and returns a binding. inflate creates the tree and
 * optionally adds it to a parent first.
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

public final class ItemChartColorLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * vLabel is typed as View, so any view class declared under v_label in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View vLabel;

  private ItemChartColorLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull View vLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.vLabel = vLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartColorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the inflated root to parent, which must then be non-null. The
   * returned binding still wraps the item root, not the parent.
   */
  @NonNull
  public static ItemChartColorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_color_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartColorLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_label;
      View vLabel = rootView.findViewById(id);
      if (vLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemChartColorLabelBinding((LinearLayout) rootView, tvLabel, vLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
