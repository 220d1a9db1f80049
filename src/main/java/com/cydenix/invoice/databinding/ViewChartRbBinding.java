/*
 * Binds the three RadioButtons of the view_chart_rb layout, whose root is a RadioGroup. inflate
 * builds the layout and hands it to bind, which requires rbAuditing, rbCompany and rbSelf in that
 * order. On the first absent one it throws a NullPointerException naming it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ViewChartRbBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbAuditing;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbSelf;

  private ViewChartRbBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbAuditing,
      @NonNull RadioButton rbCompany, @NonNull RadioButton rbSelf) {
    this.rootView = rootView;
    this.rbAuditing = rbAuditing;
    this.rbCompany = rbCompany;
    this.rbSelf = rbSelf;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent
    // afterwards, which must then not be null.
    View root = inflater.inflate(R.layout.view_chart_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartRbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rbCompany is missing, id holds rbCompany when the block is left, and rbSelf is never
    // looked up.
    missingId: {
      id = R.id.rbAuditing;
      RadioButton rbAuditing = rootView.findViewById(id);
      if (rbAuditing == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      RadioButton rbCompany = rootView.findViewById(id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbSelf;
      RadioButton rbSelf = rootView.findViewById(id);
      if (rbSelf == null) {
        break missingId;
      }

      // Reached only when all three buttons exist; the root is cast to RadioGroup and throws a
      // ClassCastException if it is another type.
      return new ViewChartRbBinding((RadioGroup) rootView, rbAuditing, rbCompany, rbSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
