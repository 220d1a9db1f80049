/*
 * Binds the item_file_select layout: an icon image plus name, path and time text views, looked up
 * once by bind and held in final fields. The inflate overloads create the tree and route it
 * through bind, so the lookup order and error reporting are the same whichever entry point is
 * used. Lookups run icon, name, path, time; the first absent one ends the search, and its id is
 * the one reported.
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

public final class ItemFileSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileImgIcon;

  @NonNull
  public final TextView fileTvName;

  @NonNull
  public final TextView fileTvPath;

  @NonNull
  public final TextView fileTvTime;

  private ItemFileSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileImgIcon,
      @NonNull TextView fileTvName, @NonNull TextView fileTvPath, @NonNull TextView fileTvTime) {
    this.rootView = rootView;
    this.fileImgIcon = fileImgIcon;
    this.fileTvName = fileTvName;
    this.fileTvPath = fileTvPath;
    this.fileTvTime = fileTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout are not applied and
    // the view is not attached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.file_img_icon;
      ImageView fileImgIcon = (ImageView) rootView.findViewById(id);
      if (fileImgIcon == null) {
        break missingId;
      }

      id = R.id.file_tv_name;
      TextView fileTvName = (TextView) rootView.findViewById(id);
      if (fileTvName == null) {
        break missingId;
      }

      id = R.id.file_tv_path;
      TextView fileTvPath = (TextView) rootView.findViewById(id);
      if (fileTvPath == null) {
        break missingId;
      }

      id = R.id.file_tv_time;
      TextView fileTvTime = (TextView) rootView.findViewById(id);
      if (fileTvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what lets every field
      // be marked NonNull.
      return new ItemFileSelectBinding((LinearLayout) rootView, fileImgIcon, fileTvName, fileTvPath,
          fileTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
