/*
 * Binds the activity_repeat_documents layout, a LinearLayout root with one RecyclerView. inflate
 * hands the root to bind, which throws a NullPointerException naming ardt_recyclerview if that
 * view cannot be found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityRepeatDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ardtRecyclerview;

  private ActivityRepeatDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ardtRecyclerview) {
    this.rootView = rootView;
    this.ardtRecyclerview = ardtRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_repeat_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatDocumentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // This is the only lookup, so a failed bind always reports ardt_recyclerview.
      id = R.id.ardt_recyclerview;
      RecyclerView ardtRecyclerview = rootView.findViewById(id);
      if (ardtRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException before the
      // binding is built.
      return new ActivityRepeatDocumentsBinding((LinearLayout) rootView, ardtRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
