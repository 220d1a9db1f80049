/*
 * Binds the part_time_department_item layout, whose root is a CardView, to seventeen typed fields:
 * one ImageView, four LinearLayouts, nine TextViews and three plain Views. inflate creates the
 * layout detached, optionally attaches it, and passes the root to bind. bind resolves every field
 * by ID in declaration order and builds the holder only when all are found; the first missing ID
 * ends the search and is reported by resource name. Fields are final, so one instance always
 * refers to the same views.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class PartTimeDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView mCompany;

  /**
   * Each of the four LinearLayout fields sits beside two TextViews sharing its prefix, but bind
   * resolves all of them independently from the root, so nothing here checks that those TextViews
   * are children of that layout.
   */
  @NonNull
  public final LinearLayout mCompanyLayout;

  @NonNull
  public final TextView mCompanyText;

  @NonNull
  public final TextView mDepartment;

  @NonNull
  public final LinearLayout mDepartmentLayout;

  @NonNull
  public final TextView mDepartmentText;

  @NonNull
  public final TextView mDirectSuperior;

  @NonNull
  public final LinearLayout mDirectSuperiorLayout;

  @NonNull
  public final TextView mDirectSuperiorText;

  /**
   * mLine1 to mLine3 are typed as plain View, so callers get only View methods on them without a
   * cast.
   */
  @NonNull
  public final View mLine1;

  @NonNull
  public final View mLine2;

  @NonNull
  public final View mLine3;

  @NonNull
  public final TextView mPost;

  @NonNull
  public final LinearLayout mPostLayout;

  @NonNull
  public final TextView mPostText;

  @NonNull
  public final TextView mTitle;

  /**
   * Parameters follow the same order as the lookups in bind; adding a view means changing the
   * field, this signature and the constructor call in bind together.
   */
  private PartTimeDepartmentItemBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull TextView mCompany, @NonNull LinearLayout mCompanyLayout,
      @NonNull TextView mCompanyText, @NonNull TextView mDepartment,
      @NonNull LinearLayout mDepartmentLayout, @NonNull TextView mDepartmentText,
      @NonNull TextView mDirectSuperior, @NonNull LinearLayout mDirectSuperiorLayout,
      @NonNull TextView mDirectSuperiorText, @NonNull View mLine1, @NonNull View mLine2,
      @NonNull View mLine3, @NonNull TextView mPost, @NonNull LinearLayout mPostLayout,
      @NonNull TextView mPostText, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.mCompany = mCompany;
    this.mCompanyLayout = mCompanyLayout;
    this.mCompanyText = mCompanyText;
    this.mDepartment = mDepartment;
    this.mDepartmentLayout = mDepartmentLayout;
    this.mDepartmentText = mDepartmentText;
    this.mDirectSuperior = mDirectSuperior;
    this.mDirectSuperiorLayout = mDirectSuperiorLayout;
    this.mDirectSuperiorText = mDirectSuperiorText;
    this.mLine1 = mLine1;
    this.mLine2 = mLine2;
    this.mLine3 = mLine3;
    this.mPost = mPost;
    this.mPostLayout = mPostLayout;
    this.mPostText = mPostText;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTimeDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTimeDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the CardView root itself while the parent, if any, still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.part_time_department_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTimeDepartmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in field order and stop at the first null; if mLine2 is absent, eleven
    // lookups succeed, id ends as R.id.mLine2, and mLine3 onward are never searched.
    missingId: {
      id = R.id.iv_more;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // of another type under this ID throws ClassCastException rather than reaching the null
      // check.
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mCompany;
      TextView mCompany = rootView.findViewById(id);
      if (mCompany == null) {
        break missingId;
      }

      id = R.id.mCompanyLayout;
      LinearLayout mCompanyLayout = rootView.findViewById(id);
      if (mCompanyLayout == null) {
        break missingId;
      }

      id = R.id.mCompanyText;
      TextView mCompanyText = rootView.findViewById(id);
      if (mCompanyText == null) {
        break missingId;
      }

      id = R.id.mDepartment;
      TextView mDepartment = rootView.findViewById(id);
      if (mDepartment == null) {
        break missingId;
      }

      id = R.id.mDepartmentLayout;
      LinearLayout mDepartmentLayout = rootView.findViewById(id);
      if (mDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.mDepartmentText;
      TextView mDepartmentText = rootView.findViewById(id);
      if (mDepartmentText == null) {
        break missingId;
      }

      id = R.id.mDirectSuperior;
      TextView mDirectSuperior = rootView.findViewById(id);
      if (mDirectSuperior == null) {
        break missingId;
      }

      id = R.id.mDirectSuperiorLayout;
      LinearLayout mDirectSuperiorLayout = rootView.findViewById(id);
      if (mDirectSuperiorLayout == null) {
        break missingId;
      }

      id = R.id.mDirectSuperiorText;
      TextView mDirectSuperiorText = rootView.findViewById(id);
      if (mDirectSuperiorText == null) {
        break missingId;
      }

      // Declared as View, so any view type carrying this ID satisfies the lookup.
      id = R.id.mLine1;
      View mLine1 = rootView.findViewById(id);
      if (mLine1 == null) {
        break missingId;
      }

      id = R.id.mLine2;
      View mLine2 = rootView.findViewById(id);
      if (mLine2 == null) {
        break missingId;
      }

      id = R.id.mLine3;
      View mLine3 = rootView.findViewById(id);
      if (mLine3 == null) {
        break missingId;
      }

      id = R.id.mPost;
      TextView mPost = rootView.findViewById(id);
      if (mPost == null) {
        break missingId;
      }

      id = R.id.mPostLayout;
      LinearLayout mPostLayout = rootView.findViewById(id);
      if (mPostLayout == null) {
        break missingId;
      }

      id = R.id.mPostText;
      TextView mPostText = rootView.findViewById(id);
      if (mPostText == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all seventeen views are found, so a root of another type
      // throws ClassCastException here, not the missing-view exception.
      return new PartTimeDepartmentItemBinding((CardView) rootView, ivMore, mCompany, mCompanyLayout,
          mCompanyText, mDepartment, mDepartmentLayout, mDepartmentText, mDirectSuperior,
          mDirectSuperiorLayout, mDirectSuperiorText, mLine1, mLine2, mLine3, mPost, mPostLayout,
          mPostText, mTitle);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
