/*
 * Binds the dialog_course_share layout: a LinearLayout root with three more LinearLayouts and four
 * TextViews. Both inflate overloads end in bind, which resolves seven children by id, reuses the
 * root as shareLy, and throws with the missing view's name if a lookup fails. Every field is final
 * and set only by the private constructor, so a returned instance has all eight references set.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class DialogCourseShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogCourseShareWx;

  @NonNull
  public final LinearLayout dialogCourseShareWxCircle;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The root itself, not a child found by id, so shareLy and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout shareLy;

  @NonNull
  public final LinearLayout shareLyContent;

  @NonNull
  public final TextView shareTvCancel;

  @NonNull
  public final TextView shareTvWenxin;

  @NonNull
  public final TextView shareTvWenxinCircle;

  private DialogCourseShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCourseShareWx, @NonNull LinearLayout dialogCourseShareWxCircle,
      @NonNull TextView mTvTitle, @NonNull LinearLayout shareLy, @NonNull LinearLayout shareLyContent,
      @NonNull TextView shareTvCancel, @NonNull TextView shareTvWenxin,
      @NonNull TextView shareTvWenxinCircle) {
    this.rootView = rootView;
    this.dialogCourseShareWx = dialogCourseShareWx;
    this.dialogCourseShareWxCircle = dialogCourseShareWxCircle;
    this.mTvTitle = mTvTitle;
    this.shareLy = shareLy;
    this.shareLyContent = shareLyContent;
    this.shareTvCancel = shareTvCancel;
    this.shareTvWenxin = shareTvWenxin;
    this.shareTvWenxinCircle = shareTvWenxinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; e.g. if share_ly_content and
    // share_tv_cancel are both absent, only share_ly_content appears in the message.
    missingId: {
      id = R.id.dialog_course_share_wx;
      LinearLayout dialogCourseShareWx = rootView.findViewById(id);
      if (dialogCourseShareWx == null) {
        break missingId;
      }

      id = R.id.dialog_course_share_wx_circle;
      LinearLayout dialogCourseShareWxCircle = rootView.findViewById(id);
      if (dialogCourseShareWxCircle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds the mTvTitle value, and the cast
      // throws ClassCastException here if the root is not a LinearLayout.
      LinearLayout shareLy = (LinearLayout) rootView;

      id = R.id.share_ly_content;
      LinearLayout shareLyContent = rootView.findViewById(id);
      if (shareLyContent == null) {
        break missingId;
      }

      id = R.id.share_tv_cancel;
      TextView shareTvCancel = rootView.findViewById(id);
      if (shareTvCancel == null) {
        break missingId;
      }

      id = R.id.share_tv_wenxin;
      TextView shareTvWenxin = rootView.findViewById(id);
      if (shareTvWenxin == null) {
        break missingId;
      }

      id = R.id.share_tv_wenxin_circle;
      TextView shareTvWenxinCircle = rootView.findViewById(id);
      if (shareTvWenxinCircle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is passed twice, as rootView and as
      // shareLy.
      return new DialogCourseShareBinding((LinearLayout) rootView, dialogCourseShareWx,
          dialogCourseShareWxCircle, mTvTitle, shareLy, shareLyContent, shareTvCancel,
          shareTvWenxin, shareTvWenxinCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
