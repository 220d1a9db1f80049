/*
 * Maps the popup_window_item layout onto typed fields for a line view and a name text. inflate
 * creates the tree and forwards its root to bind, which resolves both children by ID, the line
 * first, and builds the object from them. If either lookup returns null, bind leaves the labeled
 * block and throws with that view's resource name.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class PopupWindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popupTvLine;

  @NonNull
  public final TextView popupTvName;

  private PopupWindowItemBinding(@NonNull LinearLayout rootView, @NonNull View popupTvLine,
      @NonNull TextView popupTvName) {
    this.rootView = rootView;
    this.popupTvLine = popupTvLine;
    this.popupTvName = popupTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_item, parent, false);
    // Attaching is a separate step after inflation, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.popup_tv_line;
      View popupTvLine = rootView.findViewById(id);
      if (popupTvLine == null) {
        break missingId;
      }

      id = R.id.popup_tv_name;
      TextView popupTvName = rootView.findViewById(id);
      if (popupTvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here with a
      // ClassCastException rather than the missing-ID message.
      return new PopupWindowItemBinding((LinearLayout) rootView, popupTvLine, popupTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
