/*
 * Binds the four required views of activity_mail_ocr to final fields of one object: an all-select
 * CheckBox, two TextViews and a content LinearLayout. inflate builds the tree and passes its root
 * to bind. bind looks up the ids in declaration order and either constructs the binding or throws
 * a NullPointerException naming the first missing id.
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

public final class ActivityMailOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemMailTvAllSelect;

  @NonNull
  public final TextView itemMailTvOk;

  @NonNull
  public final TextView itemMailTvTotalCash;

  @NonNull
  public final LinearLayout mailLyContent;

  private ActivityMailOcrBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemMailTvAllSelect, @NonNull TextView itemMailTvOk,
      @NonNull TextView itemMailTvTotalCash, @NonNull LinearLayout mailLyContent) {
    this.rootView = rootView;
    this.itemMailTvAllSelect = itemMailTvAllSelect;
    this.itemMailTvOk = itemMailTvOk;
    this.itemMailTvTotalCash = itemMailTvTotalCash;
    this.mailLyContent = mailLyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent. The parent
    // only supplies layout params, and attaching happens just below when requested.
    View root = inflater.inflate(R.layout.activity_mail_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailOcrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the error path, with id left at the failing lookup's
    // value; later lookups are skipped.
    missingId: {
      id = R.id.item_mail_tv_all_select;
      // The cast assumes the layout declares this id as a CheckBox or a subclass; a different
      // widget type throws ClassCastException.
      CheckBox itemMailTvAllSelect = (CheckBox) rootView.findViewById(id);
      if (itemMailTvAllSelect == null) {
        break missingId;
      }

      id = R.id.item_mail_tv_ok;
      TextView itemMailTvOk = (TextView) rootView.findViewById(id);
      if (itemMailTvOk == null) {
        break missingId;
      }

      id = R.id.item_mail_tv_total_cash;
      TextView itemMailTvTotalCash = (TextView) rootView.findViewById(id);
      if (itemMailTvTotalCash == null) {
        break missingId;
      }

      id = R.id.mail_ly_content;
      LinearLayout mailLyContent = (LinearLayout) rootView.findViewById(id);
      if (mailLyContent == null) {
        break missingId;
      }

      // Casting the root requires activity_mail_ocr's top element to be a LinearLayout.
      return new ActivityMailOcrBinding((LinearLayout) rootView, itemMailTvAllSelect, itemMailTvOk,
          itemMailTvTotalCash, mailLyContent);
    }
    // Example: if mail_ly_content is missing, the first three lookups pass and the message ends
    // with a name of the form package:id/mail_ly_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
