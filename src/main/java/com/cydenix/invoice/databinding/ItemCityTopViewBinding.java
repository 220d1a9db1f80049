/*
 * Wraps the item_city_top_view layout, a LinearLayout root with a TextView at text_title and a
 * plain View at text_viewline, in typed fields. inflate creates the tree and delegates to bind,
 * which finds both children by ID and returns a binding only when each exists.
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

/**
 * City top item: a title text and a divider line
 *
 */
public final class ItemCityTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View textViewline;

  private ItemCityTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull View textViewline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textViewline = textViewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_city_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Checked second, so if both IDs are absent the message names text_title.
      id = R.id.text_viewline;
      View textViewline = rootView.findViewById(id);
      if (textViewline == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemCityTopViewBinding((LinearLayout) rootView, textTitle, textViewline);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
