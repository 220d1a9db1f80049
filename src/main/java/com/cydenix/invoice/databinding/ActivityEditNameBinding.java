/*
 * Binds the activity_edit_name layout, whose only required child is the EditText editTvName under
 * a LinearLayout root; inflation routes through bind, which throws if that child is missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTvName;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editTvName) {
    this.rootView = rootView;
    this.editTvName = editTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one lookup, the only ID the exception can report is edit_tv_name.
      id = R.id.edit_tv_name;
      EditText editTvName = rootView.findViewById(id);
      if (editTvName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ActivityEditNameBinding((LinearLayout) rootView, editTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // name rather than an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
