/*
 * Binds the mis_activity_default layout: a LinearLayout root with an AppCompatButton commit, a
 * FrameLayout image_grid and a Toolbar. The inflate overloads create the view and hand it to bind.
 * bind checks the three ids in the order commit, image_grid, toolbar and throws naming the first
 * absent one, so a binding exists only when all three views are present.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;

public final class MisActivityDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final FrameLayout imageGrid;

  @NonNull
  public final Toolbar toolbar;

  private MisActivityDefaultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton commit,
      @NonNull FrameLayout imageGrid, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commit = commit;
    this.imageGrid = imageGrid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisActivityDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params. The separate addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mis_activity_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisActivityDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commit;
      AppCompatButton commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.image_grid;
      FrameLayout imageGrid = rootView.findViewById(id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AndroidX widget class, so a platform android.widget.Toolbar under this
      // id fails the assignment with ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new MisActivityDefaultBinding((LinearLayout) rootView, commit, imageGrid, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
