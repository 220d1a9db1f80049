/*
 * Binds the income_expenditure_document_item layout, a CardView holding a drawee image, a
 * ConstraintLayout content area, a LinearLayout title group and four text views, to final fields.
 * inflate builds the layout and passes its root to bind. bind finds each of the seven ids in a
 * fixed order and creates the instance through the private constructor. If an id is missing, bind
 * throws and names the first missing one.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class IncomeExpenditureDocumentItemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the top element of this layout has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Image view class from the Facebook drawee library; the layout must use this class under
   * img_logo, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imgLogo;

  @NonNull
  public final ConstraintLayout isavLyContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups succeed, so none of the fields is null.
   */
  private IncomeExpenditureDocumentItemBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView imgLogo, @NonNull ConstraintLayout isavLyContent,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvDetails,
      @NonNull TextView tvPercentage, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.isavLyContent = isavLyContent;
    this.layoutTitle = layoutTitle;
    this.tvDetails = tvDetails;
    this.tvPercentage = tvPercentage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeExpenditureDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the root are not turned into layout params
    // until the card is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeExpenditureDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the card as the returned View; a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.income_expenditure_document_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeExpenditureDocumentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Each lookup stores its id first, so a break carries the failing id out of the block; for
    // example, if layout_title is absent, img_logo and isav_ly_content are found and id ends as
    // R.id.layout_title.
    missingId: {
      id = R.id.img_logo;
      SimpleDraweeView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.isav_ly_content;
      ConstraintLayout isavLyContent = rootView.findViewById(id);
      if (isavLyContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws if rootView is not a
      // CardView.
      return new IncomeExpenditureDocumentItemBinding((CardView) rootView, imgLogo, isavLyContent,
          layoutTitle, tvDetails, tvPercentage, tvPrice, tvTitle);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
