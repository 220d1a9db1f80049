/*
 * Binds the common_custom_text_dialog layout and exposes its common_tv_content text view. Both
 * inflate overloads end in bind, which looks the text view up under the given root. bind either
 * wraps root and text view or throws an exception naming the missing ID.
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

public final class CommonCustomTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID anywhere beneath the root, not only among its direct children, since findViewById
   * searches the whole subtree.
   */
  @NonNull
  public final TextView commonTvContent;

  private CommonCustomTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonTvContent) {
    this.rootView = rootView;
    this.commonTvContent = commonTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_custom_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomTextDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.common_tv_content;
      TextView commonTvContent = rootView.findViewById(id);
      if (commonTvContent == null) {
        break missingId;
      }

      return new CommonCustomTextDialogBinding((LinearLayout) rootView, commonTvContent);
    }
    // id still holds the ID that failed, because the break leaves the block right after that
    // assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
