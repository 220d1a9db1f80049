/*
 * Wraps the view_show_process layout, a LinearLayout with no children referenced by ID, so the
 * binding holds only its root. inflate inflates the layout and delegates to bind, which rejects a
 * null view and casts it.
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

public final class ViewShowProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShowProcessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_show_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowProcessBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-ID error used by bindings that look up children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root. Nothing else is stored, so callers must find child
    // views themselves.
    return new ViewShowProcessBinding((LinearLayout) rootView);
  }
}
