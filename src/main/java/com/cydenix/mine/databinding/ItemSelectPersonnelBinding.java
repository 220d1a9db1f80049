/*
 * Gives typed access to the views of the item_select_personnel layout. inflate builds the layout
 * and hands its root to bind, which looks up six views by ID and stores them, with the root, in
 * final fields set once by the private constructor. Instances come only from inflate or bind, so a
 * view absent from the layout fails when bind runs rather than at a later use.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSelectPersonnelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPersonnel;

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

  private ItemSelectPersonnelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPersonnel, @NonNull SimpleDraweeView ivPicture,
      @NonNull LinearLayout llSubordinate, @NonNull TextView tvName,
      @NonNull TextView tvNumbering, @NonNull View vLine) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while still
    // letting the parent supply layout params, so bind always searches from and casts the layout
    // root.
    View root = inflater.inflate(R.layout.item_select_personnel, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPersonnelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and the first null result breaks out of this
    // block with id still naming the absent view; if only tv_name is missing, three lookups
    // succeed and id ends as R.id.tv_name.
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

      // The cast runs only after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new ItemSelectPersonnelBinding((LinearLayout) rootView, cbPersonnel, ivPicture,
          llSubordinate, tvName, tvNumbering, vLine);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message ends with something like package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
