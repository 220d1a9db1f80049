/*
 * Binds the invoice_filter layout: a LinearLayout root, a content LinearLayout, an "all" text view
 * and a nested binding for an included bottom layout. inflate builds the layout and calls bind,
 * which finds the two plain views and then the include's root. That root is passed on to
 * FilterCommBottomBinding.bind before the private constructor stores all three references.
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

public final class InvoiceFilterBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the top element of this layout has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inoiceFilterLyContent;

  @NonNull
  public final TextView invoiceFilterTvAll;

  /**
   * Holds a binding object, not a View; bind builds it from the view found under
   * mFilterCommBottom, so the included layout's children are reached through it.
   */
  @NonNull
  public final FilterCommBottomBinding mFilterCommBottom;

  private InvoiceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inoiceFilterLyContent, @NonNull TextView invoiceFilterTvAll,
      @NonNull FilterCommBottomBinding mFilterCommBottom) {
    this.rootView = rootView;
    this.inoiceFilterLyContent = inoiceFilterLyContent;
    this.invoiceFilterTvAll = invoiceFilterTvAll;
    this.mFilterCommBottom = mFilterCommBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so the returned View is the layout itself; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.invoice_filter, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.inoice_filter_ly_content;
      LinearLayout inoiceFilterLyContent = rootView.findViewById(id);
      if (inoiceFilterLyContent == null) {
        break missingId;
      }

      id = R.id.invoice_filter_tv_all;
      TextView invoiceFilterTvAll = rootView.findViewById(id);
      if (invoiceFilterTvAll == null) {
        break missingId;
      }

      id = R.id.mFilterCommBottom;
      // Looked up as a plain View, because here only its presence is checked before it is handed
      // to the nested bind.
      View mFilterCommBottom = rootView.findViewById(id);
      if (mFilterCommBottom == null) {
        break missingId;
      }
      // Runs only after the include's root is found; any exception thrown by
      // FilterCommBottomBinding.bind passes straight out of this bind.
      FilterCommBottomBinding binding_mFilterCommBottom = FilterCommBottomBinding.bind(mFilterCommBottom);

      return new InvoiceFilterBinding((LinearLayout) rootView, inoiceFilterLyContent,
          invoiceFilterTvAll, binding_mFilterCommBottom);
    }
    // id holds whichever of the three ids failed last, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
