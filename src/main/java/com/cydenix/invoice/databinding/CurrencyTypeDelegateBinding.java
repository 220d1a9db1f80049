/*
 * Wraps one inflated currency_type_delegate layout with a LinearLayout root and exposes five child
 * views as typed, non-null fields. inflate builds the view tree and hands it to bind. bind checks
 * each id beneath the root in order and either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find.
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

public final class CurrencyTypeDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ddsvGroup1;

  @NonNull
  public final ImageView ddsvImg;

  @NonNull
  public final EditText ddsvInput1;

  @NonNull
  public final TextView ddsvLabel1;

  @NonNull
  public final TextView markMust;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private CurrencyTypeDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ddsvGroup1, @NonNull ImageView ddsvImg, @NonNull EditText ddsvInput1,
      @NonNull TextView ddsvLabel1, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.ddsvGroup1 = ddsvGroup1;
    this.ddsvImg = ddsvImg;
    this.ddsvInput1 = ddsvInput1;
    this.ddsvLabel1 = ddsvLabel1;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyTypeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root keeps no container layout params, and the caller adds
    // it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyTypeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_type_delegate, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyTypeDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if ddsv_img and mark_must are both absent, the
      // error names ddsv_img.
      id = R.id.ddsv_group1;
      LinearLayout ddsvGroup1 = rootView.findViewById(id);
      if (ddsvGroup1 == null) {
        break missingId;
      }

      id = R.id.ddsv_img;
      ImageView ddsvImg = rootView.findViewById(id);
      if (ddsvImg == null) {
        break missingId;
      }

      id = R.id.ddsv_input1;
      EditText ddsvInput1 = rootView.findViewById(id);
      if (ddsvInput1 == null) {
        break missingId;
      }

      id = R.id.ddsv_label1;
      TextView ddsvLabel1 = rootView.findViewById(id);
      if (ddsvLabel1 == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type fails here with ClassCastException even when
      // every child id is present.
      return new CurrencyTypeDelegateBinding((LinearLayout) rootView, ddsvGroup1, ddsvImg,
          ddsvInput1, ddsvLabel1, markMust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
