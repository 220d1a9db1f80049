/*
 * Binds the dialog_fragment layout, whose LinearLayout root holds nested LinearLayout groups and
 * text views for camera, scan and cancel choices, to final typed fields. The inflate overloads
 * build the tree and pass its root to bind, which also accepts a tree inflated elsewhere. bind
 * finds each required id beneath the root, throws on the first one missing, and reuses the root
 * itself for shareLy instead of searching for it.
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

/**
 * A view binding class for the layout/dialog_fragment.xml.
 */
public final class DialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogCourseScan;

  /**
   * Never searched by id, so a root without the share_ly id still binds as long as it is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout shareLy;

  @NonNull
  public final LinearLayout shareLyCamera;

  @NonNull
  public final LinearLayout shareLyContent;

  @NonNull
  public final TextView shareTvCamera;

  @NonNull
  public final TextView shareTvCancel;

  @NonNull
  public final TextView shareTvScan;

  private DialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCourseScan, @NonNull LinearLayout shareLy,
      @NonNull LinearLayout shareLyCamera, @NonNull LinearLayout shareLyContent,
      @NonNull TextView shareTvCamera, @NonNull TextView shareTvCancel,
      @NonNull TextView shareTvScan) {
    this.rootView = rootView;
    this.dialogCourseScan = dialogCourseScan;
    this.shareLy = shareLy;
    this.shareLyCamera = shareLyCamera;
    this.shareLyContent = shareLyContent;
    this.shareTvCamera = shareTvCamera;
    this.shareTvCancel = shareTvCancel;
    this.shareTvScan = shareTvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false so the root comes back;
    // addView is then called on parent when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out with id naming the missing view; the check order is
    // dialog_course_scan, then the share_ly_* and share_tv_* ids as listed.
    missingId: {
      id = R.id.dialog_course_scan;
      LinearLayout dialogCourseScan = (LinearLayout) rootView.findViewById(id);
      if (dialogCourseScan == null) {
        break missingId;
      }

      // The root layout itself is the share_ly view.
      LinearLayout shareLy = (LinearLayout) rootView;

      id = R.id.share_ly_camera;
      LinearLayout shareLyCamera = (LinearLayout) rootView.findViewById(id);
      if (shareLyCamera == null) {
        break missingId;
      }

      id = R.id.share_ly_content;
      LinearLayout shareLyContent = (LinearLayout) rootView.findViewById(id);
      if (shareLyContent == null) {
        break missingId;
      }

      id = R.id.share_tv_camera;
      TextView shareTvCamera = (TextView) rootView.findViewById(id);
      if (shareTvCamera == null) {
        break missingId;
      }

      id = R.id.share_tv_cancel;
      TextView shareTvCancel = (TextView) rootView.findViewById(id);
      if (shareTvCancel == null) {
        break missingId;
      }

      id = R.id.share_tv_scan;
      TextView shareTvScan = (TextView) rootView.findViewById(id);
      if (shareTvScan == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as shareLy, so getRoot() and shareLy
      // return the same view object.
      return new DialogFragmentBinding((LinearLayout) rootView, dialogCourseScan, shareLy,
          shareLyCamera, shareLyContent, shareTvCamera, shareTvCancel, shareTvScan);
    }
    // Names the first absent view via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
