/*
 * Binds the attach_child_layout tree. inflate builds the tree and bind collects the icon and title
 * children plus the LinearLayout root. If either child is absent, bind throws a
 * NullPointerException that names the missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class AttachChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  /**
   * Same object as the root and getRoot(); bind takes it from rootView without any lookup.
   */
  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final TextView attachTitle;

  private AttachChildLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachIcon,
      @NonNull LinearLayout attachLayout, @NonNull TextView attachTitle) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.attachLayout = attachLayout;
    this.attachTitle = attachTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.attach_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachChildLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the icon and title are looked up. On a break, id holds whichever of the two was
    // searched last.
    missingId: {
      id = R.id.attach_icon;
      ImageView attachIcon = rootView.findViewById(id);
      if (attachIcon == null) {
        break missingId;
      }

      // The root itself fills this field. A root that is not a LinearLayout therefore throws
      // ClassCastException here, after the icon lookup and before the title is searched.
      LinearLayout attachLayout = (LinearLayout) rootView;

      id = R.id.attach_title;
      TextView attachTitle = rootView.findViewById(id);
      if (attachTitle == null) {
        break missingId;
      }

      return new AttachChildLayoutBinding((LinearLayout) rootView, attachIcon, attachLayout,
          attachTitle);
    }
    // The message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
