/*
 * Binds the fragment_cash_repayment layout, whose ConstraintLayout root holds a NestedScrollView,
 * text and edit fields, divider-like plain views, several LinearLayout groups and four included
 * sub-layouts. inflate builds the tree and hands it to bind. bind looks up every view by id once,
 * wraps each included sub-layout in its own binding, and passes all of them to the private
 * constructor. Callers then read the public final fields, which refer to the live views. A missing
 * id, or a view of the wrong type, stops construction with an exception.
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

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MyEditTextView;

public final class FragmentCashRepaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like cashItemLine, line2, repaymentView2 and repaymentView3, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View aeaBottomGroup1;

  @NonNull
  public final NestedScrollView aeaScrollview;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * bottomView is itself a ConstraintLayout below the root, so constraints set on its own children
   * are resolved inside it, not against rootView.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final LinearLayout cashEditView;

  @NonNull
  public final LinearLayout cashFileView;

  @NonNull
  public final TextView cashHintText;

  @NonNull
  public final View cashItemLine;

  @NonNull
  public final TextView cashRepaymentFull;

  /**
   * An EditText, unlike the TextView fields around it, so text can be typed into it and text
   * listeners attached.
   */
  @NonNull
  public final EditText cashRepaymentInput;

  @NonNull
  public final TextView cashRepaymentRepaid;

  @NonNull
  public final TextView cashRepaymentSymbol;

  @NonNull
  public final ConstraintLayout cashTitleView;

  /**
   * Declared with the project's MyEditTextView type; the view found at dmiv_input must be that
   * class or a subclass.
   */
  @NonNull
  public final MyEditTextView dmivInput;

  @NonNull
  public final TextView dmivSum;

  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final LinearLayout dstvGroup2;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final TextView dstvLabel;

  /**
   * dstvLabel2 is an EditText while dstvLabel is a TextView, so the two label fields are not
   * interchangeable.
   */
  @NonNull
  public final EditText dstvLabel2;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView dstvName2;

  /**
   * Holds a nested binding rather than a view: its inner views are reached through its own fields,
   * and its top view through its getRoot.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  @NonNull
  public final DelegateSubmitterDepartmentBinding includeDelegate;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView markMust;

  /**
   * receiveAccountLayout and repaymentAccountLayout share one binding class but wrap two separate
   * included copies, so each field reaches different views.
   */
  @NonNull
  public final DelegateAccountTypeViewBinding receiveAccountLayout;

  @NonNull
  public final DelegateAccountTypeViewBinding repaymentAccountLayout;

  @NonNull
  public final View repaymentView2;

  @NonNull
  public final View repaymentView3;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView yingfuPriceText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set exactly once and
   * is never null.
   */
  private FragmentCashRepaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aeaBottomGroup1, @NonNull NestedScrollView aeaScrollview,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout bottomView,
      @NonNull LinearLayout cashEditView, @NonNull LinearLayout cashFileView,
      @NonNull TextView cashHintText, @NonNull View cashItemLine,
      @NonNull TextView cashRepaymentFull, @NonNull EditText cashRepaymentInput,
      @NonNull TextView cashRepaymentRepaid, @NonNull TextView cashRepaymentSymbol,
      @NonNull ConstraintLayout cashTitleView, @NonNull MyEditTextView dmivInput,
      @NonNull TextView dmivSum, @NonNull LinearLayout dstvGroup1,
      @NonNull LinearLayout dstvGroup2, @NonNull ImageView dstvImg, @NonNull TextView dstvLabel,
      @NonNull EditText dstvLabel2, @NonNull TextView dstvName, @NonNull TextView dstvName2,
      @NonNull CommonLayoutBottomBinding includeBottom,
      @NonNull DelegateSubmitterDepartmentBinding includeDelegate, @NonNull View line2,
      @NonNull TextView markMust, @NonNull DelegateAccountTypeViewBinding receiveAccountLayout,
      @NonNull DelegateAccountTypeViewBinding repaymentAccountLayout,
      @NonNull View repaymentView2, @NonNull View repaymentView3, @NonNull TextView totalText,
      @NonNull TextView yingfuPriceText) {
    this.rootView = rootView;
    this.aeaBottomGroup1 = aeaBottomGroup1;
    this.aeaScrollview = aeaScrollview;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.cashEditView = cashEditView;
    this.cashFileView = cashFileView;
    this.cashHintText = cashHintText;
    this.cashItemLine = cashItemLine;
    this.cashRepaymentFull = cashRepaymentFull;
    this.cashRepaymentInput = cashRepaymentInput;
    this.cashRepaymentRepaid = cashRepaymentRepaid;
    this.cashRepaymentSymbol = cashRepaymentSymbol;
    this.cashTitleView = cashTitleView;
    this.dmivInput = dmivInput;
    this.dmivSum = dmivSum;
    this.dstvGroup1 = dstvGroup1;
    this.dstvGroup2 = dstvGroup2;
    this.dstvImg = dstvImg;
    this.dstvLabel = dstvLabel;
    this.dstvLabel2 = dstvLabel2;
    this.dstvName = dstvName;
    this.dstvName2 = dstvName2;
    this.includeBottom = includeBottom;
    this.includeDelegate = includeDelegate;
    this.line2 = line2;
    this.markMust = markMust;
    this.receiveAccountLayout = receiveAccountLayout;
    this.repaymentAccountLayout = repaymentAccountLayout;
    this.repaymentView2 = repaymentView2;
    this.repaymentView3 = repaymentView3;
    this.totalText = totalText;
    this.yingfuPriceText = yingfuPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToParent decides below whether the view is
    // added, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cash_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashRepaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A break leaves id naming the first view, in this
    // order, that could not be found, and the later lookups are skipped.
    missingId: {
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

      // The ids here mix styles, for example cash_editView and repaymentView2. Each R.id name must
      // match the layout's id exactly, or the lookup returns null and bind throws.
      id = R.id.cash_editView;
      LinearLayout cashEditView = rootView.findViewById(id);
      if (cashEditView == null) {
        break missingId;
      }

      id = R.id.cash_fileView;
      LinearLayout cashFileView = rootView.findViewById(id);
      if (cashFileView == null) {
        break missingId;
      }

      id = R.id.cash_hint_text;
      TextView cashHintText = rootView.findViewById(id);
      if (cashHintText == null) {
        break missingId;
      }

      id = R.id.cash_item_line;
      View cashItemLine = rootView.findViewById(id);
      if (cashItemLine == null) {
        break missingId;
      }

      id = R.id.cash_repayment_full;
      TextView cashRepaymentFull = rootView.findViewById(id);
      if (cashRepaymentFull == null) {
        break missingId;
      }

      id = R.id.cash_repayment_input;
      EditText cashRepaymentInput = rootView.findViewById(id);
      if (cashRepaymentInput == null) {
        break missingId;
      }

      id = R.id.cash_repayment_repaid;
      TextView cashRepaymentRepaid = rootView.findViewById(id);
      if (cashRepaymentRepaid == null) {
        break missingId;
      }

      id = R.id.cash_repayment_symbol;
      TextView cashRepaymentSymbol = rootView.findViewById(id);
      if (cashRepaymentSymbol == null) {
        break missingId;
      }

      id = R.id.cash_titleView;
      ConstraintLayout cashTitleView = rootView.findViewById(id);
      if (cashTitleView == null) {
        break missingId;
      }

      id = R.id.dmiv_input;
      MyEditTextView dmivInput = rootView.findViewById(id);
      if (dmivInput == null) {
        break missingId;
      }

      id = R.id.dmiv_sum;
      TextView dmivSum = rootView.findViewById(id);
      if (dmivSum == null) {
        break missingId;
      }

      id = R.id.dstv_group1;
      LinearLayout dstvGroup1 = rootView.findViewById(id);
      if (dstvGroup1 == null) {
        break missingId;
      }

      id = R.id.dstv_group2;
      LinearLayout dstvGroup2 = rootView.findViewById(id);
      if (dstvGroup2 == null) {
        break missingId;
      }

      id = R.id.dstv_img;
      ImageView dstvImg = rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      TextView dstvLabel = rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_label2;
      EditText dstvLabel2 = rootView.findViewById(id);
      if (dstvLabel2 == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      id = R.id.dstv_name2;
      TextView dstvName2 = rootView.findViewById(id);
      if (dstvName2 == null) {
        break missingId;
      }

      // For an included layout, this id is the one set on the include. Finding it proves only that
      // the include exists, so the nested bind next checks the views inside it.
      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception. It passes out of this method
      // unchanged and names an id inside the included layout, not one of the ids listed here.
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      id = R.id.include_delegate;
      View includeDelegate = rootView.findViewById(id);
      if (includeDelegate == null) {
        break missingId;
      }
      // Same pattern as the bottom include: the found view is wrapped at once, so an include that
      // lacks its expected children fails here, not later when its fields are used.
      DelegateSubmitterDepartmentBinding binding_includeDelegate = DelegateSubmitterDepartmentBinding.bind(includeDelegate);

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.receive_account_layout;
      View receiveAccountLayout = rootView.findViewById(id);
      if (receiveAccountLayout == null) {
        break missingId;
      }
      // bind receives only this include's own view. The receive and repayment layouts are
      // therefore bound to different subtrees even though they use the same binding class.
      DelegateAccountTypeViewBinding binding_receiveAccountLayout = DelegateAccountTypeViewBinding.bind(receiveAccountLayout);

      id = R.id.repayment_account_layout;
      View repaymentAccountLayout = rootView.findViewById(id);
      if (repaymentAccountLayout == null) {
        break missingId;
      }
      DelegateAccountTypeViewBinding binding_repaymentAccountLayout = DelegateAccountTypeViewBinding.bind(repaymentAccountLayout);

      id = R.id.repaymentView2;
      View repaymentView2 = rootView.findViewById(id);
      if (repaymentView2 == null) {
        break missingId;
      }

      id = R.id.repaymentView3;
      View repaymentView3 = rootView.findViewById(id);
      if (repaymentView3 == null) {
        break missingId;
      }

      // The last two lookups are plain TextViews. Once they succeed, control falls through to the
      // constructor call and the block is never left by a break.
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

      // The cast requires the layout's root to be a ConstraintLayout. The constructor stores the
      // four include bindings, not their raw views.
      return new FragmentCashRepaymentBinding((ConstraintLayout) rootView, aeaBottomGroup1,
          aeaScrollview, bottomLayout, bottomView, cashEditView, cashFileView, cashHintText,
          cashItemLine, cashRepaymentFull, cashRepaymentInput, cashRepaymentRepaid,
          cashRepaymentSymbol, cashTitleView, dmivInput, dmivSum, dstvGroup1, dstvGroup2, dstvImg,
          dstvLabel, dstvLabel2, dstvName, dstvName2, binding_includeBottom,
          binding_includeDelegate, line2, markMust, binding_receiveAccountLayout,
          binding_repaymentAccountLayout, repaymentView2, repaymentView3, totalText,
          yingfuPriceText);
    }
    // Reached only through a break in the block above. getResourceName turns the remembered id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
