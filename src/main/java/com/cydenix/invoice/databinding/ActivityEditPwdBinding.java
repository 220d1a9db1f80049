/*
 * Binds the activity_edit_pwd layout: three ClearEditText fields and an included bottom section
 * under a LinearLayout root. bind looks up each child by ID in a fixed order and throws on the
 * first one missing. The include is then wrapped in its own CommonLayoutBottomBinding, so this
 * binding holds a nested binding rather than a raw view. Both inflate overloads end in bind.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.components.widget.ClearEditText;
import com.cydenix.invoice.R;

public final class ActivityEditPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editPwdEdNewpwd;

  @NonNull
  public final ClearEditText editPwdEdOldPwd;

  @NonNull
  public final ClearEditText editPwdEdPwd;

  /**
   * Nested binding for the included layout; its children are reached through this object.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  private ActivityEditPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editPwdEdNewpwd, @NonNull ClearEditText editPwdEdOldPwd,
      @NonNull ClearEditText editPwdEdPwd, @NonNull CommonLayoutBottomBinding includeBottom) {
    this.rootView = rootView;
    this.editPwdEdNewpwd = editPwdEdNewpwd;
    this.editPwdEdOldPwd = editPwdEdOldPwd;
    this.editPwdEdPwd = editPwdEdPwd;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, even when the root has just been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_pwd_ed_newpwd;
      ClearEditText editPwdEdNewpwd = rootView.findViewById(id);
      if (editPwdEdNewpwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_ed_old_pwd;
      ClearEditText editPwdEdOldPwd = rootView.findViewById(id);
      if (editPwdEdOldPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_ed_pwd;
      ClearEditText editPwdEdPwd = rootView.findViewById(id);
      if (editPwdEdPwd == null) {
        break missingId;
      }

      // The include's ID is checked like any other view before it is bound, so its absence reports
      // include_bottom as the missing ID.
      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // CommonLayoutBottomBinding.bind is given the included view itself as its root, and only
      // runs once the three edit fields have been found.
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      return new ActivityEditPwdBinding((LinearLayout) rootView, editPwdEdNewpwd, editPwdEdOldPwd,
          editPwdEdPwd, binding_includeBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
