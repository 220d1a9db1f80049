/*
 * Holds typed references to the common_image_text_top layout: a root LinearLayout with a
 * SimpleDraweeView, a BNCountView and a TextView found by id. Either inflate overload passes the
 * new view to bind, which checks the three ids in order and builds the binding only if all are
 * found.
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

import com.cydenix.components.BNCountView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CommonImageTextTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageIcon;

  @NonNull
  public final BNCountView tvCount;

  @NonNull
  public final TextView tvName;

  private CommonImageTextTopBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageIcon, @NonNull BNCountView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageTextTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied as layout params,
    // which matters if the view is later added to a container by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageTextTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater just reads layout params from parent. Attaching is
    // done by addView below, which throws a NullPointerException if the flag is true and parent is
    // null.
    View root = inflater.inflate(R.layout.common_image_text_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageTextTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_icon;
      SimpleDraweeView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BNCountView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CommonImageTextTopBinding((LinearLayout) rootView, imageIcon, tvCount, tvName);
    }
    // id holds the lookup that failed; for example, a missing tv_count gives a message ending in
    // id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
