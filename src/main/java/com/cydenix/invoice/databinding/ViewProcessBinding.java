/*
 * Exposes typed references into the view_process layout: an EditText, an ImagePickerRecyclerView,
 * a LinearLayout and two TextViews under a LinearLayout root. inflate inflates the layout and
 * hands the result to bind. bind is also the entry point for a view that already exists, such as
 * one included in a larger layout. It checks the five children one at a time and builds the
 * binding only if all are present, so callers can use the public fields without null checks.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;

public final class ViewProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEtText;

  @NonNull
  public final ImagePickerRecyclerView mIpvSelect;

  @NonNull
  public final LinearLayout mLlProcessCategory;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvProcessCategory;

  private ViewProcessBinding(@NonNull LinearLayout rootView, @NonNull EditText mEtText,
      @NonNull ImagePickerRecyclerView mIpvSelect, @NonNull LinearLayout mLlProcessCategory,
      @NonNull TextView mTvCount, @NonNull TextView mTvProcessCategory) {
    this.rootView = rootView;
    this.mEtText = mEtText;
    this.mIpvSelect = mIpvSelect;
    this.mLlProcessCategory = mLlProcessCategory;
    this.mTvCount = mTvCount;
    this.mTvProcessCategory = mTvProcessCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container. Use the three-argument
    // form when the view will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id set to that view's ID. Checks stop at the first
    // miss, so views after it are never looked up.
    missingId: {
      id = R.id.mEtText;
      EditText mEtText = rootView.findViewById(id);
      if (mEtText == null) {
        break missingId;
      }

      id = R.id.mIpvSelect;
      // ImagePickerRecyclerView comes from another package. Only its presence under this ID is
      // checked here, not its setup.
      ImagePickerRecyclerView mIpvSelect = rootView.findViewById(id);
      if (mIpvSelect == null) {
        break missingId;
      }

      id = R.id.mLlProcessCategory;
      LinearLayout mLlProcessCategory = rootView.findViewById(id);
      if (mLlProcessCategory == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = rootView.findViewById(id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvProcessCategory;
      TextView mTvProcessCategory = rootView.findViewById(id);
      if (mTvProcessCategory == null) {
        break missingId;
      }

      // The order of the constructor arguments must match the parameters. mTvCount and
      // mTvProcessCategory share a type, so swapping them would compile but bind each field to the
      // other view.
      return new ViewProcessBinding((LinearLayout) rootView, mEtText, mIpvSelect,
          mLlProcessCategory, mTvCount, mTvProcessCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
