/*
 * Binds the activity_add_mileage layout to fourteen typed view references under a ConstraintLayout
 * root. inflate creates the tree and forwards its root to bind, which looks up each view by id in
 * a fixed order. bind constructs the binding only when every lookup succeeds; otherwise it throws
 * naming the first id not found. Each public field is set once in the private constructor and is
 * non-null whenever bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.CountEditText;
import com.cydenix.invoice.R;

public final class ActivityAddMileageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInputCount;

  /**
   * Held as CountEditText, so bind's lookup is checked against that class at assignment; a view of
   * another class under ed_reason_input makes bind throw ClassCastException.
   */
  @NonNull
  public final CountEditText edReasonInput;

  @NonNull
  public final LinearLayout lyEndAddress;

  @NonNull
  public final LinearLayout lyStartAddress;

  @NonNull
  public final TextView tvAutoCount;

  @NonNull
  public final TextView tvEndContent;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvTitleAuto;

  @NonNull
  public final TextView tvTitleEnd;

  @NonNull
  public final TextView tvTitleInput;

  @NonNull
  public final TextView tvTitleStart;

  /**
   * Declared as plain View, so any view class found under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order must match the call at the end of bind; with nine TextView parameters,
   * swapping two still compiles but wires fields to the wrong views.
   */
  private ActivityAddMileageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edInputCount, @NonNull CountEditText edReasonInput,
      @NonNull LinearLayout lyEndAddress, @NonNull LinearLayout lyStartAddress,
      @NonNull TextView tvAutoCount, @NonNull TextView tvEndContent,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvSave, @NonNull TextView tvStartContent,
      @NonNull TextView tvTitleAuto, @NonNull TextView tvTitleEnd, @NonNull TextView tvTitleInput,
      @NonNull TextView tvTitleStart, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edInputCount = edInputCount;
    this.edReasonInput = edReasonInput;
    this.lyEndAddress = lyEndAddress;
    this.lyStartAddress = lyStartAddress;
    this.tvAutoCount = tvAutoCount;
    this.tvEndContent = tvEndContent;
    this.tvReasonTitle = tvReasonTitle;
    this.tvSave = tvSave;
    this.tvStartContent = tvStartContent;
    this.tvTitleAuto = tvTitleAuto;
    this.tvTitleEnd = tvTitleEnd;
    this.tvTitleInput = tvTitleInput;
    this.tvTitleStart = tvTitleStart;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMileageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere;
    // the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only shapes the root's layout
    // params. Attaching happens in the addView below, which throws NullPointerException when the
    // flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_add_mileage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMileageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in field order: if ed_input_count and tv_save are both absent, the exception
      // names ed_input_count, because it is checked first.
      id = R.id.ed_input_count;
      EditText edInputCount = rootView.findViewById(id);
      if (edInputCount == null) {
        break missingId;
      }

      id = R.id.ed_reason_input;
      CountEditText edReasonInput = rootView.findViewById(id);
      if (edReasonInput == null) {
        break missingId;
      }

      id = R.id.ly_end_address;
      LinearLayout lyEndAddress = rootView.findViewById(id);
      if (lyEndAddress == null) {
        break missingId;
      }

      id = R.id.ly_start_address;
      LinearLayout lyStartAddress = rootView.findViewById(id);
      if (lyStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_auto_count;
      TextView tvAutoCount = rootView.findViewById(id);
      if (tvAutoCount == null) {
        break missingId;
      }

      id = R.id.tv_end_content;
      TextView tvEndContent = rootView.findViewById(id);
      if (tvEndContent == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = rootView.findViewById(id);
      if (tvStartContent == null) {
        break missingId;
      }

      id = R.id.tv_title_auto;
      TextView tvTitleAuto = rootView.findViewById(id);
      if (tvTitleAuto == null) {
        break missingId;
      }

      id = R.id.tv_title_end;
      TextView tvTitleEnd = rootView.findViewById(id);
      if (tvTitleEnd == null) {
        break missingId;
      }

      id = R.id.tv_title_input;
      TextView tvTitleInput = rootView.findViewById(id);
      if (tvTitleInput == null) {
        break missingId;
      }

      id = R.id.tv_title_start;
      TextView tvTitleStart = rootView.findViewById(id);
      if (tvTitleStart == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the tree's root is another view
      // type, even after all fourteen lookups pass.
      return new ActivityAddMileageBinding((ConstraintLayout) rootView, edInputCount,
          edReasonInput, lyEndAddress, lyStartAddress, tvAutoCount, tvEndContent, tvReasonTitle,
          tvSave, tvStartContent, tvTitleAuto, tvTitleEnd, tvTitleInput, tvTitleStart, viewLine);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name so the message points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
