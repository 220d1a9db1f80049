/*
 * Binds the delegate_order_number layout, whose root is a LinearLayout, to typed fields for an
 * ImageView, an EditText and two TextViews. inflate creates the tree and passes it to bind. bind
 * checks each child id in order and throws, naming the first one missing. dstvGroup1 is not looked
 * up: it is the root itself, so getRoot() and dstvGroup1 return the same view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateOrderNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for an id.
   */
  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final EditText dstvLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView markMust;

  private DelegateOrderNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dstvGroup1, @NonNull ImageView dstvImg, @NonNull EditText dstvLabel,
      @NonNull TextView dstvName, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.dstvGroup1 = dstvGroup1;
    this.dstvImg = dstvImg;
    this.dstvLabel = dstvLabel;
    this.dstvName = dstvName;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true requires a non-null parent. The inflater is told not to attach, so the returned
   * root is the layout's own view.
   */
  @NonNull
  public static DelegateOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_order_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOrderNumberBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is used as the group without a lookup, so this cast fails with ClassCastException
      // before any child is checked if the root is not a LinearLayout.
      LinearLayout dstvGroup1 = (LinearLayout) rootView;

      // Lookups run in field order, so the first missing id of dstv_img, dstv_label, dstv_name and
      // mark_must is the one reported.
      id = R.id.dstv_img;
      ImageView dstvImg = (ImageView) rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      EditText dstvLabel = (EditText) rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = (TextView) rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = (TextView) rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      return new DelegateOrderNumberBinding((LinearLayout) rootView, dstvGroup1, dstvImg, dstvLabel,
          dstvName, markMust);
    }
    // Reached only by a break, with id naming the view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
