/*
 * Binds the auto_code_delegate_layout tree: a LinearLayout root holding a group layout, an image,
 * an editable label, a name text and a mark_must text. The inflate overloads build the tree and
 * pass it to bind. bind looks up all five children by ID in a fixed order and throws as soon as
 * one is missing. Callers then work through the public fields and getRoot().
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

public final class AutoCodeDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID here. In the belong_project_delegate binding, the field with the same name is the
   * root itself.
   */
  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final ImageView dstvImg;

  /**
   * The view found under dstv_label must be an EditText or a subclass. Otherwise the implicit cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditText dstvLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView markMust;

  private AutoCodeDelegateLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AutoCodeDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCodeDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.auto_code_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCodeDelegateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dstv_group1, dstv_img, dstv_label, dstv_name, mark_must. For
    // example, if only mark_must is absent, four lookups succeed and the exception names
    // mark_must.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AutoCodeDelegateLayoutBinding((LinearLayout) rootView, dstvGroup1, dstvImg,
          dstvLabel, dstvName, markMust);
    }
    // The message names the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
