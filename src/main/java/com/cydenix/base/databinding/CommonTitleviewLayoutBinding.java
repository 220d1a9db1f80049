/*
 * Gives typed access to the views of the common_titleview_layout title bar: a LinearLayout root
 * holding a FrameLayout, a BNCountView, a plain View, a TextView and four CustomTextViews. Both
 * inflate overloads end in bind, and callers can also pass bind a root they inflated themselves.
 * bind looks each child up by id and constructs the binding only when all eight are found, so
 * every field of a returned instance is set.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.BNCountView;
import com.cydenix.components.CustomTextView;

public final class CommonTitleviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyRight;

  @NonNull
  public final BNCountView titleTvRedDot;

  @NonNull
  public final View toolbarTitleView;

  @NonNull
  public final TextView tvColse;

  @NonNull
  public final CustomTextView tvLeftIcon;

  @NonNull
  public final CustomTextView tvOther;

  @NonNull
  public final CustomTextView tvRightIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private CommonTitleviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyRight, @NonNull BNCountView titleTvRedDot,
      @NonNull View toolbarTitleView, @NonNull TextView tvColse, @NonNull CustomTextView tvLeftIcon,
      @NonNull CustomTextView tvOther, @NonNull CustomTextView tvRightIcon,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.lyRight = lyRight;
    this.titleTvRedDot = titleTvRedDot;
    this.toolbarTitleView = toolbarTitleView;
    this.tvColse = tvColse;
    this.tvLeftIcon = tvLeftIcon;
    this.tvOther = tvOther;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // layout_* attributes on the root element are ignored; use the three-argument form when the
    // target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view. The add is done by hand below, so bind always receives the inflated
    // root itself. parent must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.common_titleview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id and skips the constructor.
    // Lookups run in this fixed order, so if both tv_other and tv_title are missing, only tv_other
    // is named.
    missingId: {
      id = R.id.ly_right;
      FrameLayout lyRight = rootView.findViewById(id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.title_tv_red_dot;
      BNCountView titleTvRedDot = rootView.findViewById(id);
      if (titleTvRedDot == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      View toolbarTitleView = rootView.findViewById(id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      id = R.id.tv_colse;
      TextView tvColse = rootView.findViewById(id);
      if (tvColse == null) {
        break missingId;
      }

      id = R.id.tv_left_icon;
      CustomTextView tvLeftIcon = rootView.findViewById(id);
      if (tvLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_other;
      CustomTextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_right_icon;
      CustomTextView tvRightIcon = rootView.findViewById(id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast expects the layout's top element to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new CommonTitleviewLayoutBinding((LinearLayout) rootView, lyRight, titleTvRedDot,
          toolbarTitleView, tvColse, tvLeftIcon, tvOther, tvRightIcon, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
