/*
 * Holds direct references to the views of the activity_mail_detail layout so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves each required id in turn beneath that root and passes the results to the private
 * constructor. The first id that resolves to nothing ends the search and raises a
 * NullPointerException naming that id. The included bottom section is wrapped in its own
 * CommonLayoutBottomBinding rather than kept as a bare view, and every field is final, so one
 * binding describes one inflated tree for its whole life.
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

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.invoice.R;

public final class ActivityMailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included bottom section, built from the include_bottom view during bind; that
   * section's views are reached through this object.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  @NonNull
  public final LinearLayout mailDetailLyError;

  @NonNull
  public final TextView mailDetailTvError;

  @NonNull
  public final ImagePickerRecyclerView mailImagepickerView;

  @NonNull
  public final TextView mailTvDetail;

  @NonNull
  public final TextView mailTvSenderMail;

  @NonNull
  public final TextView mailTvTime;

  @NonNull
  public final TextView mailTvTitle;

  @NonNull
  public final TextView tvFileTitle;

  /**
   * Private, so instances come only from bind, after every reference has been found non-null.
   */
  private ActivityMailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLayoutBottomBinding includeBottom, @NonNull LinearLayout mailDetailLyError,
      @NonNull TextView mailDetailTvError, @NonNull ImagePickerRecyclerView mailImagepickerView,
      @NonNull TextView mailTvDetail, @NonNull TextView mailTvSenderMail,
      @NonNull TextView mailTvTime, @NonNull TextView mailTvTitle, @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.mailDetailLyError = mailDetailLyError;
    this.mailDetailTvError = mailDetailTvError;
    this.mailImagepickerView = mailImagepickerView;
    this.mailTvDetail = mailTvDetail;
    this.mailTvSenderMail = mailTvSenderMail;
    this.mailTvTime = mailTvTime;
    this.mailTvTitle = mailTvTitle;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // but LayoutInflater then returns the inflated root instead of the parent, and bind needs that
    // root. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_mail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // return inside is reached only when all nine lookups succeed. For example, if mail_tv_time is
    // absent, the block exits right after that lookup, and mail_tv_title and tv_file_title are
    // never checked.
    missingId: {
      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding, which finds its own children
      // beneath it.
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      id = R.id.mail_detail_ly_error;
      LinearLayout mailDetailLyError = (LinearLayout) rootView.findViewById(id);
      if (mailDetailLyError == null) {
        break missingId;
      }

      id = R.id.mail_detail_tv_error;
      TextView mailDetailTvError = (TextView) rootView.findViewById(id);
      if (mailDetailTvError == null) {
        break missingId;
      }

      id = R.id.mail_imagepickerView;
      ImagePickerRecyclerView mailImagepickerView = (ImagePickerRecyclerView) rootView.findViewById(id);
      if (mailImagepickerView == null) {
        break missingId;
      }

      id = R.id.mail_tv_detail;
      TextView mailTvDetail = (TextView) rootView.findViewById(id);
      if (mailTvDetail == null) {
        break missingId;
      }

      id = R.id.mail_tv_senderMail;
      TextView mailTvSenderMail = (TextView) rootView.findViewById(id);
      if (mailTvSenderMail == null) {
        break missingId;
      }

      id = R.id.mail_tv_time;
      TextView mailTvTime = (TextView) rootView.findViewById(id);
      if (mailTvTime == null) {
        break missingId;
      }

      id = R.id.mail_tv_title;
      TextView mailTvTitle = (TextView) rootView.findViewById(id);
      if (mailTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = (TextView) rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMailDetailBinding((LinearLayout) rootView, binding_includeBottom,
          mailDetailLyError, mailDetailTvError, mailImagepickerView, mailTvDetail,
          mailTvSenderMail, mailTvTime, mailTvTitle, tvFileTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/mail_tv_time, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
