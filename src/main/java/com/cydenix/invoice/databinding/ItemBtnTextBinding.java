/*
 * Binds the item_btn_text layout: a LinearLayout root with one TextView, item_btn_tv_name. inflate
 * forwards to bind, which throws a NullPointerException naming that id when the label is absent.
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

public final class ItemBtnTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBtnTvName;

  private ItemBtnTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBtnTvName) {
    this.rootView = rootView;
    this.itemBtnTvName = itemBtnTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.item_btn_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnTextBinding bind(@NonNull View rootView) {
    // With only one lookup, the id is used directly instead of being tracked in a variable as in
    // the multi-view bindings.
    TextView itemBtnTvName = rootView.findViewById(R.id.item_btn_tv_name);
    if (itemBtnTvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_btn_tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemBtnTextBinding((LinearLayout) rootView, itemBtnTvName);
  }
}
