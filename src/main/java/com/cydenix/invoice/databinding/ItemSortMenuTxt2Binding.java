/*
 * Binds the item_sort_menu_txt2 layout, a LinearLayout root with one TextView ismtName. inflate
 * builds the view and hands it to bind, which returns the binding when the child is found and
 * otherwise throws an exception naming its ID.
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

public final class ItemSortMenuTxt2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind's lookup and never null afterward.
   */
  @NonNull
  public final TextView ismtName;

  private ItemSortMenuTxt2Binding(@NonNull LinearLayout rootView, @NonNull TextView ismtName) {
    this.rootView = rootView;
    this.ismtName = ismtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortMenuTxt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortMenuTxt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false gives back the layout root for bind; attaching follows only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_sort_menu_txt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortMenuTxt2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ismt_name;
      TextView ismtName = rootView.findViewById(id);
      if (ismtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSortMenuTxt2Binding((LinearLayout) rootView, ismtName);
    }
    // Only ismt_name can appear here, since it is the sole required ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
