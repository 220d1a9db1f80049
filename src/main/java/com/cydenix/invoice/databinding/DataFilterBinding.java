/*
 * Wraps the data_filter layout in an object whose fields hold its search box, four date pickers, a
 * content row, a text label, a nested bottom-section binding and a list. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated tree straight to bind. bind looks up each of the nine children by id in a fixed order
 * and builds the binding only when all are found, so a returned instance never holds a null field.
 * The first absent id ends in an exception instead.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.CustomDateTextDialogView;

public final class DataFilterBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, kept private and reached only through getRoot; every
   * other field is a descendant found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dataFilterEdSearch;

  @NonNull
  public final CustomDateTextDialogView dataFilterLyEndTimeBuy;

  @NonNull
  public final CustomDateTextDialogView dataFilterLyEndTimeEnter;

  @NonNull
  public final CustomDateTextDialogView dataFilterLyStartTimeBuy;

  @NonNull
  public final CustomDateTextDialogView dataFilterLyStartTimeEnter;

  @NonNull
  public final LinearLayout inoiceFilterLyContent;

  @NonNull
  public final TextView invoiceFilterTvAll;

  /**
   * Holds a binding object for the included bottom section rather than a raw view, so its children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final FilterCommBottomBinding mFilterCommBottom;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DataFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText dataFilterEdSearch,
      @NonNull CustomDateTextDialogView dataFilterLyEndTimeBuy,
      @NonNull CustomDateTextDialogView dataFilterLyEndTimeEnter,
      @NonNull CustomDateTextDialogView dataFilterLyStartTimeBuy,
      @NonNull CustomDateTextDialogView dataFilterLyStartTimeEnter,
      @NonNull LinearLayout inoiceFilterLyContent, @NonNull TextView invoiceFilterTvAll,
      @NonNull FilterCommBottomBinding mFilterCommBottom, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.dataFilterEdSearch = dataFilterEdSearch;
    this.dataFilterLyEndTimeBuy = dataFilterLyEndTimeBuy;
    this.dataFilterLyEndTimeEnter = dataFilterLyEndTimeEnter;
    this.dataFilterLyStartTimeBuy = dataFilterLyStartTimeBuy;
    this.dataFilterLyStartTimeEnter = dataFilterLyStartTimeEnter;
    this.inoiceFilterLyContent = inoiceFilterLyContent;
    this.invoiceFilterTvAll = invoiceFilterTvAll;
    this.mFilterCommBottom = mFilterCommBottom;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and not the parent; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.data_filter, parent, false);
    // Attaching happens by hand after inflation, so bind receives the layout root whether or not
    // it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception below.
    int id;
    // Lookups run in this order and stop at the first miss. If the search box is found but
    // data_filter_ly_end_time_buy is not, id still holds that second id when control leaves the
    // block, and the later views are never searched.
    missingId: {
      id = R.id.data_filter_ed_search;
      EditText dataFilterEdSearch = (EditText) rootView.findViewById(id);
      if (dataFilterEdSearch == null) {
        break missingId;
      }

      id = R.id.data_filter_ly_end_time_buy;
      CustomDateTextDialogView dataFilterLyEndTimeBuy = (CustomDateTextDialogView) rootView.findViewById(id);
      if (dataFilterLyEndTimeBuy == null) {
        break missingId;
      }

      id = R.id.data_filter_ly_end_time_enter;
      CustomDateTextDialogView dataFilterLyEndTimeEnter = (CustomDateTextDialogView) rootView.findViewById(id);
      if (dataFilterLyEndTimeEnter == null) {
        break missingId;
      }

      id = R.id.data_filter_ly_start_time_buy;
      CustomDateTextDialogView dataFilterLyStartTimeBuy = (CustomDateTextDialogView) rootView.findViewById(id);
      if (dataFilterLyStartTimeBuy == null) {
        break missingId;
      }

      id = R.id.data_filter_ly_start_time_enter;
      CustomDateTextDialogView dataFilterLyStartTimeEnter = (CustomDateTextDialogView) rootView.findViewById(id);
      if (dataFilterLyStartTimeEnter == null) {
        break missingId;
      }

      id = R.id.inoice_filter_ly_content;
      LinearLayout inoiceFilterLyContent = (LinearLayout) rootView.findViewById(id);
      if (inoiceFilterLyContent == null) {
        break missingId;
      }

      id = R.id.invoice_filter_tv_all;
      TextView invoiceFilterTvAll = (TextView) rootView.findViewById(id);
      if (invoiceFilterTvAll == null) {
        break missingId;
      }

      id = R.id.mFilterCommBottom;
      // Looked up as a plain View because it is handed to FilterCommBottomBinding.bind instead of
      // being stored directly; any exception from that call is not caught here.
      View mFilterCommBottom = rootView.findViewById(id);
      if (mFilterCommBottom == null) {
        break missingId;
      }
      FilterCommBottomBinding binding_mFilterCommBottom = FilterCommBottomBinding.bind(mFilterCommBottom);

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout itself. Like the casts
      // above, a view of the wrong type raises ClassCastException rather than the missing-view
      // error.
      return new DataFilterBinding((LinearLayout) rootView, dataFilterEdSearch,
          dataFilterLyEndTimeBuy, dataFilterLyEndTimeEnter, dataFilterLyStartTimeBuy,
          dataFilterLyStartTimeEnter, inoiceFilterLyContent, invoiceFilterTvAll,
          binding_mFilterCommBottom, recyclerview);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
