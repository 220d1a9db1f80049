/*
 * Gives typed access to the account list screen's views. Inflating builds the layout, and bind
 * finds the pager, the add text, the confirm card and the tab bar in that order. bind stops at the
 * first missing one and throws an exception naming it; otherwise it wraps them with the
 * LinearLayout root.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the account list screen: the type tabs above their pager, the add-account
 * button and the confirm card of the multiple selection.
 */
public final class ActivityAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager accountViewpage;

  @NonNull
  public final TextView accountTvAdd;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final TabLayout tablayout;

  private ActivityAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager accountViewpage, @NonNull TextView accountTvAdd,
      @NonNull CardView cvConfirm, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.accountViewpage = accountViewpage;
    this.accountTvAdd = accountTvAdd;
    this.cvConfirm = cvConfirm;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attach is false so the returned view is the
    // layout root, which is added below only on request.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so on a break it still names the missing view.
    missingId: {
      id = R.id.account_viewpage;
      ViewPager accountViewpage = rootView.findViewById(id);
      if (accountViewpage == null) {
        break missingId;
      }

      id = R.id.account_tv_add;
      TextView accountTvAdd = rootView.findViewById(id);
      if (accountTvAdd == null) {
        break missingId;
      }

      id = R.id.cv_confirm;
      CardView cvConfirm = rootView.findViewById(id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ActivityAccountListBinding((LinearLayout) rootView, accountViewpage, accountTvAdd,
          cvConfirm, tablayout);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
