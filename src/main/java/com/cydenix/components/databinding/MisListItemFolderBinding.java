/*
 * Binds the folder list item layout. inflate builds the view tree from mis_list_item_folder and
 * hands its root to bind, which looks up the cover image, the indicator and three text views by ID
 * and stores them in final fields. bind throws a NullPointerException naming the first ID it
 * cannot find, so a returned binding has every field set.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.components.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MisListItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView path;

  @NonNull
  public final CustomTextView size;

  private MisListItemFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView cover, @NonNull ImageView indicator, @NonNull CustomTextView name,
      @NonNull CustomTextView path, @NonNull CustomTextView size) {
    this.rootView = rootView;
    this.cover = cover;
    this.indicator = indicator;
    this.name = name;
    this.path = path;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisListItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisListItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mis_list_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for missing views: each failed lookup breaks out with
    // id still set to the ID just tried. For example, if cover is found but indicator is not, id
    // is R.id.indicator when the throw below runs, and name, path and size are never looked up.
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      CustomTextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.size;
      CustomTextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new MisListItemFolderBinding((RelativeLayout) rootView, cover, indicator, name, path,
          size);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
