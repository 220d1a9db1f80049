/*
 * Binds the activity_add_logcat layout to typed references. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up one EditText and two TextViews by id and hands
 * them, with the root cast to ConstraintLayout, to the private constructor. Callers read the
 * public fields and show getRoot; the references are fixed once built.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityAddLogcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ActivityAddLogcatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvCommit, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCommit = tvCommit;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by addView
    // below, and a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLogcatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout, even after
      // all three lookups succeed.
      return new ActivityAddLogcatBinding((ConstraintLayout) rootView, etContent, tvCommit,
          tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
