/*
 * Binds the view_radiobutton_chart layout, whose root is itself a RadioButton. Since the only
 * named view is the root, bind performs no child lookups. It casts the root and stores it both as
 * the root and as rbCompany, so getRoot() and rbCompany return the same object.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ViewRadiobuttonChartBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbCompany;

  private ViewRadiobuttonChartBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbCompany) {
    this.rootView = rootView;
    this.rbCompany = rbCompany;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadiobuttonChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadiobuttonChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radiobutton_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadiobuttonChartBinding bind(@NonNull View rootView) {
    // No findViewById call runs before the casts, so this explicit check is what turns a null root
    // into a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RadioButton fails here with ClassCastException before any binding is
    // built.
    RadioButton rbCompany = (RadioButton) rootView;

    return new ViewRadiobuttonChartBinding((RadioButton) rootView, rbCompany);
  }
}
