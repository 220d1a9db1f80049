/*
 * Binds item_select_dialog_checkbox, a RelativeLayout row pairing an ImageView with a TextView
 * label. inflate builds the view tree and hands it to bind. bind finds both children by id and
 * constructs the binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemSelectDialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isdcImg;

  @NonNull
  public final TextView isdcLabel;

  private ItemSelectDialogCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView isdcImg, @NonNull TextView isdcLabel) {
    this.rootView = rootView;
    this.isdcImg = isdcImg;
    this.isdcLabel = isdcLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the RelativeLayout itself.
    // The separate addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_dialog_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogCheckboxBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If isdc_img is absent, the break leaves id as R.id.isdc_img and isdc_label is never looked
    // up. If only isdc_label is absent, id is R.id.isdc_label at the break.
    missingId: {
      id = R.id.isdc_img;
      ImageView isdcImg = rootView.findViewById(id);
      if (isdcImg == null) {
        break missingId;
      }

      id = R.id.isdc_label;
      TextView isdcLabel = rootView.findViewById(id);
      if (isdcLabel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ItemSelectDialogCheckboxBinding((RelativeLayout) rootView, isdcImg, isdcLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
