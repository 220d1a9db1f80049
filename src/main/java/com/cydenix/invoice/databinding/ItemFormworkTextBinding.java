/*
 * Wraps the item_formwork_text layout, whose LinearLayout root holds a single name text view. Both
 * inflate overloads build the tree and hand it to bind, which resolves that one child, stores it
 * in a final field, and fails with the child's resource name if it is absent.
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

public final class ItemFormworkTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFormworkTvName;

  private ItemFormworkTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFormworkTvName) {
    this.rootView = rootView;
    this.itemFormworkTvName = itemFormworkTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormworkTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormworkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root; when attachToParent is true the
    // root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_formwork_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormworkTextBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report it by its id.
    int id;
    missingId: {
      id = R.id.item_formwork_tv_name;
      TextView itemFormworkTvName = (TextView) rootView.findViewById(id);
      if (itemFormworkTvName == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after the child was found.
      return new ItemFormworkTextBinding((LinearLayout) rootView, itemFormworkTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
