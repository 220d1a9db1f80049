/*
 * Binds the footer_cost_details_view layout, whose RelativeLayout root holds one required text
 * view, fcdvTxt. inflate creates the tree, and bind looks the text up once and stores it together
 * with the root.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class FooterCostDetailsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fcdvTxt;

  private FooterCostDetailsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fcdvTxt) {
    this.rootView = rootView;
    this.fcdvTxt = fcdvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCostDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCostDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout parameters; the view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_cost_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCostDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcdv_txt;
      TextView fcdvTxt = rootView.findViewById(id);
      if (fcdvTxt == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; the text view is stored as found.
      return new FooterCostDetailsViewBinding((RelativeLayout) rootView, fcdvTxt);
    }
    // Reached only by the break above. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception names fcdv_txt instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
