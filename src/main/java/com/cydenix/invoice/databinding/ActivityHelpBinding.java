/*
 * Gives typed access to the feedback and help text views of the activity_help layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required view by ID,
 * throws NullPointerException naming the first one it cannot find, and otherwise wraps the views
 * in a new instance whose getRoot returns that root.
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
 * Binds activity_help: the help-centre and feedback entries.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelp;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFeedback,
      @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the call still
    // returns the layout's own root rather than the parent. Attaching is then done separately.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID, so the message names
    // it. For example, if tv_feedback is found but tv_help is not, the message names R.id.tv_help.
    missingId: {
      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even when
      // both views are present.
      return new ActivityHelpBinding((LinearLayout) rootView, tvFeedback, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
