/*
 * Binds the item_revise layout, a LinearLayout root holding one TextView, and gives callers a
 * typed handle to both. The inflate overloads build the view tree and pass it to bind, which looks
 * up the text view by id and throws if it is absent.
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

public final class ItemReviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemReviseTvName;

  private ItemReviseBinding(@NonNull LinearLayout rootView, @NonNull TextView itemReviseTvName) {
    this.rootView = rootView;
    this.itemReviseTvName = itemReviseTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root rather than
    // the parent. The add happens separately below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_revise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A break here jumps to the throw with id naming item_revise_tv_name, the only child this
    // binding requires.
    missingId: {
      id = R.id.item_revise_tv_name;
      TextView itemReviseTvName = rootView.findViewById(id);
      if (itemReviseTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemReviseBinding((LinearLayout) rootView, itemReviseTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
