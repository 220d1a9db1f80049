/*
 * Keeps typed references to the views of the item_pay_order layout so a caller reaches each child
 * without doing its own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds ten children by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it wraps the root and the children in one instance, and
 * getRoot hands back that root unchanged.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemPayOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to ConstraintLayout, so
   * binding a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already found to be
   * non-null.
   */
  private ItemPayOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayState, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvPayState = tvPayState;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams for the root that suit the parent's
    // type. The false flag keeps root detached, so the returned view is the item root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.item_pay_order, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump past the return. Because id is
    // reassigned before each lookup, it still holds the failing id when control lands on the error
    // path.
    missingId: {
      // Example: tv_amount is found but tv_amount_title is missing. The second break fires with id
      // equal to R.id.tv_amount_title, and the message ends in id/tv_amount_title.
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ItemPayOrderBinding((ConstraintLayout) rootView, tvAmount, tvAmountTitle, tvName,
          tvNameTitle, tvOrderNo, tvPayState, tvTime, tvTimeTitle, viewLine, viewLine1);
    }
    // getResourceName turns the int id into its package:type/entry form so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
