/*
 * Binds the department_company_item layout, a LinearLayout root with a single TextView, to a typed
 * field. inflate creates the layout and passes its root to bind. bind finds the TextView by id and
 * throws with the id's resource name if it is missing, so the field of a returned binding is
 * always set.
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

public final class DepartmentCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departmentCompanyItemTv;

  private DepartmentCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departmentCompanyItemTv) {
    this.rootView = rootView;
    this.departmentCompanyItemTv = departmentCompanyItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return this layout's root rather than the parent, and the
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.department_company_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentCompanyItemBinding bind(@NonNull View rootView) {
    // Only one view is needed, so the check is inline rather than in a labeled block.
    TextView departmentCompanyItemTv = rootView.findViewById(R.id.department_company_item_tv);
    if (departmentCompanyItemTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.department_company_item_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
    return new DepartmentCompanyItemBinding((LinearLayout) rootView, departmentCompanyItemTv);
  }
}
