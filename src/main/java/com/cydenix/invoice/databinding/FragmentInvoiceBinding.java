/*
 * Binds the fragment_invoice layout, whose LinearLayout root holds a DropDownMenu, two
 * LinearLayouts, a RelativeLayout, a CheckBox and five TextViews. The inflate overloads build the
 * view tree and hand its root to bind. bind finds the ten children by ID in field order and fails
 * on the first one that is absent. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.yyydjk.library.DropDownMenu;

public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final TextView fragmenInvoiceTvAdd;

  @NonNull
  public final LinearLayout fragmentLyContent;

  @NonNull
  public final TextView inoiceTvCos;

  @NonNull
  public final CheckBox invoiceAllSelect;

  @NonNull
  public final RelativeLayout invoiceLyBottom;

  @NonNull
  public final TextView itemTvTotalCash;

  @NonNull
  public final LinearLayout layoutBatchCreate;

  @NonNull
  public final TextView tvMergeCreateCos;

  @NonNull
  public final TextView tvPartCreateCos;

  private FragmentInvoiceBinding(@NonNull LinearLayout rootView, @NonNull DropDownMenu dropDownMenu,
      @NonNull TextView fragmenInvoiceTvAdd, @NonNull LinearLayout fragmentLyContent,
      @NonNull TextView inoiceTvCos, @NonNull CheckBox invoiceAllSelect,
      @NonNull RelativeLayout invoiceLyBottom, @NonNull TextView itemTvTotalCash,
      @NonNull LinearLayout layoutBatchCreate, @NonNull TextView tvMergeCreateCos,
      @NonNull TextView tvPartCreateCos) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.fragmenInvoiceTvAdd = fragmenInvoiceTvAdd;
    this.fragmentLyContent = fragmentLyContent;
    this.inoiceTvCos = inoiceTvCos;
    this.invoiceAllSelect = invoiceAllSelect;
    this.invoiceLyBottom = invoiceLyBottom;
    this.itemTvTotalCash = itemTvTotalCash;
    this.layoutBatchCreate = layoutBatchCreate;
    this.tvMergeCreateCos = tvMergeCreateCos;
    this.tvPartCreateCos = tvPartCreateCos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build its layout params from and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent's layout params apply while the
    // call still returns the inflated root, which bind needs. The view is then added by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the ID before looking it up, so when a lookup returns null the break leaves
    // id naming that view. Only a tree holding all ten IDs under rootView reaches the constructor.
    missingId: {
      id = R.id.dropDownMenu;
      // findViewById checks rootView itself and then its whole subtree, so a matching ID nested at
      // any depth counts as found.
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.fragmen_invoice_tv_add;
      TextView fragmenInvoiceTvAdd = rootView.findViewById(id);
      if (fragmenInvoiceTvAdd == null) {
        break missingId;
      }

      id = R.id.fragment_ly_content;
      LinearLayout fragmentLyContent = rootView.findViewById(id);
      if (fragmentLyContent == null) {
        break missingId;
      }

      id = R.id.inoice_tv_cos;
      TextView inoiceTvCos = rootView.findViewById(id);
      if (inoiceTvCos == null) {
        break missingId;
      }

      id = R.id.invoice_all_select;
      CheckBox invoiceAllSelect = rootView.findViewById(id);
      if (invoiceAllSelect == null) {
        break missingId;
      }

      id = R.id.invoice_ly_bottom;
      RelativeLayout invoiceLyBottom = rootView.findViewById(id);
      if (invoiceLyBottom == null) {
        break missingId;
      }

      id = R.id.item_tv_total_cash;
      TextView itemTvTotalCash = rootView.findViewById(id);
      if (itemTvTotalCash == null) {
        break missingId;
      }

      id = R.id.layout_batch_create;
      LinearLayout layoutBatchCreate = rootView.findViewById(id);
      if (layoutBatchCreate == null) {
        break missingId;
      }

      id = R.id.tv_merge_create_cos;
      TextView tvMergeCreateCos = rootView.findViewById(id);
      if (tvMergeCreateCos == null) {
        break missingId;
      }

      id = R.id.tv_part_create_cos;
      TextView tvPartCreateCos = rootView.findViewById(id);
      if (tvPartCreateCos == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentInvoiceBinding((LinearLayout) rootView, dropDownMenu, fragmenInvoiceTvAdd,
          fragmentLyContent, inoiceTvCos, invoiceAllSelect, invoiceLyBottom, itemTvTotalCash,
          layoutBatchCreate, tvMergeCreateCos, tvPartCreateCos);
    }
    // Reached only through a break. The message carries the full resource name of the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
