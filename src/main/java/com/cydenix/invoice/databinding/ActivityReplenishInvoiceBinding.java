/*
 * Holds typed references to the views of the activity_replenish_invoice layout so that callers
 * look each view up only once. An instance comes either from inflate, which inflates the layout
 * and hands its root to bind, or from bind called directly on an already inflated root. bind looks
 * up every required view by ID and throws if any is absent, so a returned binding never has a null
 * field. The ly_top view is wrapped in its own ItemCosttypeBinding, and its children are reached
 * through that nested binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityReplenishInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final LinearLayout lyBottom;

  /**
   * This is a nested binding rather than a View, built from the view with ID ly_top, so the
   * included row's children are reached through its fields.
   */
  @NonNull
  public final ItemCosttypeBinding lyTop;

  @NonNull
  public final RecyclerView recyclerviewCost;

  @NonNull
  public final RecyclerView recyclerviewInvoice;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final View viewBg;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded.
   */
  private ActivityReplenishInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdd, @NonNull LinearLayout lyBottom, @NonNull ItemCosttypeBinding lyTop,
      @NonNull RecyclerView recyclerviewCost, @NonNull RecyclerView recyclerviewInvoice,
      @NonNull TextView tvCommit, @NonNull TextView tvNodata, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.lyBottom = lyBottom;
    this.lyTop = lyTop;
    this.recyclerviewCost = recyclerviewCost;
    this.recyclerviewInvoice = recyclerviewInvoice;
    this.tvCommit = tvCommit;
    this.tvNodata = tvNodata;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, so no parent layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the returned view is always the layout root and can
    // be passed to bind; when attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_replenish_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was missing;
    // views are checked in a fixed order and only the first absent one is reported.
    missingId: {
      id = R.id.fl_add;
      FrameLayout flAdd = rootView.findViewById(R.id.fl_add);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = rootView.findViewById(R.id.ly_bottom);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_top;
      View lyTop = rootView.findViewById(R.id.ly_top);
      if (lyTop == null) {
        break missingId;
      }
      // The nested bind runs outside the break path, so any exception it throws propagates as is,
      // before the later views are checked.
      ItemCosttypeBinding binding_lyTop = ItemCosttypeBinding.bind(lyTop);

      id = R.id.recyclerview_cost;
      RecyclerView recyclerviewCost = rootView.findViewById(R.id.recyclerview_cost);
      if (recyclerviewCost == null) {
        break missingId;
      }

      id = R.id.recyclerview_invoice;
      RecyclerView recyclerviewInvoice = rootView.findViewById(R.id.recyclerview_invoice);
      if (recyclerviewInvoice == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(R.id.tv_nodata);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityReplenishInvoiceBinding((RelativeLayout) rootView, flAdd, lyBottom,
          binding_lyTop, recyclerviewCost, recyclerviewInvoice, tvCommit, tvNodata, viewBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time rather than later at a
    // null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
