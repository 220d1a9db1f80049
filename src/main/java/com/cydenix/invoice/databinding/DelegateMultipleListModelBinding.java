/*
 * Wraps one inflated delegate_multiple_list_model layout, exposing a TableLayout, a TableRow and
 * three TextViews as final public fields. inflate creates the tree and passes its root to bind,
 * which looks up the five views by ID in a fixed order. bind builds the object only when all five
 * are present; the first missing one aborts it with an exception naming its ID. The root
 * LinearLayout is held privately and returned by getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateMultipleListModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout dmlmTablelayout;

  /**
   * dmlmTablerow is the one row found with this ID when bind ran; the final field does not follow
   * rows added to dmlmTablelayout later.
   */
  @NonNull
  public final TableRow dmlmTablerow;

  @NonNull
  public final TextView dmlmTitle;

  @NonNull
  public final TextView dmlmTitle2;

  @NonNull
  public final TextView markMust9;

  private DelegateMultipleListModelBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout dmlmTablelayout, @NonNull TableRow dmlmTablerow,
      @NonNull TextView dmlmTitle, @NonNull TextView dmlmTitle2, @NonNull TextView markMust9) {
    this.rootView = rootView;
    this.dmlmTablelayout = dmlmTablelayout;
    this.dmlmTablerow = dmlmTablerow;
    this.dmlmTitle = dmlmTitle;
    this.dmlmTitle2 = dmlmTitle2;
    this.markMust9 = markMust9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMultipleListModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMultipleListModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create LayoutParams; if attachToParent is true, the root is added
    // afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.delegate_multiple_list_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMultipleListModelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run table first, then the titles, then markMust9 last; a failure breaks out with id
    // holding the ID that was not found.
    missingId: {
      id = R.id.dmlm_tablelayout;
      TableLayout dmlmTablelayout = rootView.findViewById(id);
      if (dmlmTablelayout == null) {
        break missingId;
      }

      id = R.id.dmlm_tablerow;
      TableRow dmlmTablerow = rootView.findViewById(id);
      if (dmlmTablerow == null) {
        break missingId;
      }

      id = R.id.dmlm_title;
      TextView dmlmTitle = rootView.findViewById(id);
      if (dmlmTitle == null) {
        break missingId;
      }

      id = R.id.dmlm_title2;
      TextView dmlmTitle2 = rootView.findViewById(id);
      if (dmlmTitle2 == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      return new DelegateMultipleListModelBinding((LinearLayout) rootView, dmlmTablelayout,
          dmlmTablerow, dmlmTitle, dmlmTitle2, markMust9);
    }
    // getResourceName converts the saved ID into a readable name for the message, for example one
    // ending in id/dmlm_title2 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
