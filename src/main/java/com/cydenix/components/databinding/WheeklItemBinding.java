/*
 * Wraps an inflated or existing view tree whose root is a LinearLayout and holds its one
 * CustomTextView child. The inflate overloads create the layout and pass the result to bind, which
 * finds the child by id and builds the binding. If the child is absent, bind throws rather than
 * returning a partial binding.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.components.R;

public final class WheeklItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView replyDialogItemTvContent;

  private WheeklItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView replyDialogItemTvContent) {
    this.rootView = rootView;
    this.replyDialogItemTvContent = replyDialogItemTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheeklItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheeklItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the root still gets layout
    // params from the parent; it is then added to the parent only when the caller asks for that.
    View root = inflater.inflate(R.layout.wheekl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheeklItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break past the return to the error path, while id
    // still holds the id that was not found.
    missingId: {
      id = R.id.reply_dialog_item_tv_content;
      CustomTextView replyDialogItemTvContent = rootView.findViewById(id);
      if (replyDialogItemTvContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WheeklItemBinding((LinearLayout) rootView, replyDialogItemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
