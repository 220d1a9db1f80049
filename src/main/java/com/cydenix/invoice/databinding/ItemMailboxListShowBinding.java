/*
 * Wraps item_mailbox_list_show, whose LinearLayout root holds six text views, one plain view and a
 * nested RecyclerView. The inflate overloads inflate the layout, attach it to a parent only on
 * request, and pass the root to bind. bind resolves the eight children by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. The fields are final, so a
 * binding refers to one tree for its whole life.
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

public final class ItemMailboxListShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mailboxTvIcon;

  /**
   * Nothing in this class sets the RecyclerView's adapter or layout manager; it is handed over
   * exactly as inflated.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvSendTime;

  /**
   * Typed as plain View, so any widget at view_dot passes the lookup.
   */
  @NonNull
  public final View viewDot;

  private ItemMailboxListShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mailboxTvIcon, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvSendName, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTvSendTime, @NonNull View viewDot) {
    this.rootView = rootView;
    this.mailboxTvIcon = mailboxTvIcon;
    this.recyclerview = recyclerview;
    this.tvSendName = tvSendName;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTvSendTime = tvTvSendTime;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailboxListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailboxListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the layout's root is what gets bound. The parent
    // argument only provides layout params.
    View root = inflater.inflate(R.layout.item_mailbox_list_show, parent, false);
    // Passing true with a null parent makes addView run on null, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailboxListShowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mailbox_tv_icon;
      TextView mailboxTvIcon = rootView.findViewById(id);
      if (mailboxTvIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findViewById searches the whole subtree under the root, so the RecyclerView is matched
      // wherever it is nested, not only as a direct child.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_send_time;
      TextView tvTvSendTime = rootView.findViewById(id);
      if (tvTvSendTime == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws a
      // ClassCastException here.
      return new ItemMailboxListShowBinding((LinearLayout) rootView, mailboxTvIcon, recyclerview,
          tvSendName, tvState, tvTime, tvTitle, tvTvSendTime, viewDot);
    }
    // id still holds the ID whose lookup returned null, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
