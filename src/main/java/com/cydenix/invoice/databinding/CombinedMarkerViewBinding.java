/*
 * Binds the combined_marker_view layout, a FrameLayout holding a barrier, five text views and two
 * plain views. Inflation flows into bind, which looks up the eight children in a fixed order. bind
 * passes them all to the private constructor in one step, so a binding exists only when every
 * child was found. If any lookup fails, the shared id variable still holds that child's ID, which
 * becomes the exception message.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class CombinedMarkerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a ConstraintLayout Barrier, so the view with this ID must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumHint;

  /**
   * Declared as plain View, so a view of any type with this ID binds here without a type mismatch.
   */
  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  private CombinedMarkerViewBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyHint, @NonNull TextView tvMonth,
      @NonNull TextView tvNum, @NonNull TextView tvNumHint, @NonNull View viewDot1,
      @NonNull View viewDot2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvMoney = tvMoney;
    this.tvMoneyHint = tvMoneyHint;
    this.tvMonth = tvMonth;
    this.tvNum = tvNum;
    this.tvNumHint = tvNumHint;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinedMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinedMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false inflates using the parent's layout params without attaching;
    // attachToParent true then adds the root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.combined_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinedMarkerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order of lookups decides which ID is reported. If both tv_money and view_dot2 were
    // absent, the break at tv_money fires first and only its name appears in the message.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = rootView.findViewById(id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.view_dot1;
      View viewDot1 = rootView.findViewById(id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      View viewDot2 = rootView.findViewById(id);
      if (viewDot2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children were found, so a wrong root
      // type fails with ClassCastException rather than the missing-view message.
      return new CombinedMarkerViewBinding((FrameLayout) rootView, barrier, tvMoney, tvMoneyHint,
          tvMonth, tvNum, tvNumHint, viewDot1, viewDot2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
