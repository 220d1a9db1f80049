/*
 * Gives typed access to the gp_down_notification layout: an ImageView, a ProgressBar and a
 * TextView under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks
 * up each view by ID in a fixed order and builds the binding only when all are found. If one is
 * missing, it throws and names that ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class GpDownNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter because it follows the IconIV ID exactly.
   */
  @NonNull
  public final ImageView IconIV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private GpDownNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView IconIV,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.IconIV = IconIV;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpDownNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpDownNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gp_down_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpDownNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in the order IconIV, progressBar, progressTv. The first null one ends the
      // block with id pointing at it, and later views are not searched.
      id = R.id.IconIV;
      ImageView IconIV = rootView.findViewById(id);
      if (IconIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findViewById infers ProgressBar from the local's type, so a view with this ID of another
      // class fails with ClassCastException rather than returning null.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new GpDownNotificationBinding((LinearLayout) rootView, IconIV, progressBar,
          progressTv);
    }
    // For example, a layout that lacks only progressTv produces a message with progressTv's full
    // package:type/name, because id was set to R.id.progressTv just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
