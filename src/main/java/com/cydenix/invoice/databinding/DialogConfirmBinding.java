/*
 * Binds the dialog_confirm layout, a LinearLayout root with title and message text, an image, a
 * plain View and two text buttons, to final typed fields. inflate creates the view tree and passes
 * its root to bind. bind also accepts a tree inflated elsewhere, resolves each required id beneath
 * that root, and either returns a fully populated binding or throws. Instances are only created
 * through bind, as the constructor is private.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * A view binding class for the layout/dialog_confirm.xml.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView dcrwImg;

  /**
   * Typed as plain View, so any view class with this id is accepted; bind applies no cast to it.
   */
  @NonNull
  public final View dcrwMarging;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull ImageView dcrwImg, @NonNull View dcrwMarging,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dcrwImg = dcrwImg;
    this.dcrwMarging = dcrwMarging;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // that parent while still returning the root itself; a true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the missing view and breaks out, so only the first absent
    // view in this order is named in the exception.
    missingId: {
      id = R.id.btn_negative;
      // findViewById also checks the root itself, and a view with this id but another class makes
      // the cast throw ClassCastException instead of the missing-view error.
      TextView btnNegative = (TextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dcrw_img;
      ImageView dcrwImg = (ImageView) rootView.findViewById(id);
      if (dcrwImg == null) {
        break missingId;
      }

      id = R.id.dcrw_marging;
      View dcrwMarging = rootView.findViewById(id);
      if (dcrwMarging == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogConfirmBinding((LinearLayout) rootView, btnNegative, btnPositive, dcrwImg,
          dcrwMarging, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
