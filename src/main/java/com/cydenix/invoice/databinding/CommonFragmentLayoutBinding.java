/*
 * Wraps common_fragment_layout, whose root LinearLayout holds a FrameLayout with ID
 * fragme_ly_content. Inflation runs through bind, which confirms that this child exists and
 * otherwise throws with the resource name of the absent ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class CommonFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the ID fragme_ly_content, and the lookup in bind uses that same ID.
   */
  @NonNull
  public final FrameLayout fragmeLyContent;

  private CommonFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmeLyContent) {
    this.rootView = rootView;
    this.fragmeLyContent = fragmeLyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // A child with this ID that is not a FrameLayout makes the assignment throw
      // ClassCastException instead of the missing-view exception.
      id = R.id.fragme_ly_content;
      FrameLayout fragmeLyContent = rootView.findViewById(id);
      if (fragmeLyContent == null) {
        break missingId;
      }

      return new CommonFragmentLayoutBinding((LinearLayout) rootView, fragmeLyContent);
    }
    // Only reached via the break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
