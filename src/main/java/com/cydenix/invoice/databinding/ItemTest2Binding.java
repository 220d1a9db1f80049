/*
 * Binds the item_test2 layout, a LinearLayout that must contain a TextView with id
 * item_detail_tv_add, exposed as itemDetailTvAdd. The inflate overloads create the view and pass
 * it to bind, which returns the binding or throws a NullPointerException naming that id.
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

public final class ItemTest2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDetailTvAdd;

  private ItemTest2Binding(@NonNull LinearLayout rootView, @NonNull TextView itemDetailTvAdd) {
    this.rootView = rootView;
    this.itemDetailTvAdd = itemDetailTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the addView below the only attach, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.item_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTest2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_detail_tv_add;
      TextView itemDetailTvAdd = rootView.findViewById(id);
      if (itemDetailTvAdd == null) {
        break missingId;
      }

      // Only one child is checked, so this is reached as soon as item_detail_tv_add is found.
      return new ItemTest2Binding((LinearLayout) rootView, itemDetailTvAdd);
    }
    // With a single lookup, any failure here reports item_detail_tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
