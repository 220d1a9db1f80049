/*
 * Holds typed references to seven views in the activity_apply_all layout under a LinearLayout
 * root: three RecyclerViews, two LinearLayouts and two TextViews. Both inflate overloads lead into
 * bind, which resolves the ids one by one in alphabetical order. It constructs the binding only
 * after all seven are found. Because the fields are final, each one refers to the same view for
 * the lifetime of the binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityApplyAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyAllRecyclerview;

  @NonNull
  public final LinearLayout applyLyEditMe;

  @NonNull
  public final RecyclerView applyLyEditMeRecyclerview;

  @NonNull
  public final LinearLayout applyLyMe;

  @NonNull
  public final RecyclerView applyLyMeRecyclerview;

  @NonNull
  public final TextView applyTvAllTitle;

  @NonNull
  public final TextView applyTvEdit;

  /**
   * The LinearLayout and RecyclerView parameters for applyLyEditMe and applyLyMe alternate with
   * matching types, so the call in bind must keep this exact order or the two groups would be
   * swapped without a compile error.
   */
  private ActivityApplyAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyAllRecyclerview, @NonNull LinearLayout applyLyEditMe,
      @NonNull RecyclerView applyLyEditMeRecyclerview, @NonNull LinearLayout applyLyMe,
      @NonNull RecyclerView applyLyMeRecyclerview, @NonNull TextView applyTvAllTitle,
      @NonNull TextView applyTvEdit) {
    this.rootView = rootView;
    this.applyAllRecyclerview = applyAllRecyclerview;
    this.applyLyEditMe = applyLyEditMe;
    this.applyLyEditMeRecyclerview = applyLyEditMeRecyclerview;
    this.applyLyMe = applyLyMe;
    this.applyLyMeRecyclerview = applyLyMeRecyclerview;
    this.applyTvAllTitle = applyTvAllTitle;
    this.applyTvEdit = applyTvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root receives no LayoutParams, so its layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be generated; attaching happens
    // through addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.apply_all_recyclerview;
      RecyclerView applyAllRecyclerview = rootView.findViewById(id);
      if (applyAllRecyclerview == null) {
        break missingId;
      }

      id = R.id.apply_ly_edit_me;
      LinearLayout applyLyEditMe = rootView.findViewById(id);
      if (applyLyEditMe == null) {
        break missingId;
      }

      // This id is looked up from the root, not from applyLyEditMe, so it is found wherever it
      // sits in the tree, provided no earlier view with the same id comes first in the search.
      id = R.id.apply_ly_edit_me_recyclerview;
      RecyclerView applyLyEditMeRecyclerview = rootView.findViewById(id);
      if (applyLyEditMeRecyclerview == null) {
        break missingId;
      }

      id = R.id.apply_ly_me;
      LinearLayout applyLyMe = rootView.findViewById(id);
      if (applyLyMe == null) {
        break missingId;
      }

      id = R.id.apply_ly_me_recyclerview;
      RecyclerView applyLyMeRecyclerview = rootView.findViewById(id);
      if (applyLyMeRecyclerview == null) {
        break missingId;
      }

      id = R.id.apply_tv_all_title;
      TextView applyTvAllTitle = rootView.findViewById(id);
      if (applyTvAllTitle == null) {
        break missingId;
      }

      id = R.id.apply_tv_edit;
      TextView applyTvEdit = rootView.findViewById(id);
      if (applyTvEdit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a different root class throws
      // ClassCastException even when all seven ids were found.
      return new ActivityApplyAllBinding((LinearLayout) rootView, applyAllRecyclerview,
          applyLyEditMe, applyLyEditMeRecyclerview, applyLyMe, applyLyMeRecyclerview,
          applyTvAllTitle, applyTvEdit);
    }
    // The message names only the first missing id in lookup order; for example, an absent
    // apply_ly_me hides any later missing apply_tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
