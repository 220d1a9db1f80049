/*
 * Wraps the web_view layout so its root LinearLayout and its two child views can be reached as
 * typed fields. Both inflate overloads lead to bind, which looks up each child by ID. bind throws
 * a NullPointerException naming the first ID it cannot find, and it never returns a partly filled
 * binding.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFragment;

  @NonNull
  public final LinearLayout webError;

  private WebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutFragment, @NonNull LinearLayout webError) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.webError = webError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so that attaching happens in one place below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last ID tried, so a break out of this labeled block leaves the missing ID in id
    // for the error message after it.
    missingId: {
      id = R.id.layout_fragment;
      ConstraintLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.web_error;
      LinearLayout webError = rootView.findViewById(id);
      if (webError == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new WebViewBinding((LinearLayout) rootView, layoutFragment, webError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
