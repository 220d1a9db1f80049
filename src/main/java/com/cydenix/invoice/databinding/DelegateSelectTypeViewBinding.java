/*
 * Binds delegate_select_type_view, whose root is a LinearLayout, to sixteen typed child views.
 * These are four LinearLayouts, an ImagePickerRecyclerView from com.cydenix.base.file, a
 * RecyclerView, an EditText, two ImageViews and seven TextViews. Both inflate overloads pass the
 * new tree to bind. bind finds every id under the root in a fixed order and builds the binding
 * only if all sixteen are present; otherwise it throws, naming the first missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;

public final class DelegateSelectTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the order-number binding, this group is a child found by its dstv_group1 id, not the
   * root.
   */
  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final LinearLayout dstvGroup2;

  @NonNull
  public final LinearLayout dstvGroup3;

  /**
   * Declared as ImagePickerRecyclerView, so the layout must use that class at dstv_imagepicker or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImagePickerRecyclerView dstvImagepicker;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final EditText dstvLabel;

  @NonNull
  public final LinearLayout dstvMoreGroup;

  @NonNull
  public final ImageView dstvMoreImg;

  @NonNull
  public final TextView dstvMoreLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView dstvName2;

  @NonNull
  public final TextView dstvName3;

  /**
   * Typed as plain RecyclerView, so the cast accepts any RecyclerView subclass at
   * dstv_recyclerview.
   */
  @NonNull
  public final RecyclerView dstvRecyclerview;

  @NonNull
  public final TextView markMust;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  /**
   * Private; bind is the only caller, and it passes each view only after a null check.
   */
  private DelegateSelectTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dstvGroup1, @NonNull LinearLayout dstvGroup2,
      @NonNull LinearLayout dstvGroup3, @NonNull ImagePickerRecyclerView dstvImagepicker,
      @NonNull ImageView dstvImg, @NonNull EditText dstvLabel, @NonNull LinearLayout dstvMoreGroup,
      @NonNull ImageView dstvMoreImg, @NonNull TextView dstvMoreLabel, @NonNull TextView dstvName,
      @NonNull TextView dstvName2, @NonNull TextView dstvName3,
      @NonNull RecyclerView dstvRecyclerview, @NonNull TextView markMust,
      @NonNull TextView markMust2, @NonNull TextView markMust3) {
    this.rootView = rootView;
    this.dstvGroup1 = dstvGroup1;
    this.dstvGroup2 = dstvGroup2;
    this.dstvGroup3 = dstvGroup3;
    this.dstvImagepicker = dstvImagepicker;
    this.dstvImg = dstvImg;
    this.dstvLabel = dstvLabel;
    this.dstvMoreGroup = dstvMoreGroup;
    this.dstvMoreImg = dstvMoreImg;
    this.dstvMoreLabel = dstvMoreLabel;
    this.dstvName = dstvName;
    this.dstvName2 = dstvName2;
    this.dstvName3 = dstvName3;
    this.dstvRecyclerview = dstvRecyclerview;
    this.markMust = markMust;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
  }

  /**
   * Returns the LinearLayout passed to bind, which contains all sixteen bound views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached and without container layout params; the caller must add getRoot()
   * to a parent.
   */
  @NonNull
  public static DelegateSelectTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true requires a non-null parent, because attaching is done by parent.addView.
   */
  @NonNull
  public static DelegateSelectTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root; attaching, when asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.delegate_select_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen findViewById calls in the order the fields are declared and stops at the first
   * null. Example: if both dstv_more_img and mark_must2 are absent, the scan stops at
   * dstv_more_img, the eighth lookup, and only that id appears in the error.
   */
  @NonNull
  public static DelegateSelectTypeViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dstv_group1;
      LinearLayout dstvGroup1 = (LinearLayout) rootView.findViewById(id);
      if (dstvGroup1 == null) {
        break missingId;
      }

      id = R.id.dstv_group2;
      LinearLayout dstvGroup2 = (LinearLayout) rootView.findViewById(id);
      if (dstvGroup2 == null) {
        break missingId;
      }

      id = R.id.dstv_group3;
      LinearLayout dstvGroup3 = (LinearLayout) rootView.findViewById(id);
      if (dstvGroup3 == null) {
        break missingId;
      }

      id = R.id.dstv_imagepicker;
      // The cast runs before the null check, so a view of another class at this id throws
      // ClassCastException rather than the missing-view error.
      ImagePickerRecyclerView dstvImagepicker = (ImagePickerRecyclerView) rootView.findViewById(id);
      if (dstvImagepicker == null) {
        break missingId;
      }

      id = R.id.dstv_img;
      ImageView dstvImg = (ImageView) rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      EditText dstvLabel = (EditText) rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_more_group;
      LinearLayout dstvMoreGroup = (LinearLayout) rootView.findViewById(id);
      if (dstvMoreGroup == null) {
        break missingId;
      }

      id = R.id.dstv_more_img;
      ImageView dstvMoreImg = (ImageView) rootView.findViewById(id);
      if (dstvMoreImg == null) {
        break missingId;
      }

      id = R.id.dstv_more_label;
      TextView dstvMoreLabel = (TextView) rootView.findViewById(id);
      if (dstvMoreLabel == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = (TextView) rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      id = R.id.dstv_name2;
      TextView dstvName2 = (TextView) rootView.findViewById(id);
      if (dstvName2 == null) {
        break missingId;
      }

      id = R.id.dstv_name3;
      TextView dstvName3 = (TextView) rootView.findViewById(id);
      if (dstvName3 == null) {
        break missingId;
      }

      id = R.id.dstv_recyclerview;
      RecyclerView dstvRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (dstvRecyclerview == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = (TextView) rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = (TextView) rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = (TextView) rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after every child was found, so a root of another
      // class fails here.
      return new DelegateSelectTypeViewBinding((LinearLayout) rootView, dstvGroup1, dstvGroup2,
          dstvGroup3, dstvImagepicker, dstvImg, dstvLabel, dstvMoreGroup, dstvMoreImg, dstvMoreLabel,
          dstvName, dstvName2, dstvName3, dstvRecyclerview, markMust, markMust2, markMust3);
    }
    // The name is looked up from the root's resources, using the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
