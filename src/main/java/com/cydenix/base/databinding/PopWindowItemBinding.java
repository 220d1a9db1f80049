/*
 * Holds typed references to the views of the pop_window_item layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind fetches the line view and then the title
 * text by ID, and returns a new instance only when both are found. A missing view stops bind at
 * that ID and raises an exception naming it.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class PopWindowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View popItemLine;

  @NonNull
  public final TextView popItemTitle;

  private PopWindowItemBinding(@NonNull ConstraintLayout rootView, @NonNull View popItemLine,
      @NonNull TextView popItemTitle) {
    this.rootView = rootView;
    this.popItemLine = popItemLine;
    this.popItemTitle = popItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters while
    // keeping the layout's own root as the return value, so bind gets the right view.
    View root = inflater.inflate(R.layout.pop_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pop_item_line;
      View popItemLine = rootView.findViewById(id);
      if (popItemLine == null) {
        break missingId;
      }

      id = R.id.pop_item_title;
      TextView popItemTitle = rootView.findViewById(id);
      if (popItemTitle == null) {
        break missingId;
      }

      return new PopWindowItemBinding((ConstraintLayout) rootView, popItemLine, popItemTitle);
    }
    // Turns the numeric ID left by the break into its full resource name for the message; for
    // example, if only the line view was found, the title's ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
