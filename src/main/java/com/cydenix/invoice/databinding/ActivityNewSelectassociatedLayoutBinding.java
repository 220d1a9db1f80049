/*
 * Binds the activity_new_selectassociated_layout tree, rooted at a LinearLayout, to its ViewPager
 * and RecyclerView children. inflate creates the tree without attaching it and passes it to bind.
 * bind finds both children by id, throws naming the first one missing, and otherwise wraps them
 * together with the root.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

public final class ActivityNewSelectassociatedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager frtViewpager;

  @NonNull
  public final RecyclerView mRvAssociated;

  private ActivityNewSelectassociatedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager frtViewpager, @NonNull RecyclerView mRvAssociated) {
    this.rootView = rootView;
    this.frtViewpager = frtViewpager;
    this.mRvAssociated = mRvAssociated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSelectassociatedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSelectassociatedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_selectassociated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSelectassociatedLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // frt_viewpager is checked before mRvAssociated, so if both are absent the message names
    // frt_viewpager.
    missingId: {
      id = R.id.frt_viewpager;
      ViewPager frtViewpager = rootView.findViewById(id);
      if (frtViewpager == null) {
        break missingId;
      }

      id = R.id.mRvAssociated;
      RecyclerView mRvAssociated = rootView.findViewById(id);
      if (mRvAssociated == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityNewSelectassociatedLayoutBinding((LinearLayout) rootView, frtViewpager,
          mRvAssociated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, ending in id/mRvAssociated when
    // only the RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
