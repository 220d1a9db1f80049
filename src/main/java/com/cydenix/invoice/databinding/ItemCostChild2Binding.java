/*
 * Binds the item_cost_child2 layout, whose root view is itself the only bound TextView, so no id
 * lookup is done; inflate creates the view and hands it to bind, which wraps it.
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

public final class ItemCostChild2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChildText;

  private ItemCostChild2Binding(@NonNull TextView rootView, @NonNull TextView tvChildText) {
    this.rootView = rootView;
    this.tvChildText = tvChildText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cost_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostChild2Binding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView", since casting null below would succeed
    // and carry null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvChildText and the root are the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView tvChildText = (TextView) rootView;

    return new ItemCostChild2Binding((TextView) rootView, tvChildText);
  }
}
