/*
 * Gives typed access to the six child views of the dialog_push_time layout under a RelativeLayout
 * root: three TextViews and three WheelView widgets. bind resolves them one by one in a fixed
 * order and either builds the holder or throws for the first id it cannot find, so an instance
 * always has all six views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.contrarywind.view.WheelView;

public final class DialogPushTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dsdtCancel;

  @NonNull
  public final TextView mBtEnter;

  @NonNull
  public final TextView mTvTitle;

  /**
   * wlLeft, wlMiddle and wlRight are separate WheelView instances; the holder does no setup on
   * them, so adapters and listeners come from the caller.
   */
  @NonNull
  public final WheelView wlLeft;

  @NonNull
  public final WheelView wlMiddle;

  @NonNull
  public final WheelView wlRight;

  private DialogPushTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView dsdtCancel,
      @NonNull TextView mBtEnter, @NonNull TextView mTvTitle, @NonNull WheelView wlLeft,
      @NonNull WheelView wlMiddle, @NonNull WheelView wlRight) {
    this.rootView = rootView;
    this.dsdtCancel = dsdtCancel;
    this.mBtEnter = mBtEnter;
    this.mTvTitle = mTvTitle;
    this.wlLeft = wlLeft;
    this.wlMiddle = wlMiddle;
    this.wlRight = wlRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_push_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is dsdt_cancel, mBtEnter, mTvTitle, wl_left, wl_middle, wl_right; if the layout
    // lacked only wl_middle, the first four lookups pass and the error names wl_middle.
    missingId: {
      id = R.id.dsdt_cancel;
      TextView dsdtCancel = rootView.findViewById(id);
      if (dsdtCancel == null) {
        break missingId;
      }

      id = R.id.mBtEnter;
      TextView mBtEnter = rootView.findViewById(id);
      if (mBtEnter == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.wl_left;
      WheelView wlLeft = rootView.findViewById(id);
      if (wlLeft == null) {
        break missingId;
      }

      id = R.id.wl_middle;
      WheelView wlMiddle = rootView.findViewById(id);
      if (wlMiddle == null) {
        break missingId;
      }

      id = R.id.wl_right;
      WheelView wlRight = rootView.findViewById(id);
      if (wlRight == null) {
        break missingId;
      }

      return new DialogPushTimeBinding((RelativeLayout) rootView, dsdtCancel, mBtEnter, mTvTitle,
          wlLeft, wlMiddle, wlRight);
    }
    // getResourceName resolves id, which holds the failed lookup, into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
