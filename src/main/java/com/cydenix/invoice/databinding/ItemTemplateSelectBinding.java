/*
 * Binds the item_template_select layout, a LinearLayout with two TextViews found by ids
 * item_tv_right and item_tv_title. Inflation runs through the inflate overloads into bind, which
 * looks the ids up in that order and builds the binding only when both exist.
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

public final class ItemTemplateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvRight;

  @NonNull
  public final TextView itemTvTitle;

  private ItemTemplateSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvRight,
      @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemTvRight = itemTvRight;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv_right;
      // Typed as TextView, so any TextView subclass under this id, such as an EditText, is
      // accepted.
      TextView itemTvRight = rootView.findViewById(id);
      if (itemTvRight == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails with ClassCastException.
      return new ItemTemplateSelectBinding((LinearLayout) rootView, itemTvRight, itemTvTitle);
    }
    // Reached only via break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
