/*
 * Binds layout_reserve, a LinearLayout root holding a SwitchButton and two TextViews. inflate
 * creates the tree and calls bind. bind finds the switch, then tv_state, then tv_text, and returns
 * the holder only when all three exist.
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
import com.suke.widget.SwitchButton;

public final class LayoutReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvText;

  private LayoutReserveBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvState, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvState = tvState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's kind of layout params. false
    // keeps the root unattached until the optional addView below.
    View root = inflater.inflate(R.layout.layout_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // A view under this ID that is not a SwitchButton fails the cast at this assignment with
      // ClassCastException instead of taking the missing-view path.
      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutReserveBinding((LinearLayout) rootView, switchButton, tvState, tvText);
    }
    // Reached only after a break. With switchButton and tv_state found but tv_text absent, id
    // holds R.id.tv_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
