/*
 * Binds the views of the delegate_number_input_view layout, whose root is a LinearLayout, to typed
 * final fields so callers reach its thirteen child views without their own lookups. Both inflate
 * overloads end in bind. inflate builds the tree from the layout resource and can add it to a
 * parent. bind then finds each required id under the root and hands the views to the private
 * constructor. If any lookup fails, bind throws instead of returning a partial binding, so every
 * field of a returned instance is non-null.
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

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.NullMenuEditText;

public final class DelegateNumberInputViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as LinearLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dstvName1;

  @NonNull
  public final LinearLayout llPayBudget;

  @NonNull
  public final LinearLayout mCurrencyNameLayout;

  @NonNull
  public final TextView mDatvTitle;

  /**
   * Typed as NullMenuEditText, so bind casts the view found at mDsivInput to that class, and a
   * layout with another class at this id fails bind with ClassCastException.
   */
  @NonNull
  public final NullMenuEditText mDsivInput;

  @NonNull
  public final TextView mDsivName;

  @NonNull
  public final LinearLayout mFunctionalCurrencyLayout;

  @NonNull
  public final LinearLayout mHandrail1;

  @NonNull
  public final LinearLayout mLyContent;

  @NonNull
  public final TextView mMarkMust;

  @NonNull
  public final TextView mMarkMust9;

  /**
   * Like mDsivInput, this field needs NullMenuEditText at the mTvPriceUnitCh id, or the cast in
   * bind throws.
   */
  @NonNull
  public final NullMenuEditText mTvPriceUnitCh;

  @NonNull
  public final TextView mYiZhiFuState;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DelegateNumberInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dstvName1, @NonNull LinearLayout llPayBudget,
      @NonNull LinearLayout mCurrencyNameLayout, @NonNull TextView mDatvTitle,
      @NonNull NullMenuEditText mDsivInput, @NonNull TextView mDsivName,
      @NonNull LinearLayout mFunctionalCurrencyLayout, @NonNull LinearLayout mHandrail1,
      @NonNull LinearLayout mLyContent, @NonNull TextView mMarkMust, @NonNull TextView mMarkMust9,
      @NonNull NullMenuEditText mTvPriceUnitCh, @NonNull TextView mYiZhiFuState) {
    this.rootView = rootView;
    this.dstvName1 = dstvName1;
    this.llPayBudget = llPayBudget;
    this.mCurrencyNameLayout = mCurrencyNameLayout;
    this.mDatvTitle = mDatvTitle;
    this.mDsivInput = mDsivInput;
    this.mDsivName = mDsivName;
    this.mFunctionalCurrencyLayout = mFunctionalCurrencyLayout;
    this.mHandrail1 = mHandrail1;
    this.mLyContent = mLyContent;
    this.mMarkMust = mMarkMust;
    this.mMarkMust9 = mMarkMust9;
    this.mTvPriceUnitCh = mTvPriceUnitCh;
    this.mYiZhiFuState = mYiZhiFuState;
  }

  /**
   * Returns the same LinearLayout that the lookups were made from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container; the caller adds getRoot() itself.
   */
  @NonNull
  public static DelegateNumberInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true requires a non-null parent, since attaching is done by parent.addView rather than
   * by the inflater.
   */
  @NonNull
  public static DelegateNumberInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root
    // rather than the parent, while a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.delegate_number_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order; findViewById searches rootView and its
   * descendants. The first null stops the scan, so when several views are missing only the first
   * is reported. Example: if only mDsivName is absent, the five earlier lookups succeed, id holds
   * R.id.mDsivName, and the exception names that resource.
   */
  @NonNull
  public static DelegateNumberInputViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Every break leaves this block with id still set to the failed lookup. The block otherwise
    // ends in return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.dstv_name1;
      TextView dstvName1 = (TextView) rootView.findViewById(id);
      if (dstvName1 == null) {
        break missingId;
      }

      id = R.id.ll_payBudget;
      LinearLayout llPayBudget = (LinearLayout) rootView.findViewById(id);
      if (llPayBudget == null) {
        break missingId;
      }

      id = R.id.mCurrencyNameLayout;
      LinearLayout mCurrencyNameLayout = (LinearLayout) rootView.findViewById(id);
      if (mCurrencyNameLayout == null) {
        break missingId;
      }

      id = R.id.mDatvTitle;
      TextView mDatvTitle = (TextView) rootView.findViewById(id);
      if (mDatvTitle == null) {
        break missingId;
      }

      id = R.id.mDsivInput;
      NullMenuEditText mDsivInput = (NullMenuEditText) rootView.findViewById(id);
      if (mDsivInput == null) {
        break missingId;
      }

      id = R.id.mDsivName;
      TextView mDsivName = (TextView) rootView.findViewById(id);
      if (mDsivName == null) {
        break missingId;
      }

      id = R.id.mFunctionalCurrencyLayout;
      LinearLayout mFunctionalCurrencyLayout = (LinearLayout) rootView.findViewById(id);
      if (mFunctionalCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.mHandrail1;
      LinearLayout mHandrail1 = (LinearLayout) rootView.findViewById(id);
      if (mHandrail1 == null) {
        break missingId;
      }

      id = R.id.mLyContent;
      LinearLayout mLyContent = (LinearLayout) rootView.findViewById(id);
      if (mLyContent == null) {
        break missingId;
      }

      id = R.id.mMarkMust;
      TextView mMarkMust = (TextView) rootView.findViewById(id);
      if (mMarkMust == null) {
        break missingId;
      }

      id = R.id.mMarkMust9;
      TextView mMarkMust9 = (TextView) rootView.findViewById(id);
      if (mMarkMust9 == null) {
        break missingId;
      }

      id = R.id.mTvPriceUnitCh;
      NullMenuEditText mTvPriceUnitCh = (NullMenuEditText) rootView.findViewById(id);
      if (mTvPriceUnitCh == null) {
        break missingId;
      }

      id = R.id.mYiZhiFuState;
      TextView mYiZhiFuState = (TextView) rootView.findViewById(id);
      if (mYiZhiFuState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all the
      // children were found.
      return new DelegateNumberInputViewBinding((LinearLayout) rootView, dstvName1, llPayBudget,
          mCurrencyNameLayout, mDatvTitle, mDsivInput, mDsivName, mFunctionalCurrencyLayout,
          mHandrail1, mLyContent, mMarkMust, mMarkMust9, mTvPriceUnitCh, mYiZhiFuState);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
