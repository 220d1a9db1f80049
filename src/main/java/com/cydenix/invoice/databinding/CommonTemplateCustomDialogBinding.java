/*
 * Binds the common_template_custom_dialog layout, giving typed access to a content container, a
 * content text view and a title text view. bind looks them up in that order and constructs the
 * binding only once all three are found, so no field is ever left null. Both inflate overloads
 * create the tree and route it through the same bind, which can also wrap a tree inflated
 * elsewhere.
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

public final class CommonTemplateCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child separate from rootView; the two share a type but are distinct views.
   */
  @NonNull
  public final LinearLayout commonLyContent;

  @NonNull
  public final TextView commonTvContent;

  @NonNull
  public final TextView commonTvTitle;

  private CommonTemplateCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonLyContent, @NonNull TextView commonTvContent,
      @NonNull TextView commonTvTitle) {
    this.rootView = rootView;
    this.commonLyContent = commonLyContent;
    this.commonTvContent = commonTvContent;
    this.commonTvTitle = commonTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTemplateCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTemplateCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching, and when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_template_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTemplateCustomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run content container, then content text, then title. If two are missing, the
    // earlier one is reported: missing common_tv_content and common_tv_title reports
    // common_tv_content.
    missingId: {
      id = R.id.common_ly_content;
      LinearLayout commonLyContent = rootView.findViewById(id);
      if (commonLyContent == null) {
        break missingId;
      }

      id = R.id.common_tv_content;
      TextView commonTvContent = rootView.findViewById(id);
      if (commonTvContent == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommonTemplateCustomDialogBinding((LinearLayout) rootView, commonLyContent,
          commonTvContent, commonTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
