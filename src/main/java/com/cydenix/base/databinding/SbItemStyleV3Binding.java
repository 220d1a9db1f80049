/*
 * Binds the sb_item_style_v3 layout to eight typed references: the root, a line, an inner
 * LinearLayout, a drawee image and four custom texts named top, mid, bottom and right. inflate
 * builds the view tree and calls bind, which resolves the seven children one after another by ID.
 * An instance exists only when every lookup succeeded; otherwise bind throws with the name of the
 * first ID that came back null.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SbItemStyleV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sbitemv3Line;

  @NonNull
  public final LinearLayout sbitemv3Ly;

  @NonNull
  public final SimpleDraweeView sbitemv3Sd;

  @NonNull
  public final CustomTextView sbitemv3TvBottom;

  @NonNull
  public final CustomTextView sbitemv3TvMid;

  @NonNull
  public final CustomTextView sbitemv3TvRight;

  @NonNull
  public final CustomTextView sbitemv3TvTop;

  private SbItemStyleV3Binding(@NonNull LinearLayout rootView, @NonNull View sbitemv3Line,
      @NonNull LinearLayout sbitemv3Ly, @NonNull SimpleDraweeView sbitemv3Sd,
      @NonNull CustomTextView sbitemv3TvBottom, @NonNull CustomTextView sbitemv3TvMid,
      @NonNull CustomTextView sbitemv3TvRight, @NonNull CustomTextView sbitemv3TvTop) {
    this.rootView = rootView;
    this.sbitemv3Line = sbitemv3Line;
    this.sbitemv3Ly = sbitemv3Ly;
    this.sbitemv3Sd = sbitemv3Sd;
    this.sbitemv3TvBottom = sbitemv3TvBottom;
    this.sbitemv3TvMid = sbitemv3TvMid;
    this.sbitemv3TvRight = sbitemv3TvRight;
    this.sbitemv3TvTop = sbitemv3TvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbItemStyleV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbItemStyleV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the return value is its own root; if
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sb_item_style_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbItemStyleV3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookup order is line, inner layout, drawee, bottom, mid, right, top; that order decides
    // which ID a failure reports when several are missing.
    missingId: {
      id = R.id.sbitemv3_line;
      View sbitemv3Line = rootView.findViewById(id);
      if (sbitemv3Line == null) {
        break missingId;
      }

      id = R.id.sbitemv3_ly;
      // This inner LinearLayout is a child found by ID, separate from the root LinearLayout
      // returned by getRoot.
      LinearLayout sbitemv3Ly = rootView.findViewById(id);
      if (sbitemv3Ly == null) {
        break missingId;
      }

      id = R.id.sbitemv3_sd;
      SimpleDraweeView sbitemv3Sd = rootView.findViewById(id);
      if (sbitemv3Sd == null) {
        break missingId;
      }

      id = R.id.sbitemv3_tv_bottom;
      CustomTextView sbitemv3TvBottom = rootView.findViewById(id);
      if (sbitemv3TvBottom == null) {
        break missingId;
      }

      id = R.id.sbitemv3_tv_mid;
      CustomTextView sbitemv3TvMid = rootView.findViewById(id);
      if (sbitemv3TvMid == null) {
        break missingId;
      }

      id = R.id.sbitemv3_tv_right;
      CustomTextView sbitemv3TvRight = rootView.findViewById(id);
      if (sbitemv3TvRight == null) {
        break missingId;
      }

      id = R.id.sbitemv3_tv_top;
      CustomTextView sbitemv3TvTop = rootView.findViewById(id);
      if (sbitemv3TvTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new SbItemStyleV3Binding((LinearLayout) rootView, sbitemv3Line, sbitemv3Ly, sbitemv3Sd,
          sbitemv3TvBottom, sbitemv3TvMid, sbitemv3TvRight, sbitemv3TvTop);
    }
    // For example, if only the top text is missing, id still holds sbitemv3_tv_top from its last
    // assignment and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
