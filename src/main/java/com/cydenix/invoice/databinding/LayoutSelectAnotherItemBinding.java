/*
 * Binds the select-another-item layout to typed fields for its category row and its two TextViews;
 * the RelativeLayout root itself serves as the category row. inflate produces the view tree and
 * defers to bind. bind checks that the two text views exist and either returns the holder or
 * throws, naming the first missing ID.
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

public final class LayoutSelectAnotherItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mRlSelectCategory;

  @NonNull
  public final TextView mTvSelectString;

  @NonNull
  public final TextView mTvTitle;

  private LayoutSelectAnotherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mRlSelectCategory, @NonNull TextView mTvSelectString,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mRlSelectCategory = mRlSelectCategory;
    this.mTvSelectString = mTvSelectString;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAnotherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAnotherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; when attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_another_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAnotherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is taken as the category row instead of being looked up, so
      // mRlSelectCategory and getRoot() return the same object; the cast throws a
      // ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout mRlSelectCategory = (RelativeLayout) rootView;

      id = R.id.mTvSelectString;
      TextView mTvSelectString = rootView.findViewById(id);
      if (mTvSelectString == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new LayoutSelectAnotherItemBinding((RelativeLayout) rootView, mRlSelectCategory,
          mTvSelectString, mTvTitle);
    }
    // If mTvSelectString is missing, the message names it even when mTvTitle is also absent,
    // because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
