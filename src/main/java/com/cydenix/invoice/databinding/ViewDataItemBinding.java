/*
 * Wraps a LinearLayout inflated from view_data_item and gives typed access to its four required
 * children: an EditText, two TextViews and a nested LinearLayout. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up each child by ID
 * once and fails fast if any is absent, so every field is set and non-null once the object exists.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ViewDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dsivInput;

  @NonNull
  public final TextView dsivName;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView markMust;

  private ViewDataItemBinding(@NonNull LinearLayout rootView, @NonNull EditText dsivInput,
      @NonNull TextView dsivName, @NonNull LinearLayout lyContent, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.dsivInput = dsivInput;
    this.dsivName = dsivName;
    this.lyContent = lyContent;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root can take layout parameters from it, but the root
    // is not attached yet. Attaching happens on the next line only when asked. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor to a single error path.
    // Because id always holds the last ID tried, the message names the first missing view.
    missingId: {
      id = R.id.dsiv_input;
      // findViewById is generic, so a view with this ID but a different class throws
      // ClassCastException at this assignment instead of taking the missing-ID path.
      EditText dsivInput = rootView.findViewById(id);
      if (dsivInput == null) {
        break missingId;
      }

      id = R.id.dsiv_name;
      TextView dsivName = rootView.findViewById(id);
      if (dsivName == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      // The cast ties bind to a layout whose root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDataItemBinding((LinearLayout) rootView, dsivInput, dsivName, lyContent,
          markMust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
