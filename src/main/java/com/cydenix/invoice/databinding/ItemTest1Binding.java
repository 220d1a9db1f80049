/*
 * Binds the item_test1 layout, a LinearLayout whose TextViews with ids item_multiple_tv_delete and
 * tv_title become the itemMultipleTvDelete and tvTitle fields. Callers either go through an
 * inflate overload, which ends in bind, or call bind on a view they inflated themselves. bind
 * fails fast with a NullPointerException if either id is absent.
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

public final class ItemTest1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMultipleTvDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemTest1Binding(@NonNull LinearLayout rootView, @NonNull TextView itemMultipleTvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMultipleTvDelete = itemMultipleTvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTest1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both ids are missing the error names item_multiple_tv_delete.
      id = R.id.item_multiple_tv_delete;
      TextView itemMultipleTvDelete = rootView.findViewById(id);
      if (itemMultipleTvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findViewById also matches rootView itself, so the lookup covers the whole tree under the
      // root.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTest1Binding((LinearLayout) rootView, itemMultipleTvDelete, tvTitle);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
