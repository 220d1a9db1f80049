/*
 * Holds a typed handle to the item_sort_menu_txt layout, whose root is a single TextView, so
 * getRoot and ismtName return the same object. The inflate overloads build the view and then hand
 * it to bind, while bind alone wraps a view that was inflated elsewhere.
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

import java.util.Objects;

public final class ItemSortMenuTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ismtName;

  private ItemSortMenuTxtBinding(@NonNull TextView rootView, @NonNull TextView ismtName) {
    this.rootView = rootView;
    this.ismtName = ismtName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortMenuTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortMenuTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply, but attaching is left to the addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_sort_menu_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortMenuTxtBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    TextView view = (TextView) rootView;
    return new ItemSortMenuTxtBinding((TextView) view, view);
  }
}
