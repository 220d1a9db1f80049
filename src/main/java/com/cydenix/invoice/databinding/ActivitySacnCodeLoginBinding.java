/*
 * Binds the activity_sacn_code_login layout, whose root is a ConstraintLayout, to typed fields for
 * three text buttons, an image and a text view. inflate inflates the layout detached, adds it to
 * the parent only on request, and passes the root to bind. bind looks up btn_cancel, btn_confirm,
 * btn_reset, img_web_logo and tv_scan_login in that order and stops at the first one it cannot
 * find. A returned binding therefore has every field set.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivitySacnCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView imgWebLogo;

  @NonNull
  public final TextView tvScanLogin;

  /**
   * Private so that only bind, after checking all five views, can build an instance.
   */
  private ActivitySacnCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView btnReset,
      @NonNull ImageView imgWebLogo, @NonNull TextView tvScanLogin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.imgWebLogo = imgWebLogo;
    this.tvScanLogin = tvScanLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySacnCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySacnCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root itself;
    // attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sacn_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySacnCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup records its ID in id before searching, so a break carries the ID of the missing
    // view to the error below.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(R.id.btn_reset);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.img_web_logo;
      // findViewById is generic, so if the view with this ID is not an ImageView, the assignment
      // throws ClassCastException instead of taking the missing-view path.
      ImageView imgWebLogo = rootView.findViewById(R.id.img_web_logo);
      if (imgWebLogo == null) {
        break missingId;
      }

      id = R.id.tv_scan_login;
      TextView tvScanLogin = rootView.findViewById(R.id.tv_scan_login);
      if (tvScanLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after every lookup has
      // succeeded.
      return new ActivitySacnCodeLoginBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnReset, imgWebLogo, tvScanLogin);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
