/*
 * Binds the item_select_personnel layout, rooted at a LinearLayout, to six typed child references:
 * a CheckBox, a Fresco SimpleDraweeView, a nested LinearLayout, two TextViews and a plain View.
 * inflate always passes attach false to the inflater, attaches afterwards if asked, and then
 * delegates to bind. bind checks the IDs in declaration order and constructs the binding only when
 * all six exist. Otherwise it throws with the resource name of the first one missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSelectPersonnelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPersonnel;

  /**
   * The layout element with this ID must be a SimpleDraweeView or a subclass, since the generic
   * findViewById result is cast on assignment and a wrong type fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivPicture;

  @NonNull
  public final LinearLayout llSubordinate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumbering;

  @NonNull
  public final View vLine;

  private ItemSelectPersonnelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPersonnel,
      @NonNull SimpleDraweeView ivPicture, @NonNull LinearLayout llSubordinate,
      @NonNull TextView tvName, @NonNull TextView tvNumbering, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbPersonnel = cbPersonnel;
    this.ivPicture = ivPicture;
    this.llSubordinate = llSubordinate;
    this.tvName = tvName;
    this.tvNumbering = tvNumbering;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the result is detached, and the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_personnel, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPersonnelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_personnel;
      CheckBox cbPersonnel = rootView.findViewById(id);
      if (cbPersonnel == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      SimpleDraweeView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_subordinate;
      LinearLayout llSubordinate = rootView.findViewById(id);
      if (llSubordinate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_numbering;
      TextView tvNumbering = rootView.findViewById(id);
      if (tvNumbering == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All six views were found; the root must be a LinearLayout for this cast.
      return new ItemSelectPersonnelBinding((LinearLayout) rootView, cbPersonnel, ivPicture,
          llSubordinate, tvName, tvNumbering, vLine);
    }
    // When several IDs are absent, only the earliest in lookup order is reported; for example,
    // cb_personnel is named before tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
