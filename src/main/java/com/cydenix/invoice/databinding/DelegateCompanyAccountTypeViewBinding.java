/*
 * Binds the delegate_company_account_type_view layout to typed, non-null view references held in
 * public final fields. Callers either use inflate, which inflates the layout and hands its root to
 * bind, or pass an already inflated root to bind directly. Both paths end in the private
 * constructor, so every instance holds the root plus all seventeen child views. bind looks up each
 * view by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a returned binding never has a null field.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class DelegateCompanyAccountTypeViewBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object passed to bind. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so it offers no widget-specific methods. Like every other field, it is
   * found by ID, here R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mAccountTitleLayout;

  @NonNull
  public final TextView mDatvBank;

  @NonNull
  public final TextView mDatvBranch;

  @NonNull
  public final TextView mDatvCard;

  @NonNull
  public final ConstraintLayout mDatvGroup1;

  @NonNull
  public final LinearLayout mDatvGroup2;

  @NonNull
  public final SimpleDraweeView mDatvImg;

  /**
   * The only EditText in this binding; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText mDatvLabel;

  @NonNull
  public final TextView mDatvName;

  @NonNull
  public final TextView mDatvName1;

  @NonNull
  public final ImageView mDatvRight2;

  @NonNull
  public final TextView mDatvTitle;

  @NonNull
  public final ImageView mImgChange;

  @NonNull
  public final TextView mMarkMust;

  @NonNull
  public final TextView mMarkMust9;

  @NonNull
  public final TextView mMarkNon;

  private DelegateCompanyAccountTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull LinearLayout mAccountTitleLayout, @NonNull TextView mDatvBank,
      @NonNull TextView mDatvBranch, @NonNull TextView mDatvCard,
      @NonNull ConstraintLayout mDatvGroup1, @NonNull LinearLayout mDatvGroup2,
      @NonNull SimpleDraweeView mDatvImg, @NonNull EditText mDatvLabel, @NonNull TextView mDatvName,
      @NonNull TextView mDatvName1, @NonNull ImageView mDatvRight2, @NonNull TextView mDatvTitle,
      @NonNull ImageView mImgChange, @NonNull TextView mMarkMust, @NonNull TextView mMarkMust9,
      @NonNull TextView mMarkNon) {
    this.rootView = rootView;
    this.line = line;
    this.mAccountTitleLayout = mAccountTitleLayout;
    this.mDatvBank = mDatvBank;
    this.mDatvBranch = mDatvBranch;
    this.mDatvCard = mDatvCard;
    this.mDatvGroup1 = mDatvGroup1;
    this.mDatvGroup2 = mDatvGroup2;
    this.mDatvImg = mDatvImg;
    this.mDatvLabel = mDatvLabel;
    this.mDatvName = mDatvName;
    this.mDatvName1 = mDatvName1;
    this.mDatvRight2 = mDatvRight2;
    this.mDatvTitle = mDatvTitle;
    this.mImgChange = mImgChange;
    this.mMarkMust = mMarkMust;
    this.mMarkMust9 = mMarkMust9;
    this.mMarkNon = mMarkNon;
  }

  /**
   * Returns the view that was given to bind. On the inflate paths this is the freshly inflated
   * layout, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, the inflater does not turn the
   * root's layout_ attributes into layout params.
   */
  @NonNull
  public static DelegateCompanyAccountTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCompanyAccountTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. With true, inflate would return the parent rather than the layout's root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.delegate_company_account_type_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the IDs, including one inflated elsewhere;
   * findViewById also checks rootView itself.
   */
  @NonNull
  public static DelegateCompanyAccountTypeViewBinding bind(@NonNull View rootView) {
    // Written before each findViewById, so that after a break it still holds the ID of the view
    // that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error code below and skips the constructor,
    // so reaching the return means every view was found. Lookups run in this order, so if
    // mAccountTitleLayout and mMarkNon are both absent, only mAccountTitleLayout is reported.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mAccountTitleLayout;
      LinearLayout mAccountTitleLayout = rootView.findViewById(id);
      if (mAccountTitleLayout == null) {
        break missingId;
      }

      id = R.id.mDatvBank;
      TextView mDatvBank = rootView.findViewById(id);
      if (mDatvBank == null) {
        break missingId;
      }

      id = R.id.mDatvBranch;
      TextView mDatvBranch = rootView.findViewById(id);
      if (mDatvBranch == null) {
        break missingId;
      }

      id = R.id.mDatvCard;
      TextView mDatvCard = rootView.findViewById(id);
      if (mDatvCard == null) {
        break missingId;
      }

      id = R.id.mDatvGroup1;
      ConstraintLayout mDatvGroup1 = rootView.findViewById(id);
      if (mDatvGroup1 == null) {
        break missingId;
      }

      id = R.id.mDatvGroup2;
      LinearLayout mDatvGroup2 = rootView.findViewById(id);
      if (mDatvGroup2 == null) {
        break missingId;
      }

      id = R.id.mDatvImg;
      SimpleDraweeView mDatvImg = rootView.findViewById(id);
      if (mDatvImg == null) {
        break missingId;
      }

      id = R.id.mDatvLabel;
      EditText mDatvLabel = rootView.findViewById(id);
      if (mDatvLabel == null) {
        break missingId;
      }

      id = R.id.mDatvName;
      TextView mDatvName = rootView.findViewById(id);
      if (mDatvName == null) {
        break missingId;
      }

      id = R.id.mDatvName1;
      TextView mDatvName1 = rootView.findViewById(id);
      if (mDatvName1 == null) {
        break missingId;
      }

      id = R.id.mDatvRight2;
      ImageView mDatvRight2 = rootView.findViewById(id);
      if (mDatvRight2 == null) {
        break missingId;
      }

      id = R.id.mDatvTitle;
      TextView mDatvTitle = rootView.findViewById(id);
      if (mDatvTitle == null) {
        break missingId;
      }

      id = R.id.mImgChange;
      ImageView mImgChange = rootView.findViewById(id);
      if (mImgChange == null) {
        break missingId;
      }

      id = R.id.mMarkMust;
      TextView mMarkMust = rootView.findViewById(id);
      if (mMarkMust == null) {
        break missingId;
      }

      id = R.id.mMarkMust9;
      TextView mMarkMust9 = rootView.findViewById(id);
      if (mMarkMust9 == null) {
        break missingId;
      }

      id = R.id.mMarkNon;
      TextView mMarkNon = rootView.findViewById(id);
      if (mMarkNon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so rootView must be a LinearLayout. Otherwise this
      // throws ClassCastException even though every child ID was found.
      return new DelegateCompanyAccountTypeViewBinding((LinearLayout) rootView, line,
          mAccountTitleLayout, mDatvBank, mDatvBranch, mDatvCard, mDatvGroup1, mDatvGroup2,
          mDatvImg, mDatvLabel, mDatvName, mDatvName1, mDatvRight2, mDatvTitle, mImgChange,
          mMarkMust, mMarkMust9, mMarkNon);
    }
    // Turns the numeric ID into its resource name for the message. The local variable shares its
    // name with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking mDatvCard ends here after the four lookups before it succeed,
    // with that ID's name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
