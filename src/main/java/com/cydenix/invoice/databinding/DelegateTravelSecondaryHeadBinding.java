/*
 * Binds four views of the delegate_travel_secondary_head layout under a ConstraintLayout root: an
 * edit icon, a title, a divider-like view and an edit-record text. inflate builds the layout and
 * passes its root to bind. bind looks up the four ids in a fixed order and throws, naming the
 * first id not found, so callers get either a complete binding or an exception.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateTravelSecondaryHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ddhvEditIcon;

  /**
   * The ddhv_title id is also used in the travel head layout. Each binding finds its own view
   * because lookups are scoped to its root.
   */
  @NonNull
  public final TextView ddhvTitle;

  /**
   * Typed as a plain View, so any widget with the id line satisfies the lookup, and no
   * widget-specific methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEditRecord;

  private DelegateTravelSecondaryHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ddhvEditIcon, @NonNull TextView ddhvTitle, @NonNull View line,
      @NonNull TextView tvEditRecord) {
    this.rootView = rootView;
    this.ddhvEditIcon = ddhvEditIcon;
    this.ddhvTitle = ddhvTitle;
    this.line = line;
    this.tvEditRecord = tvEditRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTravelSecondaryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTravelSecondaryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.delegate_travel_secondary_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTravelSecondaryHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id holding the missing view's id. Example: if
    // ddhv_edit_icon is absent, id is R.id.ddhv_edit_icon and none of the other three lookups run.
    missingId: {
      id = R.id.ddhv_edit_icon;
      ImageView ddhvEditIcon = rootView.findViewById(id);
      if (ddhvEditIcon == null) {
        break missingId;
      }

      id = R.id.ddhv_title;
      TextView ddhvTitle = rootView.findViewById(id);
      if (ddhvTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_editRecord;
      TextView tvEditRecord = rootView.findViewById(id);
      if (tvEditRecord == null) {
        break missingId;
      }

      // All four views exist at this point. The cast still requires the root to be a
      // ConstraintLayout.
      return new DelegateTravelSecondaryHeadBinding((ConstraintLayout) rootView, ddhvEditIcon,
          ddhvTitle, line, tvEditRecord);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
