/*
 * Binds the activity_add_title layout, with a LinearLayout root, to typed fields: an
 * AutoCompleteTextView, five CustomLayoutInputView fields and a nested CommonLayoutBottomBinding
 * for the included bottom layout. The inflate overloads hand the new root to bind. bind looks up
 * each id in order and constructs the binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.widget.CustomLayoutInputView;
import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.mine.R;

public final class ActivityAddTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView addTitleEdCompanyName;

  @NonNull
  public final CustomLayoutInputView addTitleLyAddress;

  @NonNull
  public final CustomLayoutInputView addTitleLyBank;

  @NonNull
  public final CustomLayoutInputView addTitleLyBankAccount;

  @NonNull
  public final CustomLayoutInputView addTitleLyPhone;

  @NonNull
  public final CustomLayoutInputView addTitleLyTaxCode;

  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  private ActivityAddTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView addTitleEdCompanyName,
      @NonNull CustomLayoutInputView addTitleLyAddress,
      @NonNull CustomLayoutInputView addTitleLyBank,
      @NonNull CustomLayoutInputView addTitleLyBankAccount,
      @NonNull CustomLayoutInputView addTitleLyPhone,
      @NonNull CustomLayoutInputView addTitleLyTaxCode,
      @NonNull CommonLayoutBottomBinding includeBottom) {
    this.rootView = rootView;
    this.addTitleEdCompanyName = addTitleEdCompanyName;
    this.addTitleLyAddress = addTitleLyAddress;
    this.addTitleLyBank = addTitleLyBank;
    this.addTitleLyBankAccount = addTitleLyBankAccount;
    this.addTitleLyPhone = addTitleLyPhone;
    this.addTitleLyTaxCode = addTitleLyTaxCode;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller then has to place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a non-null parent
    // still provides layout params. Attaching happens afterwards through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in declaration order, and id always holds the one being tried, so a layout
    // lacking both add_title_ly_bank and include_bottom is reported as missing add_title_ly_bank.
    missingId: {
      id = R.id.add_title_ed_companyName;
      AutoCompleteTextView addTitleEdCompanyName = rootView.findViewById(id);
      if (addTitleEdCompanyName == null) {
        break missingId;
      }

      id = R.id.add_title_ly_address;
      CustomLayoutInputView addTitleLyAddress = rootView.findViewById(id);
      if (addTitleLyAddress == null) {
        break missingId;
      }

      id = R.id.add_title_ly_bank;
      CustomLayoutInputView addTitleLyBank = rootView.findViewById(id);
      if (addTitleLyBank == null) {
        break missingId;
      }

      id = R.id.add_title_ly_bankAccount;
      CustomLayoutInputView addTitleLyBankAccount = rootView.findViewById(id);
      if (addTitleLyBankAccount == null) {
        break missingId;
      }

      id = R.id.add_title_ly_phone;
      CustomLayoutInputView addTitleLyPhone = rootView.findViewById(id);
      if (addTitleLyPhone == null) {
        break missingId;
      }

      id = R.id.add_title_ly_taxCode;
      CustomLayoutInputView addTitleLyTaxCode = rootView.findViewById(id);
      if (addTitleLyTaxCode == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // Fetched as a plain View, since CommonLayoutBottomBinding.bind builds the nested binding
      // from it on the next step.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      // Casting to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new ActivityAddTitleBinding((LinearLayout) rootView, addTitleEdCompanyName,
          addTitleLyAddress, addTitleLyBank, addTitleLyBankAccount, addTitleLyPhone, addTitleLyTaxCode,
          binding_includeBottom);
    }
    // getResourceName turns the failed id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
