/*
 * Binds the item_select_template layout, a LinearLayout root holding a Fresco SimpleDraweeView
 * isdtImg and a TextView isdtName. Both inflate overloads inflate the layout detached, optionally
 * attach it, and call bind. bind returns the binding when both IDs resolve and throws otherwise.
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

public final class ItemSelectTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with ID isdt_img must be a SimpleDraweeView or subclass, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView isdtImg;

  @NonNull
  public final TextView isdtName;

  private ItemSelectTemplateBinding(@NonNull LinearLayout rootView,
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
  public static ItemSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view comes back, not parent, because attach is false; attaching with a null parent
    // throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.item_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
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

      // Both lookups succeeded; the cast requires a LinearLayout root.
      return new ItemSelectTemplateBinding((LinearLayout) rootView, isdtImg, isdtName);
    }
    // If isdt_img is missing, isdt_name is never searched and the message names isdt_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
