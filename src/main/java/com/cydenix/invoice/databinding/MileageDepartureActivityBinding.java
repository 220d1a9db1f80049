/*
 * Holds typed references to the views of the mileage_departure_activity layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which resolves eighteen required ids in a
 * fixed order, from barrier through tv_delete. It builds the object only when every lookup has
 * returned a view, and the first missing id is reported by name in a NullPointerException. Besides
 * ordinary widgets, the layout holds two Barrier helpers, two further ConstraintLayouts and a
 * MyEditTextView, all bound as required fields. Fields are final and are assigned only in the
 * private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MyEditTextView;

public final class MileageDepartureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view. It is bound like any other view, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  /**
   * The lookup in bind casts to MyEditTextView, so the view with id dmiv_input must be of that
   * class or a subclass.
   */
  @NonNull
  public final MyEditTextView dmivInput;

  @NonNull
  public final TextView dmivName;

  @NonNull
  public final TextView dmivSum;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView mGoNowBtn;

  @NonNull
  public final TextView mGoToMileageListBtn;

  @NonNull
  public final TextView mHintText;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ConstraintLayout mStartBottomLayout;

  @NonNull
  public final TextView markMust;

  @NonNull
  public final TextView realDistance;

  @NonNull
  public final TextView setDistance;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  /**
   * Called only from bind, with all eighteen views already found and non-null.
   */
  private MileageDepartureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull MyEditTextView dmivInput,
      @NonNull TextView dmivName, @NonNull TextView dmivSum, @NonNull ConstraintLayout editLayout,
      @NonNull LinearLayout lyContent, @NonNull TextView mGoNowBtn,
      @NonNull TextView mGoToMileageListBtn, @NonNull TextView mHintText,
      @NonNull RecyclerView mRecyclerView, @NonNull ConstraintLayout mStartBottomLayout,
      @NonNull TextView markMust, @NonNull TextView realDistance, @NonNull TextView setDistance,
      @NonNull View space, @NonNull TextView tvConfirm, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.dmivInput = dmivInput;
    this.dmivName = dmivName;
    this.dmivSum = dmivSum;
    this.editLayout = editLayout;
    this.lyContent = lyContent;
    this.mGoNowBtn = mGoNowBtn;
    this.mGoToMileageListBtn = mGoToMileageListBtn;
    this.mHintText = mHintText;
    this.mRecyclerView = mRecyclerView;
    this.mStartBottomLayout = mStartBottomLayout;
    this.markMust = markMust;
    this.realDistance = realDistance;
    this.setDistance = setDistance;
    this.space = space;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given LayoutParams from a parent.
   */
  @NonNull
  public static MileageDepartureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageDepartureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is always this layout's
    // ConstraintLayout. The parent, when given, is used only to build LayoutParams and for the
    // manual addView below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.mileage_departure_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageDepartureActivityBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its resource id.
    int id;
    // id is written before each lookup, so a break leaves the missing id in place for the message.
    // Example: with dmiv_sum and mHintText both absent, id holds R.id.dmiv_sum at the break, so
    // that name is reported.
    missingId: {
      id = R.id.barrier;
      // findViewById searches the root and its descendants. A view with this id but the wrong
      // class throws a ClassCastException here instead of breaking.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.dmiv_input;
      MyEditTextView dmivInput = rootView.findViewById(id);
      if (dmivInput == null) {
        break missingId;
      }

      id = R.id.dmiv_name;
      TextView dmivName = rootView.findViewById(id);
      if (dmivName == null) {
        break missingId;
      }

      id = R.id.dmiv_sum;
      TextView dmivSum = rootView.findViewById(id);
      if (dmivSum == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      // These ids are spelled in mixed case, so the R.id entry and the field share one spelling,
      // unlike the snake_case ids above, which become camelCase fields.
      id = R.id.mGoNowBtn;
      TextView mGoNowBtn = rootView.findViewById(id);
      if (mGoNowBtn == null) {
        break missingId;
      }

      id = R.id.mGoToMileageListBtn;
      TextView mGoToMileageListBtn = rootView.findViewById(id);
      if (mGoToMileageListBtn == null) {
        break missingId;
      }

      id = R.id.mHintText;
      TextView mHintText = rootView.findViewById(id);
      if (mHintText == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mStartBottomLayout;
      ConstraintLayout mStartBottomLayout = rootView.findViewById(id);
      if (mStartBottomLayout == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.real_distance;
      TextView realDistance = rootView.findViewById(id);
      if (realDistance == null) {
        break missingId;
      }

      id = R.id.set_distance;
      TextView setDistance = rootView.findViewById(id);
      if (setDistance == null) {
        break missingId;
      }

      // Required like every other view here, even though it is only a plain View.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_delete is also looked up by MileageDepartureItemBinding, so both bindings match the
      // same R.id value.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new MileageDepartureActivityBinding((ConstraintLayout) rootView, barrier, barrier2,
          dmivInput, dmivName, dmivSum, editLayout, lyContent, mGoNowBtn, mGoToMileageListBtn,
          mHintText, mRecyclerView, mStartBottomLayout, markMust, realDistance, setDistance, space,
          tvConfirm, tvDelete);
    }
    // The resource name of the failing id is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
