/*
 * Wraps the activity_mileage_departure_edit view tree, whose root is a ConstraintLayout, and keeps
 * direct references to nine of its child views so callers need no repeated lookups. Either inflate
 * overload builds the tree and hands it to bind. bind can also take a tree inflated elsewhere; it
 * finds every child by id and either builds the instance or throws. All references are fixed at
 * construction and stay valid for as long as that tree is in use.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityMileageDepartureEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get that
   * type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addLocation;

  @NonNull
  public final TextView endMileage;

  @NonNull
  public final ImageView imgButtonMore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTopHint;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintTop;

  @NonNull
  public final TextView tvHintTop2;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private ActivityMileageDepartureEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addLocation, @NonNull TextView endMileage,
      @NonNull ImageView imgButtonMore, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutTopHint, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvHint, @NonNull TextView tvHintTop, @NonNull TextView tvHintTop2) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.endMileage = endMileage;
    this.imgButtonMore = imgButtonMore;
    this.layoutBottom = layoutBottom;
    this.layoutTopHint = layoutTopHint;
    this.mRecyclerView = mRecyclerView;
    this.tvHint = tvHint;
    this.tvHintTop = tvHintTop;
    this.tvHintTop2 = tvHintTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageDepartureEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not turned into
    // LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageDepartureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies LayoutParams; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mileage_departure_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageDepartureEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Views are checked in alphabetical order of their id names, so when several are absent only
    // the first in that order is reported; with end_mileage and tv_hint both gone, the message
    // ends with end_mileage's resource name.
    missingId: {
      id = R.id.add_location;
      TextView addLocation = rootView.findViewById(id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.end_mileage;
      TextView endMileage = rootView.findViewById(id);
      if (endMileage == null) {
        break missingId;
      }

      id = R.id.img_button_more;
      ImageView imgButtonMore = rootView.findViewById(id);
      if (imgButtonMore == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top_hint;
      ConstraintLayout layoutTopHint = rootView.findViewById(id);
      if (layoutTopHint == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_top;
      TextView tvHintTop = rootView.findViewById(id);
      if (tvHintTop == null) {
        break missingId;
      }

      id = R.id.tv_hint_top2;
      TextView tvHintTop2 = rootView.findViewById(id);
      if (tvHintTop2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityMileageDepartureEditBinding((ConstraintLayout) rootView, addLocation,
          endMileage, imgButtonMore, layoutBottom, layoutTopHint, mRecyclerView, tvHint, tvHintTop,
          tvHintTop2);
    }
    // Reached only through a break; the String reuses the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
