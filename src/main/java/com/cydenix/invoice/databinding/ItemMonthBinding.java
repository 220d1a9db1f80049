/*
 * Binds the item_month layout, a LinearLayout root with one required TextView, and exposes that
 * TextView as itemMonthTvName once bind has confirmed it exists.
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

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMonthTvName;

  private ItemMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView itemMonthTvName) {
    this.rootView = rootView;
    this.itemMonthTvName = itemMonthTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the optional attach comes
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_month_tv_name;
      TextView itemMonthTvName = rootView.findViewById(id);
      if (itemMonthTvName == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMonthBinding((LinearLayout) rootView, itemMonthTvName);
    }
    // Reached only through the break above, with id still holding item_month_tv_name, the single
    // view that is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
