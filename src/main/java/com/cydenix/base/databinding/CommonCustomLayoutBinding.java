/*
 * Binds the common_custom_layout layout: a LinearLayout root with a content container and three
 * text views, one under input_tv_required. inflate creates the tree and hands its root to bind.
 * bind resolves the four children by id and builds the holder, or throws naming the first id not
 * found. Callers that inflate the layout themselves can call bind directly on its root.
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

public final class CommonCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonLyContent;

  @NonNull
  public final TextView commonTvContent;

  @NonNull
  public final TextView commonTvTitle;

  @NonNull
  public final TextView inputTvRequired;

  private CommonCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonLyContent, @NonNull TextView commonTvContent,
      @NonNull TextView commonTvTitle, @NonNull TextView inputTvRequired) {
    this.rootView = rootView;
    this.commonLyContent = commonLyContent;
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
  public static CommonCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return the
    // parent instead of the root that bind expects. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomLayoutBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    // Four lookups run in the order common_ly_content, common_tv_content, common_tv_title,
    // input_tv_required. Each must find a view of its declared type, since findViewById casts the
    // match.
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

      id = R.id.input_tv_required;
      TextView inputTvRequired = rootView.findViewById(id);
      if (inputTvRequired == null) {
        break missingId;
      }

      return new CommonCustomLayoutBinding((LinearLayout) rootView, commonLyContent,
          commonTvContent, commonTvTitle, inputTvRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
