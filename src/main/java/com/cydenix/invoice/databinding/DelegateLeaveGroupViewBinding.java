/*
 * Wraps one inflated delegate_leave_group_view layout and exposes its twenty child views as final
 * public fields, so callers look each view up only once. Callers either use an inflate overload,
 * which builds the view tree and hands its root to bind, or pass an existing root straight to
 * bind. bind finds each view by ID in a fixed order and constructs the object only when all twenty
 * are present; the first missing ID stops it with an exception that names that ID. The fields are
 * never reassigned, so every reference stays tied to that one view tree.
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

import com.cydenix.invoice.R;

public final class DelegateLeaveGroupViewBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts it to LinearLayout, so the layout's outermost element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dlgvGroup0;

  @NonNull
  public final LinearLayout dlgvGroup1;

  @NonNull
  public final LinearLayout dlgvGroup2;

  @NonNull
  public final LinearLayout dlgvGroup3;

  @NonNull
  public final EditText dlgvInput0;

  @NonNull
  public final EditText dlgvInput1;

  @NonNull
  public final EditText dlgvInput2;

  @NonNull
  public final EditText dlgvInput3;

  @NonNull
  public final TextView dlgvLabel0;

  @NonNull
  public final TextView dlgvLabel1;

  @NonNull
  public final TextView dlgvLabel2;

  @NonNull
  public final TextView dlgvLabel3;

  /**
   * The dlgvRight fields are numbered 1 to 3 only, unlike the other numbered sets, which run from
   * 0 to 3; there is no dlgvRight0.
   */
  @NonNull
  public final ImageView dlgvRight1;

  @NonNull
  public final ImageView dlgvRight2;

  @NonNull
  public final ImageView dlgvRight3;

  /**
   * markHandrail is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View markHandrail;

  @NonNull
  public final TextView markMust0;

  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null.
   */
  private DelegateLeaveGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dlgvGroup0, @NonNull LinearLayout dlgvGroup1,
      @NonNull LinearLayout dlgvGroup2, @NonNull LinearLayout dlgvGroup3,
      @NonNull EditText dlgvInput0, @NonNull EditText dlgvInput1, @NonNull EditText dlgvInput2,
      @NonNull EditText dlgvInput3, @NonNull TextView dlgvLabel0, @NonNull TextView dlgvLabel1,
      @NonNull TextView dlgvLabel2, @NonNull TextView dlgvLabel3, @NonNull ImageView dlgvRight1,
      @NonNull ImageView dlgvRight2, @NonNull ImageView dlgvRight3, @NonNull View markHandrail,
      @NonNull TextView markMust0, @NonNull TextView markMust1, @NonNull TextView markMust2,
      @NonNull TextView markMust3) {
    this.rootView = rootView;
    this.dlgvGroup0 = dlgvGroup0;
    this.dlgvGroup1 = dlgvGroup1;
    this.dlgvGroup2 = dlgvGroup2;
    this.dlgvGroup3 = dlgvGroup3;
    this.dlgvInput0 = dlgvInput0;
    this.dlgvInput1 = dlgvInput1;
    this.dlgvInput2 = dlgvInput2;
    this.dlgvInput3 = dlgvInput3;
    this.dlgvLabel0 = dlgvLabel0;
    this.dlgvLabel1 = dlgvLabel1;
    this.dlgvLabel2 = dlgvLabel2;
    this.dlgvLabel3 = dlgvLabel3;
    this.dlgvRight1 = dlgvRight1;
    this.dlgvRight2 = dlgvRight2;
    this.dlgvRight3 = dlgvRight3;
    this.markHandrail = markHandrail;
    this.markMust0 = markMust0;
    this.markMust1 = markMust1;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
  }

  /**
   * Returns the same view object that was passed to bind, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have no parent to build LayoutParams
   * from, and the view comes back detached.
   */
  @NonNull
  public static DelegateLeaveGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static DelegateLeaveGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent create LayoutParams from the XML,
    // while the attach itself happens explicitly below.
    View root = inflater.inflate(R.layout.delegate_leave_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and its whole subtree, so the required views may sit at any
   * depth.
   */
  @NonNull
  public static DelegateLeaveGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that failed,
    // which skips the constructor call. Lookups run in field order, so if both dlgv_group0 and
    // mark_must3 are absent, only dlgv_group0 is reported.
    missingId: {
      id = R.id.dlgv_group0;
      LinearLayout dlgvGroup0 = rootView.findViewById(id);
      if (dlgvGroup0 == null) {
        break missingId;
      }

      id = R.id.dlgv_group1;
      LinearLayout dlgvGroup1 = rootView.findViewById(id);
      if (dlgvGroup1 == null) {
        break missingId;
      }

      id = R.id.dlgv_group2;
      LinearLayout dlgvGroup2 = rootView.findViewById(id);
      if (dlgvGroup2 == null) {
        break missingId;
      }

      id = R.id.dlgv_group3;
      LinearLayout dlgvGroup3 = rootView.findViewById(id);
      if (dlgvGroup3 == null) {
        break missingId;
      }

      id = R.id.dlgv_input0;
      EditText dlgvInput0 = rootView.findViewById(id);
      if (dlgvInput0 == null) {
        break missingId;
      }

      id = R.id.dlgv_input1;
      EditText dlgvInput1 = rootView.findViewById(id);
      if (dlgvInput1 == null) {
        break missingId;
      }

      id = R.id.dlgv_input2;
      EditText dlgvInput2 = rootView.findViewById(id);
      if (dlgvInput2 == null) {
        break missingId;
      }

      id = R.id.dlgv_input3;
      EditText dlgvInput3 = rootView.findViewById(id);
      if (dlgvInput3 == null) {
        break missingId;
      }

      id = R.id.dlgv_label0;
      TextView dlgvLabel0 = rootView.findViewById(id);
      if (dlgvLabel0 == null) {
        break missingId;
      }

      id = R.id.dlgv_label1;
      TextView dlgvLabel1 = rootView.findViewById(id);
      if (dlgvLabel1 == null) {
        break missingId;
      }

      id = R.id.dlgv_label2;
      TextView dlgvLabel2 = rootView.findViewById(id);
      if (dlgvLabel2 == null) {
        break missingId;
      }

      id = R.id.dlgv_label3;
      TextView dlgvLabel3 = rootView.findViewById(id);
      if (dlgvLabel3 == null) {
        break missingId;
      }

      id = R.id.dlgv_right1;
      ImageView dlgvRight1 = rootView.findViewById(id);
      if (dlgvRight1 == null) {
        break missingId;
      }

      id = R.id.dlgv_right2;
      ImageView dlgvRight2 = rootView.findViewById(id);
      if (dlgvRight2 == null) {
        break missingId;
      }

      id = R.id.dlgv_right3;
      ImageView dlgvRight3 = rootView.findViewById(id);
      if (dlgvRight3 == null) {
        break missingId;
      }

      id = R.id.mark_handrail;
      View markHandrail = rootView.findViewById(id);
      if (markHandrail == null) {
        break missingId;
      }

      id = R.id.mark_must0;
      TextView markMust0 = rootView.findViewById(id);
      if (markMust0 == null) {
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

      // Reached only when all twenty lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new DelegateLeaveGroupViewBinding((LinearLayout) rootView, dlgvGroup0, dlgvGroup1,
          dlgvGroup2, dlgvGroup3, dlgvInput0, dlgvInput1, dlgvInput2, dlgvInput3, dlgvLabel0,
          dlgvLabel1, dlgvLabel2, dlgvLabel3, dlgvRight1, dlgvRight2, dlgvRight3, markHandrail,
          markMust0, markMust1, markMust2, markMust3);
    }
    // getResourceName turns the saved integer ID into its full resource name, for example one
    // ending in id/dlgv_input2 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so a caller that catches only
    // other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
