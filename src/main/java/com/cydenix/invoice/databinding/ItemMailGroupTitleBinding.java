/*
 * Binds item_mail_group_title, a RelativeLayout root with two TextViews. inflate creates the view
 * tree and passes its root to bind, which requires both ids to be present before building the
 * binding; otherwise it throws NullPointerException naming the absent id.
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

public final class ItemMailGroupTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView icgt1Name;

  @NonNull
  public final TextView icgt1Sum;

  private ItemMailGroupTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView icgt1Name, @NonNull TextView icgt1Sum) {
    this.rootView = rootView;
    this.icgt1Name = icgt1Name;
    this.icgt1Sum = icgt1Sum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so the inflater returns this
   * layout's root. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemMailGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mail_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailGroupTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id keeps the one that was missing.
    int id;
    // icgt1_name is checked before icgt1_sum, so when both are missing, the error names
    // icgt1_name.
    missingId: {
      id = R.id.icgt1_name;
      TextView icgt1Name = rootView.findViewById(id);
      if (icgt1Name == null) {
        break missingId;
      }

      id = R.id.icgt1_sum;
      TextView icgt1Sum = rootView.findViewById(id);
      if (icgt1Sum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemMailGroupTitleBinding((RelativeLayout) rootView, icgt1Name, icgt1Sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
