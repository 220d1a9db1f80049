/*
 * Binds the item_invoice_verifi layout: a LinearLayout root holding a title background layout, a
 * RecyclerView and three TextViews. Callers get an instance either from inflate or by calling bind
 * on an existing view. bind checks all five ids before constructing, and the constructor only
 * stores what it receives. The RecyclerView is returned with no adapter or layout manager set by
 * this class.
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

public final class ItemInvoiceVerifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTitleBg;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ItemInvoiceVerifiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTitleBg, @NonNull RecyclerView rvReason,
      @NonNull TextView tvContent, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyTitleBg = lyTitleBg;
    this.rvReason = rvReason;
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, as the three-argument overload does when given null
   * and false.
   */
  @NonNull
  public static ItemInvoiceVerifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach false to the inflater keeps its return value the layout root; addView then
   * attaches it when asked, and throws NullPointerException if parent is null.
   */
  @NonNull
  public static ItemInvoiceVerifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_verifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceVerifiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id keeps the one that was missing.
    int id;
    // Stops at the first id that findViewById cannot find under rootView, rootView included. The
    // thrown message names that id.
    missingId: {
      id = R.id.ly_title_bg;
      LinearLayout lyTitleBg = rootView.findViewById(id);
      if (lyTitleBg == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or it throws ClassCastException.
      return new ItemInvoiceVerifiBinding((LinearLayout) rootView, lyTitleBg, rvReason, tvContent,
          tvState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
