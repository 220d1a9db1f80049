/*
 * Holds the views of the update-email layout: a ConstraintLayout root, a CustomEditText and a
 * nested CommonLayoutBottomBinding for the included bottom section. inflate builds the tree from
 * R.layout.activity_update_email and passes it to bind. bind resolves both children by ID before
 * calling the private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.components.widget.CustomEditText;
import com.cydenix.invoice.R;

public final class ActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText editEmail;

  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  private ActivityUpdateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText editEmail, @NonNull CommonLayoutBottomBinding includeBottom) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_email;
      CustomEditText editEmail = (CustomEditText) rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // The include is looked up as a plain View, with no cast. Its root is handed to
      // CommonLayoutBottomBinding.bind, which wraps it in its own binding object.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      return new ActivityUpdateEmailBinding((ConstraintLayout) rootView, editEmail,
          binding_includeBottom);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, id is
    // R.id.include_bottom when the include is absent, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
