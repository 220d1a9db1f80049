/*
 * Binds item_select_data_type, a LinearLayout row holding a SimpleDraweeView and a TextView, and
 * exposes both as final fields. inflate builds the tree, and bind resolves the two children by id
 * before constructing. A missing child ends in a NullPointerException naming its resource.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSelectDataTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView isdtImg;

  @NonNull
  public final TextView isdtName;

  private ItemSelectDataTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView isdtImg, @NonNull TextView isdtName) {
    this.rootView = rootView;
    this.isdtImg = isdtImg;
    this.isdtName = isdtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDataTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDataTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root rather than parent, which is what bind expects.
    // addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_data_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDataTypeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // When isdt_img is found but isdt_name is not, id has already been reassigned to
    // R.id.isdt_name before the break, so that is the name reported.
    missingId: {
      id = R.id.isdt_img;
      SimpleDraweeView isdtImg = rootView.findViewById(id);
      if (isdtImg == null) {
        break missingId;
      }

      id = R.id.isdt_name;
      TextView isdtName = rootView.findViewById(id);
      if (isdtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectDataTypeBinding((LinearLayout) rootView, isdtImg, isdtName);
    }
    // getResourceName converts the int id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
