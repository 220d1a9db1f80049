/*
 * Binds item_select_city_hot, a layout whose root is itself a single TextView. The binding
 * therefore exposes that one view twice, as getRoot and as ischName, and bind does no id lookup at
 * all.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemSelectCityHotBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ischName;

  private ItemSelectCityHotBinding(@NonNull TextView rootView, @NonNull TextView ischName) {
    this.rootView = rootView;
    this.ischName = ischName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the TextView root itself is returned for bind. Attaching is then
    // done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityHotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the named view, so ischName and rootView refer to the same TextView object. A
    // root of any other type fails this cast with ClassCastException.
    TextView ischName = (TextView) rootView;

    return new ItemSelectCityHotBinding((TextView) rootView, ischName);
  }
}
