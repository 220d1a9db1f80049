/*
 * Binds an order row layout whose LinearLayout root holds thirteen TextViews, giving callers a
 * public final field for each so they can fill them without repeated lookups. Both inflate
 * overloads inflate the layout and route the root through bind. bind looks up the thirteen IDs one
 * after another in a fixed order. It returns a new binding from inside its labeled block only when
 * every lookup succeeds, and otherwise throws a NullPointerException naming the first ID it could
 * not find. Each binding refers only to the views under its own root, and instances share no
 * state.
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

public final class ItemOrderCtripBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, narrowing the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCtripTvAmount;

  @NonNull
  public final TextView orderCtripTvEndAddress;

  @NonNull
  public final TextView orderCtripTvEndTime;

  @NonNull
  public final TextView orderCtripTvJiayi;

  @NonNull
  public final TextView orderCtripTvName;

  @NonNull
  public final TextView orderCtripTvOrderNum;

  @NonNull
  public final TextView orderCtripTvOrderState;

  @NonNull
  public final TextView orderCtripTvSequence;

  @NonNull
  public final TextView orderCtripTvStartAddress;

  @NonNull
  public final TextView orderCtripTvStartTime;

  @NonNull
  public final TextView orderCtripTvTime;

  @NonNull
  public final TextView orderCtripTvTotalTime;

  @NonNull
  public final TextView orderCtripTvUsername;

  /**
   * Private, and reached only from bind after all thirteen lookups succeed, so no field of a
   * constructed binding is null.
   */
  private ItemOrderCtripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCtripTvAmount, @NonNull TextView orderCtripTvEndAddress,
      @NonNull TextView orderCtripTvEndTime, @NonNull TextView orderCtripTvJiayi,
      @NonNull TextView orderCtripTvName, @NonNull TextView orderCtripTvOrderNum,
      @NonNull TextView orderCtripTvOrderState, @NonNull TextView orderCtripTvSequence,
      @NonNull TextView orderCtripTvStartAddress, @NonNull TextView orderCtripTvStartTime,
      @NonNull TextView orderCtripTvTime, @NonNull TextView orderCtripTvTotalTime,
      @NonNull TextView orderCtripTvUsername) {
    this.rootView = rootView;
    this.orderCtripTvAmount = orderCtripTvAmount;
    this.orderCtripTvEndAddress = orderCtripTvEndAddress;
    this.orderCtripTvEndTime = orderCtripTvEndTime;
    this.orderCtripTvJiayi = orderCtripTvJiayi;
    this.orderCtripTvName = orderCtripTvName;
    this.orderCtripTvOrderNum = orderCtripTvOrderNum;
    this.orderCtripTvOrderState = orderCtripTvOrderState;
    this.orderCtripTvSequence = orderCtripTvSequence;
    this.orderCtripTvStartAddress = orderCtripTvStartAddress;
    this.orderCtripTvStartTime = orderCtripTvStartTime;
    this.orderCtripTvTime = orderCtripTvTime;
    this.orderCtripTvTotalTime = orderCtripTvTotalTime;
    this.orderCtripTvUsername = orderCtripTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCtripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent is, and parent only supplies layout
    // params here. The attach step that follows calls parent.addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_order_ctrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCtripBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves this block through break with id still set to the failed lookup.
    // Success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // Lookups run in field order. For example, if both the fourth lookup's view and the last are
      // absent, the check stops at the fourth and reports only that ID; the last is never
      // searched.
      id = R.id.order_ctrip_tv_amount;
      TextView orderCtripTvAmount = rootView.findViewById(id);
      if (orderCtripTvAmount == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_end_address;
      TextView orderCtripTvEndAddress = rootView.findViewById(id);
      if (orderCtripTvEndAddress == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_end_time;
      TextView orderCtripTvEndTime = rootView.findViewById(id);
      if (orderCtripTvEndTime == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_jiayi;
      TextView orderCtripTvJiayi = rootView.findViewById(id);
      if (orderCtripTvJiayi == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_name;
      TextView orderCtripTvName = rootView.findViewById(id);
      if (orderCtripTvName == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_order_num;
      TextView orderCtripTvOrderNum = rootView.findViewById(id);
      if (orderCtripTvOrderNum == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_order_state;
      TextView orderCtripTvOrderState = rootView.findViewById(id);
      if (orderCtripTvOrderState == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_sequence;
      TextView orderCtripTvSequence = rootView.findViewById(id);
      if (orderCtripTvSequence == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_start_address;
      TextView orderCtripTvStartAddress = rootView.findViewById(id);
      if (orderCtripTvStartAddress == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_start_time;
      TextView orderCtripTvStartTime = rootView.findViewById(id);
      if (orderCtripTvStartTime == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_time;
      TextView orderCtripTvTime = rootView.findViewById(id);
      if (orderCtripTvTime == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_total_time;
      TextView orderCtripTvTotalTime = rootView.findViewById(id);
      if (orderCtripTvTotalTime == null) {
        break missingId;
      }

      id = R.id.order_ctrip_tv_username;
      TextView orderCtripTvUsername = rootView.findViewById(id);
      if (orderCtripTvUsername == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemOrderCtripBinding((LinearLayout) rootView, orderCtripTvAmount,
          orderCtripTvEndAddress, orderCtripTvEndTime, orderCtripTvJiayi, orderCtripTvName,
          orderCtripTvOrderNum, orderCtripTvOrderState, orderCtripTvSequence, orderCtripTvStartAddress,
          orderCtripTvStartTime, orderCtripTvTime, orderCtripTvTotalTime, orderCtripTvUsername);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
