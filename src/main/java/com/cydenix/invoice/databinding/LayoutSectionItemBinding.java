/*
 * Holds typed references into the section item layout: a LinearLayout root, a LinearLayout content
 * container and a name TextView. The inflate overloads turn the layout into views and pass the
 * root to bind. bind finds each required child by ID and throws with the resource name of the
 * first one that is absent.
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

public final class LayoutSectionItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionLyContent;

  @NonNull
  public final TextView sectionTvName;

  private LayoutSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionLyContent, @NonNull TextView sectionTvName) {
    this.rootView = rootView;
    this.sectionLyContent = sectionLyContent;
    this.sectionTvName = sectionTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent for layout params; adding to
    // the parent happens in the next step, and a null parent with attachToParent true would fail
    // there.
    View root = inflater.inflate(R.layout.layout_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, content first and then name; if both views are missing, only
    // section_ly_content is reported because the block exits at the first null.
    missingId: {
      id = R.id.section_ly_content;
      LinearLayout sectionLyContent = rootView.findViewById(id);
      if (sectionLyContent == null) {
        break missingId;
      }

      id = R.id.section_tv_name;
      TextView sectionTvName = rootView.findViewById(id);
      if (sectionTvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws a
      // ClassCastException here even though both children were found.
      return new LayoutSectionItemBinding((LinearLayout) rootView, sectionLyContent, sectionTvName);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
