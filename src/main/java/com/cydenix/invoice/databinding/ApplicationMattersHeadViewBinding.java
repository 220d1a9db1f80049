/*
 * Binds the views of the application_matters_head_view layout to typed fields, so callers can
 * reach each child without looking it up themselves. A caller can inflate the layout through
 * either inflate method, both of which end in bind. A caller can also pass an already inflated
 * view straight to bind. bind looks up all fifteen child views by ID and builds the holder only
 * when every one is found; otherwise it throws, naming the first absent ID. Every field is
 * assigned once in the constructor and stays fixed for the life of the holder.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.CustomHorizontalProgres;

public final class ApplicationMattersHeadViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the passed view to ConstraintLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvBeenReleased;

  @NonNull
  public final TextView mattersAssociationDetails;

  @NonNull
  public final TextView mattersBalance;

  @NonNull
  public final TextView mattersBalancePrice;

  @NonNull
  public final TextView mattersCause;

  /**
   * A plain View, so callers get only View methods. bind checks only that something with this ID
   * exists.
   */
  @NonNull
  public final View mattersLine;

  @NonNull
  public final TextView mattersNumber;

  /**
   * findViewById's result is cast to this widget type at assignment. If another widget type sits
   * under matters_progress, bind fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CustomHorizontalProgres mattersProgress;

  @NonNull
  public final TextView mattersReimbursed;

  @NonNull
  public final TextView mattersReimbursedPrice;

  @NonNull
  public final TextView mattersReimbursing;

  @NonNull
  public final TextView mattersReimbursingPrice;

  @NonNull
  public final TextView mattersTitle;

  @NonNull
  public final ConstraintLayout mattersTopView;

  @NonNull
  public final TextView mattersTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ApplicationMattersHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvBeenReleased, @NonNull TextView mattersAssociationDetails,
      @NonNull TextView mattersBalance, @NonNull TextView mattersBalancePrice,
      @NonNull TextView mattersCause, @NonNull View mattersLine, @NonNull TextView mattersNumber,
      @NonNull CustomHorizontalProgres mattersProgress, @NonNull TextView mattersReimbursed,
      @NonNull TextView mattersReimbursedPrice, @NonNull TextView mattersReimbursing,
      @NonNull TextView mattersReimbursingPrice, @NonNull TextView mattersTitle,
      @NonNull ConstraintLayout mattersTopView, @NonNull TextView mattersTotal) {
    this.rootView = rootView;
    this.mTvBeenReleased = mTvBeenReleased;
    this.mattersAssociationDetails = mattersAssociationDetails;
    this.mattersBalance = mattersBalance;
    this.mattersBalancePrice = mattersBalancePrice;
    this.mattersCause = mattersCause;
    this.mattersLine = mattersLine;
    this.mattersNumber = mattersNumber;
    this.mattersProgress = mattersProgress;
    this.mattersReimbursed = mattersReimbursed;
    this.mattersReimbursedPrice = mattersReimbursedPrice;
    this.mattersReimbursing = mattersReimbursing;
    this.mattersReimbursingPrice = mattersReimbursingPrice;
    this.mattersTitle = mattersTitle;
    this.mattersTopView = mattersTopView;
    this.mattersTotal = mattersTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationMattersHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationMattersHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false lets the inflater build the root's layout params
    // from that parent. The inflated root itself is still returned, and adding it is left to the
    // step below.
    View root = inflater.inflate(R.layout.application_matters_head_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationMattersHeadViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the last ID tried, so after a break it holds exactly the ID that was not found.
    missingId: {
      // Lookup order decides which ID the error names. For example, if both matters_balance and
      // matters_total are absent, the checks stop at matters_balance, the third lookup, so
      // matters_total is never tried.
      id = R.id.mTvBeenReleased;
      TextView mTvBeenReleased = rootView.findViewById(id);
      if (mTvBeenReleased == null) {
        break missingId;
      }

      id = R.id.matters_association_details;
      TextView mattersAssociationDetails = rootView.findViewById(id);
      if (mattersAssociationDetails == null) {
        break missingId;
      }

      id = R.id.matters_balance;
      TextView mattersBalance = rootView.findViewById(id);
      if (mattersBalance == null) {
        break missingId;
      }

      id = R.id.matters_balance_price;
      TextView mattersBalancePrice = rootView.findViewById(id);
      if (mattersBalancePrice == null) {
        break missingId;
      }

      id = R.id.matters_cause;
      TextView mattersCause = rootView.findViewById(id);
      if (mattersCause == null) {
        break missingId;
      }

      id = R.id.matters_line;
      View mattersLine = rootView.findViewById(id);
      if (mattersLine == null) {
        break missingId;
      }

      id = R.id.matters_number;
      TextView mattersNumber = rootView.findViewById(id);
      if (mattersNumber == null) {
        break missingId;
      }

      id = R.id.matters_progress;
      CustomHorizontalProgres mattersProgress = rootView.findViewById(id);
      if (mattersProgress == null) {
        break missingId;
      }

      id = R.id.matters_reimbursed;
      TextView mattersReimbursed = rootView.findViewById(id);
      if (mattersReimbursed == null) {
        break missingId;
      }

      id = R.id.matters_reimbursed_price;
      TextView mattersReimbursedPrice = rootView.findViewById(id);
      if (mattersReimbursedPrice == null) {
        break missingId;
      }

      id = R.id.matters_reimbursing;
      TextView mattersReimbursing = rootView.findViewById(id);
      if (mattersReimbursing == null) {
        break missingId;
      }

      id = R.id.matters_reimbursing_price;
      TextView mattersReimbursingPrice = rootView.findViewById(id);
      if (mattersReimbursingPrice == null) {
        break missingId;
      }

      id = R.id.matters_title;
      TextView mattersTitle = rootView.findViewById(id);
      if (mattersTitle == null) {
        break missingId;
      }

      id = R.id.matters_top_view;
      ConstraintLayout mattersTopView = rootView.findViewById(id);
      if (mattersTopView == null) {
        break missingId;
      }

      id = R.id.matters_total;
      TextView mattersTotal = rootView.findViewById(id);
      if (mattersTotal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The views are handed to the
      // constructor in its parameter order, with the root first.
      return new ApplicationMattersHeadViewBinding((ConstraintLayout) rootView, mTvBeenReleased,
          mattersAssociationDetails, mattersBalance, mattersBalancePrice, mattersCause, mattersLine,
          mattersNumber, mattersProgress, mattersReimbursed, mattersReimbursedPrice,
          mattersReimbursing, mattersReimbursingPrice, mattersTitle, mattersTopView, mattersTotal);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so code that wants to recover from a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
