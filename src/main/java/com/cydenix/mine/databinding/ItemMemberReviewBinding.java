/*
 * Binds the item_member_review layout: a CardView root containing a ConstraintLayout named
 * layoutReview and eleven TextViews. These cover company, date, name and phone, each with a hint
 * label, plus state, agree and refuse texts. inflate creates the tree and passes it to bind. bind
 * finds all twelve children by ID in declaration order and builds the binding only when every one
 * is present. If any is absent, bind throws a NullPointerException carrying that view's resource
 * name.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ItemMemberReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout layoutReview;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyHint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  /**
   * Takes views already resolved in the same order bind looks them up. It checks nothing itself,
   * so only bind, after all lookups succeed, calls it.
   */
  private ItemMemberReviewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layoutReview, @NonNull TextView tvAgree,
      @NonNull TextView tvCompany, @NonNull TextView tvCompanyHint, @NonNull TextView tvDate,
      @NonNull TextView tvDateHint, @NonNull TextView tvName, @NonNull TextView tvNameHint,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint, @NonNull TextView tvRefuse,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.layoutReview = layoutReview;
    this.tvAgree = tvAgree;
    this.tvCompany = tvCompany;
    this.tvCompanyHint = tvCompanyHint;
    this.tvDate = tvDate;
    this.tvDateHint = tvDateHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; when false, parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_member_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run from layout_review to tv_state. With several views absent, the error names
      // only the earliest, so fixing one missing ID can expose the next on a later run.
      id = R.id.layout_review;
      // The assignment casts findViewById's generic result; if the view with this ID is another
      // class, a ClassCastException is thrown here instead of the missing-view error.
      ConstraintLayout layoutReview = rootView.findViewById(id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_hint;
      TextView tvCompanyHint = rootView.findViewById(id);
      if (tvCompanyHint == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_hint;
      TextView tvDateHint = rootView.findViewById(id);
      if (tvDateHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = rootView.findViewById(id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; all twelve children are known to be non-null at
      // this point.
      return new ItemMemberReviewBinding((CardView) rootView, layoutReview, tvAgree, tvCompany,
          tvCompanyHint, tvDate, tvDateHint, tvName, tvNameHint, tvPhone, tvPhoneHint, tvRefuse,
          tvState);
    }
    // getResourceName turns the last assigned id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
