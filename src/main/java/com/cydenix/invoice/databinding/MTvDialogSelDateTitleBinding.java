/*
 * Wraps a layout that is a single TextView serving as its own root, exposing it both through
 * getRoot() and as mTvDialogSelDateTitle. There are no child lookups, so bind only rejects a null
 * view and casts it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MTvDialogSelDateTitleBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvDialogSelDateTitle;

  private MTvDialogSelDateTitleBinding(@NonNull TextView rootView,
      @NonNull TextView mTvDialogSelDateTitle) {
    this.rootView = rootView;
    this.mTvDialogSelDateTitle = mTvDialogSelDateTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MTvDialogSelDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MTvDialogSelDateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_tv_dialog_sel_date_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MTvDialogSelDateTitleBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail first, and casting null succeeds in Java, so
    // without this check a null view would silently produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same TextView object; a root of any other view type throws a
    // ClassCastException at this cast.
    TextView mTvDialogSelDateTitle = (TextView) rootView;

    return new MTvDialogSelDateTitleBinding((TextView) rootView, mTvDialogSelDateTitle);
  }
}
