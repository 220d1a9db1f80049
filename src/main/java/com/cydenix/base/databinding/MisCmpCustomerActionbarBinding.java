/*
 * Binds the mis_cmp_customer_actionbar layout: a RelativeLayout root with an ImageView back button
 * and an AppCompatButton with id commit. bind looks up btn_back first and commit second, so when
 * both are absent the NullPointerException names btn_back. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then defer to bind.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class MisCmpCustomerActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton commit;

  private MisCmpCustomerActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppCompatButton commit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commit = commit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisCmpCustomerActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisCmpCustomerActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mis_cmp_customer_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisCmpCustomerActionbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right
      // resource name.
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commit;
      // A view with id commit that is not an AppCompatButton fails this cast rather than being
      // reported as missing.
      AppCompatButton commit = (AppCompatButton) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MisCmpCustomerActionbarBinding((RelativeLayout) rootView, btnBack, commit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
