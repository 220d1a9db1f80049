/*
 * Holds typed references to the views of the activity_bankaccount layout, so callers can use them
 * without doing their own lookups. Callers go through inflate, which builds the view tree from the
 * layout and passes its root to bind. bind finds each required view under that root, wraps the
 * included bottom layout in its own binding, and hands everything to the private constructor. An
 * instance is produced only once every lookup has succeeded, so all public fields are non-null and
 * fixed for the life of the binding.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ResizeLayout;

/**
 * Implements ViewBinding so that generic code can reach the inflated root through getRoot without
 * knowing this layout.
 */
public final class ActivityBankaccountBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final EditText bankEdBranches;

  @NonNull
  public final EditText bankEtAccount;

  @NonNull
  public final TextView bankEtBankname;

  @NonNull
  public final EditText bankEtName;

  @NonNull
  public final ImageView bankIvBranchesSelect;

  @NonNull
  public final LinearLayout bankLyBankname;

  @NonNull
  public final LinearLayout bankLyBranches;

  @NonNull
  public final LinearLayout bankLyCity;

  /**
   * Same object as the root view: bind assigns it by casting the root rather than by a lookup, so
   * this field and getRoot return one instance.
   */
  @NonNull
  public final ResizeLayout bankMainLayout;

  @NonNull
  public final TextView bankTvCity;

  @NonNull
  public final EditText bankTvCode;

  @NonNull
  public final TextView bankTvDefault;

  @NonNull
  public final TextView bankTvOrc;

  /**
   * Nested binding over the included bottom layout; its own fields refer to views inside that
   * included subtree, not to views found directly by this class.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private ActivityBankaccountBinding(@NonNull ResizeLayout rootView,
      @NonNull EditText bankEdBranches, @NonNull EditText bankEtAccount,
      @NonNull TextView bankEtBankname, @NonNull EditText bankEtName,
      @NonNull ImageView bankIvBranchesSelect, @NonNull LinearLayout bankLyBankname,
      @NonNull LinearLayout bankLyBranches, @NonNull LinearLayout bankLyCity,
      @NonNull ResizeLayout bankMainLayout, @NonNull TextView bankTvCity,
      @NonNull EditText bankTvCode, @NonNull TextView bankTvDefault, @NonNull TextView bankTvOrc,
      @NonNull CommonLayoutBottomBinding includeBottom) {
    this.rootView = rootView;
    this.bankEdBranches = bankEdBranches;
    this.bankEtAccount = bankEtAccount;
    this.bankEtBankname = bankEtBankname;
    this.bankEtName = bankEtName;
    this.bankIvBranchesSelect = bankIvBranchesSelect;
    this.bankLyBankname = bankLyBankname;
    this.bankLyBranches = bankLyBranches;
    this.bankLyCity = bankLyCity;
    this.bankMainLayout = bankMainLayout;
    this.bankTvCity = bankTvCity;
    this.bankTvCode = bankTvCode;
    this.bankTvDefault = bankTvDefault;
    this.bankTvOrc = bankTvOrc;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    // Returns the layout root typed as ResizeLayout, the same object held in bankMainLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBankaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater build layout params suited to that container.
    // Attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_bankaccount, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankaccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // skips the return and falls through to the exception below.
    missingId: {
      // Lookups run in this order, and the first missing view ends the search. Example: if
      // bank_et_account is absent, the branches lookup passes, id becomes R.id.bank_et_account,
      // the null check breaks out, and that id is the one reported.
      id = R.id.bank_ed_branches;
      EditText bankEdBranches = rootView.findViewById(id);
      if (bankEdBranches == null) {
        break missingId;
      }

      id = R.id.bank_et_account;
      EditText bankEtAccount = rootView.findViewById(id);
      if (bankEtAccount == null) {
        break missingId;
      }

      id = R.id.bank_et_bankname;
      TextView bankEtBankname = rootView.findViewById(id);
      if (bankEtBankname == null) {
        break missingId;
      }

      id = R.id.bank_et_name;
      EditText bankEtName = rootView.findViewById(id);
      if (bankEtName == null) {
        break missingId;
      }

      id = R.id.bank_iv_branches_select;
      ImageView bankIvBranchesSelect = rootView.findViewById(id);
      if (bankIvBranchesSelect == null) {
        break missingId;
      }

      id = R.id.bank_ly_bankname;
      LinearLayout bankLyBankname = rootView.findViewById(id);
      if (bankLyBankname == null) {
        break missingId;
      }

      id = R.id.bank_ly_branches;
      LinearLayout bankLyBranches = rootView.findViewById(id);
      if (bankLyBranches == null) {
        break missingId;
      }

      id = R.id.bank_ly_city;
      LinearLayout bankLyCity = rootView.findViewById(id);
      if (bankLyCity == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the main layout. The cast throws
      // ClassCastException if the inflated root is not a ResizeLayout.
      ResizeLayout bankMainLayout = (ResizeLayout) rootView;

      id = R.id.bank_tv_city;
      TextView bankTvCity = rootView.findViewById(id);
      if (bankTvCity == null) {
        break missingId;
      }

      id = R.id.bank_tv_code;
      EditText bankTvCode = rootView.findViewById(id);
      if (bankTvCode == null) {
        break missingId;
      }

      id = R.id.bank_tv_default;
      TextView bankTvDefault = rootView.findViewById(id);
      if (bankTvDefault == null) {
        break missingId;
      }

      id = R.id.bank_tv_orc;
      TextView bankTvOrc = rootView.findViewById(id);
      if (bankTvOrc == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's own bind, which looks up the views
      // inside that included subtree.
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      // The root is cast again for the rootView field; it is the same object as bankMainLayout.
      return new ActivityBankaccountBinding((ResizeLayout) rootView, bankEdBranches, bankEtAccount,
          bankEtBankname, bankEtName, bankIvBranchesSelect, bankLyBankname, bankLyBranches,
          bankLyCity, bankMainLayout, bankTvCity, bankTvCode, bankTvDefault, bankTvOrc,
          binding_includeBottom);
    }
    // getResourceName turns the failing id into its full resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
