/*
 * Binds the item_main_tag layout, a LinearLayout root holding one SimpleDraweeView and one
 * TextView, to typed fields. inflate creates the tree and optionally attaches it to a parent
 * before calling bind. bind finds both children by id, or throws naming the first one absent.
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

@SuppressWarnings("unused") public final class ItemMainTagBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final SimpleDraweeView tagImgIcon;

  @NonNull public final TextView tagImgName;

  private ItemMainTagBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView tagImgIcon,
      @NonNull TextView tagImgName) {
    this.rootView = rootView;
    this.tagImgIcon = tagImgIcon;
    this.tagImgName = tagImgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the resource are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root that bind expects.
    View root = inflater.inflate(R.layout.item_main_tag, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.tag_img_icon;
      SimpleDraweeView tagImgIcon = rootView.findViewById(id);
      if (tagImgIcon == null) {
        break missingId;
      }

      id = R.id.tag_img_name;
      TextView tagImgName = rootView.findViewById(id);
      if (tagImgName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemMainTagBinding((LinearLayout) rootView, tagImgIcon, tagImgName);
    }
    // Names the id that failed, for example one ending in id/tag_img_name if only the text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
