/*
 * Gives typed access to the SimpleDraweeView and two TextViews of the dialog_qr_code layout, whose
 * root is a LinearLayout. The inflate overloads only inflate and optionally attach; bind does all
 * the checking and is the sole caller of the private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The holder sets no image on this SimpleDraweeView, so loading one is up to the caller.
   */
  @NonNull
  public final SimpleDraweeView dialogImgCode;

  @NonNull
  public final TextView dialogTvClean;

  @NonNull
  public final TextView dialogTvSave;

  private DialogQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView dialogImgCode, @NonNull TextView dialogTvClean,
      @NonNull TextView dialogTvSave) {
    this.rootView = rootView;
    this.dialogImgCode = dialogImgCode;
    this.dialogTvClean = dialogTvClean;
    this.dialogTvSave = dialogTvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false regardless of attachToParent, so the returned view is the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // dialog_img_code is checked first, then dialog_tv_clean, then dialog_tv_save; a break from
    // any check skips the constructor and lands on the throw below.
    missingId: {
      id = R.id.dialog_img_code;
      SimpleDraweeView dialogImgCode = rootView.findViewById(id);
      if (dialogImgCode == null) {
        break missingId;
      }

      id = R.id.dialog_tv_clean;
      TextView dialogTvClean = rootView.findViewById(id);
      if (dialogTvClean == null) {
        break missingId;
      }

      id = R.id.dialog_tv_save;
      TextView dialogTvSave = rootView.findViewById(id);
      if (dialogTvSave == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; another root type throws
      // ClassCastException.
      return new DialogQrCodeBinding((LinearLayout) rootView, dialogImgCode, dialogTvClean,
          dialogTvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
