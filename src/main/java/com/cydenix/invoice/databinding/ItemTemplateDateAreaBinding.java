/*
 * Binds the item_template_date_area layout, a LinearLayout that contains two
 * CustomTemplateDateDialogView pickers, two TextViews and an inner LinearLayout, and exposes each
 * as a final field. Inflation goes through the inflate overloads into bind, which looks every
 * child up by id in a fixed order and only builds the binding if all five are found. A missing
 * child becomes a NullPointerException naming its resource, so a layout edit that drops or renames
 * one of these ids fails at bind time rather than later at first use.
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
import com.cydenix.invoice.widget.layout.CustomTemplateDateDialogView;

public final class ItemTemplateDateAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTemplateDateDialogView itemTemplateDateLyEndTime;

  @NonNull
  public final CustomTemplateDateDialogView itemTemplateDateLyStartTime;

  @NonNull
  public final TextView itemTemplateDateTvTotalTime;

  @NonNull
  public final TextView itemTemplateDateTvTotalTimeTitle;

  @NonNull
  public final LinearLayout itemTemplateLyTimeContent;

  private ItemTemplateDateAreaBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTemplateDateDialogView itemTemplateDateLyEndTime,
      @NonNull CustomTemplateDateDialogView itemTemplateDateLyStartTime,
      @NonNull TextView itemTemplateDateTvTotalTime,
      @NonNull TextView itemTemplateDateTvTotalTimeTitle,
      @NonNull LinearLayout itemTemplateLyTimeContent) {
    this.rootView = rootView;
    this.itemTemplateDateLyEndTime = itemTemplateDateLyEndTime;
    this.itemTemplateDateLyStartTime = itemTemplateDateLyStartTime;
    this.itemTemplateDateTvTotalTime = itemTemplateDateTvTotalTime;
    this.itemTemplateDateTvTotalTimeTitle = itemTemplateDateTvTotalTimeTitle;
    this.itemTemplateLyTimeContent = itemTemplateLyTimeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDateAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDateAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the decision with attachToParent; when that is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_template_date_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDateAreaBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.item_template_date_ly_endTime;
      // findViewById searches rootView and its descendants; assigning the result to
      // CustomTemplateDateDialogView throws ClassCastException if a view with this id has some
      // other type.
      CustomTemplateDateDialogView itemTemplateDateLyEndTime = rootView.findViewById(id);
      if (itemTemplateDateLyEndTime == null) {
        break missingId;
      }

      id = R.id.item_template_date_ly_startTime;
      CustomTemplateDateDialogView itemTemplateDateLyStartTime = rootView.findViewById(id);
      if (itemTemplateDateLyStartTime == null) {
        break missingId;
      }

      id = R.id.item_template_date_tv_totalTime;
      TextView itemTemplateDateTvTotalTime = rootView.findViewById(id);
      if (itemTemplateDateTvTotalTime == null) {
        break missingId;
      }

      id = R.id.item_template_date_tv_totalTime_title;
      TextView itemTemplateDateTvTotalTimeTitle = rootView.findViewById(id);
      if (itemTemplateDateTvTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.item_template_ly_time_content;
      LinearLayout itemTemplateLyTimeContent = rootView.findViewById(id);
      if (itemTemplateLyTimeContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ItemTemplateDateAreaBinding((LinearLayout) rootView, itemTemplateDateLyEndTime,
          itemTemplateDateLyStartTime, itemTemplateDateTvTotalTime,
          itemTemplateDateTvTotalTimeTitle, itemTemplateLyTimeContent);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing start-time view is
    // reported as ...:id/item_template_date_ly_startTime in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
