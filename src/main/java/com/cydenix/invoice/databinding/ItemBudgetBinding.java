/*
 * Holds direct references to the views of the item_budget layout: one LinearLayout container, four
 * text views and a plain view, plus the LinearLayout root. Both inflate overloads end in bind,
 * which does every ID lookup and all failure handling. A binding object therefore exists only when
 * all six children were found. Its fields are final, so an instance keeps pointing at the same
 * view tree for its whole life.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChildContent;

  @NonNull
  public final TextView tvExcess;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View vLine;

  private ItemBudgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChildContent,
      @NonNull TextView tvExcess, @NonNull TextView tvName, @NonNull TextView tvPeriod,
      @NonNull TextView tvState, @NonNull View vLine) {
    this.rootView = rootView;
    this.llChildContent = llChildContent;
    this.tvExcess = tvExcess;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvState = tvState;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. The parent, when given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_budget, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so one throw site serves all six checks. If tv_name and tv_state are both absent, the
    // message names tv_name because it is checked first.
    missingId: {
      id = R.id.ll_childContent;
      LinearLayout llChildContent = rootView.findViewById(id);
      if (llChildContent == null) {
        break missingId;
      }

      id = R.id.tv_excess;
      TextView tvExcess = rootView.findViewById(id);
      if (tvExcess == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemBudgetBinding((LinearLayout) rootView, llChildContent, tvExcess, tvName,
          tvPeriod, tvState, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
