/*
 * Wraps the item_tablerow_view layout, whose root is a bare TableRow exposed both through getRoot
 * and as itvTablerow. The inflate overloads create that row and pass it to bind, which only checks
 * for null and casts.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

import java.util.Objects;

public final class ItemTablerowViewBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableRow itvTablerow;

  private ItemTablerowViewBinding(@NonNull TableRow rootView, @NonNull TableRow itvTablerow) {
    this.rootView = rootView;
    this.itvTablerow = itvTablerow;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablerowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root row out of its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablerowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tablerow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablerowViewBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView, before the
    // TableRow cast is tried.
    Objects.requireNonNull(rootView, "rootView");
    TableRow view = (TableRow) rootView;
    return new ItemTablerowViewBinding((TableRow) view, view);
  }
}
