/*
 * Binds the activity_input_correction layout, whose ConstraintLayout root holds one required
 * FrameLayout with id layout_fragment. The inflate methods pass the inflated root to bind. bind
 * looks that view up and either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityInputCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view the binding exposes; bind fails if the layout lacks it.
   */
  @NonNull
  public final FrameLayout layoutFragment;

  private ActivityInputCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutFragment) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching, so the returned root stays
    // the inflated layout; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_input_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCorrectionBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.layout_fragment;
      FrameLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityInputCorrectionBinding((ConstraintLayout) rootView, layoutFragment);
    }
    // Reached only by the break, with id still set to R.id.layout_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
