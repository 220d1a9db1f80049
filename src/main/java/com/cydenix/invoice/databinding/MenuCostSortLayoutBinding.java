/*
 * Holds typed references to the LinearLayout root of the cost sort menu layout and its two label
 * TextViews. inflate turns the layout into views and delegates to bind. bind requires both labels
 * to be present and otherwise throws a NullPointerException naming the first missing ID.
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

public final class MenuCostSortLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mcslLabel1;

  @NonNull
  public final TextView mcslLabel2;

  private MenuCostSortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mcslLabel1, @NonNull TextView mcslLabel2) {
    this.rootView = rootView;
    this.mcslLabel1 = mcslLabel1;
    this.mcslLabel2 = mcslLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCostSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCostSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take that parent's layout
    // params; addView then attaches it only on request, with a non-null parent required.
    View root = inflater.inflate(R.layout.menu_cost_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCostSortLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if mcsl_label1 is found and mcsl_label2 is not, the second assignment has
    // already set id to R.id.mcsl_label2, so that resource is the one named in the message.
    missingId: {
      id = R.id.mcsl_label1;
      TextView mcslLabel1 = rootView.findViewById(id);
      if (mcslLabel1 == null) {
        break missingId;
      }

      id = R.id.mcsl_label2;
      TextView mcslLabel2 = rootView.findViewById(id);
      if (mcslLabel2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // even when both labels exist.
      return new MenuCostSortLayoutBinding((LinearLayout) rootView, mcslLabel1, mcslLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
