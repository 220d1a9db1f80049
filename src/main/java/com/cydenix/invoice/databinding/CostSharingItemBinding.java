/*
 * Wraps one inflated cost_sharing_item layout and exposes its child views as typed, non-null
 * fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each of the 31 child ids
 * beneath the root and only then calls the private constructor. A missing id stops the lookup and
 * raises NullPointerException naming that id, so a built instance always holds every view.
 * Instances keep no other state and never change once built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.NullMenuEditText;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class CostSharingItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout apportionmentDepartmentLayout;

  @NonNull
  public final LinearLayout baseCurrencyLayout;

  /**
   * Typed as NullMenuEditText rather than EditText, so the lookup in bind casts to that subclass;
   * a plain EditText under base_input2 would throw ClassCastException there instead of the
   * missing-view NullPointerException.
   */
  @NonNull
  public final NullMenuEditText baseInput2;

  @NonNull
  public final TextView baseMust2;

  @NonNull
  public final TextView baseName2;

  @NonNull
  public final LinearLayout contributorLayout;

  @NonNull
  public final LinearLayout costSharingLayout;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView ddhvDelete;

  @NonNull
  public final NullMenuEditText dsivInput1;

  @NonNull
  public final NullMenuEditText dsivInput2;

  /**
   * dsivInput3 through dsivInput5 are plain EditText, unlike dsivInput1 and dsivInput2 above, so
   * any EditText or subclass under those ids satisfies the lookup.
   */
  @NonNull
  public final EditText dsivInput3;

  @NonNull
  public final EditText dsivInput4;

  @NonNull
  public final EditText dsivInput5;

  @NonNull
  public final TextView dsivName1;

  @NonNull
  public final TextView dsivName2;

  /**
   * Typed ImageView, like dstvImg2 and dstvImg3, so the view under dsiv_name3 must be an ImageView
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView dsivName3;

  @NonNull
  public final ImageView dstvImg2;

  @NonNull
  public final ImageView dstvImg3;

  @NonNull
  public final TextView dstvName1;

  @NonNull
  public final TextView dstvName4;

  @NonNull
  public final TextView dstvName5;

  @NonNull
  public final TextView fillBalance;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  @NonNull
  public final TextView markMust4;

  @NonNull
  public final TextView markMust5;

  @NonNull
  public final LinearLayout shareItemLayout;

  @NonNull
  public final LinearLayout sharingProportionLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * null-checked there. The parameter order must match the call at the end of bind exactly; many
   * neighbouring parameters share a type, so a swap would still compile but wire the wrong view to
   * a field.
   */
  private CostSharingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout apportionmentDepartmentLayout,
      @NonNull LinearLayout baseCurrencyLayout, @NonNull NullMenuEditText baseInput2,
      @NonNull TextView baseMust2, @NonNull TextView baseName2,
      @NonNull LinearLayout contributorLayout, @NonNull LinearLayout costSharingLayout,
      @NonNull TextView currencySymbol, @NonNull TextView ddhvDelete,
      @NonNull NullMenuEditText dsivInput1, @NonNull NullMenuEditText dsivInput2,
      @NonNull EditText dsivInput3, @NonNull EditText dsivInput4, @NonNull EditText dsivInput5,
      @NonNull TextView dsivName1, @NonNull TextView dsivName2, @NonNull ImageView dsivName3,
      @NonNull ImageView dstvImg2, @NonNull ImageView dstvImg3, @NonNull TextView dstvName1,
      @NonNull TextView dstvName4, @NonNull TextView dstvName5, @NonNull TextView fillBalance,
      @NonNull TextView itemTitle, @NonNull TextView markMust1, @NonNull TextView markMust2,
      @NonNull TextView markMust3, @NonNull TextView markMust4, @NonNull TextView markMust5,
      @NonNull LinearLayout shareItemLayout, @NonNull LinearLayout sharingProportionLayout) {
    this.rootView = rootView;
    this.apportionmentDepartmentLayout = apportionmentDepartmentLayout;
    this.baseCurrencyLayout = baseCurrencyLayout;
    this.baseInput2 = baseInput2;
    this.baseMust2 = baseMust2;
    this.baseName2 = baseName2;
    this.contributorLayout = contributorLayout;
    this.costSharingLayout = costSharingLayout;
    this.currencySymbol = currencySymbol;
    this.ddhvDelete = ddhvDelete;
    this.dsivInput1 = dsivInput1;
    this.dsivInput2 = dsivInput2;
    this.dsivInput3 = dsivInput3;
    this.dsivInput4 = dsivInput4;
    this.dsivInput5 = dsivInput5;
    this.dsivName1 = dsivName1;
    this.dsivName2 = dsivName2;
    this.dsivName3 = dsivName3;
    this.dstvImg2 = dstvImg2;
    this.dstvImg3 = dstvImg3;
    this.dstvName1 = dstvName1;
    this.dstvName4 = dstvName4;
    this.dstvName5 = dstvName5;
    this.fillBalance = fillBalance;
    this.itemTitle = itemTitle;
    this.markMust1 = markMust1;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
    this.markMust4 = markMust4;
    this.markMust5 = markMust5;
    this.shareItemLayout = shareItemLayout;
    this.sharingProportionLayout = sharingProportionLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so adding it to a container shows the
   * whole item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent: with a null parent the root gets no
   * layout params from a container, and nothing is attached.
   */
  @NonNull
  public static CostSharingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostSharingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent's type without adding it yet, so attaching stays under the control
    // of the flag below.
    View root = inflater.inflate(R.layout.cost_sharing_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as one from inflate; findViewById searches rootView
   * and all its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static CostSharingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are missing only the first one
      // here is reported. For example, if both dsiv_input1 and item_title are absent, id still
      // holds R.id.dsiv_input1 when the block is left.
      id = R.id.apportionment_department_layout;
      LinearLayout apportionmentDepartmentLayout = rootView.findViewById(id);
      if (apportionmentDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.baseCurrencyLayout;
      LinearLayout baseCurrencyLayout = rootView.findViewById(id);
      if (baseCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.base_input2;
      NullMenuEditText baseInput2 = rootView.findViewById(id);
      if (baseInput2 == null) {
        break missingId;
      }

      id = R.id.base_must2;
      TextView baseMust2 = rootView.findViewById(id);
      if (baseMust2 == null) {
        break missingId;
      }

      id = R.id.base_name2;
      TextView baseName2 = rootView.findViewById(id);
      if (baseName2 == null) {
        break missingId;
      }

      id = R.id.contributor_layout;
      LinearLayout contributorLayout = rootView.findViewById(id);
      if (contributorLayout == null) {
        break missingId;
      }

      id = R.id.costSharingLayout;
      LinearLayout costSharingLayout = rootView.findViewById(id);
      if (costSharingLayout == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = rootView.findViewById(id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.ddhv_delete;
      TextView ddhvDelete = rootView.findViewById(id);
      if (ddhvDelete == null) {
        break missingId;
      }

      id = R.id.dsiv_input1;
      NullMenuEditText dsivInput1 = rootView.findViewById(id);
      if (dsivInput1 == null) {
        break missingId;
      }

      id = R.id.dsiv_input2;
      NullMenuEditText dsivInput2 = rootView.findViewById(id);
      if (dsivInput2 == null) {
        break missingId;
      }

      id = R.id.dsiv_input3;
      EditText dsivInput3 = rootView.findViewById(id);
      if (dsivInput3 == null) {
        break missingId;
      }

      id = R.id.dsiv_input4;
      EditText dsivInput4 = rootView.findViewById(id);
      if (dsivInput4 == null) {
        break missingId;
      }

      id = R.id.dsiv_input5;
      EditText dsivInput5 = rootView.findViewById(id);
      if (dsivInput5 == null) {
        break missingId;
      }

      id = R.id.dsiv_name1;
      TextView dsivName1 = rootView.findViewById(id);
      if (dsivName1 == null) {
        break missingId;
      }

      id = R.id.dsiv_name2;
      TextView dsivName2 = rootView.findViewById(id);
      if (dsivName2 == null) {
        break missingId;
      }

      id = R.id.dsiv_name3;
      ImageView dsivName3 = rootView.findViewById(id);
      if (dsivName3 == null) {
        break missingId;
      }

      id = R.id.dstv_img2;
      ImageView dstvImg2 = rootView.findViewById(id);
      if (dstvImg2 == null) {
        break missingId;
      }

      id = R.id.dstv_img3;
      ImageView dstvImg3 = rootView.findViewById(id);
      if (dstvImg3 == null) {
        break missingId;
      }

      id = R.id.dstv_name1;
      TextView dstvName1 = rootView.findViewById(id);
      if (dstvName1 == null) {
        break missingId;
      }

      id = R.id.dstv_name4;
      TextView dstvName4 = rootView.findViewById(id);
      if (dstvName4 == null) {
        break missingId;
      }

      id = R.id.dstv_name5;
      TextView dstvName5 = rootView.findViewById(id);
      if (dstvName5 == null) {
        break missingId;
      }

      id = R.id.fill_balance;
      TextView fillBalance = rootView.findViewById(id);
      if (fillBalance == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.mark_must1;
      TextView markMust1 = rootView.findViewById(id);
      if (markMust1 == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      id = R.id.mark_must4;
      TextView markMust4 = rootView.findViewById(id);
      if (markMust4 == null) {
        break missingId;
      }

      id = R.id.mark_must5;
      TextView markMust5 = rootView.findViewById(id);
      if (markMust5 == null) {
        break missingId;
      }

      id = R.id.share_item_layout;
      LinearLayout shareItemLayout = rootView.findViewById(id);
      if (shareItemLayout == null) {
        break missingId;
      }

      id = R.id.sharingProportionLayout;
      LinearLayout sharingProportionLayout = rootView.findViewById(id);
      if (sharingProportionLayout == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast makes a root that is not a
      // ConstraintLayout fail with ClassCastException rather than the missing-view error.
      return new CostSharingItemBinding((ConstraintLayout) rootView, apportionmentDepartmentLayout,
          baseCurrencyLayout, baseInput2, baseMust2, baseName2, contributorLayout, costSharingLayout,
          currencySymbol, ddhvDelete, dsivInput1, dsivInput2, dsivInput3, dsivInput4, dsivInput5,
          dsivName1, dsivName2, dsivName3, dstvImg2, dstvImg3, dstvName1, dstvName4, dstvName5,
          fillBalance, itemTitle, markMust1, markMust2, markMust3, markMust4, markMust5,
          shareItemLayout, sharingProportionLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // dsiv_input1 yields a message ending in id/dsiv_input1; it throws Resources.NotFoundException
    // if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
