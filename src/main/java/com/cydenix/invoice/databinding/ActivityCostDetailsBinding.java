/*
 * Holds typed references to the views of the activity_cost_details layout so callers can reach
 * them without looking each one up. Either inflate overload creates the layout and hands its root
 * to bind, or bind is called directly on a tree that is already inflated. bind looks up all 41
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * Every field is final and assigned once, so a binding reflects the view tree as it was when
 * bound. If any id is not found under the root, no binding is created and a NullPointerException
 * names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Meets the ViewBinding contract by returning the RelativeLayout root from getRoot. Instances come
 * only from the static factories, because the constructor is private.
 */
public final class ActivityCostDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acdBaoxiao;

  @NonNull
  public final TextView acdCity;

  @NonNull
  public final TextView acdDate;

  @NonNull
  public final TextView acdDelete;

  @NonNull
  public final TextView acdEdit;

  @NonNull
  public final LinearLayout acdFapiaoGroup1;

  @NonNull
  public final LinearLayout acdFapiaoGroup2;

  @NonNull
  public final RecyclerView acdFapiaoRecyclerview;

  @NonNull
  public final LinearLayout acdFujianGroup1;

  @NonNull
  public final LinearLayout acdFujianGroup2;

  /**
   * Typed as ImagePickerRecyclerView, so the view with this id in the layout must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final ImagePickerRecyclerView acdFujianImage;

  @NonNull
  public final SimpleDraweeView acdImg;

  @NonNull
  public final TextView acdMoney;

  @NonNull
  public final TextView acdName;

  @NonNull
  public final TextView acdNumber1;

  @NonNull
  public final TextView acdNumber2;

  @NonNull
  public final TextView acdOriginalName;

  @NonNull
  public final TextView acdReason;

  @NonNull
  public final TextView acdState;

  @NonNull
  public final TextView acdStayDate;

  @NonNull
  public final LinearLayout acdStayGroup1;

  @NonNull
  public final LinearLayout acdStayGroup2;

  @NonNull
  public final TextView acdStayHouse;

  @NonNull
  public final TextView acdTrainChufa;

  @NonNull
  public final TextView acdTrainChufaLabel;

  @NonNull
  public final LinearLayout acdTrainGroup1;

  @NonNull
  public final LinearLayout acdTrainGroup2;

  @NonNull
  public final TextView acdTrainLeixing;

  @NonNull
  public final LinearLayout acdTrainLeixingGroup;

  @NonNull
  public final TextView acdTrainLeixingLabel;

  @NonNull
  public final TextView acdTrainMudi;

  @NonNull
  public final TextView acdTrainMudiLabel;

  @NonNull
  public final TextView acdTrainShijian;

  @NonNull
  public final LinearLayout acdTrainShijianGroup;

  @NonNull
  public final TextView acdTrainShijianLabel;

  @NonNull
  public final TextView acdTrainTitle;

  @NonNull
  public final TextView acdTvInvoiceType;

  @NonNull
  public final TextView acdTvTax;

  @NonNull
  public final LinearLayout acdsGroup;

  @NonNull
  public final LinearLayout arcLayoutGroup;

  @NonNull
  public final TextView costDetailTvCtripTip;

  private ActivityCostDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acdBaoxiao, @NonNull TextView acdCity, @NonNull TextView acdDate,
      @NonNull TextView acdDelete, @NonNull TextView acdEdit,
      @NonNull LinearLayout acdFapiaoGroup1, @NonNull LinearLayout acdFapiaoGroup2,
      @NonNull RecyclerView acdFapiaoRecyclerview, @NonNull LinearLayout acdFujianGroup1,
      @NonNull LinearLayout acdFujianGroup2, @NonNull ImagePickerRecyclerView acdFujianImage,
      @NonNull SimpleDraweeView acdImg, @NonNull TextView acdMoney, @NonNull TextView acdName,
      @NonNull TextView acdNumber1, @NonNull TextView acdNumber2,
      @NonNull TextView acdOriginalName, @NonNull TextView acdReason, @NonNull TextView acdState,
      @NonNull TextView acdStayDate, @NonNull LinearLayout acdStayGroup1,
      @NonNull LinearLayout acdStayGroup2, @NonNull TextView acdStayHouse,
      @NonNull TextView acdTrainChufa, @NonNull TextView acdTrainChufaLabel,
      @NonNull LinearLayout acdTrainGroup1, @NonNull LinearLayout acdTrainGroup2,
      @NonNull TextView acdTrainLeixing, @NonNull LinearLayout acdTrainLeixingGroup,
      @NonNull TextView acdTrainLeixingLabel, @NonNull TextView acdTrainMudi,
      @NonNull TextView acdTrainMudiLabel, @NonNull TextView acdTrainShijian,
      @NonNull LinearLayout acdTrainShijianGroup, @NonNull TextView acdTrainShijianLabel,
      @NonNull TextView acdTrainTitle, @NonNull TextView acdTvInvoiceType,
      @NonNull TextView acdTvTax, @NonNull LinearLayout acdsGroup,
      @NonNull LinearLayout arcLayoutGroup, @NonNull TextView costDetailTvCtripTip) {
    this.rootView = rootView;
    this.acdBaoxiao = acdBaoxiao;
    this.acdCity = acdCity;
    this.acdDate = acdDate;
    this.acdDelete = acdDelete;
    this.acdEdit = acdEdit;
    this.acdFapiaoGroup1 = acdFapiaoGroup1;
    this.acdFapiaoGroup2 = acdFapiaoGroup2;
    this.acdFapiaoRecyclerview = acdFapiaoRecyclerview;
    this.acdFujianGroup1 = acdFujianGroup1;
    this.acdFujianGroup2 = acdFujianGroup2;
    this.acdFujianImage = acdFujianImage;
    this.acdImg = acdImg;
    this.acdMoney = acdMoney;
    this.acdName = acdName;
    this.acdNumber1 = acdNumber1;
    this.acdNumber2 = acdNumber2;
    this.acdOriginalName = acdOriginalName;
    this.acdReason = acdReason;
    this.acdState = acdState;
    this.acdStayDate = acdStayDate;
    this.acdStayGroup1 = acdStayGroup1;
    this.acdStayGroup2 = acdStayGroup2;
    this.acdStayHouse = acdStayHouse;
    this.acdTrainChufa = acdTrainChufa;
    this.acdTrainChufaLabel = acdTrainChufaLabel;
    this.acdTrainGroup1 = acdTrainGroup1;
    this.acdTrainGroup2 = acdTrainGroup2;
    this.acdTrainLeixing = acdTrainLeixing;
    this.acdTrainLeixingGroup = acdTrainLeixingGroup;
    this.acdTrainLeixingLabel = acdTrainLeixingLabel;
    this.acdTrainMudi = acdTrainMudi;
    this.acdTrainMudiLabel = acdTrainMudiLabel;
    this.acdTrainShijian = acdTrainShijian;
    this.acdTrainShijianGroup = acdTrainShijianGroup;
    this.acdTrainShijianLabel = acdTrainShijianLabel;
    this.acdTrainTitle = acdTrainTitle;
    this.acdTvInvoiceType = acdTvInvoiceType;
    this.acdTvTax = acdTvTax;
    this.acdsGroup = acdsGroup;
    this.arcLayoutGroup = arcLayoutGroup;
    this.costDetailTvCtripTip = costDetailTvCtripTip;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false means it is
    // added nowhere. The caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params are built from it. With attachToRoot true,
    // LayoutInflater would return the parent instead of the inflated view, so attaching by hand
    // keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_cost_details, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id is reported only after the view is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout containing all the required
   * ids. It neither inflates nor attaches anything.
   */
  @NonNull
  public static ActivityCostDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failure a single exit. Each lookup that returns null breaks out of
    // the block, skipping the return, and control falls through to the throw below. id is
    // overwritten before each lookup, so at a break it still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if acd_baoxiao is
      // found but acd_city is not, id equals R.id.acd_city at the break and no later id is
      // searched.
      id = R.id.acd_baoxiao;
      // findViewById checks rootView itself and all its descendants. Its generic result is cast to
      // TextView at this assignment, so a view with this id but of another class fails with
      // ClassCastException rather than breaking out.
      TextView acdBaoxiao = rootView.findViewById(id);
      if (acdBaoxiao == null) {
        break missingId;
      }

      id = R.id.acd_city;
      TextView acdCity = rootView.findViewById(id);
      if (acdCity == null) {
        break missingId;
      }

      id = R.id.acd_date;
      TextView acdDate = rootView.findViewById(id);
      if (acdDate == null) {
        break missingId;
      }

      id = R.id.acd_delete;
      TextView acdDelete = rootView.findViewById(id);
      if (acdDelete == null) {
        break missingId;
      }

      id = R.id.acd_edit;
      TextView acdEdit = rootView.findViewById(id);
      if (acdEdit == null) {
        break missingId;
      }

      id = R.id.acd_fapiao_group1;
      LinearLayout acdFapiaoGroup1 = rootView.findViewById(id);
      if (acdFapiaoGroup1 == null) {
        break missingId;
      }

      id = R.id.acd_fapiao_group2;
      LinearLayout acdFapiaoGroup2 = rootView.findViewById(id);
      if (acdFapiaoGroup2 == null) {
        break missingId;
      }

      id = R.id.acd_fapiao_recyclerview;
      RecyclerView acdFapiaoRecyclerview = rootView.findViewById(id);
      if (acdFapiaoRecyclerview == null) {
        break missingId;
      }

      id = R.id.acd_fujian_group1;
      LinearLayout acdFujianGroup1 = rootView.findViewById(id);
      if (acdFujianGroup1 == null) {
        break missingId;
      }

      id = R.id.acd_fujian_group2;
      LinearLayout acdFujianGroup2 = rootView.findViewById(id);
      if (acdFujianGroup2 == null) {
        break missingId;
      }

      id = R.id.acd_fujian_image;
      // Same pattern with a custom view class: a match found here must be an
      // ImagePickerRecyclerView, or the assignment throws.
      ImagePickerRecyclerView acdFujianImage = rootView.findViewById(id);
      if (acdFujianImage == null) {
        break missingId;
      }

      id = R.id.acd_img;
      // SimpleDraweeView is Fresco's image view, so the view under acd_img must be that class or a
      // subclass.
      SimpleDraweeView acdImg = rootView.findViewById(id);
      if (acdImg == null) {
        break missingId;
      }

      id = R.id.acd_money;
      TextView acdMoney = rootView.findViewById(id);
      if (acdMoney == null) {
        break missingId;
      }

      id = R.id.acd_name;
      TextView acdName = rootView.findViewById(id);
      if (acdName == null) {
        break missingId;
      }

      id = R.id.acd_number1;
      TextView acdNumber1 = rootView.findViewById(id);
      if (acdNumber1 == null) {
        break missingId;
      }

      id = R.id.acd_number2;
      TextView acdNumber2 = rootView.findViewById(id);
      if (acdNumber2 == null) {
        break missingId;
      }

      id = R.id.acd_original_name;
      TextView acdOriginalName = rootView.findViewById(id);
      if (acdOriginalName == null) {
        break missingId;
      }

      id = R.id.acd_reason;
      TextView acdReason = rootView.findViewById(id);
      if (acdReason == null) {
        break missingId;
      }

      id = R.id.acd_state;
      TextView acdState = rootView.findViewById(id);
      if (acdState == null) {
        break missingId;
      }

      id = R.id.acd_stay_date;
      TextView acdStayDate = rootView.findViewById(id);
      if (acdStayDate == null) {
        break missingId;
      }

      id = R.id.acd_stay_group1;
      LinearLayout acdStayGroup1 = rootView.findViewById(id);
      if (acdStayGroup1 == null) {
        break missingId;
      }

      id = R.id.acd_stay_group2;
      LinearLayout acdStayGroup2 = rootView.findViewById(id);
      if (acdStayGroup2 == null) {
        break missingId;
      }

      id = R.id.acd_stay_house;
      TextView acdStayHouse = rootView.findViewById(id);
      if (acdStayHouse == null) {
        break missingId;
      }

      id = R.id.acd_train_chufa;
      TextView acdTrainChufa = rootView.findViewById(id);
      if (acdTrainChufa == null) {
        break missingId;
      }

      id = R.id.acd_train_chufa_label;
      TextView acdTrainChufaLabel = rootView.findViewById(id);
      if (acdTrainChufaLabel == null) {
        break missingId;
      }

      id = R.id.acd_train_group1;
      LinearLayout acdTrainGroup1 = rootView.findViewById(id);
      if (acdTrainGroup1 == null) {
        break missingId;
      }

      id = R.id.acd_train_group2;
      LinearLayout acdTrainGroup2 = rootView.findViewById(id);
      if (acdTrainGroup2 == null) {
        break missingId;
      }

      id = R.id.acd_train_leixing;
      TextView acdTrainLeixing = rootView.findViewById(id);
      if (acdTrainLeixing == null) {
        break missingId;
      }

      id = R.id.acd_train_leixing_group;
      LinearLayout acdTrainLeixingGroup = rootView.findViewById(id);
      if (acdTrainLeixingGroup == null) {
        break missingId;
      }

      id = R.id.acd_train_leixing_label;
      TextView acdTrainLeixingLabel = rootView.findViewById(id);
      if (acdTrainLeixingLabel == null) {
        break missingId;
      }

      id = R.id.acd_train_mudi;
      TextView acdTrainMudi = rootView.findViewById(id);
      if (acdTrainMudi == null) {
        break missingId;
      }

      id = R.id.acd_train_mudi_label;
      TextView acdTrainMudiLabel = rootView.findViewById(id);
      if (acdTrainMudiLabel == null) {
        break missingId;
      }

      id = R.id.acd_train_shijian;
      TextView acdTrainShijian = rootView.findViewById(id);
      if (acdTrainShijian == null) {
        break missingId;
      }

      id = R.id.acd_train_shijian_group;
      LinearLayout acdTrainShijianGroup = rootView.findViewById(id);
      if (acdTrainShijianGroup == null) {
        break missingId;
      }

      id = R.id.acd_train_shijian_label;
      TextView acdTrainShijianLabel = rootView.findViewById(id);
      if (acdTrainShijianLabel == null) {
        break missingId;
      }

      id = R.id.acd_train_title;
      TextView acdTrainTitle = rootView.findViewById(id);
      if (acdTrainTitle == null) {
        break missingId;
      }

      id = R.id.acd_tv_invoice_type;
      TextView acdTvInvoiceType = rootView.findViewById(id);
      if (acdTvInvoiceType == null) {
        break missingId;
      }

      id = R.id.acd_tv_tax;
      TextView acdTvTax = rootView.findViewById(id);
      if (acdTvTax == null) {
        break missingId;
      }

      id = R.id.acds_group;
      LinearLayout acdsGroup = rootView.findViewById(id);
      if (acdsGroup == null) {
        break missingId;
      }

      id = R.id.arc_layout_group;
      LinearLayout arcLayoutGroup = rootView.findViewById(id);
      if (arcLayoutGroup == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means all 41 child views were found under
      // the root.
      id = R.id.cost_detail_tv_ctrip_tip;
      TextView costDetailTvCtripTip = rootView.findViewById(id);
      if (costDetailTvCtripTip == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after every lookup has
      // succeeded. A root of another class therefore throws ClassCastException, not the
      // missing-view error, and only when no id is missing.
      return new ActivityCostDetailsBinding((RelativeLayout) rootView, acdBaoxiao, acdCity,
          acdDate, acdDelete, acdEdit, acdFapiaoGroup1, acdFapiaoGroup2, acdFapiaoRecyclerview,
          acdFujianGroup1, acdFujianGroup2, acdFujianImage, acdImg, acdMoney, acdName, acdNumber1,
          acdNumber2, acdOriginalName, acdReason, acdState, acdStayDate, acdStayGroup1, acdStayGroup2,
          acdStayHouse, acdTrainChufa, acdTrainChufaLabel, acdTrainGroup1, acdTrainGroup2,
          acdTrainLeixing, acdTrainLeixingGroup, acdTrainLeixingLabel, acdTrainMudi, acdTrainMudiLabel,
          acdTrainShijian, acdTrainShijianGroup, acdTrainShijianLabel, acdTrainTitle, acdTvInvoiceType,
          acdTvTax, acdsGroup, arcLayoutGroup, costDetailTvCtripTip);
    }
    // This line is reached only through a break, so id is always assigned at this point.
    // getResourceName turns the numeric id into its package:type/name form for a readable message,
    // for example "com.cydenix.invoice:id/acd_city".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces inside bind, before any field could be read. The message is the fixed
    // prefix followed by the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
