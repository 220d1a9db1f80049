/*
 * Binds the views of the activity_documents_disagree layout to typed final fields, so activity
 * code can reach each widget without repeated lookups. Callers either use one of the two inflate
 * overloads, which inflate the layout and then call bind, or pass an already inflated root
 * straight to bind. bind looks up every required ID under the root in a fixed order. It stops at
 * the first ID it cannot find and throws an exception naming that ID's resource. Otherwise it
 * hands every view to the private constructor, which stores them. The included bottom section is
 * wrapped in its own CommonLayoutBottomBinding rather than held as a raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.invoice.R;
import com.donkingliang.labels.LabelsView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * never changes which views it points to. Callers must create a new binding to point at a fresh
 * inflation.
 */
public final class ActivityDocumentsDisagreeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is typed ConstraintLayout because bind casts the root view
   * to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvalSequence;

  @NonNull
  public final LinearLayout approvalSequenceLayout;

  @NonNull
  public final TextView approvalSequenceMust;

  @NonNull
  public final TextView approveAfterDes;

  @NonNull
  public final ImageView approveAfterMe;

  @NonNull
  public final ImageView approveAfterMeRv;

  @NonNull
  public final TextView approveAfterMeText;

  @NonNull
  public final TextView approveBeforeDes;

  @NonNull
  public final ImageView approveBeforeMe;

  @NonNull
  public final ImageView approveBeforeMeRv;

  @NonNull
  public final TextView approveBeforeMeText;

  @NonNull
  public final TextView autographBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView budgetDes;

  @NonNull
  public final LinearLayout budgetView;

  @NonNull
  public final LinearLayout cashFileView;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView continueNextCheck;

  @NonNull
  public final TextView continueNextCheckText;

  @NonNull
  public final LinearLayout countersignLayout;

  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final ImageView dstvImg2;

  @NonNull
  public final TextView dstvLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final LinearLayout fileGroup;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView fileLabel;

  @NonNull
  public final TextView fileName;

  /**
   * Image view type from the drawee library, distinct from the plain ImageView fields around it.
   * Code loading an image into it must use that library's API.
   */
  @NonNull
  public final SimpleDraweeView imageSignatureImg;

  @NonNull
  public final LinearLayout imageSignatureLayout;

  @NonNull
  public final TextView imageSignatureMust;

  /**
   * Holds a nested binding, not a view. Widgets of the included bottom section are reached through
   * its own fields, not through this class.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  @NonNull
  public final ImageView jointlySignCheck;

  @NonNull
  public final ConstraintLayout jointlySignLayout;

  /**
   * Kept as a plain View, like line2, so no widget-specific methods are available on it without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView mImgClick;

  @NonNull
  public final TextView mInvoiceReviewContent;

  @NonNull
  public final TextView mInvoiceReviewHint;

  @NonNull
  public final ImageView mInvoiceReviewIcon;

  @NonNull
  public final ConstraintLayout mInvoiceReviewLayout;

  @NonNull
  public final ConstraintLayout mLayoutHint;

  /**
   * View type from a third-party labels library. How it is filled is up to the caller, because
   * nothing here sets labels on it.
   */
  @NonNull
  public final LabelsView mLbvText;

  /**
   * This RecyclerView, like mRvCheck and mRvCost, is only looked up here. The caller must attach
   * an adapter and layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView mRvBudget;

  @NonNull
  public final RecyclerView mRvCheck;

  @NonNull
  public final RecyclerView mRvCost;

  @NonNull
  public final TextView mTvBudgetHint;

  @NonNull
  public final TextView mTvCheckHint;

  @NonNull
  public final TextView mTvCostHint;

  @NonNull
  public final TextView mTvShowBudget;

  @NonNull
  public final TextView markMust;

  @NonNull
  public final ImageView orSignCheck;

  @NonNull
  public final ConstraintLayout orSignLayout;

  @NonNull
  public final TextView reasonSigning;

  /**
   * The only EditText in this binding, and so the single place where free text is typed into this
   * screen.
   */
  @NonNull
  public final EditText reasonSigningEdit;

  @NonNull
  public final LinearLayout reasonSigningLayout;

  @NonNull
  public final TextView reasonSigningMust;

  @NonNull
  public final TextView reasonSigningSum;

  @NonNull
  public final ImageView rejectDesigneeCheck;

  @NonNull
  public final ConstraintLayout rejectLayout;

  @NonNull
  public final TextView rejectSelectText;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final TextView titleHint;

  /**
   * Private, so instances come only from bind. bind has already null-checked every argument, so
   * the constructor does no checks of its own and just stores references.
   */
  private ActivityDocumentsDisagreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalSequence, @NonNull LinearLayout approvalSequenceLayout,
      @NonNull TextView approvalSequenceMust, @NonNull TextView approveAfterDes,
      @NonNull ImageView approveAfterMe, @NonNull ImageView approveAfterMeRv,
      @NonNull TextView approveAfterMeText, @NonNull TextView approveBeforeDes,
      @NonNull ImageView approveBeforeMe, @NonNull ImageView approveBeforeMeRv,
      @NonNull TextView approveBeforeMeText, @NonNull TextView autographBtn,
      @NonNull LinearLayout bottomLayout, @NonNull TextView budgetDes,
      @NonNull LinearLayout budgetView, @NonNull LinearLayout cashFileView,
      @NonNull TextView clearBtn, @NonNull ImageView continueNextCheck,
      @NonNull TextView continueNextCheckText, @NonNull LinearLayout countersignLayout,
      @NonNull LinearLayout dstvGroup1, @NonNull ImageView dstvImg, @NonNull ImageView dstvImg2,
      @NonNull TextView dstvLabel, @NonNull TextView dstvName, @NonNull LinearLayout fileGroup,
      @NonNull ImageView fileImg, @NonNull TextView fileLabel, @NonNull TextView fileName,
      @NonNull SimpleDraweeView imageSignatureImg, @NonNull LinearLayout imageSignatureLayout,
      @NonNull TextView imageSignatureMust, @NonNull CommonLayoutBottomBinding includeBottom,
      @NonNull ImageView jointlySignCheck, @NonNull ConstraintLayout jointlySignLayout,
      @NonNull View line, @NonNull View line2, @NonNull ImageView mImgClick,
      @NonNull TextView mInvoiceReviewContent, @NonNull TextView mInvoiceReviewHint,
      @NonNull ImageView mInvoiceReviewIcon, @NonNull ConstraintLayout mInvoiceReviewLayout,
      @NonNull ConstraintLayout mLayoutHint, @NonNull LabelsView mLbvText,
      @NonNull RecyclerView mRvBudget, @NonNull RecyclerView mRvCheck,
      @NonNull RecyclerView mRvCost, @NonNull TextView mTvBudgetHint, @NonNull TextView mTvCheckHint,
      @NonNull TextView mTvCostHint, @NonNull TextView mTvShowBudget, @NonNull TextView markMust,
      @NonNull ImageView orSignCheck, @NonNull ConstraintLayout orSignLayout,
      @NonNull TextView reasonSigning, @NonNull EditText reasonSigningEdit,
      @NonNull LinearLayout reasonSigningLayout, @NonNull TextView reasonSigningMust,
      @NonNull TextView reasonSigningSum, @NonNull ImageView rejectDesigneeCheck,
      @NonNull ConstraintLayout rejectLayout, @NonNull TextView rejectSelectText,
      @NonNull TextView rejectText, @NonNull TextView titleHint) {
    // Parameters are assigned one-to-one in declaration order. Many neighbouring parameters share
    // a type, such as TextView, so swapping two arguments in bind's call would compile silently
    // and wire the wrong widget.
    this.rootView = rootView;
    this.approvalSequence = approvalSequence;
    this.approvalSequenceLayout = approvalSequenceLayout;
    this.approvalSequenceMust = approvalSequenceMust;
    this.approveAfterDes = approveAfterDes;
    this.approveAfterMe = approveAfterMe;
    this.approveAfterMeRv = approveAfterMeRv;
    this.approveAfterMeText = approveAfterMeText;
    this.approveBeforeDes = approveBeforeDes;
    this.approveBeforeMe = approveBeforeMe;
    this.approveBeforeMeRv = approveBeforeMeRv;
    this.approveBeforeMeText = approveBeforeMeText;
    this.autographBtn = autographBtn;
    this.bottomLayout = bottomLayout;
    this.budgetDes = budgetDes;
    this.budgetView = budgetView;
    this.cashFileView = cashFileView;
    this.clearBtn = clearBtn;
    this.continueNextCheck = continueNextCheck;
    this.continueNextCheckText = continueNextCheckText;
    this.countersignLayout = countersignLayout;
    this.dstvGroup1 = dstvGroup1;
    this.dstvImg = dstvImg;
    this.dstvImg2 = dstvImg2;
    this.dstvLabel = dstvLabel;
    this.dstvName = dstvName;
    this.fileGroup = fileGroup;
    this.fileImg = fileImg;
    this.fileLabel = fileLabel;
    this.fileName = fileName;
    this.imageSignatureImg = imageSignatureImg;
    this.imageSignatureLayout = imageSignatureLayout;
    this.imageSignatureMust = imageSignatureMust;
    this.includeBottom = includeBottom;
    this.jointlySignCheck = jointlySignCheck;
    this.jointlySignLayout = jointlySignLayout;
    this.line = line;
    this.line2 = line2;
    this.mImgClick = mImgClick;
    this.mInvoiceReviewContent = mInvoiceReviewContent;
    this.mInvoiceReviewHint = mInvoiceReviewHint;
    this.mInvoiceReviewIcon = mInvoiceReviewIcon;
    this.mInvoiceReviewLayout = mInvoiceReviewLayout;
    this.mLayoutHint = mLayoutHint;
    this.mLbvText = mLbvText;
    this.mRvBudget = mRvBudget;
    this.mRvCheck = mRvCheck;
    this.mRvCost = mRvCost;
    this.mTvBudgetHint = mTvBudgetHint;
    this.mTvCheckHint = mTvCheckHint;
    this.mTvCostHint = mTvCostHint;
    this.mTvShowBudget = mTvShowBudget;
    this.markMust = markMust;
    this.orSignCheck = orSignCheck;
    this.orSignLayout = orSignLayout;
    this.reasonSigning = reasonSigning;
    this.reasonSigningEdit = reasonSigningEdit;
    this.reasonSigningLayout = reasonSigningLayout;
    this.reasonSigningMust = reasonSigningMust;
    this.reasonSigningSum = reasonSigningSum;
    this.rejectDesigneeCheck = rejectDesigneeCheck;
    this.rejectLayout = rejectLayout;
    this.rejectSelectText = rejectSelectText;
    this.rejectText = rejectText;
    this.titleHint = titleHint;
  }

  /**
   * Returns the exact view given to bind, which is the whole inflated layout. It can be handed to
   * setContentView or inspected directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. The root's layout parameters from the XML are therefore
   * not resolved against any container, which suits a full-screen content view.
   */
  @NonNull
  public static ActivityDocumentsDisagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToParent as false, then adds the root by hand if asked. With
   * attachment, LayoutInflater.inflate would return the parent instead of the layout root, and
   * bind needs the root. Precondition: parent must be non-null when attachToParent is true, or
   * addView throws a NullPointerException. Example: inflate(inflater, container, true) inflates
   * with container's layout params, adds the root to container, then binds it.
   */
  @NonNull
  public static ActivityDocumentsDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_documents_disagree, parent, false);
    // When parent is given but attachToParent is false, parent only supplies layout params during
    // inflation, and the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. If a required view is missing, bind throws while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves every required widget under rootView and builds the binding, or throws if any one is
   * absent. findViewById searches rootView itself and all its descendants. A view found with the
   * right ID but the wrong class fails with a ClassCastException at the assignment, not with the
   * missing-ID message.
   */
  @NonNull
  public static ActivityDocumentsDisagreeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last ID tried.
    int id;
    // Every failed check breaks out of this block and skips the return, so control falls through
    // to the error path with id naming the view that was not found.
    missingId: {
      // Lookups run in a fixed order. The first missing ID ends the search, so the exception names
      // only that one ID even if several are absent.
      id = R.id.approval_sequence;
      TextView approvalSequence = rootView.findViewById(id);
      if (approvalSequence == null) {
        break missingId;
      }

      id = R.id.approval_sequence_layout;
      LinearLayout approvalSequenceLayout = rootView.findViewById(id);
      if (approvalSequenceLayout == null) {
        break missingId;
      }

      id = R.id.approval_sequence_must;
      TextView approvalSequenceMust = rootView.findViewById(id);
      if (approvalSequenceMust == null) {
        break missingId;
      }

      id = R.id.approve_after_des;
      TextView approveAfterDes = rootView.findViewById(id);
      if (approveAfterDes == null) {
        break missingId;
      }

      id = R.id.approve_after_me;
      ImageView approveAfterMe = rootView.findViewById(id);
      if (approveAfterMe == null) {
        break missingId;
      }

      id = R.id.approve_after_me_rv;
      ImageView approveAfterMeRv = rootView.findViewById(id);
      if (approveAfterMeRv == null) {
        break missingId;
      }

      id = R.id.approve_after_me_text;
      TextView approveAfterMeText = rootView.findViewById(id);
      if (approveAfterMeText == null) {
        break missingId;
      }

      id = R.id.approve_before_des;
      TextView approveBeforeDes = rootView.findViewById(id);
      if (approveBeforeDes == null) {
        break missingId;
      }

      id = R.id.approve_before_me;
      ImageView approveBeforeMe = rootView.findViewById(id);
      if (approveBeforeMe == null) {
        break missingId;
      }

      id = R.id.approve_before_me_rv;
      ImageView approveBeforeMeRv = rootView.findViewById(id);
      if (approveBeforeMeRv == null) {
        break missingId;
      }

      id = R.id.approve_before_me_text;
      TextView approveBeforeMeText = rootView.findViewById(id);
      if (approveBeforeMeText == null) {
        break missingId;
      }

      id = R.id.autograph_btn;
      TextView autographBtn = rootView.findViewById(id);
      if (autographBtn == null) {
        break missingId;
      }

      // Each step follows the same pattern: record the ID, look it up, break on null. Any added
      // view needs all three parts plus a constructor parameter and field.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.budget_des;
      TextView budgetDes = rootView.findViewById(id);
      if (budgetDes == null) {
        break missingId;
      }

      id = R.id.budget_view;
      LinearLayout budgetView = rootView.findViewById(id);
      if (budgetView == null) {
        break missingId;
      }

      id = R.id.cash_fileView;
      LinearLayout cashFileView = rootView.findViewById(id);
      if (cashFileView == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.continue_next_check;
      ImageView continueNextCheck = rootView.findViewById(id);
      if (continueNextCheck == null) {
        break missingId;
      }

      id = R.id.continue_next_check_text;
      TextView continueNextCheckText = rootView.findViewById(id);
      if (continueNextCheckText == null) {
        break missingId;
      }

      id = R.id.countersign_layout;
      LinearLayout countersignLayout = rootView.findViewById(id);
      if (countersignLayout == null) {
        break missingId;
      }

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

      id = R.id.dstv_img2;
      ImageView dstvImg2 = rootView.findViewById(id);
      if (dstvImg2 == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      TextView dstvLabel = rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      id = R.id.file_group;
      LinearLayout fileGroup = rootView.findViewById(id);
      if (fileGroup == null) {
        break missingId;
      }

      id = R.id.file_img;
      ImageView fileImg = rootView.findViewById(id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_label;
      TextView fileLabel = rootView.findViewById(id);
      if (fileLabel == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      // The generic findViewById infers SimpleDraweeView from the assignment. A plain ImageView
      // under this ID would pass the lookup and then fail the cast.
      id = R.id.image_signature_img;
      SimpleDraweeView imageSignatureImg = rootView.findViewById(id);
      if (imageSignatureImg == null) {
        break missingId;
      }

      id = R.id.image_signature_layout;
      LinearLayout imageSignatureLayout = rootView.findViewById(id);
      if (imageSignatureLayout == null) {
        break missingId;
      }

      id = R.id.image_signature_must;
      TextView imageSignatureMust = rootView.findViewById(id);
      if (imageSignatureMust == null) {
        break missingId;
      }

      // The included section is first found as a plain View and then passed to
      // CommonLayoutBottomBinding.bind. That binding resolves the section's own children beneath
      // this view.
      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      id = R.id.jointly_sign_check;
      ImageView jointlySignCheck = rootView.findViewById(id);
      if (jointlySignCheck == null) {
        break missingId;
      }

      id = R.id.jointly_sign_layout;
      ConstraintLayout jointlySignLayout = rootView.findViewById(id);
      if (jointlySignLayout == null) {
        break missingId;
      }

      // Both dividers are looked up as View, so any widget class with these IDs satisfies the
      // check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // IDs from here on use camelCase resource names. Their R constants match those names
      // exactly, unlike the snake_case IDs above.
      id = R.id.mImgClick;
      ImageView mImgClick = rootView.findViewById(id);
      if (mImgClick == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewContent;
      TextView mInvoiceReviewContent = rootView.findViewById(id);
      if (mInvoiceReviewContent == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewHint;
      TextView mInvoiceReviewHint = rootView.findViewById(id);
      if (mInvoiceReviewHint == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewIcon;
      ImageView mInvoiceReviewIcon = rootView.findViewById(id);
      if (mInvoiceReviewIcon == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewLayout;
      ConstraintLayout mInvoiceReviewLayout = rootView.findViewById(id);
      if (mInvoiceReviewLayout == null) {
        break missingId;
      }

      id = R.id.mLayoutHint;
      ConstraintLayout mLayoutHint = rootView.findViewById(id);
      if (mLayoutHint == null) {
        break missingId;
      }

      // Same null check as the standard widgets. The third-party view is only required to exist
      // under this ID.
      id = R.id.mLbvText;
      LabelsView mLbvText = rootView.findViewById(id);
      if (mLbvText == null) {
        break missingId;
      }

      // The three RecyclerView lookups only confirm each list exists. Adapters are attached
      // elsewhere.
      id = R.id.mRvBudget;
      RecyclerView mRvBudget = rootView.findViewById(id);
      if (mRvBudget == null) {
        break missingId;
      }

      id = R.id.mRvCheck;
      RecyclerView mRvCheck = rootView.findViewById(id);
      if (mRvCheck == null) {
        break missingId;
      }

      id = R.id.mRvCost;
      RecyclerView mRvCost = rootView.findViewById(id);
      if (mRvCost == null) {
        break missingId;
      }

      id = R.id.mTvBudgetHint;
      TextView mTvBudgetHint = rootView.findViewById(id);
      if (mTvBudgetHint == null) {
        break missingId;
      }

      id = R.id.mTvCheckHint;
      TextView mTvCheckHint = rootView.findViewById(id);
      if (mTvCheckHint == null) {
        break missingId;
      }

      id = R.id.mTvCostHint;
      TextView mTvCostHint = rootView.findViewById(id);
      if (mTvCostHint == null) {
        break missingId;
      }

      id = R.id.mTvShowBudget;
      TextView mTvShowBudget = rootView.findViewById(id);
      if (mTvShowBudget == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.or_sign_check;
      ImageView orSignCheck = rootView.findViewById(id);
      if (orSignCheck == null) {
        break missingId;
      }

      id = R.id.or_sign_layout;
      ConstraintLayout orSignLayout = rootView.findViewById(id);
      if (orSignLayout == null) {
        break missingId;
      }

      id = R.id.reason_signing;
      TextView reasonSigning = rootView.findViewById(id);
      if (reasonSigning == null) {
        break missingId;
      }

      // A missing editable field is treated like any other missing view: the whole bind fails
      // rather than yielding a partial binding.
      id = R.id.reason_signing_edit;
      EditText reasonSigningEdit = rootView.findViewById(id);
      if (reasonSigningEdit == null) {
        break missingId;
      }

      id = R.id.reason_signing_layout;
      LinearLayout reasonSigningLayout = rootView.findViewById(id);
      if (reasonSigningLayout == null) {
        break missingId;
      }

      id = R.id.reason_signing_must;
      TextView reasonSigningMust = rootView.findViewById(id);
      if (reasonSigningMust == null) {
        break missingId;
      }

      id = R.id.reason_signing_sum;
      TextView reasonSigningSum = rootView.findViewById(id);
      if (reasonSigningSum == null) {
        break missingId;
      }

      id = R.id.reject_designee_check;
      ImageView rejectDesigneeCheck = rootView.findViewById(id);
      if (rejectDesigneeCheck == null) {
        break missingId;
      }

      id = R.id.reject_layout;
      ConstraintLayout rejectLayout = rootView.findViewById(id);
      if (rejectLayout == null) {
        break missingId;
      }

      id = R.id.reject_select_text;
      TextView rejectSelectText = rootView.findViewById(id);
      if (rejectSelectText == null) {
        break missingId;
      }

      id = R.id.reject_text;
      TextView rejectText = rootView.findViewById(id);
      if (rejectText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 66 lookups succeeded, including the
      // included bottom view.
      id = R.id.title_hint;
      TextView titleHint = rootView.findViewById(id);
      if (titleHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found. If the layout
      // root has another type, a ClassCastException arises at this point. Arguments must follow
      // the constructor's parameter order exactly.
      return new ActivityDocumentsDisagreeBinding((ConstraintLayout) rootView, approvalSequence,
          approvalSequenceLayout, approvalSequenceMust, approveAfterDes, approveAfterMe,
          approveAfterMeRv, approveAfterMeText, approveBeforeDes, approveBeforeMe,
          approveBeforeMeRv, approveBeforeMeText, autographBtn, bottomLayout, budgetDes,
          budgetView, cashFileView, clearBtn, continueNextCheck, continueNextCheckText,
          countersignLayout, dstvGroup1, dstvImg, dstvImg2, dstvLabel, dstvName, fileGroup,
          fileImg, fileLabel, fileName, imageSignatureImg, imageSignatureLayout, imageSignatureMust,
          binding_includeBottom, jointlySignCheck, jointlySignLayout, line, line2, mImgClick,
          mInvoiceReviewContent, mInvoiceReviewHint, mInvoiceReviewIcon, mInvoiceReviewLayout,
          mLayoutHint, mLbvText, mRvBudget, mRvCheck, mRvCost, mTvBudgetHint, mTvCheckHint,
          mTvCostHint, mTvShowBudget, markMust, orSignCheck, orSignLayout, reasonSigning,
          reasonSigningEdit, reasonSigningLayout, reasonSigningMust, reasonSigningSum,
          rejectDesigneeCheck, rejectLayout, rejectSelectText, rejectText, titleHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; for example a missing title_hint is reported with an entry part of
    // "id/title_hint".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this throws. Callers never receive a half-filled binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
