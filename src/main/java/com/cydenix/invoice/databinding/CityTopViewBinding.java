/*
 * Gives typed access to the city_top_view layout and its content container. The inflate overloads
 * create the tree and delegate to bind. bind looks up top_view_ly_content and either returns a
 * binding holding root and child or throws an exception naming the missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class CityTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by ID under the root; it is a separate view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout topViewLyContent;

  private CityTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topViewLyContent) {
    this.rootView = rootView;
    this.topViewLyContent = topViewLyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while this method
    // decides on attachment, and when the flag is true the parent must not be null.
    View root = inflater.inflate(R.layout.city_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityTopViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.top_view_ly_content;
      LinearLayout topViewLyContent = rootView.findViewById(id);
      if (topViewLyContent == null) {
        break missingId;
      }

      return new CityTopViewBinding((LinearLayout) rootView, topViewLyContent);
    }
    // Reached only through the break above; getResourceName turns the failing numeric ID back into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
