/*
 * Wraps an inflated section layout so callers get typed references to its name TextView and its
 * line View without repeated lookups. Either inflate method inflates the layout and hands the root
 * to bind, which checks that both children exist and builds the holder. bind can also be called
 * directly on a view that was inflated elsewhere.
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

public final class LayoutSectionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTvName;

  @NonNull
  public final View sectionViewLine;

  private LayoutSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTvName,
      @NonNull View sectionViewLine) {
    this.rootView = rootView;
    this.sectionTvName = sectionTvName;
    this.sectionViewLine = sectionViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for that parent, and attaching is done by hand below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and the exception message reports that view.
    missingId: {
      id = R.id.section_tv_name;
      TextView sectionTvName = rootView.findViewById(id);
      if (sectionTvName == null) {
        break missingId;
      }

      id = R.id.section_view_line;
      View sectionViewLine = rootView.findViewById(id);
      if (sectionViewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new LayoutSectionBinding((LinearLayout) rootView, sectionTvName, sectionViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
