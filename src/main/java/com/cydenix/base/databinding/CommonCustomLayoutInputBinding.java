/*
 * Binds the common_custom_layout_input layout: a LinearLayout root with a ClearEditText and two
 * text views. inflate builds the tree and passes the root to bind. bind resolves the three
 * children by id and returns a holder only when all exist; otherwise it throws with the missing
 * id's resource name.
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
import com.cydenix.components.widget.ClearEditText;

public final class CommonCustomLayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under common_tv_content, the same id that CommonCustomLayoutBinding binds as a TextView.
   * Here the view must be a ClearEditText, or the cast inside findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText commonTvContent;

  @NonNull
  public final TextView commonTvTitle;

  @NonNull
  public final TextView inputTvRequired;

  private CommonCustomLayoutInputBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText commonTvContent, @NonNull TextView commonTvTitle,
      @NonNull TextView inputTvRequired) {
    this.rootView = rootView;
    this.commonTvContent = commonTvContent;
    this.commonTvTitle = commonTvTitle;
    this.inputTvRequired = inputTvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomLayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomLayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the root, not the parent, and bind gets the tree it
    // expects.
    View root = inflater.inflate(R.layout.common_custom_layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomLayoutInputBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    // Stops at the first absent child; for example, with common_tv_title missing,
    // input_tv_required is never looked up.
    missingId: {
      id = R.id.common_tv_content;
      ClearEditText commonTvContent = rootView.findViewById(id);
      if (commonTvContent == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      id = R.id.input_tv_required;
      TextView inputTvRequired = rootView.findViewById(id);
      if (inputTvRequired == null) {
        break missingId;
      }

      return new CommonCustomLayoutInputBinding((LinearLayout) rootView, commonTvContent,
          commonTvTitle, inputTvRequired);
    }
    // Reached only after a break, so id holds an id that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
