/*
 * Binds the select-data-type layout, a LinearLayout root holding a list and a title TextView, so
 * callers use typed fields instead of repeated lookups. inflate creates the tree and hands its
 * root to bind. bind finds both children and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivitySelectDataTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView asdtRecyclerview1;

  /**
   * Found by the shared tv_title id, which the loan layout also uses. The lookup searches only
   * this binding's root, so a title elsewhere on screen is never picked up.
   */
  @NonNull
  public final TextView tvTitle;

  private ActivitySelectDataTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView asdtRecyclerview1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.asdtRecyclerview1 = asdtRecyclerview1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDataTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDataTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for it, while attaching
    // stays under the flag checked next.
    View root = inflater.inflate(R.layout.activity_select_data_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDataTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.asdt_recyclerview1;
      RecyclerView asdtRecyclerview1 = rootView.findViewById(id);
      if (asdtRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivitySelectDataTypeBinding((LinearLayout) rootView, asdtRecyclerview1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
