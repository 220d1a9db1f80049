/*
 * Holds direct, final references to the views of the include_remeber_cost_train layout, so callers
 * reach its labels, text inputs and row groups without searching the view tree themselves. Either
 * inflate overload builds the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind can also take a tree inflated elsewhere: it finds every required id under that root
 * and hands the results to the private constructor. A missing id makes bind throw instead of
 * returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class IncludeRemeberCostTrainBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the top element of this layout has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field type must match the widget class in the layout, because the findViewById result is
   * assigned straight to it; a different class under the same id fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final TextView irctLabel1;

  @NonNull
  public final TextView irctLabel2;

  @NonNull
  public final TextView irctLabel31;

  @NonNull
  public final TextView irctLabel32;

  @NonNull
  public final LinearLayout irctLabel3Group1;

  @NonNull
  public final LinearLayout irctLabel3Group2;

  @NonNull
  public final TextView irctLabel4;

  @NonNull
  public final LinearLayout irctLabel4Group;

  @NonNull
  public final TextView irctLabel4Must;

  @NonNull
  public final TextView irctTitle;

  @NonNull
  public final EditText irctTxt1;

  @NonNull
  public final LinearLayout irctTxt1Group;

  @NonNull
  public final EditText irctTxt2;

  @NonNull
  public final LinearLayout irctTxt2Group;

  @NonNull
  public final EditText irctTxt3;

  @NonNull
  public final EditText irctTxt4;

  @NonNull
  public final EditText irctTxt5;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private IncludeRemeberCostTrainBinding(@NonNull LinearLayout rootView, @NonNull TextView irctLabel1,
      @NonNull TextView irctLabel2, @NonNull TextView irctLabel31, @NonNull TextView irctLabel32,
      @NonNull LinearLayout irctLabel3Group1, @NonNull LinearLayout irctLabel3Group2,
      @NonNull TextView irctLabel4, @NonNull LinearLayout irctLabel4Group,
      @NonNull TextView irctLabel4Must, @NonNull TextView irctTitle, @NonNull EditText irctTxt1,
      @NonNull LinearLayout irctTxt1Group, @NonNull EditText irctTxt2,
      @NonNull LinearLayout irctTxt2Group, @NonNull EditText irctTxt3, @NonNull EditText irctTxt4,
      @NonNull EditText irctTxt5) {
    this.rootView = rootView;
    this.irctLabel1 = irctLabel1;
    this.irctLabel2 = irctLabel2;
    this.irctLabel31 = irctLabel31;
    this.irctLabel32 = irctLabel32;
    this.irctLabel3Group1 = irctLabel3Group1;
    this.irctLabel3Group2 = irctLabel3Group2;
    this.irctLabel4 = irctLabel4;
    this.irctLabel4Group = irctLabel4Group;
    this.irctLabel4Must = irctLabel4Must;
    this.irctTitle = irctTitle;
    this.irctTxt1 = irctTxt1;
    this.irctTxt1Group = irctTxt1Group;
    this.irctTxt2 = irctTxt2;
    this.irctTxt2Group = irctTxt2Group;
    this.irctTxt3 = irctTxt3;
    this.irctTxt4 = irctTxt4;
    this.irctTxt5 = irctTxt5;
  }

  /**
   * Returns the LinearLayout that was passed to bind, the view a caller adds to a hierarchy or
   * shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes of the root element are not turned into layout
   * params until the root is added to some container.
   */
  @NonNull
  public static IncludeRemeberCostTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRemeberCostTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root itself; with true,
    // LayoutInflater would return the parent instead. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.include_remeber_cost_train, parent, false);
    // Attaching is done by hand here, so a true flag needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, and its lookups stay inside the root, so they find the same
    // views either way.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all seventeen ids. findViewById searches the root and its
   * descendants, so the ids may sit at any depth, and if an id occurs twice the first match found
   * is used.
   */
  @NonNull
  public static IncludeRemeberCostTrainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if irct_label31 is absent, the first two lookups pass and id ends as
    // R.id.irct_label31.
    missingId: {
      id = R.id.irct_label1;
      TextView irctLabel1 = rootView.findViewById(id);
      if (irctLabel1 == null) {
        break missingId;
      }

      id = R.id.irct_label2;
      TextView irctLabel2 = rootView.findViewById(id);
      if (irctLabel2 == null) {
        break missingId;
      }

      id = R.id.irct_label31;
      TextView irctLabel31 = rootView.findViewById(id);
      if (irctLabel31 == null) {
        break missingId;
      }

      id = R.id.irct_label32;
      TextView irctLabel32 = rootView.findViewById(id);
      if (irctLabel32 == null) {
        break missingId;
      }

      id = R.id.irct_label3_group1;
      LinearLayout irctLabel3Group1 = rootView.findViewById(id);
      if (irctLabel3Group1 == null) {
        break missingId;
      }

      id = R.id.irct_label3_group2;
      LinearLayout irctLabel3Group2 = rootView.findViewById(id);
      if (irctLabel3Group2 == null) {
        break missingId;
      }

      id = R.id.irct_label4;
      TextView irctLabel4 = rootView.findViewById(id);
      if (irctLabel4 == null) {
        break missingId;
      }

      id = R.id.irct_label4_group;
      LinearLayout irctLabel4Group = rootView.findViewById(id);
      if (irctLabel4Group == null) {
        break missingId;
      }

      id = R.id.irct_label4_must;
      TextView irctLabel4Must = rootView.findViewById(id);
      if (irctLabel4Must == null) {
        break missingId;
      }

      id = R.id.irct_title;
      TextView irctTitle = rootView.findViewById(id);
      if (irctTitle == null) {
        break missingId;
      }

      id = R.id.irct_txt1;
      EditText irctTxt1 = rootView.findViewById(id);
      if (irctTxt1 == null) {
        break missingId;
      }

      id = R.id.irct_txt1_group;
      LinearLayout irctTxt1Group = rootView.findViewById(id);
      if (irctTxt1Group == null) {
        break missingId;
      }

      id = R.id.irct_txt2;
      EditText irctTxt2 = rootView.findViewById(id);
      if (irctTxt2 == null) {
        break missingId;
      }

      id = R.id.irct_txt2_group;
      LinearLayout irctTxt2Group = rootView.findViewById(id);
      if (irctTxt2Group == null) {
        break missingId;
      }

      id = R.id.irct_txt3;
      EditText irctTxt3 = rootView.findViewById(id);
      if (irctTxt3 == null) {
        break missingId;
      }

      id = R.id.irct_txt4;
      EditText irctTxt4 = rootView.findViewById(id);
      if (irctTxt4 == null) {
        break missingId;
      }

      id = R.id.irct_txt5;
      EditText irctTxt5 = rootView.findViewById(id);
      if (irctTxt5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws a ClassCastException
      // if rootView is not a LinearLayout.
      return new IncludeRemeberCostTrainBinding((LinearLayout) rootView, irctLabel1, irctLabel2,
          irctLabel31, irctLabel32, irctLabel3Group1, irctLabel3Group2, irctLabel4, irctLabel4Group,
          irctLabel4Must, irctTitle, irctTxt1, irctTxt1Group, irctTxt2, irctTxt2Group, irctTxt3,
          irctTxt4, irctTxt5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout that no longer matches
    // this class fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
