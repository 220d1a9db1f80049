/*
 * Gives typed access to the two TextViews and the RecyclerView of the dialog_push_rate layout,
 * whose root is a RelativeLayout. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind on a root they already have. bind checks each id
 * and throws, naming the first one it cannot find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogPushRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dsdtCancel;

  @NonNull
  public final RecyclerView mRvRate;

  private DialogPushRateBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogTitle,
      @NonNull TextView dsdtCancel, @NonNull RecyclerView mRvRate) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dsdtCancel = dsdtCancel;
    this.mRvRate = mRvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the view the parent's layout
    // params, while the return value stays the layout root itself.
    View root = inflater.inflate(R.layout.dialog_push_rate, parent, false);
    if (attachToParent) {
      // parent may only be null when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushRateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dsdt_cancel;
      TextView dsdtCancel = rootView.findViewById(id);
      if (dsdtCancel == null) {
        break missingId;
      }

      id = R.id.mRvRate;
      RecyclerView mRvRate = rootView.findViewById(id);
      if (mRvRate == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast to RelativeLayout matches getRoot's return type
      // and fails for any other root class.
      return new DialogPushRateBinding((RelativeLayout) rootView, dialogTitle, dsdtCancel, mRvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
