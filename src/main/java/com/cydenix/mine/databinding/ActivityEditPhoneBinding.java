/*
 * Wraps the inflated activity_edit_phone layout and holds direct references to its two
 * CustomEditText inputs, a TextView and the binding of the included bottom layout. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or from bind on a
 * root they already have. bind resolves every view by id before constructing, so once an instance
 * exists each public field is non-null.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.components.widget.CustomEditText;
import com.cydenix.mine.R;

public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText editPwdEdCode;

  @NonNull
  public final CustomEditText editPwdEdPhone;

  @NonNull
  public final TextView editPwdTvCode;

  /**
   * Holds the nested binding for the included layout, not the include's view. bind builds it by
   * calling CommonLayoutBottomBinding.bind on the view found at include_bottom.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  private ActivityEditPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText editPwdEdCode, @NonNull CustomEditText editPwdEdPhone,
      @NonNull TextView editPwdTvCode, @NonNull CommonLayoutBottomBinding includeBottom) {
    this.rootView = rootView;
    this.editPwdEdCode = editPwdEdCode;
    this.editPwdEdPhone = editPwdEdPhone;
    this.editPwdTvCode = editPwdTvCode;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edit_pwd_ed_code;
      CustomEditText editPwdEdCode = rootView.findViewById(id);
      if (editPwdEdCode == null) {
        break missingId;
      }

      id = R.id.edit_pwd_ed_phone;
      CustomEditText editPwdEdPhone = rootView.findViewById(id);
      if (editPwdEdPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd_tv_code;
      TextView editPwdTvCode = rootView.findViewById(id);
      if (editPwdTvCode == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      return new ActivityEditPhoneBinding((LinearLayout) rootView, editPwdEdCode, editPwdEdPhone,
          editPwdTvCode, binding_includeBottom);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // edit_pwd_ed_phone is absent, bind stops there and the message names it even when later views
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
