/*
 * Wraps the department_delegate_layout view tree so callers get typed references to its five child
 * views without repeated lookups. Callers either inflate the layout, which builds the tree and
 * hands it to bind, or call bind directly on a tree that already exists. bind finds each child,
 * fails fast with the resource name of the first absent one, and otherwise stores them all with
 * the root in an instance whose fields never change.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DepartmentDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final EditText dstvLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView markMust;

  /**
   * Private, so every instance comes from bind and therefore holds only non-null views found under
   * rootView.
   */
  private DepartmentDelegateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dstvGroup1, @NonNull ImageView dstvImg, @NonNull EditText dstvLabel,
      @NonNull TextView dstvName, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.dstvGroup1 = dstvGroup1;
    this.dstvImg = dstvImg;
    this.dstvLabel = dstvLabel;
    this.dstvName = dstvName;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout width and height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so the parent only supplies LayoutParams and bind
    // receives the layout's own root rather than the parent. Attaching is done by hand below, so a
    // true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.department_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentDelegateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dstv_group1;
      LinearLayout dstvGroup1 = rootView.findViewById(id);
      if (dstvGroup1 == null) {
        break missingId;
      }

      id = R.id.dstv_img;
      ImageView dstvImg = rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      EditText dstvLabel = rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DepartmentDelegateLayoutBinding((LinearLayout) rootView, dstvGroup1, dstvImg,
          dstvLabel, dstvName, markMust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
