/*
 * Gives typed access to the booking filter menu layout: a search field, six date EditTexts, clean,
 * confirm and reset controls, and three group containers. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves all thirteen child views in a fixed order and either
 * builds the holder or throws, naming the first ID it could not find. Callers that already have
 * the inflated root can call bind directly, and the binding keeps no state beyond these final
 * references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MenuBookingFilterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mmdfClean;

  @NonNull
  public final TextView mmdfConfirm;

  @NonNull
  public final EditText mmdfDate1;

  @NonNull
  public final EditText mmdfDate2;

  @NonNull
  public final EditText mmdfDate3;

  @NonNull
  public final EditText mmdfDate4;

  @NonNull
  public final EditText mmdfDate5;

  @NonNull
  public final EditText mmdfDate6;

  /**
   * bind assigns the lookup result to this type, so the view with this ID must be a
   * NestedScrollView or the assignment throws a ClassCastException.
   */
  @NonNull
  public final NestedScrollView mmdfGroup1;

  /**
   * Typed as plain View, so any widget type in the layout satisfies this field; callers that need
   * a specific type must cast it themselves.
   */
  @NonNull
  public final View mmdfGroup2;

  @NonNull
  public final LinearLayout mmdfGroup3;

  @NonNull
  public final TextView mmdfReset;

  @NonNull
  public final EditText mmdfSearch;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked as non-null.
   */
  private MenuBookingFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView mmdfClean,
      @NonNull TextView mmdfConfirm, @NonNull EditText mmdfDate1, @NonNull EditText mmdfDate2,
      @NonNull EditText mmdfDate3, @NonNull EditText mmdfDate4, @NonNull EditText mmdfDate5,
      @NonNull EditText mmdfDate6, @NonNull NestedScrollView mmdfGroup1,
      @NonNull View mmdfGroup2, @NonNull LinearLayout mmdfGroup3, @NonNull TextView mmdfReset,
      @NonNull EditText mmdfSearch) {
    this.rootView = rootView;
    this.mmdfClean = mmdfClean;
    this.mmdfConfirm = mmdfConfirm;
    this.mmdfDate1 = mmdfDate1;
    this.mmdfDate2 = mmdfDate2;
    this.mmdfDate3 = mmdfDate3;
    this.mmdfDate4 = mmdfDate4;
    this.mmdfDate5 = mmdfDate5;
    this.mmdfDate6 = mmdfDate6;
    this.mmdfGroup1 = mmdfGroup1;
    this.mmdfGroup2 = mmdfGroup2;
    this.mmdfGroup3 = mmdfGroup3;
    this.mmdfReset = mmdfReset;
    this.mmdfSearch = mmdfSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a container; the returned root has no parent and no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to compute layout params; attachment is done separately
    // below and requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.menu_booking_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookingFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and stop at the first null; for example, if mmdf_clean,
    // mmdf_confirm, mmdf_date1 and mmdf_date2 are found but mmdf_date3 is not, id holds
    // R.id.mmdf_date3 at the break and the exception names that resource, whatever else is missing
    // after it.
    missingId: {
      id = R.id.mmdf_clean;
      ImageView mmdfClean = rootView.findViewById(id);
      if (mmdfClean == null) {
        break missingId;
      }

      id = R.id.mmdf_confirm;
      TextView mmdfConfirm = rootView.findViewById(id);
      if (mmdfConfirm == null) {
        break missingId;
      }

      id = R.id.mmdf_date1;
      EditText mmdfDate1 = rootView.findViewById(id);
      if (mmdfDate1 == null) {
        break missingId;
      }

      id = R.id.mmdf_date2;
      EditText mmdfDate2 = rootView.findViewById(id);
      if (mmdfDate2 == null) {
        break missingId;
      }

      id = R.id.mmdf_date3;
      EditText mmdfDate3 = rootView.findViewById(id);
      if (mmdfDate3 == null) {
        break missingId;
      }

      id = R.id.mmdf_date4;
      EditText mmdfDate4 = rootView.findViewById(id);
      if (mmdfDate4 == null) {
        break missingId;
      }

      id = R.id.mmdf_date5;
      EditText mmdfDate5 = rootView.findViewById(id);
      if (mmdfDate5 == null) {
        break missingId;
      }

      id = R.id.mmdf_date6;
      EditText mmdfDate6 = rootView.findViewById(id);
      if (mmdfDate6 == null) {
        break missingId;
      }

      id = R.id.mmdf_group1;
      NestedScrollView mmdfGroup1 = rootView.findViewById(id);
      if (mmdfGroup1 == null) {
        break missingId;
      }

      id = R.id.mmdf_group2;
      View mmdfGroup2 = rootView.findViewById(id);
      if (mmdfGroup2 == null) {
        break missingId;
      }

      id = R.id.mmdf_group3;
      LinearLayout mmdfGroup3 = rootView.findViewById(id);
      if (mmdfGroup3 == null) {
        break missingId;
      }

      id = R.id.mmdf_reset;
      TextView mmdfReset = rootView.findViewById(id);
      if (mmdfReset == null) {
        break missingId;
      }

      id = R.id.mmdf_search;
      EditText mmdfSearch = rootView.findViewById(id);
      if (mmdfSearch == null) {
        break missingId;
      }

      // Every child has been found by this point; the remaining requirement is that the root
      // itself is a LinearLayout, otherwise this cast throws a ClassCastException.
      return new MenuBookingFilterBinding((LinearLayout) rootView, mmdfClean, mmdfConfirm,
          mmdfDate1, mmdfDate2, mmdfDate3, mmdfDate4, mmdfDate5, mmdfDate6, mmdfGroup1, mmdfGroup2,
          mmdfGroup3, mmdfReset, mmdfSearch);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
