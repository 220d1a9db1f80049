/*
 * Gives typed access to the 23 views that the activity_amount_distribution layout must contain
 * below its ConstraintLayout root: three ImageViews, three LinearLayouts, nine ConstraintLayouts,
 * one FrameLayout, one RecyclerView and six TextViews. The inflate overloads create the view tree
 * and pass it to bind, and bind can also be used on its own with a tree inflated elsewhere. bind
 * resolves every id before calling the private constructor, so a binding exists only when all 23
 * lookups succeeded. Its final fields then keep pointing at those same views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityAmountDistributionBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot, which narrows
   * the View return type declared by ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconOne;

  @NonNull
  public final ImageView imgIconThree;

  @NonNull
  public final ImageView imgIconTwo;

  @NonNull
  public final LinearLayout layoutDepartmentMain;

  @NonNull
  public final ConstraintLayout layoutDepartmentOne;

  @NonNull
  public final ConstraintLayout layoutDepartmentThree;

  @NonNull
  public final ConstraintLayout layoutDepartmentTwo;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LinearLayout layoutProjectMain;

  @NonNull
  public final ConstraintLayout layoutProjectOne;

  @NonNull
  public final ConstraintLayout layoutProjectThree;

  @NonNull
  public final ConstraintLayout layoutProjectTwo;

  @NonNull
  public final LinearLayout layoutTypeFeeMain;

  @NonNull
  public final ConstraintLayout layoutTypeFeeOne;

  @NonNull
  public final ConstraintLayout layoutTypeFeeThree;

  @NonNull
  public final ConstraintLayout layoutTypeFeeTwo;

  /**
   * Bound from R.id.mRecyclerView, the one camel-case id here; the field name repeats it as is,
   * while the other fields correspond to snake_case ids such as layout_main.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Unlike the three tvPrice fields, this TextView has no One or Three counterpart among the
   * fields, and the same holds for tvProjectThree and tvTypeFeeOne.
   */
  @NonNull
  public final TextView tvDepartmentTwo;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvProjectThree;

  @NonNull
  public final TextView tvTypeFeeOne;

  /**
   * Takes the 23 views in the same alphabetical order as the fields. Many parameters share a type,
   * so swapping two ConstraintLayout or TextView arguments would still compile and silently mix up
   * fields; the call in bind must keep this order.
   */
  private ActivityAmountDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconOne, @NonNull ImageView imgIconThree, @NonNull ImageView imgIconTwo,
      @NonNull LinearLayout layoutDepartmentMain, @NonNull ConstraintLayout layoutDepartmentOne,
      @NonNull ConstraintLayout layoutDepartmentThree,
      @NonNull ConstraintLayout layoutDepartmentTwo, @NonNull FrameLayout layoutMain,
      @NonNull LinearLayout layoutProjectMain, @NonNull ConstraintLayout layoutProjectOne,
      @NonNull ConstraintLayout layoutProjectThree, @NonNull ConstraintLayout layoutProjectTwo,
      @NonNull LinearLayout layoutTypeFeeMain, @NonNull ConstraintLayout layoutTypeFeeOne,
      @NonNull ConstraintLayout layoutTypeFeeThree, @NonNull ConstraintLayout layoutTypeFeeTwo,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvDepartmentTwo,
      @NonNull TextView tvPriceOne, @NonNull TextView tvPriceThree, @NonNull TextView tvPriceTwo,
      @NonNull TextView tvProjectThree, @NonNull TextView tvTypeFeeOne) {
    this.rootView = rootView;
    this.imgIconOne = imgIconOne;
    this.imgIconThree = imgIconThree;
    this.imgIconTwo = imgIconTwo;
    this.layoutDepartmentMain = layoutDepartmentMain;
    this.layoutDepartmentOne = layoutDepartmentOne;
    this.layoutDepartmentThree = layoutDepartmentThree;
    this.layoutDepartmentTwo = layoutDepartmentTwo;
    this.layoutMain = layoutMain;
    this.layoutProjectMain = layoutProjectMain;
    this.layoutProjectOne = layoutProjectOne;
    this.layoutProjectThree = layoutProjectThree;
    this.layoutProjectTwo = layoutProjectTwo;
    this.layoutTypeFeeMain = layoutTypeFeeMain;
    this.layoutTypeFeeOne = layoutTypeFeeOne;
    this.layoutTypeFeeThree = layoutTypeFeeThree;
    this.layoutTypeFeeTwo = layoutTypeFeeTwo;
    this.mRecyclerView = mRecyclerView;
    this.tvDepartmentTwo = tvDepartmentTwo;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceTwo = tvPriceTwo;
    this.tvProjectThree = tvProjectThree;
    this.tvTypeFeeOne = tvTypeFeeOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmountDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container: no parent supplies LayoutParams, so the root's
    // layout_width and layout_height from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmountDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for generating layout parameters, because attachToParent
    // is handled by the addView below; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_amount_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 23 ids in alphabetical order. findViewById searches the whole subtree under
   * rootView, so a view nested at any depth is found. Assigning each result to a typed local casts
   * it, so an id naming a view of another class throws ClassCastException instead of reaching the
   * missing-id path.
   */
  @NonNull
  public static ActivityAmountDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only the first missing id is reported: if img_icon_one and tv_price_two are both absent,
      // the exception names img_icon_one and the later lookups never run.
      id = R.id.img_icon_one;
      ImageView imgIconOne = rootView.findViewById(id);
      if (imgIconOne == null) {
        break missingId;
      }

      id = R.id.img_icon_three;
      ImageView imgIconThree = rootView.findViewById(id);
      if (imgIconThree == null) {
        break missingId;
      }

      id = R.id.img_icon_two;
      ImageView imgIconTwo = rootView.findViewById(id);
      if (imgIconTwo == null) {
        break missingId;
      }

      id = R.id.layout_department_main;
      LinearLayout layoutDepartmentMain = rootView.findViewById(id);
      if (layoutDepartmentMain == null) {
        break missingId;
      }

      id = R.id.layout_department_one;
      ConstraintLayout layoutDepartmentOne = rootView.findViewById(id);
      if (layoutDepartmentOne == null) {
        break missingId;
      }

      id = R.id.layout_department_three;
      ConstraintLayout layoutDepartmentThree = rootView.findViewById(id);
      if (layoutDepartmentThree == null) {
        break missingId;
      }

      id = R.id.layout_department_two;
      ConstraintLayout layoutDepartmentTwo = rootView.findViewById(id);
      if (layoutDepartmentTwo == null) {
        break missingId;
      }

      // The view with id layout_main must be a FrameLayout; a LinearLayout with this id would be
      // found but fail the cast rather than break out of the block.
      id = R.id.layout_main;
      FrameLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_project_main;
      LinearLayout layoutProjectMain = rootView.findViewById(id);
      if (layoutProjectMain == null) {
        break missingId;
      }

      id = R.id.layout_project_one;
      ConstraintLayout layoutProjectOne = rootView.findViewById(id);
      if (layoutProjectOne == null) {
        break missingId;
      }

      id = R.id.layout_project_three;
      ConstraintLayout layoutProjectThree = rootView.findViewById(id);
      if (layoutProjectThree == null) {
        break missingId;
      }

      id = R.id.layout_project_two;
      ConstraintLayout layoutProjectTwo = rootView.findViewById(id);
      if (layoutProjectTwo == null) {
        break missingId;
      }

      id = R.id.layout_type_fee_main;
      LinearLayout layoutTypeFeeMain = rootView.findViewById(id);
      if (layoutTypeFeeMain == null) {
        break missingId;
      }

      id = R.id.layout_type_fee_one;
      ConstraintLayout layoutTypeFeeOne = rootView.findViewById(id);
      if (layoutTypeFeeOne == null) {
        break missingId;
      }

      id = R.id.layout_type_fee_three;
      ConstraintLayout layoutTypeFeeThree = rootView.findViewById(id);
      if (layoutTypeFeeThree == null) {
        break missingId;
      }

      id = R.id.layout_type_fee_two;
      ConstraintLayout layoutTypeFeeTwo = rootView.findViewById(id);
      if (layoutTypeFeeTwo == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_department_two;
      TextView tvDepartmentTwo = rootView.findViewById(id);
      if (tvDepartmentTwo == null) {
        break missingId;
      }

      id = R.id.tv_price_one;
      TextView tvPriceOne = rootView.findViewById(id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_price_three;
      TextView tvPriceThree = rootView.findViewById(id);
      if (tvPriceThree == null) {
        break missingId;
      }

      id = R.id.tv_price_two;
      TextView tvPriceTwo = rootView.findViewById(id);
      if (tvPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_project_three;
      TextView tvProjectThree = rootView.findViewById(id);
      if (tvProjectThree == null) {
        break missingId;
      }

      id = R.id.tv_type_fee_one;
      TextView tvTypeFeeOne = rootView.findViewById(id);
      if (tvTypeFeeOne == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; the root itself is
      // never looked up by id.
      return new ActivityAmountDistributionBinding((ConstraintLayout) rootView, imgIconOne,
          imgIconThree, imgIconTwo, layoutDepartmentMain, layoutDepartmentOne,
          layoutDepartmentThree, layoutDepartmentTwo, layoutMain, layoutProjectMain,
          layoutProjectOne, layoutProjectThree, layoutProjectTwo, layoutTypeFeeMain,
          layoutTypeFeeOne, layoutTypeFeeThree, layoutTypeFeeTwo, mRecyclerView, tvDepartmentTwo,
          tvPriceOne, tvPriceThree, tvPriceTwo, tvProjectThree, tvTypeFeeOne);
    }
    // For a missing tv_type_fee_one, the message ends with the full resource name in
    // package:id/tv_type_fee_one form rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads
    // receive either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
