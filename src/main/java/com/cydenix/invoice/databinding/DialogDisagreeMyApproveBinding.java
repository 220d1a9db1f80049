/*
 * Binds the dialog_disagree_my_approve layout, a LinearLayout root with a title, six label text
 * views, an editable reason field and two text buttons, to final typed fields. The inflate
 * overloads create the view tree and both go through bind, which is also the entry point for a
 * tree inflated elsewhere. bind resolves all ten ids in a fixed order and throws on the first one
 * missing, so a returned binding has every field set. ddmaReason is the only EditText; the other
 * nine views are TextViews.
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

/**
 * A view binding class for the layout/dialog_disagree_my_approve.xml.
 */
public final class DialogDisagreeMyApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ddmaCancel;

  @NonNull
  public final TextView ddmaDelete;

  @NonNull
  public final TextView ddmaLabel1;

  @NonNull
  public final TextView ddmaLabel2;

  @NonNull
  public final TextView ddmaLabel3;

  @NonNull
  public final TextView ddmaLabel4;

  @NonNull
  public final TextView ddmaLabel5;

  @NonNull
  public final TextView ddmaLabel6;

  /**
   * bind casts this lookup to EditText, so a plain TextView carrying this id throws
   * ClassCastException rather than binding.
   */
  @NonNull
  public final EditText ddmaReason;

  @NonNull
  public final TextView ddmaTitle;

  private DialogDisagreeMyApproveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ddmaCancel, @NonNull TextView ddmaDelete, @NonNull TextView ddmaLabel1,
      @NonNull TextView ddmaLabel2, @NonNull TextView ddmaLabel3, @NonNull TextView ddmaLabel4,
      @NonNull TextView ddmaLabel5, @NonNull TextView ddmaLabel6, @NonNull EditText ddmaReason,
      @NonNull TextView ddmaTitle) {
    this.rootView = rootView;
    this.ddmaCancel = ddmaCancel;
    this.ddmaDelete = ddmaDelete;
    this.ddmaLabel1 = ddmaLabel1;
    this.ddmaLabel2 = ddmaLabel2;
    this.ddmaLabel3 = ddmaLabel3;
    this.ddmaLabel4 = ddmaLabel4;
    this.ddmaLabel5 = ddmaLabel5;
    this.ddmaLabel6 = ddmaLabel6;
    this.ddmaReason = ddmaReason;
    this.ddmaTitle = ddmaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisagreeMyApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisagreeMyApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout's root; if attachToParent
    // is true the root is added to parent by hand, and a null parent then throws
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dialog_disagree_my_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisagreeMyApproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the ten lookups sets id before searching, so when one returns null the break carries
    // that id out; for example a layout missing only ddma_label3 fails after label1 and label2 are
    // found and never searches label4 onwards.
    missingId: {
      id = R.id.ddma_cancel;
      TextView ddmaCancel = (TextView) rootView.findViewById(id);
      if (ddmaCancel == null) {
        break missingId;
      }

      id = R.id.ddma_delete;
      TextView ddmaDelete = (TextView) rootView.findViewById(id);
      if (ddmaDelete == null) {
        break missingId;
      }

      id = R.id.ddma_label1;
      TextView ddmaLabel1 = (TextView) rootView.findViewById(id);
      if (ddmaLabel1 == null) {
        break missingId;
      }

      id = R.id.ddma_label2;
      TextView ddmaLabel2 = (TextView) rootView.findViewById(id);
      if (ddmaLabel2 == null) {
        break missingId;
      }

      id = R.id.ddma_label3;
      TextView ddmaLabel3 = (TextView) rootView.findViewById(id);
      if (ddmaLabel3 == null) {
        break missingId;
      }

      id = R.id.ddma_label4;
      TextView ddmaLabel4 = (TextView) rootView.findViewById(id);
      if (ddmaLabel4 == null) {
        break missingId;
      }

      id = R.id.ddma_label5;
      TextView ddmaLabel5 = (TextView) rootView.findViewById(id);
      if (ddmaLabel5 == null) {
        break missingId;
      }

      id = R.id.ddma_label6;
      TextView ddmaLabel6 = (TextView) rootView.findViewById(id);
      if (ddmaLabel6 == null) {
        break missingId;
      }

      id = R.id.ddma_reason;
      EditText ddmaReason = (EditText) rootView.findViewById(id);
      if (ddmaReason == null) {
        break missingId;
      }

      id = R.id.ddma_title;
      TextView ddmaTitle = (TextView) rootView.findViewById(id);
      if (ddmaTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root must be a LinearLayout
      // for this cast.
      return new DialogDisagreeMyApproveBinding((LinearLayout) rootView, ddmaCancel, ddmaDelete,
          ddmaLabel1, ddmaLabel2, ddmaLabel3, ddmaLabel4, ddmaLabel5, ddmaLabel6, ddmaReason,
          ddmaTitle);
    }
    // The numeric id becomes its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
