/*
 * Holds typed references to the views of the menu_my_documents_filter layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves every required id once, in a fixed order, and builds the object only when all fifteen
 * are found. The first id that is absent stops the lookup and is named in a NullPointerException.
 * All fields are final and are set only in the private constructor, so a binding never changes
 * which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MenuMyDocumentsFilterBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final NestedScrollView mmdfGroup1;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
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
   * These mmds_ id names are also looked up by MenuMyDocumentsSortBinding. An id name maps to one
   * R.id value across the app, so both bindings compare against the same numbers.
   */
  @NonNull
  public final RecyclerView mmdsRecyclerview1;

  @NonNull
  public final RecyclerView mmdsRecyclerview2;

  @NonNull
  public final TextView mmdsTitle1;

  @NonNull
  public final TextView mmdsTitle2;

  private MenuMyDocumentsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mmdfClean, @NonNull TextView mmdfConfirm, @NonNull EditText mmdfDate1,
      @NonNull EditText mmdfDate2, @NonNull EditText mmdfDate3, @NonNull EditText mmdfDate4,
      @NonNull NestedScrollView mmdfGroup1, @NonNull View mmdfGroup2,
      @NonNull LinearLayout mmdfGroup3, @NonNull TextView mmdfReset, @NonNull EditText mmdfSearch,
      @NonNull RecyclerView mmdsRecyclerview1, @NonNull RecyclerView mmdsRecyclerview2,
      @NonNull TextView mmdsTitle1, @NonNull TextView mmdsTitle2) {
    this.rootView = rootView;
    this.mmdfClean = mmdfClean;
    this.mmdfConfirm = mmdfConfirm;
    this.mmdfDate1 = mmdfDate1;
    this.mmdfDate2 = mmdfDate2;
    this.mmdfDate3 = mmdfDate3;
    this.mmdfDate4 = mmdfDate4;
    this.mmdfGroup1 = mmdfGroup1;
    this.mmdfGroup2 = mmdfGroup2;
    this.mmdfGroup3 = mmdfGroup3;
    this.mmdfReset = mmdfReset;
    this.mmdfSearch = mmdfSearch;
    this.mmdsRecyclerview1 = mmdsRecyclerview1;
    this.mmdsRecyclerview2 = mmdsRecyclerview2;
    this.mmdsTitle1 = mmdsTitle1;
    this.mmdsTitle2 = mmdsTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a parent and the result
   * is not attached to anything.
   */
  @NonNull
  public static MenuMyDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMyDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand, so the value returned is the layout root
    // itself rather than the parent. The parent is still passed so that the root's layout
    // attributes become LayoutParams suited to it. Calling with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_my_documents_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMyDocumentsFilterBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its resource id.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that was not
    // found. Example: if both mmdf_date2 and mmdf_search are absent, the block breaks at
    // mmdf_date2 and the message names that id, because lookups run in the order below.
    missingId: {
      id = R.id.mmdf_clean;
      // findViewById searches rootView and its descendants. A view that has this id but a
      // different class fails the implicit cast with a ClassCastException instead of reaching the
      // null check.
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

      id = R.id.mmds_recyclerview1;
      RecyclerView mmdsRecyclerview1 = rootView.findViewById(id);
      if (mmdsRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.mmds_recyclerview2;
      RecyclerView mmdsRecyclerview2 = rootView.findViewById(id);
      if (mmdsRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.mmds_title1;
      TextView mmdsTitle1 = rootView.findViewById(id);
      if (mmdsTitle1 == null) {
        break missingId;
      }

      id = R.id.mmds_title2;
      TextView mmdsTitle2 = rootView.findViewById(id);
      if (mmdsTitle2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new MenuMyDocumentsFilterBinding((ConstraintLayout) rootView, mmdfClean, mmdfConfirm,
          mmdfDate1, mmdfDate2, mmdfDate3, mmdfDate4, mmdfGroup1, mmdfGroup2, mmdfGroup3, mmdfReset,
          mmdfSearch, mmdsRecyclerview1, mmdsRecyclerview2, mmdsTitle1, mmdsTitle2);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is then
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
