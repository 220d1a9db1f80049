/*
 * Wraps the move_layout layout: a ConstraintLayout root holding a single required ImageView.
 * Either inflate overload creates the tree and passes it to bind, which returns the binding or
 * throws if move_img is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MoveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moveImg;

  private MoveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moveImg) {
    this.rootView = rootView;
    this.moveImg = moveImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.move_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.move_img;
      // This is the only lookup, so a missing move_img is the only NullPointerException case. A
      // wrong view class here or at the root fails the cast instead.
      ImageView moveImg = (ImageView) rootView.findViewById(id);
      if (moveImg == null) {
        break missingId;
      }

      return new MoveLayoutBinding((ConstraintLayout) rootView, moveImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
