/*
 * Wraps the inflated activity_repayment_details layout in an object that holds a typed, non-null
 * reference to each required view, so callers use fields instead of repeated id lookups. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to a parent,
 * and then hand the root to bind. bind looks up every view by id in a fixed order and wraps three
 * included sub-layouts in their own binding classes. It builds the instance only when every view
 * is present; otherwise it throws a NullPointerException naming the first missing id. All fields
 * are final, so a built binding never changes.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MyEditTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityRepaymentDetailsBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aeaBottomGroup1;

  @NonNull
  public final NestedScrollView aeaScrollview;

  @NonNull
  public final TextView bankCard;

  @NonNull
  public final SimpleDraweeView bankLogo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView dstvImg;

  @NonNull
  public final View line2;

  /**
   * Holds a nested binding rather than the included view itself; the views inside that sub-layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final ApprovalProcessLayoutBinding mApprovalProcessLayout;

  /**
   * A nested binding from the components package, built in bind the same way as the
   * approval-process one.
   */
  @NonNull
  public final CommonLayoutBottomBinding mCommitLayout;

  @NonNull
  public final EditText mCostTypeInput;

  @NonNull
  public final LinearLayout mCostTypeLayout;

  @NonNull
  public final TextView mImaNumber;

  @NonNull
  public final ImagePickerRecyclerView mImagePicker;

  @NonNull
  public final LinearLayout mImagePickerLayout;

  @NonNull
  public final LinearLayout mMoreGroup;

  @NonNull
  public final ImageView mMoreImg;

  @NonNull
  public final TextView mMoreLabel;

  @NonNull
  public final TextView mName2;

  @NonNull
  public final MyEditTextView mRemarkView;

  @NonNull
  public final TextView markMust;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView receiveBankCard;

  @NonNull
  public final SimpleDraweeView receiveBankLogo;

  @NonNull
  public final TextView receiveBankName;

  @NonNull
  public final TextView repaymentDetailsAmount;

  @NonNull
  public final LinearLayout repaymentDetailsFileLayout;

  @NonNull
  public final TextView repaymentDetailsNumber;

  @NonNull
  public final ConstraintLayout repaymentDetailsNumberLayout;

  @NonNull
  public final LinearLayout repaymentDetailsReceivePaymentLayout;

  @NonNull
  public final LinearLayout repaymentDetailsRemarkLayout;

  @NonNull
  public final LinearLayout repaymentDetailsRepaymentBankLayout;

  /**
   * Another nested binding; its header views are reached through its fields rather than through
   * this class.
   */
  @NonNull
  public final DelegateDetailsHeaderViewBinding repaymentDetailsTopView;

  @NonNull
  public final View repaymentItemLine;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView yingfuPriceText;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references it has
   * already checked for null.
   */
  private ActivityRepaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aeaBottomGroup1, @NonNull NestedScrollView aeaScrollview,
      @NonNull TextView bankCard, @NonNull SimpleDraweeView bankLogo, @NonNull TextView bankName,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout bottomView,
      @NonNull TextView dstvImg, @NonNull View line2,
      @NonNull ApprovalProcessLayoutBinding mApprovalProcessLayout,
      @NonNull CommonLayoutBottomBinding mCommitLayout, @NonNull EditText mCostTypeInput,
      @NonNull LinearLayout mCostTypeLayout, @NonNull TextView mImaNumber,
      @NonNull ImagePickerRecyclerView mImagePicker, @NonNull LinearLayout mImagePickerLayout,
      @NonNull LinearLayout mMoreGroup, @NonNull ImageView mMoreImg, @NonNull TextView mMoreLabel,
      @NonNull TextView mName2, @NonNull MyEditTextView mRemarkView, @NonNull TextView markMust,
      @NonNull TextView markMust2, @NonNull TextView receiveBankCard,
      @NonNull SimpleDraweeView receiveBankLogo, @NonNull TextView receiveBankName,
      @NonNull TextView repaymentDetailsAmount, @NonNull LinearLayout repaymentDetailsFileLayout,
      @NonNull TextView repaymentDetailsNumber,
      @NonNull ConstraintLayout repaymentDetailsNumberLayout,
      @NonNull LinearLayout repaymentDetailsReceivePaymentLayout,
      @NonNull LinearLayout repaymentDetailsRemarkLayout,
      @NonNull LinearLayout repaymentDetailsRepaymentBankLayout,
      @NonNull DelegateDetailsHeaderViewBinding repaymentDetailsTopView,
      @NonNull View repaymentItemLine, @NonNull TextView totalText,
      @NonNull TextView yingfuPriceText) {
    this.rootView = rootView;
    this.aeaBottomGroup1 = aeaBottomGroup1;
    this.aeaScrollview = aeaScrollview;
    this.bankCard = bankCard;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.dstvImg = dstvImg;
    this.line2 = line2;
    this.mApprovalProcessLayout = mApprovalProcessLayout;
    this.mCommitLayout = mCommitLayout;
    this.mCostTypeInput = mCostTypeInput;
    this.mCostTypeLayout = mCostTypeLayout;
    this.mImaNumber = mImaNumber;
    this.mImagePicker = mImagePicker;
    this.mImagePickerLayout = mImagePickerLayout;
    this.mMoreGroup = mMoreGroup;
    this.mMoreImg = mMoreImg;
    this.mMoreLabel = mMoreLabel;
    this.mName2 = mName2;
    this.mRemarkView = mRemarkView;
    this.markMust = markMust;
    this.markMust2 = markMust2;
    this.receiveBankCard = receiveBankCard;
    this.receiveBankLogo = receiveBankLogo;
    this.receiveBankName = receiveBankName;
    this.repaymentDetailsAmount = repaymentDetailsAmount;
    this.repaymentDetailsFileLayout = repaymentDetailsFileLayout;
    this.repaymentDetailsNumber = repaymentDetailsNumber;
    this.repaymentDetailsNumberLayout = repaymentDetailsNumberLayout;
    this.repaymentDetailsReceivePaymentLayout = repaymentDetailsReceivePaymentLayout;
    this.repaymentDetailsRemarkLayout = repaymentDetailsRemarkLayout;
    this.repaymentDetailsRepaymentBankLayout = repaymentDetailsRepaymentBankLayout;
    this.repaymentDetailsTopView = repaymentDetailsTopView;
    this.repaymentItemLine = repaymentItemLine;
    this.totalText = totalText;
    this.yingfuPriceText = yingfuPriceText;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRepaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout's own
    // root and can be handed to bind; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_repayment_details, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so a parent
    // must be passed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw here, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, for example one inflated elsewhere, and checks that every
   * required view exists beneath it or is the root itself.
   */
  @NonNull
  public static ActivityRepaymentDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Any break leaves this labelled block and falls through to the throw below; only a run in
    // which all lookups succeed reaches the return.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.aea_bottom_group1;
      View aeaBottomGroup1 = rootView.findViewById(id);
      if (aeaBottomGroup1 == null) {
        break missingId;
      }

      id = R.id.aea_scrollview;
      NestedScrollView aeaScrollview = rootView.findViewById(id);
      if (aeaScrollview == null) {
        break missingId;
      }

      id = R.id.bank_card;
      TextView bankCard = rootView.findViewById(id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      SimpleDraweeView bankLogo = rootView.findViewById(id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.dstv_img;
      TextView dstvImg = rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mApprovalProcessLayout;
      View mApprovalProcessLayout = rootView.findViewById(id);
      if (mApprovalProcessLayout == null) {
        break missingId;
      }
      // The included view is checked for null first; then the sub-binding's own bind checks that
      // sub-layout's children and can throw with its own missing id.
      ApprovalProcessLayoutBinding binding_mApprovalProcessLayout = ApprovalProcessLayoutBinding.bind(mApprovalProcessLayout);

      id = R.id.mCommitLayout;
      View mCommitLayout = rootView.findViewById(id);
      if (mCommitLayout == null) {
        break missingId;
      }
      // Same two-step pattern: the container view must exist here, and
      // CommonLayoutBottomBinding.bind then validates the views inside it.
      CommonLayoutBottomBinding binding_mCommitLayout = CommonLayoutBottomBinding.bind(mCommitLayout);

      id = R.id.mCostTypeInput;
      EditText mCostTypeInput = rootView.findViewById(id);
      if (mCostTypeInput == null) {
        break missingId;
      }

      id = R.id.mCostTypeLayout;
      LinearLayout mCostTypeLayout = rootView.findViewById(id);
      if (mCostTypeLayout == null) {
        break missingId;
      }

      id = R.id.mImaNumber;
      TextView mImaNumber = rootView.findViewById(id);
      if (mImaNumber == null) {
        break missingId;
      }

      id = R.id.mImagePicker;
      ImagePickerRecyclerView mImagePicker = rootView.findViewById(id);
      if (mImagePicker == null) {
        break missingId;
      }

      id = R.id.mImagePickerLayout;
      LinearLayout mImagePickerLayout = rootView.findViewById(id);
      if (mImagePickerLayout == null) {
        break missingId;
      }

      id = R.id.mMoreGroup;
      LinearLayout mMoreGroup = rootView.findViewById(id);
      if (mMoreGroup == null) {
        break missingId;
      }

      id = R.id.mMoreImg;
      ImageView mMoreImg = rootView.findViewById(id);
      if (mMoreImg == null) {
        break missingId;
      }

      id = R.id.mMoreLabel;
      TextView mMoreLabel = rootView.findViewById(id);
      if (mMoreLabel == null) {
        break missingId;
      }

      id = R.id.mName2;
      TextView mName2 = rootView.findViewById(id);
      if (mName2 == null) {
        break missingId;
      }

      id = R.id.mRemarkView;
      MyEditTextView mRemarkView = rootView.findViewById(id);
      if (mRemarkView == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.receive_bank_card;
      TextView receiveBankCard = rootView.findViewById(id);
      if (receiveBankCard == null) {
        break missingId;
      }

      id = R.id.receive_bank_logo;
      SimpleDraweeView receiveBankLogo = rootView.findViewById(id);
      if (receiveBankLogo == null) {
        break missingId;
      }

      id = R.id.receive_bank_name;
      TextView receiveBankName = rootView.findViewById(id);
      if (receiveBankName == null) {
        break missingId;
      }

      id = R.id.repayment_details_amount;
      TextView repaymentDetailsAmount = rootView.findViewById(id);
      if (repaymentDetailsAmount == null) {
        break missingId;
      }

      id = R.id.repayment_details_file_layout;
      LinearLayout repaymentDetailsFileLayout = rootView.findViewById(id);
      if (repaymentDetailsFileLayout == null) {
        break missingId;
      }

      id = R.id.repayment_details_number;
      TextView repaymentDetailsNumber = rootView.findViewById(id);
      if (repaymentDetailsNumber == null) {
        break missingId;
      }

      id = R.id.repayment_details_number_layout;
      ConstraintLayout repaymentDetailsNumberLayout = rootView.findViewById(id);
      if (repaymentDetailsNumberLayout == null) {
        break missingId;
      }

      id = R.id.repayment_details_receive_payment_layout;
      LinearLayout repaymentDetailsReceivePaymentLayout = rootView.findViewById(id);
      if (repaymentDetailsReceivePaymentLayout == null) {
        break missingId;
      }

      id = R.id.repayment_details_remark_layout;
      LinearLayout repaymentDetailsRemarkLayout = rootView.findViewById(id);
      if (repaymentDetailsRemarkLayout == null) {
        break missingId;
      }

      id = R.id.repayment_details_repayment_bank_layout;
      LinearLayout repaymentDetailsRepaymentBankLayout = rootView.findViewById(id);
      if (repaymentDetailsRepaymentBankLayout == null) {
        break missingId;
      }

      id = R.id.repayment_details_top_view;
      View repaymentDetailsTopView = rootView.findViewById(id);
      if (repaymentDetailsTopView == null) {
        break missingId;
      }
      // The third included layout; any failure inside DelegateDetailsHeaderViewBinding.bind stops
      // the whole bind, even though all earlier lookups succeeded.
      DelegateDetailsHeaderViewBinding binding_repaymentDetailsTopView = DelegateDetailsHeaderViewBinding.bind(repaymentDetailsTopView);

      id = R.id.repayment_item_line;
      View repaymentItemLine = rootView.findViewById(id);
      if (repaymentItemLine == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.yingfu_price_text;
      TextView yingfuPriceText = rootView.findViewById(id);
      if (yingfuPriceText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityRepaymentDetailsBinding((ConstraintLayout) rootView, aeaBottomGroup1,
          aeaScrollview, bankCard, bankLogo, bankName, bottomLayout, bottomView, dstvImg, line2,
          binding_mApprovalProcessLayout, binding_mCommitLayout, mCostTypeInput, mCostTypeLayout,
          mImaNumber, mImagePicker, mImagePickerLayout, mMoreGroup, mMoreImg, mMoreLabel, mName2,
          mRemarkView, markMust, markMust2, receiveBankCard, receiveBankLogo, receiveBankName,
          repaymentDetailsAmount, repaymentDetailsFileLayout, repaymentDetailsNumber,
          repaymentDetailsNumberLayout, repaymentDetailsReceivePaymentLayout,
          repaymentDetailsRemarkLayout, repaymentDetailsRepaymentBankLayout,
          binding_repaymentDetailsTopView, repaymentItemLine, totalText, yingfuPriceText);
    }
    // getResourceName turns the int id back into its full resource name, in the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if aea_bottom_group1 and aea_scrollview are found but bank_card is not, id still
    // equals R.id.bank_card, and the message ends with "id/bank_card".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
