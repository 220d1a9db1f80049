/*
 * Binds the item_template_input layout: a LinearLayout root with an EditText under id
 * item_tv_right and a TextView under id item_tv_title. The inflate overloads build the tree and
 * delegate to bind, which checks both ids in that order and throws a NullPointerException naming
 * the first one absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemTemplateInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText itemTvRight;

  @NonNull
  public final TextView itemTvTitle;

  private ItemTemplateInputBinding(@NonNull LinearLayout rootView, @NonNull EditText itemTvRight,
      @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemTvRight = itemTvRight;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added by addView below, not
    // by the inflater.
    View root = inflater.inflate(R.layout.item_template_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv_right;
      // The assignment casts the found view to EditText, so a plain TextView under this id throws
      // ClassCastException instead of the missing-id error.
      EditText itemTvRight = rootView.findViewById(id);
      if (itemTvRight == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The binding keeps references to the live views, so text set through itemTvRight or
      // itemTvTitle appears in the inflated layout.
      return new ItemTemplateInputBinding((LinearLayout) rootView, itemTvRight, itemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
