/*
 * Binds the item_template_date layout, a LinearLayout root that must contain one
 * CustomTemplateDateDialogView with id item_date_ly_time. The inflate overloads produce the view
 * and pass it to bind, which either returns the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.CustomTemplateDateDialogView;

public final class ItemTemplateDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTemplateDateDialogView itemDateLyTime;

  private ItemTemplateDateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTemplateDateDialogView itemDateLyTime) {
    this.rootView = rootView;
    this.itemDateLyTime = itemDateLyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_template_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path below, while a successful
    // one returns from inside it.
    missingId: {
      id = R.id.item_date_ly_time;
      CustomTemplateDateDialogView itemDateLyTime = rootView.findViewById(id);
      if (itemDateLyTime == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException, even though the
      // child was already found.
      return new ItemTemplateDateBinding((LinearLayout) rootView, itemDateLyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
