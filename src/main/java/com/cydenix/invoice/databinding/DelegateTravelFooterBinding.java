/*
 * Binds the delegate_travel_footer layout, whose only looked-up child is the bookNowBtn TextView
 * under a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind checks
 * that one view directly, without a labeled block, and throws with the id's resource name when it
 * is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateTravelFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookNowBtn;

  private DelegateTravelFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookNowBtn) {
    this.rootView = rootView;
    this.bookNowBtn = bookNowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTravelFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTravelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the footer root, not the parent. A true
    // attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.delegate_travel_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTravelFooterBinding bind(@NonNull View rootView) {
      TextView bookNowBtn = rootView.findViewById(R.id.book_now_btn);
      if (bookNowBtn == null) {
          // With only one lookup, the id is named directly instead of being tracked in a variable.
          String missingId = rootView.getResources().getResourceName(R.id.book_now_btn);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // Reached only when the button was found. The cast requires the root to be a ConstraintLayout.
    return new DelegateTravelFooterBinding((ConstraintLayout) rootView, bookNowBtn);
  }
}
