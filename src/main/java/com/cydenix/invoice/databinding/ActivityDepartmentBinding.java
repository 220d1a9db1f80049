/*
 * Binds the activity_department layout to typed references for its search EditText, content
 * LinearLayout and company-name TextView. The inflate overloads create the layout and hand its
 * root to bind, which looks up all three children by ID and throws if any is missing. getRoot
 * returns the LinearLayout root kept from bind.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText departmentEdSearchKey;

  @NonNull
  public final LinearLayout departmentLyContent;

  @NonNull
  public final TextView departmentTvCompanyName;

  private ActivityDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText departmentEdSearchKey, @NonNull LinearLayout departmentLyContent,
      @NonNull TextView departmentTvCompanyName) {
    this.rootView = rootView;
    this.departmentEdSearchKey = departmentEdSearchKey;
    this.departmentLyContent = departmentLyContent;
    this.departmentTvCompanyName = departmentTvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_department, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is set before each, so the exception names the first
      // missing view.
      id = R.id.department_ed_search_key;
      EditText departmentEdSearchKey = rootView.findViewById(id);
      if (departmentEdSearchKey == null) {
        break missingId;
      }

      id = R.id.department_ly_content;
      LinearLayout departmentLyContent = rootView.findViewById(id);
      if (departmentLyContent == null) {
        break missingId;
      }

      id = R.id.department_tv_company_name;
      TextView departmentTvCompanyName = rootView.findViewById(id);
      if (departmentTvCompanyName == null) {
        break missingId;
      }

      return new ActivityDepartmentBinding((LinearLayout) rootView, departmentEdSearchKey,
          departmentLyContent, departmentTvCompanyName);
    }
    // Example: if the search key and content are present but department_tv_company_name is absent,
    // the third check breaks out of the block and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
