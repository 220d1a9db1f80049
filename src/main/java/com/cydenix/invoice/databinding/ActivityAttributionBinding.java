/*
 * Binds the views of R.layout.activity_attribution: two ClearEditText inputs and a set of rows and
 * labels, with a LinearLayout as the root. The inflate overloads produce the view tree and pass
 * its root to bind. bind looks up all eleven children by id in a fixed order, and the first one
 * missing aborts binding with an exception naming it. On success the private constructor stores
 * every view in a final public field, so callers reach each view directly through the returned
 * object.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.ClearEditText;
import com.cydenix.invoice.R;

public final class ActivityAttributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText attributionEdNumber;

  @NonNull
  public final ClearEditText attributionEdRemark;

  @NonNull
  public final LinearLayout attributionLyCostType;

  @NonNull
  public final LinearLayout attributionLyUser;

  @NonNull
  public final TextView attributionTvCostType;

  @NonNull
  public final TextView attributionTvCostTypeTitle;

  @NonNull
  public final TextView attributionTvNumberTitle;

  @NonNull
  public final TextView attributionTvRemarkTitle;

  @NonNull
  public final TextView attributionTvScan;

  @NonNull
  public final TextView attributionTvUser;

  @NonNull
  public final TextView attributionTvUserTitle;

  /**
   * Most parameters share the TextView type, so they are matched purely by position. Swapping two
   * of them in the call from bind would still compile but would put the wrong view in a field.
   */
  private ActivityAttributionBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText attributionEdNumber, @NonNull ClearEditText attributionEdRemark,
      @NonNull LinearLayout attributionLyCostType, @NonNull LinearLayout attributionLyUser,
      @NonNull TextView attributionTvCostType, @NonNull TextView attributionTvCostTypeTitle,
      @NonNull TextView attributionTvNumberTitle, @NonNull TextView attributionTvRemarkTitle,
      @NonNull TextView attributionTvScan, @NonNull TextView attributionTvUser,
      @NonNull TextView attributionTvUserTitle) {
    // Fields are assigned one-to-one from the parameters; nothing is copied or looked up here, so
    // any checks must happen in bind first.
    this.rootView = rootView;
    this.attributionEdNumber = attributionEdNumber;
    this.attributionEdRemark = attributionEdRemark;
    this.attributionLyCostType = attributionLyCostType;
    this.attributionLyUser = attributionLyUser;
    this.attributionTvCostType = attributionTvCostType;
    this.attributionTvCostTypeTitle = attributionTvCostTypeTitle;
    this.attributionTvNumberTitle = attributionTvNumberTitle;
    this.attributionTvRemarkTitle = attributionTvRemarkTitle;
    this.attributionTvScan = attributionTvScan;
    this.attributionTvUser = attributionTvUser;
    this.attributionTvUserTitle = attributionTvUserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate never adds the view itself. Attaching happens only in the
    // explicit branch below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all id lookups; inflation alone does not verify that the layout contains the
    // expected views.
    return bind(root);
  }

  @NonNull
  public static ActivityAttributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed and id is overwritten before each one, so only the first
    // missing view is reported. Example: if attribution_tv_scan and attribution_tv_user are both
    // absent, the exception names attribution_tv_scan because that lookup runs first.
    missingId: {
      id = R.id.attribution_ed_number;
      // findViewById's return is assigned straight to the declared type, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      ClearEditText attributionEdNumber = rootView.findViewById(id);
      if (attributionEdNumber == null) {
        break missingId;
      }

      id = R.id.attribution_ed_remark;
      ClearEditText attributionEdRemark = rootView.findViewById(id);
      if (attributionEdRemark == null) {
        break missingId;
      }

      id = R.id.attribution_ly_cost_type;
      LinearLayout attributionLyCostType = rootView.findViewById(id);
      if (attributionLyCostType == null) {
        break missingId;
      }

      id = R.id.attribution_ly_user;
      LinearLayout attributionLyUser = rootView.findViewById(id);
      if (attributionLyUser == null) {
        break missingId;
      }

      id = R.id.attribution_tv_cost_type;
      TextView attributionTvCostType = rootView.findViewById(id);
      if (attributionTvCostType == null) {
        break missingId;
      }

      id = R.id.attribution_tv_cost_type_title;
      TextView attributionTvCostTypeTitle = rootView.findViewById(id);
      if (attributionTvCostTypeTitle == null) {
        break missingId;
      }

      id = R.id.attribution_tv_number_title;
      TextView attributionTvNumberTitle = rootView.findViewById(id);
      if (attributionTvNumberTitle == null) {
        break missingId;
      }

      id = R.id.attribution_tv_remark_title;
      TextView attributionTvRemarkTitle = rootView.findViewById(id);
      if (attributionTvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.attribution_tv_scan;
      TextView attributionTvScan = rootView.findViewById(id);
      if (attributionTvScan == null) {
        break missingId;
      }

      id = R.id.attribution_tv_user;
      TextView attributionTvUser = rootView.findViewById(id);
      if (attributionTvUser == null) {
        break missingId;
      }

      id = R.id.attribution_tv_user_title;
      TextView attributionTvUserTitle = rootView.findViewById(id);
      if (attributionTvUserTitle == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, because type
      // checking cannot tell the TextView arguments apart.
      return new ActivityAttributionBinding((LinearLayout) rootView, attributionEdNumber,
          attributionEdRemark, attributionLyCostType, attributionLyUser, attributionTvCostType,
          attributionTvCostTypeTitle, attributionTvNumberTitle, attributionTvRemarkTitle,
          attributionTvScan, attributionTvUser, attributionTvUserTitle);
    }
    // Reached only through a break, so id is the unresolved one; getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
