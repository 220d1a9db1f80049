/*
 * Gives typed access to the sb_item_style1 layout: an image, a line, a drawee image and left and
 * right custom texts. inflate produces the view tree and hands its root to bind, which finds the
 * five children by ID in a fixed order and builds the object only after all are present. The
 * shared id variable records which lookup is in progress, so the failure path can name the first
 * missing view.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SbItemStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sbitem1Iv;

  @NonNull
  public final View sbitem1Line;

  @NonNull
  public final SimpleDraweeView sbitem1Sd;

  @NonNull
  public final CustomTextView sbitem1TvLeft;

  @NonNull
  public final CustomTextView sbitem1TvRight;

  private SbItemStyle1Binding(@NonNull LinearLayout rootView, @NonNull ImageView sbitem1Iv,
      @NonNull View sbitem1Line, @NonNull SimpleDraweeView sbitem1Sd,
      @NonNull CustomTextView sbitem1TvLeft, @NonNull CustomTextView sbitem1TvRight) {
    this.rootView = rootView;
    this.sbitem1Iv = sbitem1Iv;
    this.sbitem1Line = sbitem1Line;
    this.sbitem1Sd = sbitem1Sd;
    this.sbitem1TvLeft = sbitem1TvLeft;
    this.sbitem1TvRight = sbitem1TvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sb_item_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbItemStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookups run image, line, drawee, left text, right text; if both the line and the right text
    // were absent, only the line would be reported, since the block exits at the first null.
    missingId: {
      id = R.id.sbitem1_iv;
      ImageView sbitem1Iv = rootView.findViewById(id);
      if (sbitem1Iv == null) {
        break missingId;
      }

      id = R.id.sbitem1_line;
      View sbitem1Line = rootView.findViewById(id);
      if (sbitem1Line == null) {
        break missingId;
      }

      id = R.id.sbitem1_sd;
      // findViewById casts to the declared field type, so a view with this ID of a different class
      // fails with a ClassCastException instead of the missing-ID message.
      SimpleDraweeView sbitem1Sd = rootView.findViewById(id);
      if (sbitem1Sd == null) {
        break missingId;
      }

      id = R.id.sbitem1_tv_left;
      CustomTextView sbitem1TvLeft = rootView.findViewById(id);
      if (sbitem1TvLeft == null) {
        break missingId;
      }

      id = R.id.sbitem1_tv_right;
      CustomTextView sbitem1TvRight = rootView.findViewById(id);
      if (sbitem1TvRight == null) {
        break missingId;
      }

      return new SbItemStyle1Binding((LinearLayout) rootView, sbitem1Iv, sbitem1Line, sbitem1Sd,
          sbitem1TvLeft, sbitem1TvRight);
    }
    // Reached only through a break, so id holds exactly the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
