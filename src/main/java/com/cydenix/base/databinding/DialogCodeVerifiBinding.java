/*
 * Binds the dialog_code_verifi layout: two AppCompatButtons, an EditText, two ImageViews and a
 * TextView under a LinearLayout root. Callers inflate through either overload or pass an existing
 * root to bind, which looks up six children by id and throws if one is absent. The root is stored
 * twice, as rootView and as lLayoutBg, so both references point to the same view.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class DialogCodeVerifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNeg;

  @NonNull
  public final AppCompatButton btnPos;

  @NonNull
  public final EditText codeVerifiEtResult;

  @NonNull
  public final ImageView codeVerifiImgIcon;

  @NonNull
  public final ImageView imgLine;

  /**
   * Not looked up by id; bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtTitle;

  private DialogCodeVerifiBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNeg,
      @NonNull AppCompatButton btnPos, @NonNull EditText codeVerifiEtResult,
      @NonNull ImageView codeVerifiImgIcon, @NonNull ImageView imgLine,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.codeVerifiEtResult = codeVerifiEtResult;
    this.codeVerifiImgIcon = codeVerifiImgIcon;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeVerifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeVerifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so parent only shapes layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_code_verifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeVerifiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Six lookups run in order and the first null breaks out; lLayoutBg needs no check because it
    // comes from the root.
    missingId: {
      id = R.id.btn_neg;
      AppCompatButton btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      AppCompatButton btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.code_verifi_et_result;
      EditText codeVerifiEtResult = rootView.findViewById(id);
      if (codeVerifiEtResult == null) {
        break missingId;
      }

      id = R.id.code_verifi_img_icon;
      ImageView codeVerifiImgIcon = rootView.findViewById(id);
      if (codeVerifiImgIcon == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // No lookup here, so id keeps the img_line value, but no break happens before the next
      // assignment, so that stale id is never reported.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; the same cast above already ran for lLayoutBg, so a
      // wrong root type fails there first.
      return new DialogCodeVerifiBinding((LinearLayout) rootView, btnNeg, btnPos,
          codeVerifiEtResult, codeVerifiImgIcon, imgLine, lLayoutBg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
