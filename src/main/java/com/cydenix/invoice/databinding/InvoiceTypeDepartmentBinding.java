/*
 * Wraps the views of the invoice_type_department layout in one object whose fields are set once
 * and never reassigned. The inflate methods turn the layout resource into a view tree and pass its
 * root to bind. bind looks up fifteen child views by id. It then either builds the instance
 * through the private constructor or throws an exception naming the first id it could not find.
 * Callers reach the views through the public fields and the root through getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.NullMenuEditText;

public final class InvoiceTypeDepartmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view bind searched, so every
   * field below is this view or one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NullMenuEditText dsivInput1;

  @NonNull
  public final NullMenuEditText dsivInput2;

  @NonNull
  public final NullMenuEditText dsivInput3;

  @NonNull
  public final TextView dsivName1;

  @NonNull
  public final TextView dsivName2;

  @NonNull
  public final TextView dsivName3;

  @NonNull
  public final ImageView dstvImg1;

  @NonNull
  public final ImageView dstvImg2;

  @NonNull
  public final LinearLayout invoiceTypeLayout;

  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final LinearLayout taxRateLayout;

  @NonNull
  public final TextView tvTextNote;

  /**
   * Private, so bind is the only way to get an instance; bind calls this only after all fifteen
   * lookups succeeded, so no field is ever null.
   */
  private InvoiceTypeDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull NullMenuEditText dsivInput1, @NonNull NullMenuEditText dsivInput2,
      @NonNull NullMenuEditText dsivInput3, @NonNull TextView dsivName1,
      @NonNull TextView dsivName2, @NonNull TextView dsivName3, @NonNull ImageView dstvImg1,
      @NonNull ImageView dstvImg2, @NonNull LinearLayout invoiceTypeLayout,
      @NonNull TextView markMust1, @NonNull TextView markMust2, @NonNull TextView markMust3,
      @NonNull LinearLayout taxLayout, @NonNull LinearLayout taxRateLayout,
      @NonNull TextView tvTextNote) {
    this.rootView = rootView;
    this.dsivInput1 = dsivInput1;
    this.dsivInput2 = dsivInput2;
    this.dsivInput3 = dsivInput3;
    this.dsivName1 = dsivName1;
    this.dsivName2 = dsivName2;
    this.dsivName3 = dsivName3;
    this.dstvImg1 = dstvImg1;
    this.dstvImg2 = dstvImg2;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.markMust1 = markMust1;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
    this.taxLayout = taxLayout;
    this.taxRateLayout = taxRateLayout;
    this.tvTextNote = tvTextNote;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast; it is the very
   * object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater ignores the layout_ attributes of the root element, so the
   * caller must attach the root with suitable params itself.
   */
  @NonNull
  public static InvoiceTypeDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static InvoiceTypeDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the inflater returns the layout's own root rather than parent;
    // passing parent still lets it build layout params from the XML, and the add below is done by
    // hand.
    View root = inflater.inflate(R.layout.invoice_type_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout lacking one of the ids fails here at
    // inflation time.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a LinearLayout holding
   * every id below.
   */
  @NonNull
  public static InvoiceTypeDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each assignment to id comes before its search; if dsiv_input1 is found but dsiv_input2 is
      // not, the break leaves id at R.id.dsiv_input2 and only that name is reported, even if later
      // ids are also missing.
      id = R.id.dsiv_input1;
      NullMenuEditText dsivInput1 = rootView.findViewById(id);
      if (dsivInput1 == null) {
        break missingId;
      }

      id = R.id.dsiv_input2;
      NullMenuEditText dsivInput2 = rootView.findViewById(id);
      if (dsivInput2 == null) {
        break missingId;
      }

      id = R.id.dsiv_input3;
      NullMenuEditText dsivInput3 = rootView.findViewById(id);
      if (dsivInput3 == null) {
        break missingId;
      }

      id = R.id.dsiv_name1;
      TextView dsivName1 = rootView.findViewById(id);
      if (dsivName1 == null) {
        break missingId;
      }

      id = R.id.dsiv_name2;
      TextView dsivName2 = rootView.findViewById(id);
      if (dsivName2 == null) {
        break missingId;
      }

      id = R.id.dsiv_name3;
      TextView dsivName3 = rootView.findViewById(id);
      if (dsivName3 == null) {
        break missingId;
      }

      id = R.id.dstv_img1;
      ImageView dstvImg1 = rootView.findViewById(id);
      if (dstvImg1 == null) {
        break missingId;
      }

      id = R.id.dstv_img2;
      ImageView dstvImg2 = rootView.findViewById(id);
      if (dstvImg2 == null) {
        break missingId;
      }

      id = R.id.invoiceTypeLayout;
      LinearLayout invoiceTypeLayout = rootView.findViewById(id);
      if (invoiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.mark_must1;
      TextView markMust1 = rootView.findViewById(id);
      if (markMust1 == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      id = R.id.taxLayout;
      LinearLayout taxLayout = rootView.findViewById(id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.taxRateLayout;
      LinearLayout taxRateLayout = rootView.findViewById(id);
      if (taxRateLayout == null) {
        break missingId;
      }

      id = R.id.tvTextNote;
      TextView tvTextNote = rootView.findViewById(id);
      if (tvTextNote == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeeded.
      return new InvoiceTypeDepartmentBinding((LinearLayout) rootView, dsivInput1, dsivInput2,
          dsivInput3, dsivName1, dsivName2, dsivName3, dstvImg1, dstvImg2, invoiceTypeLayout,
          markMust1, markMust2, markMust3, taxLayout, taxRateLayout, tvTextNote);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
