/*
 * Binds the item_message layout to five TextViews under a LinearLayout root. Each inflate overload
 * inflates the resource without attaching it, adds the result to the parent only on request, and
 * passes it to bind. bind looks the five ids up in order and builds the binding from them. If any
 * is absent it throws a NullPointerException carrying the first missing id's resource name. The
 * private constructor fills final fields, so a binding stays tied to one tree.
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

@SuppressWarnings("unused") public final class ItemMessageBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageTvDesc;

  @NonNull public final TextView messageTvDot;

  @NonNull public final TextView messageTvProgress;

  @NonNull public final TextView messageTvTime;

  @NonNull public final TextView messageTvTitle;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTvDesc,
      @NonNull TextView messageTvDot, @NonNull TextView messageTvProgress,
      @NonNull TextView messageTvTime, @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageTvDesc = messageTvDesc;
    this.messageTvDot = messageTvDot;
    this.messageTvProgress = messageTvProgress;
    this.messageTvTime = messageTvTime;
    this.messageTvTitle = messageTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes in the resource are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all descendants, so a matching id anywhere in the
      // subtree satisfies the check.
      id = R.id.message_tv_desc;
      TextView messageTvDesc = rootView.findViewById(id);
      if (messageTvDesc == null) {
        break missingId;
      }

      id = R.id.message_tv_dot;
      TextView messageTvDot = rootView.findViewById(id);
      if (messageTvDot == null) {
        break missingId;
      }

      id = R.id.message_tv_progress;
      TextView messageTvProgress = rootView.findViewById(id);
      if (messageTvProgress == null) {
        break missingId;
      }

      id = R.id.message_tv_time;
      TextView messageTvTime = rootView.findViewById(id);
      if (messageTvTime == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = rootView.findViewById(id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the layout's top element to be
      // a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, messageTvDesc, messageTvDot,
          messageTvProgress, messageTvTime, messageTvTitle);
    }
    // id holds the value assigned before the failed check, so the message names the first missing
    // view, such as one ending in id/message_tv_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
