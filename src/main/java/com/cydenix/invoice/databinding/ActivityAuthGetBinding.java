/*
 * Binds R.layout.activity_auth_get, whose root LinearLayout holds three numbered sets of
 * RelativeLayout group, View line and TextView label, plus a ViewPager. The inflate overloads
 * create the tree and call bind, which resolves all ten children by id and fails on the first one
 * absent. The numbered sets are independent fields; nothing here links group1 to line1 or txt1.
 * Any such coupling is up to the code that uses the binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

public final class ActivityAuthGetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aagGroup1;

  @NonNull
  public final RelativeLayout aagGroup2;

  @NonNull
  public final RelativeLayout aagGroup3;

  /**
   * Plain View fields: the lookup does not check their concrete class, so any view type under
   * these ids is accepted.
   */
  @NonNull
  public final View aagLine1;

  @NonNull
  public final View aagLine2;

  @NonNull
  public final View aagLine3;

  @NonNull
  public final TextView aagTxt1;

  @NonNull
  public final TextView aagTxt2;

  @NonNull
  public final TextView aagTxt3;

  /**
   * The only ViewPager in the layout; bind requires it under aag_viewpager.
   */
  @NonNull
  public final ViewPager aagViewpager;

  /**
   * Parameters come in same-typed triples, so they bind by position alone. Passing aagGroup2 where
   * aagGroup1 is expected would compile and silently mislabel the fields.
   */
  private ActivityAuthGetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aagGroup1, @NonNull RelativeLayout aagGroup2,
      @NonNull RelativeLayout aagGroup3, @NonNull View aagLine1, @NonNull View aagLine2,
      @NonNull View aagLine3, @NonNull TextView aagTxt1, @NonNull TextView aagTxt2,
      @NonNull TextView aagTxt3, @NonNull ViewPager aagViewpager) {
    this.rootView = rootView;
    this.aagGroup1 = aagGroup1;
    this.aagGroup2 = aagGroup2;
    this.aagGroup3 = aagGroup3;
    this.aagLine1 = aagLine1;
    this.aagLine2 = aagLine2;
    this.aagLine3 = aagLine3;
    this.aagTxt1 = aagTxt1;
    this.aagTxt2 = aagTxt2;
    this.aagTxt3 = aagTxt3;
    this.aagViewpager = aagViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only informs layout params. The branch below does the
    // attaching and therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still identifies the first missing
    // view. Example: with aag_line2 absent, lookups stop there and aag_line3 onward are never
    // checked.
    missingId: {
      id = R.id.aag_group1;
      // A view under this id that is not a RelativeLayout fails with ClassCastException at
      // assignment, not with the missing-id message.
      RelativeLayout aagGroup1 = rootView.findViewById(id);
      if (aagGroup1 == null) {
        break missingId;
      }

      id = R.id.aag_group2;
      RelativeLayout aagGroup2 = rootView.findViewById(id);
      if (aagGroup2 == null) {
        break missingId;
      }

      id = R.id.aag_group3;
      RelativeLayout aagGroup3 = rootView.findViewById(id);
      if (aagGroup3 == null) {
        break missingId;
      }

      id = R.id.aag_line1;
      View aagLine1 = rootView.findViewById(id);
      if (aagLine1 == null) {
        break missingId;
      }

      id = R.id.aag_line2;
      View aagLine2 = rootView.findViewById(id);
      if (aagLine2 == null) {
        break missingId;
      }

      id = R.id.aag_line3;
      View aagLine3 = rootView.findViewById(id);
      if (aagLine3 == null) {
        break missingId;
      }

      id = R.id.aag_txt1;
      TextView aagTxt1 = rootView.findViewById(id);
      if (aagTxt1 == null) {
        break missingId;
      }

      id = R.id.aag_txt2;
      TextView aagTxt2 = rootView.findViewById(id);
      if (aagTxt2 == null) {
        break missingId;
      }

      id = R.id.aag_txt3;
      TextView aagTxt3 = rootView.findViewById(id);
      if (aagTxt3 == null) {
        break missingId;
      }

      id = R.id.aag_viewpager;
      ViewPager aagViewpager = rootView.findViewById(id);
      if (aagViewpager == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameters exactly, since the compiler cannot
      // distinguish same-typed views.
      return new ActivityAuthGetBinding((LinearLayout) rootView, aagGroup1, aagGroup2, aagGroup3,
          aagLine1, aagLine2, aagLine3, aagTxt1, aagTxt2, aagTxt3, aagViewpager);
    }
    // Converts the failing numeric id into its resource name so the thrown message identifies the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
