/*
 * Binds the fragment_invoice_input layout, whose LinearLayout root holds an ImagePickerView, an
 * included bottom layout, four CustomLayoutInputView fields, a CustomDateDialogView, two
 * containers and three TextViews. inflate builds the tree and passes its root to bind, which
 * checks thirteen IDs in order and throws on the first one absent. The include_bottom view is not
 * stored as a view: bind wraps it in a CommonLayoutBottomBinding, so its inner views are reached
 * through includeBottom.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.widget.CustomDateDialogView;
import com.cydenix.base.widget.CustomLayoutInputView;
import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ImagePickerView;

public final class FragmentInvoiceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePickerView imagePicker;

  /**
   * A nested binding built from the view found under include_bottom rather than the view itself,
   * so that layout's children are reached through this field.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  @NonNull
  public final LinearLayout invoiceDetailLyError;

  @NonNull
  public final TextView invoiceDetailTvError;

  @NonNull
  public final TextView invoiceDetailTvMore;

  @NonNull
  public final CustomLayoutInputView invoiveInputLyCash;

  @NonNull
  public final CustomLayoutInputView invoiveInputLyCheckCode;

  @NonNull
  public final CustomLayoutInputView invoiveInputLyInvoiceCode;

  @NonNull
  public final CustomLayoutInputView invoiveInputLyInvoiceNumber;

  @NonNull
  public final CustomDateDialogView invoiveInputLyTime;

  @NonNull
  public final ConstraintLayout layoutAnnex;

  @NonNull
  public final TextView tvScript;

  @NonNull
  public final TextView tvTip;

  private FragmentInvoiceInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerView imagePicker, @NonNull CommonLayoutBottomBinding includeBottom,
      @NonNull LinearLayout invoiceDetailLyError, @NonNull TextView invoiceDetailTvError,
      @NonNull TextView invoiceDetailTvMore, @NonNull CustomLayoutInputView invoiveInputLyCash,
      @NonNull CustomLayoutInputView invoiveInputLyCheckCode,
      @NonNull CustomLayoutInputView invoiveInputLyInvoiceCode,
      @NonNull CustomLayoutInputView invoiveInputLyInvoiceNumber,
      @NonNull CustomDateDialogView invoiveInputLyTime, @NonNull ConstraintLayout layoutAnnex,
      @NonNull TextView tvScript, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imagePicker = imagePicker;
    this.includeBottom = includeBottom;
    this.invoiceDetailLyError = invoiceDetailLyError;
    this.invoiceDetailTvError = invoiceDetailTvError;
    this.invoiceDetailTvMore = invoiceDetailTvMore;
    this.invoiveInputLyCash = invoiveInputLyCash;
    this.invoiveInputLyCheckCode = invoiveInputLyCheckCode;
    this.invoiveInputLyInvoiceCode = invoiveInputLyInvoiceCode;
    this.invoiveInputLyInvoiceNumber = invoiveInputLyInvoiceNumber;
    this.invoiveInputLyTime = invoiveInputLyTime;
    this.layoutAnnex = layoutAnnex;
    this.tvScript = tvScript;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, and the caller is left to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than the parent, which
    // bind requires. addView then attaches it by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_invoice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it holding the missing view's ID. If
    // tv_script is absent, the twelve earlier views were all found, but the exception still names
    // only tv_script.
    missingId: {
      id = R.id.image_picker;
      ImagePickerView imagePicker = rootView.findViewById(id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // Looked up as a plain View because only the include's own ID is checked here; its children
      // are resolved by CommonLayoutBottomBinding.bind.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, before the remaining eleven
      // lookups. It is therefore created even when a later lookup breaks out and the whole bind
      // throws.
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      id = R.id.invoice_detail_ly_error;
      LinearLayout invoiceDetailLyError = rootView.findViewById(id);
      if (invoiceDetailLyError == null) {
        break missingId;
      }

      id = R.id.invoice_detail_tv_error;
      TextView invoiceDetailTvError = rootView.findViewById(id);
      if (invoiceDetailTvError == null) {
        break missingId;
      }

      id = R.id.invoice_detail_tv_more;
      TextView invoiceDetailTvMore = rootView.findViewById(id);
      if (invoiceDetailTvMore == null) {
        break missingId;
      }

      id = R.id.invoive_input_ly_cash;
      CustomLayoutInputView invoiveInputLyCash = rootView.findViewById(id);
      if (invoiveInputLyCash == null) {
        break missingId;
      }

      id = R.id.invoive_input_ly_checkCode;
      CustomLayoutInputView invoiveInputLyCheckCode = rootView.findViewById(id);
      if (invoiveInputLyCheckCode == null) {
        break missingId;
      }

      id = R.id.invoive_input_ly_invoiceCode;
      CustomLayoutInputView invoiveInputLyInvoiceCode = rootView.findViewById(id);
      if (invoiveInputLyInvoiceCode == null) {
        break missingId;
      }

      id = R.id.invoive_input_ly_invoiceNumber;
      CustomLayoutInputView invoiveInputLyInvoiceNumber = rootView.findViewById(id);
      if (invoiveInputLyInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoive_input_ly_time;
      CustomDateDialogView invoiveInputLyTime = rootView.findViewById(id);
      if (invoiveInputLyTime == null) {
        break missingId;
      }

      id = R.id.layout_annex;
      ConstraintLayout layoutAnnex = rootView.findViewById(id);
      if (layoutAnnex == null) {
        break missingId;
      }

      id = R.id.tv_script;
      TextView tvScript = rootView.findViewById(id);
      if (tvScript == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentInvoiceInputBinding((LinearLayout) rootView, imagePicker,
          binding_includeBottom, invoiceDetailLyError, invoiceDetailTvError, invoiceDetailTvMore,
          invoiveInputLyCash, invoiveInputLyCheckCode, invoiveInputLyInvoiceCode,
          invoiveInputLyInvoiceNumber, invoiveInputLyTime, layoutAnnex, tvScript, tvTip);
    }
    // Reached only through a break. The exception message carries the full resource name of the
    // first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
