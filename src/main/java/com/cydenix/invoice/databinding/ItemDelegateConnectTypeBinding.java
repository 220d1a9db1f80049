/*
 * Binds one connect-type list item whose root is a RelativeLayout, resolving nine child views
 * once: five TextViews, a LinearLayout, a SimpleDraweeView and two plain Views. The inflate
 * overloads inflate the item layout and delegate to bind. bind checks each ID in a fixed order and
 * throws with the first missing one, so a constructed object never holds a null reference.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDelegateConnectTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up with the idat_line ID, which the approval item layout also uses; findViewById
   * searches only rootView's subtree, so it can match only this item's view.
   */
  @NonNull
  public final View idatLine;

  @NonNull
  public final TextView idctDate;

  @NonNull
  public final TextView idctDelete;

  @NonNull
  public final LinearLayout idctGroup;

  @NonNull
  public final TextView idctMoney;

  @NonNull
  public final TextView idctName;

  @NonNull
  public final TextView idctReason;

  @NonNull
  public final SimpleDraweeView irdvHead;

  @NonNull
  public final View mViewPlaceHolder;

  private ItemDelegateConnectTypeBinding(@NonNull RelativeLayout rootView, @NonNull View idatLine,
      @NonNull TextView idctDate, @NonNull TextView idctDelete, @NonNull LinearLayout idctGroup,
      @NonNull TextView idctMoney, @NonNull TextView idctName, @NonNull TextView idctReason,
      @NonNull SimpleDraweeView irdvHead, @NonNull View mViewPlaceHolder) {
    this.rootView = rootView;
    this.idatLine = idatLine;
    this.idctDate = idctDate;
    this.idctDelete = idctDelete;
    this.idctGroup = idctGroup;
    this.idctMoney = idctMoney;
    this.idctName = idctName;
    this.idctReason = idctReason;
    this.irdvHead = irdvHead;
    this.mViewPlaceHolder = mViewPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateConnectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateConnectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent supplies only layout parameters; the explicit addView below does
    // the attaching and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_delegate_connect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateConnectTypeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after any break, it identifies the first view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.idat_line;
      View idatLine = rootView.findViewById(id);
      if (idatLine == null) {
        break missingId;
      }

      id = R.id.idct_date;
      TextView idctDate = (TextView) rootView.findViewById(id);
      if (idctDate == null) {
        break missingId;
      }

      id = R.id.idct_delete;
      TextView idctDelete = (TextView) rootView.findViewById(id);
      if (idctDelete == null) {
        break missingId;
      }

      id = R.id.idct_group;
      LinearLayout idctGroup = (LinearLayout) rootView.findViewById(id);
      if (idctGroup == null) {
        break missingId;
      }

      id = R.id.idct_money;
      TextView idctMoney = (TextView) rootView.findViewById(id);
      if (idctMoney == null) {
        break missingId;
      }

      id = R.id.idct_name;
      TextView idctName = (TextView) rootView.findViewById(id);
      if (idctName == null) {
        break missingId;
      }

      id = R.id.idct_reason;
      TextView idctReason = (TextView) rootView.findViewById(id);
      if (idctReason == null) {
        break missingId;
      }

      id = R.id.irdv_head;
      // The cast runs before the null check, so a view of another type with this ID throws
      // ClassCastException rather than the missing-view exception.
      SimpleDraweeView irdvHead = (SimpleDraweeView) rootView.findViewById(id);
      if (irdvHead == null) {
        break missingId;
      }

      id = R.id.mViewPlaceHolder;
      View mViewPlaceHolder = rootView.findViewById(id);
      if (mViewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast to RelativeLayout is the last
      // check.
      return new ItemDelegateConnectTypeBinding((RelativeLayout) rootView, idatLine, idctDate,
          idctDelete, idctGroup, idctMoney, idctName, idctReason, irdvHead, mViewPlaceHolder);
    }
    // Example: if idct_money is absent, the lookups for idct_name onward never run, and the
    // message reports idct_money by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
