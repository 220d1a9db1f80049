/*
 * Gives typed access to the ten child views of the item_account_bankcount layout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind runs ten findViewById calls in a
 * fixed order and either passes every result to the private constructor or stops at the first null
 * and throws with that id's resource name. The fields are final and public, so callers read the
 * views directly and never search the tree again.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAccountBankcountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMoney;

  /**
   * Typed as a plain View, so the layout may use any widget class for this id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mDatvBank;

  @NonNull
  public final TextView mDatvBranch;

  @NonNull
  public final TextView mDatvCard;

  @NonNull
  public final SimpleDraweeView mDatvImg;

  @NonNull
  public final TextView mDatvName1;

  @NonNull
  public final ImageView mImgChange;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMoneyHint;

  /**
   * Reached only from bind once all ten views are found, so the NonNull marks hold for every
   * instance.
   */
  private ItemAccountBankcountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMoney, @NonNull View line, @NonNull TextView mDatvBank,
      @NonNull TextView mDatvBranch, @NonNull TextView mDatvCard, @NonNull SimpleDraweeView mDatvImg,
      @NonNull TextView mDatvName1, @NonNull ImageView mImgChange, @NonNull TextView tvDelete,
      @NonNull TextView tvMoneyHint) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.line = line;
    this.mDatvBank = mDatvBank;
    this.mDatvBranch = mDatvBranch;
    this.mDatvCard = mDatvCard;
    this.mDatvImg = mDatvImg;
    this.mDatvName1 = mDatvName1;
    this.mImgChange = mImgChange;
    this.tvDelete = tvDelete;
    this.tvMoneyHint = tvMoneyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBankcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes of the root ConstraintLayout do not become
    // layout params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBankcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_bankcount, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then needs a non-null parent; the root is added
      // after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBankcountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      // Because this search expects only View, it matches whatever class carries R.id.line; the
      // typed lookups around it throw ClassCastException if their id names a view of another
      // class.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.mDatvImg;
      SimpleDraweeView mDatvImg = rootView.findViewById(id);
      if (mDatvImg == null) {
        break missingId;
      }

      id = R.id.mDatvName1;
      TextView mDatvName1 = rootView.findViewById(id);
      if (mDatvName1 == null) {
        break missingId;
      }

      id = R.id.mImgChange;
      ImageView mImgChange = rootView.findViewById(id);
      if (mImgChange == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other type throws
      // ClassCastException even though every lookup succeeded.
      return new ItemAccountBankcountBinding((ConstraintLayout) rootView, etMoney, line, mDatvBank,
          mDatvBranch, mDatvCard, mDatvImg, mDatvName1, mImgChange, tvDelete, tvMoneyHint);
    }
    // id still holds the last value assigned before the break; with et_money through mDatvCard
    // present and mDatvImg absent, the name of R.id.mDatvImg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
