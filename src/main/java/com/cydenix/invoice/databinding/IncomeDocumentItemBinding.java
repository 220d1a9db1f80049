/*
 * Binds the income_document_item layout, a CardView with a ConstraintLayout content area and six
 * text views, to final fields. The inflate overloads build the layout and pass its root to bind,
 * which finds each of the seven ids under that root and builds the instance through the private
 * constructor, throwing if any id is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class IncomeDocumentItemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the top element of this layout has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout isavLyContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind once every view was found, so each public field is non-null.
   */
  private IncomeDocumentItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout isavLyContent, @NonNull TextView tvDetails,
      @NonNull TextView tvLable, @NonNull TextView tvName, @NonNull TextView tvPayDate,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.isavLyContent = isavLyContent;
    this.tvDetails = tvDetails;
    this.tvLable = tvLable;
    this.tvName = tvName;
    this.tvPayDate = tvPayDate;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned View is always the card itself; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.income_document_item, parent, false);
    // Attaching happens by hand, so a true flag needs a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeDocumentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.isav_ly_content;
      // The findViewById result is assigned to the declared type, so a widget of another class
      // under this id throws a ClassCastException instead of taking the null branch.
      ConstraintLayout isavLyContent = rootView.findViewById(id);
      if (isavLyContent == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      TextView tvPayDate = rootView.findViewById(id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails if rootView is not a
      // CardView.
      return new IncomeDocumentItemBinding((CardView) rootView, isavLyContent, tvDetails, tvLable,
          tvName, tvPayDate, tvPrice, tvTime);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example the tv_price entry when only the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
