/*
 * Binds the activity_select_attachment layout, a LinearLayout root, to an ImagePickerView and a
 * text view. inflate inflates the layout detached, attaches it on request, and delegates to bind,
 * which throws on the first view it cannot find.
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
import com.cydenix.invoice.widget.ImagePickerView;

public final class ActivitySelectAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ImagePickerView widget, so the layout must declare that class under this ID.
   */
  @NonNull
  public final ImagePickerView asatImagepicker;

  @NonNull
  public final TextView asatSure;

  private ActivitySelectAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerView asatImagepicker, @NonNull TextView asatSure) {
    this.rootView = rootView;
    this.asatImagepicker = asatImagepicker;
    this.asatSure = asatSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view as the layout root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.asat_imagepicker;
      // Because findViewById is generic, a view with this ID of another class throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      ImagePickerView asatImagepicker = rootView.findViewById(R.id.asat_imagepicker);
      if (asatImagepicker == null) {
        break missingId;
      }

      id = R.id.asat_sure;
      TextView asatSure = rootView.findViewById(R.id.asat_sure);
      if (asatSure == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here.
      return new ActivitySelectAttachmentBinding((LinearLayout) rootView, asatImagepicker,
          asatSure);
    }
    // Turns the numeric id into its resource name so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
