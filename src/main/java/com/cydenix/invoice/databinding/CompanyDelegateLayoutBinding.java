/*
 * Binds company_delegate_layout, a LinearLayout holding a group container, an image, an editable
 * label, a name text and a mark text. bind looks up the five children one after another and hands
 * them to the constructor together, so a binding only exists when all five are present. Both
 * inflate overloads end in the same bind. A failing lookup ends in a NullPointerException carrying
 * the missing ID's resource name.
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

public final class CompanyDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final ImageView dstvImg;

  /**
   * Typed EditText, so the view with ID dstv_label must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText dstvLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView markMust;

  private CompanyDelegateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dstvGroup1, @NonNull ImageView dstvImg, @NonNull EditText dstvLabel,
      @NonNull TextView dstvName, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.dstvGroup1 = dstvGroup1;
    this.dstvImg = dstvImg;
    this.dstvLabel = dstvLabel;
    this.dstvName = dstvName;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only contributes layout params; the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.company_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyDelegateLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order is group, image, label, name, mark, and the first missing one in that order
    // is the one named in the exception.
    missingId: {
      id = R.id.dstv_group1;
      LinearLayout dstvGroup1 = rootView.findViewById(id);
      if (dstvGroup1 == null) {
        break missingId;
      }

      id = R.id.dstv_img;
      ImageView dstvImg = rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      EditText dstvLabel = rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      // The root cast comes last, after every child was found, so a non-LinearLayout root fails
      // with ClassCastException.
      return new CompanyDelegateLayoutBinding((LinearLayout) rootView, dstvGroup1, dstvImg,
          dstvLabel, dstvName, markMust);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
