/*
 * Binds select_account_tab_item, whose RelativeLayout root holds the initiated_label TextView.
 * bind looks up only that one child. titleLayout is the root itself, cast to RelativeLayout, so
 * titleLayout and getRoot return the same object. A missing label raises a NullPointerException
 * naming its resource.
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

public final class SelectAccountTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView initiatedLabel;

  @NonNull
  public final RelativeLayout titleLayout;

  private SelectAccountTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView initiatedLabel, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.initiatedLabel = initiatedLabel;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes do not become layout params until
   * a container supplies its own.
   */
  @NonNull
  public static SelectAccountTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, and addView below does the attaching.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_account_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAccountTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.initiated_label;
      TextView initiatedLabel = rootView.findViewById(id);
      if (initiatedLabel == null) {
        break missingId;
      }

      // No lookup here, because titleLayout is the root: it cannot be missing, and only the cast
      // can fail, with ClassCastException.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new SelectAccountTabItemBinding((RelativeLayout) rootView, initiatedLabel,
          titleLayout);
    }
    // Only initiated_label can reach this point, since it is the sole ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
