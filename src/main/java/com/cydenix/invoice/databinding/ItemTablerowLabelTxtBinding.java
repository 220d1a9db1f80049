/*
 * Gives typed access to the item_tablerow_label_txt layout, which consists of one TextView acting
 * as both root and itltLabel. Either inflate overload creates the view and routes it through bind;
 * bind can also wrap a view the caller already has.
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

public final class ItemTablerowLabelTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itltLabel;

  private ItemTablerowLabelTxtBinding(@NonNull TextView rootView, @NonNull TextView itltLabel) {
    this.rootView = rootView;
    this.itltLabel = itltLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablerowLabelTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablerowLabelTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tablerow_label_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablerowLabelTxtBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type fails this cast with ClassCastException.
    TextView view = (TextView) rootView;
    return new ItemTablerowLabelTxtBinding((TextView) view, view);
  }
}
