/*
 * Binds the activity_mailbox_list layout to two final fields: a LinearLayout root holding a
 * RecyclerView and a SmartRefreshLayout. inflate produces the tree and delegates to bind. bind
 * checks both ids in turn and builds the binding only when both resolve; otherwise it throws a
 * NullPointerException naming the missing id.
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

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class ActivityMailboxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView asadRecyclerview;

  @NonNull
  public final SmartRefreshLayout asadRefreshlayout;

  private ActivityMailboxListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView asadRecyclerview, @NonNull SmartRefreshLayout asadRefreshlayout) {
    this.rootView = rootView;
    this.asadRecyclerview = asadRecyclerview;
    this.asadRefreshlayout = asadRefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is returned and passed
    // to bind; attaching happens by hand when requested.
    View root = inflater.inflate(R.layout.activity_mailbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailboxListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that yields null breaks out of this block. For example, if asad_recyclerview is
    // absent, asad_refreshlayout is never looked up and the message names asad_recyclerview.
    missingId: {
      id = R.id.asad_recyclerview;
      RecyclerView asadRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (asadRecyclerview == null) {
        break missingId;
      }

      id = R.id.asad_refreshlayout;
      // The cast requires the layout to declare asad_refreshlayout as this SmartRefreshLayout
      // class; another refresh widget type throws ClassCastException.
      SmartRefreshLayout asadRefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (asadRefreshlayout == null) {
        break missingId;
      }

      // The root cast requires activity_mailbox_list's top element to be a LinearLayout.
      return new ActivityMailboxListBinding((LinearLayout) rootView, asadRecyclerview,
          asadRefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
