/*
 * Wraps the delegate_date_area_select layout so callers get each required child view as a typed,
 * non-null field instead of looking it up by ID. Either inflate overload inflates the layout and
 * hands the root to bind. bind finds every child and calls the private constructor only when all
 * of them are present, so a binding object never exists with a missing view. The fields are final
 * and set once, and the root LinearLayout is reached through getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateDateAreaSelectBinding implements ViewBinding {
  /**
   * Held privately and typed as LinearLayout, because bind casts the passed view to that type
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final LinearLayout ddasGroup1;

  @NonNull
  public final LinearLayout ddasGroup2;

  @NonNull
  public final LinearLayout ddasGroup3;

  @NonNull
  public final FrameLayout ddasGroup4;

  @NonNull
  public final ImageView ddasImg1;

  @NonNull
  public final ImageView ddasImg2;

  @NonNull
  public final EditText ddasInput1;

  @NonNull
  public final EditText ddasInput2;

  @NonNull
  public final EditText ddasInput3;

  @NonNull
  public final TextView ddasLabel1;

  @NonNull
  public final TextView ddasLabel2;

  @NonNull
  public final TextView ddasLabel3;

  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  @NonNull
  public final TextView repaymentHistory;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps every field
   * non-null.
   */
  private DelegateDateAreaSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachIcon,
      @NonNull LinearLayout ddasGroup1, @NonNull LinearLayout ddasGroup2,
      @NonNull LinearLayout ddasGroup3, @NonNull FrameLayout ddasGroup4,
      @NonNull ImageView ddasImg1, @NonNull ImageView ddasImg2, @NonNull EditText ddasInput1,
      @NonNull EditText ddasInput2, @NonNull EditText ddasInput3, @NonNull TextView ddasLabel1,
      @NonNull TextView ddasLabel2, @NonNull TextView ddasLabel3, @NonNull TextView markMust1,
      @NonNull TextView markMust2, @NonNull TextView markMust3,
      @NonNull TextView repaymentHistory) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.ddasGroup1 = ddasGroup1;
    this.ddasGroup2 = ddasGroup2;
    this.ddasGroup3 = ddasGroup3;
    this.ddasGroup4 = ddasGroup4;
    this.ddasImg1 = ddasImg1;
    this.ddasImg2 = ddasImg2;
    this.ddasInput1 = ddasInput1;
    this.ddasInput2 = ddasInput2;
    this.ddasInput3 = ddasInput3;
    this.ddasLabel1 = ddasLabel1;
    this.ddasLabel2 = ddasLabel2;
    this.ddasLabel3 = ddasLabel3;
    this.markMust1 = markMust1;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
    this.repaymentHistory = repaymentHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than plain View, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static DelegateDateAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDateAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters are applied to the root, but the inflater
    // never attaches here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.delegate_date_area_select, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDateAreaSelectBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, and the error message below uses it.
    int id;
    // Each lookup leaves this block on its first null result, so the search stops at the first
    // missing view. For example, if ddas_group2 is absent, id still equals R.id.ddas_group2 and
    // ddas_group3 onward are never searched.
    missingId: {
      id = R.id.attach_icon;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this ID exists but is not an ImageView.
      ImageView attachIcon = (ImageView) rootView.findViewById(id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.ddas_group1;
      LinearLayout ddasGroup1 = (LinearLayout) rootView.findViewById(id);
      if (ddasGroup1 == null) {
        break missingId;
      }

      id = R.id.ddas_group2;
      LinearLayout ddasGroup2 = (LinearLayout) rootView.findViewById(id);
      if (ddasGroup2 == null) {
        break missingId;
      }

      id = R.id.ddas_group3;
      LinearLayout ddasGroup3 = (LinearLayout) rootView.findViewById(id);
      if (ddasGroup3 == null) {
        break missingId;
      }

      id = R.id.ddas_group4;
      FrameLayout ddasGroup4 = (FrameLayout) rootView.findViewById(id);
      if (ddasGroup4 == null) {
        break missingId;
      }

      id = R.id.ddas_img1;
      ImageView ddasImg1 = (ImageView) rootView.findViewById(id);
      if (ddasImg1 == null) {
        break missingId;
      }

      id = R.id.ddas_img2;
      ImageView ddasImg2 = (ImageView) rootView.findViewById(id);
      if (ddasImg2 == null) {
        break missingId;
      }

      id = R.id.ddas_input1;
      EditText ddasInput1 = (EditText) rootView.findViewById(id);
      if (ddasInput1 == null) {
        break missingId;
      }

      id = R.id.ddas_input2;
      EditText ddasInput2 = (EditText) rootView.findViewById(id);
      if (ddasInput2 == null) {
        break missingId;
      }

      id = R.id.ddas_input3;
      EditText ddasInput3 = (EditText) rootView.findViewById(id);
      if (ddasInput3 == null) {
        break missingId;
      }

      id = R.id.ddas_label1;
      TextView ddasLabel1 = (TextView) rootView.findViewById(id);
      if (ddasLabel1 == null) {
        break missingId;
      }

      id = R.id.ddas_label2;
      TextView ddasLabel2 = (TextView) rootView.findViewById(id);
      if (ddasLabel2 == null) {
        break missingId;
      }

      id = R.id.ddas_label3;
      TextView ddasLabel3 = (TextView) rootView.findViewById(id);
      if (ddasLabel3 == null) {
        break missingId;
      }

      id = R.id.mark_must1;
      TextView markMust1 = (TextView) rootView.findViewById(id);
      if (markMust1 == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = (TextView) rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = (TextView) rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      id = R.id.repayment_history;
      TextView repaymentHistory = (TextView) rootView.findViewById(id);
      if (repaymentHistory == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root itself is cast to
      // LinearLayout, so binding a view of another type fails here with ClassCastException.
      return new DelegateDateAreaSelectBinding((LinearLayout) rootView, attachIcon, ddasGroup1,
          ddasGroup2, ddasGroup3, ddasGroup4, ddasImg1, ddasImg2, ddasInput1, ddasInput2, ddasInput3,
          ddasLabel1, ddasLabel2, ddasLabel3, markMust1, markMust2, markMust3, repaymentHistory);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required view fails at bind time
    // instead of later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
